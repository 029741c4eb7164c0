/*
 * Callback that reports a clicked item's position together with a caller-defined integer type.
 */
package com.app.myltasecurity.interfaces;

public interface OnCustomItemClicListener {
    void onItemClickListener(int position, int type);
}
