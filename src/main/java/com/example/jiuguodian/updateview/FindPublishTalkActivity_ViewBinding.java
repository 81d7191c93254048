/*
 * Binds the activity's views by resource id from its window's decor view and stores them in the
 * activity's fields. Clicks on the back, add-goods, save-draft and publish views are routed to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which ignores repeat clicks that
 * come in quick succession. unbind reverses all of this and may be called only once.
 */
package com.example.jiuguodian.updateview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

public class FindPublishTalkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind call detects that and throws.
     */
    private FindPublishTalkActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View viewIvBack;
    private View viewAddShopLink;
    private View viewLlSaveDraft;
    private View viewPublishTalk;

    @UiThread
    public FindPublishTalkActivity_ViewBinding(FindPublishTalkActivity target) {
        // Uses the window's decor view as the root, so every id must be found in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPublishTalkActivity_ViewBinding(final FindPublishTalkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType finds the view and checks its type in one step, and is used for
        // views with no click handler.
        target.uploadRecycler = Utils.findRequiredViewAsType(source, R.id.upload_recycler, "field 'uploadRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_shopLink, "field 'addShopLink' and method 'onViewClicked'");
        target.addShopLink = Utils.castView(view, R.id.add_shopLink, "field 'addShopLink'", LinearLayout.class);
        viewAddShopLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shopRecycler = Utils.findRequiredViewAsType(source, R.id.shop_recycler, "field 'shopRecycler'", RecyclerView.class);
        target.talkTitle = Utils.findRequiredViewAsType(source, R.id.talk_title, "field 'talkTitle'", EditText.class);
        target.talkText = Utils.findRequiredViewAsType(source, R.id.talk_text, "field 'talkText'", EditText.class);
        target.tvAddredd = Utils.findRequiredViewAsType(source, R.id.tv_addredd, "field 'tvAddredd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_save_draft, "field 'llSaveDraft' and method 'onViewClicked'");
        target.llSaveDraft = Utils.castView(view, R.id.ll_save_draft, "field 'llSaveDraft'", LinearLayout.class);
        viewLlSaveDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_talk, "field 'publishTalk' and method 'onViewClicked'");
        target.publishTalk = Utils.castView(view, R.id.publish_talk, "field 'publishTalk'", TextView.class);
        viewPublishTalk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.uploadVideoRecycler = Utils.findRequiredViewAsType(source, R.id.upload_video_recycler, "field 'uploadVideoRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPublishTalkActivity target = this.target;
        // Fails fast on a second call instead of clearing already-empty fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's bound fields are null, so any later use of them fails.
        target.ivBack = null;
        target.uploadRecycler = null;
        target.addShopLink = null;
        target.shopRecycler = null;
        target.talkTitle = null;
        target.talkText = null;
        target.tvAddredd = null;
        target.llSaveDraft = null;
        target.publishTalk = null;
        target.uploadVideoRecycler = null;

        // Removing the listeners stops the views from holding handlers that call back into the
        // activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewAddShopLink.setOnClickListener(null);
        viewAddShopLink = null;
        viewLlSaveDraft.setOnClickListener(null);
        viewLlSaveDraft = null;
        viewPublishTalk.setOnClickListener(null);
        viewPublishTalk = null;
    }
}
