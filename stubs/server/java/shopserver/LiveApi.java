// Stands in for the backend's live-streaming endpoints: rooms on air and the products a room promotes.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.ok;

class LiveApi {
    static void register(ShopServer s) {
        s.on("liveOnlineList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.LiveRoom x : ShopServer.page(r.st.liveRooms, r.num("currentPage", 1), HomeApi.PAGE))
                list.add(m("roomNo", x.roomNo, "onlineUrl", x.onlineUrl, "coverUrl", Store.url(x.coverUrl),
                        "nickName", r.st.shop(x.shopId).storeName));
            return ok("onlineList", list);
        });
        s.on("getLiveSpuList", r -> {
            Store.LiveRoom room = null;
            for (Store.LiveRoom x : r.st.liveRooms) if (x.roomNo.equals(r.p("roomNo"))) room = x;
            if (room == null) throw fail("直播间不存在");
            List<Object> list = new ArrayList<>();
            for (String id : ShopServer.page(room.spuIds, r.num("currentPage", 1), HomeApi.PAGE)) {
                Store.Spu spu = r.st.spu(id);
                list.add(m("spuId", spu.id, "spuName", spu.spuName, "masterResourcesUrl", Store.url(spu.image),
                        "spuPrice", money(spu.skus.get(0).price), "currency", spu.currency));
            }
            return ok("dataSet", m("list", list));
        });
    }

    static Store.LiveRoom roomOfShop(Store st, String shopId) {
        for (Store.LiveRoom x : st.liveRooms) if (x.shopId.equals(shopId)) return x;
        return null;
    }
}
