/*
 * Connects AllMaidFragment's annotated fields to views. ButterKnife.bind creates it with the
 * inflated layout, and the constructor finds MaidCycle and Allow by id, requiring each to exist
 * with the expected type. unbind sets both fields to null and clears its target, so a second call
 * throws IllegalStateException.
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

public class AllMaidFragment_ViewBinding implements Unbinder {
  private AllMaidFragment target;

  @UiThread
  public AllMaidFragment_ViewBinding(AllMaidFragment target, View source) {
    this.target = target;

    target.MaidCycle = Utils.findRequiredViewAsType(source, R.id.MaidCycle, "field 'MaidCycle'", RecyclerView.class);
    target.Allow = Utils.findRequiredViewAsType(source, R.id.Allow, "field 'Allow'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MaidCycle = null;
    target.Allow = null;
  }
}
