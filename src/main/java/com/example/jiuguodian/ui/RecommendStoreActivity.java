/*
 * Store-type list screen. initData sets up a vertical RecyclerView with a RecommendStoreAdapter
 * over an empty list, sets empty_layout as the empty view, adds a row-click route, and then asks
 * the presenter for the types. The reply comes back through getRecommendStoreResult, which swaps
 * the rows in only on code "200". Until that happens, or after any other code, the empty view
 * stays up.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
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
import com.example.jiuguodian.adapter.RecommendStoreAdapter;
import com.example.jiuguodian.bean.RecommendStoreBean;
import com.example.jiuguodian.persenter.PRecommendStoreA;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐店铺: the store types; a type opens StoreListActivity with its id as "shopId".
 */
public class RecommendStoreActivity extends XActivity<PRecommendStoreA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private RecommendStoreAdapter recommendStoreAdapter;
    /**
     * Handed to the adapter while empty, so the first frame shows the empty view rather than stale
     * rows.
     */
    private List<RecommendStoreBean.ShopTypeBean> shopTypeList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("推荐店铺");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        recommendStoreAdapter = new RecommendStoreAdapter(R.layout.item_recommend_store, shopTypeList);
        listRecyclerView.setAdapter(recommendStoreAdapter);
        // Inflated with a null parent, so its layout params come from the adapter, not from a
        // container.
        recommendStoreAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        recommendStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so after replaceData the id
                // matches what is on screen. Tapping position 2 sends the third type's getId() as
                // "shopId".
                Router.newIntent(context)
                        .putString("shopId", recommendStoreAdapter.getData().get(position).getId())
                        .to(StoreListActivity.class)
                        .launch();
            }
        });
        // Issued last, after recommendStoreAdapter is assigned, because getRecommendStoreResult
        // writes into that adapter.
        getP().getRecommendStore();
    }

    @Override
    public PRecommendStoreA newP() {
        return new PRecommendStoreA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getRecommendStoreResult(RecommendStoreBean recommendStoreBean) {
        // Comparing from the "200" literal means a null code counts as failure instead of
        // throwing. Any other code leaves the current rows as they are.
        if ("200".equals(recommendStoreBean.getCode())) {
            recommendStoreAdapter.replaceData(recommendStoreBean.getShopType());
        }
    }
}
