/*
 * Shows the member's messages in a vertical list. initData prepares an adapter over an empty list
 * and requests the messages from the presenter, which answers through getMyMessageListResult. Rows
 * have no tap action and no loading dialog is shown; the back arrow closes the page.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyMessageAdapter;
import com.example.jiuguodian.bean.MessageListBean;
import com.example.jiuguodian.persenter.PMyMessageA;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: the member's push and system messages.
 */
public class MyMessageActivity extends XActivity<PMyMessageA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyMessageAdapter myMessageAdapter;
    private List<MessageListBean.MsgsBean> stringList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("我的消息");
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myMessageAdapter = new MyMessageAdapter(R.layout.item_my_message, stringList);
        listRecyclerView.setAdapter(myMessageAdapter);
        // Shown while the list is empty, which covers both the wait for the first reply and a
        // failed reply.
        myMessageAdapter.setEmptyView(View.inflate(context, R.layout.empty_layout, null));
        // Its reply arrives later in getMyMessageListResult.
        getP().getMessageList();
    }

    @Override
    public PMyMessageA newP() {
        return new PMyMessageA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }

    public void getMyMessageListResult(MessageListBean messageListBean) {
        // Only code "200" updates the list. Any other reply, or a missing code, is dropped
        // silently and the list stays as it was.
        if ("200".equals(messageListBean.getCode())) {
            // replaceData swaps in the new messages rather than appending them.
            myMessageAdapter.replaceData(messageListBean.getMsgs());
        }
    }
}
