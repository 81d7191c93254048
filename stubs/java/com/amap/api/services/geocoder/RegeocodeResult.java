// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeResult: a reverse-geocode answer
// (only a parameter type of the listener; the stand-in never gives one).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
