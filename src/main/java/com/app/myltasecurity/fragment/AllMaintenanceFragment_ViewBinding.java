/*
 * Binder for AllMaintenanceFragment that fills its MaidCycle and Add fields from the inflated view
 * by id. findRequiredViewAsType fails when a view is missing or has the wrong type, and unbind
 * nulls both fields.
 */
package com.app.myltasecurity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.myltasecurity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AllMaintenanceFragment_ViewBinding implements Unbinder {
  private AllMaintenanceFragment target;

  @UiThread
  public AllMaintenanceFragment_ViewBinding(AllMaintenanceFragment target, View source) {
    this.target = target;

    target.MaidCycle = Utils.findRequiredViewAsType(source, R.id.MaidCycle, "field 'MaidCycle'", RecyclerView.class);
    target.Add = Utils.findRequiredViewAsType(source, R.id.Allow, "field 'Add'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMaintenanceFragment target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MaidCycle = null;
    target.Add = null;
  }
}
