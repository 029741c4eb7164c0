/*
 * Shared constants: one changeable current-tab value and three fixed QR code type strings.
 */
package com.app.myltasecurity.Utils;

import com.app.myltasecurity.interfaces.GlobalConstants;

public class AppConstant {

    /**
     * Not final, so any code may reassign it; it starts as GlobalConstants.TAB_HOME.
     */
    public static String CURRENT_SELECTED_TAB = GlobalConstants.TAB_HOME;
    public static final String QR_CODE_TYPE_MAID = "MAID";
    public static final String QR_CODE_TYPE_SECURITY = "SECURITY";
    public static final String QR_CODE_TYPE_MAINTENANCE = "MAINTENANCE";
}
