/*
 * Renders each express option of a cart checkout row as a chip styled from the item's check flag
 * at bind time. The adapter never changes that flag. The host moves the check and refreshes the
 * adapter before the new choice shows.
 */
package com.example.jiuguodian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderShopCarBean;

import java.util.List;

/**
 * Express option chip of a cart checkout row. The checked chip is filled; the caller moves the check on item click.
 */
public class ExpressOrderCarAdapter extends BaseQuickAdapter<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList, BaseViewHolder> {

    public ExpressOrderCarAdapter(int layoutResId, List<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList item) {
        TextView tv = helper.getView(R.id.tv_config);
        tv.setText(item.getExpressDelivery());
        // Background and text colour are set together on every bind, so a reused chip does not
        // carry over the previous item's checked style.
        tv.setBackgroundResource(item.isCheck() ? R.drawable.bt_main_bg : R.drawable.bt_main_un_bg);
        tv.setTextColor(item.isCheck() ? Color.WHITE : Color.parseColor("#333333"));
    }
}
