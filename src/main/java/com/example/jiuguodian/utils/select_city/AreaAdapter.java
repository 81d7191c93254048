/*
 * Binds each area of an AddressBean city to a list row, showing its label and setting its color
 * from the area's status flag.
 */
package com.example.jiuguodian.utils.select_city;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.CityBean.AreaBean, BaseViewHolder> {

    public AreaAdapter(int layout, @Nullable List<AddressBean.CityBean.AreaBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean.AreaBean item) {
        // Text and color are both set on every bind, so a recycled row never keeps the previous
        // item's state.
        helper.setText(R.id.textview, item.getLabel());

        // selected areas are shown in green
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#65C15C" : "#444444"));
    }
}
