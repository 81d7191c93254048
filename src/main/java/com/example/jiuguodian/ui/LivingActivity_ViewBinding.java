/*
 * Connects the back icon and the enter-live button of LivingActivity's layout to its fields and
 * forwards clicks on both to its onViewClicked. The constructor looks up, casts and stores each
 * view, attaches a debouncing listener and keeps its own reference to the view. unbind clears the
 * two fields, detaches both listeners and drops the stored views, and it may run only once.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class LivingActivity_ViewBinding implements Unbinder {
    private LivingActivity target;

    /**
     * The back icon and the enter button are held here only so unbind can remove their listeners.
     */
    private View view7f09035f;

    private View view7f0900a4;

    /**
     * Uses the window's decor view as the search root for both ids.
     */
    @UiThread
    public LivingActivity_ViewBinding(LivingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both ids are required: a missing view, or a view of another type, throws during
     * construction.
     */
    @UiThread
    public LivingActivity_ViewBinding(final LivingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.room_list_ic_back, "field 'roomListIcBack' and method 'onViewClicked'");
        target.roomListIcBack = Utils.castView(view, R.id.room_list_ic_back, "field 'roomListIcBack'", ImageView.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_enter_live, "field 'btEnterLive' and method 'onViewClicked'");
        target.btEnterLive = Utils.castView(view, R.id.bt_enter_live, "field 'btEnterLive'", Button.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingActivity target = this.target;
        // target is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomListIcBack = null;
        target.btEnterLive = null;

        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
