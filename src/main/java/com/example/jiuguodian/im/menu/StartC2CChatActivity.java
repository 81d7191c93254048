/*
 * Lets the user type a peer's user id and opens a one-to-one chat with that user. initData adapts
 * the shared start-chat layout by setting the title and hint. The click handler builds a C2C
 * ChatInfo from the trimmed input, launches ChatActivity with it and closes this page.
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
import com.example.jiuguodian.persenter.PStartC2CChatA;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 发起会话: opens ChatActivity with a one-to-one chat with the user id entered.
 */
public class StartC2CChatActivity extends XActivity<PStartC2CChatA> {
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
        // This is the same layout that StartGroupChatActivity uses. Only the title, the hint and
        // the conversation type differ.
        return R.layout.activity_start_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("发起会话");
        etChatId.setHint("请输入对方的用户ID");
    }

    @Override
    public PStartC2CChatA newP() {
        return new PStartC2CChatA();
    }

    @OnClick({R.id.iv_back, R.id.bt_start_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_start_chat:
                // trim drops surrounding spaces, so " user42 " becomes "user42". An empty field
                // yields an empty id, which is still passed on.
                String id = etChatId.getText().toString().trim();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(id);
                // No display name is looked up, so the chat is titled with the raw id itself.
                chatInfo.setChatName(id);
                // The ChatInfo travels to ChatActivity as a Serializable extra under the key
                // "chatInfo".
                Router.newIntent(context).putSerializable("chatInfo", chatInfo).to(ChatActivity.class).launch();
                // The page is popped after the launch, so going back from the chat skips the id
                // entry page.
                Router.pop(context);
                break;
        }
    }
}
