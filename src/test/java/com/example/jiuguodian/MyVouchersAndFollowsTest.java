/*
 * Drives the voucher, follow and system-message screens against the shop server and checks that
 * what they list matches the server's Store. Each test signs in its own member and seeds data,
 * either through api calls or by adding objects to the Store directly. It then opens the screen,
 * either from the My tab of MainActivity or by launching it, and reads RecyclerView rows once the
 * list has filled. Direct Store writes take the Store's monitor, because the server reads the same
 * Store while answering the app. Failure paths call failNext for a named call and then wait for a
 * toast containing 500.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.bean.MessageListBean;
import com.example.jiuguodian.ui.MyAttentionActivity;
import com.example.jiuguodian.ui.MyMessageActivity;
import com.example.jiuguodian.ui.MyVoucherActivity;
import com.example.jiuguodian.ui.SettingActivity;
import com.example.jiuguodian.ui.VoucherDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

public class MyVouchersAndFollowsTest extends ServerTestCase {

    /**
     * Resolves the session token through the Store's token table to a member id, then to the
     * member, reading the Store afresh on each call.
     */
    private static Store.Member member(String token) {
        return server.store().member(server.store().tokens.get(token));
    }

    /** Opens a My-tab entry and returns the screen it starts. */
    private static <A extends android.app.Activity> A openFromMyTab(int entry, Class<A> screen) {
        // MainActivity is started with curr set to 4 so that the entry view exists. The click must
        // come before next(), which returns the activity that click started, typed as the
        // requested screen.
        MainActivity my = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        my.findViewById(entry).performClick();
        return next(my, screen);
    }

    /** The list of tab {@code tab} of a screen whose pager holds list fragments. */
    private static RecyclerView tabList(android.app.Activity screen, int pager, int tab) {
        // Asks the pager's FragmentPagerAdapter for the fragment at the tab index and reads its
        // view at once. getView() must already be non-null here, so the fragment has to have been
        // created before this is called.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(pager)).getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.list_recyclerView);
    }

    /**
     * Reads the adapter's backing data rather than the laid-out children, so an empty check holds
     * for a tab that is not on screen.
     */
    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * The position must already be bound to a view holder, otherwise
     * findViewHolderForAdapterPosition gives null. That is why callers wait for children before
     * reading row text.
     */
    private static TextView rowText(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Buys one voucher q1 the way the voucher checkout does, and lets the billing side confirm it. */
    private static void buyVoucher(String token) throws Exception {
        // The coupon list travels as Base64 of UTF-8 JSON, naming coupon q1 with quantity 1.
        String list = java.util.Base64.getEncoder().encodeToString("{\"list\":[{\"id\":\"q1\",\"qty\":1}]}".getBytes("UTF-8"));
        // createCouponOrder returns an order id, and couponPay with mode 2 turns it into a
        // settlement id. Store.pay confirms that settlement, and the test stops here if it returns
        // false.
        String order = api("api/createCouponOrder", "token", token, "couponList", list).get("ocCouponId").getAsString();
        String settlement = api("api/couponPay", "token", token, "ocCouponId", order, "mode", "2").get("settlementId").getAsString();
        assertTrue(server.store().pay(settlement));
    }

    @Test
    public void aBoughtVoucherListsUnderUnusedAndItsDetailsShowItsQrCodeAndBarcode() throws Exception {
        String token = signIn("13900120010");
        buyVoucher(token);
        Store.MemberCoupon bought = null;
        // The member is new, so scanning memberCoupons for its id finds the one coupon the
        // purchase created. The row and detail texts below are built from its code and useTime.
        for (Store.MemberCoupon c : server.store().memberCoupons) if (c.memberId.equals(member(token).id)) bought = c;

        MyVoucherActivity vouchers = openFromMyTab(R.id.ll_my_voucher, MyVoucherActivity.class);
        RecyclerView unused = tabList(vouchers, R.id.voucher_vp, 0);
        // Rows arrive after the server answers, so the texts are read only once exactly one row is
        // bound.
        waitUntil("the unused voucher", () -> unused.getChildCount() == 1);
        assertEquals("劵号：" + bought.couponCode, rowText(unused, 0, R.id.voucher_no).getText().toString());
        assertEquals("有效期：" + bought.useTime, rowText(unused, 0, R.id.voucher_time).getText().toString());
        // settle lets the used and expired tabs finish loading, so their empty data means nothing
        // was returned rather than nothing loaded yet.
        settle();
        assertTrue(data(tabList(vouchers, R.id.voucher_vp, 1)).isEmpty());
        assertTrue(data(tabList(vouchers, R.id.voucher_vp, 2)).isEmpty());

        unused.getChildAt(0).performClick();
        VoucherDetailsActivity details = next(vouchers, VoucherDetailsActivity.class);
        ImageView qr = details.findViewById(R.id.ew_bg);
        // The QR image is drawn after the details arrive. The barcode beside it is then checked
        // without waiting, so it must already be set by the time the QR image is.
        waitUntil("the QR code", () -> qr.getDrawable() != null);
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
        assertTrue(((BitmapDrawable) ((ImageView) details.findViewById(R.id.tiao_bg)).getDrawable()).getBitmap().getWidth() > 0);
        assertEquals("券号：" + bought.couponCode, ((TextView) details.findViewById(R.id.voucher_id)).getText().toString());
        assertEquals("50.00元", ((TextView) details.findViewById(R.id.count)).getText().toString());
        assertEquals("可用 | " + bought.useTime + "到期", ((TextView) details.findViewById(R.id.time)).getText().toString());
        // Details the server fails to give are reported.
        server.failNext("getMbCoupon");
        // Toasts are cleared so the 500 check cannot match an earlier toast. String.valueOf turns
        // a missing toast into "null" instead of failing on null. Relaunching with the same intent
        // repeats the details request, which failNext makes fail.
        ShadowToast.reset();
        launch(VoucherDetailsActivity.class, details.getIntent());
        waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
    }

    @Test
    public void usedAndExpiredVouchersListUnderTheirOwnTabs() throws Exception {
        String token = signIn("13900120011");
        // One coupon has status 1 and a far-future useTime; the other has status 0 and a past
        // useTime. ids[0] is expected under tab 1 and ids[1] under tab 2, while tab 0 stays empty.
        // The status 0 coupon therefore sorts by its past useTime, not as unused.
        String[] ids = {voucher(token, 1, "2099-01-01"), voucher(token, 0, "2020-01-01")};
        MyVoucherActivity vouchers = launch(MyVoucherActivity.class);
        for (int tab = 1; tab <= 2; tab++) {
            RecyclerView list = tabList(vouchers, R.id.voucher_vp, tab);
            waitUntil("tab " + tab, () -> list.getChildCount() == 1);
            // For these seeded coupons the row shows NO. followed by the coupon's id.
            assertEquals("劵号：NO." + ids[tab - 1], rowText(list, 0, R.id.voucher_no).getText().toString());
        }
        assertTrue(data(tabList(vouchers, R.id.voucher_vp, 0)).isEmpty());
        // A voucher list the server fails to give is reported.
        server.failNext("getMyCoupon");
        ShadowToast.reset();
        launch(MyVoucherActivity.class);
        waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
    }

    /**
     * Adds a coupon straight to the Store and returns its id. The id is built from the status
     * alone, so two calls with the same status in one run give two coupons with the same id.
     * couponCode is the same fixed value for every coupon this makes.
     */
    private static String voucher(String token, int status, String useTime) {
        Store.MemberCoupon c = new Store.MemberCoupon();
        c.id = "wallet-voucher-" + status;
        c.memberId = member(token).id;
        c.couponId = "q1";
        c.couponCode = "123456789012";
        c.useTime = useTime;
        c.status = status;
        // The server reads memberCoupons while answering the app, so the add is done under the
        // Store's monitor.
        synchronized (server.store()) {
            server.store().memberCoupons.add(c);
        }
        return c.id;
    }

    @Test
    public void aFollowedStoreListsUnderFollowsAndUnfollowRemovesIt() throws Exception {
        String token = signIn("13900120012");
        // The shop's fan count is taken before following, so the last assertion can check that
        // following and then unfollowing leaves it where it was.
        int fans = server.store().shop("shop1").fans;
        // isCollect "0" is the value these save calls take to add a follow.
        api("api/saveShopCollect", "token", token, "shopId", "shop1", "isCollect", "0");
        MyAttentionActivity follows = openFromMyTab(R.id.ll_my_attention, MyAttentionActivity.class);
        RecyclerView stores = tabList(follows, R.id.attention_vp, 0);
        waitUntil("the followed store", () -> stores.getChildCount() == 1);
        assertEquals(server.store().shop("shop1").storeName, rowText(stores, 0, R.id.tv_name).getText().toString());

        rowText(stores, 0, R.id.cancel_attention).performClick();
        // Both the toast and an empty adapter are needed: the toast alone could show before the
        // list is reloaded.
        waitUntil("the unfollow", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()) && data(stores).isEmpty());
        // Store.follows takes a kind, the member and a target id. "shop" is the kind for store
        // follows.
        assertFalse(server.store().follows("shop", member(token), "shop1"));
        assertEquals(fans, server.store().shop("shop1").fans);
    }

    @Test
    public void followedDiscoveredShopsAndPeopleListUnderTheirTabsAndUnfollowThroughTheirOwnCalls() throws Exception {
        String token = signIn("13900120013");
        // Discovered shops and people are followed through their own endpoints, probeShopId and
        // memberId, each with isCollect "0".
        api("api/saveProbeShopCollect", "token", token, "probeShopId", "p1", "isCollect", "0");
        api("api/saveFans", "token", token, "memberId", "m1", "isCollect", "0");
        MyAttentionActivity follows = launch(MyAttentionActivity.class);
        // Each entry holds the Store.follows kind, the target id and the name its row shows. Entry
        // 0 is for tab 1 and entry 1 for tab 2.
        String[][] expected = {{"probe", "p1", server.store().probeShop("p1").probeName}, {"member", "m1", server.store().member("m1").nickName}};
        for (int tab = 1; tab <= 2; tab++) {
            String[] e = expected[tab - 1];
            RecyclerView list = tabList(follows, R.id.attention_vp, tab);
            waitUntil(e[0], () -> list.getChildCount() == 1);
            assertEquals(e[2], rowText(list, 0, R.id.tv_name).getText().toString());
            rowText(list, 0, R.id.cancel_attention).performClick();
            // Each unfollow goes through that tab's own row button, and the check waits until the
            // adapter data is empty before asking the Store.
            waitUntil(e[0] + " unfollowed", () -> data(list).isEmpty());
            assertFalse(server.store().follows(e[0], member(token), e[1]));
        }
    }

    @Test
    public void systemMessagesListFromSettingsWithOnlyMineAndBroadcasts() throws Exception {
        String token = signIn("13900120014");
        // One message addressed to this member and one to m1. Only the first may appear.
        message(member(token).id, "我的通知");
        message("m1", "别人的通知");
        MainActivity my = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        my.findViewById(R.id.bt_setting).performClick();
        SettingActivity settings = next(my, SettingActivity.class);
        settings.findViewById(R.id.set_message).performClick();
        MyMessageActivity messages = next(settings, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.list_recyclerView);
        // Titles are collected from the whole adapter data, not only the bound rows, so the
        // absence check at the end covers every message listed.
        waitUntil("the messages", () -> !data(list).isEmpty());
        List<String> titles = new ArrayList<>();
        for (Object m : data(list)) titles.add(((MessageListBean.MsgsBean) m).getPushTitle());
        // The member's own seeded message is expected first in the list.
        assertEquals("我的通知", rowText(list, 0, R.id.meg_title).getText().toString());
        assertEquals("我的通知的内容", rowText(list, 0, R.id.meg_text).getText().toString());
        // The list must also hold a message titled 欢迎 that the test did not seed for this member.
        // Broadcasts are listed alongside the member's own messages.
        assertTrue(titles.contains("欢迎"));
        assertFalse(titles.contains("别人的通知"));
    }

    /**
     * The body is the title plus a fixed suffix, which is why the row text check expects that
     * suffix after the title.
     */
    private static void message(String memberId, String title) {
        Store.Message m = new Store.Message();
        m.memberId = memberId;
        m.pushTitle = title;
        m.pushMsg = title + "的内容";
        m.createTime = "2024-06-01 09:00:00";
        synchronized (server.store()) {
            server.store().messages.add(m);
        }
    }
}
