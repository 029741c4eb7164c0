/*
 * Robolectric tests of signing in, signing up, code checks and the settings screens, run against
 * the inherited server. Each test starts an activity or signs in, types or taps, then waits on a
 * toast or on isFinishing and follows the next started activity with next. The server is told
 * through failWith to fail a path before the step that calls it, and otpFor reads the code it
 * issued for a number. Saved session values are read back through AppUtils on the application.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.AboutUs;
import com.app.myltasecurity.activity.ContactUs;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.LoginActivity;
import com.app.myltasecurity.activity.LoginOtpVerification;
import com.app.myltasecurity.activity.SignUpActivity;
import com.app.myltasecurity.activity.SignUpOtpVerification;
import com.app.myltasecurity.activity.TermsAndCondition;
import com.app.myltasecurity.fragment.LanguageChangeFragment;
import com.app.myltasecurity.fragment.SettingFragment;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import standin.SignIn;

public class SignInTest extends AppTestCase {

    /**
     * The application whose permissions and location service the tests shadow and whose saved
     * session AppUtils reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginSendsTheNumberAndPassesItsRecordAndPositionToTheCodeScreen() {
        // Granting the fine-location permission and seeding a last known GPS fix lets the login
        // screen read a position and pass it on as extras.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        LoginOtpVerification verification = askCode(start(LoginActivity.class, null), 91, SignIn.seededSecurityMobile());

        Intent toCode = verification.getIntent();
        assertNotNull(toCode.getStringExtra("RecordID"));
        assertEquals(18.52, toCode.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(73.85, toCode.getDoubleExtra("longitude", 0), 1e-9);
    }

    @Test
    public void loginRefusesABlankAShortAndAnUnknownNumber() {
        LoginActivity login = start(LoginActivity.class, null);
        EditText number = login.findViewById(R.id.Edt_mPhoneNumber);

        login.findViewById(R.id.mBtnLogin).performClick();
        // Empty input is caught on the field before any request; five digits are caught next with
        // a toast.
        assertEquals("mobile can't be blank", number.getError().toString());

        type(login, R.id.Edt_mPhoneNumber, "98765");
        login.findViewById(R.id.mBtnLogin).performClick();
        assertEquals("your length is short", ShadowToast.getTextOfLatestToast());

        type(login, R.id.Edt_mPhoneNumber, "9000000001");
        login.findViewById(R.id.mBtnLogin).performClick();
        // A well-formed but unregistered number is refused in the server's reply, so the test
        // waits for that toast and checks the login screen stays.
        waitFor(() -> "This mobile number is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theRightCodeStoresTheUserAndOpensTheDashboard() {
        LoginOtpVerification verification = askCode(start(LoginActivity.class, null), 91, SignIn.seededSecurityMobile());
        enterCode(verification, server.otpFor(SignIn.seededSecurityMobile()));
        // The code screen finishes only once the code is accepted; the saved session is then read
        // from the application.
        waitFor(verification::isFinishing);

        next(verification, DashBoardActivity.class);
        assertTrue(AppUtils.getisLogin(app));
        assertEquals(SignIn.seededSecurityMobile(), AppUtils.getUserMobile(app));
        assertEquals("91", AppUtils.getIsdCode(app));
        assertEquals("1", AppUtils.getSocietyID(app));
        assertFalse(AppUtils.getUserId(app).isEmpty());
        assertFalse(AppUtils.getAppToken(app).isEmpty());
    }

    @Test
    public void aWrongCodeOrAnEmptyBoxIsRefused() {
        LoginOtpVerification verification = askCode(start(LoginActivity.class, null), 91, SignIn.seededSecurityMobile());
        String code = server.otpFor(SignIn.seededSecurityMobile());

        // The next code up, kept to four digits, always differs from the real one; for example
        // "0420" becomes "0421" and "9999" wraps to "0000".
        enterCode(verification, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitFor(() -> "Invalid Otp".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the third box makes the screen refuse locally with a field error before any
        // request.
        type(verification, R.id.edttext_otp3, "");
        verification.findViewById(R.id.btn_otp).performClick();
        assertEquals("Enter here", ((EditText) verification.findViewById(R.id.edttext_otp3)).getError().toString());
        assertFalse(verification.isFinishing());
    }

    @Test
    public void resendMakesANewCodeThatLogsIn() {
        LoginOtpVerification verification = askCode(start(LoginActivity.class, null), 91, SignIn.seededSecurityMobile());
        String first = server.otpFor(SignIn.seededSecurityMobile());

        verification.findViewById(R.id.text_resend_otp).performClick();
        waitFor(() -> "Otp Resend Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Resending replaces the code, so the old one no longer matches what otpFor returns.
        assertNotEquals(first, server.otpFor(SignIn.seededSecurityMobile()));
        enterCode(verification, server.otpFor(SignIn.seededSecurityMobile()));

        waitFor(verification::isFinishing);
        assertEquals(DashBoardActivity.class.getName(),
                shadowOf(verification).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedUpNumberLogsIn() {
        String mobile = "7700900123";
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.mSignUp).performClick();
        SignUpActivity signUp = next(login, SignUpActivity.class);

        type(signUp, R.id.edtName, "Suresh Kale");
        ((CountryCodePicker) signUp.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        type(signUp, R.id.edtMobile, mobile);
        choose(signUp, R.id.SocietySpinner, 1);
        choose(signUp, R.id.DesignationSpinner, 1);
        signUp.findViewById(R.id.btnSignUp).performClick();
        waitFor(signUp::isFinishing);
        SignUpOtpVerification verification = next(signUp, SignUpOtpVerification.class);

        verification.findViewById(R.id.text_resend_otp).performClick();
        waitFor(() -> "Otp Resend Successfully".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(verification, server.otpFor(mobile));
        waitFor(verification::isFinishing);
        // After the sign-up code is accepted, the next screen is the login, where the new number
        // asks for its own code.
        LoginOtpVerification loginCode = askCode(next(verification, LoginActivity.class), 44, mobile);
        enterCode(loginCode, server.otpFor(mobile));
        waitFor(loginCode::isFinishing);
        next(loginCode, DashBoardActivity.class);
        assertEquals(mobile, AppUtils.getUserMobile(app));
        assertEquals("44", AppUtils.getIsdCode(app));
    }

    @Test
    public void aLanguageTappedInSettingsIsStoredForTheUser() {
        DashBoardActivity dashboard = openSettings();
        shown(dashboard, R.id.Setting_container).getView().findViewById(R.id.mTvLang).performClick();
        LanguageChangeFragment languages = (LanguageChangeFragment) shown(dashboard, R.id.Setting_container);
        RecyclerView list = languages.getView().findViewById(R.id.Language_cycle);
        waitFor(() -> list.getAdapter() != null && withText(list, "Hindi") != null);

        withText(list, "Hindi").performClick();
        waitFor(() -> "Preferred language changed to Hindi".equals(ShadowToast.getTextOfLatestToast()));
        // The choice is checked on the server side as well as in the toast.
        assertEquals("Hindi", server.signIn.preferredLanguage(SignIn.seededSecurityMobile()));
    }

    @Test
    public void theSignInScreensSurviveServerErrors() {
        // Each failure is set just before the step that calls that path. Screens word their
        // failure toasts differently, including "agian" and "Again", so each wait uses its
        // screen's exact text.
        server.failWith("pre-auth/all-languages", 500);
        LoginOtpVerification verification = askCode(start(LoginActivity.class, null), 91, SignIn.seededSecurityMobile());
        waitFor(() -> "Please try agian".equals(ShadowToast.getTextOfLatestToast()));

        server.failWith("login/verify-otp", 500);
        enterCode(verification, server.otpFor(SignIn.seededSecurityMobile()));
        waitFor(() -> "Please try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.failWith("login/resend-otp", 500);
        verification.findViewById(R.id.text_resend_otp).performClick();
        waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(verification.isFinishing());

        server.failWith("pre-auth/all-societies", 500);
        server.failWith("pre-auth/master-data", 500);
        SignUpActivity signUp = start(SignUpActivity.class, null);
        waitFor(() -> "please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());

        // Started directly with a RecordID extra, so the sign-up code screen can be tested without
        // a full sign-up.
        SignUpOtpVerification signUpCode = start(SignUpOtpVerification.class, new Intent().putExtra("RecordID", "1"));
        server.failWith("registration/resend-otp", 500);
        signUpCode.findViewById(R.id.text_resend_otp).performClick();
        waitFor(() -> "Please try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.failWith("registration/verify-otp", 500);
        // Any code works here, since the verify path is failing.
        enterCode(signUpCode, "1234");
        waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(signUpCode.isFinishing());
    }

    @Test
    public void theLanguageScreenListsEachLanguageOnceAndSurvivesServerErrors() {
        DashBoardActivity dashboard = openSettings();
        shown(dashboard, R.id.Setting_container).getView().findViewById(R.id.mTvLang).performClick();
        RecyclerView list = languageList(dashboard);
        // Three languages are listed, each once.
        assertEquals(3, list.getAdapter().getItemCount());

        server.failWith("user/modify-preferred-language", 500);
        withText(list, "Hindi").performClick();
        waitFor(() -> "please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A screen pushed over the language screen and popped again recreates its view.
        dashboard.pushFragments(AppConstant.CURRENT_SELECTED_TAB, new SettingFragment(), true);
        shown(dashboard, R.id.Setting_container);
        dashboard.onBackPressed();
        assertEquals(3, languageList(dashboard).getAdapter().getItemCount());

        // With the languages path failing, popping back to the recreated language screen must show
        // the failure and close its progress dialog.
        server.failWith("pre-auth/all-languages", 500);
        dashboard.pushFragments(AppConstant.CURRENT_SELECTED_TAB, new SettingFragment(), true);
        shown(dashboard, R.id.Setting_container);
        dashboard.onBackPressed();
        shown(dashboard, R.id.Setting_container);
        waitFor(() -> "Please try agian".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theProfilePhotoUploadMakesACall() {
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", "me.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        // Only checks that the upload call object is built; nothing is sent.
        assertNotNull(ApiClient.getClient().create(ApiInterface.class).updateProfile(photo));
    }

    @Test
    public void aboutContactAndTermsOpenTheirPages() {
        DashBoardActivity dashboard = openSettings();
        // The three arrays are read by the same index: the entry tapped, the screen it opens and
        // that screen's heading.
        int[] entries = {R.id.mTvAboutrUs, R.id.mTvContactUs, R.id.mTvTermsAndCondition};
        Class<?>[] pages = {AboutUs.class, ContactUs.class, TermsAndCondition.class};
        String[] headings = {"About Us", "Contact Us", "Terms and Conditions"};
        for (int i = 0; i < entries.length; i++) {
            shown(dashboard, R.id.Setting_container).getView().findViewById(entries[i]).performClick();
            @SuppressWarnings("unchecked")
            Activity page = next(dashboard, (Class<? extends Activity>) pages[i]);
            assertEquals(headings[i], ((TextView) page.findViewById(R.id.mTvHeading)).getText().toString());
        }
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndReturnsToLogin() {
        DashBoardActivity dashboard = openSettings();
        shown(dashboard, R.id.Setting_container).getView().findViewById(R.id.mBtnLogout).performClick();

        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Logout?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !AppUtils.getisLogin(app));
        // A cleared session leaves an empty user id, not null.
        assertEquals("", AppUtils.getUserId(app));
        assertTrue(dashboard.isFinishing());
        Intent toLogin = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK set, so the screens below it
        // are cleared.
        assertNotEquals(0, toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private DashBoardActivity openSettings() {
        // Signs in, then opens the settings tab and checks that SettingFragment is in its
        // container.
        DashBoardActivity dashboard = login();
        dashboard.findViewById(R.id.sl_Setting_child).performClick();
        assertTrue(shown(dashboard, R.id.Setting_container) instanceof SettingFragment);
        return dashboard;
    }

    /** Waits for the language screen in the settings tab to list the stand-in's languages. */
    private static RecyclerView languageList(DashBoardActivity dashboard) {
        // The wait ends once "Hindi" is listed, which shows the language list has loaded.
        RecyclerView list = shown(dashboard, R.id.Setting_container).getView().findViewById(R.id.Language_cycle);
        waitFor(() -> list.getAdapter() != null && withText(list, "Hindi") != null);
        return list;
    }

    /** Picks the country, types the number and asks for a code; returns the code screen. */
    private static LoginOtpVerification askCode(LoginActivity login, int countryCode, String mobile) {
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(countryCode);
        // The number is typed after the country is chosen; the login screen finishes once it has
        // asked for the code.
        type(login, R.id.Edt_mPhoneNumber, mobile);
        login.findViewById(R.id.mBtnLogin).performClick();
        waitFor(login::isFinishing);
        return next(login, LoginOtpVerification.class);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the spinner's list from the stand-in and picks a row, as a tap would. */
    private static void choose(Activity screen, int id, int position) {
        Spinner spinner = screen.findViewById(id);
        // Waits until the spinner's adapter has more items than the position asked for, then waits
        // again until the selection is applied.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }
}
