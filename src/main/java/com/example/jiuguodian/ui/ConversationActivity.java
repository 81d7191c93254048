/*
 * Hosts the TUIKit ConversationLayout, which draws the conversation list. The activity sets the
 * title and passes a tapped conversation's ChatInfo to ChatActivity as a Serializable extra. The
 * two menu ids launch the start-chat screens with no extras.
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
import com.example.jiuguodian.im.chat.ChatActivity;
import com.example.jiuguodian.im.menu.StartC2CChatActivity;
import com.example.jiuguodian.im.menu.StartGroupChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * 消息: the IM conversation list (TUIKit); a conversation opens ChatActivity with its "chatInfo".
 * The menu starts a one-to-one or a group chat.
 */
public class ConversationActivity extends XActivity<PConversationA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTittle.setText("消息");
        // The layout is initialised before its item listener is set.
        conversationLayout.initDefault();
        conversationLayout.setOnItemClickListener(new ConversationLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ChatInfo info) {
                // ChatActivity has to read the extra under the same "chatInfo" key.
                Router.newIntent(context).putSerializable("chatInfo", info).to(ChatActivity.class).launch();
            }
        });
    }

    @Override
    public PConversationA newP() {
        return new PConversationA();
    }

    /**
     * start_c2c_chat and start_group_chat have no fields; ButterKnife looks them up only to attach
     * clicks, so both must exist in the layout.
     */
    @OnClick({R.id.iv_back, R.id.start_c2c_chat, R.id.start_group_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.start_c2c_chat:
                Router.newIntent(context).to(StartC2CChatActivity.class).launch();
                break;
            case R.id.start_group_chat:
                Router.newIntent(context).to(StartGroupChatActivity.class).launch();
                break;
        }
    }
}
