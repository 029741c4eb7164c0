/*
 * Holds string identifiers for tabs, shared by any class that refers to this interface.
 */
package com.app.myltasecurity.interfaces;

/**
 * Interface for hold global constants.
 */
public interface GlobalConstants {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     */
    String TAB_HOME = "tab_home_bar";
    String TAB_SERVICE = "tab_service_bar";
    String TAB_SETTIGNS = "tab_booking_bar";
    String TAB_NOTIFICATION = "tab_more_bar";

}
