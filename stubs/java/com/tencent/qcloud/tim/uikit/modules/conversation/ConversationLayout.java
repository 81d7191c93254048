// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
// (the conversation list of an IM service that can't be had here). It lists only the
// conversations the user sent messages to during this run (see ChatLayout.getChats()), with the
// last message; none is made up, so before any chat the list is empty. A tap reports the row's
// ChatInfo to the OnItemClickListener. The list is read again on initDefault() and whenever the
// window becomes visible.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class ConversationLayout extends ScrollView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChatInfo info);
    }

    private final LinearLayout list;
    private OnItemClickListener listener;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void initDefault() {
        load();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            load();
        }
    }

    private void load() {
        list.removeAllViews();
        List<ChatInfo> chats = ChatLayout.getChats();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < chats.size(); i++) {
            final int position = i;
            final ChatInfo info = chats.get(i);
            List<String> messages = ChatLayout.getSentMessages(info.getId());
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(info.getChatName() + "\n" + (messages.isEmpty() ? "" : messages.get(messages.size() - 1)));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, info);
                    }
                }
            });
            list.addView(row);
        }
    }
}
