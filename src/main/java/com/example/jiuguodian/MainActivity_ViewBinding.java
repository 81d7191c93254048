/*
 * Binds MainActivity's tab bar view and releases it again. The constructor finds main_tab in the
 * given root, which is the window's decor view by default, and stores it in mainTab. unbind clears
 * that field.
 */
package com.example.jiuguodian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Hand-written ButterKnife binding of MainActivity: the bottom tab bar.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if main_tab is missing or has another type, and names the
        // field in the message.
        target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTab = null;
    }
}
