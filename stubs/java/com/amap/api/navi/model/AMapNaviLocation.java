// Stand-in for AMap's com.amap.api.navi.model.AMapNaviLocation: a location during navigation
// (only a parameter type of INaviInfoCallback; the stand-in never reports one).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
