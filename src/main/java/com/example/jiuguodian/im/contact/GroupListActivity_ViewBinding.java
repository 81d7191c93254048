/*
 * Connects GroupListActivity's back button, title and start-group-chat row to its fields and its
 * onViewClicked handler. The binding keeps the clickable views so their listeners can be removed
 * later.
 */
package com.example.jiuguodian.im.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;

/**
 * Binds GroupListActivity's views and clicks; unbind() reverses this and may run only once.
 */
public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  private View ivBackView;

  private View startGroupChatView;

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // Binding from an activity searches its whole window, because the decor view is the root, so
    // every id in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click target, so the view is found once and then cast, rather
    // than looked up twice.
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
    // start_group_chat has no field in the activity; startGroupChatView holds it only so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.start_group_chat, "method 'onViewClicked'");
    startGroupChatView = view;
    // The debounced listener drops a tap that arrives before the previous click is handled, so a
    // quick double tap launches StartGroupChatActivity only once.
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
    GroupListActivity target = this.target;
    // target is nulled before the fields and listeners are cleared, so a repeat call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    startGroupChatView.setOnClickListener(null);
    startGroupChatView = null;
  }
}
