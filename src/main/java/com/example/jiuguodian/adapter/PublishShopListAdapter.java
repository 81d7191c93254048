/*
 * Shows uploaded products as rows. Glide loads each product's main image, name_shop gets the
 * product name, price_shop gets a combined price line, and each row's check button is hidden.
 */
package com.example.jiuguodian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.FinishedShopListBean;

import java.util.List;

/**
 * 已上传商品
 */
public class PublishShopListAdapter extends BaseQuickAdapter<FinishedShopListBean.SkuListBean, BaseViewHolder> {
    public PublishShopListAdapter(int layoutResId, @Nullable List<FinishedShopListBean.SkuListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishedShopListBean.SkuListBean item) {
        ImageView imgShop = helper.getView(R.id.img_shop);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(imgShop);
        helper.setText(R.id.name_shop, item.getSkuName());
        // One string holds both prices, so a price of 12.5, a currency of USD and a CNY price of
        // 88 give ￥ 12.5USD(约88).
        helper.setText(R.id.price_shop,"￥ "+ item.getSkuPrice() + item.getCurrency() + "(约" + item.getCnyPrice() + ")");

        // The button is hidden on every bind, so a recycled row never shows it.
        helper.getView(R.id.bt_check).setVisibility(View.GONE);
    }
}
