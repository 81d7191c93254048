// Stand-in for RxTool (com.vondear.rxtool) RxEncodeTool, written from this app's callers.
package com.vondear.rxtool;

import android.util.Base64;

/** Standard Base64 without line breaks. */
public class RxEncodeTool {

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
