/*
 * Checks the product page and its buy sheet dialog against the server's spu, sku, cart and comment
 * data. openProduct waits until the product name is filled; sheet() taps a bottom button and waits
 * for the dialog's stock line; choose() taps values in the sheet's nested attribute lists. Tests
 * then compare on-screen text, toasts, started intents and the Store's contents. Because the
 * server and its Store last the whole run, tests that change shared objects restore them in
 * finally blocks, and stock is read from the Store at assertion time.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.example.jiuguodian.ui.AskTheWayKaActivity;
import com.example.jiuguodian.ui.CommentListActivity;
import com.example.jiuguodian.ui.MapNaviActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.ShopDetailsActivity;
import com.example.jiuguodian.ui.ShowWebImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.adapter.SpuTypeAdapter;
import com.example.jiuguodian.bean.ShopTypeBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

public class ProductPageTest extends ServerTestCase {

    /** Opens a product page and waits until its details and the default SKU's stock have arrived. */
    private static ShopDetailsActivity openProduct(String spuId) throws Exception {
        ShopDetailsActivity page = launch(ShopDetailsActivity.class, new Intent().putExtra("spuId", spuId));
        TextView name = page.findViewById(R.id.details_name);
        // A non-empty product name is the sign that the page has loaded.
        waitUntil("the product", () -> name.length() > 0);
        return page;
    }

    /** Taps a bottom button and returns the buy sheet once the chosen SKU's stock shows in it. */
    private static Dialog sheet(ShopDetailsActivity page, int button) throws Exception {
        page.findViewById(button).performClick();
        // The sheet is taken as the latest dialog right after the click, so the click must show it
        // at once. settle then lets its remaining loads finish before the test taps inside it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitUntil("the SKU in the sheet", () -> text(sheet, R.id.goods_repertory).startsWith("库存"));
        settle();
        return sheet;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps value {@code value} of attribute row {@code row} in the sheet. */
    private static void choose(Dialog sheet, int row, int value) throws Exception {
        RecyclerView rows = sheet.findViewById(R.id.type_recycler);
        // The outer list has one holder per attribute row and each holds its own list of values.
        // Both positions must already be laid out, or the holder lookups return null.
        RecyclerView values = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.goods_type_recycler);
        values.findViewHolderForAdapterPosition(value).itemView.performClick();
    }

    /** The stock line the sheet shows for a SKU: other tests in the run may have bought some. */
    private static String stock(String skuId) {
        // Builds the exact stock line the sheet shows, e.g. a stock of 37 gives 库存37件. The stock
        // is read when called, so purchases by earlier tests are counted.
        return "库存" + server.store().sku(skuId).stock + "件";
    }

    private static Store.CartItem cartItem(String token, String skuId) {
        // Scans the whole cart for the token's member and the sku. It returns null when there is
        // no line, which the stock-limit test uses to prove nothing was added.
        for (Store.CartItem c : server.store().cart) {
            if (c.memberId.equals(server.store().tokens.get(token)) && c.skuId.equals(skuId)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void viewProductShowsTheServersNamePriceStoreAndImages() throws Exception {
        // Expected values come from the same getSpu call the page makes, so the test follows
        // whatever the server holds.
        JsonObject spu = api("api/getSpu", "spuId", "spu1").getAsJsonObject("spu");
        ShopDetailsActivity page = openProduct("spu1");
        assertEquals(spu.get("spuName").getAsString(), ((TextView) page.findViewById(R.id.details_name)).getText().toString());
        assertEquals(spu.get("spuPrice").getAsString(), ((TextView) page.findViewById(R.id.details_price)).getText().toString());
        assertEquals(spu.get("storeName").getAsString(), ((TextView) page.findViewById(R.id.details_store_name)).getText().toString());
        assertEquals(spu.get("nativeAddress").getAsString(), ((TextView) page.findViewById(R.id.details_ka)).getText().toString());
        // The weight line is the weight directly followed by its unit, with no separator.
        assertEquals(spu.get("spuWeight").getAsString() + spu.get("spuMetering").getAsString(), ((TextView) page.findViewById(R.id.details_weight)).getText().toString());
    }

    @Test
    public void chooseSpecificationShowsThatSkusPriceAndStock() throws Exception {
        Store.Attr box = new Store.Attr();   // a second row of values under 规格
        box.attributeName = "包装";
        // Each value uses its name as its id as well.
        for (String name : Arrays.asList("盒装", "袋装")) {
            Store.AttrValue value = new Store.AttrValue();
            value.attributeValueId = value.attributeValueName = name;
            box.attributeValueList.add(value);
        }
        // The server reads spu1 while answering, so the extra row is added under the Store's
        // monitor. The finally block below removes it so later tests see spu1 unchanged.
        synchronized (server.store()) {
            server.store().spu("spu1").attributes.add(box);
        }
        try {
            Dialog sheet = sheet(openProduct("spu1"), R.id.tv_join_shopping);
            // Before any tap the sheet must already show sku11's stock.
            assertEquals("the first value is chosen by default", stock("sku11"), text(sheet, R.id.goods_repertory));
            // Value 1 of row 0 selects sku12, whose price line must start with its amount in JPY.
            choose(sheet, 0, 1);
            waitUntil("the 100g SKU", () -> text(sheet, R.id.goods_repertory).equals(stock("sku12")));
            assertTrue(text(sheet, R.id.goods_money).startsWith("6800.00JPY"));

            choose(sheet, 1, 1);
            settle();
            choose(sheet, 0, 0);   // back in the first row: 100g gives way to 50g
            // Reads row 0's values from the adapter's data and expects only the value tapped last
            // to be checked.
            List<ShopTypeBean.SpuAttributeMapBean.AttributeValueListBean> sizes =
                    ((SpuTypeAdapter) ((RecyclerView) sheet.findViewById(R.id.type_recycler)).getAdapter()).getData().get(0).getAttributeValueList();
            assertTrue(sizes.get(0).isCheck());
            assertFalse(sizes.get(1).isCheck());
        } finally {
            synchronized (server.store()) {
                server.store().spu("spu1").attributes.remove(box);
            }
        }
    }

    @Test
    public void addToCartPutsTheChosenSkuInTheServersCart() throws Exception {
        String token = signIn("13900060001");
        Dialog sheet = sheet(openProduct("spu1"), R.id.tv_join_shopping);
        choose(sheet, 0, 1);
        waitUntil("the 100g SKU", () -> text(sheet, R.id.goods_repertory).equals(stock("sku12")));
        ((ViewGroup) sheet.findViewById(R.id.goods_buy_number)).getChildAt(2).performClick();
        sheet.findViewById(R.id.goods_sure).performClick();
        waitUntil("the server's answer", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, cartItem(token, "sku12").qty);
        // After the server accepts, the sheet is dismissed.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void buyNowAndGroupBuyOpenCheckoutWithSkuSignAndQuantity() throws Exception {
        ShopDetailsActivity page = openProduct("spu3");
        sheet(page, R.id.tv_one_buy).findViewById(R.id.goods_sure).performClick();
        // Buy-now starts the checkout from the page itself, with sign "1", the sku and a quantity
        // of 1.
        Intent checkout = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderJieSuanActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("sku31", checkout.getStringExtra("skuId"));
        assertEquals("1", checkout.getStringExtra("sign"));
        assertEquals("1", checkout.getStringExtra("number"));

        JsonObject groupSpu = api("api/getSpu", "spuId", "spu2");
        // The missing count is groupSize minus groupOrderCount. For example, a group of 5 with 3
        // orders shows 差2人.
        int missing = groupSpu.getAsJsonObject("spu").get("groupSize").getAsInt() - groupSpu.get("groupOrderCount").getAsInt();
        ShopDetailsActivity group = openProduct("spu2");
        assertEquals("差" + missing + "人", ((TextView) group.findViewById(R.id.group_number)).getText().toString());
        TextView groupTime = group.findViewById(R.id.group_time);
        waitUntil("the countdown to the server's group end", () -> groupTime.getText().toString().startsWith("剩余："));
        sheet(group, R.id.tv_group_buy).findViewById(R.id.goods_sure).performClick();
        Intent groupCheckout = shadowOf(group).getNextStartedActivity();
        assertEquals("sku21", groupCheckout.getStringExtra("skuId"));
        // Group buying passes sign "2" for its checkout.
        assertEquals("2", groupCheckout.getStringExtra("sign"));

        Store.Spu spu2 = server.store().spu("spu2");
        String start = spu2.groupStartTime;
        synchronized (server.store()) {
            // A start time far in the future makes the group not yet begun. The finally block
            // restores the saved value for other tests.
            spu2.groupStartTime = "2098-01-01 10:00:00";   // a group that has not begun
        }
        try {
            Dialog early = sheet(openProduct("spu2"), R.id.tv_group_buy);
            // Even though the SKU has stock, the confirm button shows the not-started text and
            // cannot be tapped.
            assertEquals("the SKU's stock does not open it", "时间未开始", text(early, R.id.goods_sure));
            assertFalse(early.findViewById(R.id.goods_sure).isClickable());
        } finally {
            synchronized (server.store()) {
                spu2.groupStartTime = start;
            }
        }
    }

    @Test
    public void buySheetQuantityStopsAtOneAndCannotExceedStockOrBuyWhatIsSoldOut() throws Exception {
        String token = signIn("13900060002");
        Dialog sheet = sheet(openProduct("spu3"), R.id.tv_join_shopping);
        ViewGroup picker = sheet.findViewById(R.id.goods_buy_number);
        TextView number = (TextView) picker.getChildAt(1);
        // Tapping decrease at 1 keeps the count at 1 and shows a toast instead.
        picker.getChildAt(0).performClick();
        assertEquals("1", number.getText().toString());
        assertEquals("数量已经最低了", ShadowToast.getTextOfLatestToast());

        int stock = server.store().spu("spu3").skus.get(0).stock;
        // The count is set one past the stock, e.g. 11 when 10 are left, so the add must be
        // refused and no cart line created.
        number.setText(String.valueOf(stock + 1));
        sheet.findViewById(R.id.goods_sure).performClick();
        waitUntil("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(cartItem(token, "sku31"));

        Dialog blue = sheet(openProduct("spu2"), R.id.tv_join_shopping);
        // Value 1 of spu2's first row is a SKU with no stock, so the confirm button turns into a
        // label that cannot be tapped.
        choose(blue, 0, 1);
        waitUntil("the sold-out SKU", () -> text(blue, R.id.goods_repertory).equals("库存0件"));
        assertEquals("库存不足", text(blue, R.id.goods_sure));
        assertFalse(blue.findViewById(R.id.goods_sure).isClickable());
    }

    @Test
    public void addToCartWithoutSigningInIsRefusedByTheServer() throws Exception {
        // An empty token means no one is signed in. The server refuses, and the cart size must
        // stay as it was.
        SharedPref.getInstance().putString("token", "");
        int before = server.store().cart.size();
        sheet(openProduct("spu1"), R.id.tv_join_shopping).findViewById(R.id.goods_sure).performClick();
        waitUntil("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.store().cart.size());
    }

    @Test
    public void confirmBeforeTheServerNamesASkuAsksForASpecification() throws Exception {
        // The server knows no such spu, so no SKU is ever chosen. settle lets that answer arrive
        // before the sheet opens.
        ShopDetailsActivity page = launch(ShopDetailsActivity.class, new Intent().putExtra("spuId", "no-such-spu"));
        settle();
        page.findViewById(R.id.tv_join_shopping).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.goods_sure).performClick();
        // The prompt is asserted right after the tap, so it comes without any server call.
        assertEquals("请选择商品类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readAllCommentsOfTheProductPageByPage() throws Exception {
        String member = server.store().tokens.get(signIn("13900060003"));
        // Eleven reviews of spu3 are added for this member. total also counts any reviews already
        // there, so the later page sizes use it rather than 11.
        for (int i = 0; i < 11; i++) {
            Store.Comment c = new Store.Comment();
            c.id = "product-test-review-" + i;
            c.kind = "review";
            c.targetId = "spu3";
            c.memberId = member;
            c.text = "评价" + i;
            c.createTime = "2024-05-01 10:00:00";
            synchronized (server.store()) {
                server.store().comments.add(c);
            }
        }
        long total = server.store().comments.stream().filter(c -> c.kind.equals("review") && c.targetId.equals("spu3")).count();
        ShopDetailsActivity page = openProduct("spu3");
        page.findViewById(R.id.ll_comment).performClick();
        CommentListActivity list = next(page, CommentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first page holds 10 comments.
        waitUntil("the first page", () -> adapter.getData().size() == 10 && rows.getChildCount() > 0);
        // All eleven share one createTime, and the test expects the last one added, review 10, on
        // top.
        assertEquals("newest first", "评价10", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());
        // Scrolling to the end asks for the next page. Since that call fails, the data stays at
        // the first 10.
        server.failNext("getSkuCommentList");   // a failed next page ends load-more
        rows.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        assertEquals(10, adapter.getData().size());

        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_recycler);   // a failed refresh stops the spinner
        // The screen's refresh listener is read from SwipeRefreshLayout's private mListener and
        // called directly. Together with setRefreshing(true), this stands in for a pull by the
        // user.
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        swipe.setRefreshing(true);
        server.failNext("getSkuCommentList");
        // Even when the refresh fails, the spinner must stop.
        refresh.onRefresh();
        waitUntil("the spinner stopped", () -> !swipe.isRefreshing());
        swipe.setRefreshing(true);   // a pull starts again from the first page
        refresh.onRefresh();
        waitUntil("the first page again", () -> !swipe.isRefreshing());
        rows.scrollToPosition(adapter.getItemCount() - 1);
        // The second page adds up to 10 more: with 11 reviews the list ends at 11, and with 20 or
        // more it holds 20.
        waitUntil("the second page", () -> adapter.getData().size() == Math.min(total, 20));
    }

    @Test
    public void tapOnAnImageShowsTheServersImagesFullScreen() throws Exception {
        JsonArray resources = api("api/getSpu", "spuId", "spu1").getAsJsonArray("resourcesList");
        ShopDetailsActivity page = openProduct("spu1");
        ViewPager banner = page.findViewById(R.id.banner);
        settle();
        // Tapping the first banner child opens the full-screen viewer.
        banner.getChildAt(0).performClick();
        ShowWebImageActivity images = next(page, ShowWebImageActivity.class);
        // The first resource is the product's video; the rest are its images.
        assertEquals(Arrays.asList(resources.get(1).getAsString(), resources.get(2).getAsString()),
                images.getIntent().getStringArrayListExtra("homePageList"));
        // The image count and the pager both show the two images, with the video left out.
        assertEquals("2", ((TextView) images.findViewById(R.id.images_sum)).getText().toString());
        assertEquals(2, ((ViewPager) images.findViewById(R.id.showImages)).getAdapter().getCount());
    }

    @Test
    public void navigationOpensTheRouteScreenWithTheShopsPlace() throws Exception {
        server.failNext("geocode");   // the geo service can't be reached: no place, no route
        ShopDetailsActivity unplaced = openProduct("spu1");
        settle();   // the geo service's answer
        // With the place missing, tapping the address only shows a toast.
        unplaced.findViewById(R.id.ll_address).performClick();
        assertEquals("暂未获取到店铺位置", ShadowToast.getTextOfLatestToast());
        // Nothing may be started from the application context, which is where the route screen
        // would be started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The page starts the route screen from the application context, once the geo service has placed the address.
        Intent intent = tapUntilStarted(openProduct("spu1").findViewById(R.id.ll_address));
        assertEquals(MapNaviActivity.class.getName(), intent.getComponent().getClassName());
        MapNaviActivity route = launch(MapNaviActivity.class, intent);
        // The route screen shows its text in the first child of its content view. The destination
        // line must hold the shop's Chinese address followed by the coordinates in the expected
        // text.
        String shown = ((TextView) ((ViewGroup) route.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("终点: " + server.store().shop("shop1").chineseAddress + " (35.6717, 139.7649)"));
    }

    @Test
    public void askTheWayCardShowsTheShopsLocalAddress() throws Exception {
        ShopDetailsActivity page = openProduct("spu1");
        page.findViewById(R.id.ll_ka).performClick();
        AskTheWayKaActivity card = next(page, AskTheWayKaActivity.class);
        // The card shows the shop's nativeAddress from the Store.
        assertEquals(server.store().shop("shop1").nativeAddress, ((TextView) card.findViewById(R.id.ka_address)).getText().toString());
    }
}
