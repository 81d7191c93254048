/*
 * Binds product comments into display-only rows: a round avatar loaded by Glide, the nickname, the
 * creation time and the text. No child view is registered for clicks.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.ShopCommentBean;

import java.util.List;

/**
 * Product comment: avatar, name, time and text.
 */
public class CommentListAdapter extends BaseQuickAdapter<ShopCommentBean.DataSetBean.ListBean, BaseViewHolder> {

    public CommentListAdapter(int layoutResId, List<ShopCommentBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentBean.DataSetBean.ListBean item) {
        ImageView commentImg = helper.getView(R.id.comment_img);
        // Glide loads the avatar asynchronously into the reused view and cancels the earlier
        // request for that view, so a fast scroll does not show another user's avatar.
        Glide.with(mContext).load(item.getHeadPortrait()).apply(new RequestOptions().circleCrop()).into(commentImg);
        helper.setText(R.id.comment_name, item.getNickName());
        helper.setText(R.id.comment_time, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getText());
    }
}
