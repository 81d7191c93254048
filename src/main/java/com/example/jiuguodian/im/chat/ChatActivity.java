/*
 * Shows a chat screen: reads a serialized ChatInfo from the launching intent's extras and, if one
 * is present, puts a ChatFragment holding the same extras into the empty_view container of
 * activity_chat, with PChatA as presenter.
 */
package com.example.jiuguodian.im.chat;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PChatA;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 *
 *  聊天主界面
 *
 */
public class ChatActivity extends XActivity<PChatA> {

    private ChatInfo mChatInfo;
    private ChatFragment mChatFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // Without a "chatInfo" extra no fragment is added, so the screen stays empty.
        if (mChatInfo == null) {
            return;
        }
        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        // Allowing state loss lets the replace commit even after the activity's state was saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.empty_view, mChatFragment)
                .commitAllowingStateLoss();

    }

    @Override
    public PChatA newP() {
        return new PChatA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

}
