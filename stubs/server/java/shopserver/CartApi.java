// Stands in for the backend's shopping-cart endpoints: add, list by store, remove, checkout preview and
// the order made from cart items.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class CartApi {
    static void register(ShopServer s) {
        s.on("addShoppingCart", r -> {
            Store.Member mb = r.member();
            Store.Sku sku = r.st.sku(r.p("skuId"));
            int qty = r.num("qty", 0);
            if (sku == null) throw fail("商品不存在");
            if (qty < 1) throw fail("请选择购买数量");
            Store.CartItem item = null;
            for (Store.CartItem c : r.st.cart) if (c.memberId.equals(mb.id) && c.skuId.equals(sku.id)) item = c;
            if ((item == null ? 0 : item.qty) + qty > sku.stock) throw fail("库存不足");
            if (item == null) {
                item = new Store.CartItem();
                item.id = r.st.nextId();
                item.memberId = mb.id;
                item.skuId = sku.id;
                r.st.cart.add(item);
            }
            item.qty += qty;
            return reply("200", "已加入购物车");
        });
        s.on("getShoppingCartList", r -> {
            Store.Member mb = r.member();
            Map<String, List<Object>> byShop = new LinkedHashMap<>();
            for (Store.CartItem c : r.st.cart) {
                if (!c.memberId.equals(mb.id)) continue;
                String shopId = r.st.spuOfSku(c.skuId).shopId;
                if (!byShop.containsKey(shopId)) byShop.put(shopId, new ArrayList<>());
                byShop.get(shopId).add(view(r.st, c));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byShop.entrySet())
                list.add(m("shopId", e.getKey(), "storeName", r.st.shop(e.getKey()).storeName, "skuList", e.getValue()));
            return ok("commodityList", list);
        });
        s.on("dropShoppingCartCommodity", r -> {
            for (JsonObject o : r.list("cartCommodityId")) r.st.cart.remove(r.st.cartItem(ShopServer.str(o, "id")));
            return reply("200", "删除成功");
        });
        s.on("getShoppingSkuList", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject o : r.list("cartCommodityId")) list.add(view(r.st, item(r.st, ShopServer.str(o, "id"))));
            return ok("cartCommodityList", list);
        });
        s.on("getShoppingSkuAmount", r -> OrderApi.amounts(r.st, lines(r, false), false));
        s.on("createShoppingCartOrder", r -> {
            Store.Member mb = r.member();
            List<Store.Line> lines = lines(r, "2".equals(r.p("deliveryType")));
            List<Store.CartItem> items = new ArrayList<>();
            for (JsonObject o : r.list("cartCommodityId")) items.add(item(r.st, ShopServer.str(o, "id")));
            for (Store.CartItem c : items) if (!c.memberId.equals(mb.id)) throw fail("购物车商品不存在");
            Store.Order o = OrderApi.create(r, lines);
            r.st.cart.removeAll(items);
            return reply("200", "下单成功", "orderId", o.id);
        });
    }

    static Store.CartItem item(Store st, String id) {
        Store.CartItem c = st.cartItem(id);
        if (c == null) throw fail("购物车商品不存在");
        return c;
    }

    /** The priced lines of the cart items listed in cartCommodityId, each with its express option. */
    static List<Store.Line> lines(ShopServer.Req r, boolean pickup) {
        List<Store.Line> lines = new ArrayList<>();
        for (JsonObject o : r.list("cartCommodityId")) {
            Store.CartItem c = item(r.st, ShopServer.str(o, "id"));
            lines.add(OrderApi.line(r.st, c.skuId, c.qty, "1", ShopServer.str(o, "expressType"), pickup));
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        return lines;
    }

    static Map<String, Object> view(Store st, Store.CartItem c) {
        Map<String, Object> v = OrderApi.skuView(st, st.spuOfSku(c.skuId), st.sku(c.skuId));
        v.put("id", c.id);
        v.put("commonityCount", c.qty);
        return v;
    }
}
