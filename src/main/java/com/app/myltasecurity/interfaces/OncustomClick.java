/*
 * Item click callback that passes position, type and an image-capture flag.
 */
package com.app.myltasecurity.interfaces;

public interface OncustomClick {

    void onItemClickListener(int position, int type, boolean isImageCapture);
}
