/*
 * Holds sign-up details: phone, name, society, picture, device type and token, location and role,
 * designation and app type ids. Set once by the constructor and exposed through no accessors.
 */
package com.app.myltasecurity.Model.SignUpModel;

public class SignUpModel {
    private String isdCode, mobile, username, societyId, profilePic, deviceType, deviceToken;
    /**
     * Primitive doubles, so they can never be null; a caller with no location must still pass a
     * number, such as 0.0.
     */
    private double latitude, longitude;
    private String userRoleId, userDesignationId, appTypeId;

    /**
     * Latitude and longitude sit eighth and ninth between Strings, so swapping them compiles
     * silently.
     */
    public SignUpModel(String isdCode, String mobile, String username, String societyId, String profilePic, String deviceType, String deviceToken, double latitude, double longitude, String userRoleId, String userDesignationId, String appTypeId) {
        this.isdCode = isdCode;
        this.mobile = mobile;
        this.username = username;
        this.societyId = societyId;
        this.profilePic = profilePic;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userRoleId = userRoleId;
        this.userDesignationId = userDesignationId;
        this.appTypeId = appTypeId;
    }
}
