/*
 * Binds one attribute value as a chip: the name is set, and both the background and the text
 * colour switch on isCheck.
 */
package com.example.jiuguodian.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShopTypeBean;

import java.util.List;

/**
 * Attribute value chip (colour, size ...). The checked chip is filled; the caller moves the check on item click.
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean, BaseViewHolder> {

    public GoodsTypeAdapter(int layoutResId, List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean item) {
        TextView tv = helper.getView(R.id.tv_goods_color);
        tv.setText(item.getAttributeValueName());
        // Both branches are always written, so a recycled chip never keeps the previous value's
        // look; a changed isCheck shows only after the row is bound again.
        tv.setBackgroundResource(item.isCheck() ? R.drawable.bt_main_bg : R.drawable.bt_main_un_bg);
        tv.setTextColor(item.isCheck() ? Color.WHITE : Color.parseColor("#333333"));
    }
}
