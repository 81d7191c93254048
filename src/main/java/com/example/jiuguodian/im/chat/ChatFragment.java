/*
 * Inflates the chat layout, loads it with the ChatInfo passed in the arguments, and for one-to-one
 * chats makes the title bar open the other user's profile. This is a framework Fragment, not a
 * support-library one.
 */
package com.example.jiuguodian.im.chat;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.jiuguodian.R;
import com.example.jiuguodian.im.friendprofile.FriendProfileActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The chat of the "chatInfo" argument (a ChatInfo) in TUIKit's ChatLayout.
 */
public class ChatFragment extends Fragment {

    private ChatLayout mChatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        mChatLayout = view.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        // The arguments must hold a ChatInfo under "chatInfo". If they don't, a
        // NullPointerException follows, at the latest at chatInfo.getType() below.
        final ChatInfo chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        mChatLayout.setChatInfo(chatInfo);
        // A one-to-one chat's title opens the friend's profile (FriendProfileActivity reads "content").
        if (chatInfo.getType() == TIMConversationType.C2C) {
            mChatLayout.getTitleBar().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chatInfo is final so the listener can capture it, and the profile receives
                    // the same object the chat was opened with.
                    startActivity(new Intent(getActivity(), FriendProfileActivity.class).putExtra("content", chatInfo));
                }
            });
        }
        return view;
    }
}
