package com.example.jiuguodian.ui;

import com.amap.api.navi.AmapRouteActivity;

/**
 * The route page AmapNaviPage.showRouteActivity opens for a shop's address; AMap's own route
 * activity does all the work.
 */
public class MapNaviActivity extends AmapRouteActivity {
}
