// Stand-in for AMap's com.amap.api.navi.AmapRouteActivity (the route-planning page of a navigation
// device that can't be had here). It shows the route request it was started with (start and end
// names, and their coordinates where given); it plans and navigates nothing.
package com.amap.api.navi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AmapRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("起点: " + place(intent, AmapNaviPage.EXTRA_START_NAME, AmapNaviPage.EXTRA_START_LAT, AmapNaviPage.EXTRA_START_LNG)
                + "\n终点: " + place(intent, AmapNaviPage.EXTRA_END_NAME, AmapNaviPage.EXTRA_END_LAT, AmapNaviPage.EXTRA_END_LNG));
        setContentView(text);
    }

    private static String place(Intent intent, String name, String lat, String lng) {
        String s = intent.getStringExtra(name) == null ? "" : intent.getStringExtra(name);
        if (intent.hasExtra(lat)) {
            s += " (" + intent.getDoubleExtra(lat, 0) + ", " + intent.getDoubleExtra(lng, 0) + ")";
        }
        return s;
    }
}
