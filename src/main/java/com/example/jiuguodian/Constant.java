/*
 * Keeps mutable static fields that hold the shared location, the chosen city, the home feed
 * filters and the live-screen signature, and provides addSign for request parameters. addSign
 * changes the caller's map in place and returns that same map. The sign covers exactly the entries
 * present at the call, so parameters added after signing are not covered by it.
 */
package com.example.jiuguodian;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * App-wide values: the request signature, the fixed location, and the search / category filters
 * of the home feed.
 */
public class Constant {

    /**
     * The fixed location. Navigation starts here and distances are measured from here;
     * LOCATION_NATION is shown on the home page and sent as the feed's country.
     */
    public static String LOCATION_NATION = "";
    public static String LOCATION_ADDRESS = "";
    public static double LOCATION_LATITUDE = 0;
    public static double LOCATION_LONGITUDE = 0;

    /**
     * City chosen in CityDetailsActivity and its parent division; the discovery list sends the
     * city.
     */
    public static String LOCATION_CITY = "";
    public static String LOCATION_CITY_NATION = "";

    /**
     * Home feed filters: product name searched and third-level category picked.
     */
    public static String SEARCH_TEXT = "";
    public static String SHOP_CLASSIFY_THREE_ID = "";

    /**
     * TRTC user signature used by the live screens.
     */
    public static String genTestUserSig = "";

    /**
     * Drops null entries from the map, then puts timestamp, nonce and sign into it and returns the
     * same map. sign is the MD5 hex of the sorted non-empty key=value pairs joined by "&".
     */
    public static Map<String, String> addSign(Map<String, String> map) {
        // Null values are removed first because the signing loop below calls isEmpty on every
        // value and would throw on a null.
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == null) {
                it.remove();
            }
        }
        // Timestamp and nonce are put in before the signing loop so that the sign covers them too.
        // The nonce is a random UUID with its dashes stripped, which leaves 32 hex characters.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts the keys in natural String order, so the map's own order does not
        // matter. For example, {b=2, a=1, c=""} signs as "a=1&b=2"; an empty value is left out of
        // the sign but stays in the map.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(e.getKey()).append("=").append(e.getValue());
        }
        map.put("sign", md5(sb.toString()));
        return map;
    }

    /**
     * Returns the lowercase hex of the MD5 of the UTF-8 bytes, always 32 characters. Masking with
     * 0xff gives each byte its unsigned value 0..255, so every byte prints as exactly two digits.
     */
    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing MD5 algorithm or UTF-8 charset is rethrown as an unchecked exception, so
            // addSign needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
