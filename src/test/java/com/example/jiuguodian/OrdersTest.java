/*
 * Exercises the order screens against the shop server. Each test creates an unpaid order through
 * CartCheckoutTest.order, moves it on through mobilePay or by setting the Store order's
 * orderPayment and orderDeliver, and opens a list from the My tab. state() reduces a row to its
 * status text plus the labels of its visible buttons, so one string says both what the row shows
 * and what it offers. rows() waits until the list holds the expected count and is not the one-item
 * empty placeholder, and most actions are then checked both on screen and in the Store.
 */
package com.example.jiuguodian;

import static com.example.jiuguodian.CartCheckoutTest.address;
import static com.example.jiuguodian.CartCheckoutTest.row;
import static com.example.jiuguodian.CartCheckoutTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.example.jiuguodian.ui.AppraiseActivity;
import com.example.jiuguodian.ui.CommentListActivity;
import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.ui.MyOrderDetailsActivity;
import com.example.jiuguodian.ui.MyPickUpOrderActivity;
import com.example.jiuguodian.ui.PickCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Orders: lists by status, details, pickup code, confirm, cancel, remind, review. */
public class OrdersTest extends ServerTestCase {

    @Test
    public void unpaidOrderListsUnderToPayAndCancelRemovesIt() throws Exception {
        String token = signIn("13900090101");
        // Delivery type "1" gives an unpaid delivered order, which the to-pay entry lists.
        String orderId = order(token, "1");
        MyOrderActivity orders = myOrders(R.id.fl_wait_pay);
        assertEquals("待付款", text(orders, R.id.tv_tittle));
        RecyclerView list = rows(orders, 1);
        assertEquals("待支付 取消订单 去支付", state(row(list, 0)));
        row(list, 0).findViewById(R.id.btn_cancel).performClick();
        waitUntil("the list without it", () -> isEmptyView(list));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling leaves orderPayment at "9", the value the state table below shows as
        // cancelled.
        assertEquals("9", server.store().order(orderId).orderPayment);
    }

    @Test
    public void pickupOrdersListAndShowAQrCodeOfTheOrder() throws Exception {
        String token = signIn("13900090102");
        // Delivery type "2" is a pickup order, which only gets a pickup code once paid.
        String orderId = order(token, "2");
        pay(orderId);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        main.findViewById(R.id.ll_my_code).performClick();
        MyPickUpOrderActivity pickups = next(main, MyPickUpOrderActivity.class);
        RecyclerView list = rows(pickups, 1);
        assertEquals("自提 提货码", state(row(list, 0)));
        row(list, 0).findViewById(R.id.bt_erCode).performClick();
        PickCodeActivity code = next(pickups, PickCodeActivity.class);
        ImageView image = code.findViewById(R.id.code_img);
        waitUntil("the QR image", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row into one array of width times height.
        // ZXing then binarizes and decodes them, and the result must equal the order's orderNo.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(server.store().order(orderId).orderNo, decoded);
    }

    @Test
    public void orderDetailsShowAddressIdentityAndState() throws Exception {
        String token = signIn("13900090103");
        String orderId = order(token, "1");
        MyOrderActivity orders = myOrders(R.id.fl_all);
        row(rows(orders, 1), 0).performClick();
        MyOrderDetailsActivity details = next(orders, MyOrderDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.list_recyclerView);
        // Three items are expected: the header at 0, the goods row and the footer at 2.
        waitUntil("the order", () -> list.getAdapter().getItemCount() == 3);
        Store.Order order = server.store().order(orderId);
        View header = row(list, 0);
        assertEquals("收件人   13900090000", text(header, R.id.address_name_and_phone));
        assertEquals("北京市北京市朝阳区建国路1号", text(header, R.id.address_text));
        assertEquals("测试   " + CartCheckoutTest.ID_CARD, text(header, R.id.message_name_and_number));
        assertEquals("待支付", text(header, R.id.status_text));
        View footer = row(list, 2);
        assertEquals(order.orderNo, text(footer, R.id.order_no));
        assertEquals("", text(footer, R.id.order_pay_no));   // no payment number before it is paid
        assertEquals("快递配送", text(footer, R.id.order_takeType));
        assertEquals("EMS", text(footer, R.id.order_expressType));
        assertEquals("去支付", text(footer, R.id.bt_order_status));
    }

    @Test
    public void confirmReceiptMovesTheOrderToReview() throws Exception {
        String token = signIn("13900090104");
        String orderId = order(token, "1");
        pay(orderId);
        // With orderDeliver at "1" the paid order leaves the to-ship list and shows under
        // to-receive.
        server.store().order(orderId).orderDeliver = "1";   // shipped by the seller
        MyOrderActivity orders = myOrders(R.id.fl_wait_shou);
        RecyclerView list = rows(orders, 1);
        assertEquals("待收货 确认收货", state(row(list, 0)));
        // On a shipped row bt_order_status is the confirm button. Once it is done the row leaves
        // this list.
        row(list, 0).findViewById(R.id.bt_order_status).performClick();
        waitUntil("the list without it", () -> isEmptyView(list));
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        // A fresh list opened from the to-review entry must now hold the same order with a review
        // button.
        MyOrderActivity toReview = myOrders(R.id.fl_wait_comment);
        assertEquals("待点评", text(toReview, R.id.tv_tittle));
        assertEquals("待评价 去评价", state(row(rows(toReview, 1), 0)));
    }

    @Test
    public void remindToShipOnlyToasts() throws Exception {
        String token = signIn("13900090105");
        pay(order(token, "1"));
        MyOrderActivity orders = myOrders(R.id.fl_wait_fa);
        View row = row(rows(orders, 1), 0);
        assertEquals("待发货 提醒发货", state(row));
        // The toast is asserted without waiting, so it must show at once when the button is
        // tapped.
        row.findViewById(R.id.bt_order_status).performClick();
        assertEquals("已提醒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewOfAReceivedOrderListsWithTheProductsComments() throws Exception {
        String token = signIn("13900090106");
        String orderId = order(token, "1");
        pay(orderId);
        // orderDeliver "2" puts the paid order under to-review, where bt_order_status opens the
        // review screen.
        server.store().order(orderId).orderDeliver = "2";   // received
        MyOrderActivity orders = myOrders(R.id.fl_wait_comment);
        row(rows(orders, 1), 0).findViewById(R.id.bt_order_status).performClick();
        AppraiseActivity appraise = next(orders, AppraiseActivity.class);
        RecyclerView skus = appraise.findViewById(R.id.appraise_recycler);
        waitUntil("the order's goods", () -> skus.getAdapter().getItemCount() == 1);
        View sku = row(skus, 0);
        assertEquals("雪肌保湿面霜", text(sku, R.id.appraise_name));
        ((RatingBar) sku.findViewById(R.id.appraise_bar)).setRating(5);
        ((EditText) sku.findViewById(R.id.appraise_text)).setText("保湿效果很好 13900090106");
        appraise.findViewById(R.id.bt_comment).performClick();
        // The review screen finishes itself once the server has saved the review. orderDeliver
        // then reads "3", shown as completed in the state table.
        waitUntil("saved", appraise::isFinishing);
        assertEquals("3", server.store().order(orderId).orderDeliver);
        CommentListActivity comments = launch(CommentListActivity.class, new Intent().putExtra("spuId", "spu1"));
        RecyclerView list = comments.findViewById(R.id.list_recyclerView);
        waitUntil("the comments", () -> !isEmptyView(list) && list.getAdapter().getItemCount() > 0);
        // The new comment is expected at the top of spu1's comment list.
        assertEquals("保湿效果很好 13900090106", text(row(list, 0), R.id.tv_comment));
    }

    @Test
    public void eachOrderStateShowsItsOwnButtons() throws Exception {
        String token = signIn("13900090107");
        // Each triple is delivery type, orderPayment and orderDeliver. The order is created with
        // the type and then its two fields are overwritten directly on the Store object.
        String[][] states = {{"1", "1", "0"}, {"1", "2", "0"}, {"1", "2", "1"}, {"1", "2", "2"}, {"1", "2", "3"},
                {"1", "9", "0"}, {"2", "1", "0"}, {"2", "2", "0"}};
        for (String[] s : states) {
            Store.Order o = server.store().order(order(token, s[0]));
            o.orderPayment = s[1];
            o.orderDeliver = s[2];
        }
        RecyclerView list = rows(myOrders(R.id.fl_all), states.length);
        // Newest first.
        String[] expected = {"自提 提货码", "待支付 取消订单 去支付", "已取消", "已完成", "待评价 去评价", "待收货 确认收货",
                "待发货 提醒发货", "待支付 取消订单 去支付"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], state(row(list, i)));
        }
    }

    // ---- helpers ----

    /** An unpaid order of one sku11 for the member, delivered ("1") or picked up ("2"). */
    private static String order(String token, String deliveryType) throws Exception {
        // Adds an address under the recipient name used by the detail test and orders against it.
        return CartCheckoutTest.order(token, address(token, "收件人"), deliveryType);
    }

    /** Pays the order as the payment service would confirm it. */
    private static void pay(String orderId) throws Exception {
        // Asks mobilePay with mode 2 for a settlement id and confirms it through Store.pay. The
        // boolean pay returns is not checked here.
        server.store().pay(api("api/mobilePay", "orderId", orderId, "mode", "2").get("settlementId").getAsString());
    }

    /** Opens an order list from the "my" tab's entry. */
    private static MyOrderActivity myOrders(int entry) {
        // curr 4 selects the tab that holds the order entries. The click must come before next()
        // picks up the started activity.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("curr", 4));
        main.findViewById(entry).performClick();
        return next(main, MyOrderActivity.class);
    }

    private static RecyclerView rows(android.app.Activity activity, int count) throws Exception {
        RecyclerView list = activity.findViewById(R.id.list_recyclerView);
        // A list that holds only the empty placeholder has one item too, so the wait also excludes
        // isEmptyView. Otherwise a count of 1 would pass before any order arrived.
        waitUntil(count + " orders", () -> !isEmptyView(list) && list.getAdapter().getItemCount() == count);
        return list;
    }

    private static boolean isEmptyView(RecyclerView list) {
        // The empty placeholder is recognised as a single item with neither an order status nor a
        // comment text. Checking tv_comment lets the same test serve the comment list.
        return list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.order_status) == null
                && row(list, 0).findViewById(R.id.tv_comment) == null;
    }

    /** Status text and the buttons a row shows, e.g. "待支付 取消订单 去支付". */
    private static String state(View row) {
        StringBuilder s = new StringBuilder(text(row, R.id.order_status));
        // Buttons are checked in a fixed order (cancel, code, status) so the string is stable.
        // Each row must hold all three ids, because a missing one makes findViewById return null.
        int[] buttons = {R.id.btn_cancel, R.id.bt_erCode, R.id.bt_order_status};
        for (int id : buttons) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                s.append(' ').append(text(row, id));
            }
        }
        return s.toString();
    }
}
