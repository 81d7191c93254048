// Stand-in for RxTool's RxUI (com.vondear.rxui.view.dialog) RxDialog, written from this app's callers.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Untitled dialog with a transparent window background, so the subclass's content view draws its
 * own shape. mLayoutParams are the window's live attributes.
 */
public class RxDialog extends Dialog {
    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public RxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxDialog(Context context) {
        super(context);
        initView();
    }

    /** alpha is the window's opacity; gravity places it on the screen. */
    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        initView();
        mLayoutParams.alpha = alpha;
        mLayoutParams.gravity = gravity;
    }

    private void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayoutParams = window.getAttributes();
    }
}
