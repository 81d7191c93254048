/*
 * Binds store types to rows, putting each type's name into store_type. The rows hold no click
 * handling or state of their own, so any selection depends on listeners set on this adapter.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.RecommendStoreBean;

import java.util.List;

public class RecommendStoreAdapter extends BaseQuickAdapter<RecommendStoreBean.ShopTypeBean, BaseViewHolder> {
    public RecommendStoreAdapter(int layoutResId, List<RecommendStoreBean.ShopTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendStoreBean.ShopTypeBean item) {

        helper.setText(R.id.store_type,item.getName());

    }
}
