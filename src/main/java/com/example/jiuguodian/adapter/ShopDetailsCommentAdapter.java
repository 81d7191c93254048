/*
 * Makes comment rows in a shop's detail view, one for each string in the data list, inflated from
 * the given layout resource. For each row, convert looks up the image, name, time and comment text
 * views.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;

import java.util.List;

public class ShopDetailsCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopDetailsCommentAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView commentImg = helper.getView(R.id.comment_img);

        TextView commentName = helper.getView(R.id.comment_name);

        TextView commentTime = helper.getView(R.id.comment_time);

        TextView tvComment = helper.getView(R.id.tv_comment);

    }
}
