/*
 * Builds the shop-discovery screen from a server tab list: initData asks the presenter for the
 * shop types, and the presenter hands the reply back through getgetDiscoveryTabResult. That
 * callback creates one video list page and one tab title per type, in the same order, so a tab's
 * index is also its page index. The tab strip and the ViewPager then follow each other through two
 * listeners. The search button broadcasts the box text on the event bus for the video lists to
 * pick up.
 */
package com.example.jiuguodian.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DisCoveryVideoBean;
import com.example.jiuguodian.bean.DiscoveryTabListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.TabEntity;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment;
import com.example.jiuguodian.persenter.PShopF;
import com.example.jiuguodian.utils.KeyboardUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：探店. One DiscoveryVideoFragment per shop type from the server, under a tab strip, and a
 * search box whose text goes to the video lists as a DisCoveryVideoBean.
 */
public class ShopFragment extends XFragment<PShopF> {

    @BindView(R.id.discovery_search_text)
    EditText discoverySearchText;
    @BindView(R.id.tl_discovery)
    CommonTabLayout tlDiscovery;
    @BindView(R.id.discovery_vp)
    ViewPager discoveryVp;

    /**
     * Pages and tab entries are appended in step, so fragmentList.get(i) and mTabEntities.get(i)
     * always describe the same shop type.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getDiscoveryTab();
    }

    @Override
    public PShopF newP() {
        return new PShopF();
    }

    /**
     * PShopF calls this with the tab reply. Any code other than "200" leaves the screen with no
     * pages and no tabs, and no message is shown. For a reply with types A then B, page 0 lists A,
     * page 1 lists B, and the tab labels follow the same order.
     */
    public void getgetDiscoveryTabResult(DiscoveryTabListBean bean) {
        if ("200".equals(bean.getCode())) {
            List<DiscoveryTabListBean.TypeListBean> typeList = bean.getTypeList();
            for (int i = 0; i < typeList.size(); i++) {
                // dictValue is the type each list sends to the server.
                fragmentList.add(DiscoveryVideoFragment.newInstance(typeList.get(i).getDictValue()));
                mTabEntities.add(new TabEntity(typeList.get(i).getDictLabel(), 0, 0));
            }
            // The child fragment manager is used because the pages live inside this fragment, not
            // directly in the activity.
            discoveryVp.setAdapter(new XFragmentAdapter(getChildFragmentManager(), fragmentList, null));
            // The limit equals the page count, for example 3 for three types, so the pager never
            // destroys a page that is scrolled away and each keeps its loaded list while the user
            // switches tabs.
            discoveryVp.setOffscreenPageLimit(fragmentList.size());
            // MainActivity's tab event came before these lists existed: while this tab is shown,
            // tell them again so the first video plays.
            if (!isHidden()) {
                MainSelectVideoBean mainSelectVideoBean = new MainSelectVideoBean();
                mainSelectVideoBean.setIsVideo(1);
                BusProvider.getBus().post(mainSelectVideoBean);
            }
            tlDiscovery.setTabData(mTabEntities);
            tlDiscovery.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // A tab click moves the pager, and the page listener below then calls
                    // setCurrentTab with the same position, which leaves the strip where it
                    // already is.
                    discoveryVp.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            discoveryVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes update the strip, so the two stay in step whichever one the user
                    // touches.
                    tlDiscovery.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @OnClick(R.id.discovery_search)
    public void onViewClicked(View view) {
        // Every video list reloads its first page filtered by this shop name; empty text lists all.
        KeyboardUtils.hideKeyboard(view);
        DisCoveryVideoBean disCoveryVideoBean = new DisCoveryVideoBean();
        // The text is sent exactly as typed, without trimming.
        disCoveryVideoBean.setSearchString(discoverySearchText.getText().toString());
        BusProvider.getBus().post(disCoveryVideoBean);
    }
}
