/*
 * Static Android helpers. Most methods store one named value in the default SharedPreferences and
 * read it back; the rest check email text, reformat a date string, test connectivity, hide the
 * soft keyboard, show an alert, write log lines and send a launcher badge count. Every setter
 * writes with commit(), so the value is on disk before the call returns. Every getter falls back
 * to a default, usually "", when the key is absent or the read throws. Badge work is split:
 * setBadgeCount stores the number, while setBadge finds the launcher activity through
 * getLauncherClassName and broadcasts it, and neither calls the other.
 */
package com.app.myltasecurity.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * One Gson shared by all callers; it stays null until getGsonInstance first runs.
     */
    static Gson gson;
    /**
     * Creates the Gson on the first call and returns that same instance on every later call.
     */
    public static Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    public static boolean isEmailValid(String email) {
        String regExpn = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);

        if (matcher.matches() && !email.contains("..") && !email.contains(".@"))
            return true;
        else
            return false;

    }

    /**
     * Reads the number setBadgeCount last saved under "count"; returns 0 when nothing was saved or
     * the read fails.
     */
    public static Integer getBadgeCount(Context context) {
        try {
            //---- This will get the integer that has been stored in preferences earlier --------
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("count", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Among all activities that answer MAIN with CATEGORY_LAUNCHER, finds the first whose package
     * equals this app's, ignoring case, and returns its class name; returns null when none
     * matches.
     */
    public static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        //create the intent with default start activity for your application
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Flag 0 adds no match filter, so launcher activities of every installed package come back
        // and the loop picks this app's entry.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resolveInfoList) {
            if (info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                return info.activityInfo.name;
            }
        }

        return null;
    }

    /**
     * Broadcasts count for this app's launcher activity under the BADGE_COUNT_UPDATE action. It
     * does not store the count, so call setBadgeCount as well to keep getBadgeCount in step.
     */
    public static void setBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        // With no launcher activity found there is no class name to send, so nothing is broadcast.
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The three extras carry the number plus the package and launcher class it belongs to.
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    public static void setBadgeCount(Context context, int count) {
        try {
            //---- This will store the integer in preferences so we don't lose the value --------
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putInt("count", count);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the focused view, so the context must be an Activity. Any other
     * Context makes the cast throw, and an Activity with no focused view makes getCurrentFocus()
     * return null; both exceptions are caught and printed, and the keyboard stays as it was.
     */
    public static void onKeyBoardDown(Context ActivityContent) {
        try {
            InputMethodManager imm = (InputMethodManager) ActivityContent.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when the input method is active and a view is taking text, so calling
            // this with the keyboard already down does nothing.
            if (imm.isAcceptingText() && imm.isActive()) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(((Activity) ActivityContent).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores value under a key the caller chooses, in the same default preferences every other
     * setter here uses, so passing a key such as "Flat" or "Id" overwrites those fixed entries.
     */
    public static void setSubSectionIdSINFO(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" both when the key is absent and when the read throws, so callers cannot tell the
     * two apart.
     */
    public static String getSubSectionIdSINFO(Context context, String key) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same behaviour and same storage as setSubSectionIdSINFO, so a value written through either
     * one can be read through both getters for that key.
     */
    public static void setSubSectionId(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the caller's key from the same default preferences that getSubSectionIdSINFO uses.
     */
    public static String getSubSectionId(Context context, String key) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The key is "UserId", which is separate from the "UserIdString" key used by setUserIdString.
     */
    public static void setUserId(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("UserId", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "UserId"; returns "" if setUserId never ran.
     */
    public static String getUserId(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("UserId", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "Otp"; getOtp reads it back and gives "" if it was never set.
     */
    public static void setOtp(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Otp", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getOtp(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Otp", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes key "UserDesignationId", which getDesignationId reads.
     */
    public static void SetDesignationId(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("UserDesignationId", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getDesignationId(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("UserDesignationId", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "ExtensionNo", which getExtensionNo reads.
     */
    public static void setExtensionNo(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("ExtensionNo", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getExtensionNo(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("ExtensionNo", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * "Flat" and "FlatId" are separate keys, so setting one leaves the other unchanged.
     */
    public static void setFlat(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Flat", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFlat(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Flat", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setFlatId(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("FlatId", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getFlatId(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("FlatId", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "WingId", which getWingId reads.
     */
    public static void setWingId(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("WingId", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getWingId(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("WingId", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * "SocietyCode" is separate from "Society" and "SocietyId"; each has its own setter and
     * getter.
     */
    public static void setSocietyCode(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("SocietyCode", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSocietyCode(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("SocietyCode", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes "Society"; the matching reader is getSociety, further down.
     */
    public static void setSociety(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Society", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores value under "language"; getLangauge reads it back.
     */
    public static void setLangauge(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("language", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLangauge(Context context) {
        try {

            // A missing key gives "en_GB", but an exception falls through to the return below and
            // gives "", so the two cases produce different results.
            return PreferenceManager.getDefaultSharedPreferences(context).getString("language", "en_GB");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * "LanguageCode" is separate from "language", so setLangauge and setLanguageCode do not change
     * each other's value.
     */
    public static String getLanguageCode(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("LanguageCode", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setLanguageCode(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("LanguageCode", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads key "Id", the same key setMaidID writes and getMaidID reads, so the language id and
     * the maid id share one stored value and whichever setter ran last decides it.
     */
    public static String getLanguageId(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Id", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setLanguageId(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Id", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static String getSociety(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Society", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "AppToken"; getAppToken returns "" until it is set.
     */
    public static void setAppToken(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("AppToken", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getAppToken(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("AppToken", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "Email", which getUseremail reads.
     */
    public static void setUseremail(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Email", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getUseremail(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Email", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * "UserIdString" is separate from "UserId", so setUserId and this setter keep two independent
     * values.
     */
    public static void setUserIdString(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("UserIdString", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getUserIdString(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("UserIdString", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "SocietyId", which getSocietyID reads.
     */
    public static void setSocietyID(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("SocietyId", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getSocietyID(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("SocietyId", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "Mobile", which getUserMobile reads.
     */
    public static void setUserMobile(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Mobile", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getUserMobile(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Mobile", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Stores the login flag as a boolean under "isLogin"; getisLogin returns false until it has
     * been set to true.
     */
    public static void setIslogin(Context context, boolean value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("isLogin", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both for a missing key and for a failed read.
     */
    public static boolean getisLogin(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isLogin", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows message in a dialog that cannot be cancelled by the back key or an outside tap; only
     * the Ok button closes it. The context has to be one that can show a window, such as an
     * Activity.
     */
    public static void showDialogMessage(Context context, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // Tags in message are interpreted, so markup like <b> shows as formatting, not as literal
        // text.
        dialogBuilder.setMessage(Html.fromHtml(message));
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Writes message to the system log at debug level.
     */
    public static void showLog(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Writes message to the system log at error level.
     */
    public static void showErrorLog(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Writes message to the system log at verbose level.
     */
    public static void showMessageLog(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * Turns text shaped like dd-MM-yyyy HH:mm into an abbreviated weekday, the day number and the
     * short month name, dropping the year and the time. For example, a day field of 05 prints as 5
     * and a month field of 03 prints as Mar.
     */
    public static String getDateFromDateString(String givenDateString) {
        String timeCal = "";
        // Both formats use the device's default locale, so weekday and month names follow the
        // device language. Parsing is lenient, so an out-of-range day such as 32 rolls into the
        // next month instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date mDate = null;
        try {
            mDate = sdf.parse(givenDateString);


            String pattern = "EEE, d MMM";


            timeCal = new SimpleDateFormat(pattern).format(mDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeCal;
    }


    /**
     * True only when there is an active network and it reports itself connected; no active
     * network, a disconnected one or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes key "Id", the same entry setLanguageId writes, so saving a maid id replaces the
     * stored language id and the other way round.
     */
    public static void setMaidID(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Id", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns whatever setMaidID or setLanguageId last wrote to "Id".
     */
    public static String getMaidID(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Id", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores value under "Isd", which getIsdCode reads and returns as "" when unset.
     */
    public static void setIsdCode(Context context, String value) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("Isd", value);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String getIsdCode(Context context) {
        try {

            return PreferenceManager.getDefaultSharedPreferences(context).getString("Isd", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
