// Stand-in for RxTool (com.vondear.rxtool) RxImageTool, written from this app's callers.
package com.vondear.rxtool;

import android.content.res.Resources;

public class RxImageTool {

    /** dp to pixels at the screen density, rounded. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
