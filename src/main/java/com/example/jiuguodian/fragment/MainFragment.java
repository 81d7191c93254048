/*
 * Home screen whose pager holds two MainVideoFragment children, built in initData, with the tab
 * strip kept in step with the pager both ways. Header buttons open the location, classification
 * and search screens. onResume returns to the first tab and refreshes the location label, and
 * activity results are passed on to every child fragment.
 */
package com.example.jiuguodian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.TabEntity;
import com.example.jiuguodian.fragment.main.MainVideoFragment;
import com.example.jiuguodian.persenter.PMainF;
import com.example.jiuguodian.ui.AllNationActivity;
import com.example.jiuguodian.ui.GoodsRecommendActivity;
import com.example.jiuguodian.ui.SearchActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页
 */
public class MainFragment extends XFragment<PMainF> {


    @BindView(R.id.iv_location_nation)
    ImageView ivLocationNation;
    @BindView(R.id.tv_location_nation)
    TextView tvLocationNation;
    @BindView(R.id.main_classify)
    ImageView mainClassify;
    @BindView(R.id.main_search)
    ImageView mainSearch;
    @BindView(R.id.tl_text)
    CommonTabLayout tlText;
    @BindView(R.id.main_vp)
    ViewPager mainVp;

    /**
     * Created on the first initData and reused when initData runs again on the same instance.
     */
    private XFragmentAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels; their count also sets the number of tabs and the pager's offscreen limit.
     */
    private String[] mTitles = {"女", "男"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The argument string is what distinguishes the two child fragments, in tab order. A second
        // run on the same instance (its view recreated) builds the pages and tabs afresh.
        fragmentList.clear();
        fragmentList.add(MainVideoFragment.newInstance("0"));
        fragmentList.add(MainVideoFragment.newInstance("1"));
        if (adapter == null) {
            adapter = new XFragmentAdapter(getChildFragmentManager(), fragmentList, null);
        }
        mainVp.setAdapter(adapter);
        mainVp.setOffscreenPageLimit(0);
        // A limit equal to the tab count keeps both child pages instead of destroying the one off
        // screen.
        mainVp.setOffscreenPageLimit(mTitles.length);
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        tlText.setTabData(mTabEntities);
        // Tab clicks move the pager and page changes move the tab, so the two stay in step
        // whichever one the user touches.
        tlText.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mainVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlText.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public PMainF newP() {
        return new PMainF();
    }


    @OnClick({R.id.ll_location, R.id.main_classify, R.id.main_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location://定位
                // Passes the location currently held in Constant.LOCATION_NATION to the country
                // list.
                Router.newIntent(context).putString("city", Constant.LOCATION_NATION).to(AllNationActivity.class).launch();
                break;
            case R.id.main_classify://分类
                Router.newIntent(context).to(GoodsRecommendActivity.class).launch();
                break;
            case R.id.main_search://搜索
                Router.newIntent(context).to(SearchActivity.class).launch();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads Constant.LOCATION_NATION on every resume, so a value changed on another screen
        // shows on return; the pager and tabs also go back to the first page each time.
        tvLocationNation.setText(Constant.LOCATION_NATION);
        mainVp.setCurrentItem(0);
        tlText.setCurrentTab(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded to every child fragment; a null or empty child list ends the
        // call early.
        if (getChildFragmentManager().getFragments() == null
                || getChildFragmentManager().getFragments().size() <= 0)
            return;
        for (Fragment f :
                getChildFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
