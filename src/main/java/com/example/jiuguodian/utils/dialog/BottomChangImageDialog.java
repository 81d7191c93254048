/*
 * Replaces the layout of RxTool's image-chooser dialog with the app's my_dialog_picker_pictrue
 * layout and wires its three text views. Cancel closes the dialog; camera opens PictureSelector's
 * capture screen with square cropping; file opens its gallery without cropping. Both launches go
 * through the activity passed to the constructor and return their result to that activity under
 * PictureConfig.CHOOSE_REQUEST. The dialog closes itself right after starting either one. The
 * overridden getters return these inflated views.
 */
package com.example.jiuguodian.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.jiuguodian.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class BottomChangImageDialog extends RxDialogChooseImage {
    /**
     * Field initializers run after the super constructor returns but before initView, so the
     * switch below always sees TITLE.
     */
    private LayoutType mLayoutType = LayoutType.TITLE;
    private TextView mTvCamera,mTvFile,mTvCancel;
    public BottomChangImageDialog(Activity activity) {
        super(activity);
        initView(activity);
    }

    @Override
    public TextView getFromCameraView() {
        return mTvCamera;
    }

    @Override
    public TextView getFromFileView() {
        return mTvFile;
    }

    @Override
    public TextView getCancelView() {
        return mTvCancel;
    }

    private void initView(Activity activity){
        View view=null;
        // Both cases inflate the same layout, so the value of mLayoutType does not change what is
        // shown.
        switch (mLayoutType) {
            case TITLE:
                view = LayoutInflater.from(getContext()).inflate(R.layout.my_dialog_picker_pictrue, null);
                break;
            case NO_TITLE:
                view = LayoutInflater.from(getContext()).inflate(R.layout.my_dialog_picker_pictrue, null);
                break;
        }
        // The fresh tree goes to the screen-adaptation tool before any lookup and before
        // setContentView, so the tool processes it before it is displayed.
        ScreenAdapterTools.getInstance().loadView(view);
        mTvCamera = view.findViewById(R.id.tv_camera);
        mTvFile = view.findViewById(R.id.tv_file);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera path: one image, cropped at a 1:1 ratio with free-style cropping and a
                // circular dim overlay, then compressed, with minimumCompressSize set to 100.
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(false)
                        .enableCrop(true)
                        .compress(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .isGif(true)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .previewEggs(false)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // cancel() runs as soon as forResult has started the picker. The chosen image
                // arrives in the activity's onActivityResult, never in this dialog.
                cancel();
            }
        });
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery path: one image, no crop, GIFs excluded, still compressed. It shares
                // CHOOSE_REQUEST with the camera path, so the activity cannot tell the two sources
                // apart by request code.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(false)
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                cancel();
            }
        });
        setContentView(view);
        // Gravity is set on the layout params inherited from the base dialog, which places the
        // sheet at the bottom.
        mLayoutParams.gravity = Gravity.BOTTOM;

    }
}
