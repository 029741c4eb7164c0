/*
 * Callback for taps on a header's left view, right view and bar code.
 */
package com.app.myltasecurity.interfaces;

public interface HeaderViewClickListener {
    void onClickOfHeaderLeftView();

    void onClickOfHeaderRightView();

    void onClickOfBardCode();
}
