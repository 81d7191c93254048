/*
 * Shows one shared post. initData asks the presenter for the post named by the "goodShareId" extra
 * and builds a comment list whose header holds an image banner, the post text and a nested list of
 * linked goods. A "200" reply reaches getFindTalkDetailsResult, which fills that header.
 * showBeanner feeds the banner only the resource URLs that do not end in m3u8. Tapping a banner
 * page opens ShowWebImageActivity on those images at the tapped index, and tapping a linked item
 * opens ShopDetailsActivity with its spuId. The header views are fields because the click handler
 * and the reply handler reach them after initHeaderFirst has built them.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DiscoveryDetailsCommentAdapter;
import com.example.jiuguodian.adapter.GoodsDetailBannerAdapager;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.FindTalkDetailsBean;
import com.example.jiuguodian.bean.TalkShopListAdapter;
import com.example.jiuguodian.persenter.PFindDetailsA;
import com.example.jiuguodian.utils.view.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class FindDetailsActivity extends XActivity<PFindDetailsA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.finder_img)
    ImageView finderImg;
    @BindView(R.id.finder_name)
    TextView finderName;
    @BindView(R.id.finder_zhu)
    TextView finderZhu;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.comment_text)
    EditText commentText;
    @BindView(R.id.comment_submit)
    TextView commentSubmit;
    private List<DiscoveryVideoCommentBean.DataSetBean.ListBean> stringList = new ArrayList<>();
    private View headerView;
    private LoopViewPager banner;
    private TextView bannerText;
    private ImageView bannerVideoText;
    private View viewNull;
    private ImageView bannerPictureText;
    private TextView talkText;
    private TextView talkTime;
    /**
     * Every resource URL of the post, reordered by showBeanner so that entries ending in m3u8
     * stand before the rest.
     */
    private List<String> homePageList = new ArrayList<>();
    /**
     * Initial backing list of the header's goods adapter; later replies swap its rows in through
     * replaceData.
     */
    private List<FindTalkDetailsBean.ShareSkuListBean> shareSkuListBeans = new ArrayList<>();
    private TalkShopListAdapter talkShopListAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The reply lands in getFindTalkDetailsResult, which writes into talkText, talkTime and
        // talkShopListAdapter, so initHeaderFirst below must have built them before the reply is
        // delivered.
        String goodShareId = getIntent().getStringExtra("goodShareId");
        getP().getFindFetails(goodShareId);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DiscoveryDetailsCommentAdapter discoveryDetailsCommentAdapter = new DiscoveryDetailsCommentAdapter(R.layout.item_dialog_comment_list, stringList);
        listRecyclerView.setAdapter(discoveryDetailsCommentAdapter);

        // headerView stays null until this call, so it has to run before addHeaderView.
        initHeaderFirst();
        discoveryDetailsCommentAdapter.addHeaderView(headerView);
    }

    private void initHeaderFirst() {
        // Inflated with no parent, since the comment adapter places it as the list's first row.
        headerView = View.inflate(context, R.layout.header_find_details, null);
        banner = headerView.findViewById(R.id.banner);
        bannerText = headerView.findViewById(R.id.banner_text);
        bannerVideoText = headerView.findViewById(R.id.banner_video_text);
        viewNull = headerView.findViewById(R.id.view_null);
        bannerPictureText = headerView.findViewById(R.id.banner_picture_text);
        talkText = headerView.findViewById(R.id.talk_text);
        talkTime = headerView.findViewById(R.id.talk_time);
        // Looked up inside headerView only, so this finds the header's own goods list and not the
        // activity's comment list, which uses the same id.
        RecyclerView recyclerView = headerView.findViewById(R.id.list_recyclerView);
        // The @OnClick annotation covers only views of the activity layout, so these two header
        // buttons are wired by hand to the same onViewClicked switch.
        bannerPictureText.setOnClickListener(this::onViewClicked);
        bannerVideoText.setOnClickListener(this::onViewClicked);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        talkShopListAdapter = new TalkShopListAdapter(R.layout.item_finished_shop_list, shareSkuListBeans);
        recyclerView.setAdapter(talkShopListAdapter);

        talkShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods adapter has no header of its own, so position indexes its data
                // directly and picks the tapped item.
                String spuId = talkShopListAdapter.getData().get(position).getSpuId();
                Router.newIntent(context).putString("spuId", spuId)
                        .to(ShopDetailsActivity.class).launch();
            }
        });
    }


    @Override
    public PFindDetailsA newP() {
        return new PFindDetailsA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_details;
    }

    @OnClick({R.id.iv_back, R.id.finder_zhu, R.id.comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;

            case R.id.banner_picture_text://图片按钮
                // The activated state marks which of the two buttons is the current tab, and each
                // case sets exactly one of them.
                bannerVideoText.setActivated(false);
                bannerPictureText.setActivated(true);
                // The banner holds the pictures alone, so the first picture is page 0.
                banner.setCurrentItem(0);

                break;
            case R.id.banner_video_text://视频按钮
                bannerVideoText.setActivated(true);
                bannerPictureText.setActivated(false);
                // Page 0 is the target here too, matching onPageSelected, which treats page 0 as
                // the video page while the video button is shown.
                banner.setCurrentItem(0);
                break;
        }
    }

    private GoodsDetailBannerAdapager goodsDetailBannerAdapager;

    /**
     * A code other than "200" leaves the header as it was. The banner is built first, then the
     * post title goes to both finderName and talkText, and replaceData puts the post's
     * shareSkuList in place of the header's goods rows.
     */
    public void getFindTalkDetailsResult(FindTalkDetailsBean findTalkDetailsBean) {
        if ("200".equals(findTalkDetailsBean.getCode())) {

            showBeanner(findTalkDetailsBean);

            FindTalkDetailsBean.GoodShareBean goodShare = findTalkDetailsBean.getGoodShare();

            finderName.setText(goodShare.getTitle());
            talkText.setText(goodShare.getTitle());
            talkTime.setText(goodShare.getCreateTime());


            List<FindTalkDetailsBean.ShareSkuListBean> shareSkuList = findTalkDetailsBean.getShareSkuList();

            talkShopListAdapter.replaceData(shareSkuList);

        }


    }

    private void showBeanner(FindTalkDetailsBean findTalkDetailsBean) {
        List<String> scrollPicture = findTalkDetailsBean.getResourcesList();
        // images gets the entries that do not end in m3u8. The banner adapter, the page counter
        // and the list sent to the image viewer all use this one list, so their page numbers
        // agree.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < scrollPicture.size(); i++) {
            homePageList.add(scrollPicture.get(i));
        }

        Bundle bundle = new Bundle();
        // Built once and reused by every banner tap below, carrying boolean "a" set to false under
        // the "isvideo" key.
        bundle.putBoolean("a", false);

        // The video button and its spacer are hidden and the picture button is marked current,
        // because the banner here pages through images alone.
        bannerVideoText.setVisibility(View.GONE);
        viewNull.setVisibility(View.GONE);
        bannerPictureText.setActivated(true);

        //            没有m3u8的移到列表末尾，有的留在前面
        for (int i = 0; i < homePageList.size(); i++) {
            // Removing index i shifts the next entry into i, and i-- makes the loop test that
            // entry too. Example: [a.jpg, b.m3u8, c.jpg] moves a.jpg, then c.jpg, into images and
            // leaves [b.m3u8]; addAll then gives [b.m3u8, a.jpg, c.jpg].
            if (!homePageList.get(i).endsWith("m3u8")) {
                images.add(homePageList.remove(i));
                i--;
            }
        }

        homePageList.addAll(images);

        // The banner shows only the entries that do not end in m3u8. Its listener is set before
        // its adapter, so the first page shows its counter too.
        goodsDetailBannerAdapager = new GoodsDetailBannerAdapager(context, images);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("positionOffset", positionOffset + "");
            }

            @Override
            public void onPageSelected(int position) {
                // Every page is a picture, so the counter runs out of the pictures: 3 pictures at
                // position 0 show "1/3". Only a shown video button makes page 0 the video page.
                bannerText.setText((position + 1) + "/" + images.size());
                if (position == 0 && bannerVideoText.getVisibility() == View.VISIBLE) {
                    bannerText.setVisibility(View.GONE);
                    bannerVideoText.setActivated(true);
                    bannerPictureText.setActivated(false);
                } else {
                    bannerText.setVisibility(View.VISIBLE);
                    bannerVideoText.setActivated(false);
                    bannerPictureText.setActivated(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setAdapter(goodsDetailBannerAdapager);

        // The adapter's tap callback passes dian, which goes on as "position" together with the
        // same images list, so the viewer's index counts within that list.
        goodsDetailBannerAdapager.setImageViewOncli(new GoodsDetailBannerAdapager.setImageViewOncli() {
            @Override
            public void setOnDian(int dian) {
                Router.newIntent(context)
                        .putBundle("isvideo", bundle)
                        .putStringArrayList("homePageList", images)
                        .putInt("position", dian)
                        .to(ShowWebImageActivity.class)
                        .launch();
            }
        });
    }

}
