package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.InternalStorageContentProvider;
import com.app.myltasecurity.activity.LoginActivity;
import com.app.myltasecurity.activity.LoginOtpVerification;
import com.app.myltasecurity.fragment.NewVisitorFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /**
     * Creates the manifest's content providers, as Android does when the app starts. Robolectric
     * ends background threads after each test, Picasso's among them, so Picasso starts anew too.
     * Paths that an earlier test made fail answer normally again.
     */
    @Before
    public void startApp() throws Exception {
        server.recover();
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Lets what a test's last click posted run (ButterKnife enables clicks again that way). */
    @After
    public void finishPosted() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass and runs the main looper, as a phone would, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

    /** Waits for the given activity to start one of the type (passing over others, such as the
     * permission request), and starts it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return start(type, found[0]);
    }

    /** Types a number on the launcher's login screen and sends it; returns the code screen. */
    protected static LoginOtpVerification requestLoginCode(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.Edt_mPhoneNumber)).setText(mobile);
        login.findViewById(R.id.mBtnLogin).performClick();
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
        return next(verification, DashBoardActivity.class);
    }

    /** Runs pending fragment transactions and returns the fragment in a container. */
    protected static Fragment shown(DashBoardActivity dashboard, int containerId) {
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.getSupportFragmentManager().executePendingTransactions();
        return dashboard.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Scrolls the home screen to a tile and clicks it. */
    protected static void openTile(DashBoardActivity dashboard, int position) {
        shown(dashboard, R.id.Home_container);
        RecyclerView tiles = dashboard.findViewById(R.id.Main_DeshBoard);
        waitFor(() -> tiles.getAdapter() != null);
        tiles.scrollToPosition(position);
        waitFor(() -> {
            tiles.layout(tiles.getLeft(), tiles.getTop(), tiles.getRight(), tiles.getBottom());
            return tiles.findViewHolderForAdapterPosition(position) != null;
        });
        View tile = tiles.findViewHolderForAdapterPosition(position).itemView;
        tile.findViewById(R.id.CardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date field and picks a day, then half past the hour, in the dialogs it opens. */
    protected static void pickDateAndTime(View field, int year, int month, int day, int hour) {
        field.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo and picks the camera; returns the camera's intent. */
    protected static Intent openCamera(DashBoardActivity dashboard, View form) {
        while (shadowOf(dashboard).getNextStartedActivityForResult() != null) {
            // Only what this tap starts is looked at.
        }
        form.findViewById(R.id.imageView).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(InternalStorageContentProvider.CONTENT_URI, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        return camera;
    }

    /** As the camera, writes a picture to the output the app asked for and answers OK; returns the crop screen's intent. */
    protected static Intent takePhoto(DashBoardActivity dashboard, View form) throws IOException {
        Intent camera = openCamera(dashboard, form);
        // The camera writes the provider's file: the temp file in the app's files.
        try (OutputStream out = new FileOutputStream(new File(dashboard.getFilesDir(), NewVisitorFragment.TEMP_PHOTO_FILE_NAME))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        return shadowOf(dashboard).getNextStartedActivityForResult().intent;
    }

    /** Runs the crop screen on the app's intent and hands its result back. */
    protected static void crop(DashBoardActivity dashboard, Intent crop) {
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        shadowOf(dashboard).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    /** Pulls a screen's list down to refresh it. */
    protected static void refresh(View screen) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipe))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** The item of a list reply whose key has the given value, as the stand-in holds it. */
    protected static JsonObject listed(Activity screen, String path, String listKey, String key, String value) throws IOException {
        for (JsonElement item : data(screen, path).getAsJsonArray(listKey)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError(value + " not listed by " + path);
    }

    /** Asks the stand-in as the logged-in app does and returns the reply's data. */
    protected static JsonObject data(Activity screen, String path) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("societyId", AppUtils.getSocietyID(screen));
        body.addProperty("listDate", "2019-08-27");
        return post(screen, path, body);
    }

    protected static JsonObject post(Activity screen, String path, JsonObject body) throws IOException {
        Request request = new Request.Builder().url(server.url() + path)
                .header("X-APP-TOKEN", AppUtils.getAppToken(screen))
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("commandResult").getAsJsonObject("data");
        }
    }
}
