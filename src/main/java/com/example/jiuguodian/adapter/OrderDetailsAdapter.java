/*
 * Binds each commodity in an order's details to a row showing the product image, name, price line,
 * bought quantity, attribute and number.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderDetailsBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderBean.OrderCommodityVOBean, BaseViewHolder> {

    public OrderDetailsAdapter(int layoutResId, List<OrderDetailsBean.OrderBean.OrderCommodityVOBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderBean.OrderCommodityVOBean item) {

        ImageView shopImage = helper.getView(R.id.shop_image);
        TextView shopName = helper.getView(R.id.shop_name);
        TextView shopType = helper.getView(R.id.shop_type);
        TextView shopCount = helper.getView(R.id.shop_count);
        TextView shopNumber = helper.getView(R.id.shop_number);
        TextView shopPrice=helper.getView(R.id.shop_price);

        Glide.with(mContext)
                .load(item.getMasterResourcesUrl())
                .into(shopImage);   //图片展示

        shopName.setText(item.getSkuName());
        // The price line joins price, currency, yuan estimate, weight and unit without separators;
        // a price of 12, currency C, estimate 80, weight 500 and unit g gives ￥ 12C(约80元)/500g.
        shopPrice.setText("￥ "+ item.getSkuPrice() + item.getCurrency() + "(约" + item.getCnyPrice() + "元)/" + item.getSpuWeight() + item.getSpuMetering());

        // The quantity is prefixed with X, so a buy number of 3 shows X3.
        shopCount.setText("X"+item.getBuyNumber());
        shopType.setText(item.getSkuAttribute());
        shopNumber.setText(item.getSkuNo());


    }
}
