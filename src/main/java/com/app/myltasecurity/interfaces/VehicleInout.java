package com.app.myltasecurity.interfaces;

public interface VehicleInout {
    /**
     * Adds filterType and camera strings to the click's position and type.
     */
    void onItemClickListener(int position, int type, String filterType, String camera);
}
