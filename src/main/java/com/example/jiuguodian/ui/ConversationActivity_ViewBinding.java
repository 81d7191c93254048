/*
 * Binds ConversationActivity's back arrow, title and ConversationLayout into its fields. It also
 * attaches clicks to the back arrow and to the two start-chat views, and all three go to the
 * activity's single onViewClicked. The start-chat views are never stored on the activity, so this
 * binding keeps all three clickable views in its own fields. unbind() can then detach every
 * listener it set.
 */
package com.example.jiuguodian.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds ConversationActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View ivBackView;

  /**
   * Held only here, because the activity has no field for this view but its listener must still be
   * removed.
   */
  private View startC2cChatView;

  /**
   * Same as the one-to-one view: held so unbind() can clear its listener.
   */
  private View startGroupChatView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // The TUIKit layout is found and cast like any other view; castView throws if the id holds
    // another type.
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    // The message names only the method, because this view binds a click without a field.
    view = Utils.findRequiredView(source, R.id.start_c2c_chat, "method 'onViewClicked'");
    startC2cChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like start_c2c_chat, this must be in the layout, or findRequiredView throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.start_group_chat, "method 'onViewClicked'");
    startGroupChatView = view;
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
    ConversationActivity target = this.target;
    // A null target means the bindings are already gone, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.conversationLayout = null;

    // All three listeners are removed after the fields are nulled, so no late click reaches the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    startC2cChatView.setOnClickListener(null);
    startC2cChatView = null;
    startGroupChatView.setOnClickListener(null);
    startGroupChatView = null;
  }
}
