/*
 * Runs the shopping cart tab, both checkout screens, address entry and choice, the customs
 * identity dialog and the payment screen under Robolectric. A server in the same JVM holds the
 * carts, addresses and orders. Each test signs in with its own phone number, seeds server state
 * through api calls, then taps views and waits with waitUntil until the screen shows the expected
 * result. Checkout totals are not hard-coded: each expected total is asked of the same server
 * endpoint with the same inputs. The cart's own totals are asserted as fixed strings. The helpers
 * at the end lay out RecyclerViews so their rows exist, build the Base64 cartCommodityId payload,
 * and read carts straight from server.store().
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.alipay.sdk.app.PayTask;
import com.example.jiuguodian.fragment.ShoppingCartFragment;
import com.example.jiuguodian.ui.AddAddressActivity;
import com.example.jiuguodian.ui.AddressListActivity;
import com.example.jiuguodian.ui.MyOrderActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.OrderJieSuanCarActivity;
import com.example.jiuguodian.ui.PayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Cart, checkout, addresses and payment. */
public class CartCheckoutTest extends ServerTestCase {
    /**
     * An 18-character identity number that the clearance dialog accepts. The customs test pairs it
     * with a number that differs only in its last character, and that number is refused.
     */
    static final String ID_CARD = "11010519491231002X";

    @Test
    public void cartListsAddedSkusAndTotalFollowsSelection() throws Exception {
        // Each test signs in with a number of its own, so carts and orders that other tests leave
        // on the shared server never show up in its screens.
        String token = signIn("13900090001");
        // sku11 and sku12 belong to the first store, which the assertions below show holds two SKU
        // rows. sku31 goes to a second store, so the cart draws two store rows.
        add(token, "sku11", 2);
        add(token, "sku12", 1);
        add(token, "sku31", 1);
        RecyclerView stores = stores(cart());
        // stores() returns as soon as any SKU shows, so this waits separately for both store rows.
        waitUntil("two stores", () -> stores.getAdapter().getItemCount() == 2);
        View store = row(stores, 0);
        assertEquals("银座美妆馆", text(store, R.id.store_name));
        RecyclerView skus = store.findViewById(R.id.list_recyclerView);
        assertEquals(2, skus.getAdapter().getItemCount());
        // The total sums price x count of what is checked.
        row(skus, 0).findViewById(R.id.ll_check).performClick();
        // Ticking row 0 alone totals 7600.00 JPY. The yuan figure is 7600 × 0.048 = 364.80, and
        // every JPY total here uses that same rate.
        assertEquals("合计: 7600.00JPY(约364.80元)", text(store, R.id.shopping_price));
        row(skus, 0).findViewById(R.id.ll_check).performClick();
        // With nothing ticked, this store shows a bare "0" with no currency. The unticked USD
        // store further down shows "0USD", so the two formats are asserted separately.
        assertEquals("合计: 0(约0元)", text(store, R.id.shopping_price));
        // Each store circle checks its own store.
        store.findViewById(R.id.store_select).performClick();
        row(stores, 1).findViewById(R.id.store_select).performClick();
        // Store 0 now sums both rows: 7600 + 6800 = 14400 JPY, and 14400 × 0.048 = 691.20. Store 1
        // holds sku31: 450 USD at 7.1 gives 3195.00.
        assertEquals("合计: 14400.00JPY(约691.20元)", text(row(stores, 0), R.id.shopping_price));
        assertEquals("合计: 450.00USD(约3195.00元)", text(row(stores, 1), R.id.shopping_price));
        // A SKU unticked stays unticked, and the others stay ticked, when the cart is drawn again.
        skus = row(stores, 0).findViewById(R.id.list_recyclerView);
        row(skus, 0).findViewById(R.id.ll_check).performClick();
        // 14400 − 7600 = 6800, so only row 1 stays ticked.
        assertEquals("合计: 6800.00JPY(约326.40元)", text(row(stores, 0), R.id.shopping_price));
        // Putting store 0 into edit mode and then unticking store 1 both redraw the cart. The next
        // checks show that the per-SKU ticks of store 0 survive that redraw.
        row(stores, 0).findViewById(R.id.car_manage).performClick();
        row(stores, 1).findViewById(R.id.store_select).performClick();
        skus = row(stores, 0).findViewById(R.id.list_recyclerView);
        // img_select is the per-SKU tick mark: GONE means unticked, VISIBLE means ticked.
        assertEquals(View.GONE, row(skus, 0).findViewById(R.id.img_select).getVisibility());
        assertEquals(View.VISIBLE, row(skus, 1).findViewById(R.id.img_select).getVisibility());
        assertEquals("合计: 6800.00JPY(约326.40元)", text(row(stores, 0), R.id.shopping_price));
        assertEquals("合计: 0USD(约0元)", text(row(stores, 1), R.id.shopping_price));
        // Each store keeps its own edit mode: the store left when the one in edit mode is deleted shows checkout.
        assertEquals("完成", text(row(stores, 0), R.id.car_manage));
        // Ticking the whole of store 0 and deleting it leaves only the USD store. That store was
        // never put in edit mode and must not inherit store 0's mode.
        row(stores, 0).findViewById(R.id.store_select).performClick();
        row(stores, 0).findViewById(R.id.ll_delete_but).performClick();
        waitUntil("one store left", () -> stores.getAdapter().getItemCount() == 1);
        assertEquals("第五大道精品店", text(row(stores, 0), R.id.store_name));
        assertEquals("编辑", text(row(stores, 0), R.id.car_manage));
        assertEquals(View.VISIBLE, row(stores, 0).findViewById(R.id.ll_jiesuan_but).getVisibility());
    }

    @Test
    public void deleteRemovesSelectedSkusFromServerCart() throws Exception {
        String token = signIn("13900090002");
        add(token, "sku11", 1);
        add(token, "sku12", 1);
        RecyclerView stores = stores(cart());
        View store = row(stores, 0);
        // The delete button is shown only while the store is in edit mode.
        store.findViewById(R.id.car_manage).performClick();
        assertEquals(View.VISIBLE, store.findViewById(R.id.ll_delete_but).getVisibility());
        store.findViewById(R.id.ll_delete_but).performClick();
        // A delete with nothing ticked is refused with a toast.
        assertEquals("请选择需要删除的商品", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) store.findViewById(R.id.list_recyclerView), 0).findViewById(R.id.ll_check).performClick();
        store.findViewById(R.id.ll_delete_but).performClick();
        // skuCount counts SKU rows across all stores. A count of 1 means the cart was reloaded
        // after the delete.
        waitUntil("the cart reloaded", () -> skuCount(stores) == 1);
        // The server cart is checked directly, so a deletion that only hid the row would fail
        // here.
        assertEquals(1, cartOf(token).size());
        assertEquals("sku12", cartOf(token).get(0).skuId);
    }

    @Test
    public void cartCheckoutOfOneStoreTotalsWhatServerPricedAndSubmits() throws Exception {
        String token = signIn("13900090003");
        // The address id is needed both to ask the server for the expected totals and for the
        // submit to pass.
        String addressId = address(token, "李四");
        add(token, "sku11", 2);
        add(token, "sku31", 1);
        MainActivity main = cart();
        RecyclerView stores = stores(main);
        waitUntil("two stores", () -> stores.getAdapter().getItemCount() == 2);
        View store = row(stores, 0);
        store.findViewById(R.id.ll_jiesuan_but).performClick();
        // Checkout with nothing ticked in this store is refused.
        assertEquals("请选择需要购买的商品", ShadowToast.getTextOfLatestToast());
        row((RecyclerView) store.findViewById(R.id.list_recyclerView), 0).findViewById(R.id.ll_check).performClick();
        // Also ticks the first SKU of the other store, so the test can show that only the tapped
        // store's goods reach checkout.
        row(stores, 1).findViewById(R.id.ll_check).performClick();
        store.findViewById(R.id.ll_jiesuan_but).performClick();
        OrderJieSuanCarActivity checkout = next(main, OrderJieSuanCarActivity.class);

        // Only the tapped store's SKU is checked out, with its first express option.
        String itemId = cartOf(token).get(0).id;
        // The expected total comes from getShoppingSkuAmount with this cart item and "顺丰速运", the
        // store's first express option. The test therefore never depends on the server's price
        // table.
        String sf = total(api("api/getShoppingSkuAmount", "cartCommodityId", items(itemId, "顺丰速运"), "addressId", addressId));
        waitUntil("the server's total", () -> sf.equals(text(checkout, R.id.all_price)));
        RecyclerView list = checkout.findViewById(R.id.list_recyclerView);
        // Three rows: the header with address and identity, one goods row, and a footer holding
        // the express fee and the delivery choice.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("20.0元", text(row(list, 2), R.id.express_price));
        // Self pickup is priced by the server without express; express delivery takes the first option again.
        RecyclerView delivery = row(list, 2).findViewById(R.id.delivery_recycler);
        delivery.setItemAnimator(null);   // no change animations left running under the test's paused clock
        settle();   // the re-prices the list and the address started land first
        // Delivery option 1 is self pickup and option 0 is express delivery; the single-item test
        // checks these labels.
        row(delivery, 1).performClick();
        // An empty expressType is how the expected total without any express option is asked for.
        String none = total(api("api/getShoppingSkuAmount", "cartCommodityId", items(itemId, ""), "addressId", addressId));
        waitUntil("the total without express", () -> none.equals(text(checkout, R.id.all_price)));
        row(delivery, 0).performClick();
        waitUntil("the total with the first option", () -> sf.equals(text(checkout, R.id.all_price)));
        // Another express option is priced by the server again.
        settle();
        // Option 1 of the goods row's express list is EMS, as the EMS total compared next shows.
        row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 1).performClick();
        String ems = total(api("api/getShoppingSkuAmount", "cartCommodityId", items(itemId, "EMS"), "addressId", addressId));
        waitUntil("the EMS total", () -> ems.equals(text(checkout, R.id.all_price)));
        // This screen formats the fee with one decimal ("12.0元"), while the single-item screen
        // shows "12.00元".
        assertEquals("12.0元", text(row(list, 2), R.id.express_price));
        // Self pickup and back keeps that choice.
        row(delivery, 1).performClick();
        waitUntil("the total without express", () -> none.equals(text(checkout, R.id.all_price)));
        row(delivery, 0).performClick();
        waitUntil("the EMS total again", () -> ems.equals(text(checkout, R.id.all_price)));
        // White text marks the chosen option, so EMS is still chosen after switching to pickup and
        // back.
        assertEquals(android.graphics.Color.WHITE, optionColor(list, 1, 1));

        checkout.findViewById(R.id.bt_order_submit).performClick();
        // A submit is refused until the clearance name and ID number are filled in.
        assertEquals("请填写清关信息", ShadowToast.getTextOfLatestToast());
        identity(row(list, 0), "李四", ID_CARD).performClick();
        settle();   // ButterKnife takes the next click only after the main looper ran
        // A submit the server fails is reported, and no payment opens.
        server.failNext("createShoppingCartOrder");
        checkout.findViewById(R.id.bt_order_submit).performClick();
        waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        // The retry reaches the server normally and opens PayActivity.
        checkout.findViewById(R.id.bt_order_submit).performClick();
        waitUntil("payment", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        PayActivity pay = next(checkout, PayActivity.class);
        // The orderId extra that PayActivity receives is used to look the order up in the server
        // store.
        Store.Order order = server.store().order(pay.getIntent().getStringExtra("orderId"));
        assertEquals("李四", order.addressName);
        assertEquals("sku11", order.lines.get(0).skuId);
        assertEquals(2, order.lines.get(0).qty);
        assertEquals("EMS", order.lines.get(0).expressDelivery);
        // Only the checked-out item leaves the cart; sku31 from the other store stays.
        assertEquals("sku31", cartOf(token).get(0).skuId);
        assertEquals(1, cartOf(token).size());
    }

    @Test
    public void cartCheckoutRowsKeepTheirOwnExpressChoice() throws Exception {
        String token = signIn("13900090009");
        String addressId = address(token, "郑一");
        add(token, "sku11", 1);
        add(token, "sku12", 1);
        MainActivity main = cart();
        RecyclerView stores = stores(main);
        // store_select ticks both SKUs of the single store, so checkout gets two goods rows.
        row(stores, 0).findViewById(R.id.store_select).performClick();
        row(stores, 0).findViewById(R.id.ll_jiesuan_but).performClick();
        OrderJieSuanCarActivity checkout = next(main, OrderJieSuanCarActivity.class);
        RecyclerView list = checkout.findViewById(R.id.list_recyclerView);
        String a = cartOf(token).get(0).id, b = cartOf(token).get(1).id;
        // The all-SF total is what the screen must return to after the option taps below.
        String sf = total(api("api/getShoppingSkuAmount", "cartCommodityId", items(a, "顺丰速运", b, "顺丰速运"), "addressId", addressId));
        // Four rows: header, two goods rows, footer.
        waitUntil("both rows", () -> list.getAdapter().getItemCount() == 4);
        settle();   // the prices the list and the address asked for land first
        // EMS in the first row; the second row's own option again; then the first row's first option.
        row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 1).performClick();
        String ems = total(api("api/getShoppingSkuAmount", "cartCommodityId", items(a, "EMS", b, "顺丰速运"), "addressId", addressId));
        waitUntil("the EMS total", () -> ems.equals(text(checkout, R.id.all_price)));
        // Tapping row 2's option that is already chosen, and then row 1's first option, must bring
        // back the all-SF total.
        row((RecyclerView) row(list, 2).findViewById(R.id.express_recycler), 0).performClick();
        row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 0).performClick();
        waitUntil("the first option's total", () -> sf.equals(text(checkout, R.id.all_price)));
        // Row 1's first option turns white, and the EMS option returns to the unchosen #333333.
        assertEquals(android.graphics.Color.WHITE, optionColor(list, 1, 0));
        assertEquals(android.graphics.Color.parseColor("#333333"), optionColor(list, 1, 1));
    }

    @Test
    public void singleItemCheckoutPricesDeliveryChoicesAndSubmits() throws Exception {
        String token = signIn("13900090004");
        String addressId = address(token, "王五");
        // single() passes the quantity as the string extra "2". The price helper always asks for
        // two sku11 to match it.
        OrderJieSuanActivity checkout = launch(OrderJieSuanActivity.class, single("sku11", "2"));
        // The first total is priced without express and with deliveryType "1".
        String priced = price(addressId, "", "1");
        RecyclerView list = checkout.findViewById(R.id.list_recyclerView);
        waitUntil("the server's price and the default address", () -> priced.equals(text(checkout, R.id.all_price))
                && "王五  13900090000".equals(text(row(list, 0), R.id.address_name_and_phone)));
        View header = row(list, 0);
        // The order config text must be exactly the server store's orderConfig.
        waitUntil("the order config", () -> server.store().orderConfig.equals(text(header, R.id.order_config_tv)));
        RecyclerView delivery = row(list, 2).findViewById(R.id.delivery_recycler);
        assertEquals("快递配送", text(row(delivery, 0), R.id.tv_config));
        assertEquals("到店自提", text(row(delivery, 1), R.id.tv_config));

        settle();   // the re-price the address started lands first
        row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 1).performClick();
        // The test waits on the EMS fee first and then compares the total once. It asks the server
        // with deliveryType "1" and "EMS".
        waitUntil("the EMS fee", () -> "12.00元".equals(text(row(list, 2), R.id.express_price)));
        String ems = price(addressId, "EMS", "1");
        assertEquals(ems, text(checkout, R.id.all_price));
        // The option already chosen stays chosen when tapped again.
        row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 1).performClick();
        assertEquals(android.graphics.Color.WHITE, optionColor(list, 1, 1));
        settle();
        // Self pickup hides the express options and drops their fee from the server's total.
        row(delivery, 1).performClick();
        // Pickup zeroes the fee at once ("0元"), while the new total arrives from the server.
        assertEquals("0元", text(row(list, 2), R.id.express_price));
        // Pickup is deliveryType "2" with an empty express option.
        String pickup = price(addressId, "", "2");
        waitUntil("the total without express", () -> pickup.equals(text(checkout, R.id.all_price)));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_express_type).getVisibility());
        // Express delivery again goes with the option chosen before, priced by the server.
        row(delivery, 0).performClick();
        waitUntil("the EMS total", () -> ems.equals(text(checkout, R.id.all_price)));
        TextView emsOption = row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 1).findViewById(R.id.tv_config);
        assertEquals(android.graphics.Color.WHITE, emsOption.getCurrentTextColor());
        // Pickup is chosen before submitting, so the order must record deliveryType "2" and no
        // express option.
        row(delivery, 1).performClick();
        waitUntil("the total without express", () -> pickup.equals(text(checkout, R.id.all_price)));

        identity(header, "王五", ID_CARD).performClick();
        // Only the next createOrder call fails; the retry below succeeds.
        server.failNext("createOrder");
        checkout.findViewById(R.id.bt_order_submit).performClick();
        waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        checkout.findViewById(R.id.bt_order_submit).performClick();
        waitUntil("payment", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent pay = shadowOf(checkout).getNextStartedActivity();
        // The single-item checkout passes type "J" to PayActivity, the same value the payment
        // tests pass when they open it directly.
        assertEquals("J", pay.getStringExtra("type"));
        Store.Order order = server.store().order(pay.getStringExtra("orderId"));
        assertEquals("2", order.deliveryType);
        assertEquals("", order.lines.get(0).expressDelivery);
        assertEquals(2, order.lines.get(0).qty);
        assertEquals(ID_CARD, order.idCard);
        // The accepted ID number is also kept in SharedPref under "idCard".
        assertEquals(ID_CARD, SharedPref.getInstance().getString("idCard", ""));
    }

    @Test
    public void newAddressBecomesTheChosenOneAndAnotherCanBePicked() throws Exception {
        String token = signIn("13900090005");
        // Built through a controller so that pause and resume can stand in for returning from the
        // add-address screen.
        ActivityController<OrderJieSuanActivity> controller = Robolectric.buildActivity(OrderJieSuanActivity.class, single("sku11", "1")).setup();
        OrderJieSuanActivity checkout = controller.get();
        RecyclerView list = checkout.findViewById(R.id.list_recyclerView);
        // With no address yet, the header shows the add-address row, and the three rows are
        // header, goods and footer.
        waitUntil("the add-address row and the goods", () -> row(list, 0).findViewById(R.id.ll_add_address).getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == 3);
        // An express option chosen before there is an address stays chosen through the address changes below.
        settle();
        // EMS is chosen before any address exists; the later checks show it survives both address
        // changes.
        row((RecyclerView) row(list, 1).findViewById(R.id.express_recycler), 1).performClick();
        waitUntil("the EMS fee", () -> "12.00元".equals(text(row(list, 2), R.id.express_price)));
        checkout.findViewById(R.id.bt_order_submit).performClick();
        // A submit without an address is refused.
        assertEquals("请填写地址信息", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.ll_add_address).performClick();
        // The add-address row opens a dialog whose tv_add starts AddAddressActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        AddAddressActivity add = next(checkout, AddAddressActivity.class);
        add.findViewById(R.id.bt_save).performClick();
        // Saving an empty form is refused with a toast.
        waitUntil("the refusal", () -> "请填写完整的地址信息".equals(ShadowToast.getTextOfLatestToast()));
        fill(add, R.id.et_name, "赵六");
        fill(add, R.id.et_mobile, "13900090005");
        fill(add, R.id.et_province, "上海市");
        fill(add, R.id.et_city, "上海市");
        fill(add, R.id.et_area, "浦东新区");
        fill(add, R.id.et_detail, "世纪大道1号");
        add.findViewById(R.id.bt_save).performClick();
        waitUntil("saved", add::isFinishing);
        // Pause and resume make the checkout reload the address, as on coming back from the add
        // screen.
        controller.pause().resume();
        waitUntil("the new address", () -> "赵六  13900090005".equals(text(row(list, 0), R.id.address_name_and_phone)));
        // The address line joins province, city, area and detail with no separator.
        assertEquals("上海市上海市浦东新区世纪大道1号", text(row(list, 0), R.id.address_text));
        settle();
        assertEquals(android.graphics.Color.WHITE, optionColor(list, 1, 1));

        address(token, "钱七");
        row(list, 0).findViewById(R.id.ll_have_address).performClick();
        // Robolectric does not start activities itself. The request intent is therefore launched
        // by hand, and its result is handed back with receiveResult.
        Intent request = shadowOf(checkout).getNextStartedActivity();
        AddressListActivity choose = launch(AddressListActivity.class, request);
        RecyclerView addresses = choose.findViewById(R.id.list_recyclerView);
        waitUntil("two addresses", () -> addresses.getAdapter().getItemCount() == 2);
        row(addresses, 1).performClick();
        // Picking a row finishes the list with result code 110, which the checkout takes as a
        // chosen address.
        assertEquals(110, shadowOf(choose).getResultCode());
        shadowOf(checkout).receiveResult(request, 110, shadowOf(choose).getResultIntent());
        waitUntil("the chosen address", () -> text(row(list, 0), R.id.address_name_and_phone).startsWith("钱七"));
        settle();
        assertEquals(android.graphics.Color.WHITE, optionColor(list, 1, 1));
    }

    @Test
    public void customsIdentityShowsOnlyForAValidIdNumber() throws Exception {
        signIn("13900090006");
        OrderJieSuanActivity checkout = launch(OrderJieSuanActivity.class, single("sku11", "1"));
        View header = row(checkout.findViewById(R.id.list_recyclerView), 0);
        // This number differs from ID_CARD only in its last character and is refused. The dialog
        // stays open and the header stays unfilled.
        identity(header, "孙八", "110105194912310021").performClick();
        assertEquals("请输入有效身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, header.findViewById(R.id.ll_have_message).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        identity(header, "孙八", ID_CARD).performClick();
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_have_message).getVisibility());
        // The header shows the name and number separated by two spaces.
        assertEquals("孙八  " + ID_CARD, text(header, R.id.message_name_and_number));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alipayUnpaidReportsFailureAndPaidOpensOrdersToShip() throws Exception {
        String token = signIn("13900090007");
        // An unpaid order with deliveryType "1" created on the server, so the payment screen has
        // something to pay.
        String orderId = order(token, address(token, "周九"), "1");
        PayActivity pay = launch(PayActivity.class, new Intent().putExtra("orderId", orderId).putExtra("type", "J"));
        // The signing key stays on the server; a request the server fails is reported.
        assertFalse(api("api/mobilePay", "orderId", orderId, "mode", "2").has("privateKey"));
        server.failNext("mobilePay");
        pay.findViewById(R.id.bt_pay).performClick();
        waitUntil("the failed request", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        // A failed request starts no activity.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // By default the PayTask answers unpaid. The app then toasts "支付失败" and opens the order
        // list on payStatus "1", titled 待付款, and the server still records orderPayment "1".
        pay.findViewById(R.id.bt_pay).performClick();
        waitUntil("the failure", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Intent orders = shadowOf(pay).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("payStatus"));
        assertEquals("待付款", orders.getStringExtra("tittle"));
        assertEquals("1", server.store().order(orderId).orderPayment);
        // answerPaidForTests sets state that persists across tests. The finally block puts back
        // the unpaid answer so later tests get the default.
        try {
            PayTask.answerPaidForTests(true);
            pay.findViewById(R.id.bt_pay).performClick();
            waitUntil("the success", () -> "您的订单已支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.answerPaidForTests(false);
        }
        orders = shadowOf(pay).getNextStartedActivity();
        // A paid order opens the list on payStatus "2" and expressStatus "0", titled 待发货.
        assertEquals("2", orders.getStringExtra("payStatus"));
        assertEquals("0", orders.getStringExtra("expressStatus"));
        assertEquals("待发货", orders.getStringExtra("tittle"));
    }

    @Test
    public void wechatPayDoesNothing() throws Exception {
        String token = signIn("13900090008");
        String orderId = order(token, address(token, "吴十"), "1");
        PayActivity pay = launch(PayActivity.class, new Intent().putExtra("orderId", orderId).putExtra("type", "J"));
        // iv_cb_wx selects WeChat. Paying then starts nothing, shows no toast and leaves the order
        // unpaid.
        pay.findViewById(R.id.iv_cb_wx).performClick();
        pay.findViewById(R.id.bt_pay).performClick();
        settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.store().order(orderId).orderPayment);
        // Only a request the server fails is reported.
        server.failNext("mobilePay");
        pay.findViewById(R.id.bt_pay).performClick();
        waitUntil("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
    }

    // ---- helpers ----

    private static void add(String token, String skuId, int qty) throws Exception {
        // api takes string pairs, so the quantity is sent as text.
        api("api/addShoppingCart", "token", token, "skuId", skuId, "qty", String.valueOf(qty));
    }

    /** Saves an address for the member on the server; answers its id. */
    static String address(String token, String name) throws Exception {
        // addressId "" creates a new address. Every address gets the same mobile and street; only
        // the name differs.
        api("api/saveMemberAddress", "token", token, "addressId", "", "name", name, "mobile", "13900090000",
                "province", "北京市", "city", "北京市", "area", "朝阳区", "detailAdd", "建国路1号");
        JsonObject list = api("api/getAddressList", "token", token);
        // The newest address is assumed to be last in the server's list.
        int last = list.getAsJsonArray("addressList").size() - 1;
        return list.getAsJsonArray("addressList").get(last).getAsJsonObject().get("id").getAsString();
    }

    /** Creates an unpaid single-item order on the server; answers its id. */
    static String order(String token, String addressId, String deliveryType) throws Exception {
        // The order is always one sku11 with EMS; callers choose only the address and the
        // deliveryType.
        return api("api/createOrder", "token", token, "addressId", addressId, "idName", "测试", "idCard", ID_CARD,
                "deliveryType", deliveryType, "expressType", "EMS", "skuId", "sku11", "mark", "1", "origin", "android", "qty", "1")
                .get("orderId").getAsString();
    }

    /**
     * Reads the server store directly. It keeps the items whose memberId is the member that the
     * token maps to, in the store's own order, which the tests rely on when they use get(0).
     */
    private static java.util.List<Store.CartItem> cartOf(String token) {
        java.util.List<Store.CartItem> items = new java.util.ArrayList<>();
        for (Store.CartItem c : server.store().cart) {
            if (c.memberId.equals(server.store().tokens.get(token))) {
                items.add(c);
            }
        }
        return items;
    }

    /** cartCommodityId of cart items, given as id and express option pairs. */
    private static String items(String... idsAndExpress) {
        // Example: items("c1", "EMS") builds {"list":[{"id":"c1","expressType":"EMS"}]}. An odd
        // number of arguments throws ArrayIndexOutOfBoundsException on the last pair.
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = 0; i < idsAndExpress.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(idsAndExpress[i])
                    .append("\",\"expressType\":\"").append(idsAndExpress[i + 1]).append("\"}");
        }
        // NO_WRAP keeps the Base64 text on one line so it can travel as a single request
        // parameter.
        return Base64.encodeToString(json.append("]}").toString().getBytes(), Base64.NO_WRAP);
    }

    /** The text colour of an express option of a checkout row: white while it is the chosen one. */
    private static int optionColor(RecyclerView list, int r, int option) {
        // r is the position of a row in the checkout list and option is the position in that row's
        // express list. White text marks the chosen option.
        return ((TextView) row((RecyclerView) row(list, r).findViewById(R.id.express_recycler), option)
                .findViewById(R.id.tv_config)).getCurrentTextColor();
    }

    private static String total(JsonObject amounts) {
        // getAsBigDecimal keeps the server's scale, so 364.80 stays "364.80元" rather than becoming
        // "364.8元".
        return amounts.get("orderCnyAmount").getAsBigDecimal() + "元";
    }

    /** The server's total of two sku11 with this express option and delivery type. */
    private static String price(String addressId, String express, String deliveryType) throws Exception {
        // The quantity is fixed at 2 and mark at "1" to match the single("sku11", "2") checkouts.
        // The result is the server's raw JSON text followed by 元.
        return api("api/getCreateOrderAmount", "skuId", "sku11", "qty", "2", "mark", "1", "addressId", addressId,
                "expressDelivery", express, "deliveryType", deliveryType).get("orderCnyAmount").getAsString() + "元";
    }

    private static Intent single(String skuId, String number) {
        // number is a string extra, and sign "1" goes with every single-item checkout here.
        return new Intent().putExtra("skuId", skuId).putExtra("number", number).putExtra("sign", "1");
    }

    /** Opens the clearance dialog from the checkout header and fills it; answers its confirm button. */
    private static View identity(View header, String name, String idCard) {
        // A header whose identity is already filled opens the dialog from ll_have_message,
        // otherwise from ll_add_message. The confirm button is returned without being tapped, so
        // the caller decides when to confirm.
        View open = header.findViewById(R.id.ll_have_message).getVisibility() == View.VISIBLE
                ? header.findViewById(R.id.ll_have_message) : header.findViewById(R.id.ll_add_message);
        open.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.message_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.message_number)).setText(idCard);
        return dialog.findViewById(R.id.tv_message_sure);
    }

    private static MainActivity cart() {
        // curr 3 opens MainActivity on its cart tab.
        return launch(MainActivity.class, new Intent().putExtra("curr", 3));
    }

    private static RecyclerView stores(MainActivity main) throws Exception {
        // The fragment is found by type rather than by index. The wait needs at least one SKU in
        // the cart, otherwise it fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) {
                RecyclerView stores = f.getView().findViewById(R.id.list_recyclerView);
                waitUntil("the cart", () -> skuCount(stores) > 0);
                return stores;
            }
        }
        throw new AssertionError("no cart tab");
    }

    private static int skuCount(RecyclerView stores) {
        int n = 0;
        for (int i = 0; i < stores.getAdapter().getItemCount(); i++) {
            RecyclerView skus = row(stores, i).findViewById(R.id.list_recyclerView);
            n += skus == null ? 0 : skus.getAdapter().getItemCount();   // null: the empty view
        }
        return n;
    }

    /** The view of the row at a layout position (headers first), laid out as on a screen. */
    static View row(RecyclerView list, int position) {
        // A 1080-wide pass with up to 20000 of height makes the list lay out every row, so
        // findViewHolderForLayoutPosition can find it. A position that is not laid out gives null,
        // and this throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView or a subclass, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly in place of typing.
     */
    private static void fill(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }
}
