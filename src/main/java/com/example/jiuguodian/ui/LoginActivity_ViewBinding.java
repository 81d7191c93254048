/*
 * Connects LoginActivity's back icon, phone and code inputs, code countdown button, login text and
 * agreement link to its fields. The constructor looks up and casts each view under the source
 * view. For the four clickable views it also keeps its own reference and attaches a debouncing
 * listener that calls onViewClicked; the two inputs get no listener. unbind clears all six
 * activity fields, detaches and drops the four listeners, and throws if called again.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xdroidmvp.widget.CountDownButton;

import com.example.jiuguodian.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The back, code-button, login and agreement views are held in these four fields only so
     * unbind can remove their listeners.
     */
    private View view7f090083;

    private View view7f090172;

    private View view7f090443;

    private View view7f0901ab;

    /**
     * Uses the window's decor view as the search root for every id.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type throws here, so the layout must contain all six views with
     * these types; in particular, the code view must be a CountDownButton.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090083 = view;
        // Debouncing suppresses quick repeated taps, so a burst of taps on one view reaches
        // onViewClicked only once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", CountDownButton.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view7f090443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_agreement, "field 'goAgreement' and method 'onViewClicked'");
        target.goAgreement = Utils.castView(view, R.id.go_agreement, "field 'goAgreement'", TextView.class);
        view7f0901ab = view;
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
        LoginActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.edPhone = null;
        target.etCode = null;
        target.edCode = null;
        target.tvLogin = null;
        target.goAgreement = null;

        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f090443.setOnClickListener(null);
        view7f090443 = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
    }
}
