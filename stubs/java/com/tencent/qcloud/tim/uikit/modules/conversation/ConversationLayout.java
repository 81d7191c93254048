// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
// (the conversation list of an IM service that can't be had here). It lists the logged-in user's
// (TUIKit.getLoginUser()) conversations: those the IM service holds for that user (read off the main
// thread from the replacement server at http://im.shop.example/, e.g. a shop's message sent by the
// backend's sendmsg), then those the user sent messages to during this run (ChatLayout.getChats()),
// each with its last message; none is made up. A tap reports the row's ChatInfo to the
// OnItemClickListener. The list is read again on initDefault() and whenever the window becomes visible.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationLayout extends ScrollView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChatInfo info);
    }

    private static final String SERVICE = "http://im.shop.example/api/imConversations?userid=";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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

    /**
     * Here it only loads the list; the real initDefault also builds a title bar and takes
     * conversations from the IM SDK.
     */
    public void initDefault() {
        load();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Reloading on each show is this stub's only way to refresh; the real list is updated by
        // the IM SDK when messages arrive.
        if (visibility == VISIBLE) {
            load();
        }
    }

    /** Shows the chats of this run at once, then again with the IM service's conversations when they arrive. */
    private void load() {
        show(new JsonArray());
        final String user = TUIKit.getLoginUser();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonArray received = received(user);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        show(received);
                    }
                });
            }
        }).start();
    }

    /** The IM service's conversations of user: [{id, name, text}], empty when it can't be read. */
    private static JsonArray received(String user) {
        try (Reader in = new InputStreamReader(new URL(SERVICE + URLEncoder.encode(String.valueOf(user), "UTF-8")).openStream(), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("list");
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    private void show(JsonArray received) {
        list.removeAllViews();
        Map<String, ChatInfo> chats = new LinkedHashMap<>();
        Map<String, String> last = new HashMap<>();
        for (JsonElement e : received) {
            ChatInfo info = new ChatInfo();
            info.setId(e.getAsJsonObject().get("id").getAsString());
            info.setChatName(e.getAsJsonObject().get("name").getAsString());
            chats.put(info.getId(), info);
            last.put(info.getId(), e.getAsJsonObject().get("text").getAsString());
        }
        for (ChatInfo info : ChatLayout.getChats()) {
            List<String> messages = ChatLayout.getSentMessages(info.getId());
            if (!chats.containsKey(info.getId())) {
                chats.put(info.getId(), info);
            }
            last.put(info.getId(), messages.get(messages.size() - 1));
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int position = 0;
        for (final ChatInfo info : chats.values()) {
            final int at = position++;
            TextView row = new TextView(getContext());
            row.setPadding(pad, pad, pad, pad);
            row.setText(info.getChatName() + "\n" + last.get(info.getId()));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, at, info);
                    }
                }
            });
            list.addView(row);
        }
    }
}
