package com.app.myltasecurity.interfaces;

public interface VehicleInout {
    /**
     * Adds the tapped vehicle's id and society-vehicle flag to the click's position and type.
     */
    void onItemClickListener(int position, int type, String vehicleId, String isSocietyVehicle);
}
