// Stand-in for com.yatoooon.screenadaptation.ScreenAdapterTools (scales design sizes to the
// screen). loadCustomAttrValue(design px) scales a value from a 1080 px wide design to the screen
// width in px (the screen of the context given to init, else the system's). loadView leaves the
// view's layout as the XML gives it.
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class ScreenAdapterTools {
    private static final float DESIGN_WIDTH = 1080f;
    private static ScreenAdapterTools instance;

    private final int screenWidth;

    private ScreenAdapterTools(Resources resources) {
        screenWidth = resources.getDisplayMetrics().widthPixels;
    }

    public static synchronized void init(Context context) {
        instance = new ScreenAdapterTools(context.getResources());
    }

    public static synchronized ScreenAdapterTools getInstance() {
        if (instance == null) {
            instance = new ScreenAdapterTools(Resources.getSystem());
        }
        return instance;
    }

    public int loadCustomAttrValue(int designValue) {
        return Math.round(designValue * screenWidth / DESIGN_WIDTH);
    }

    /**
     * Empty here, so sizes stay as the XML gives them; the library's loadView rescales the view's
     * size, margins and padding.
     */
    public void loadView(View view) {
    }
}
