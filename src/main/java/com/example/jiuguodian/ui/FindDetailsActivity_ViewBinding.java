/*
 * ButterKnife binding for FindDetailsActivity. The constructor finds each annotated view under the
 * given root, stores it in the activity's fields and sends clicks on iv_back, finder_zhu and
 * comment_submit to onViewClicked(View), which tells them apart by id. unbind nulls those fields,
 * detaches the three listeners and may run only once. Views in the header that the activity
 * inflates later are not bound here.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindDetailsActivity_ViewBinding implements Unbinder {
    private FindDetailsActivity target;

    /**
     * The three clickable views, held only so that unbind can remove their listeners.
     */
    private View view2131296793;
    private View view2131296659;
    private View view2131296496;

    @UiThread
    public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
        // Binds against the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the quoted description, when the id is absent; castView
        // does the same when the view has another type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296793 = view;
        // DebouncingOnClickListener drops further clicks that arrive before its re-enable runs on
        // the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finderImg = Utils.findRequiredViewAsType(source, R.id.finder_img, "field 'finderImg'", ImageView.class);
        target.finderName = Utils.findRequiredViewAsType(source, R.id.finder_name, "field 'finderName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finder_zhu, "field 'finderZhu' and method 'onViewClicked'");
        target.finderZhu = Utils.castView(view, R.id.finder_zhu, "field 'finderZhu'", TextView.class);
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerView, "field 'listRecyclerView'", RecyclerView.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onViewClicked'");
        target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", TextView.class);
        view2131296496 = view;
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
        FindDetailsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.finderImg = null;
        target.finderName = null;
        target.finderZhu = null;
        target.listRecyclerView = null;
        target.commentText = null;
        target.commentSubmit = null;

        // Clearing the listeners stops these views from holding the anonymous classes, which refer
        // to the activity.
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
    }
}
