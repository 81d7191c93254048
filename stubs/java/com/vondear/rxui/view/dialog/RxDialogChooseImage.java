// Stand-in for RxTool's RxUI (com.vondear.rxui.view.dialog) RxDialogChooseImage, written from this app's callers.
package com.vondear.rxui.view.dialog;

import android.app.Activity;
import android.widget.TextView;

/**
 * Base of an image-source sheet (camera / gallery / cancel). It installs no layout of its own: the
 * subclass sets its content view and returns its views from the getters.
 */
public class RxDialogChooseImage extends RxDialog {
    private TextView mTvCamera;
    private TextView mTvFile;
    private TextView mTvCancel;

    /**
     * Getters give null here; the library's dialog inflates and wires its own three views.
     */
    public RxDialogChooseImage(Activity activity) {
        super(activity);
    }

    public TextView getFromCameraView() {
        return mTvCamera;
    }

    public TextView getFromFileView() {
        return mTvFile;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public enum LayoutType {
        TITLE, NO_TITLE
    }
}
