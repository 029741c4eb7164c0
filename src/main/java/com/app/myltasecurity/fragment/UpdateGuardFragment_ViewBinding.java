/*
 * Binds six views of UpdateGuardFragment's layout into its package-private fields with ButterKnife
 * lookups and sets no click listeners. unbind sets those fields back to null and may run only
 * once; a second call throws.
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

public class UpdateGuardFragment_ViewBinding implements Unbinder {
  private UpdateGuardFragment target;

  @UiThread
  public UpdateGuardFragment_ViewBinding(UpdateGuardFragment target, View source) {
    this.target = target;

    // Each lookup fails with its description if the id is missing from source or the view has
    // another type, so binding stops at the first such view.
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
    UpdateGuardFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeat call fails the check above.
    this.target = null;

    target.imageView = null;
    target.edtContact = null;
    target.edtName = null;
    target.edtAddress = null;
    target.btnSignup = null;
    target.mainLay = null;
  }
}
