// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (the chat
// screen of an IM service that can't be had here). It shows the chat name, the messages the logged-in
// user (TUIKit.getLoginUser()) sent to this conversation during this run, an input box and a send
// button. Sending keeps the message in memory for this run only, per logged-in user
// (getSentMessages(id)); no conversation or message is made up.
// Use: setChatInfo(chatInfo) (initDefault() may be called before it; it does nothing more).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatLayout extends LinearLayout {
    /** Conversations that have messages this run, by logged-in user + "/" + id, in the order they were first used. */
    private static final Map<String, ChatInfo> CHATS = new LinkedHashMap<>();
    private static final Map<String, List<String>> MESSAGES = new LinkedHashMap<>();

    private final TextView titleView;
    private final LinearLayout messageList;
    private final EditText input;
    private final Button send;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        messageList.setPadding(pad, 0, pad, 0);
        scroll.addView(messageList);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (chatInfo == null || TextUtils.isEmpty(text.trim())) {
                    return;
                }
                // Kept only in memory for this run; the real ChatLayout sends the message through
                // the IM service.
                keep(chatInfo, text);
                input.setText("");
                showMessages();
            }
        });
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Empty here; the real initDefault builds the default title bar, message list and input area.
     */
    public void initDefault() {
    }

    /**
     * Shows only messages sent this run; the real ChatLayout loads the conversation's history from
     * the IM service.
     */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleView.setText(info == null ? "" : info.getChatName());
        showMessages();
    }

    /** The title row (the chat name). */
    public TextView getTitleBar() {
        return titleView;
    }

    public EditText getInputText() {
        return input;
    }

    public Button getSendButton() {
        return send;
    }

    /** Messages the logged-in user sent to conversation id during this run, oldest first. */
    public static synchronized List<String> getSentMessages(String id) {
        List<String> list = MESSAGES.get(TUIKit.getLoginUser() + "/" + id);
        return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
    }

    /** Conversations the logged-in user sent messages to during this run, in the order they were first used. */
    public static synchronized List<ChatInfo> getChats() {
        List<ChatInfo> chats = new ArrayList<>();
        for (Map.Entry<String, ChatInfo> e : CHATS.entrySet()) {
            if (e.getKey().startsWith(TUIKit.getLoginUser() + "/")) {
                chats.add(e.getValue());
            }
        }
        return chats;
    }

    private static synchronized void keep(ChatInfo info, String text) {
        String key = TUIKit.getLoginUser() + "/" + info.getId();
        CHATS.put(key, info);
        List<String> list = MESSAGES.get(key);
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(key, list);
        }
        list.add(text);
    }

    private void showMessages() {
        messageList.removeAllViews();
        if (chatInfo == null) {
            return;
        }
        for (String text : getSentMessages(chatInfo.getId())) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setGravity(android.view.Gravity.END);
            messageList.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
