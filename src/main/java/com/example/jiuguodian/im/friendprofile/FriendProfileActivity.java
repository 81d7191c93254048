/*
 * Shows a friend's profile in a FriendProfileLayout and handles its buttons: starting a one-to-one
 * chat opens ChatActivity with a ChatInfo, and deleting opens MainActivity. The friendProfile
 * field must already be bound before initData dereferences it.
 */
package com.example.jiuguodian.im.friendprofile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.MyApplication;
import com.example.jiuguodian.R;
import com.example.jiuguodian.im.chat.ChatActivity;
import com.example.jiuguodian.persenter.PFriendProfileA;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends XActivity<PFriendProfileA> {
    @BindView(R.id.friend_profile)
    FriendProfileLayout friendProfile;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "content" extra is handed to the layout as an untyped Serializable, so the sender
        // must supply whatever type the layout expects.
        friendProfile.initData(getIntent().getSerializableExtra("content"));
        friendProfile.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean bean) {
                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                info.setId(bean.getId());
                // The chat title falls back in order: remark, then nickname, then the id. For
                // example, an empty remark with nickname "Ann" gives "Ann".
                String chatName = bean.getId();
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    chatName = bean.getRemark();
                } else if (!TextUtils.isEmpty(bean.getNickname())) {
                    chatName = bean.getNickname();
                }
                info.setChatName(chatName);
                Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
                intent.putExtra("chatInfo", info);
                // The activity is started from the application context rather than an Activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }

            @Override
            public void onDeleteFriendClick(String id) {
                Intent intent=new Intent(MyApplication.getInstance(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public PFriendProfileA newP() {
        return new PFriendProfileA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_profile;
    }
}
