/*
 * Binds each country bean to a row that shows only its name. Any row taps are handled by the host
 * through the base adapter.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AllCityBean;

import java.util.List;

/**
 * One row per country, showing its name in country_name.
 */
public class AllCityAdapter extends BaseQuickAdapter<AllCityBean.CountryListBean, BaseViewHolder> {

    public AllCityAdapter(int layoutResId, List<AllCityBean.CountryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCityBean.CountryListBean item) {
        // No child view is registered for clicks in this row.
        helper.setText(R.id.country_name, item.getCountryName());
    }
}
