// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelectionModel: the picker's
// settings, ending in forResult(requestCode), which starts the device's own picker (see
// PictureSelector for the intents and how the answer is read). selectionMedia hands the picker the
// media already chosen, which a MULTIPLE pick answers first. Settings that only shape the
// library's own picker screen (theme, grid, crop, preview, sound, gif) are accepted and ignored:
// nothing is cropped or recompressed here.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int styleRes) {
        return this;
    }

    /**
     * The count only decides whether EXTRA_ALLOW_MULTIPLE is set. The device's picker is not
     * capped at it, unlike the library's own picker.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Ignored, so a pick of fewer items is returned as it is. The library's picker will not
     * confirm below this count.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    /**
     * Ignored, so the device gallery shows no camera entry. The library's grid puts one first.
     */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selection = selected == null ? new ArrayList<LocalMedia>() : selected;
        return this;
    }

    public void forResult(int requestCode) {
        boolean video = mimeType == PictureMimeType.ofVideo();
        Intent intent;
        if (camera) {
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(video ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        selector.request(intent, requestCode, video ? PictureMimeType.ofVideo() : PictureMimeType.ofImage(), compress,
                selectionMode == PictureConfig.MULTIPLE ? selection : new ArrayList<LocalMedia>());
    }
}
