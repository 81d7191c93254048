/*
 * Binds each product of an order to a row. Glide loads the main image into shop_img, and the name,
 * price with currency, attribute and quantity go into text views. The library calls convert for
 * every row it binds or rebinds, so a recycled row is always refilled from its current item.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyOrderListBean;

import java.util.List;

class OrderShopAdapter extends BaseQuickAdapter<MyOrderListBean.OrderListBean.OrderCommodityVOBean, BaseViewHolder> {

    public OrderShopAdapter(int layoutResId, List<MyOrderListBean.OrderListBean.OrderCommodityVOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.OrderListBean.OrderCommodityVOBean item) {
        ImageView shopImg = helper.getView(R.id.shop_img);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView textView = helper.getView(R.id.TextView);
        TextView shopType = helper.getView(R.id.shop_type);
        TextView shopCount = helper.getView(R.id.shop_count);
        Glide.with(mContext).load(item.getMasterResourcesUrl()).into(shopImg);
        shopName.setText(item.getSkuName());
        // Price and currency are joined with no space, so a price of 9.9 and a currency of EUR
        // show as 9.9EUR.
        textView.setText(item.getSkuPrice() + item.getCurrency());
        shopType.setText(item.getSkuAttribute());
        // The quantity gets a multiplication-sign prefix, so 2 shows as ×2.
        shopCount.setText("×" + item.getBuyNumber());
    }
}
