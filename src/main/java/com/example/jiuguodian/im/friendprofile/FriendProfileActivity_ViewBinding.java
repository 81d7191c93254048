/*
 * Attaches and detaches FriendProfileActivity's friendProfile view. The constructors look it up by
 * id, and unbind clears both the field and the stored target.
 */
package com.example.jiuguodian.im.friendprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity_ViewBinding implements Unbinder {
  private FriendProfileActivity target;

  @UiThread
  public FriendProfileActivity_ViewBinding(FriendProfileActivity target) {
    // Without an explicit source, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendProfileActivity_ViewBinding(FriendProfileActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a FriendProfileLayout.
    target.friendProfile = Utils.findRequiredViewAsType(source, R.id.friend_profile, "field 'friendProfile'", FriendProfileLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail.
    this.target = null;

    target.friendProfile = null;
  }
}
