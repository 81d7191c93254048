/*
 * Plays the live stream whose URL arrives in the launching intent, and offers a bottom dialog
 * listing the room's products. initData reads "liveUrl" and "roomNo", builds the dialog once, and
 * then configures the TXLivePlayer, attaches it to videoView and starts it. Opening the list,
 * pulling to refresh or reaching the end of the list asks the presenter for a page of products.
 * getLivingShopListResult takes a reply together with the page it belongs to, and it replaces the
 * list on page 1 or appends otherwise. The page field is shared by all of these triggers, and
 * tapping a product opens ShopDetailsActivity with its spuId.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.LivingShopListAdapter;
import com.example.jiuguodian.bean.LivingShopListBean;
import com.example.jiuguodian.persenter.PWatchLivingA;
import com.example.jiuguodian.utils.dialog.BottomShopListDialog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class WatchLivingActivity extends XActivity<PWatchLivingA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.ll_shop_list)
    LinearLayout llShopList;
    /**
     * Created in initData and stopped in onDestroy; onDestroy calls it without a null check, so it
     * relies on initData having run.
     */
    private TXLivePlayer mLivePlayer;
    /**
     * Taken from the dialog; getLivingShopListResult writes to this and to swipe, so the dialog
     * must be built before any reply arrives.
     */
    private TextView tvTittleBot;
    private SwipeRefreshLayout swipe;
    private LivingShopListAdapter livingShopListAdapter;
    /**
     * Backs the adapter from the moment it is created; later changes go through replaceData and
     * addData on the adapter.
     */
    private List<LivingShopListBean.DataSetBean.ListBean> livingShopList = new ArrayList<>();
    private BottomShopListDialog bottomShopListDialog;
    /**
     * Page last requested; opening the list or pulling to refresh resets it to 1, and each
     * load-more raises it by one.
     */
    private int page = 1;
    /**
     * Read from the intent once, and sent with every shop-list request.
     */
    private String roomNo;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("观看直播");
        Intent intent = getIntent();
        String liveUrl = intent.getStringExtra("liveUrl");
        roomNo = intent.getStringExtra("roomNo");

        // Runs before any click can open the dialog, since the ll_shop_list click calls show on it
        // without a null check.
        initBottomLivingShop();

        mLivePlayer = new TXLivePlayer(context);
        // The player draws into the bound videoView, so it is attached before play starts.
        mLivePlayer.setPlayerView(videoView);

        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        //设置自动调整缓存
        mPlayConfig.setAutoAdjustCacheTime(true);
        //最小缓存时间1s
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        //最大缓存时间1s
        mPlayConfig.setMaxAutoAdjustCacheTime(1);

        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.startPlay(liveUrl, 0);

        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mLivePlayer.setRenderRotation(270);
        mLivePlayer.setRenderMode(0);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });

    }


    /**
     * The null check builds the dialog only once, so repeated calls never register the listeners
     * twice. The adapter is backed by livingShopList.
     */
    private void initBottomLivingShop() {
        if (bottomShopListDialog == null) {
            bottomShopListDialog = new BottomShopListDialog(context);
            RecyclerView team_xlv = bottomShopListDialog.getTeam_xlv();
            tvTittleBot = bottomShopListDialog.getTvTittle();
            swipe = bottomShopListDialog.getSwipe();
            team_xlv.setLayoutManager(new LinearLayoutManager(context));
            livingShopListAdapter = new LivingShopListAdapter(R.layout.item_living_shop_list, livingShopList);
            team_xlv.setAdapter(livingShopListAdapter);

            swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    // Page 1 makes the reply replace the whole list and stop the pull spinner.
                    getP().getShopList(roomNo, page);
                }
            });

            livingShopListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The field already holds the requested page when the request goes out; after
                    // pages 1 and 2 have been loaded, for example, it becomes 3.
                    page++;
                    getP().getShopList(roomNo, page);
                }
            });

            livingShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is looked up in the adapter's own data, which is what the list
                    // shows.
                    String spuId = livingShopListAdapter.getData().get(position).getSpuId();
                    Router.newIntent(context)
                            .putString("spuId",
                                    spuId)
                            .to(ShopDetailsActivity.class)
                            .launch();
                }
            });
        }
    }

    @Override
    public PWatchLivingA newP() {
        return new PWatchLivingA();
    }


    @OnClick({R.id.iv_back, R.id.ll_shop_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);

                break;
            case R.id.ll_shop_list:
                // Each opening lists the room's products from page 1 again.
                page = 1;
                getP().getShopList(roomNo, page);
                // The request goes out before the dialog shows, and the reply fills the list
                // whenever it arrives.
                bottomShopListDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the stream once the screen is destroyed.
        mLivePlayer.stopPlay(true);
    }

    /**
     * The page parameter, not the field, decides whether to replace or append, so each reply is
     * handled by the page it was asked for.
     */
    public void getLivingShopListResult(LivingShopListBean bean, int page) {
        // Any other code changes nothing: the list, the title, the pull spinner and the load-more
        // state all stay as they were.
        if ("200".equals(bean.getCode())) {
            List<LivingShopListBean.DataSetBean.ListBean> newData = bean.getDataSet().getList();
            if (page == 1) {
                swipe.setRefreshing(false);
                // Page 1 swaps in the whole list, so a refresh drops any items loaded before it.
                livingShopListAdapter.replaceData(newData);
            } else {
                // An empty page ends load-more; any other lets the next end of the list ask again.
                if (newData.size() == 0) {
                    livingShopListAdapter.loadMoreEnd();
                } else {
                    livingShopListAdapter.loadMoreComplete();
                }
                livingShopListAdapter.addData(newData);
            }
            // Counts everything the adapter now holds; 10 items from page 1 plus 4 from page 2,
            // for example, gives 14.
            tvTittleBot.setText("共" + livingShopListAdapter.getData().size() + "件商品");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_living;
    }
}
