/*
 * Reports whether the device has an active network by asking the system connectivity service for
 * its active network info.
 */
package com.app.myltasecurity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetChecker {
    static Context mContext;

    public static boolean isNetworkAvailable (Context context){
        mContext = context;

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a null result counts as offline; any non-null info yields true without checking its
        // connection state.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null)
        {
            //no active network
            return false;
        }
        else
        {
            //active network available already
            return true;
        }
    }
}
