/*
 * Bundles a visitor's details with the list of wing and flat pairs the visit concerns; the
 * constructor fills every field once and the outer class has no accessors. Only the nested Flats
 * pairs carry Gson @SerializedName and @Expose, and they alone can be read and changed through
 * getters and setters.
 */
package com.app.myltasecurity.Model.New_Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitorModel {
    private String loggedInUserId, loggedInUserIdString, societyId;
    private List<Flats> flatsJson;
    private String visitPurposeId, addedAt, visitorName, visitorMobile, visitorAddress, visitorPic, subSectionIconUrl, subSectionCode;

    public VisitorModel(String loggedInUserId, String loggedInUserIdString, String societyId, List<Flats> flatsJson, String visitPurposeId, String addedAt, String visitorName, String visitorMobile, String visitorAddress, String visitorPic, String subSectionIconUrl, String subSectionCode) {
        this.loggedInUserId = loggedInUserId;
        this.loggedInUserIdString = loggedInUserIdString;
        this.societyId = societyId;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show up in this object.
        this.flatsJson = flatsJson;
        this.visitPurposeId = visitPurposeId;
        this.addedAt = addedAt;
        this.visitorName = visitorName;
        this.visitorMobile = visitorMobile;
        this.visitorAddress = visitorAddress;
        this.visitorPic = visitorPic;
        this.subSectionIconUrl = subSectionIconUrl;
        this.subSectionCode = subSectionCode;
    }

    /**
     * Static, so a pair is built as new VisitorModel.Flats(wingId, flatId) without any
     * VisitorModel instance.
     */
    public static class Flats {
        @SerializedName("wingId")
        @Expose
        private String wingId;
        @SerializedName("flatId")
        @Expose
        private String flatId;

        public Flats(String wingId, String flatId) {
            this.wingId = wingId;
            this.flatId = flatId;
        }

        public String getWingId() {
            return wingId;
        }

        public void setWingId(String wingId) {
            this.wingId = wingId;
        }

        public String getFlatId() {
            return flatId;
        }

        public void setFlatId(String flatId) {
            this.flatId = flatId;
        }

    }
}
