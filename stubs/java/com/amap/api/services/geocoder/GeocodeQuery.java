// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeQuery: an address to look up, in a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        // The city is ignored here, unlike AMap.
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
