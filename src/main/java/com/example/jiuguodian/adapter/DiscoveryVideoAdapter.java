/*
 * Binds the static part of each full-page shop-visit video: the cover frame, the round shop logo,
 * the shop name and the follow button. Taps on the logo, share, comment and follow views are
 * reported as child clicks, and the host decides what each one does. Playback is handled outside
 * this adapter.
 */
package com.example.jiuguodian.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;

import java.util.List;

/**
 * One full-screen shop-visit video page. The player view, cover and pause icon are driven by
 * DiscoveryVideoFragment; here only the cover, shop logo, name and follow state are bound.
 */
public class DiscoveryVideoAdapter extends BaseQuickAdapter<DiscoveryVideoListBean.DataSetBean.ListBean, BaseViewHolder> {

    public DiscoveryVideoAdapter(int layoutResId, List<DiscoveryVideoListBean.DataSetBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoveryVideoListBean.DataSetBean.ListBean item) {
        ImageView ivFrameFirst = helper.getView(R.id.iv_frame_first);
        // The cover is loaded on every bind, so a reused page shows its own first frame rather
        // than the previous video's.
        Glide.with(mContext).load(item.getCoverUrl()).into(ivFrameFirst);

        ImageView logo = helper.getView(R.id.discovery_details);
        Glide.with(mContext).load(item.getLogo()).apply(new RequestOptions().circleCrop()).into(logo);
        helper.setText(R.id.discovery_name, item.getProbeName());

        // isCollect 0 shows the follow button and 1 hides it.
        helper.getView(R.id.discovery_attention).setVisibility(item.getIsCollect() == 1 ? View.GONE : View.VISIBLE);

        // The logo view, discovery_details, is the click target that opens the shop's details. The
        // follow button can only be tapped while it is visible, that is, while isCollect is not 1.
        helper.addOnClickListener(R.id.discovery_details);
        helper.addOnClickListener(R.id.discovery_share);
        helper.addOnClickListener(R.id.discovery_comment);
        helper.addOnClickListener(R.id.discovery_attention);
    }
}
