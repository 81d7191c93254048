// Stand-in for AMap's com.amap.api.navi.AmapNaviParams: a route request (start, way points, end,
// travel mode, voice).
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final List<Poi> wayPoints;
    final Poi end;
    final AmapNaviType naviType;
    boolean useInnerVoice;

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.wayPoints = wayPoints;
        this.end = end;
        this.naviType = naviType;
    }

    public AmapNaviParams setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
        return this;
    }
}
