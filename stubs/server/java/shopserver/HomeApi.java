// Stands in for the backend's home endpoints: splash ad, product-video feed, categories, stores, countries and cities.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;

class HomeApi {
    static final int PAGE = 10;

    static void register(ShopServer s) {
        s.on("getFirstAd", r -> {
            List<Object> ads = new ArrayList<>();
            for (Store.Ad a : r.st.ads) ads.add(m("adImgUrl", Store.url(a.adImgUrl), "displayTime", a.displayTime));
            return ok("adList", ads);
        });
        s.on("getMediaList", r -> {
            Store.Member mb = r.memberOrNull();
            String country = r.p("country"), division = r.p("foreignDivisionId"), sex = r.p("sex"),
                    name = r.p("spuName"), category = r.p("categoryId"), first = r.p("spuId");
            List<Store.Spu> hits = new ArrayList<>();
            for (Store.Spu spu : r.st.spus) {
                Store.City city = r.st.city(r.st.shop(spu.shopId).cityId);
                if (!country.isEmpty() && !country.equals(r.st.country(city.countryId).countryName)) continue;
                if (!division.isEmpty() && !division.equals(city.id)) continue;
                if (!sex.isEmpty() && !spu.sex.isEmpty() && !sex.equals(spu.sex)) continue;
                if (!name.isEmpty() && !spu.spuName.contains(name)) continue;
                if (!category.isEmpty() && !category.equals(spu.categoryId)) continue;
                if (spu.id.equals(first)) hits.add(0, spu);
                else hits.add(spu);
            }
            int page = Math.max(1, r.num("next_offset", 1));
            List<Object> list = new ArrayList<>();
            for (Store.Spu spu : ShopServer.page(hits, page, PAGE)) {
                Store.LiveRoom live = LiveApi.roomOfShop(r.st, spu.shopId);
                list.add(m("spuId", spu.id, "shopId", spu.shopId, "videoUrl", Store.url(spu.videoUrl),
                        "coverUrl", Store.url(spu.coverUrl), "logo", Store.url(r.st.shop(spu.shopId).logo),
                        "isCollect", r.st.follows("shop", mb, spu.shopId) ? 1 : 0, "spuType", spu.spuType,
                        "isLive", live == null ? "0" : "1", "onlineUrl", live == null ? "" : live.onlineUrl,
                        "roomNo", live == null ? "" : live.roomNo));
            }
            return ok("next_offset", page + 1, "videoResult", m("list", list));
        });
        s.on("getCategoryList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Category c : r.st.categories) if (c.parentId.isEmpty()) list.add(m("id", c.id, "categoryName", c.categoryName));
            return ok("oneCategoryList", list);
        });
        s.on("getSubordinateCategoryList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Category two : r.st.categories) {
                if (!two.parentId.equals(r.p("parentId"))) continue;
                List<Object> three = new ArrayList<>();
                for (Store.Category c : r.st.categories) if (c.parentId.equals(two.id)) three.add(m("id", c.id, "categoryName", c.categoryName));
                list.add(m("id", two.id, "categoryName", two.categoryName, "categoryList", three));
            }
            return ok("categoryList", list);
        });
        s.on("getShopType", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Dict t : r.st.shopTypes) list.add(m("id", t.id, "name", t.name));
            return ok("shopType", list);
        });
        s.on("getShopList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Shop x : r.st.shops)
                if (x.shopType.equals(r.p("shopType")))
                    list.add(m("id", x.id, "logo", Store.url(x.logo), "storeName", x.storeName, "shopIntroduction", x.shopIntroduction));
            return ok("shopList", list);
        });
        s.on("getShopDetails", r -> {
            Store.Shop x = r.st.shop(r.p("shopId"));
            if (x == null) throw fail("店铺不存在");
            List<Object> spus = new ArrayList<>();
            for (Store.Spu spu : r.st.spus)
                if (spu.shopId.equals(x.id))
                    spus.add(m("id", spu.id, "shopId", x.id, "masterResourcesUrl", Store.url(spu.image), "spuName", spu.spuName, "storeName", x.storeName));
            return ok("isCollect", r.st.follows("shop", r.memberOrNull(), x.id) ? "1" : "0",
                    "shop", m("id", x.id, "mediaUrl", Store.url(x.mediaUrl), "coverUrl", Store.url(x.coverUrl), "logo", Store.url(x.logo),
                            "storeName", x.storeName, "fans", x.fans, "openTime", x.openTime, "closeTime", x.closeTime,
                            "mobile", x.mobile, "nativeAddress", x.nativeAddress),
                    "spuList", spus);
        });
        s.on("getAllCountryList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Country c : r.st.countries) list.add(m("id", c.id, "countryName", c.countryName));
            return ok("countryList", list);
        });
        s.on("getCityList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.City c : r.st.cities)
                if (c.countryId.equals(r.p("countryId")))
                    list.add(m("id", c.id, "foreignDivisionName", c.foreignDivisionName, "parentDivisionName", r.st.country(c.countryId).countryName));
            return ok("foreignDivisionList", list);
        });
        s.on("getForeignRecommendList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.City c : r.st.cities) if (c.recommend) list.add(m("id", c.id, "city", c.foreignDivisionName));
            return ok("recommendCityList", list);
        });
    }
}
