// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (a geocoding service that can't
// be had here). getFromLocationNameAsyn answers on the main looper with a GeocodeResult holding the
// query and an EMPTY address list (code 1000): it knows no places and makes none up.
// getQueries() lets a test read what it was asked.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeocodeQuery> queries = new ArrayList<>();
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        queries.add(query);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, new ArrayList<GeocodeAddress>()), 1000);
                }
            }
        });
    }

    public List<GeocodeQuery> getQueries() {
        return new ArrayList<>(queries);
    }
}
