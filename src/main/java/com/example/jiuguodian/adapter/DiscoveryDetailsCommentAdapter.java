/*
 * Binds the comments shown under a discovery shop or a good-share post. Unlike the video comment
 * adapters, it registers no child click, so the like count here is only shown.
 */
package com.example.jiuguodian.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;

import java.util.List;

/**
 * Comment under a discovery shop or a good-share post, with its like count.
 */
public class DiscoveryDetailsCommentAdapter extends BaseQuickAdapter<DiscoveryVideoCommentBean.DataSetBean.ListBean, BaseViewHolder> {

    public DiscoveryDetailsCommentAdapter(int layoutResId, List<DiscoveryVideoCommentBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryVideoCommentBean.DataSetBean.ListBean item) {
        ImageView commentImg = helper.getView(R.id.comment_img);
        // circleCrop makes the avatar round. Loading into the reused ImageView lets Glide cancel
        // the previous item's pending request.
        Glide.with(mContext).load(item.getHeadPortrait()).apply(new RequestOptions().circleCrop()).into(commentImg);
        helper.setText(R.id.comment_name, item.getNickName());
        helper.setText(R.id.comment_time, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getText());
        // isLike 1 = liked by this member: the count turns red.
        helper.setText(R.id.comment_like, item.getLikes() + "");
        // Any isLike value other than 1 shows the count in grey.
        helper.setTextColor(R.id.comment_like, item.getIsLike() == 1 ? Color.parseColor("#FF4A4A") : Color.parseColor("#999999"));
    }
}
