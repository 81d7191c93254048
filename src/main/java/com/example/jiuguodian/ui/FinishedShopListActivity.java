/*
 * Lets the user pick from goods bought earlier and hand them back to the screen that opened this
 * one. initData asks the presenter for the list. The reply reaches getFinishedShopResult, which
 * replaces the adapter's rows. Tapping a row's child view flips that row's check flag. tv_ok
 * gathers every checked row into a list, returns it with result code 3 under "skuBean" and
 * finishes.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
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
import com.example.jiuguodian.adapter.FinishedShopListAdapter;
import com.example.jiuguodian.bean.FinishedShopListBean;
import com.example.jiuguodian.persenter.PFinishedShopListA;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FinishedShopListActivity extends XActivity<PFinishedShopListA> {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Initial rows given to the adapter; tv_ok scans this list for checked items.
     */
    private List<FinishedShopListBean.SkuListBean> stringList = new ArrayList<>();
    private FinishedShopListAdapter finishedShopListAdapter;
    /**
     * Filled only when tv_ok is pressed. As an ArrayList it can travel in the intent as a
     * Serializable extra.
     */
    private List<FinishedShopListBean.SkuListBean> skuListBeanList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("已购买商品");

        // The reply is handled in getFinishedShopResult, which uses finishedShopListAdapter, built
        // just below.
        getP().getFinishedShop();


        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        finishedShopListAdapter = new FinishedShopListAdapter(R.layout.item_finished_shop_list, stringList);
        listRecyclerView.setAdapter(finishedShopListAdapter);

        finishedShopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A click flips the tapped row's own mark.
                FinishedShopListBean.SkuListBean sku = finishedShopListAdapter.getData().get(position);
                sku.setCheck(!sku.isCheck());
                // notifyDataSetChanged rebinds every row so the tapped row shows its new mark.
                finishedShopListAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public PFinishedShopListA newP() {
        return new PFinishedShopListA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finished_shop_list;
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.tv_ok:
                //判断选中商品
                for (FinishedShopListBean.SkuListBean skuListBean : stringList) {
                    if (skuListBean.isCheck()) {
                        skuListBeanList.add(skuListBean);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("skuBean", (Serializable) skuListBeanList);
                // The caller receives code 3 in onActivityResult, with the chosen rows in the
                // "skuBean" extra.
                setResult(3, intent);
                finish();
                break;
        }
    }

    public void getFinishedShopResult(FinishedShopListBean finishedShopResult) {
        // Any code other than "200" keeps the current rows and shows the message.
        if ("200".equals(finishedShopResult.getCode())) {

            List<FinishedShopListBean.SkuListBean> skuList = finishedShopResult.getSkuList();

            // replaceData puts the server's rows in place of the current ones and refreshes the
            // list.
            finishedShopListAdapter.replaceData(skuList);
        } else {
            RxToast.warning(finishedShopResult.getMessage());
        }

    }
}
