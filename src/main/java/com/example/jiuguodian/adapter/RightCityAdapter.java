/*
 * Shows recommended cities as rows, writing each bean's city name into city_name through the
 * library's convert callback, which runs for every row bound or rebound as the list scrolls.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.RecommendCityBean;

import java.util.List;

public class RightCityAdapter extends BaseQuickAdapter<RecommendCityBean.RecommendCityListBean, BaseViewHolder> {

    public RightCityAdapter(int layoutResId, List<RecommendCityBean.RecommendCityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCityBean.RecommendCityListBean item) {
        helper.setText(R.id.city_name,item.getCity());

    }
}
