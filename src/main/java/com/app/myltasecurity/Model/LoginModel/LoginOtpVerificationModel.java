/*
 * OTP verification request that pairs a recordId and otp with the device type, device token and a
 * location.
 */
package com.app.myltasecurity.Model.LoginModel;

public class LoginOtpVerificationModel {

    private String recordId;
    private String otp;
    private String deviceType;
    private String deviceToken;
    /**
     * Latitude and longitude are primitive doubles and cannot be null, so a caller without a
     * location must still pass a number such as 0.0.
     */
    private double latitude;
    private double longitude;

    public LoginOtpVerificationModel(String recordId, String otp, String deviceType, String deviceToken, double latitude, double longitude) {
        this.recordId = recordId;
        this.otp = otp;
        this.deviceType = deviceType;
        this.deviceToken = deviceToken;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
