/*
 * Shows second-level categories, each row a title over a three-column grid of its sub-categories.
 * Tapping a sub-category stores its id in the static Constant.SHOP_CLASSIFY_THREE_ID and then
 * closes the current screen through Router.pop, leaving the choice in that shared field.
 */
package com.example.jiuguodian.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.GoodsTypeDetailsBean;

import java.util.List;

public class RecommendRightAdapter extends BaseQuickAdapter<GoodsTypeDetailsBean.CategoryListBeanX, BaseViewHolder> {
    public RecommendRightAdapter(int layoutResId, List<GoodsTypeDetailsBean.CategoryListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeDetailsBean.CategoryListBeanX item) {

        helper.setText(R.id.er_goods_type,item.getCategoryName());

        RecyclerView erGoodsRecycler = helper.getView(R.id.er_goods_recycler);
        erGoodsRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
        // A new inner adapter and grid layout manager are created on every bind, so a recycled row
        // always shows the current item's sub-categories.
        RecommendRightErJiAdapter recommendRightErJiAdapter = new RecommendRightErJiAdapter(R.layout.item_recommend_right_erji,item.getCategoryList());
        erGoodsRecycler.setAdapter(recommendRightErJiAdapter);

        recommendRightErJiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTypeDetailsBean.CategoryListBeanX.CategoryListBean subcategory = recommendRightErJiAdapter.getData().get(position);
                Constant.SHOP_CLASSIFY_THREE_ID = subcategory.getId();


                // The cast requires this adapter's context to be an Activity. The id is written
                // first, so it is already set when the screen closes.
                Router.pop((Activity) mContext);

            }
        });

    }
}
