/*
 * initData asks the presenter for the room list at once, then sets up the recycler and
 * pull-to-refresh. The reply comes back through getLivingListResult, which swaps the adapter's
 * whole list. The page field is only read here, so both the first load and every refresh ask for
 * page 1. The request is sent before the adapter exists, so getLivingListResult relies on the
 * reply arriving after initData returns.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.LivingAdapter;
import com.example.jiuguodian.bean.LivingListBean;
import com.example.jiuguodian.persenter.PWatchLivingListA;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists live rooms. Tapping one opens WatchLivingActivity with that room's online URL as
 * "liveUrl" and its number as "roomNo".
 */
public class WatchLivingListActivity extends XActivity<PWatchLivingListA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.recycler_living)
    RecyclerView recyclerLiving;

    @BindView(R.id.swipe_living)
    SwipeRefreshLayout swipeLiving;
    private LivingAdapter livingAdapter;
    private List<LivingListBean.OnlineListBean> onlineListBeans = new ArrayList<>();
    /**
     * Never changed in this class, so it stays 1.
     */
    private int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("直播列表");
        getP().getLivingList(page);
        recyclerLiving.setLayoutManager(new LinearLayoutManager(context));
        livingAdapter = new LivingAdapter(R.layout.item_living_item, onlineListBeans);
        recyclerLiving.setAdapter(livingAdapter);
        // A pull reloads the list.
        swipeLiving.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getP().getLivingList(page);
            }
        });

        livingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the URL and the room number are read from the adapter's data at the tapped
                // position.
                String onlineUrl = livingAdapter.getData().get(position).getOnlineUrl();
                Router.newIntent(context)
                        .putString("liveUrl",
                                onlineUrl)
                        .putString("roomNo", livingAdapter.getData().get(position).getRoomNo())
                        .to(WatchLivingActivity.class)
                        .launch();
            }
        });

    }

    @Override
    public PWatchLivingListA newP() {
        return new PWatchLivingListA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    /**
     * Any reply stops the pull spinner. Only code "200" updates the list, and the whole list is
     * swapped, never appended to.
     */
    public void getLivingListResult(LivingListBean livingListBean) {
        swipeLiving.setRefreshing(false);
        if ("200".equals(livingListBean.getCode())) {
            List<LivingListBean.OnlineListBean> onlineList = livingListBean.getOnlineList();
            livingAdapter.replaceData(onlineList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_living_list;
    }
}
