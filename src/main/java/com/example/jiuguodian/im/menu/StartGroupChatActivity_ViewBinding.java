/*
 * Connects StartGroupChatActivity's fields to views found by id under a root view. It fills the
 * back arrow, title, id field and start button, and sends clicks on the arrow and the button to
 * onViewClicked. unbind clears the fields and detaches both listeners. Because target is nulled
 * during unbind, a second unbind fails.
 */
package com.example.jiuguodian.im.menu;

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
 * Binds StartGroupChatActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class StartGroupChatActivity_ViewBinding implements Unbinder {
  private StartGroupChatActivity target;

  /**
   * Held so that unbind can still reach the back arrow to remove its listener.
   */
  private View ivBackView;

  /**
   * This field is held for the same reason, for the start button.
   */
  private View btStartChatView;

  @UiThread
  public StartGroupChatActivity_ViewBinding(StartGroupChatActivity target) {
    // With no root given, the decor view is searched, so this constructor needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartGroupChatActivity_ViewBinding(final StartGroupChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is absent, so the layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap on the arrow pops the page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Views without a click handler are found and cast to their type in a single call.
    target.etChatId = Utils.findRequiredViewAsType(source, R.id.et_chat_id, "field 'etChatId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_start_chat, "field 'btStartChat' and method 'onViewClicked'");
    target.btStartChat = Utils.castView(view, R.id.bt_start_chat, "field 'btStartChat'", TextView.class);
    btStartChatView = view;
    // Both clicks go to the one handler, which switches on the view's id.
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
    StartGroupChatActivity target = this.target;
    // The null check guards against a second unbind, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.etChatId = null;
    target.btStartChat = null;

    // The listeners are detached through the stored views, since the activity's fields were nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btStartChatView.setOnClickListener(null);
    btStartChatView = null;
  }
}
