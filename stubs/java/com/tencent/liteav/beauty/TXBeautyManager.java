// Stand-in for Tencent LiteAV's com.tencent.liteav.beauty.TXBeautyManager (camera beauty filter of
// the TRTC engine). There is no camera here: it keeps the settings it is given.
package com.tencent.liteav.beauty;

/**
 * Only stores values; the real one filters the camera image.
 */
public class TXBeautyManager {
    int beautyStyle;
    float beautyLevel;
    float whitenessLevel;

    public void setBeautyStyle(int style) {
        this.beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        this.beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        this.whitenessLevel = level;
    }
}
