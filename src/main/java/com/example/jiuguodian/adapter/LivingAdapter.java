/*
 * Binds one on-air room per row by loading its cover URL into the living_cover image with Glide
 * and setting the nickname as the row text.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.LivingListBean;

import java.util.List;

/**
 * Live room on air: cover and anchor name.
 */
public class LivingAdapter extends BaseQuickAdapter<LivingListBean.OnlineListBean, BaseViewHolder> {

    public LivingAdapter(int layoutResId, List<LivingListBean.OnlineListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingListBean.OnlineListBean item) {
        ImageView cover = helper.getView(R.id.living_cover);
        // Glide is given the row's own image view on each bind, so the new cover replaces whatever
        // the recycled row showed.
        Glide.with(mContext).load(item.getCoverUrl()).into(cover);
        helper.setText(R.id.living_name, item.getNickName());
    }
}
