// Stands in for the backend's product endpoints: product detail, specifications and SKU prices, product
// comments (with likes) and order reviews.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class ProductApi {
    static void register(ShopServer s) {
        s.on("getSpu", r -> {
            Store.Spu spu = spu(r);
            Store.Shop shop = r.st.shop(spu.shopId);
            Store.Sku sku = spu.skus.get(0);
            double rate = r.st.rate(spu.currency);
            List<String> res = new ArrayList<>();
            res.add(Store.url(spu.videoUrl));
            for (String k : spu.images) res.add(Store.url(k));
            int groupOrders = 0;
            for (Store.Order o : r.st.orders)
                if ("2".equals(o.mark) && "2".equals(o.orderPayment) && o.lines.get(0).spuId.equals(spu.id)) groupOrders++;
            Map<String, Object> v = m("id", spu.id, "shopId", spu.shopId, "spuName", spu.spuName, "spuNo", spu.spuNo,
                    "spuType", spu.spuType, "currency", spu.currency, "spuPrice", money(sku.price), "spuCnyPrice", money(sku.price * rate),
                    "spuGroupPrice", money(sku.groupPrice), "spuGroupCnyPrice", money(sku.groupPrice * rate), "groupSize", spu.groupSize,
                    "groupStartTime", spu.groupStartTime, "groupEndTime", spu.groupEndTime, "spuWeight", spu.spuWeight, "spuMetering", spu.spuMetering,
                    "locality", spu.locality, "point", spu.point, "storeName", shop.storeName, "openTime", shop.openTime,
                    "closeTime", shop.closeTime, "chineseAddress", shop.chineseAddress, "nativeAddress", shop.nativeAddress,
                    "spuTariffs", money(sku.price * spu.taxRate), "spuCnyTariffs", money(sku.price * spu.taxRate * rate),
                    "masterResourcesUrl", Store.url(spu.image), "spuExplain", spu.spuExplain);
            return ok("resourcesList", res, "groupOrderCount", groupOrders, "spu", v);
        });
        s.on("getSkuList", r -> {
            Store.Spu spu = spu(r);
            Store.Sku sku = spu.skus.get(0);
            int stock = 0;
            for (Store.Sku k : spu.skus) stock += k.stock;
            List<Object> attrs = new ArrayList<>();
            for (Store.Attr a : spu.attributes) {
                List<Object> values = new ArrayList<>();
                for (Store.AttrValue v : a.attributeValueList)
                    values.add(m("attributeValueId", v.attributeValueId, "attributeValueName", v.attributeValueName));
                attrs.add(m("attributeName", a.attributeName, "attributeValueList", values));
            }
            return ok("skuId", sku.id, "spuPrice", money(sku.price), "spuCnyPrice", money(sku.price * r.st.rate(spu.currency)),
                    "currency", spu.currency, "spuStock", stock, "spuAttributeList", attrs);
        });
        s.on("getSku", r -> {
            Store.Spu spu = spu(r);
            List<JsonObject> ids = r.list("attributeIds");
            String valueId = ids.isEmpty() ? "" : ShopServer.str(ids.get(0), "id");
            Store.Sku sku = spu.skus.get(0);
            for (Store.Sku k : spu.skus) {
                if (k.valueIds.contains(valueId)) {
                    sku = k;
                    break;
                }
            }
            return ok("skuId", sku.id, "skuPrice", money(sku.price), "skuCnyPrice", money(sku.price * r.st.rate(spu.currency)),
                    "currency", spu.currency, "skuStock", sku.stock);
        });
        s.on("saveEntrySkuComment", r -> {
            addComment(r, "spu", spu(r).id, r.p("text"));
            return reply("200", "评论成功");
        });
        s.on("giveSkuCommentLike", r -> like(r, r.p("skuCommentId")));
        s.on("getEntrySkuCommentList", r -> comments(r, "spu", r.p("spuId")));
        s.on("getSkuCommentList", r -> comments(r, "review", r.p("spuId")));
        s.on("getOrderNoCommentInfo", r -> {
            Store.Order o = OrderApi.order(r);
            List<Object> list = new ArrayList<>();
            if ("2".equals(o.orderPayment) && "2".equals(o.orderDeliver)) {
                for (Store.Line l : o.lines) {
                    Store.Spu spu = r.st.spu(l.spuId);
                    Store.Sku sku = r.st.sku(l.skuId);
                    list.add(m("skuName", spu.spuName, "skuAttribute", r.st.attribute(spu, sku), "spuId", spu.id,
                            "masterResourcesUrl", Store.url(sku.image)));
                }
            }
            return ok("orderSkuList", list);
        });
        s.on("saveSkuComment", r -> {
            Store.Member mb = r.member();
            Store.Order o = OrderApi.order(r);
            if (!o.memberId.equals(mb.id) || !"2".equals(o.orderPayment) || !"2".equals(o.orderDeliver)) throw fail("该订单不能评价");
            for (JsonObject c : r.list("commentList")) {
                String text = ShopServer.str(c, "appraiseText").trim();
                if (!text.isEmpty()) addComment(r, "review", ShopServer.str(c, "spuId"), text);
            }
            o.orderDeliver = "3";
            return reply("200", "评价成功");
        });
    }

    static Store.Spu spu(ShopServer.Req r) {
        Store.Spu spu = r.st.spu(r.p("spuId"));
        if (spu == null) throw fail("商品不存在");
        return spu;
    }

    static void addComment(ShopServer.Req r, String kind, String targetId, String text) {
        Store.Member mb = r.member();
        if (text.trim().isEmpty()) throw fail("请输入评论内容");
        Store.Comment c = new Store.Comment();
        c.id = r.st.nextId();
        c.kind = kind;
        c.targetId = targetId;
        c.memberId = mb.id;
        c.text = text;
        c.createTime = Store.now();
        r.st.comments.add(c);
    }

    /** Comments of one kind on one target, newest first, paged by currentPage. */
    static Object comments(ShopServer.Req r, String kind, String targetId) {
        Store.Member me = r.memberOrNull();
        List<Store.Comment> hits = new ArrayList<>();
        for (Store.Comment c : r.st.comments) if (c.kind.equals(kind) && c.targetId.equals(targetId)) hits.add(0, c);
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : ShopServer.page(hits, r.num("currentPage", 1), HomeApi.PAGE)) {
            Store.Member a = r.st.member(c.memberId);
            list.add(m("id", c.id, "nickName", a.nickName, "headPortrait", Store.url(a.headPortrait), "text", c.text,
                    "createTime", c.createTime, "isLike", me != null && c.likedBy.contains(me.id) ? 1 : 0, "likes", c.likedBy.size()));
        }
        return ok("dataSet", m("list", list));
    }

    /** Toggles the member's like on a comment. */
    static Object like(ShopServer.Req r, String commentId) {
        Store.Member mb = r.member();
        Store.Comment c = r.st.comment(commentId);
        if (c == null) throw fail("评论不存在");
        if (c.likedBy.remove(mb.id)) return reply("200", "已取消点赞");
        c.likedBy.add(mb.id);
        return reply("200", "点赞成功");
    }
}
