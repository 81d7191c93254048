// Stands in for the backend's database: the in-memory state of the replacement server, seeded from
// stubs/server/seed.json. Fields are public so tests can read (and, for payment, set) what the server holds.
package shopserver;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    // ---- seeded ----
    public Map<String, Double> rates = new HashMap<>();
    public List<Country> countries = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Dict> shopTypes = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Spu> spus = new ArrayList<>();
    public List<Express> expressList = new ArrayList<>();
    public List<Dict> deliveryList = new ArrayList<>();
    public String orderConfig = "";
    public List<Dict> probeTypes = new ArrayList<>();
    public List<ProbeShop> probeShops = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<GoodShare> goodShares = new ArrayList<>();
    public List<LiveRoom> liveRooms = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public String alipayAppId = "";

    // ---- kept while running ----
    public Map<String, String> smsCodes = new HashMap<>();      // phone -> code
    public Map<String, Long> smsTimes = new HashMap<>();        // phone -> issued at (ms)
    public Map<String, String> tokens = new HashMap<>();        // token -> member id
    public List<CartItem> cart = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public Set<String> follows = new java.util.LinkedHashSet<>();               // "kind|memberId|targetId", kind shop/probe/member
    public Map<String, Upload> uploads = new LinkedHashMap<>(); // key -> bytes, served at /media/key
    public List<CouponOrder> couponOrders = new ArrayList<>();
    public List<MemberCoupon> memberCoupons = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<ImMessage> imMessages = new ArrayList<>();      // sent through the IM service, oldest first
    private int seq = 1000;

    public static class Country { public String id, countryName; }
    public static class City { public String id, countryId, foreignDivisionName; public boolean recommend; }
    public static class Category { public String id, parentId = "", categoryName; }
    public static class Dict { public String id, name, dictValue, dictLabel; }
    public static class Express { public String expressDelivery; public double fee; }
    public static class Shop {
        public String id, shopType, cityId, storeName, logo, shopIntroduction, chineseAddress, nativeAddress,
                latitude, longitude, openTime, closeTime, mobile, mediaUrl, coverUrl, imAccount = "";
        public int fans;
    }
    public static class AttrValue { public String attributeValueId, attributeValueName; }
    public static class Attr { public String attributeName; public List<AttrValue> attributeValueList = new ArrayList<>(); }
    public static class Sku { public String id, skuNo, image; public List<String> valueIds = new ArrayList<>(); public double price, groupPrice; public int stock; }
    public static class Spu {
        public String id, shopId, categoryId, sex = "", spuName, spuNo, spuType = "1", currency, spuWeight, spuMetering,
                locality, point, spuExplain = "", videoUrl, coverUrl, image, groupStartTime = "", groupEndTime = "";
        public List<String> images = new ArrayList<>(), express = new ArrayList<>();
        public double taxRate;
        public int groupSize;
        public List<Attr> attributes = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
    }
    public static class ProbeShop {
        public String id, type, cityId, probeName, logo, coverUrl, videoUrl, chineseAddress, nativeAddress,
                latitude, longitude, openTime, closeTime, consume, mobile;
        public int fans;
    }
    public static class Coupon { public String id, probeShopId, couponName; public double paymentPrice, couponPrice; public int days; }
    public static class Member {
        public String id, phone, nickName, headPortrait, withdrawHash;
        public double balance;
        public List<AccountItem> accountItems = new ArrayList<>();
    }
    public static class AccountItem { public String note, createTime; public double amount; }
    public static class ShareSku { public String skuName, currency, spuId, fileKey; public double cnyPrice, skuPrice; }
    public static class GoodShare {
        public String id, memberId, title, content, address, video = "", fileId = "",
                coverUrl = "", status, createTime;
        public List<String> fileKeys = new ArrayList<>();
        public List<ShareSku> skus = new ArrayList<>();
    }
    public static class LiveRoom { public String roomNo, shopId, onlineUrl, coverUrl; public List<String> spuIds = new ArrayList<>(); }
    public static class Message { public String memberId = "", pushTitle, pushMsg, createTime; }
    public static class ImMessage { public String from, fromName, to, text; }
    public static class Ad { public String adImgUrl; public int displayTime; }
    public static class CartItem { public String id, memberId, skuId; public int qty; }
    public static class Address { public String id, memberId, name, mobile, province, city, area, detailAdd; }
    public static class Line {
        public String skuId, spuId, expressDelivery = "";
        public int qty;
        public double unitPrice, goods, tariffs, expressFee;
    }
    public static class Order {
        public String id, orderNo, memberId, shopId, currency, deliveryType, idName, idCard, createTime, mark = "1";
        public String addressName = "", addressMobile = "", addressProvince = "", addressCity = "", addressArea = "", addressDetail = "";
        public String orderPayment = "1", orderDeliver = "0";   // 1/0 unpaid, 2/0 paid, 2/1 shipped, 2/2 received, 2/3 reviewed, 9/0 cancelled
        public List<Line> lines = new ArrayList<>();
    }
    public static class Comment {
        public String id, kind, targetId, memberId, text, createTime;   // kind: spu, review, probe (video), probeShop
        public Set<String> likedBy = new HashSet<>();
    }
    public static class Upload {
        public final String name, contentType;
        public final byte[] bytes;

        public Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
    public static class CouponOrder { public String id, memberId; public Map<String, Integer> qty = new LinkedHashMap<>(); public double amount; public boolean paid; }
    public static class MemberCoupon { public String id, memberId, couponId, couponCode, useTime; public int status; }  // 0 unused, 1 used
    public static class Payment { public String settlementId, orderId, couponOrderId, mode; public double amount; public boolean paid; }

    static Store load(File seed) throws Exception {
        try (Reader r = new InputStreamReader(new java.io.FileInputStream(seed), StandardCharsets.UTF_8)) {
            return ShopServer.GSON.fromJson(r, Store.class);
        }
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Absolute URL of a seeded media name or an upload key. */
    static String url(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? (key == null ? "" : key) : ShopServer.BASE + "/media/" + key;
    }

    double rate(String currency) {
        Double r = rates.get(currency);
        return r == null ? 1 : r;
    }

    private static <T> T find(List<T> list, java.util.function.Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    public Member member(String id) { return find(members, x -> x.id.equals(id)); }
    public Shop shop(String id) { return find(shops, x -> x.id.equals(id)); }
    public Spu spu(String id) { return find(spus, x -> x.id.equals(id)); }
    public ProbeShop probeShop(String id) { return find(probeShops, x -> x.id.equals(id)); }
    public Order order(String id) { return find(orders, x -> x.id.equals(id)); }
    public City city(String id) { return find(cities, x -> x.id.equals(id)); }
    public Country country(String id) { return find(countries, x -> x.id.equals(id)); }
    public Coupon coupon(String id) { return find(coupons, x -> x.id.equals(id)); }
    public Address address(String id) { return find(addresses, x -> x.id.equals(id)); }
    public CartItem cartItem(String id) { return find(cart, x -> x.id.equals(id)); }
    public Comment comment(String id) { return find(comments, x -> x.id.equals(id)); }
    public GoodShare goodShare(String id) { return find(goodShares, x -> x.id.equals(id)); }

    public Sku sku(String id) {
        for (Spu s : spus) for (Sku k : s.skus) if (k.id.equals(id)) return k;
        return null;
    }

    public Spu spuOfSku(String skuId) {
        for (Spu s : spus) for (Sku k : s.skus) if (k.id.equals(skuId)) return s;
        return null;
    }

    /** Attribute value names of a SKU, e.g. "100ml" or "红色 M". */
    public String attribute(Spu spu, Sku sku) {
        StringBuilder sb = new StringBuilder();
        for (Attr a : spu.attributes) for (AttrValue v : a.attributeValueList)
            if (sku.valueIds.contains(v.attributeValueId)) sb.append(sb.length() > 0 ? " " : "").append(v.attributeValueName);
        return sb.toString();
    }

    public boolean follows(String kind, Member m, String targetId) {
        return m != null && follows.contains(kind + "|" + m.id + "|" + targetId);
    }

    /**
     * Records a payment as confirmed by the payment service (what Alipay's notification would do): the
     * order becomes paid (2/0), or the voucher order issues its vouchers. Only the billing side calls it.
     */
    public synchronized boolean pay(String settlementId) {
        Payment p = find(payments, x -> x.settlementId.equals(settlementId));
        if (p == null || p.paid) return false;
        p.paid = true;
        Order o = p.orderId == null ? null : order(p.orderId);
        if (o != null && "1".equals(o.orderPayment)) o.orderPayment = "2";
        CouponOrder co = p.couponOrderId == null ? null : find(couponOrders, x -> x.id.equals(p.couponOrderId));
        if (co != null && !co.paid) {
            co.paid = true;
            for (Map.Entry<String, Integer> e : co.qty.entrySet()) {
                Coupon c = coupon(e.getKey());
                for (int i = 0; i < e.getValue(); i++) {
                    MemberCoupon mc = new MemberCoupon();
                    mc.id = nextId();
                    mc.memberId = co.memberId;
                    mc.couponId = c.id;
                    mc.couponCode = String.format("%012d", Math.abs(new java.util.Random().nextLong()) % 1000000000000L);
                    mc.useTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + c.days * 86400000L));
                    memberCoupons.add(mc);
                }
            }
        }
        return true;
    }
}
