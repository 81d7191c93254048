// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout:
// a friend's profile (id, nickname, remark) with a "send message" and a "delete friend" button.
// initData takes a ContactItemBean or a ChatInfo (its id and chat name); the buttons report to the
// OnButtonClickListener. Nothing is stored or deleted here: the listener decides.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class FriendProfileLayout extends LinearLayout {

    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean info);

        void onDeleteFriendClick(String id);
    }

    private final TextView nameView;
    private final TextView idView;
    private final TextView remarkView;
    private ContactItemBean contact;
    private OnButtonClickListener listener;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        nameView = new TextView(context);
        nameView.setTextSize(20);
        idView = new TextView(context);
        remarkView = new TextView(context);
        addView(nameView);
        addView(idView);
        addView(remarkView);
        Button chat = new Button(context);
        chat.setText("发送消息");
        chat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && contact != null) {
                    listener.onStartConversationClick(contact);
                }
            }
        });
        Button delete = new Button(context);
        delete.setText("删除好友");
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && contact != null) {
                    listener.onDeleteFriendClick(contact.getId());
                }
            }
        });
        addView(chat);
        addView(delete);
    }

    /**
     * Shows only what data carries; the real layout also reads the friend's profile from the IM
     * service.
     */
    public void initData(Object data) {
        if (data instanceof ContactItemBean) {
            contact = (ContactItemBean) data;
        } else if (data instanceof ChatInfo) {
            ChatInfo info = (ChatInfo) data;
            contact = new ContactItemBean(info.getId());
            contact.setNickname(info.getChatName());
        } else {
            contact = null;
        }
        if (contact == null) {
            return;
        }
        String nickname = contact.getNickname();
        nameView.setText(nickname == null || nickname.isEmpty() ? contact.getId() : nickname);
        idView.setText("ID: " + contact.getId());
        remarkView.setText(contact.getRemark() == null ? "" : contact.getRemark());
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
