/*
 * Covers MainActivity's discovery tab against the in-process server. Its tab strip lists the
 * server's shop types, and each type has a video list filtered by Constant.LOCATION_CITY or by
 * search text. A video can follow its shop, open a comment sheet, and open a shop-details page
 * that measures distance and starts navigation. shopTab() builds the activity and keeps the
 * controller and activity in fields, so a test can later pause, resume or destroy the screen and
 * check what it started. Constant's city and position are static, so the After methods reset them;
 * otherwise one test's city would filter the next test's lists. Two tests read private fields of
 * DiscoveryVideoFragment by reflection to watch its preloading player and the tab position it last
 * heard of.
 */
package com.example.jiuguodian;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.amap.api.navi.AmapNaviPage;
import com.example.jiuguodian.adapter.CommentDiscoveryAdapter;
import com.example.jiuguodian.adapter.DiscoveryVideoAdapter;
import com.example.jiuguodian.bean.DiscoveryVideoCommentBean;
import com.example.jiuguodian.bean.DiscoveryVideoListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Tab 1 of the main screen: shop-visit videos per shop type, their follows and comments. */
public class DiscoveryTabTest extends ServerTestCase {
    /**
     * Both are set only by shopTab(); the tests use them for next() and for lifecycle calls.
     */
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    @After
    public void resetCity() {
        // Several tests set LOCATION_CITY before building the tab, and this static value would
        // otherwise filter the next test's lists.
        Constant.LOCATION_CITY = "";
    }

    @After
    public void resetPosition() {
        // The static position goes back to zero along with the city.
        Constant.LOCATION_LATITUDE = 0;
        Constant.LOCATION_LONGITUDE = 0;
    }

    private ShopFragment shopTab() throws Exception {
        // curr 1 opens the discovery tab, and the first fragment is expected to be the
        // ShopFragment.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("curr", 1)).setup();
        main = controller.get();
        waitUntil("the discovery tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        return (ShopFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The first type's list (美食) with its videos loaded. */
    private RecyclerView firstTypeVideos(ShopFragment shop) throws Exception {
        // The child fragments are the per-type lists. The first is 美食, matching the order of the
        // tab strip.
        waitUntil("the type lists", () -> shop.getChildFragmentManager().getFragments().size() > 0);
        Fragment type = shop.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = type.getView().findViewById(R.id.discovery_Recycler);
        waitUntil("the videos", () -> ((DiscoveryVideoAdapter) list.getAdapter()).getData().size() > 0);
        // Lets the rows bind after the data arrives, so getViewByPosition can find their views.
        settle();
        return list;
    }

    private static DiscoveryVideoAdapter adapter(RecyclerView list) {
        return (DiscoveryVideoAdapter) list.getAdapter();
    }

    /** The control of the first video's page, once it is laid out. */
    private static View firstVideos(RecyclerView list, int id) throws Exception {
        // getViewByPosition gives null until row 0 is laid out, so the view is asked for again
        // after the wait.
        waitUntil("the first page", () -> adapter(list).getViewByPosition(list, 0, id) != null);
        return adapter(list).getViewByPosition(list, 0, id);
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (DiscoveryVideoListBean.DataSetBean.ListBean video : adapter(list).getData()) {
            ids.add(video.getProbeShopId());
        }
        return ids;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Store.Member member(String token) {
        return server.store().member(server.store().tokens.get(token));
    }

    /** A private field of a type list (its players, the tab it last heard of). */
    private static Object field(Fragment type, String name) throws Exception {
        // Reflection on the declared fields. A renamed field throws NoSuchFieldException instead
        // of passing silently.
        java.lang.reflect.Field f = DiscoveryVideoFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(type);
    }

    @Test
    public void tabStripShowsTheServersTypes() throws Exception {
        ShopFragment shop = shopTab();
        ViewGroup strip = shop.getView().findViewById(R.id.tl_discovery);
        // The strip is built from the server's two types, in the server's order.
        waitUntil("the tabs", () -> strip.getChildCount() == 2);
        assertEquals("美食", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("景点", ((TextView) strip.getChildAt(1)).getText().toString());
    }

    @Test
    public void tabListsItsTypesVideosInTheChosenCity() throws Exception {
        // Set before the tab is built, so even the first load is filtered to 东京, where p1 is the
        // only 美食 shop.
        Constant.LOCATION_CITY = "东京";
        DiscoveryVideoAdapter videos = adapter(firstTypeVideos(shopTab()));
        assertEquals(1, videos.getData().size());
        assertEquals("p1", videos.getData().get(0).getProbeShopId());
    }

    @Test
    public void searchListsTheShopsWhoseNameHoldsTheText() throws Exception {
        ShopFragment shop = shopTab();
        DiscoveryVideoAdapter videos = adapter(firstTypeVideos(shop));
        // Without a city, the 美食 shops of both cities come back.
        assertEquals("both cities' 美食 shops", 2, videos.getData().size());
        ((EditText) shop.getView().findViewById(R.id.discovery_search_text)).setText("生蚝");
        shop.getView().findViewById(R.id.discovery_search).performClick();
        waitUntil("the search result", () -> videos.getData().size() == 1);
        assertEquals("中央车站生蚝吧", videos.getData().get(0).getProbeName());
    }

    @Test
    public void theNextPageOfASearchHoldsOnlyShopsThatMatch() throws Exception {
        List<Store.ProbeShop> more = new ArrayList<>();   // eleven more 美食 shops: the whole list has a second page
        for (int i = 0; i < 11; i++) {
            Store.ProbeShop x = new Store.ProbeShop();
            x.id = "discovery-test-" + i;
            x.type = "1";
            x.cityId = "d1";
            x.probeName = "拉面馆" + i;
            x.videoUrl = "p1.mp4";
            more.add(x);
        }
        // The store is locked while the list changes. The finally block removes the same objects
        // so the other tests see the original shops.
        synchronized (server.store()) {
            server.store().probeShops.addAll(more);
        }
        try {
            ShopFragment shop = shopTab();
            RecyclerView list = firstTypeVideos(shop);
            ((EditText) shop.getView().findViewById(R.id.discovery_search_text)).setText("生蚝");
            shop.getView().findViewById(R.id.discovery_search).performClick();
            // Of all the 美食 shops, only p3's name holds 生蚝.
            waitUntil("the search result", () -> ids(list).equals(asList("p3")));
            list.scrollToPosition(adapter(list).getItemCount() - 1);   // the end of the list asks for the next page
            settle();
            // Had the next-page request dropped the search text, the eleven 拉面馆 shops would have
            // been appended here.
            assertEquals(asList("p3"), ids(list));
        } finally {
            synchronized (server.store()) {
                server.store().probeShops.removeAll(more);
            }
        }
    }

    @Test
    public void closingTheTabReleasesBothPlayersAndItsEvents() throws Exception {
        ShopFragment shop = shopTab();
        firstTypeVideos(shop);
        Fragment type = shop.getChildFragmentManager().getFragments().get(0);
        // The list keeps a second player that loads the next video ahead of time. Its play URL
        // shows that the loading has started.
        TXVodPlayer second = (TXVodPlayer) field(type, "mNextVodPlayer");
        waitUntil("the second video loaded ahead", () -> second.getPlayUrl() != null);
        // The tab position the list holds before it is destroyed.
        Object tab = field(type, "videoPosition");
        controller.pause().stop().destroy();
        // Destroying the screen must clear the preloading player's URL as well as the main
        // player's.
        assertNull(second.getPlayUrl());
        MainSelectVideoBean mine = new MainSelectVideoBean();
        mine.setIsVideo(3);
        // A tab-change event posted after destroy must leave videoPosition unchanged, which shows
        // that the list has left the event bus.
        BusProvider.getBus().post(mine);
        assertEquals("a closed list hears no more tab changes", tab, field(type, "videoPosition"));
    }

    @Test
    public void followTheShopOfAVideo() throws Exception {
        String token = signIn("13900070001");
        Constant.LOCATION_CITY = "东京";
        RecyclerView list = firstTypeVideos(shopTab());
        View follow = firstVideos(list, R.id.discovery_attention);
        follow.performClick();
        // isCollect turns 1 on the video's own bean once the server confirms the follow.
        waitUntil("the follow", () -> adapter(list).getData().get(0).getIsCollect() == 1);
        assertEquals("关注成功", toast());
        assertTrue(server.store().follows("probe", member(token), "p1"));
        settle();
        // Once followed, the follow button hides on the redrawn page.
        assertEquals(View.GONE, firstVideos(list, R.id.discovery_attention).getVisibility());
    }

    @Test
    public void commentsOfAVideoAreReadPostedAndLiked() throws Exception {
        String token = signIn("13900070002");
        Constant.LOCATION_CITY = "东京";
        // The comment button opens a dialog sheet holding the comment list and an input.
        firstVideos(firstTypeVideos(shopTab()), R.id.discovery_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView comments = sheet.findViewById(R.id.comment_recycler);
        CommentDiscoveryAdapter rows = (CommentDiscoveryAdapter) comments.getAdapter();
        EditText text = sheet.findViewById(R.id.comment_text);

        sheet.findViewById(R.id.comment_submit).performClick();
        // An empty comment is refused with a toast.
        assertEquals("请输入你要发表的文字", toast());

        // The token in the text keeps this comment distinguishable from others on the shared
        // server.
        String mine = "刺身很新鲜 " + token;
        text.setText(mine);
        sheet.findViewById(R.id.comment_submit).performClick();
        // The new comment is at position 0, and the input is cleared after posting.
        waitUntil("the posted comment", () -> rows.getData().size() > 0 && mine.equals(rows.getData().get(0).getText()));
        assertEquals("", text.getText().toString());

        // The bean is kept so the waits can watch the adapter update that same object after each
        // like.
        DiscoveryVideoCommentBean.DataSetBean.ListBean row = rows.getData().get(0);
        waitUntil("the comment row", () -> rows.getViewByPosition(comments, 0, R.id.comment_like) != null);
        rows.getViewByPosition(comments, 0, R.id.comment_like).performClick();
        waitUntil("the like", () -> row.getIsLike() == 1);
        assertEquals(1, row.getLikes());
        assertTrue(server.store().comment(row.getId()).likedBy.contains(member(token).id));
        rows.getViewByPosition(comments, 0, R.id.comment_like).performClick();
        waitUntil("the unlike", () -> row.getIsLike() == 0);
        assertEquals(0, row.getLikes());
        // A second tap takes the like back, and the count returns to 0.
        assertEquals("取消点赞", toast());

        synchronized (server.store()) {
            // The comment is removed on the server only, so the app still shows it.
            server.store().comments.remove(server.store().comment(row.getId()));   // the comment is gone meanwhile
        }
        rows.getViewByPosition(comments, 0, R.id.comment_like).performClick();
        waitUntil("the server's refusal", () -> "评论不存在".equals(toast()));
        // The refused like leaves the row unliked.
        assertEquals(0, row.getIsLike());
    }

    @Test
    public void shopDetailsOpenFromAVideoOnceSignedIn() throws Exception {
        Constant.LOCATION_CITY = "东京";
        RecyclerView list = firstTypeVideos(shopTab());
        View logo = firstVideos(list, R.id.discovery_details);
        // Without a signed-in member, the logo opens the login screen instead of the details.
        logo.performClick();
        next(main, LoginActivity.class);
        signIn("13900070003");
        logo.performClick();
        // After signing in, the same view opens the details of the tapped video's shop.
        DiscoveryDetailsActivity details = next(main, DiscoveryDetailsActivity.class);
        assertEquals("p1", details.getIntent().getStringExtra("probeShopId"));
        controller.pause().stop().restart().start().resume();   // back from the details: each row once
        settle();
        assertEquals(asList("p1"), ids(list));
        Constant.LOCATION_CITY = "纽约";   // back after choosing another city: that city's rows only
        controller.pause().resume();
        waitUntil("the shops of 纽约", () -> ids(list).equals(asList("p3")));
    }

    @Test
    public void shopDetailsMeasureTheDistanceAndTheRouteFromThePhonesPosition() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);   // Tokyo station
        here.setLatitude(35.6812);
        here.setLongitude(139.7671);
        // Robolectric's location manager is given a last-known GPS fix for the details page to
        // read.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        signIn("13900070004");
        Constant.LOCATION_CITY = "东京";
        server.failNext("geocode");   // the geo service can't be reached: no place, no route
        firstVideos(firstTypeVideos(shopTab()), R.id.discovery_details).performClick();
        DiscoveryDetailsActivity details = next(main, DiscoveryDetailsActivity.class);
        waitUntil("the distance", () -> details.findViewById(R.id.discovery_mi) != null
                && ((TextView) details.findViewById(R.id.discovery_mi)).getText().length() > 0);
        assertEquals("距离1.78千米", ((TextView) details.findViewById(R.id.discovery_mi)).getText().toString());   // to p1 in 筑地
        settle();   // the geo service's answer
        details.findViewById(R.id.ll_address).performClick();
        assertEquals("暂未获取到店铺位置", toast());
        // Without a place for the shop, tapping the address starts no route.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Opened again, the page routes once the geo service has placed p1's address.
        Intent route = tapUntilStarted(launch(DiscoveryDetailsActivity.class, details.getIntent()).findViewById(R.id.ll_address));
        // The route starts at the phone's last-known fix.
        assertEquals(35.6812, route.getDoubleExtra(AmapNaviPage.EXTRA_START_LAT, 0), 1e-9);
        assertEquals(139.7671, route.getDoubleExtra(AmapNaviPage.EXTRA_START_LNG, 0), 1e-9);
        // The route ends at the latitude the geo service gave for p1's address.
        assertEquals(35.6655, route.getDoubleExtra(AmapNaviPage.EXTRA_END_LAT, 0), 1e-9);
    }
}
