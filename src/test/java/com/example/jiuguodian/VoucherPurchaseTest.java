/*
 * Tests the details page of a discovered shop and the voucher purchase that starts from it. The
 * flow goes from the list of vouchers on sale, through the totals and the order, to payment in
 * PayActivity. The vouchers sit in a nested RecyclerView in the header row (position 0) of the
 * shop grid, so they are reached through the layout manager once it has laid them out. tap() idles
 * after each click, because ButterKnife takes no second click until the message it posted has run.
 * PayTask.answerPaidForTests decides the payment outcome; answerUnpaid sets it back after every
 * test, so each test starts unpaid. Prices worked out from the assertions: q1 (row 0) costs 39.9,
 * and q2 (row 1) costs 85.0.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.jiuguodian.adapter.BuyVoucherListAdapter;
import com.example.jiuguodian.adapter.DiscoveryDetailsCommentAdapter;
import com.example.jiuguodian.adapter.UsedVoucherShopAdapter;
import com.example.jiuguodian.ui.BuyVoucherActivity;
import com.example.jiuguodian.ui.DiscoveryDetailsActivity;
import com.example.jiuguodian.ui.LoginActivity;
import com.example.jiuguodian.ui.MyVoucherActivity;
import com.example.jiuguodian.ui.PayActivity;
import com.example.jiuguodian.ui.PayVoucherActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** A discovered shop's details and the vouchers bought there. */
public class VoucherPurchaseTest extends ServerTestCase {

    @After
    public void answerUnpaid() {
        // @After also runs when a test fails, so a paid answer never carries over to the next
        // test.
        PayTask.answerPaidForTests(false);
    }

    private static DiscoveryDetailsActivity details(String probeShopId) throws Exception {
        DiscoveryDetailsActivity a = launch(DiscoveryDetailsActivity.class, new Intent().putExtra("probeShopId", probeShopId));
        // The name view can be null until the header is built, so it is checked before its text is
        // read.
        waitUntil("the shop", () -> a.findViewById(R.id.discovery_name) != null && text(a, R.id.discovery_name).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks up the token's member id, then the member record.
     */
    private static Store.Member member(String token) {
        return server.store().member(server.store().tokens.get(token));
    }

    private static BuyVoucherActivity buyVouchers() {
        // d1 is the city that p1's voucher button opens.
        return launch(BuyVoucherActivity.class, new Intent().putExtra("nation", "d1"));
    }

    /** The vouchers on sale: the list in the header of the shop grid, once loaded and laid out. */
    private static RecyclerView vouchers(BuyVoucherActivity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.list_recyclerView);
        // Position 0 of the grid is the header row that holds the voucher list.
        waitUntil("the header", () -> grid.getLayoutManager().findViewByPosition(0) != null);
        RecyclerView list = grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.list_recyclerView);
        // Waiting for position 1 makes sure at least two voucher rows are laid out, since the
        // tests tap rows 0 and 1.
        waitUntil("the vouchers", () -> list.getLayoutManager().findViewByPosition(1) != null);
        return list;
    }

    private static void click(RecyclerView list, int row, int id) {
        // getViewByPosition finds the view with this id inside the row bound at that position.
        tap(((BuyVoucherListAdapter) list.getAdapter()).getViewByPosition(list, row, id));
    }

    /** A click, then what it posted: ButterKnife takes no second click before that. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discoveredShopShowsItsDetailsAndVoucherButton() throws Exception {
        DiscoveryDetailsActivity sushi = details("p1");
        assertEquals("筑地寿司大", text(sushi, R.id.discovery_name));
        assertEquals("05:00--14:00", text(sushi, R.id.discovery_time));
        assertEquals("粉丝数:" + server.store().probeShop("p1").fans, text(sushi, R.id.discovery_fee));
        assertEquals("+ 关注", text(sushi, R.id.discovery_guan));
        assertEquals(View.VISIBLE, sushi.findViewById(R.id.discovery_voucher).getVisibility());
        // p2 has no vouchers, so its voucher button is hidden.
        assertEquals("a shop without vouchers", View.GONE, details("p2").findViewById(R.id.discovery_voucher).getVisibility());
    }

    @Test
    public void commentPostedOnAShopIsListed() throws Exception {
        String token = signIn("13900070010");
        // Twelve comments are posted straight to the server, two more than a page of 10.
        for (int i = 0; i < 12; i++) {
            api("api/saveProbeShopComment", "token", token, "probeShopId", "p3", "text", "第" + i + "条");
        }
        DiscoveryDetailsActivity shop = details("p3");
        RecyclerView list = shop.findViewById(R.id.list_recyclerView);
        DiscoveryDetailsCommentAdapter rows = (DiscoveryDetailsCommentAdapter) list.getAdapter();
        waitUntil("the first page", () -> rows.getData().size() == 10);
        // Position 11 is past the header at 0 and rows 1 to 10; showing the load-more row asks for
        // page two, which holds comments 11 and 12.
        list.scrollToPosition(11);   // header and 10 rows, then the load-more row
        waitUntil("the next page", () -> rows.getData().size() == 12);
        EditText input = shop.findViewById(R.id.comment_text);
        // An empty input is refused with a prompt toast and nothing is sent.
        tap(shop.findViewById(R.id.comment_submit));
        assertEquals("请输入你要发表的文字", toast());

        // The token makes the text unique to this member, so the check cannot match another test's
        // comment.
        String mine = "清晨人少 " + token;
        input.setText(mine);
        tap(shop.findViewById(R.id.comment_submit));
        // The new comment is expected at index 0, so the list is reloaded newest first.
        waitUntil("the posted comment", () -> rows.getData().size() > 0 && mine.equals(rows.getData().get(0).getText()));
        // A successful post clears the input.
        assertEquals("", input.getText().toString());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // the next page is page 2 again: all 13 can be reached
        // 12 earlier comments plus the new one make 13.
        waitUntil("all comments", () -> rows.getData().size() == 13);
        list.scrollToPosition(0);
        // The count sits in the header, which exists only while position 0 is on screen.
        waitUntil("the header", () -> shop.findViewById(R.id.discovery_count) != null);
        assertEquals("(13)", text(shop, R.id.discovery_count));
    }

    @Test
    public void followAndUnfollowTheShop() throws Exception {
        String token = signIn("13900070011");
        DiscoveryDetailsActivity shop = details("p2");
        // Read after the details have loaded and before the follow, so +1 and the return to this
        // value can both be checked.
        int fans = server.store().probeShop("p2").fans;
        shop.findViewById(R.id.discovery_guan).performClick();
        waitUntil("the follow", () -> "已关注".equals(text(shop, R.id.discovery_guan)));
        assertEquals("粉丝数:" + (fans + 1), text(shop, R.id.discovery_fee));
        // follows takes the kind "probe", the member and the shop id.
        assertTrue(server.store().follows("probe", member(token), "p2"));
        shop.findViewById(R.id.discovery_guan).performClick();
        waitUntil("the unfollow", () -> "+ 关注".equals(text(shop, R.id.discovery_guan)));
        assertEquals("粉丝数:" + fans, text(shop, R.id.discovery_fee));
        assertTrue(!server.store().follows("probe", member(token), "p2"));
    }

    @Test
    public void voucherButtonOpensTheVouchersOnSaleInTheShopsCity() throws Exception {
        DiscoveryDetailsActivity sushi = details("p1");
        sushi.findViewById(R.id.discovery_voucher).performClick();
        BuyVoucherActivity buy = next(sushi, BuyVoucherActivity.class);
        assertEquals("d1", buy.getIntent().getStringExtra("nation"));
        RecyclerView list = vouchers(buy);
        // Two vouchers are on sale in d1.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView grid = buy.findViewById(R.id.list_recyclerView);
        UsedVoucherShopAdapter shops = (UsedVoucherShopAdapter) grid.getAdapter();
        // One shop is in the grid; it is at position 1 because the header is at 0.
        assertEquals(1, shops.getData().size());
        grid.scrollToPosition(1);
        waitUntil("the shop cell", () -> grid.getLayoutManager().findViewByPosition(1) != null);
        grid.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("p1", next(buy, DiscoveryDetailsActivity.class).getIntent().getStringExtra("probeShopId"));

        BuyVoucherActivity newYork = launch(BuyVoucherActivity.class, new Intent().putExtra("nation", "d3"));
        // settle, because the assertion is that nothing arrives for d3.
        settle();
        RecyclerView none = newYork.findViewById(R.id.list_recyclerView);
        assertEquals("no vouchers on sale in another city", 0, ((UsedVoucherShopAdapter) none.getAdapter()).getData().size());
    }

    @Test
    public void totalsFollowTheSelectedVouchersAndQuantities() throws Exception {
        BuyVoucherActivity buy = buyVouchers();
        RecyclerView list = vouchers(buy);
        // Quantities start at 1, and going below 1 is refused with a toast.
        click(list, 0, R.id.voucher_sub);
        assertEquals("数量已经最低了", toast());
        click(list, 0, R.id.store_select);
        // all_number counts selected rows, not units; with row 0 at quantity 1 the money is 39.9.
        assertEquals("1", text(buy, R.id.all_number));
        assertEquals("39.9", text(buy, R.id.all_money));
        click(list, 0, R.id.voucher_add);
        click(list, 0, R.id.voucher_add);
        assertEquals("3", ((TextView) ((BuyVoucherListAdapter) list.getAdapter()).getViewByPosition(list, 0, R.id.voucher_number)).getText().toString());
        // 3 × 39.9 = 119.7; the struck price is 3 × 50.0 = 150.0.
        assertEquals("119.7", text(buy, R.id.all_money));
        assertEquals("￥150.0", text(buy, R.id.all_last_money));
        // Each row keeps its own choice: a second row joins the first, and a second tap drops only it.
        click(list, 1, R.id.store_select);
        assertEquals("2", text(buy, R.id.all_number));
        click(list, 1, R.id.store_select);
        assertEquals("1", text(buy, R.id.all_number));

        tap(buy.findViewById(R.id.select_all_tv));
        assertEquals("2", text(buy, R.id.all_number));
        // Select-all adds row 1 at quantity 1: 119.7 + 85.0 = 204.7 and 150.0 + 100.0 = 250.0.
        assertEquals("204.7", text(buy, R.id.all_money));
        assertEquals("￥250.0", text(buy, R.id.all_last_money));
        // A second tap on select-all clears every row, and both totals go to 0.
        tap(buy.findViewById(R.id.select_all_tv));
        assertEquals("0", text(buy, R.id.all_number));
        assertEquals("0", text(buy, R.id.all_money));
    }

    @Test
    public void voucherOrderIsPricedFromTheChosenQuantities() throws Exception {
        BuyVoucherActivity buy = buyVouchers();
        RecyclerView list = vouchers(buy);
        tap(buy.findViewById(R.id.bt_buy_voucher));
        // Without a stored token, buying leads to LoginActivity.
        next(buy, LoginActivity.class);

        String token = signIn("13900070012");
        // No pause or resume is needed: the button reads the stored token when it is tapped, and
        // with nothing selected it refuses.
        tap(buy.findViewById(R.id.bt_buy_voucher));
        waitUntil("the refusal", () -> "请选择要购买的卡券".equals(toast()));
        assertNull(shadowOf(buy).getNextStartedActivity());

        // Row 1 (q2) goes to quantity 2 and is then selected.
        click(list, 1, R.id.voucher_add);
        click(list, 1, R.id.store_select);
        tap(buy.findViewById(R.id.bt_buy_voucher));
        // peek leaves the intent queued, so next() can still check its class.
        waitUntil("the pay screen", () -> shadowOf(buy).peekNextStartedActivity() != null);
        PayActivity pay = next(buy, PayActivity.class);
        assertEquals("V", pay.getIntent().getStringExtra("type"));
        // The newest order is last in the server's list.
        Store.CouponOrder order = server.store().couponOrders.get(server.store().couponOrders.size() - 1);
        assertEquals(order.id, pay.getIntent().getStringExtra("orderId"));
        assertEquals(member(token).id, order.memberId);
        assertEquals(Integer.valueOf(2), order.qty.get("q2"));
        // 2 × 85.0 = 170.0, priced on the server from the quantities that were sent.
        assertEquals(170.0, order.amount, 0.001);
    }

    @Test
    public void unpaidVoucherPaymentFailsAndAPaidOneGoesToMyVouchers() throws Exception {
        String token = signIn("13900070013");
        // couponList is the Base64 of a JSON list of id and qty; here that is one q1. The reply
        // carries the new order id as ocCouponId.
        String orderId = api("api/createCouponOrder", "token", token, "couponList",
                java.util.Base64.getEncoder().encodeToString("{\"list\":[{\"id\":\"q1\",\"qty\":1}]}".getBytes("UTF-8")))
                .get("ocCouponId").getAsString();
        PayActivity pay = launch(PayActivity.class, new Intent().putExtra("orderId", orderId).putExtra("type", "V"));
        // The first pay request fails on the server, and the toast shows the error status.
        server.failNext("couponPay");
        tap(pay.findViewById(R.id.bt_pay));
        waitUntil("the failed request", () -> String.valueOf(toast()).contains("500"));
        // This request goes through, but PayTask answers unpaid, which is the default that
        // answerUnpaid restores, so payment fails and nothing starts.
        tap(pay.findViewById(R.id.bt_pay));
        waitUntil("the failure", () -> "支付失败".equals(toast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        PayTask.answerPaidForTests(true);
        tap(pay.findViewById(R.id.bt_pay));
        waitUntil("the success", () -> "您的订单已支付成功".equals(toast()));
        next(pay, MyVoucherActivity.class);
        Store.Payment payment = server.store().payments.get(server.store().payments.size() - 1);
        assertEquals(orderId, payment.couponOrderId);
        assertEquals("2", payment.mode);
        // One q1 at 39.9.
        assertEquals(39.9, payment.amount, 0.001);
    }

    @Test
    public void voucherDemoScreenOffersAlipayAndWechat() throws Exception {
        PayVoucherActivity demo = launch(PayVoucherActivity.class);
        waitUntil("the pay header", () -> demo.findViewById(R.id.tv_pay) != null);
        demo.findViewById(R.id.tv_pay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Both rows of the same sheet are tapped in turn, and each answers with its own toast.
        sheet.findViewById(R.id.ll_pay_zhifubao).performClick();
        assertEquals("支付宝支付", toast());
        sheet.findViewById(R.id.ll_pay_weixin).performClick();
        assertEquals("微信支付", toast());
    }
}
