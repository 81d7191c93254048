/*
 * Renders each delivery dictionary entry as a chip whose look follows the item's check flag at
 * bind time. The adapter never changes that flag. The host changes the flag and notifies the
 * adapter before the chip restyles.
 */
package com.example.jiuguodian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.OrderConfigBean;

import java.util.List;

/**
 * Delivery method chip (label of the dictionary entry). The checked chip is filled; the caller moves the check on item click.
 */
public class DeliveryOrderAdapter extends BaseQuickAdapter<OrderConfigBean.DeliveryListBean, BaseViewHolder> {

    public DeliveryOrderAdapter(int layoutResId, List<OrderConfigBean.DeliveryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfigBean.DeliveryListBean item) {
        TextView tv = helper.getView(R.id.tv_config);
        tv.setText(item.getDictLabel());
        // Background and text colour are both set on every bind, so a reused chip never keeps the
        // previous item's checked style.
        tv.setBackgroundResource(item.isCheck() ? R.drawable.bt_main_bg : R.drawable.bt_main_un_bg);
        tv.setTextColor(item.isCheck() ? Color.WHITE : Color.parseColor("#333333"));
    }
}
