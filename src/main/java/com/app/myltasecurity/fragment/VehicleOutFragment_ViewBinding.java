/*
 * Binds the VehicleOutcycle RecyclerView from the fragment's layout into the fragment when
 * constructed, and clears it on unbind. A missing view or one of the wrong type fails binding at
 * construction.
 */
package com.app.myltasecurity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.myltasecurity.R;

public class VehicleOutFragment_ViewBinding implements Unbinder {
    private VehicleOutFragment target;

    @UiThread
    public VehicleOutFragment_ViewBinding(VehicleOutFragment target, View source) {
        this.target = target;

        target.VehicleOutcycle = Utils.findRequiredViewAsType(source, R.id.VehicleOutcycle, "field 'VehicleOutcycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleOutFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.VehicleOutcycle = null;
    }
}
