// Stands in for the backend's discovered-shop (探店) endpoints: types, video feed, shop profile, follows,
// video comments and shop comments with likes.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.reply;

class DiscoveryApi {
    static void register(ShopServer s) {
        s.on("getProbeShopType", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Dict d : r.st.probeTypes) list.add(m("dictValue", d.dictValue, "dictLabel", d.dictLabel));
            return ok("typeList", list);
        });
        s.on("getProbeShopResourcesList", r -> {
            Store.Member mb = r.memberOrNull();
            String city = r.p("city"), type = r.p("type"), name = r.p("probeShopName");
            List<Store.ProbeShop> hits = new ArrayList<>();
            for (Store.ProbeShop x : r.st.probeShops)
                if ((city.isEmpty() || city.equals(r.st.city(x.cityId).foreignDivisionName)) && (type.isEmpty() || type.equals(x.type))
                        && (name.isEmpty() || x.probeName.contains(name))) hits.add(x);
            int page = Math.max(1, r.num("next_offset", 1));
            List<Object> list = new ArrayList<>();
            for (Store.ProbeShop x : ShopServer.page(hits, page, HomeApi.PAGE))
                list.add(m("probeShopId", x.id, "isCollect", r.st.follows("probe", mb, x.id) ? 1 : 0, "videoUrl", Store.url(x.videoUrl),
                        "coverUrl", Store.url(x.coverUrl), "probeName", x.probeName, "logo", Store.url(x.logo)));
            return ok("next_offset", page + 1, "dataSet", m("list", list));
        });
        s.on("getProbeShop", r -> {
            Store.ProbeShop x = probeShop(r);
            boolean coupon = false;
            for (Store.Coupon c : r.st.coupons) coupon |= c.probeShopId.equals(x.id);
            return ok("isCollect", r.st.follows("probe", r.memberOrNull(), x.id) ? "1" : "0",
                    "probeShop", m("id", x.id, "logo", Store.url(x.logo), "probeName", x.probeName, "openTime", x.openTime,
                            "closeTime", x.closeTime, "consume", x.consume, "mobile", x.mobile, "chineseAddress", x.chineseAddress,
                            "nativeAddress", x.nativeAddress, "foreignDivisionId", x.cityId, "fans", x.fans, "longitude", x.longitude,
                            "latitude", x.latitude, "isCoupon", coupon ? "1" : "0",
                            "probeShopResourcesList", OrderApi.lists(m("resourcesUrl", Store.url(x.videoUrl), "coverUrl", Store.url(x.coverUrl)))));
        });
        s.on("saveProbeShopCollect", r -> {
            Store.ProbeShop x = probeShop(r);
            x.fans += MemberApi.follow(r, "probe", x.id);
            return reply("200", "0".equals(r.p("isCollect")) ? "关注成功" : "已取消关注");
        });
        s.on("saveEntryProbeShopComment", r -> {
            ProductApi.addComment(r, "probe", probeShop(r).id, r.p("text"));
            return reply("200", "评论成功");
        });
        s.on("getEntryProbeShopCommentList", r -> ProductApi.comments(r, "probe", r.p("probeShopId")));
        s.on("saveProbeShopComment", r -> {
            ProductApi.addComment(r, "probeShop", probeShop(r).id, r.p("text"));
            return reply("200", "评论成功");
        });
        s.on("getProbeShopCommentList", r -> ProductApi.comments(r, "probeShop", r.p("probeShopId")));
        s.on("giveProbeShopCommentLikes", r -> ProductApi.like(r, r.p("probeShopCommentId")));
    }

    static Store.ProbeShop probeShop(ShopServer.Req r) {
        Store.ProbeShop x = r.st.probeShop(r.p("probeShopId"));
        if (x == null) throw fail("店铺不存在");
        return x;
    }
}
