/*
 * Robolectric tests of the messaging features: contacting a shop from a product page, the chat and
 * conversation screens, friend profiles, starting new chats and video calls. Chats open from a
 * ChatInfo passed as the "chatInfo" extra. chatInfo builds one, chat launches ChatActivity with
 * it, and send types into the ChatLayout and taps its send button. find walks a view tree depth
 * first for the first TextView with exactly the given text, which is how rows and buttons are
 * located. The video-call tests compare only the calls the shared TRTCCloud instance recorded
 * after a count taken at the start, so calls from earlier tests are ignored.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jiuguodian.im.chat.ChatActivity;
import com.example.jiuguodian.im.chat.TRTCActivity;
import com.example.jiuguodian.im.contact.GroupListActivity;
import com.example.jiuguodian.im.friendprofile.FriendProfileActivity;
import com.example.jiuguodian.im.menu.StartC2CChatActivity;
import com.example.jiuguodian.im.menu.StartGroupChatActivity;
import com.example.jiuguodian.ui.ConversationActivity;
import com.example.jiuguodian.ui.IMMessageActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ImTest extends ServerTestCase {

    @Test
    public void contactTheMerchantSignsInToImAndOpensTheConversations() throws Exception {
        String token = signIn("13900130001");
        ShopDetailsActivity page = openProduct("spu1");
        // The customer-service button signs the member in to IM and then opens the conversation
        // list asynchronously, hence the wait for a started activity.
        page.findViewById(R.id.ll_shop_kefu).performClick();
        waitUntil("the conversations", () -> shadowOf(page).peekNextStartedActivity() != null);
        ConversationActivity list = next(page, ConversationActivity.class);
        // The IM user id is "member" followed by the member id the server's token map holds for
        // this token.
        String member = "member" + server.store().tokens.get(token);
        assertEquals(member, TUIKit.getLoginUser());
        String row = "银座美妆馆\n您好，欢迎光临银座美妆馆";   // the shop's name and the message sendmsg sent
        waitUntil("the shop's conversation", () -> find(list.findViewById(R.id.conversation_layout), row) != null);
        find(list.findViewById(R.id.conversation_layout), row).performClick();
        ChatInfo shop = (ChatInfo) next(list, ChatActivity.class).getIntent().getSerializableExtra("chatInfo");
        assertEquals("shop1", shop.getId());
        // Opening the shop's row starts a one-to-one chat whose id is the shop id.
        assertEquals(TIMConversationType.C2C, shop.getType());

        ShopDetailsActivity noIm = openProduct("spu2");   // its store has no IM account
        noIm.findViewById(R.id.ll_shop_kefu).performClick();
        // A toast replaces the conversation screen, and nothing is started.
        waitUntil("the refusal", () -> "很抱歉，商家不在线".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(noIm).getNextStartedActivity());

        signIn("13900130002");
        // Launching MainActivity with the new token signs that member in to IM, replacing the
        // first member.
        launch(MainActivity.class);   // signs the other member in to IM
        waitUntil("the other member's IM sign-in", () -> !member.equals(TUIKit.getLoginUser()));
        ConversationActivity other = launch(ConversationActivity.class);
        settle();
        // settle lets the list load before asserting. The first member's conversation with the
        // shop must not appear for the second member.
        assertNull(find(other.findViewById(R.id.conversation_layout), row));
    }

    @Test
    public void chatShowsItsConversationAndTheConversationListReopensIt() throws Exception {
        ChatActivity chat = chat(chatInfo("imlive-a", "小王", TIMConversationType.C2C));
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertNotNull(find(layout, "小王"));
        send(layout, "你好，在吗");
        // The sent text is shown in the chat at once.
        assertNotNull(find(layout, "你好，在吗"));

        ConversationActivity list = launch(ConversationActivity.class);
        // The conversation row shows the chat name and its last message on two lines, and opening
        // it reopens the same conversation id.
        find(list.findViewById(R.id.conversation_layout), "小王\n你好，在吗").performClick();
        ChatInfo opened = (ChatInfo) next(list, ChatActivity.class).getIntent().getSerializableExtra("chatInfo");
        assertEquals("imlive-a", opened.getId());
    }

    @Test
    public void friendProfileFromAChatOpensAChatWithThatFriend() throws Exception {
        ChatActivity chat = chat(chatInfo("imlive-b", "阿花", TIMConversationType.C2C));
        // Tapping the name of a one-to-one chat opens the friend's profile.
        find(chat.findViewById(R.id.chat_layout), "阿花").performClick();
        FriendProfileActivity profile = next(chat, FriendProfileActivity.class);
        find(profile.findViewById(R.id.friend_profile), "发送消息").performClick();
        // The profile's send-message button starts a one-to-one chat with that friend's id and
        // name.
        ChatInfo info = (ChatInfo) appStarted(ChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("imlive-b", info.getId());
        assertEquals("阿花", info.getChatName());
        assertEquals(TIMConversationType.C2C, info.getType());

        ChatActivity group = chat(chatInfo("imlive-g", "群", TIMConversationType.Group));
        find(group.findViewById(R.id.chat_layout), "群").performClick();
        // For a group chat, tapping the name starts nothing.
        assertNull(shadowOf(group).getNextStartedActivity());
    }

    @Test
    public void friendProfileNamesTheChatByRemarkElseNicknameElseIdAndDeleteGoesHome() throws Exception {
        ContactItemBean friend = new ContactItemBean("imlive-c");
        friend.setNickname("小李");
        // With only a nickname, the chat is named by the nickname.
        assertEquals("小李", chatNameFromProfile(friend));
        friend.setRemark("同事小李");
        // A remark takes precedence over the nickname.
        assertEquals("同事小李", chatNameFromProfile(friend));
        // With neither set, the chat name falls back to the id.
        assertEquals("imlive-d", chatNameFromProfile(new ContactItemBean("imlive-d")));

        FriendProfileActivity profile = launch(FriendProfileActivity.class, new Intent().putExtra("content", friend));
        find(profile.findViewById(R.id.friend_profile), "删除好友").performClick();
        // Deleting the friend returns to MainActivity.
        next(profile, MainActivity.class);
    }

    @Test
    public void startAOneToOneChatFromTheConversationsAndAGroupChatFromTheGroups() throws Exception {
        ConversationActivity list = launch(ConversationActivity.class);
        list.findViewById(R.id.start_c2c_chat).performClick();
        ChatInfo c2c = startChat(next(list, StartC2CChatActivity.class), "imlive-e");
        // The one-to-one start screen opens a C2C chat with the typed id.
        assertEquals(TIMConversationType.C2C, c2c.getType());

        GroupListActivity groups = launch(GroupListActivity.class);
        groups.findViewById(R.id.start_group_chat).performClick();
        ChatInfo group = startChat(next(groups, StartGroupChatActivity.class), "imlive-group");
        // The group start screen opens a Group chat with the typed id.
        assertEquals(TIMConversationType.Group, group.getType());
    }

    @Test
    public void imMessagePageSendsToItsConversation() throws Exception {
        IMMessageActivity page = launch(IMMessageActivity.class,
                new Intent().putExtra("chatInfo", chatInfo("imlive-f", "小张", TIMConversationType.C2C)));
        send(page.findViewById(R.id.chat_layout), "订单已发货");
        // getSentMessages lists the texts sent per conversation id, so only this page's one
        // message is expected.
        assertEquals("[订单已发货]", ChatLayout.getSentMessages("imlive-f").toString());
    }

    @Test
    public void videoCallEntersTheRoomWithTheCameraAndHangUpLeavesIt() throws Exception {
        // Both permissions are granted first, so the activity can enter the room without waiting
        // on a permission result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        int before = trtc.getCalls().size();
        ActivityController<TRTCActivity> call = Robolectric.buildActivity(TRTCActivity.class,
                new Intent().putExtra("room_id", "130099").putExtra("user_id", "imlive-caller")).setup();
        waitUntil("the room", trtc::isInRoom);
        // Only the calls made after the snapshot are compared.
        List<String> calls = trtc.getCalls().subList(before, trtc.getCalls().size());
        // Expected order: front camera preview, then local audio, then entering the room with the
        // room and user ids from the extras.
        assertEquals("[startLocalPreview front=true, startLocalAudio, enterRoom roomId=130099 userId=imlive-caller role=0 scene=0]", calls.toString());

        call.get().findViewById(R.id.hangup).performClick();
        assertTrue(call.get().isFinishing());
        // Leaving the room follows destroy, not the finish alone, so the wait comes after destroy.
        call.destroy();
        waitUntil("leaving the room", () -> !trtc.isInRoom());
    }

    @Test
    public void videoCallWithoutCameraPermissionEntersNoRoom() throws Exception {
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        int before = trtc.getCalls().size();
        TRTCActivity call = launch(TRTCActivity.class, new Intent().putExtra("room_id", "130098").putExtra("user_id", "imlive-x"));
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // One denied permission out of the two must be enough to stop the call.
        call.onRequestPermissionsResult(0x1000, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("用户没有允许需要的权限，加入通话失败", ShadowToast.getTextOfLatestToast());
        // A toast is shown, and no TRTCCloud call was recorded.
        assertEquals(before, trtc.getCalls().size());
    }

    private static ShopDetailsActivity openProduct(String spuId) throws Exception {
        ShopDetailsActivity page = launch(ShopDetailsActivity.class, new Intent().putExtra("spuId", spuId));
        TextView name = page.findViewById(R.id.details_name);
        // The product name has text once the product has loaded, so callers can tap its buttons
        // right away.
        waitUntil("the product", () -> name.length() > 0);
        return page;
    }

    private static ChatInfo chatInfo(String id, String name, TIMConversationType type) {
        ChatInfo info = new ChatInfo();
        info.setId(id);
        info.setChatName(name);
        info.setType(type);
        return info;
    }

    private static ChatActivity chat(ChatInfo info) throws Exception {
        ChatActivity chat = launch(ChatActivity.class, new Intent().putExtra("chatInfo", info));
        waitUntil("the chat", () -> chat.findViewById(R.id.chat_layout) != null);
        return chat;
    }

    private static void send(ChatLayout layout, String text) {
        layout.getInputText().setText(text);
        layout.getSendButton().performClick();
    }

    private static ChatInfo startChat(Activity start, String id) {
        ((EditText) start.findViewById(R.id.et_chat_id)).setText(id);
        start.findViewById(R.id.bt_start_chat).performClick();
        ChatInfo info = (ChatInfo) next(start, ChatActivity.class).getIntent().getSerializableExtra("chatInfo");
        assertEquals(id, info.getId());
        return info;
    }

    private static String chatNameFromProfile(ContactItemBean friend) {
        // Opens the profile, taps send-message, and returns the chat name the started ChatActivity
        // intent carries.
        FriendProfileActivity profile = launch(FriendProfileActivity.class, new Intent().putExtra("content", friend));
        find(profile.findViewById(R.id.friend_profile), "发送消息").performClick();
        return ((ChatInfo) appStarted(ChatActivity.class).getSerializableExtra("chatInfo")).getChatName();
    }

    /** What was started from the application context (as FriendProfileActivity does). */
    private static Intent appStarted(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first view under root showing exactly this text. */
    private static View find(View root, String text) {
        // Buttons are TextViews too, so this also matches buttons by their label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
