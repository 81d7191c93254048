/*
 * Shows a swipeable full-screen image gallery from a list of URLs passed in the intent. It first
 * removes entries ending in "m3u8", then shows a one-based "current / total" counter. The bundle's
 * "a" flag says the incoming position counts a removed video entry. In that case both the counter
 * and the starting page shift down by one.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.ShowImagesViewPagerAdapter;
import com.example.jiuguodian.persenter.PShowWebImageA;
import com.example.jiuguodian.utils.view.HackyViewPager;

import java.util.ArrayList;

public class ShowWebImageActivity extends XActivity<PShowWebImageA> {
    @BindView(R.id.showImages)
    HackyViewPager showImages_vp;
    @BindView(R.id.iv_back_show_images)
    ImageView iv_back_show_images;
    @BindView(R.id.images_sum)
    TextView images_sum;
    @BindView(R.id.images_which)
    TextView images_which;
    private ShowImagesViewPagerAdapter showImagesViewPagerAdapter;
    private int postion;
    private ArrayList<String> showImages=new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundleStatus = getIntent().getBundleExtra("isvideo");
        // The launching intent must carry the "isvideo" bundle.
        boolean isVideo = bundleStatus.getBoolean("a");

        // A missing position gives -1.
        postion = getIntent().getIntExtra("position", -1);

        ArrayList<String> homePageList = getIntent().getStringArrayListExtra("homePageList");

        // Must run before the counter and adapter are set up, because both use the filtered
        // showImages.
        filtrationNoImage(homePageList);

        images_sum.setText(""+showImages.size());

        // Example: list [video, img1, img2] with position 2 and isVideo true filters to [img1,
        // img2], shows "2" and opens page 1 (img2). Without the flag, position 1 shows "2" and
        // opens page 1.
        if (isVideo){
            images_which.setText(""+postion);
        }else {
            images_which.setText(""+(postion+1));
        }

        showImagesViewPagerAdapter = new ShowImagesViewPagerAdapter(showImages, context);
        showImages_vp.setAdapter(showImagesViewPagerAdapter);

        if (isVideo){
            showImages_vp.setCurrentItem(postion-1);
        }else {
            showImages_vp.setCurrentItem(postion);
        }

        showImages_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index i shows as i+1, matching the one-based counter.
                images_which.setText(""+(i+1));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void filtrationNoImage(ArrayList<String> homePageList) {

        for (int i = 0; i < homePageList.size(); i++) {
            String s = homePageList.get(i);
            // Only the suffix is checked; every other entry is kept in its original order.
            if (!s.endsWith("m3u8")){
                showImages.add(s);
            }
        }

    }

    @Override
    public PShowWebImageA newP() {
        return new PShowWebImageA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_images;
    }

    @OnClick(R.id.iv_back_show_images)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_show_images:
                Router.pop(context);
                break;
        }
    }
}
