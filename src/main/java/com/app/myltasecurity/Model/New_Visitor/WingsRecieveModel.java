/*
 * Maps the society-wing reply into a three-level tree. data's SocietyWings array holds SocietyWing
 * entries, each wing holds its WingFlats, and each flat holds its FlatMembers. Each level also
 * carries a selected flag, which starts false on a parsed entry when the reply has no key for it.
 * Every level has setters, so screens can mark choices and build or edit entries themselves.
 */
package com.app.myltasecurity.Model.New_Visitor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of society/list-society-wings: wings, their flats and each flat's members.
 */
public class WingsRecieveModel {

    @SerializedName("commandResult")
    @Expose
    private CommandResult commandResult;

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public class CommandResult {

        /**
         * Boxed, so it is null when the key is absent, and unboxing it then throws
         * NullPointerException.
         */
        @SerializedName("success")
        @Expose
        private Integer success;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("data")
        @Expose
        private Data data;

        public Integer getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public Data getData() {
            return data;
        }
    }

    public class Data {

        /**
         * Null if SocietyWings is missing or null; an empty array gives an empty list.
         */
        @SerializedName("SocietyWings")
        @Expose
        private List<SocietyWing> societyWings = null;

        public List<SocietyWing> getSocietyWings() {
            return societyWings;
        }
    }

    /**
     * Static: the screens build copies of it with new.
     */
    public static class SocietyWing {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Wing")
        @Expose
        private String wing;
        /**
         * The flats of this wing in the order the server sent them; null when the key is absent,
         * so check it before iterating.
         */
        @SerializedName("WingFlats")
        @Expose
        private List<WingFlat> wingFlats = null;
        /**
         * Screen-side choice state, not sent by the server.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWing() {
            return wing;
        }

        public void setWing(String wing) {
            this.wing = wing;
        }

        public List<WingFlat> getWingFlats() {
            return wingFlats;
        }

        /**
         * Stores the given list itself, so later changes to that list show through this wing.
         */
        public void setWingFlats(List<WingFlat> wingFlats) {
            this.wingFlats = wingFlats;
        }

        /**
         * A freshly parsed wing reports false here. Nothing in this class ties this flag to its
         * flats' flags, so setting it on a wing leaves the flats unchanged.
         */
        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Static, like SocietyWing, so it can be created with new WingsRecieveModel.WingFlat() without
     * an outer instance.
     */
    public static class WingFlat {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Flat")
        @Expose
        private String flat;
        /**
         * Members of this flat; null when the key is absent, so check it before iterating.
         */
        @SerializedName("FlatMembers")
        @Expose
        private List<FlatMember> flatMembers = null;
        /**
         * Screen-side choice state, not sent by the server.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFlat() {
            return flat;
        }

        public void setFlat(String flat) {
            this.flat = flat;
        }

        public List<FlatMember> getFlatMembers() {
            return flatMembers;
        }

        public void setFlatMembers(List<FlatMember> flatMembers) {
            this.flatMembers = flatMembers;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Leaf of the tree: one member of a flat, with user id and name as text plus its own selected
     * flag.
     */
    public static class FlatMember {

        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("UserName")
        @Expose
        private String userName;
        /**
         * Screen-side choice state, not sent by the server.
         */
        private boolean selected;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * Only this member's flag changes; the flags of the parent flat and wing stay as they are.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
