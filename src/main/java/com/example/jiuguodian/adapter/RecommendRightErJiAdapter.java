/*
 * Fills each cell of the three-column sub-category grid that RecommendRightAdapter builds, putting
 * the sub-category name into er_goods_type. Clicks on these cells are handled by that outer
 * adapter, not here.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;

import java.util.List;

class RecommendRightErJiAdapter extends BaseQuickAdapter<GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean, BaseViewHolder> {

    public RecommendRightErJiAdapter(int layoutResId, List<GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean item) {

        helper.setText(R.id.er_goods_type,item.getCategoryName());

    }

}
