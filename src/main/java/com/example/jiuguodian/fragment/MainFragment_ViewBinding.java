/*
 * Binds MainFragment's view fields to views found under the given root and sends clicks on the
 * search, classify and location views to its single onViewClicked handler. The constructor does
 * every lookup and attaches every listener, and unbind undoes both and can succeed only once.
 */
package com.example.jiuguodian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jiuguodian.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Views that carry a click handler are kept in these fields so that unbind can detach their
   * listeners later.
   */
  private View mainSearchView;

  private View mainClassifyView;

  private View llLocationView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, and the
    // description string names the field in the error. Binding therefore fails at once instead of
    // leaving a null field.
    target.tvLocationNation = Utils.findRequiredViewAsType(source, R.id.tv_location_nation, "field 'tvLocationNation'", TextView.class);
    target.ivLocationNation = Utils.findRequiredViewAsType(source, R.id.iv_location_nation, "field 'ivLocationNation'", ImageView.class);
    target.tlText = Utils.findRequiredViewAsType(source, R.id.tl_text, "field 'tlText'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.main_search, "field 'mainSearch' and method 'onViewClicked'");
    target.mainSearch = Utils.castView(view, R.id.main_search, "field 'mainSearch'", ImageView.class);
    mainSearchView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the earlier
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_classify, "field 'mainClassify' and method 'onViewClicked'");
    target.mainClassify = Utils.castView(view, R.id.main_classify, "field 'mainClassify'", ImageView.class);
    mainClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
    // The location layout has no field on the fragment, only a click binding, so only its View is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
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
    MainFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationNation = null;
    target.ivLocationNation = null;
    target.tlText = null;
    target.mainSearch = null;
    target.mainClassify = null;
    target.mainVp = null;

    // Removing the listeners drops their references to the fragment.
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
    mainClassifyView.setOnClickListener(null);
    mainClassifyView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
