// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (a geocoding service that can't
// be had here). getFromLocationNameAsyn asks the replacement geocoding service at
// http://geo.shop.example/ off the main thread, which knows only the places of the replacement
// server, and answers on the main looper with code 1000 and a GeocodeResult holding the matches: the
// place's coordinate, or an empty list for an address it doesn't know (or when it can't be reached).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final String SERVICE = "http://geo.shop.example/api/geocode?address=";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<GeocodeAddress> addresses = lookUp(query.getLocationName());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGeocodeSearched(new GeocodeResult(addresses), 1000);
                        }
                    }
                });
            }
        }).start();
    }

    private static List<GeocodeAddress> lookUp(String address) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        try (Reader in = new InputStreamReader(new URL(SERVICE + URLEncoder.encode(String.valueOf(address), "UTF-8").replace("+", "%20")).openStream(), "UTF-8")) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject place = e.getAsJsonObject();
                addresses.add(new GeocodeAddress(new LatLonPoint(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble())));
            }
        } catch (Exception e) {
            // Here a failure still reaches the listener with code 1000, while AMap reports a
            // failure with a non-1000 error code.
            addresses.clear();
        }
        return addresses;
    }
}
