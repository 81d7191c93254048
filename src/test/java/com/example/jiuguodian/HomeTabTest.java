/*
 * Robolectric tests that drive MainActivity's home tab against a test server whose store they seed
 * and read back. openHome builds the activity, finds the 女 feed among MainFragment's child
 * fragments and waits until its first row is bound. spuIds, list and row read that feed's
 * RecyclerView, and field reaches private members by reflection: the video players, the comment
 * page counter and the pull-to-refresh listener. Tests that add products, countries or cities
 * change the shared store while holding its monitor, and remove them in finally so the next test
 * sees the seeded data. The static Constant location, search and category values are cleared after
 * each test, because screens set them and the feed filters by them.
 */
package com.example.jiuguodian;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.adapter.CityDetailsAdapter;
import com.example.jiuguodian.bean.CityDetailsBean;
import com.example.jiuguodian.bean.MainVideoBean;
import com.example.jiuguodian.fragment.MainFragment;
import com.example.jiuguodian.fragment.ShopFragment;
import com.example.jiuguodian.fragment.discovery.DiscoveryVideoFragment;
import com.example.jiuguodian.fragment.main.MainVideoFragment;
import com.example.jiuguodian.ui.AllNationActivity;
import com.example.jiuguodian.ui.CityDetailsActivity;
import com.example.jiuguodian.ui.GoodsRecommendActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.RecommendStoreActivity;
import com.example.jiuguodian.ui.SearchActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.StoreListActivity;
import com.example.jiuguodian.ui.WatchLivingActivity;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Home tab: the 女/男 product-video feed of MainFragment, its pages, location, categories, stores, search. */
public class HomeTabTest extends ServerTestCase {
    /**
     * Set only by openHome. Tests that never call it leave it null, so the pause/resume and
     * newIntent steps work only after openHome.
     */
    private ActivityController<MainActivity> main;

    /**
     * Constant's fields are static and outlive a test in the same JVM. Without this reset, a
     * country, search text or category chosen in one test would still filter the feed of the next.
     * Each value goes back to the empty string.
     */
    @After
    public void resetStatics() {
        Constant.LOCATION_NATION = "";
        Constant.SEARCH_TEXT = "";
        Constant.SHOP_CLASSIFY_THREE_ID = "";
        Constant.LOCATION_CITY = "";
        Constant.LOCATION_CITY_NATION = "";
    }

    /** MainActivity on tab 0 with the 女 feed loaded; returns that feed. */
    private MainVideoFragment openHome() throws Exception {
        // setup() runs the activity through create, start and resume, so its fragments exist
        // before the feed is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainVideoFragment feed = feed("0");
        // Both conditions are needed. Tests click inside row 0 right after this returns, and row
        // returns null until a view holder is bound, even when the data has already arrived.
        waitUntil("the 女 feed", () -> !spuIds(feed).isEmpty() && row(list(feed), 0) != null);
        return feed;
    }

    /**
     * Searches the top-level fragments for MainFragment, then its children for the one whose
     * "videoSex" argument equals sex, e.g. "0" for 女 and "1" for 男. If none matches, it throws an
     * AssertionError naming the sex.
     */
    private MainVideoFragment feed(String sex) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (sex.equals(c.getArguments().getString("videoSex"))) {
                        return (MainVideoFragment) c;
                    }
                }
            }
        }
        throw new AssertionError("no feed " + sex);
    }

    private static RecyclerView list(MainVideoFragment feed) {
        return feed.getView().findViewById(R.id.videoRecycler);
    }

    /**
     * Returns an empty list while the feed has no view, so waitUntil conditions can poll before
     * layout. Each adapter item is cast to ListBean to read its spu id, in adapter order.
     */
    private static List<String> spuIds(MainVideoFragment feed) {
        List<String> ids = new ArrayList<>();
        if (feed.getView() != null) {
            for (Object o : ((BaseQuickAdapter<?, ?>) list(feed).getAdapter()).getData()) {
                ids.add(((MainVideoBean.VideoResultBean.ListBean) o).getSpuId());
            }
        }
        return ids;
    }

    /**
     * Null when no holder is bound at that adapter position, for example before layout or after
     * the row scrolls away. Callers use this as a readiness check.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A private field the screen keeps (the feed's players, the pull-to-refresh listener). */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField looks only at the class given and not at its superclasses. That is why
        // the declaring class is passed apart from the owner, e.g. SwipeRefreshLayout for
        // mListener.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static TXVodPlayer player(MainVideoFragment feed) throws Exception {
        return (TXVodPlayer) field(MainVideoFragment.class, feed, "mCurrentVodPlayer");
    }

    private static void clickTab(ViewGroup tabs, int index) {
        // index is the child position inside the tab layout, so tab 0 is its first child view.
        tabs.getChildAt(index).performClick();
    }

    @Test
    public void feedListsTheSeededProductsOfTheChosenSex() throws Exception {
        MainVideoFragment women = openHome();
        // The seeded 女 feed holds spu1 then spu2, in that order.
        assertEquals(asList("spu1", "spu2"), spuIds(women));
        View page = row(list(women), 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.go_living).getVisibility());   // shop1 is live
        assertEquals(View.GONE, page.findViewById(R.id.bg_tuan).getVisibility());        // spu1 no group buy

        // Tab 1 of the top tab row moves the pager to the 男 feed. That feed loads its own data
        // asynchronously, hence the wait below.
        clickTab(main.get().findViewById(R.id.tl_text), 1);
        MainVideoFragment men = feed("1");
        waitUntil("the 男 feed", () -> !spuIds(men).isEmpty());
        assertEquals(asList("spu3"), spuIds(men));

        // The home page's view made again keeps two tabs and two pages.
        Fragment home = ((List<Fragment>) field(MainActivity.class, main.get(), "fragments")).get(0);
        // Detaching and then attaching the home fragment rebuilds its view. commitNow applies each
        // step at once, so the assertions see the rebuilt view, which must still have exactly two
        // tabs and two pages rather than duplicates.
        main.get().getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.get().getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(2, ((ViewGroup) home.getView().findViewById(R.id.tl_text)).getChildCount());
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.main_vp)).getAdapter().getCount());
    }

    @Test
    public void switchingBottomTabsPausesAndResumesTheFeedVideo() throws Exception {
        MainVideoFragment feed = openHome();
        // The player is read once, and the test then watches that same instance as it pauses and
        // resumes.
        TXVodPlayer player = player(feed);
        waitUntil("the first video playing", player::isPlaying);
        // The first row plays the first product's video.
        assertTrue(player.getPlayUrl().endsWith("spu1.mp4"));

        // Leaving the home tab must pause playback. settle lets posted work run before the check.
        clickTab(main.get().findViewById(R.id.main_tab), 1);
        settle();
        assertFalse(player.isPlaying());
        clickTab(main.get().findViewById(R.id.main_tab), 0);
        // Back on tab 0, the same player resumes.
        waitUntil("the video playing again", player::isPlaying);
    }

    @Test
    public void firstTapOnTheShopVisitTabPlaysItsFirstVideo() throws Exception {
        openHome();
        clickTab(main.get().findViewById(R.id.main_tab), 1);
        // Index 1 of MainActivity's fragments list is the shop fragment. Its child fragments
        // appear only after the type lists load, so the first child's private player is read only
        // after that wait.
        ShopFragment shop = (ShopFragment) ((List<?>) field(MainActivity.class, main.get(), "fragments")).get(1);
        waitUntil("the type lists", () -> shop.getChildFragmentManager().getFragments().size() > 0);
        TXVodPlayer player = (TXVodPlayer) field(DiscoveryVideoFragment.class, shop.getChildFragmentManager().getFragments().get(0), "mCurrentVodPlayer");
        waitUntil("the first shop video playing", player::isPlaying);
    }

    @Test
    public void tapOnTheVideoPausesAndResumesIt() throws Exception {
        MainVideoFragment feed = openHome();
        TXVodPlayer player = player(feed);
        waitUntil("the first video playing", player::isPlaying);
        View page = row(list(feed), 0);
        // Each tap toggles playback. The pause overlay is shown while paused and hidden while
        // playing, and both checks run right after the click, so the toggle is synchronous.
        page.findViewById(R.id.video_view).performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, page.findViewById(R.id.video_pause).getVisibility());
        page.findViewById(R.id.video_view).performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, page.findViewById(R.id.video_pause).getVisibility());
    }

    @Test
    public void feedActionsAskForLoginWithoutAToken() throws Exception {
        MainVideoFragment feed = openHome();
        // No signIn ran, so there is no token. The follow button sends the user to LoginActivity
        // instead of calling the server.
        row(list(feed), 0).findViewById(R.id.is_attention).performClick();
        next(main.get(), LoginActivity.class);
    }

    @Test
    public void followAShopFromTheFeed() throws Exception {
        Store.Spu same = new Store.Spu();   // a second product of the first product's shop, on the next page
        same.id = "spuSameShop";
        same.shopId = "shop1";
        same.spuName = "同店商品";
        // Reusing spu1's video URL gives the new page a playable video.
        same.videoUrl = server.store().spu("spu1").videoUrl;
        synchronized (server.store()) {
            // Index 1 places the new product right after spu1, which makes it the feed's second
            // page.
            server.store().spus.add(1, same);
        }
        try {
            // Signing in before openHome makes the feed load with this member's follow state.
            signIn("13900050001");
            MainVideoFragment feed = openHome();
            View follow = row(list(feed), 0).findViewById(R.id.is_attention);
            assertEquals(View.VISIBLE, follow.getVisibility());
            follow.performClick();
            waitUntil("the follow", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
            String member = memberOf("13900050001");
            // Follows are stored as "shop|" plus the member id plus "|" plus the shop id.
            assertTrue(server.store().follows.contains("shop|" + member + "|shop1"));
            waitUntil("the follow button hidden", () -> row(list(feed), 0).findViewById(R.id.is_attention).getVisibility() == View.GONE);
            // Row 1 belongs to the same shop, so its follow button must also be hidden. This shows
            // follow state is kept per shop, not per row.
            list(feed).scrollToPosition(1);
            waitUntil("the same shop followed on the next page", () -> row(list(feed), 1) != null
                    && row(list(feed), 1).findViewById(R.id.is_attention).getVisibility() == View.GONE);
        } finally {
            synchronized (server.store()) {
                server.store().spus.remove(same);
            }
        }
    }

    /**
     * Linear search of the store's members by phone number. It throws an AssertionError if no
     * member has that number.
     */
    private static String memberOf(String phone) {
        for (Store.Member m : server.store().members) {
            if (phone.equals(m.phone)) {
                return m.id;
            }
        }
        throw new AssertionError("no member " + phone);
    }

    /** Opens the comment sheet of the feed's first product (spu1). */
    private Dialog openComments(MainVideoFragment feed) throws Exception {
        // getLatestDialog returns the most recently shown dialog, and the click should have shown
        // the sheet. The isShowing assertion catches a stale dialog.
        row(list(feed), 0).findViewById(R.id.main_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /** The row of the list whose view textId shows text, or null. */
    private static View rowWith(RecyclerView list, int textId, String text) {
        // Only the children currently laid out are scanned, not the whole adapter. Callers scroll
        // a row into view before looking for it, and the first exact match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView likeOf(Dialog sheet, String text) {
        // Null until the comment row with that text is laid out, so callers also use it to wait
        // for loading.
        View row = rowWith(sheet.findViewById(R.id.comment_recycler), R.id.tv_comment, text);
        return row == null ? null : row.findViewById(R.id.comment_like);
    }

    @Test
    public void readTheCommentsOfAFeedProduct() throws Exception {
        String token = signIn("13900050002");
        // The comment is posted through the API before the feed opens, so the sheet's first load
        // already contains it.
        api("api/saveEntrySkuComment", "token", token, "spuId", "spu1", "text", "首页读评论");
        MainVideoFragment feed = openHome();
        Dialog sheet = openComments(feed);
        waitUntil("the comment", () -> likeOf(sheet, "首页读评论") != null);
    }

    @Test
    public void postACommentRefusesEmptyTextAndListsThePostedOne() throws Exception {
        signIn("13900050003");
        MainVideoFragment feed = openHome();
        Dialog sheet = openComments(feed);
        EditText box = sheet.findViewById(R.id.comment_text);
        // Snapshot of the server's comment count. An empty submit must show a toast and send
        // nothing, and settle gives any stray request time to land before the count is compared.
        int before = server.store().comments.size();
        sheet.findViewById(R.id.comment_submit).performClick();
        assertEquals("请输入你要发表的文字", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(before, server.store().comments.size());

        box.setText("首页发评论");
        // The next post fails on the server. The app reports a toast containing 500, keeps the
        // typed text and stores nothing. The retry then succeeds and clears the box.
        server.failNext("saveEntrySkuComment");   // a failed post is reported and keeps the text
        sheet.findViewById(R.id.comment_submit).performClick();
        waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        assertEquals("首页发评论", box.getText().toString());
        assertEquals(before, server.store().comments.size());
        sheet.findViewById(R.id.comment_submit).performClick();
        waitUntil("the posted comment", () -> likeOf(sheet, "首页发评论") != null);
        assertEquals("", box.getText().toString());
    }

    @Test
    public void likeAndUnlikeAFeedComment() throws Exception {
        String token = signIn("13900050004");
        api("api/saveEntrySkuComment", "token", token, "spuId", "spu1", "text", "首页点赞");
        MainVideoFragment feed = openHome();
        Dialog sheet = openComments(feed);
        waitUntil("the comment", () -> likeOf(sheet, "首页点赞") != null);
        TextView like = likeOf(sheet, "首页点赞");
        // A new comment starts at "0". The first click sets it to "1" with one likedBy entry, and
        // the second click takes it back to "0". The server's list is checked after each click.
        assertEquals("0", like.getText().toString());
        like.performClick();
        waitUntil("the like", () -> "1".equals(likeOf(sheet, "首页点赞").getText().toString()));
        assertEquals(1, commentNamed("首页点赞").likedBy.size());
        likeOf(sheet, "首页点赞").performClick();
        waitUntil("the unlike", () -> "0".equals(likeOf(sheet, "首页点赞").getText().toString()));
        assertEquals(0, commentNamed("首页点赞").likedBy.size());
    }

    @Test
    public void eachProductsCommentSheetStartsAtItsFirstPage() throws Exception {
        String token = signIn("13900050007");
        api("api/saveEntrySkuComment", "token", token, "spuId", "spu1", "text", "第一件的评论");
        api("api/saveEntrySkuComment", "token", token, "spuId", "spu2", "text", "第二件的评论");
        MainVideoFragment feed = openHome();
        Dialog sheet = openComments(feed);
        waitUntil("the first product's comments", () -> likeOf(sheet, "第一件的评论") != null);
        RecyclerView comments = sheet.findViewById(R.id.comment_recycler);
        // Scrolling to the last comment triggers loading the next page, which the private
        // commentPage counter shows by going above 1.
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);   // their end asks for the next page
        waitUntil("the next page", () -> (int) field(MainVideoFragment.class, feed, "commentPage") > 1);
        sheet.dismiss();
        list(feed).scrollToPosition(1);
        waitUntil("the second page", () -> row(list(feed), 1) != null);
        row(list(feed), 1).findViewById(R.id.main_comment).performClick();
        // The same dialog object is reused for the second product. Its list must start over at
        // page one with only spu2's comment, not append it to spu1's comments.
        waitUntil("the second product's comments only", () -> likeOf(sheet, "第二件的评论") != null && likeOf(sheet, "第一件的评论") == null);
    }

    private static Store.Comment commentNamed(String text) {
        // Returns the first stored comment whose text matches exactly. It throws if there is none.
        for (Store.Comment c : server.store().comments) {
            if (text.equals(c.text)) {
                return c;
            }
        }
        throw new AssertionError("no comment " + text);
    }

    @Test
    public void openAProductAndTheShopsLiveRoomFromTheFeed() throws Exception {
        signIn("13900050005");
        MainVideoFragment feed = openHome();
        View page = row(list(feed), 0);
        page.findViewById(R.id.goods_introduce).performClick();
        // The product button opens the detail page for this row's spu id.
        assertEquals("spu1", next(main.get(), ShopDetailsActivity.class).getIntent().getStringExtra("spuId"));
        page.findViewById(R.id.go_living).performClick();
        Intent live = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WatchLivingActivity.class.getName(), live.getComponent().getClassName());
        // The live button starts the watch screen with the shop's room number and stream URL as
        // extras.
        assertEquals("1001", live.getStringExtra("roomNo"));
        assertEquals("rtmp://api.shop.example/live/1001", live.getStringExtra("liveUrl"));
    }

    @Test
    public void openTheShopOfAFeedVideoAndPinItsProductInTheFeed() throws Exception {
        signIn("13900050006");
        MainVideoFragment feed = openHome();
        // Row 1 is spu2, whose shop is shop2.
        list(feed).scrollToPosition(1);
        waitUntil("the second page", () -> row(list(feed), 1) != null);
        row(list(feed), 1).findViewById(R.id.go_introduce).performClick();
        // Only peeked, so the request intent, with its request code, can be sent back through
        // receiveResult once the shop screen finishes.
        Intent asked = shadowOf(main.get()).peekNextStartedActivityForResult().intent;
        ShopIntroduceActivity shop = next(main.get(), ShopIntroduceActivity.class);
        assertEquals("shop2", asked.getStringExtra("shopId"));
        RecyclerView products = shop.findViewById(R.id.list_recyclerView);
        waitUntil("the shop's products", () -> products.getAdapter().getItemCount() == 3);   // header + 2
        products.scrollToPosition(2);
        waitUntil("the product row", () -> rowWith(products, R.id.shop_name, "真丝印花连衣裙") != null);
        rowWith(products, R.id.shop_name, "真丝印花连衣裙").performClick();
        // Tapping a product finishes the shop screen with a result.
        assertTrue(shop.isFinishing());
        // That result is handed back to MainActivity, which passes it to the feed. The feed must
        // then list the chosen spu2 first, followed by spu1.
        shadowOf(main.get()).receiveResult(asked, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        waitUntil("the pinned product first", () -> spuIds(feed).equals(asList("spu2", "spu1")));
    }

    @Test
    public void comingBackAfterLoadingTheNextPageListsEachProductOnce() throws Exception {
        Store.Spu first = server.store().spu("spu1");
        List<Store.Spu> added = new ArrayList<>();
        // Ten more products from spu1's shop give twelve in all, which is more than the feed's
        // first page. The first page holds ten and the next page brings the total to twelve.
        for (int i = 0; i < 10; i++) {
            Store.Spu spu = new Store.Spu();
            spu.id = "spuPage" + i;
            spu.shopId = first.shopId;
            spu.spuName = "翻页商品" + i;
            spu.videoUrl = first.videoUrl;
            added.add(spu);
        }
        synchronized (server.store()) {
            server.store().spus.addAll(added);
        }
        try {
            MainVideoFragment feed = openHome();
            settle();
            list(feed).scrollToPosition(10);   // the end of the first page asks for the next one
            waitUntil("the second page", () -> spuIds(feed).size() == 12);
            main.pause().resume();   // back from a product
            settle();
            // Resuming reloads from page one, giving ten distinct products rather than the twelve
            // already loaded plus a duplicate set.
            assertEquals(10, spuIds(feed).size());
            assertEquals(10, new java.util.HashSet<>(spuIds(feed)).size());

            list(feed).scrollToPosition(10);   // back from a shop with its product, after the next page
            waitUntil("the second page again", () -> spuIds(feed).size() == 12);
            // The result a shop screen would send is delivered straight to the feed. spuPage5 must
            // come first, and the id count must equal the distinct count, so the pinned product is
            // not also listed in its old place.
            feed.onActivityResult(1, 1, new Intent().putExtra("shopId", first.shopId).putExtra("spuId", "spuPage5"));
            settle();
            assertEquals("spuPage5", spuIds(feed).get(0));
            assertEquals(spuIds(feed).size(), new java.util.HashSet<>(spuIds(feed)).size());

            server.failNext("getMediaList");   // a failed next page is reported and ends load-more
            // Resetting first keeps an earlier toast from satisfying the wait. Scrolling to the
            // end requests the next page, and that request fails.
            ShadowToast.reset();
            list(feed).scrollToPosition(spuIds(feed).size());
            waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        } finally {
            synchronized (server.store()) {
                server.store().spus.removeAll(added);
            }
        }
    }

    @Test
    public void chooseCountryAndCitySetsTheLocationAndReturnsToMain() throws Exception {
        MainVideoFragment feed = openHome();
        main.get().findViewById(R.id.ll_location).performClick();
        // The location header opens the country list.
        AllNationActivity nations = next(main.get(), AllNationActivity.class);
        RecyclerView countries = nations.findViewById(R.id.nation_recycler);
        waitUntil("the countries", () -> rowWith(countries, R.id.country_name, "日本") != null);
        rowWith(countries, R.id.country_name, "日本").performClick();
        // The country is stored as soon as it is tapped, before any network reply. The city screen
        // then opens with that country's id.
        assertEquals("日本", Constant.LOCATION_NATION);
        CityDetailsActivity cities = next(nations, CityDetailsActivity.class);
        assertEquals("c1", cities.getIntent().getStringExtra("cityId"));
        RecyclerView list = cities.findViewById(R.id.recyclerView);
        waitUntil("the cities", () -> rowWith(list, R.id.tv_name, "东京") != null);
        rowWith(list, R.id.tv_name, "东京").performClick();
        // Tapping a city sets both the city and the country it belongs to, then starts
        // MainActivity.
        assertEquals("东京", Constant.LOCATION_CITY);
        assertEquals("日本", Constant.LOCATION_CITY_NATION);

        Intent back = shadowOf(cities).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivering the started intent to the existing activity leaves the bottom tab at index 1,
        // as asserted below.
        main.newIntent(back);
        assertEquals(1, ((com.flyco.tablayout.CommonTabLayout) main.get().findViewById(R.id.main_tab)).getCurrentTab());
        // After resume, the location label shows the country and the feed is filtered to spu1.
        main.pause().resume();   // the home feed now asks for the chosen country only
        assertEquals("日本", ((TextView) main.get().findViewById(R.id.tv_location_nation)).getText().toString());
        waitUntil("the feed of 日本", () -> spuIds(feed).equals(asList("spu1")));
    }

    @Test
    public void cityListGroupsByPinyinInitialWithLetterPositions() throws Exception {
        Store.Country country = new Store.Country();
        country.id = "cHome";
        country.countryName = "测试国";
        List<Store.City> added = new ArrayList<>();
        // The names cover Chinese names, a Latin name and one starting with a digit, so sorting by
        // initial and the "#" group are both exercised.
        for (String name : new String[]{"芝加哥", "1号城", "伯尔尼", "阿姆斯特丹", "Zurich", "巴塞罗那"}) {
            Store.City city = new Store.City();
            city.id = "dHome" + added.size();
            city.countryId = country.id;
            city.foreignDivisionName = name;
            added.add(city);
        }
        synchronized (server.store()) {
            server.store().countries.add(country);
            server.store().cities.addAll(added);
        }
        try {
            CityDetailsActivity cities = launch(CityDetailsActivity.class,
                    new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CityDetailsActivity.class).putExtra("cityId", "cHome"));
            RecyclerView list = cities.findViewById(R.id.recyclerView);
            CityDetailsAdapter adapter = (CityDetailsAdapter) list.getAdapter();
            waitUntil("the cities", () -> adapter.getData().size() == 6 && row(list, 2) != null);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                names.add(adapter.getData().get(i).getLetters() + adapter.getData().get(i).getForeignDivisionName());
            }
            // Cities are grouped by initial letter A to Z. Within a letter, reply order is kept,
            // e.g. 伯尔尼 before 巴塞罗那. Names without a letter initial go last under "#".
            assertEquals(asList("A阿姆斯特丹", "B伯尔尼", "B巴塞罗那", "Z芝加哥", "ZZurich", "#1号城"), names);
            // getLetterPosition returns the index of a letter's first city, e.g. 1 for B and 3 for
            // Z, and -1 when no city has that letter.
            assertEquals(1, adapter.getLetterPosition("B"));
            assertEquals(3, adapter.getLetterPosition("Z"));
            assertEquals(5, adapter.getLetterPosition("#"));
            assertEquals(-1, adapter.getLetterPosition("C"));
            // The letter header shows only on the first row of a group. Row 1 starts the B group
            // and row 2 continues it.
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_letter).getVisibility());
            assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_letter).getVisibility());

            // A longer list with a second numbered division sorts too, the numbered last in reply order.
            for (char letter : "ABBPNNUDAAUWNDTHUVYGKFYMX#".toCharArray()) {
                Store.City city = new Store.City();
                city.id = "dHome" + added.size();
                city.countryId = country.id;
                city.foreignDivisionName = letter == '#' ? "2号城" : letter + "城";
                added.add(city);
                synchronized (server.store()) {
                    server.store().cities.add(city);
                }
            }
            CityDetailsActivity longer = launch(CityDetailsActivity.class, cities.getIntent());
            List<CityDetailsBean.ForeignDivisionListBean> all = ((CityDetailsAdapter) ((RecyclerView) longer.findViewById(R.id.recyclerView)).getAdapter()).getData();
            waitUntil("the longer list", () -> all.size() == 32);
            // Both numbered cities sort to the end, 1号城 at index 30 and 2号城 at index 31, in the
            // order they were added.
            assertEquals("1号城", all.get(30).getForeignDivisionName());
            assertEquals("2号城", all.get(31).getForeignDivisionName());
        } finally {
            synchronized (server.store()) {
                server.store().countries.remove(country);
                server.store().cities.removeAll(added);
            }
        }
    }

    @Test
    public void chooseACategoryFiltersTheFeed() throws Exception {
        MainVideoFragment feed = openHome();
        main.get().findViewById(R.id.main_classify).performClick();
        GoodsRecommendActivity categories = next(main.get(), GoodsRecommendActivity.class);
        RecyclerView left = categories.findViewById(R.id.recommend_left_recycler);
        RecyclerView right = categories.findViewById(R.id.recommend_right_recycler);
        // The category screen opens with the first top-level category's children already shown.
        waitUntil("the first category's children", () -> rowWith(right, R.id.er_goods_type, "护肤") != null);
        rowWith(left, R.id.fenlei_text, "服饰").performClick();
        waitUntil("the children of 服饰", () -> rowWith(right, R.id.er_goods_type, "女装") != null);
        // Each second-level row holds its own nested grid of third-level categories.
        RecyclerView grid = rowWith(right, R.id.er_goods_type, "女装").findViewById(R.id.er_goods_recycler);
        waitUntil("the grid", () -> rowWith(grid, R.id.er_goods_type, "连衣裙") != null);
        rowWith(grid, R.id.er_goods_type, "连衣裙").performClick();
        // Tapping a third-level category stores its id and closes the screen. On resume, the feed
        // is filtered to the products in that category.
        assertEquals("k211", Constant.SHOP_CLASSIFY_THREE_ID);
        assertTrue(categories.isFinishing());

        main.pause().resume();
        waitUntil("the feed of 连衣裙", () -> spuIds(feed).equals(asList("spu2")));
    }

    @Test
    public void browseRecommendedStoresByType() throws Exception {
        GoodsRecommendActivity categories = launch(GoodsRecommendActivity.class);
        categories.findViewById(R.id.recommend_store).performClick();
        RecommendStoreActivity types = next(categories, RecommendStoreActivity.class);
        RecyclerView typeList = types.findViewById(R.id.list_recyclerView);
        waitUntil("the store types", () -> rowWith(typeList, R.id.store_type, "直营店铺") != null);
        rowWith(typeList, R.id.store_type, "直营店铺").performClick();
        StoreListActivity stores = next(types, StoreListActivity.class);
        // The chosen store type's id is passed under the "shopId" extra.
        assertEquals("t1", stores.getIntent().getStringExtra("shopId"));
        RecyclerView storeList = stores.findViewById(R.id.list_recyclerView);
        waitUntil("the stores of the type", () -> rowWith(storeList, R.id.store_name, "银座美妆馆") != null);
        // Only stores of the chosen type are listed, so a store of another type is absent.
        assertEquals(null, rowWith(storeList, R.id.store_name, "第五大道精品店"));
        rowWith(storeList, R.id.store_name, "银座美妆馆").performClick();
        assertEquals("shop1", next(stores, ShopIntroduceActivity.class).getIntent().getStringExtra("shopId"));
    }

    @Test
    public void searchFindsAProductByNameAndFiltersTheFeed() throws Exception {
        MainVideoFragment feed = openHome();
        main.get().findViewById(R.id.main_search).performClick();
        SearchActivity missed = next(main.get(), SearchActivity.class);
        ((EditText) missed.findViewById(R.id.et_search)).setText("没有这个商品");
        missed.findViewById(R.id.tv_search).performClick();
        // A search with no hits shows a toast, stays open and leaves SEARCH_TEXT unchanged.
        waitUntil("the miss", () -> "没有找到相关商品".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(missed.isFinishing());
        assertEquals("", Constant.SEARCH_TEXT);

        SearchActivity search = launch(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("连衣裙");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil("the search to close", search::isFinishing);
        // A search with hits stores the text and closes. On resume, the feed lists only the
        // matching product.
        assertEquals("连衣裙", Constant.SEARCH_TEXT);
        main.pause().resume();
        waitUntil("the feed of 连衣裙", () -> spuIds(feed).equals(asList("spu2")));

        // A pull-to-refresh drops the search: the feed lists all again.
        SwipeRefreshLayout swipe = feed.getView().findViewById(R.id.swipe_refresh);
        // The listener is taken from SwipeRefreshLayout's private field so the test can start a
        // refresh without simulating a swipe.
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, swipe, "mListener");
        // The spinner is turned on first so the test can see the failed refresh turn it off.
        swipe.setRefreshing(true);   // a failed refresh stops the spinner and is reported
        server.failNext("getMediaList");
        refresh.onRefresh();
        waitUntil("the failure", () -> !swipe.isRefreshing() && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        refresh.onRefresh();
        // The successful refresh clears the search text right away, before its reply arrives, and
        // the reloaded feed lists every product again.
        assertEquals("", Constant.SEARCH_TEXT);
        waitUntil("the whole feed", () -> spuIds(feed).equals(asList("spu1", "spu2")));
    }
}
