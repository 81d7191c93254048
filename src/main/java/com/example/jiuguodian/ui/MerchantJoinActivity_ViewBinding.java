/*
 * Looks up MerchantJoinActivity's back button, title, submit button and four shop form fields in a
 * given view tree and stores them in the activity's fields. Both buttons are wired to the
 * activity's onViewClicked. unbind() undoes every assignment and listener, so the activity keeps
 * none of these views afterwards. It can run once per binding, because clearing the target marks
 * the binding as spent.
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

import com.example.jiuguodian.R;

/**
 * Hand-written ButterKnife binding of MerchantJoinActivity: 7 views, 2 of them sending clicks
 * to onViewClicked.
 */
public class MerchantJoinActivity_ViewBinding implements Unbinder {
    private MerchantJoinActivity target;

    /**
     * Kept only so unbind() can detach the click listener; the activity's own ivBack field is
     * nulled separately.
     */
    private View ivBackView;

    private View shopSubmitView;

    @UiThread
    public MerchantJoinActivity_ViewBinding(MerchantJoinActivity target) {
        // Searching from the window's decor view reaches every view of the activity, so this form
        // works only after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantJoinActivity_ViewBinding(final MerchantJoinActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the error raised when the layout has no such view, naming
        // both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced listener: a fast double tap gives a single onViewClicked call. Both buttons
        // share that one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_submit, "field 'shopSubmit' and method 'onViewClicked'");
        target.shopSubmit = Utils.castView(view, R.id.shop_submit, "field 'shopSubmit'", TextView.class);
        shopSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edShopName = Utils.findRequiredViewAsType(source, R.id.ed_shop_name, "field 'edShopName'", EditText.class);
        target.edShopContacts = Utils.findRequiredViewAsType(source, R.id.ed_shop_contacts, "field 'edShopContacts'", EditText.class);
        target.edShopPhone = Utils.findRequiredViewAsType(source, R.id.ed_shop_phone, "field 'edShopPhone'", EditText.class);
        target.edShopAddress = Utils.findRequiredViewAsType(source, R.id.ed_shop_address, "field 'edShopAddress'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantJoinActivity target = this.target;
        // A second unbind() fails here rather than touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTittle = null;
        target.shopSubmit = null;
        target.edShopName = null;
        target.edShopContacts = null;
        target.edShopPhone = null;
        target.edShopAddress = null;

        // Listeners are removed last because they capture the activity; leaving them would keep
        // the activity reachable from its views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        shopSubmitView.setOnClickListener(null);
        shopSubmitView = null;
    }
}
