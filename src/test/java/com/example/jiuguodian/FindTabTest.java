/*
 * Drives the find tab and its publish, details, goods-picker and my-posts screens under
 * Robolectric against the test server from ServerTestCase, checking both the views and the
 * server's store. Server failures are armed with failNext just before the step they hit, and
 * waitReported waits for the toast carrying the HTTP 500, so almost every failure is followed by a
 * retry that must succeed. Gallery and result intents are answered by hand through the shadow
 * activity. The helpers reach into adapter data and private screen fields, and the publish helpers
 * wait for the screen's upload-key list to grow by the number of files picked.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.bean.FindVideoListBean;
import com.example.jiuguodian.fragment.FindFragment;
import com.example.jiuguodian.ui.FindDetailsActivity;
import com.example.jiuguodian.ui.FinishedShopListActivity;
import com.example.jiuguodian.ui.MyFindListActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.updateview.FindPublishTalkActivity;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** The find tab (tab 2): good-share videos, following a poster, post details, publishing, drafts, my posts. */
public class FindTabTest extends ServerTestCase {

    @Test
    public void findTabListsPublishedPostVideosPageByPageAndStopsThemOnPause() throws Exception {
        List<Store.GoodShare> older = new ArrayList<>();   // 20 older posts: the feed has three pages
        // Every post belongs to member m1, has the same video file and status "1", so the feed
        // lists all of them and they differ only in id and title.
        for (int i = 0; i < 20; i++) {
            Store.GoodShare g = new Store.GoodShare();
            g.id = "older" + i;
            g.memberId = "m1";
            g.title = "旧帖" + i;
            g.video = "g1.mp4";
            g.status = "1";
            older.add(g);
        }
        synchronized (server.store()) {
            // Inserted at the front while holding the store's monitor, so the insertion doesn't
            // interleave with other code synchronized on the store.
            server.store().goodShares.addAll(0, older);
        }
        // The finally block takes the older posts out again, so later tests see the store as
        // seeded.
        try {
            // The "curr" extra of 2 opens the main screen on the find tab; setup() takes the
            // activity through create, start and resume.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("curr", 2)).setup();
            MainActivity main = screen.get();
            RecyclerView videos = main.findViewById(R.id.videoRecycler);
            waitUntil("the post videos", () -> videos.getAdapter().getItemCount() > 0);
            List<FindVideoListBean.DataSetBean.ListBean> data = videoData(videos);
            // The feed builds each video URL from the server's media path and the post's file
            // name, so post g1 with file g1.mp4 must end in "/media/g1.mp4".
            assertTrue(data.stream().anyMatch(v -> "g1".equals(v.getGoodShareId()) && v.getVideoUrl().endsWith("/media/g1.mp4")));
            assertEquals(data.get(0).getTitle(), ((TextView) row(videos, 0).findViewById(R.id.find_title)).getText().toString());

            // The second page plays on the second player, which stops with the first when the screen pauses.
            Fragment feed = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindFragment).findFirst().get();
            // The second player is a private field of the feed fragment, read by reflection.
            TXVodPlayer second = field(feed, "mNextVodPlayer");
            // Scrolling to position 1 makes the second video current, and it is that one the
            // second player starts.
            videos.scrollToPosition(1);
            waitUntil("the second video playing", second::isPlaying);
            screen.pause();
            assertFalse(second.isPlaying());
            screen.resume();

            // A failed load-more is reported and ends load-more; a pull starts it again.
            long total = server.store().goodShares.stream().filter(g -> "1".equals(g.status) && !g.video.isEmpty()).count();
            failNext("getGoodShareResourcesList");
            // Scrolling deep into the list asks for the next page, which this time fails.
            videos.scrollToPosition(10);
            waitReported("the failed page reported");
            SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
            // setRefreshing(true) alone doesn't notify the listener, so the private listener is
            // fetched and called directly, as a pull would.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
            waitUntil("the first page again", () -> !swipe.isRefreshing());
            // After the refresh, a scroll with the main looper idled asks for a page again, then
            // the list returns to the top.
            videos.scrollToPosition(10);
            shadowOf(Looper.getMainLooper()).idle();
            videos.scrollToPosition(0);
            // data is the adapter's live list, so it grows in place as the page arrives.
            waitUntil("the second page", () -> data.size() >= 20);
            // A failed refresh stops the spinner and keeps the list, and load-more goes on after it:
            // every page comes, once each.
            int shown = data.size();
            // This failure hits the refresh call rather than load-more.
            failNext("getGoodShareResourcesList");
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
            waitUntil("the spinner stopped", () -> !swipe.isRefreshing());
            // The refresh failure must neither clear nor duplicate the rows already shown.
            assertEquals(shown, data.size());
            // Each poll scrolls to the end to ask for the next page; the condition holds once the
            // adapter counts no rows beyond the data.
            waitUntil("every page", () -> {
                videos.scrollToPosition(data.size());
                return videos.getAdapter().getItemCount() == data.size();
            });
            // Count and distinct-id count both equal total: no page was dropped and none was
            // appended twice.
            assertEquals(total, data.size());
            assertEquals(total, data.stream().map(FindVideoListBean.DataSetBean.ListBean::getGoodShareId).distinct().count());
        } finally {
            // Removes exactly the objects added above, again under the store's monitor.
            synchronized (server.store()) {
                server.store().goodShares.removeAll(older);
            }
        }
    }

    @Test
    public void followingAPosterFromTheVideoMarksThemFollowed() throws Exception {
        // The phone number picks a member; the store record is looked up next to check the follow
        // against its id.
        signIn("13900080001");
        Store.Member me = member("13900080001");
        MainActivity main = findTab();
        RecyclerView videos = main.findViewById(R.id.videoRecycler);
        waitUntil("the post videos", () -> videos.getAdapter().getItemCount() > 0);
        // The poster of the first video is the member the follow must be recorded for.
        String poster = videoData(videos).get(0).getMemberId();
        View follow = row(videos, 0).findViewById(R.id.find_attention);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // The first tap fails on the server; the follow button must stay visible so the tap can be
        // retried.
        failNext("saveFans");
        follow.performClick();
        waitReported("the failed follow reported");
        assertEquals(View.VISIBLE, follow.getVisibility());

        follow.performClick();
        waitUntil("the follow reply", () -> "关注成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The store must now record a "member" follow from this member to the poster.
        assertTrue(server.store().follows("member", me, poster));
        // The row's own data is updated to followed, and the rebound row hides the button.
        assertEquals(1, videoData(videos).get(0).getIsCollect());
        assertEquals(View.GONE, row(videos, 0).findViewById(R.id.find_attention).getVisibility());
    }

    @Test
    public void postDetailsShowTitleAndLinkedGoodsWhichOpenTheProduct() throws Exception {
        signIn("13900080007");
        MainActivity main = findTab();
        RecyclerView videos = main.findViewById(R.id.videoRecycler);
        waitUntil("the post videos", () -> videos.getAdapter().getItemCount() > 0);
        // Finds the position of post g1; if the feed lacks it, get throws once the index runs past
        // the list.
        int g1 = 0;
        while (!"g1".equals(videoData(videos).get(g1).getGoodShareId())) g1++;
        videos.scrollToPosition(g1);
        // Tapping the post's introduction opens its details screen.
        row(videos, g1).findViewById(R.id.find_introduce).performClick();

        FindDetailsActivity details = next(main, FindDetailsActivity.class);
        TextView name = details.findViewById(R.id.finder_name);
        waitUntil("the post", () -> "东京必买面霜".equals(name.getText().toString()));
        // The banner and goods list sit in the header two levels above the post's text view, so
        // this depends on that nesting.
        View header = (View) details.findViewById(R.id.talk_text).getParent().getParent();
        // Its two pictures fill the banner, each page counted.
        TextView counter = header.findViewById(R.id.banner_text);
        assertEquals(View.VISIBLE, counter.getVisibility());
        // Post g1 has two pictures, so the counter starts at "1/2".
        assertEquals("1/2", counter.getText().toString());
        ((ViewPager) header.findViewById(R.id.banner)).setCurrentItem(1);
        // Moving the pager to its second page updates the counter at once.
        assertEquals("2/2", counter.getText().toString());
        assertTrue(header.findViewById(R.id.banner_picture_text).isActivated());
        assertFalse(header.findViewById(R.id.banner_video_text).isActivated());
        RecyclerView goods = header.findViewById(R.id.list_recyclerView);
        // The linked goods load separately from the post, so their list is awaited.
        waitUntil("the linked goods", () -> goods.getAdapter().getItemCount() == 1);
        View goodsRow = row(goods, 0);
        assertEquals("雪肌保湿面霜 50g", ((TextView) goodsRow.findViewById(R.id.name_shop)).getText().toString());
        goodsRow.performClick();
        // Tapping a linked good starts the product screen with that good's spuId.
        assertEquals("spu1", shadowOf(details).getNextStartedActivity().getStringExtra("spuId"));
    }

    @Test
    public void publishingWithTwoPickedImagesUploadsBothAndListsThePostInMyPosts() throws Exception {
        signIn("13900080002");
        Store.Member me = member("13900080002");
        MainActivity main = findTab();
        // Camera and storage permissions are granted up front, so the publish screen starts
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.find_publish);
        // Tapping publish starts the publish screen asynchronously, so its intent is awaited
        // before next() takes it.
        waitUntil("the publish screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        FindPublishTalkActivity publish = next(main, FindPublishTalkActivity.class);
        settle();

        // A video is uploaded first; publishing refuses without one.
        pickVideo(publish);
        // A failed upload is reported and its picture leaves the grid; the last picture can go then.
        RecyclerView grid = publish.findViewById(R.id.upload_recycler);
        // uploadKey is the screen's live list of uploaded keys; it grows as each picture's upload
        // finishes.
        List<String> keys = field(publish, "uploadKey");
        // Of the two pictures, the first upload fails and the second succeeds, leaving one key.
        failNext("uploadCos");
        answerImages(publish, 2);
        waitReported("the failed upload reported");
        waitUntil("the other upload", () -> keys.size() == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two rows: the picture that uploaded and the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Deleting the remaining picture must also take its key out of uploadKey.
        row(grid, 0).findViewById(R.id.tv_del).performClick();
        assertEquals(0, keys.size());

        pickImages(publish, 2);
        fill(publish, "大阪买手店", "两张图的新帖子", "大阪");
        // A failed publish is reported and keeps the screen.
        failNext("saveGoodShare");
        click(publish, R.id.publish_talk);
        waitReported("the failed publish reported");
        assertFalse(publish.isFinishing());
        click(publish, R.id.publish_talk);
        waitUntil("the publish reply", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Status "1" marks the published post; both picked keys must be stored with it and the
        // second must have reached the server's uploads.
        Store.GoodShare post = post(me, "1");
        assertEquals(2, post.fileKeys.size());
        assertTrue(server.store().uploads.containsKey(post.fileKeys.get(1)));

        // Tab 4 of the main screen holds the entry to my posts.
        MainActivity my = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        failNext("getMyGoodShareList");
        click(my, R.id.ll_my_find);
        // The screen started by the failed attempt is taken off the queue so the retry's screen is
        // the next one.
        next(my, MyFindListActivity.class);
        waitReported("the failed list reported");
        // The loading dialog must close after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(my, R.id.ll_my_find);
        MyFindListActivity mine = next(my, MyFindListActivity.class);
        RecyclerView list = mine.findViewById(R.id.list_recyclerView);
        waitUntil("my posts", () -> data(list).size() == 1);
        assertEquals("两张图的新帖子", ((TextView) row(list, 0).findViewById(R.id.shop_name)).getText().toString());
    }

    @Test
    public void aSavedDraftComesBackIntoThePublishScreenAndPublishesAsThatPost() throws Exception {
        signIn("13900080003");
        Store.Member me = member("13900080003");
        FindPublishTalkActivity publish = launch(FindPublishTalkActivity.class);
        settle();
        pickVideo(publish);
        pickImages(publish, 2);
        fill(publish, "草稿标题", "草稿正文", "京都");
        click(publish, R.id.ll_save_draft);
        waitUntil("the draft reply", publish::isFinishing);
        assertEquals("已保存草稿", ShadowToast.getTextOfLatestToast());
        // Saving a draft stores the post with status "0"; its id must survive publishing.
        String draftId = post(me, "0").id;

        // A fresh publish screen loads this member's draft into its fields and grids.
        FindPublishTalkActivity again = launch(FindPublishTalkActivity.class);
        EditText title = again.findViewById(R.id.talk_title);
        waitUntil("the draft", () -> "草稿标题".equals(title.getText().toString()));
        assertEquals("草稿正文", ((EditText) again.findViewById(R.id.talk_text)).getText().toString());
        assertEquals("京都", ((EditText) again.findViewById(R.id.tv_addredd)).getText().toString());
        RecyclerView grid = again.findViewById(R.id.upload_recycler);
        // Three rows: the draft's two pictures and the add tile.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.upload_video_recycler)).getAdapter().getItemCount());

        // One more picture gives three pictures plus the add tile.
        pickImages(again, 1);   // one more picture joins the draft's two
        assertEquals(4, grid.getAdapter().getItemCount());
        click(again, R.id.publish_talk);
        waitUntil("the publish reply", again::isFinishing);
        Store.GoodShare post = post(me, "1");
        // Publishing the loaded draft updates that post to status "1" instead of creating a new
        // one.
        assertEquals(draftId, post.id);
        assertEquals(3, post.fileKeys.size());
        // The draft's two keys and the new one are all kept, none twice.
        assertEquals(3, post.fileKeys.stream().distinct().count());
    }

    @Test
    public void publishScreenRefusesAMissingVideoImageTitleBodyOrAddress() throws Exception {
        signIn("13900080004");
        Store.Member me = member("13900080004");
        FindPublishTalkActivity publish = launch(FindPublishTalkActivity.class);
        settle();
        // The checks run in a fixed order: video, images, title, body, address; each step below
        // fills one field and expects the next warning.
        assertRefused(publish, "请上传短视频");
        failNext("uploadVod");
        // The video upload fails on the server, so no video id is set and the video warning stays.
        answerVideo(publish);
        waitReported("the failed video upload reported");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertRefused(publish, "请上传短视频");
        // The failed video's row is deleted before a working video is picked.
        row(publish.findViewById(R.id.upload_video_recycler), 0).findViewById(R.id.tv_del).performClick();
        pickVideo(publish);
        assertRefused(publish, "请上传图片");
        pickImages(publish, 1);
        assertRefused(publish, "请填入标题");
        ((EditText) publish.findViewById(R.id.talk_title)).setText("标题");
        assertRefused(publish, "请填入正文");
        ((EditText) publish.findViewById(R.id.talk_text)).setText("正文");
        assertRefused(publish, "请填入地址");
        assertFalse(publish.isFinishing());
        // Neither a published post nor a draft was stored for this member.
        assertTrue(server.store().goodShares.stream().noneMatch(g -> g.memberId.equals(me.id)));
    }

    @Test
    public void nineImagesFillThePictureGridAndTheAddTileGoes() throws Exception {
        signIn("13900080006");
        FindPublishTalkActivity publish = launch(FindPublishTalkActivity.class);
        settle();
        RecyclerView grid = publish.findViewById(R.id.upload_recycler);
        // A second pick keeps the first pick's pictures (the picker is handed them); only the new ones upload.
        pickImages(publish, 4);
        pickImages(publish, 5);
        settle();
        List<String> keys = field(publish, "uploadKey");
        assertEquals(9, keys.size());
        assertEquals(9, keys.stream().distinct().count());
        assertEquals(9, grid.getAdapter().getItemCount());
        // With nine pictures the grid shows nine rows and the last row is a picture, its add
        // control hidden.
        assertEquals(View.GONE, row(grid, 8).findViewById(R.id.tv_add).getVisibility());
    }

    @Test
    public void pickingTwoPurchasedGoodsLinksBothToThePost() throws Exception {
        String token = signIn("13900080005");
        // Two paid orders make two purchased goods for the picker to list.
        buy(token, "sku11", "sku12");
        FindPublishTalkActivity publish = launch(FindPublishTalkActivity.class);
        settle();
        // The goods list fails to load once; the screen it opened is taken off the queue before
        // the retry.
        failNext("getOrderSku");
        click(publish, R.id.add_shopLink);
        next(publish, FinishedShopListActivity.class);
        waitReported("the failed list reported");
        click(publish, R.id.add_shopLink);
        // Peeked, not taken, so next() can still take the screen while the request is kept to
        // answer later.
        ShadowActivity.IntentForResult asked = shadowOf(publish).peekNextStartedActivityForResult();
        FinishedShopListActivity goods = next(publish, FinishedShopListActivity.class);
        RecyclerView list = goods.findViewById(R.id.list_recyclerView);
        waitUntil("the purchased goods", () -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.bt_check).performClick();
        row(list, 1).findViewById(R.id.bt_check).performClick();
        click(goods, R.id.tv_ok);

        // The goods screen answers with result code 3, which the publish screen expects.
        assertEquals(3, shadowOf(goods).getResultCode());
        // Robolectric doesn't carry the result between activities, so the goods screen's code and
        // intent are handed to the publish screen by hand.
        shadowOf(publish).receiveResult(asked.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        RecyclerView linked = publish.findViewById(R.id.shop_recycler);
        assertEquals(2, linked.getAdapter().getItemCount());
        // Row 1 is the second purchased good, linked after the first.
        assertEquals("雪肌保湿面霜 100g", ((TextView) row(linked, 1).findViewById(R.id.name_shop)).getText().toString());
    }

    // ---- helpers ----

    private static MainActivity findTab() {
        return launch(MainActivity.class, new Intent().putExtra("curr", 2));
    }

    @SuppressWarnings("unchecked")
    private static List<FindVideoListBean.DataSetBean.ListBean> videoData(RecyclerView videos) {
        // Unchecked cast: the feed adapter holds ListBean rows.
        return (List<FindVideoListBean.DataSetBean.ListBean>) data(videos);
    }

    private static List<?> data(RecyclerView list) {
        // Returns the adapter's own list, so a caller that keeps it, as the feed test does, sees
        // later pages appended.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The laid-out view of an adapter position. */
    private static View row(RecyclerView list, int position) throws Exception {
        // A row exists only after layout, so the lookup is retried until the holder for that
        // position is bound.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View addTile(RecyclerView grid) throws Exception {
        // The add tile is always the grid's last position.
        return row(grid, grid.getAdapter().getItemCount() - 1);
    }

    /** Picks {@code count} new image files and waits for their uploads. */
    private static void pickImages(FindPublishTalkActivity publish, int count) throws Exception {
        List<String> keys = field(publish, "uploadKey");
        // Counted before answering, so the wait below is for exactly count new keys.
        int before = keys.size();
        answerImages(publish, count);
        waitUntil("the image uploads", () -> keys.size() == before + count);
    }

    /** Taps the grid's add tile and answers as the gallery does: {@code count} new files only. */
    private static void answerImages(FindPublishTalkActivity publish, int count) throws Exception {
        addTile(publish.findViewById(R.id.upload_recycler)).performClick();
        // Taking the request also checks that the add tile opened a content picker.
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        List<Uri> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture is a new temp file, so every pick uploads different files.
            picked.add(Uri.fromFile(file(".png", new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0})));
        }
        // The first picture seeds the clip and the rest are added; count must be at least 1 or
        // get(0) throws.
        ClipData clip = ClipData.newRawUri("", picked.get(0));
        for (Uri uri : picked.subList(1, picked.size())) {
            clip.addItem(new ClipData.Item(uri));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // Answers the screen's own request as a successful pick with several items.
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    /** Picks one video file and waits for its upload. */
    private static void pickVideo(FindPublishTalkActivity publish) throws Exception {
        answerVideo(publish);
        // fileId is set only once the video upload succeeds; TextUtils.isEmpty treats null as
        // empty.
        waitUntil("the video upload", () -> !TextUtils.isEmpty(field(publish, "fileId")));
    }

    /** Taps the video grid's add tile and answers the gallery with one video file. */
    private static void answerVideo(FindPublishTalkActivity publish) throws Exception {
        addTile(publish.findViewById(R.id.upload_video_recycler)).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        // The video add tile must ask for video files only.
        assertEquals("video/*", asked.intent.getType());
        Uri uri = Uri.fromFile(file(".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}));
        // A single video comes back as the intent's data, not as clip data.
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The server fails the next request to the endpoint; no toast is counted yet. */
    private static void failNext(String endpoint) {
        // Clears earlier toasts so waitReported waits for this failure, not for one already shown.
        ShadowToast.reset();
        server.failNext(endpoint);
    }

    /** Waits for the screen to show the failure (the server's HTTP 500). */
    private static void waitReported(String what) throws Exception {
        // String.valueOf turns a missing toast into "null", so the wait keeps going until a toast
        // with "500" appears.
        waitUntil(what, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
    }

    private static void fill(Activity publish, String title, String body, String address) {
        ((EditText) publish.findViewById(R.id.talk_title)).setText(title);
        ((EditText) publish.findViewById(R.id.talk_text)).setText(body);
        ((EditText) publish.findViewById(R.id.tv_addredd)).setText(address);
    }

    /** A ButterKnife click; its listener takes a click again once the main looper has run. */
    private static void click(Activity screen, int id) {
        // Running the main looper first lets a repeated click, such as a retry, reach its
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static void assertRefused(Activity publish, String warning) throws Exception {
        // Publishing and saving a draft must both refuse with the same warning.
        click(publish, R.id.publish_talk);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
        click(publish, R.id.ll_save_draft);
        assertEquals(warning, ShadowToast.getTextOfLatestToast());
    }

    /** A paid order of each SKU, as the checkout and the payment service leave it. */
    private static void buy(String token, String... skuIds) throws Exception {
        // The order needs a delivery address, so one is saved and its id read back from the first
        // entry of the list.
        api("api/saveMemberAddress", "token", token, "name", "买家", "mobile", "13900080005", "province", "上海",
                "city", "上海", "area", "浦东", "detailAdd", "世纪大道1号");
        String addressId = api("api/getAddressList", "token", token).getAsJsonArray("addressList").get(0)
                .getAsJsonObject().get("id").getAsString();
        for (String skuId : skuIds) {
            // One order of quantity 1 per SKU.
            String orderId = api("api/createOrder", "token", token, "skuId", skuId, "qty", "1", "mark", "1", "deliveryType", "2",
                    "addressId", addressId, "idName", "买家", "idCard", "310101199001010011").get("orderId").getAsString();
            // The store marks the order paid by the settlement id that mobilePay returns, standing
            // in for the payment service's callback.
            server.store().pay(api("api/mobilePay", "token", token, "orderId", orderId).get("settlementId").getAsString());
        }
    }

    private static Store.Member member(String phone) {
        // get() throws if no member has that phone.
        return server.store().members.stream().filter(m -> phone.equals(m.phone)).findFirst().get();
    }

    private static Store.GoodShare post(Store.Member me, String status) {
        Store.GoodShare post = server.store().goodShares.stream()
                .filter(g -> g.memberId.equals(me.id) && status.equals(g.status)).findFirst().orElse(null);
        assertNotNull("a post with status " + status, post);
        return post;
    }

    private static File file(String ext, byte[] bytes) throws Exception {
        // A uniquely named temp file in the app's cache directory, so each call gives a new file.
        File f = File.createTempFile("find", ext, RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /** The publish screen keeps its upload keys and video id in fields no view shows. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object screen, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses; a wrong
        // type T fails with ClassCastException where the caller uses the value.
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(screen);
    }
}
