package com.app.myltasecurity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.LoginActivity;
import com.app.myltasecurity.activity.LoginOtpVerification;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.SignIn;
import standin.SocietyServer;

/** Runs the app under Robolectric against the server stand-in, started in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static SocietyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SocietyServer().start(0);
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, as a phone would, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the given one started last, started as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return start(type, intent);
    }

    /** Types a number on the launcher's login screen and sends it; returns the code screen. */
    protected static LoginOtpVerification requestLoginCode(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.Edt_mPhoneNumber)).setText(mobile);
        login.findViewById(R.id.mBtnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, LoginOtpVerification.class);
    }

    /** Types a code into the four boxes and confirms it. */
    protected static void enterCode(Activity screen, String code) {
        int[] boxes = {R.id.edttext_otp1, R.id.edttext_otp2, R.id.edttext_otp3, R.id.edttext_otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        screen.findViewById(R.id.btn_otp).performClick();
    }

    /** Logs the seeded security user in through the login screens and opens the dashboard. */
    protected static DashBoardActivity login() {
        LoginOtpVerification verification = requestLoginCode(SignIn.seededSecurityMobile());
        enterCode(verification, server.otpFor(SignIn.seededSecurityMobile()));
        waitFor(() -> shadowOf(verification).peekNextStartedActivity() != null);
        return next(verification, DashBoardActivity.class);
    }

    /** Runs pending fragment transactions and returns the fragment in a container. */
    protected static Fragment shown(DashBoardActivity dashboard, int containerId) {
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.getSupportFragmentManager().executePendingTransactions();
        return dashboard.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Clicks the tile at a position of the home screen. */
    protected static void openTile(DashBoardActivity dashboard, int position) {
        RecyclerView tiles = dashboard.findViewById(R.id.Main_DeshBoard);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finds a view below root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
