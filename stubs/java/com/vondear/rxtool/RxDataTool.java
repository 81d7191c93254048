// Stand-in for RxTool (com.vondear.rxtool) RxDataTool, written from this app's callers.
package com.vondear.rxtool;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Map;

public class RxDataTool {

    /** True for null, an empty string, array, collection or map. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /** True for null, "" and "null". */
    public static boolean isNullString(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /** Two decimals, e.g. "5" gives "5.00" and "0.5" gives "0.50". */
    public static String format2Decimals(String str) {
        String s = new DecimalFormat("#.00").format(Double.parseDouble(str));
        return s.startsWith(".") ? "0" + s : s;
    }
}
