/*
 * Lets the user type a group id and opens that group's chat. It uses the same layout and click
 * flow as the one-to-one start page. Only the title, the hint and the TIMConversationType.Group
 * type set on the ChatInfo differ. The ChatInfo goes to ChatActivity, and this page then closes.
 */
package com.example.jiuguodian.im.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.example.jiuguodian.R;
import com.example.jiuguodian.im.chat.ChatActivity;
import com.example.jiuguodian.persenter.PStartGroupChatA;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 发起群聊: opens ChatActivity with the group chat of the group id entered.
 */
public class StartGroupChatActivity extends XActivity<PStartGroupChatA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_chat_id)
    EditText etChatId;
    @BindView(R.id.bt_start_chat)
    TextView btStartChat;

    @Override
    public int getLayoutId() {
        // This layout is shared with StartC2CChatActivity, so both pages bind the same view ids.
        return R.layout.activity_start_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("发起群聊");
        etChatId.setHint("请输入群ID");
    }

    @Override
    public PStartGroupChatA newP() {
        return new PStartGroupChatA();
    }

    @OnClick({R.id.iv_back, R.id.bt_start_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_start_chat:
                // Surrounding spaces are trimmed, so " g100 " is sent as "g100". An empty field
                // still launches the chat with an empty id.
                String id = etChatId.getText().toString().trim();
                ChatInfo chatInfo = new ChatInfo();
                // Group is the only difference from the one-to-one page, and it selects the group
                // conversation for the id.
                chatInfo.setType(TIMConversationType.Group);
                chatInfo.setId(id);
                // No group name is fetched, so the chat title shows the id that was typed.
                chatInfo.setChatName(id);
                // The extra key "chatInfo" is the same one the one-to-one page uses.
                Router.newIntent(context).putSerializable("chatInfo", chatInfo).to(ChatActivity.class).launch();
                // The page is closed after the launch, so going back from the chat returns past
                // this page.
                Router.pop(context);
                break;
        }
    }
}
