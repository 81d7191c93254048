/*
 * Covers the live features against the test server: the room list reached from the find tab,
 * watching a room and its product dialog, paging that dialog, and the anchor and audience screens
 * that drive TRTCCloud. Playback is checked through the screen's private TXLivePlayer, which field
 * reads by reflection. TRTC behaviour is checked through TRTCCloud.getCalls, a growing list of
 * call descriptions. The calls helper turns the part recorded after a saved size into one string,
 * so each test asserts only what its own steps caused. Permissions are granted on the application
 * shadow before the broadcast screens open, and click settles the looper after every tap.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.jiuguodian.ui.LivePlayActivity;
import com.example.jiuguodian.ui.LivePushActivity;
import com.example.jiuguodian.ui.LivingActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.WatchLivingActivity;
import com.example.jiuguodian.ui.WatchLivingListActivity;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Store;

public class LiveStreamingTest extends ServerTestCase {

    /**
     * The same address is the stream URL of room 1001 in the server store and the liveUrl extra
     * the tests hand to WatchLivingActivity.
     */
    private static final String URL = "rtmp://api.shop.example/live/1001";

    @Test
    public void liveRoomListFromTheFindTabShowsTheOnlineRoomsAndATapOpensTheRoom() throws Exception {
        signIn("13900130050");
        // curr 2 opens MainActivity on the tab that holds the go_living view.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("curr", 2));
        main.findViewById(R.id.go_living).performClick();
        WatchLivingListActivity list = next(main, WatchLivingListActivity.class);
        RecyclerView rooms = list.findViewById(R.id.recycler_living);
        // Waits until the adapter holds exactly as many rows as the store has live rooms, so a
        // partly loaded list does not pass.
        waitUntil("the rooms", () -> rooms.getAdapter().getItemCount() == server.store().liveRooms.size());
        // A RecyclerView only binds view holders once it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition would return null.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        View row = rooms.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("银座美妆馆", ((TextView) row.findViewById(R.id.living_name)).getText().toString());
        row.performClick();
        Intent room = next(list, WatchLivingActivity.class).getIntent();
        assertEquals(URL, room.getStringExtra("liveUrl"));
        assertEquals("1001", room.getStringExtra("roomNo"));
    }

    @Test
    public void watchingARoomPlaysItsStreamAndItsProductsOpen() throws Exception {
        // Built through an ActivityController instead of launch, so the test can call destroy
        // later and check that the player stopped.
        ActivityController<WatchLivingActivity> watch = Robolectric.buildActivity(WatchLivingActivity.class,
                new Intent().putExtra("liveUrl", URL).putExtra("roomNo", "1001")).setup();
        // mLivePlayer is private; field reads it reflectively so the URL the screen handed to the
        // player can be checked.
        TXLivePlayer player = field(watch.get(), "mLivePlayer");
        assertEquals(URL, player.getPlayUrl());
        assertEquals(0, player.getPlayType());

        watch.get().findViewById(R.id.ll_shop_list).performClick();
        Dialog products = ShadowDialog.getLatestDialog();
        TextView count = products.findViewById(R.id.tv_tittle);
        // The count title is filled in after the server answers, so the test waits on its text
        // instead of reading it at once.
        waitUntil("the room's products", () -> "共1件商品".equals(count.getText().toString()));
        RecyclerView goods = products.findViewById(R.id.team_xlv);
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 1920);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Room 1001's only product is spu1, and the product screen gets it as the spuId extra.
        assertEquals("spu1", next(watch.get(), ShopDetailsActivity.class).getIntent().getStringExtra("spuId"));

        watch.destroy();
        // player is the object read before destroy, so this shows that tearing the screen down
        // stopped its playback.
        assertFalse(player.isPlaying());
    }

    @Test
    public void aRoomsProductListPagesToItsEndAndStartsOverWhenOpenedAgain() throws Exception {
        // A temporary room with 25 copies of spu1 makes the list span several pages; the last wait
        // shows that the first page holds 10 of them.
        Store.LiveRoom room = new Store.LiveRoom();
        room.roomNo = "1009";
        room.shopId = "shop1";
        room.onlineUrl = URL;
        for (int i = 0; i < 25; i++) {
            room.spuIds.add("spu1");
        }
        // The shared store is changed while holding its monitor, the same lock used for the
        // removal in finally.
        synchronized (server.store()) {
            server.store().liveRooms.add(room);
        }
        try {
            WatchLivingActivity watch = launch(WatchLivingActivity.class, new Intent().putExtra("liveUrl", URL).putExtra("roomNo", "1009"));
            watch.findViewById(R.id.ll_shop_list).performClick();
            Dialog products = ShadowDialog.getLatestDialog();
            TextView count = products.findViewById(R.id.tv_tittle);
            RecyclerView goods = products.findViewById(R.id.team_xlv);
            // Each end of the list shown asks for the next page, until one comes back empty.
            waitUntil("every page", () -> {
                goods.measure(0, 0);
                // A 100000-pixel tall layout keeps every loaded row on screen, so each pass shows
                // the end of the list and asks for another page until all 25 are in.
                goods.layout(0, 0, 1080, 100000);
                return "共25件商品".equals(count.getText().toString());
            });
            products.dismiss();
            // settle lets the dismissal run its course before the button is tapped again.
            settle();
            watch.findViewById(R.id.ll_shop_list).performClick();
            // Reopening must restart from the first page instead of keeping the 25 rows loaded
            // before.
            waitUntil("the first page again", () -> "共10件商品".equals(count.getText().toString()));
        } finally {
            // Removing the room in finally restores the store even when an assertion fails, so
            // later tests see the original room list.
            synchronized (server.store()) {
                server.store().liveRooms.remove(room);
            }
        }
    }

    @Test
    public void creatingARoomOpensTheBroadcastWithThatRoomIdAndItsButtonsReachTheCamera() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivingActivity living = launch(LivingActivity.class);
        living.findViewById(R.id.bt_enter_live).performClick();
        LivePushActivity push = next(living, LivePushActivity.class);
        // The screen chooses the room id; the test reads it from the intent and checks that the
        // title, TRTC's numeric roomId and its userId all match it.
        String roomId = push.getIntent().getStringExtra("room_id");
        assertEquals(roomId, ((TextView) push.findViewById(R.id.tv_room_number)).getText().toString());
        TRTCCloud trtc = TRTCCloud.sharedInstance(push);
        assertEquals(Integer.parseInt(roomId), trtc.getParams().roomId);
        assertEquals(roomId, trtc.getParams().userId);
        assertEquals(20, trtc.getParams().role);

        // Only calls made after this index count, which leaves out the ones from opening the
        // broadcast.
        int before = trtc.getCalls().size();
        // Mute audio is tapped twice; the expected list shows that the second tap starts again the
        // local audio the first tap stopped.
        for (int id : new int[]{R.id.live_btn_mute_audio, R.id.live_btn_mute_video, R.id.live_btn_switch_camera, R.id.live_btn_mute_audio}) {
            click(push, id);
        }
        assertEquals("[stopLocalAudio, stopLocalPreview, switchCamera, startLocalAudio]", calls(trtc, before));
        assertEquals(View.VISIBLE, push.findViewById(R.id.ll_big_preview_default).getVisibility());
    }

    @Test
    public void audienceJoinsARoomGoesOnMicAndMutesTheAnchor() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        // Saved before the screen is built, so the enterRoom made during setup is part of the
        // expected list.
        int before = trtc.getCalls().size();
        ActivityController<LivePlayActivity> screen = Robolectric.buildActivity(LivePlayActivity.class, new Intent()
                .putExtra("room_id", "130077").putExtra("user_id", "13900130077").putExtra("role_type", 21)).setup();
        LivePlayActivity play = screen.get();
        click(play, R.id.live_btn_mute_audio);
        click(play, R.id.live_iv_link_mic);
        assertEquals(View.VISIBLE, play.findViewById(R.id.live_btn_switch_camera).getVisibility());
        // On the mic, the mute buttons act on the user's own microphone and camera.
        click(play, R.id.live_btn_mute_audio);
        click(play, R.id.live_btn_mute_video);
        click(play, R.id.live_iv_link_mic);
        // Reading the list in order: setup enters with role 21, and the first mute audio tap mutes
        // anchor 130077 remotely. The link mic tap switches to role 20 and starts local audio and
        // preview with encoder settings. On the mic, the mute audio tap records startLocalAudio
        // and the mute video tap stopLocalPreview. The last link mic tap switches back to 21 and
        // stops both.
        assertEquals("[enterRoom roomId=130077 userId=13900130077 role=21 scene=1, muteRemoteAudio 130077 true,"
                + " switchRole 20, startLocalAudio, startLocalPreview front=true,"
                + " setVideoEncoderParam resolution=106 fps=15 bitrate=400 mode=1, startLocalAudio, stopLocalPreview,"
                + " switchRole 21, stopLocalAudio, stopLocalPreview]", calls(trtc, before));
        // Leaving the mic hides the camera switch again.
        assertEquals(View.GONE, play.findViewById(R.id.live_btn_switch_camera).getVisibility());
        // Closing the screen leaves the room.
        before = trtc.getCalls().size();
        // Only calls from the teardown are compared: local audio and preview stop before exitRoom.
        screen.pause().stop().destroy();
        assertEquals("[stopLocalAudio, stopLocalPreview, exitRoom]", calls(trtc, before));
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Clicks a ButterKnife-bound button and lets its click guard re-arm. */
    private static void click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        settle();
    }

    /**
     * Returns the calls from index from to the end in List.toString form, e.g. "[a, b]"; subList
     * throws if from exceeds the current size.
     */
    private static String calls(TRTCCloud trtc, int from) {
        List<String> all = trtc.getCalls();
        return all.subList(from, all.size()).toString();
    }

    /**
     * The unchecked cast only takes effect at the caller's assignment, so a wrong type surfaces
     * there as ClassCastException. getDeclaredField searches only the runtime class, not its
     * superclasses, and throws NoSuchFieldException for an absent name.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
