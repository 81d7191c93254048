/*
 * Shows one recommended shop per row: its logo loaded by Glide into store_img, its name and its
 * introduction text.
 */
package com.example.jiuguodian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.RecommendStoreDetailsBean;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<RecommendStoreDetailsBean.ShopListBean, BaseViewHolder> {

    public StoreListAdapter(int layoutResId, @Nullable List<RecommendStoreDetailsBean.ShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendStoreDetailsBean.ShopListBean bean) {

        ImageView storeImg = holder.getView(R.id.store_img);    // 店铺图片
        // into() drops any earlier load on the same ImageView, so a recycled row ends up with this
        // shop's logo.
        Glide.with(mContext).load(bean.getLogo()).into(storeImg);
        holder.setText(R.id.store_name, bean.getStoreName()); // 店铺名称
        holder.setText(R.id.store_instance, bean.getShopIntroduction());// 店铺简介
    }

}
