/*
 * Shows a list of stores for the shop id passed in the intent. initData asks the presenter for the
 * data and sets up an adapter that starts empty. The presenter later calls
 * getRecommendStoreDetailsResult, which fills the adapter from the reply. Tapping a row opens
 * ShopIntroduceActivity with that row's id, and the back icon closes the screen.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.StoreListAdapter;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;
import com.example.jiuguodian.persenter.PStoreListA;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表A
 */

public class StoreListActivity extends XActivity<PStoreListA> {

    @BindView(R.id.store_back)
    ImageView storeBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    //创建list集合装载对象
    private List<RecommendStoreDetailsBean.ShopListBean> shopListBeans = new ArrayList<>();
    //创建一个adapter装载数据
    private StoreListAdapter storeListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    public PStoreListA newP() {
        return new PStoreListA();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is null if the caller put no "shopId" extra, and it is passed to the presenter
        // unchanged.
        String shopId = getIntent().getStringExtra("shopId");
        getP().getRecommendStoreDetails(shopId);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts on the empty shopListBeans. replaceData later swaps in the server list.
        storeListAdapter = new StoreListAdapter(R.layout.item_store_list, shopListBeans);
        listRecyclerView.setAdapter(storeListAdapter);

        // Reads the row from the adapter's data at the tapped position, so for position 2 the
        // third store's id is sent on as "shopId".
        storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //路由跳转
                Router.newIntent(context)
                        .putString("shopId", storeListAdapter.getData().get(position).getId())
                        .to(ShopIntroduceActivity.class)
                        .launch();
            }
        });

        // This view is shown in place of rows whenever the adapter holds no data, which includes
        // the time before the reply arrives and the case where it never does.
        View emptyLayout = View.inflate(context, R.layout.empty_layout, null);
        storeListAdapter.setEmptyView(emptyLayout);
    }

    @OnClick(R.id.store_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_back:
                Router.pop(context);
                break;
        }
    }

    public void getRecommendStoreDetailsResult(RecommendStoreDetailsBean recommendStoreDetailsBean) {
        // Comparing from the literal keeps a null code from throwing. Any code other than "200" is
        // ignored, so the list keeps whatever it showed before.
        if ("200".equals(recommendStoreDetailsBean.getCode())) {
            List<RecommendStoreDetailsBean.ShopListBean> shopList = recommendStoreDetailsBean.getShopList();
            storeListAdapter.replaceData(shopList);
        }
    }
}
