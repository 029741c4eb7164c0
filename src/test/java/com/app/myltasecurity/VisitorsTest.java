package com.app.myltasecurity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.InternalStorageContentProvider;
import com.app.myltasecurity.fragment.NewVisitorFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gate: vehicles marked in and out, visitors added with a photo, pre-approved visitors allowed, all visitors. */
public class VisitorsTest extends AppTestCase {

    private static final int VEHICLE_IN = 0, VEHICLE_OUT = 1, NEW_VISITOR = 2, PRE_APPROVED = 3, ALL_VISITORS = 4;

    @Test
    public void vehicleMarkedInThenStandsInTheInsideList() {
        DashBoardActivity dashboard = login();
        View screen = vehicles(dashboard, VEHICLE_IN);
        String number = firstNumber(screen, R.id.VehicleInCycle, R.id.VehicleName);
        search(screen, R.id.VehicleInCycle, number).findViewById(R.id.btn_in).performClick();
        waitFor(() -> ShadowToast.showedToast("Vehicle " + number + " marked in"));

        back(dashboard);
        search(vehicles(dashboard, VEHICLE_OUT), R.id.VehicleOutcycle, number);
    }

    @Test
    public void vehicleMarkedOutThenStandsInTheOutsideList() {
        DashBoardActivity dashboard = login();
        View screen = vehicles(dashboard, VEHICLE_OUT);
        String number = firstNumber(screen, R.id.VehicleOutcycle, R.id.VehicleNumber);
        search(screen, R.id.VehicleOutcycle, number).findViewById(R.id.out).performClick();
        waitFor(() -> ShadowToast.showedToast("Vehicle " + number + " marked out"));

        back(dashboard);
        search(vehicles(dashboard, VEHICLE_IN), R.id.VehicleInCycle, number);
    }

    @Test
    public void newVisitorForThreeFlatsWithACameraPhotoShowsInAllVisitors() throws IOException {
        DashBoardActivity dashboard = login();
        View form = newVisitorForm(dashboard);
        choose(form, R.id.meeting, 1);
        choose(form, R.id.edBlock, 1);
        choose(form, R.id.edFlat, 1);
        form.findViewById(R.id.AddMore).performClick();
        choose(form, R.id.edBlock1, 2);
        choose(form, R.id.edFlat1, 2);
        form.findViewById(R.id.AddMore).performClick();
        choose(form, R.id.edBlock2, 1);
        choose(form, R.id.edFlat2, 3);
        ((EditText) form.findViewById(R.id.edtName)).setText("Ramesh Courier");
        ((EditText) form.findViewById(R.id.edtContact)).setText("9822200011");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Baner, Pune");
        takePhoto(dashboard, form);
        form.findViewById(R.id.V_btnSignup).performClick();
        waitFor(() -> ShadowToast.showedToast("Visitor Add Successfully"));

        back(dashboard);
        openTile(dashboard, ALL_VISITORS);
        RecyclerView list = shown(dashboard, R.id.Home_container).getView().findViewById(R.id.AllVisitorRecycleView);
        waitFor(() -> withText(list, "Ramesh Courier") != null);

        // What the list reply holds beyond the screen: the first chosen flat's id and the uploaded photo.
        JsonObject visitor = listed(dashboard, "visitor/list-all-visitors", "VisitorDetails", "VisitorName", "Ramesh Courier");
        String firstFlat = ((Spinner) form.findViewById(R.id.edFlat)).getSelectedItem().toString();
        assertEquals(flatId(dashboard, firstFlat), visitor.get("FlatId").getAsString());
        String photo = visitor.get("VisitorPic").getAsString();
        assertTrue(photo, photo.startsWith(server.url() + "files/"));
        assertArrayEquals(Files.readAllBytes(new File(dashboard.getFilesDir(), NewVisitorFragment.TEMP_PHOTO_FILE_NAME).toPath()), get(photo));
    }

    @Test
    public void aNewVisitorWithoutAMobileIsNotSent() {
        DashBoardActivity dashboard = login();
        View form = newVisitorForm(dashboard);
        ((EditText) form.findViewById(R.id.edtName)).setText("No Number");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Aundh, Pune");
        int dialogs = ShadowDialog.getShownDialogs().size();
        form.findViewById(R.id.V_btnSignup).performClick();

        EditText mobile = form.findViewById(R.id.edtContact);
        waitFor(() -> mobile.getError() != null);
        assertEquals("mobile  can't be blank", mobile.getError().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void allowedPreApprovedVisitorLeavesTheListAndShowsInAllVisitors() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, PRE_APPROVED);
        RecyclerView list = shown(dashboard, R.id.Home_container).getView().findViewById(R.id.AllVisitorRecycleView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) row.findViewById(R.id.Name)).getText().toString();
        row.findViewById(R.id.AllowVisitor).performClick();
        waitFor(() -> ShadowToast.showedToast("Visitor allowed"));
        waitFor(() -> withText(list, name) == null);

        back(dashboard);
        openTile(dashboard, ALL_VISITORS);
        RecyclerView all = shown(dashboard, R.id.Home_container).getView().findViewById(R.id.AllVisitorRecycleView);
        waitFor(() -> withText(all, name) != null);
    }

    /** Goes back to the home screen, as the back key does. */
    private static void back(DashBoardActivity dashboard) {
        dashboard.onBackPressed();
        shown(dashboard, R.id.Home_container);
    }

    /** Opens a vehicle list from its tile and waits until it has loaded. */
    private static View vehicles(DashBoardActivity dashboard, int tile) {
        openTile(dashboard, tile);
        View screen = shown(dashboard, R.id.Home_container).getView();
        waitFor(() -> screen.findViewById(R.id.searchView).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String firstNumber(View screen, int listId, int numberId) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(numberId)).getText().toString();
    }

    /** Types a vehicle number into the search and returns the one row it leaves. */
    private static View search(View screen, int listId, String number) {
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(number, false);
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null && withText(list, number) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens the new visitor form and waits for the visit purposes and wings. */
    private static View newVisitorForm(DashBoardActivity dashboard) {
        openTile(dashboard, NEW_VISITOR);
        View form = shown(dashboard, R.id.Home_container).getView();
        waitFor(() -> form.findViewById(R.id.AddVisitorLayout).getVisibility() == View.VISIBLE
                && ((Spinner) form.findViewById(R.id.meeting)).getCount() > 1);
        return form;
    }

    private static void choose(View form, int spinnerId, int position) {
        Spinner spinner = form.findViewById(spinnerId);
        waitFor(() -> spinner.getCount() > position);
        spinner.setSelection(position);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /**
     * Taps the photo and takes it: as the camera, writes a picture to the output the app asked for
     * and answers OK; then runs the crop screen on the app's intent and hands its result back.
     */
    private static void takePhoto(DashBoardActivity dashboard, View form) throws IOException {
        form.findViewById(R.id.imageView).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(InternalStorageContentProvider.CONTENT_URI, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera writes the provider's file: the temp file in the app's files.
        try (OutputStream out = new FileOutputStream(new File(dashboard.getFilesDir(), NewVisitorFragment.TEMP_PHOTO_FILE_NAME))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);

        Intent crop = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        assertTrue(cropScreen.isFinishing());
        shadowOf(dashboard).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
    }

    /** The id the wings list gives for a flat name. */
    private static String flatId(Activity screen, String flatName) throws IOException {
        for (JsonElement wing : data(screen, "society/list-society-wings").getAsJsonArray("SocietyWings")) {
            for (JsonElement flat : wing.getAsJsonObject().getAsJsonArray("WingFlats")) {
                if (flat.getAsJsonObject().get("Flat").getAsString().equals(flatName)) {
                    return flat.getAsJsonObject().get("Id").getAsString();
                }
            }
        }
        throw new AssertionError("no flat " + flatName);
    }

    private static JsonObject listed(Activity screen, String path, String listKey, String key, String value) throws IOException {
        for (JsonElement item : data(screen, path).getAsJsonArray(listKey)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError(value + " not listed by " + path);
    }

    /** Asks the stand-in as the logged-in app does and returns the reply's data. */
    private static JsonObject data(Activity screen, String path) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("societyId", AppUtils.getSocietyID(screen));
        body.addProperty("listDate", "2019-08-27");
        Request request = new Request.Builder().url(server.url() + path)
                .header("X-APP-TOKEN", AppUtils.getAppToken(screen))
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("commandResult").getAsJsonObject("data");
        }
    }

    private static byte[] get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
