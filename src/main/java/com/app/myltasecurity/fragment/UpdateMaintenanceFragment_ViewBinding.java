/*
 * Binds six views of UpdateMaintenanceFragment's layout into its package-private fields through
 * ButterKnife typed lookups, with no click listeners. unbind nulls those fields and throws if it
 * is called a second time.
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
import butterknife.internal.Utils;

import com.app.myltasecurity.R;

public class UpdateMaintenanceFragment_ViewBinding implements Unbinder {
  private UpdateMaintenanceFragment target;

  @UiThread
  public UpdateMaintenanceFragment_ViewBinding(UpdateMaintenanceFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with this description, which
    // stops the binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btnSignup, "field 'btnSignup'", Button.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.main_lay, "field 'mainLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMaintenanceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeat call fails the null check.
    this.target = null;

    target.imageView = null;
    target.edtContact = null;
    target.edtName = null;
    target.edtAddress = null;
    target.btnSignup = null;
    target.mainLay = null;
  }
}
