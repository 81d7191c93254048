/*
 * Binds one good-share video item per page. Glide loads the cover frame and a circle-cropped
 * author head, the author name and title are set as text, and the follow button's visibility comes
 * from isCollect. Taps on the introduce, follow and share views are registered as child clicks, so
 * they reach the adapter's child-click listener with the row position instead of the item-click
 * listener.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.FindVideoListBean;

import java.util.List;

/**
 * One full-screen good-share video page. The player view, cover and pause icon are driven by
 * FindFragment; here only the cover, author, title and follow state are bound.
 */
public class FindVideoAdapter extends BaseQuickAdapter<FindVideoListBean.DataSetBean.ListBean, BaseViewHolder> {

    public FindVideoAdapter(int layoutResId, List<FindVideoListBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVideoListBean.DataSetBean.ListBean item) {
        ImageView ivFrameFirst = helper.getView(R.id.iv_frame_first);
        Glide.with(mContext).load(item.getCoverUrl()).into(ivFrameFirst);

        ImageView head = helper.getView(R.id.find_head);
        Glide.with(mContext).load(item.getHeadPortrait()).apply(new RequestOptions().circleCrop()).into(head);
        // The nickname gets an @ prefix, so a null nickname shows as "@null".
        helper.setText(R.id.find_name, "@" + item.getNickName());
        helper.setText(R.id.find_title, item.getTitle());

        // isCollect 0 shows the follow button and 1 hides it.
        helper.getView(R.id.find_attention).setVisibility(item.getIsCollect() == 1 ? View.GONE : View.VISIBLE);

        helper.addOnClickListener(R.id.find_introduce);
        helper.addOnClickListener(R.id.find_attention);
        helper.addOnClickListener(R.id.find_share);
    }
}
