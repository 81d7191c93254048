/*
 * Lists top-level categories by name and colors each row's text from the bean's check flag, which
 * this adapter reads but never sets.
 */
package com.example.jiuguodian.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.GoodsTypeBean;

import java.util.List;

public class RecommendLeftAdapter extends BaseQuickAdapter<GoodsTypeBean.OneCategoryListBean, BaseViewHolder> {
    public RecommendLeftAdapter(int layoutResId, List<GoodsTypeBean.OneCategoryListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean.OneCategoryListBean item) {

        TextView fenleiText = helper.getView(R.id.fenlei_text);
        LinearLayout fenleiLayout = helper.getView(R.id.ll_fenlei);


        fenleiText.setText(item.getCategoryName());
        // Both branches set a color, so a recycled row that was drawn checked loses its highlight
        // when it is bound to an unchecked item.
        if (item.isCheck()){
            fenleiText.setTextColor(mContext.getResources().getColor(R.color.main_81));
        }else {
            fenleiText.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }

    }
}
