// Stand-in for AMap's com.amap.api.navi.AmapNaviPage (a navigation device that can't be had here).
// showRouteActivity starts the given activity class (an AmapRouteActivity) with the route request
// as extras (EXTRA_* below; a coordinate is put only when the Poi has one), adding
// FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. It plans no route itself.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.Poi;

public class AmapNaviPage {
    public static final String EXTRA_START_NAME = "amap_start_name";
    public static final String EXTRA_START_LAT = "amap_start_lat";
    public static final String EXTRA_START_LNG = "amap_start_lng";
    public static final String EXTRA_END_NAME = "amap_end_name";
    public static final String EXTRA_END_LAT = "amap_end_lat";
    public static final String EXTRA_END_LNG = "amap_end_lng";
    public static final String EXTRA_NAVI_TYPE = "amap_navi_type";
    public static final String EXTRA_INNER_VOICE = "amap_inner_voice";

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback, Class<?> activityClass) {
        // This stub never calls the callback and does not pass on wayPoints. AMap plans the route
        // through the way points and reports navigation events to the callback.
        Intent intent = new Intent(context, activityClass);
        put(intent, params.start, EXTRA_START_NAME, EXTRA_START_LAT, EXTRA_START_LNG);
        put(intent, params.end, EXTRA_END_NAME, EXTRA_END_LAT, EXTRA_END_LNG);
        if (params.naviType != null) {
            intent.putExtra(EXTRA_NAVI_TYPE, params.naviType.name());
        }
        intent.putExtra(EXTRA_INNER_VOICE, params.useInnerVoice);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void put(Intent intent, Poi poi, String name, String lat, String lng) {
        if (poi == null) {
            return;
        }
        intent.putExtra(name, poi.getName());
        if (poi.getCoordinate() != null) {
            intent.putExtra(lat, poi.getCoordinate().latitude);
            intent.putExtra(lng, poi.getCoordinate().longitude);
        }
    }
}
