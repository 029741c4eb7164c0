/*
 * Connects SettingFragment's annotated fields and click handler to its layout through ButterKnife.
 * The constructor looks up each view in source, casts it and stores it in the target's
 * package-private field. For the five text views and the logout button, it also installs a
 * listener that forwards to onViewClicked and keeps that view here. unbind clears the target's
 * fields and removes those listeners, and it may run only once.
 */
package com.app.myltasecurity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.myltasecurity.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a second unbind is detected.
   */
  private SettingFragment target;

  private View view7f080179;

  private View view7f08017a;

  private View view7f080175;

  private View view7f080176;

  private View view7f08017c;

  private View view7f080167;

  /**
   * Each lookup fails with the given description if the id is absent from source, and each cast
   * fails if the view is of another type, so a layout missing any of these views stops binding
   * here.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvFaq, "field 'mTvFaq' and method 'onViewClicked'");
    target.mTvFaq = Utils.castView(view, R.id.mTvFaq, "field 'mTvFaq'", TextView.class);
    // Kept so unbind can remove the listener from this exact view.
    view7f080179 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvLang, "field 'mTvLang' and method 'onViewClicked'");
    target.mTvLang = Utils.castView(view, R.id.mTvLang, "field 'mTvLang'", TextView.class);
    view7f08017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvAboutrUs, "field 'mTvAboutrUs' and method 'onViewClicked'");
    target.mTvAboutrUs = Utils.castView(view, R.id.mTvAboutrUs, "field 'mTvAboutrUs'", TextView.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvContactUs, "field 'mTvContactUs' and method 'onViewClicked'");
    target.mTvContactUs = Utils.castView(view, R.id.mTvContactUs, "field 'mTvContactUs'", TextView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvTermsAndCondition, "field 'mTvTermsAndCondition' and method 'onViewClicked'");
    target.mTvTermsAndCondition = Utils.castView(view, R.id.mTvTermsAndCondition, "field 'mTvTermsAndCondition'", TextView.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnLogout, "field 'mBtnLogout' and method 'onViewClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.mBtnLogout, "field 'mBtnLogout'", Button.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainContent only needs a typed lookup; it gets no listener and no stored view.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.mTvFaq = null;
    target.mTvLang = null;
    target.mTvAboutrUs = null;
    target.mTvContactUs = null;
    target.mTvTermsAndCondition = null;
    target.mBtnLogout = null;
    target.mainContent = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
  }
}
