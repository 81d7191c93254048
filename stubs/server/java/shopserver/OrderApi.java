// Stands in for the backend's order endpoints: price preview, order creation (one SKU), order lists and
// details, pickup QR code, receipt, cancellation, and the payment request handed to Alipay.
package shopserver;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;
import static shopserver.ShopServer.round2;

class OrderApi {
    static void register(ShopServer s) {
        s.on("getOrderConfig", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Dict d : r.st.deliveryList) list.add(m("dictValue", d.dictValue, "dictLabel", d.dictLabel));
            return ok("orderConfig", r.st.orderConfig, "deliveryList", list);
        });
        s.on("getCreateOrderAmount", r -> {
            Store.Line l = line(r.st, r.p("skuId"), r.num("qty", 0), r.p("mark"), r.p("expressDelivery"), "2".equals(r.p("deliveryType")));
            Store.Spu spu = r.st.spu(l.spuId);
            Store.Sku sku = r.st.sku(l.skuId);
            Map<String, Object> v = skuView(r.st, spu, sku);
            v.put("skuGroupPrice", money(sku.groupPrice));
            v.put("cnyGroupPrice", money(sku.groupPrice * r.st.rate(spu.currency)));
            return amounts(r.st, lists(l), true, "skuList", lists(v));
        });
        s.on("createOrder", r -> {
            Store.Line l = line(r.st, r.p("skuId"), r.num("qty", 0), r.p("mark"), r.p("expressType"), "2".equals(r.p("deliveryType")));
            Store.Order o = create(r, lists(l));
            o.mark = "2".equals(r.p("mark")) ? "2" : "1";
            return reply("200", "下单成功", "orderId", o.id);
        });
        s.on("getOrderList", r -> {
            Store.Member mb = r.member();
            List<Object> list = new ArrayList<>();
            for (Store.Order o : r.st.orders)
                if (o.memberId.equals(mb.id) && (r.p("paymentStatus").isEmpty() || r.p("paymentStatus").equals(o.orderPayment))
                        && (r.p("deliverStatus").isEmpty() || r.p("deliverStatus").equals(o.orderDeliver)))
                    list.add(0, listView(r.st, o));
            return ok("orderList", list);
        });
        s.on("getSelfDeliveryOrderList", r -> {
            Store.Member mb = r.member();
            List<Object> list = new ArrayList<>();
            for (Store.Order o : r.st.orders)
                if (o.memberId.equals(mb.id) && "2".equals(o.deliveryType)) list.add(0, listView(r.st, o));
            return ok("orderList", list);
        });
        s.on("getOrderInfo", r -> {
            Store.Order o = order(r);
            String label = "", express = "";
            for (Store.Dict d : r.st.deliveryList) if (d.dictValue.equals(o.deliveryType)) label = d.dictLabel;
            for (Store.Line l : o.lines) if (!l.expressDelivery.isEmpty() && !express.contains(l.expressDelivery))
                express += (express.isEmpty() ? "" : " ") + l.expressDelivery;
            double tariffs = 0;
            for (Store.Line l : o.lines) tariffs += l.tariffs;
            String settlementId = "";   // the payment number, once paid
            for (Store.Payment p : r.st.payments) if (p.paid && o.id.equals(p.orderId)) settlementId = p.settlementId;
            return ok("order", m("id", o.id, "orderNo", o.orderNo, "createTime", o.createTime, "orderPayment", o.orderPayment,
                    "settlementId", settlementId,
                    "orderDeliver", o.orderDeliver, "deliveryMethod", label, "expressDelivery", express,
                    "orderTariffs", money(tariffs * r.st.rate(o.currency)), "orderAmount", money(total(r.st, o)),
                    "addressName", o.addressName, "addressMobile", o.addressMobile, "addressProvince", o.addressProvince,
                    "addressCity", o.addressCity, "addressArea", o.addressArea, "addressDetail", o.addressDetail,
                    "idName", o.idName, "idCard", o.idCard, "orderCommodityVO", lineViews(r.st, o)));
        });
        s.on("getOrderSku", r -> {
            Store.Member mb = r.member();
            Map<String, Object> skus = new LinkedHashMap<>();
            for (Store.Order o : r.st.orders) {
                if (!o.memberId.equals(mb.id) || !"2".equals(o.orderPayment)) continue;
                for (Store.Line l : o.lines) {
                    Store.Spu spu = r.st.spu(l.spuId);
                    Store.Sku sku = r.st.sku(l.skuId);
                    skus.put(sku.id, m("skuName", spu.spuName + " " + r.st.attribute(spu, sku), "skuPrice", sku.price,
                            "cnyPrice", round2(sku.price * r.st.rate(spu.currency)), "currency", spu.currency,
                            "masterResourcesUrl", Store.url(sku.image), "spuId", spu.id, "fileKey", sku.image));
                }
            }
            return ok("skuList", new ArrayList<>(skus.values()));
        });
        s.on("getOrderQRCode", r -> new ShopServer.Raw("image/png", Codes.qr(order(r).orderNo)));
        s.on("confirmDeliver", r -> {
            Store.Order o = order(r);
            if (!"2".equals(o.orderPayment) || !"1".equals(o.orderDeliver)) throw fail("订单当前状态不能确认收货");
            o.orderDeliver = "2";
            return reply("200", "已确认收货");
        });
        s.on("activeCancelOrder", r -> {
            Store.Order o = order(r);
            if (!"1".equals(o.orderPayment) || !"0".equals(o.orderDeliver)) throw fail("订单当前状态不能取消");
            o.orderPayment = "9";
            for (Store.Line l : o.lines) r.st.sku(l.skuId).stock += l.qty;
            return reply("200", "订单已取消");
        });
        s.on("mobilePay", r -> {
            Store.Order o = order(r);
            if (!"1".equals(o.orderPayment)) throw fail("订单当前状态不能支付");
            Store.Payment p = payment(r, total(r.st, o));
            p.orderId = o.id;
            return payReply(r.st, p, "订单" + o.orderNo);
        });
    }

    @SafeVarargs
    static <T> List<T> lists(T... items) {
        List<T> l = new ArrayList<>();
        for (T t : items) l.add(t);
        return l;
    }

    static Store.Order order(ShopServer.Req r) {
        Store.Order o = r.st.order(r.p("orderId"));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** One priced line: unit price (group price for mark "2") x qty, tariffs, and the express option's fee unless picked up. */
    static Store.Line line(Store st, String skuId, int qty, String mark, String express, boolean pickup) {
        Store.Sku sku = st.sku(skuId);
        if (sku == null) throw fail("商品不存在");
        if (qty < 1) throw fail("请选择购买数量");
        Store.Spu spu = st.spuOfSku(skuId);
        if ("2".equals(mark) && !"2".equals(spu.spuType)) throw fail("该商品不支持拼团");
        Store.Line l = new Store.Line();
        l.skuId = skuId;
        l.spuId = spu.id;
        l.qty = qty;
        l.unitPrice = "2".equals(mark) ? sku.groupPrice : sku.price;
        l.goods = round2(l.unitPrice * qty);
        l.tariffs = round2(l.goods * spu.taxRate);
        if (!pickup && !express.isEmpty()) {
            for (Store.Express e : st.expressList) if (e.expressDelivery.equals(express) && spu.express.contains(express)) {
                l.expressFee = e.fee;
                l.expressDelivery = express;
            }
            if (l.expressDelivery.isEmpty()) throw fail("该商品不支持此快递方式");
        }
        return l;
    }

    /** The amounts of a set of lines: in the items' currency (one store, one currency) and in CNY; express fees are in CNY. */
    static Map<String, Object> amounts(Store st, List<Store.Line> lines, boolean asText, Object... more) {
        double goods = 0, tariffs = 0, express = 0, cnyTariffs = 0, cny = 0;
        for (Store.Line l : lines) {
            double rate = st.rate(st.spu(l.spuId).currency);
            goods += l.goods;
            tariffs += l.tariffs;
            express += l.expressFee;
            cnyTariffs += l.tariffs * rate;
            cny += (l.goods + l.tariffs) * rate + l.expressFee;
        }
        String currency = st.spu(lines.get(0).spuId).currency;
        Object[] v = {round2(express), round2(tariffs), round2(cnyTariffs), round2(goods + tariffs), round2(cny)};
        if (asText) for (int i = 0; i < v.length; i++) v[i] = money((Double) v[i]);
        Map<String, Object> out = ok("currency", currency, "expressAmount", v[0], "tariffs", v[1], "cnyTariffs", v[2], "orderAmount", v[3], "orderCnyAmount", v[4]);
        out.putAll(m(more));
        return out;
    }

    static double total(Store st, Store.Order o) {
        return (Double) amounts(st, o.lines, false).get("orderCnyAmount");
    }

    /** Creates an unpaid order (1/0) of the member for these lines: address and clearance snapshot, stock taken. */
    static Store.Order create(ShopServer.Req r, List<Store.Line> lines) {
        Store.Member mb = r.member();
        Store.Address a = r.st.address(r.p("addressId"));
        if (a == null || !a.memberId.equals(mb.id)) throw fail("请填写地址信息");
        if (r.p("idName").trim().isEmpty() || r.p("idCard").trim().isEmpty()) throw fail("请填写清关信息");
        boolean known = false;
        for (Store.Dict d : r.st.deliveryList) known |= d.dictValue.equals(r.p("deliveryType"));
        if (!known) throw fail("请选择配送方式");
        for (Store.Line l : lines) if (r.st.sku(l.skuId).stock < l.qty) throw fail("库存不足");
        for (Store.Line l : lines) r.st.sku(l.skuId).stock -= l.qty;
        Store.Order o = new Store.Order();
        o.id = r.st.nextId();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.memberId = mb.id;
        o.shopId = r.st.spu(lines.get(0).spuId).shopId;
        o.currency = r.st.spu(lines.get(0).spuId).currency;
        o.deliveryType = r.p("deliveryType");
        o.idName = r.p("idName");
        o.idCard = r.p("idCard");
        o.createTime = Store.now();
        o.addressName = a.name;
        o.addressMobile = a.mobile;
        o.addressProvince = a.province;
        o.addressCity = a.city;
        o.addressArea = a.area;
        o.addressDetail = a.detailAdd;
        o.lines = lines;
        r.st.orders.add(o);
        return o;
    }

    /** The SKU fields the checkout and cart screens show. */
    static Map<String, Object> skuView(Store st, Store.Spu spu, Store.Sku sku) {
        List<Object> express = new ArrayList<>();
        for (String e : spu.express) express.add(m("expressDelivery", e));
        return m("id", sku.id, "spuId", spu.id, "skuNo", sku.skuNo, "spuName", spu.spuName, "attribute", st.attribute(spu, sku),
                "masterResourcesUrl", Store.url(sku.image), "currency", spu.currency, "skuPrice", money(sku.price),
                "cnyPrice", money(sku.price * st.rate(spu.currency)), "spuWeight", spu.spuWeight, "spuMetering", spu.spuMetering,
                "skuStock", sku.stock, "expressDeliveryList", express);
    }

    static List<Object> lineViews(Store st, Store.Order o) {
        List<Object> list = new ArrayList<>();
        for (Store.Line l : o.lines) {
            Store.Spu spu = st.spu(l.spuId);
            Store.Sku sku = st.sku(l.skuId);
            list.add(m("masterResourcesUrl", Store.url(sku.image), "skuName", spu.spuName, "skuAttribute", st.attribute(spu, sku),
                    "skuNo", sku.skuNo, "skuPrice", money(l.unitPrice), "cnyPrice", money(l.unitPrice * st.rate(spu.currency)),
                    "currency", spu.currency, "spuWeight", spu.spuWeight, "spuMetering", spu.spuMetering, "buyNumber", l.qty));
        }
        return list;
    }

    static Map<String, Object> listView(Store st, Store.Order o) {
        Store.Shop shop = st.shop(o.shopId);
        double express = 0;
        for (Store.Line l : o.lines) express += l.expressFee;
        return m("id", o.id, "storeName", shop.storeName, "logo", Store.url(shop.logo), "orderAmount", money(total(st, o)),
                "orderExpressAmount", money(express), "orderPayment", o.orderPayment, "orderDeliver", o.orderDeliver,
                "deliveryMethod", o.deliveryType, "orderCommodityVO", lineViews(st, o));
    }

    /** A settlement waiting for the payment service's confirmation. */
    static Store.Payment payment(ShopServer.Req r, double amount) {
        Store.Payment p = new Store.Payment();
        p.settlementId = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + r.st.nextId();
        p.amount = round2(amount);
        p.mode = r.p("mode");
        r.st.payments.add(p);
        return p;
    }

    /** What the app hands to Alipay: app id, notify URL, out-trade-no, amount and the order string (no private key). */
    static Object payReply(Store st, Store.Payment p, String subject) throws Exception {
        String notify = ShopServer.BASE + "/api/alipayNotify";
        String biz = ShopServer.GSON.toJson(m("out_trade_no", p.settlementId, "total_amount", money(p.amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        // The string has no sign_type or sign parameters, and Alipay does not accept an unsigned
        // alipay.trade.app.pay order string.
        String order = "app_id=" + st.alipayAppId + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + URLEncoder.encode(notify, "UTF-8")
                + "&timestamp=" + URLEncoder.encode(Store.now(), "UTF-8") + "&version=1.0";
        return ok("app_id", st.alipayAppId, "notify_url", notify, "settlementId", p.settlementId,
                "amount", money(p.amount), "aliPayString", order);
    }
}
