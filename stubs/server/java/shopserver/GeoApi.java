// Not the backend's: the geocoding service that the AMap GeocodeSearch stand-in reads through
// http://geo.shop.example/. It knows the places this server holds, its shops and 探店 shops, by their
// Chinese or local address, and answers the coordinate of the one with that address; an address it
// doesn't know gets an empty list.
package shopserver;

import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;

class GeoApi {
    static void register(ShopServer s) {
        s.on("geocode", r -> {
            String address = r.p("address").trim();
            List<Object> list = new ArrayList<>();
            for (Store.Shop x : r.st.shops) add(list, address, x.chineseAddress, x.nativeAddress, x.latitude, x.longitude);
            for (Store.ProbeShop x : r.st.probeShops) add(list, address, x.chineseAddress, x.nativeAddress, x.latitude, x.longitude);
            return ok("list", list);
        });
    }

    private static void add(List<Object> list, String address, String chinese, String local, String latitude, String longitude) {
        // Only an exact match with a stored address gives a coordinate, whereas AMap geocodes any
        // address it can parse.
        if (!address.isEmpty() && latitude != null && longitude != null && (address.equals(chinese) || address.equals(local)))
            list.add(m("latitude", Double.parseDouble(latitude), "longitude", Double.parseDouble(longitude)));
    }
}
