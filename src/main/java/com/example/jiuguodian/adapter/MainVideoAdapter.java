/*
 * Binds each video feed entry to its item view. The cover image is loaded into two image views,
 * the logo is loaded with a circle crop, and three overlay icons are shown or hidden from the
 * entry's collect, live and product-type flags. Taps on six child views are registered, so the
 * base adapter passes them, with the item position, to whatever child-click listener the hosting
 * screen sets.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MainVideoBean;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

public class MainVideoAdapter extends BaseQuickAdapter<MainVideoBean.VideoResultBean.ListBean, BaseViewHolder> {

    private TXVodPlayer mVodPlayer;

    public MainVideoAdapter(int layoutResId, List<MainVideoBean.VideoResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainVideoBean.VideoResultBean.ListBean item) {

        ImageView iv_frame_first = helper.getView(R.id.iv_frame_first);
        ImageView frame_first = helper.getView(R.id.frame_first);
        Glide.with(mContext).load(item.getCoverUrl()).into(iv_frame_first);
        Glide.with(mContext).load(item.getCoverUrl()).into(frame_first);

        ImageView imageView = helper.getView(R.id.go_introduce);
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(new RequestOptions().circleCrop())
                .into(imageView);   //图片展示

        ImageView is_attention = helper.getView(R.id.is_attention);
        // Only the values 0 and 1 change the follow icon; any other value leaves the visibility a
        // recycled holder already had. The same holds for the live and group badges below.
        if (item.getIsCollect() == 0) {
            is_attention.setVisibility(View.VISIBLE);
        } else if (item.getIsCollect() == 1) {
            is_attention.setVisibility(View.GONE);
        }


        ImageView go_living = helper.getView(R.id.go_living);
        String isLive = item.getIsLive();
        if ("0".equals(isLive)) {
            go_living.setVisibility(View.GONE);
        } else if ("1".equals(isLive)) {
            go_living.setVisibility(View.VISIBLE);
        }


        ImageView bg_tuan = helper.getView(R.id.bg_tuan);
        String spuType = item.getSpuType();
        if ("1".equals(spuType)) {
            bg_tuan.setVisibility(View.GONE);
        } else if ("2".equals(spuType)) {
            bg_tuan.setVisibility(View.VISIBLE);
        }


        // The base adapter routes each id registered here to its child-click listener, which tells
        // the views apart by id.
        helper.addOnClickListener(R.id.go_introduce);   //添加点击事件
        helper.addOnClickListener(R.id.goods_introduce);
        helper.addOnClickListener(R.id.main_comment);
        helper.addOnClickListener(R.id.main_share);
        helper.addOnClickListener(R.id.is_attention);
        helper.addOnClickListener(R.id.go_living);

    }

}
