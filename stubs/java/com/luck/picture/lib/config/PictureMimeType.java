// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType: media kinds
// (1 image, 2 video, 3 audio).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /**
     * Kind of a LocalMedia's pictureType: a MIME type ("image/jpeg", "video/mp4", "audio/...") or
     * the app's own "1"/"2"/"3". Anything else counts as an image.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) {
            return 1;
        }
        if (pictureType.startsWith("video") || pictureType.equals("2")) {
            return 2;
        }
        if (pictureType.startsWith("audio") || pictureType.equals("3")) {
            return 3;
        }
        return 1;
    }
}
