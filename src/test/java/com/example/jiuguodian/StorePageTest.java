/*
 * Tests the store page ShopIntroduceActivity from each way into it and each of its buttons, plus
 * two demo screens. The page's data comes from the class's ShopServer, and the assertions compare
 * what is shown with the shop records in server.store(). openStore treats a non-empty store name
 * as the sign that the shop reply has been bound. server.failNext makes the next request of one
 * kind fail, which is how the test gets a page whose address was never placed. Helpers idle the
 * main looper after clicks so that ButterKnife takes the next click.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.ui.AddressSearchActivity;
import com.example.jiuguodian.ui.AllCityActivity;
import com.example.jiuguodian.ui.AskTheWayKaActivity;
import com.example.jiuguodian.ui.ClothingDetailsActivity;
import com.example.jiuguodian.ui.MapNaviActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.PayVoucherActivity;
import com.example.jiuguodian.ui.SearchActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.StoreDetailsActivity;
import com.example.jiuguodian.ui.StoreListActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

public class StorePageTest extends ServerTestCase {

    /**
     * The store name stays empty until the shop reply has been bound; a page that never loads
     * fails after the 10-second wait.
     */
    private static ShopIntroduceActivity openStore(Intent intent) throws Exception {
        ShopIntroduceActivity store = launch(ShopIntroduceActivity.class, intent);
        waitUntil("the store", () -> text(store, R.id.store_name).length() > 0);
        return store;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class the activity started last, which is then forgotten; lets the click guard re-arm. */
    private static String started(Activity from) {
        // Idling first runs the message the click posted, which re-arms the click guard before the
        // test's next click; the intent is removed from the queue.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void viewTheStorePageOfAProduct() throws Exception {
        ShopDetailsActivity product = launch(ShopDetailsActivity.class, new Intent().putExtra("spuId", "spu1"));
        waitUntil("the product", () -> text(product, R.id.details_name).length() > 0);
        product.findViewById(R.id.ll_store_bt).performClick();
        // The intent from the product screen is passed on unchanged, so the store page gets
        // exactly the extras the product screen set.
        Intent intent = shadowOf(product).getNextStartedActivity();
        assertEquals("shop1", intent.getStringExtra("shopId"));
        ShopIntroduceActivity store = openStore(intent);

        Store.Shop shop = server.store().shop("shop1");
        assertEquals(shop.storeName, text(store, R.id.store_name));
        // The page prefixes the fan count with a label; shop1's count is read from the server, so
        // the test does not depend on its value.
        assertEquals("粉丝数：" + shop.fans, text(store, R.id.store_fans));
        assertEquals(shop.openTime + "-" + shop.closeTime, text(store, R.id.store_yingye));
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) store.findViewById(R.id.list_recyclerView)).getAdapter();
        // shop1 has exactly one good on the server.
        assertEquals(1, goods.getData().size());
    }

    @Test
    public void followAndUnfollowTheStore() throws Exception {
        // tokens maps a token to its member id; the follow is stored under the key
        // "shop|<member>|shop2".
        String member = server.store().tokens.get(signIn("13900060010"));
        ShopIntroduceActivity store = openStore(new Intent().putExtra("shopId", "shop2"));
        // The count is read once the page is open and before the follow, so both the +1 and the
        // return to this value can be checked.
        int fans = server.store().shop("shop2").fans;
        assertEquals("+ 关注", text(store, R.id.store_zhu));

        store.findViewById(R.id.store_zhu).performClick();
        // The label change is the sign that the follow reply has been handled; the fan count is
        // checked only after it.
        waitUntil("the follow", () -> text(store, R.id.store_zhu).equals("已关注"));
        assertEquals("粉丝数：" + (fans + 1), text(store, R.id.store_fans));
        assertTrue(server.store().follows.contains("shop|" + member + "|shop2"));
        // A second, new page also shows the followed label, so that state comes from the server
        // and not from the first page.
        assertEquals("已关注", text(openStore(new Intent().putExtra("shopId", "shop2")), R.id.store_zhu));

        store.findViewById(R.id.store_zhu).performClick();
        waitUntil("the unfollow", () -> text(store, R.id.store_zhu).equals("+ 关注"));
        assertEquals("粉丝数：" + fans, text(store, R.id.store_fans));
        // After the unfollow the server's count is back to where it started, not only the label.
        assertEquals(fans, server.store().shop("shop2").fans);
    }

    @Test
    public void storeListOfATypeOpensTheStorePage() throws Exception {
        StoreListActivity list = launch(StoreListActivity.class, new Intent().putExtra("shopId", "t2"));
        RecyclerView rows = list.findViewById(R.id.list_recyclerView);
        // Both the data and a laid-out row are needed, since getChildAt(0) returns null until a
        // row has been bound.
        waitUntil("the stores", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() > 0);
        assertEquals(server.store().shop("shop2").storeName, ((TextView) rows.getChildAt(0).findViewById(R.id.store_name)).getText().toString());
        rows.getChildAt(0).performClick();
        assertEquals("shop2", next(list, ShopIntroduceActivity.class).getIntent().getStringExtra("shopId"));
    }

    @Test
    public void storePageNavigationAskTheWayCardAndCallUseTheShopsDetails() throws Exception {
        Store.Shop shop = server.store().shop("shop1");
        // Only the first store page's address lookup fails; the second page below looks it up
        // normally.
        server.failNext("geocode");   // the geo service can't be reached: no place, no route
        ShopIntroduceActivity unplaced = openStore(new Intent().putExtra("shopId", "shop1"));
        // settle, not waitUntil, because what is checked next is that nothing starts.
        settle();   // the geo service's answer
        unplaced.findViewById(R.id.img_address).performClick();
        assertEquals("暂未获取到店铺位置", ShadowToast.getTextOfLatestToast());
        // The application-wide queue is checked, so a start from any activity would fail this.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ShopIntroduceActivity store = openStore(new Intent().putExtra("shopId", "shop1"));
        // The place arrives some time after the page has loaded, so the button is tapped until it
        // starts the route.
        Intent route = tapUntilStarted(store.findViewById(R.id.img_address));   // once the geo service has placed the address
        assertEquals(MapNaviActivity.class.getName(), route.getComponent().getClassName());
        MapNaviActivity map = launch(MapNaviActivity.class, route);
        // MapNaviActivity's content holds a single TextView that lists the route.
        String shown = ((TextView) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // shown is passed as the message, so a failure prints the whole route text.
        assertTrue(shown, shown.contains("终点: " + shop.nativeAddress + " (35.6717, 139.7649)"));

        store.findViewById(R.id.go_way_ka).performClick();
        assertEquals(shop.nativeAddress, text(next(store, AskTheWayKaActivity.class), R.id.ka_address));

        store.findViewById(R.id.store_phone).performClick();
        // The call button starts a dial intent with a tel: URI built from the shop's mobile
        // number.
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + shop.mobile, dial.getDataString());
    }

    @Test
    public void storeDetailsDemoOpensVoucherAddressSearchCardCityAndSearch() throws Exception {
        StoreDetailsActivity demo = launch(StoreDetailsActivity.class);
        settle();
        demo.findViewById(R.id.pay_voucher).performClick();
        // started() idles after the voucher click, so the card click below is taken.
        assertEquals(PayVoucherActivity.class.getName(), started(demo));
        demo.findViewById(R.id.go_way_ka).performClick();
        next(demo, AskTheWayKaActivity.class);

        demo.findViewById(R.id.go_map).performClick();
        AddressSearchActivity search = next(demo, AddressSearchActivity.class);
        ((TextView) search.findViewById(R.id.et_address)).setText("东京塔");
        search.findViewById(R.id.tv_search).performClick();
        // The search screen starts the route only after the geo reply, so the application queue is
        // polled instead of reading it once.
        Intent route = startedNext();   // once the geo service has answered
        assertEquals(MapNaviActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("东京塔", route.getStringExtra(AmapNaviPage.EXTRA_END_NAME));
        // When the geo service finds no match, the route carries the name but no end coordinates.
        assertFalse(route.hasExtra(AmapNaviPage.EXTRA_END_LAT));   // a place the geo service doesn't know

        demo.findViewById(R.id.tv_address).performClick();
        RecyclerView countries = next(demo, AllCityActivity.class).findViewById(R.id.list_recyclerView);
        // The city list is complete when it holds as many entries as the server's countries list.
        waitUntil("the countries", () -> ((BaseQuickAdapter<?, ?>) countries.getAdapter()).getData().size() == server.store().countries.size());
        demo.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(demo));
    }

    @Test
    public void clothingDetailsDemoSheetAddsOrBuysWithoutRequests() throws Exception {
        ClothingDetailsActivity demo = launch(ClothingDetailsActivity.class);
        demo.findViewById(R.id.tv_join_shopping).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The demo sheet's confirm button shows a toast without any server request.
        sheet.findViewById(R.id.goods_sure).performClick();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // Idling lets the click guard re-arm before tv_buy is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        demo.findViewById(R.id.tv_buy).performClick();
        // The same Dialog object is tapped again, so this step counts on tv_buy showing that same
        // sheet, this time in buy mode, which starts the checkout screen.
        sheet.findViewById(R.id.goods_sure).performClick();
        assertEquals(OrderJieSuanActivity.class.getName(), started(demo));
    }
}
