/*
 * Binds one goods row of a live room: Glide loads the master image, the SPU name is set, and the
 * price text joins the ￥ sign, the SPU price and the currency.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.LivingShopListBean;

import java.util.List;

/**
 * Goods of a live room: image, name and price.
 */
public class LivingShopListAdapter extends BaseQuickAdapter<LivingShopListBean.DataSetBean.ListBean, BaseViewHolder> {

    public LivingShopListAdapter(int layoutResId, List<LivingShopListBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingShopListBean.DataSetBean.ListBean item) {
        ImageView shopImg = helper.getView(R.id.shop_img);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(shopImg);
        helper.setText(R.id.shop_name, item.getSpuName());
        // With price 25 and currency USD the text is "￥ 25USD"; the currency follows the price
        // with no space.
        helper.setText(R.id.shop_price, "￥ " + item.getSpuPrice() + item.getCurrency());
    }
}
