/*
 * Binds UpdateMaidFragment's six layout views into its fields with ButterKnife and makes imageView
 * clickable, sending debounced taps to the fragment's no-argument onViewClicked. That view is kept
 * here so unbind can remove its listener after nulling the fields. unbind may run only once.
 */
package com.app.myltasecurity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.myltasecurity.R;

public class UpdateMaidFragment_ViewBinding implements Unbinder {
  private UpdateMaidFragment target;

  private View view7f08013e;

  @UiThread
  public UpdateMaidFragment_ViewBinding(final UpdateMaidFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if imageView is absent, and the cast then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    view7f08013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since imageView is the only click target.
        target.onViewClicked();
      }
    });
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btnSignup, "field 'btnSignup'", Button.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMaidFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageView = null;
    target.edtContact = null;
    target.edtName = null;
    target.edtAddress = null;
    target.btnSignup = null;
    target.mainLay = null;

    // The listener captures target, so it is removed to stop the view from holding the fragment
    // after unbind.
    view7f08013e.setOnClickListener(null);
    view7f08013e = null;
  }
}
