// Stand-in for RxTool (com.vondear.rxtool) RxTimeTool, written from this app's callers.
package com.vondear.rxtool;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class RxTimeTool {

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or -1 when the text is not one. */
    public static long string2Milliseconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}
