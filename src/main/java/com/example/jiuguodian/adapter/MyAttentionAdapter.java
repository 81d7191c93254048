/*
 * Binds each followed entry to a row: the logo goes into the background image and the name is set
 * as text. The cancel-follow button is registered so the base adapter forwards its taps, with the
 * item position, to the host's child-click listener.
 */
package com.example.jiuguodian.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MyAttentionListBean;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttentionListBean.CollectListBean, BaseViewHolder> {

    public MyAttentionAdapter(int layoutResId, List<MyAttentionListBean.CollectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionListBean.CollectListBean item) {

        ImageView imageView = helper.getView(R.id.img_bg);
        Glide.with(mContext)
                .load(item.getLogo())
                .into(imageView);   //图片展示

        helper.setText(R.id.tv_name, item.getName());    //设置名称

        //添加点击事件
        helper.addOnClickListener(R.id.cancel_attention);



    }
}
