/*
 * Fills each message row with three plain text fields taken straight from the entry: the push
 * title, the push body and the creation time as the entry holds it, with no formatting applied.
 */
package com.example.jiuguodian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.MessageListBean;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageListBean.MsgsBean, BaseViewHolder> {

    public MyMessageAdapter(int layoutResId, List<MessageListBean.MsgsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.MsgsBean item) {

        helper.setText(R.id.meg_title, item.getPushTitle()); //设置标题
        helper.setText(R.id.meg_text,item.getPushMsg());    //设置内容
        helper.setText(R.id.meg_time,item.getCreateTime());  //设置时间
    }
}
