/*
 * Opens a chat on the conversation described by the ChatInfo in the "chatInfo" extra. TUIKit's
 * ChatLayout handles the messages and input, and the activity only sets the title and handles
 * back.
 */
package com.example.jiuguodian.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PIMMessageA;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * IM消息发送公共页面: sends IM messages to the conversation of the "chatInfo" extra.
 */
public class IMMessageActivity extends XActivity<PIMMessageA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast expects a ChatInfo under "chatInfo". Another Serializable type there throws
        // ClassCastException, and a missing extra passes null on to setChatInfo.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        tvTittle.setText("发送消息");
        // The layout is initialised first and only then given the conversation.
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
    }

    @Override
    public PIMMessageA newP() {
        return new PIMMessageA();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only id bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
        }
    }
}
