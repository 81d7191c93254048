// Stands in for the backend's wallet and voucher endpoints: balance and ledger, withdrawal password,
// vouchers on sale, voucher orders and their payment request, the member's vouchers with QR/EAN-13 codes.
package shopserver;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class WalletApi {
    static void register(ShopServer s) {
        s.on("getMyAccount", r -> {
            Store.Member mb = r.member();
            List<Object> items = new ArrayList<>();
            for (Store.AccountItem a : mb.accountItems) items.add(0, m("note", a.note, "amount", money(a.amount), "createTime", a.createTime));
            return ok("balance", money(mb.balance), "accountItemList", items);
        });
        s.on("getWithdrawStatus", r -> ok("isWithdraw", r.member().withdrawHash == null ? "0" : "1"));
        s.on("saveWithdraw", r -> {
            Store.Member mb = r.member();
            if (mb.withdrawHash != null && !mb.withdrawHash.equals(hash(r.p("oldWithdraw")))) throw fail("原提现密码错误");
            if (!r.p("newWithdraw").matches("\\d{6}")) throw fail("提现密码应为6位数字");
            if (!r.p("newWithdraw").equals(r.p("relWithdraw"))) throw fail("两次输入的密码不一致");
            mb.withdrawHash = hash(r.p("newWithdraw"));
            return reply("200", "提现密码已设置");
        });
        s.on("getNearbyCoupon", r -> {
            List<Object> coupons = new ArrayList<>(), shops = new ArrayList<>();
            for (Store.Coupon c : r.st.coupons) {
                // nation: the division (city) id of the shop the screen was opened from.
                if (!r.p("nation").isEmpty() && !r.p("nation").equals(r.st.probeShop(c.probeShopId).cityId)) continue;
                coupons.add(m("id", c.id, "couponName", c.couponName, "couponTerm", "购买后" + c.days + "天内有效",
                        "paymentPrice", money(c.paymentPrice), "couponPrice", money(c.couponPrice), "qty", 1));
                Store.ProbeShop x = r.st.probeShop(c.probeShopId);
                Object row = m("probeShopId", x.id, "coverUrl", Store.url(x.coverUrl), "probeName", x.probeName);
                if (!shops.contains(row)) shops.add(row);
            }
            return ok("couponList", coupons, "probeShopList", shops);
        });
        s.on("createCouponOrder", r -> {
            Store.CouponOrder o = new Store.CouponOrder();
            o.memberId = r.member().id;
            for (JsonObject x : r.list("couponList")) {
                Store.Coupon c = r.st.coupon(ShopServer.str(x, "id"));
                int qty = x.has("qty") ? x.get("qty").getAsInt() : 0;
                if (c == null || qty < 1) throw fail("卡券信息有误");
                o.qty.put(c.id, qty);
                o.amount += c.paymentPrice * qty;
            }
            if (o.qty.isEmpty()) throw fail("请选择要购买的卡券");
            o.id = r.st.nextId();
            r.st.couponOrders.add(o);
            return reply("200", "下单成功", "ocCouponId", o.id);
        });
        s.on("couponPay", r -> {
            Store.CouponOrder o = null;
            for (Store.CouponOrder x : r.st.couponOrders) if (x.id.equals(r.p("ocCouponId"))) o = x;
            if (o == null || o.paid) throw fail("订单不存在或已支付");
            Store.Payment p = OrderApi.payment(r, o.amount);
            p.couponOrderId = o.id;
            return OrderApi.payReply(r.st, p, "卡券订单" + o.id);
        });
        s.on("getMyCoupon", r -> {
            Store.Member mb = r.member();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Object> list = new ArrayList<>();
            for (Store.MemberCoupon c : r.st.memberCoupons) {
                int status = c.status == 0 && c.useTime.compareTo(today) < 0 ? 2 : c.status;
                if (c.memberId.equals(mb.id) && String.valueOf(status).equals(r.p("status")))
                    list.add(m("id", c.id, "couponTerm", c.useTime, "couponCode", c.couponCode, "couponNo", "NO." + c.id,
                            "couponPrice", r.st.coupon(c.couponId).couponPrice));
            }
            return ok("couponList", list);
        });
        s.on("getMbCoupon", r -> {
            Store.MemberCoupon c = null;
            for (Store.MemberCoupon x : r.st.memberCoupons) if (x.id.equals(r.p("mbCouponId"))) c = x;
            if (c == null) throw fail("卡券不存在");
            Base64.Encoder b64 = Base64.getEncoder();
            return ok("qrCode", b64.encodeToString(Codes.qr(c.couponCode)), "ean13", b64.encodeToString(Codes.ean13(c.couponCode)),
                    "mbCoupon", m("id", c.id, "couponPrice", money(r.st.coupon(c.couponId).couponPrice), "useTime", c.useTime, "couponCode", c.couponCode));
        });
    }

    static String hash(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(("withdraw:" + s).getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
