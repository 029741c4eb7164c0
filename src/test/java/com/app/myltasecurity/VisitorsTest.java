/*
 * Checks the gate screens reached from home tiles 0 to 4. These cover the vehicle lists with
 * search, marking a vehicle in or out and finding it in the other list, and the new visitor form
 * with its spinners, extra flat rows and camera photo. They also cover pre-approved visitors and
 * the all-visitors list. Some tests go beyond the screens: they read the server's JSON through
 * data, post and listed, and fetch the uploaded photo with OkHttp to compare bytes. Each test also
 * switches chosen server paths to HTTP 500 or stores an expired token, then checks the toast and
 * the state the list is left in.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.NewVisitorFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gate: vehicles marked in and out, visitors added with a photo, pre-approved visitors allowed, all visitors. */
public class VisitorsTest extends AppTestCase {

    /**
     * Home tile positions, in the order StartTest maps them to the vehicle in, vehicle out, new
     * visitor, pre-approved and all visitors screens.
     */
    private static final int VEHICLE_IN = 0, VEHICLE_OUT = 1, NEW_VISITOR = 2, PRE_APPROVED = 3, ALL_VISITORS = 4;

    @Test
    public void vehicleMarkedInThenStandsInTheInsideList() {
        DashBoardActivity dashboard = login();
        View screen = vehicles(dashboard, VEHICLE_IN);
        // On the vehicle in screen the number is in VehicleName; on the vehicle out screen it is
        // in VehicleNumber.
        String number = firstNumber(screen, R.id.VehicleInCycle, R.id.VehicleName);
        // search narrows the list to that one vehicle, so the clicked button belongs to it.
        search(screen, R.id.VehicleInCycle, number).findViewById(R.id.btn_in).performClick();
        waitFor(() -> ShadowToast.showedToast("Vehicle " + number + " marked in"));

        back(dashboard);
        // After marking in, search must find that number as the single row on the vehicle out
        // screen.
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
        // After marking out, the number must come up on the vehicle in screen.
        search(vehicles(dashboard, VEHICLE_IN), R.id.VehicleInCycle, number);
    }

    @Test
    public void newVisitorForThreeFlatsWithACameraPhotoShowsInAllVisitors() throws IOException {
        DashBoardActivity dashboard = login();
        View form = newVisitorForm(dashboard);
        // Position 0 of each spinner is skipped; position 1 is the first real choice, as
        // newVisitorForm waits for more than one purpose entry.
        choose(form, R.id.meeting, 1);
        choose(form, R.id.edBlock, 1);
        choose(form, R.id.edFlat, 1);
        // Each AddMore reveals the next row of wing and flat spinners, whose ids end in 1 and then
        // in 2.
        form.findViewById(R.id.AddMore).performClick();
        choose(form, R.id.edBlock1, 2);
        choose(form, R.id.edFlat1, 2);
        form.findViewById(R.id.AddMore).performClick();
        choose(form, R.id.edBlock2, 1);
        choose(form, R.id.edFlat2, 3);
        ((EditText) form.findViewById(R.id.edtName)).setText("Ramesh Courier");
        ((EditText) form.findViewById(R.id.edtContact)).setText("9822200011");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Baner, Pune");
        // The photo is taken, cropped and uploaded before submit, so the visitor is sent with its
        // picture.
        uploadPhoto(dashboard, form);
        form.findViewById(R.id.V_btnSignup).performClick();
        waitFor(() -> ShadowToast.showedToast("Visitor Add Successfully"));

        back(dashboard);
        openTile(dashboard, ALL_VISITORS);
        RecyclerView list = shown(dashboard, R.id.Home_container).getView().findViewById(R.id.AllVisitorRecycleView);
        row(list, "Ramesh Courier");

        // What the list reply holds beyond the screen: the first chosen flat's id and the uploaded photo.
        JsonObject visitor = listed(dashboard, "visitor/list-all-visitors", "VisitorDetails", "VisitorName", "Ramesh Courier");
        // The first row's chosen flat name is turned into its id through the wings list and must
        // match the FlatId the server stored.
        String firstFlat = ((Spinner) form.findViewById(R.id.edFlat)).getSelectedItem().toString();
        assertEquals(flatId(dashboard, firstFlat), visitor.get("FlatId").getAsString());
        String photo = visitor.get("VisitorPic").getAsString();
        // The photo URL must sit under the server's files path, and its bytes must equal the file
        // the form wrote in the app's files directory.
        assertTrue(photo, photo.startsWith(server.url() + "files/"));
        assertArrayEquals(Files.readAllBytes(new File(dashboard.getFilesDir(), NewVisitorFragment.TEMP_PHOTO_FILE_NAME).toPath()), get(photo));
    }

    @Test
    public void aNewVisitorWithoutAMobileIsNotSent() {
        DashBoardActivity dashboard = login();
        View form = newVisitorForm(dashboard);
        ((EditText) form.findViewById(R.id.edtName)).setText("No Number");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Aundh, Pune");
        // The dialog count is taken before submit so the test can prove that no wait dialog opened
        // for a form that fails validation.
        int dialogs = ShadowDialog.getShownDialogs().size();
        form.findViewById(R.id.V_btnSignup).performClick();

        EditText mobile = form.findViewById(R.id.edtContact);
        waitFor(() -> mobile.getError() != null);
        // The message has two spaces after "mobile", exactly as the form sets it.
        assertEquals("mobile  can't be blank", mobile.getError().toString());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void allowedPreApprovedVisitorLeavesTheListAndShowsInAllVisitors() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, PRE_APPROVED);
        View screen = shown(dashboard, R.id.Home_container).getView();
        RecyclerView list = screen.findViewById(R.id.AllVisitorRecycleView);
        // The first row is read once it is bound, and its name is kept to look it up in both lists
        // later.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((TextView) row.findViewById(R.id.Name)).getText().toString();

        // An allow that fails, then one refused as the sign-in has expired: the list stays usable.
        server.failWith("visitor/allow-scheduled-visitor", 500);
        row.findViewById(R.id.AllowVisitor).performClick();
        // Both must hold: the failure toast has shown and the wait dialog has closed.
        waitFor(() -> ShadowToast.showedToast("Please try Again") && !ShadowDialog.getLatestDialog().isShowing());
        server.recover();
        // The real token is kept so it can be restored after the refused allow.
        String token = AppUtils.getAppToken(dashboard);
        AppUtils.setAppToken(dashboard, "expired");
        row.findViewById(R.id.AllowVisitor).performClick();
        // The refusal empties the list, so it must be refreshed before any row can be used again.
        waitFor(() -> ShadowToast.showedToast("Please log in again") && list.getChildCount() == 0);
        AppUtils.setAppToken(dashboard, token);
        refresh(screen);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The row is fetched again because the earlier view belonged to the list that was emptied.
        row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.AllowVisitor).performClick();
        waitFor(() -> ShadowToast.showedToast("Visitor allowed"));
        // An allowed visitor leaves this list; the wait ends once no view in it shows the name.
        waitFor(() -> withText(list, name) == null);

        back(dashboard);
        openTile(dashboard, ALL_VISITORS);
        RecyclerView all = shown(dashboard, R.id.Home_container).getView().findViewById(R.id.AllVisitorRecycleView);
        // The same name must then come up on the all visitors screen.
        waitFor(() -> withText(all, name) != null);
    }

    @Test
    public void vehicleScreensSurviveAFailingServer() {
        DashBoardActivity dashboard = login();
        String[] paths = {"vehicle/list-outside-vehicles", "vehicle/list-inside-vehicles"};
        // Each entry holds the tile, list id, number field id and action button id of one vehicle
        // screen; paths[i] is that screen's list path, with the in screen listing outside vehicles
        // and the out screen inside ones.
        int[][] screens = {{VEHICLE_IN, R.id.VehicleInCycle, R.id.VehicleName, R.id.btn_in},
                {VEHICLE_OUT, R.id.VehicleOutcycle, R.id.VehicleNumber, R.id.out}};
        for (int i = 0; i < 2; i++) {
            int[] ids = screens[i];
            // Every round uses the same toast text, so the reset keeps an earlier toast from
            // ending this wait.
            ShadowToast.reset();
            server.failWith(paths[i], 500);
            openTile(dashboard, ids[0]);
            View failed = shown(dashboard, R.id.Home_container).getView();
            waitFor(() -> ShadowToast.showedToast("Please try Again") && failed.findViewById(R.id.custom).getVisibility() == View.GONE);
            server.recover();
            back(dashboard);

            View screen = vehicles(dashboard, ids[0]);
            ShadowToast.reset();
            server.failWith("vehicle/mark-vehicle-inout", 500);
            // The mark call fails, so the dialog must close and the toast must show.
            search(screen, ids[1], firstNumber(screen, ids[1], ids[2])).findViewById(ids[3]).performClick();
            waitFor(() -> ShadowToast.showedToast("Please try Again") && !ShadowDialog.getLatestDialog().isShowing());
            ShadowToast.reset();
            // The list path fails again, so that the refresh, made after a successful load, meets
            // the error too.
            server.failWith(paths[i], 500);
            refresh(screen);
            waitFor(() -> ShadowToast.showedToast("Please try Again"));
            server.recover();
            back(dashboard);
        }
    }

    @Test
    public void aClearedVehicleSearchListsEveryVehicleAgain() {
        DashBoardActivity dashboard = login();
        int[][] screens = {{VEHICLE_IN, R.id.VehicleInCycle, R.id.VehicleName}, {VEHICLE_OUT, R.id.VehicleOutcycle, R.id.VehicleNumber}};
        for (int[] ids : screens) {
            View screen = vehicles(dashboard, ids[0]);
            RecyclerView list = screen.findViewById(ids[1]);
            // The full count is read from the loaded list before the search narrows it.
            int all = list.getAdapter().getItemCount();
            search(screen, ids[1], firstNumber(screen, ids[1], ids[2]));
            // The screen hides the list below two letters; the adapter's filter widens on its own.
            ((Filterable) list.getAdapter()).getFilter().filter("");
            // The wait passes once the filter gives back the full count taken before the search.
            waitFor(() -> list.getAdapter().getItemCount() == all);
            back(dashboard);
        }
    }

    @Test
    public void newVisitorFormSurvivesAFailingServerAndACancelledCamera() {
        DashBoardActivity dashboard = login();
        // The wings path feeds the form's spinners, so failing it checks that the form's progress
        // bar is hidden afterwards.
        server.failWith("society/list-society-wings", 500);
        openTile(dashboard, NEW_VISITOR);
        View failed = shown(dashboard, R.id.Home_container).getView();
        waitFor(() -> ShadowToast.showedToast("Please try Again") && failed.findViewById(R.id.progress_Bar).getVisibility() == View.GONE);
        server.recover();
        back(dashboard);

        View form = newVisitorForm(dashboard);
        // openCamera returns the request code the form asked with, and a cancelled result with no
        // data is delivered for it.
        shadowOf(dashboard).receiveResult(openCamera(dashboard, form), Activity.RESULT_CANCELED, null);
        // Idling the main looper runs whatever the result handler posts before the started
        // activities are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // All activities started after the cancel are drained; none may be the crop screen, since
        // there is no photo to crop.
        for (Intent started; (started = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(dashboard, CropImage.class), started.getComponent());
        }

        fill(form, "Sanjay Painter");
        choose(form, R.id.edBlock, 1);
        choose(form, R.id.edFlat, 1);
        // Only the add path fails; the wings and purposes have already loaded.
        server.failWith("visitor/add-visitor-at-gate", 500);
        form.findViewById(R.id.V_btnSignup).performClick();
        // The form's own error text must show, and its wait dialog must close.
        waitFor(() -> ShadowToast.showedToast("Something went to Wrong") && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newVisitorIsSentForTheRowsChosenAtEachSubmit() throws IOException {
        DashBoardActivity dashboard = login();
        View form = newVisitorForm(dashboard);
        fill(form, "Leela Tailor");
        // With no wing and flat chosen, the form refuses with a toast and opens no wait dialog,
        // which the dialog count proves.
        int dialogs = ShadowDialog.getShownDialogs().size();
        form.findViewById(R.id.V_btnSignup).performClick();
        waitFor(() -> ShadowToast.showedToast("Please Add Visitor"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A second row added but left without a wing is not sent.
        choose(form, R.id.edBlock, 1);
        choose(form, R.id.edFlat, 1);
        // The second row is added but left unchosen, so only the first row's flat is sent.
        form.findViewById(R.id.AddMore).performClick();
        submitted(form, "Leela Tailor");

        // The next visitor goes to the flat now chosen, not also to the last one's.
        choose(form, R.id.edFlat, 2);
        submitted(form, "Harish Plumber");
        String flat = ((Spinner) form.findViewById(R.id.edFlat)).getSelectedItem().toString();
        assertEquals(flatId(dashboard, flat), listed(dashboard, "visitor/list-all-visitors", "VisitorDetails", "VisitorName", "Harish Plumber").get("FlatId").getAsString());

        // Rows two and three chosen, then row two deleted: rows one and three are sent.
        choose(form, R.id.edBlock1, 2);
        choose(form, R.id.edFlat1, 1);
        form.findViewById(R.id.AddMore).performClick();
        choose(form, R.id.edBlock2, 2);
        choose(form, R.id.edFlat2, 2);
        // delete1 removes the second row, leaving the first and third to be sent.
        form.findViewById(R.id.delete1).performClick();
        submitted(form, "Farah Baker");
    }

    @Test
    public void visitorListsSurviveAFailingServer() throws IOException {
        DashBoardActivity dashboard = login();
        // addedAtGate creates the visitor through the server directly and returns its id for the
        // allow posted further down.
        String id = addedAtGate(dashboard, "Gita Florist");
        String[] paths = {"visitor/list-all-visitors", "visitor/list-scheduled-visitors"};
        int[] tiles = {ALL_VISITORS, PRE_APPROVED};
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            server.failWith(paths[i], 500);
            openTile(dashboard, tiles[i]);
            View failed = shown(dashboard, R.id.Home_container).getView();
            // The failure toast and the hidden progress view together show that the failed load
            // was handled.
            waitFor(() -> ShadowToast.showedToast("Please try Again") && failed.findViewById(R.id.custom).getVisibility() == View.GONE);
            server.recover();
            back(dashboard);
            openTile(dashboard, tiles[i]);
            View screen = shown(dashboard, R.id.Home_container).getView();
            // Waiting for the first load to end makes the failure below come from the refresh
            // alone.
            waitFor(() -> screen.findViewById(R.id.custom).getVisibility() == View.GONE);
            ShadowToast.reset();
            server.failWith(paths[i], 500);
            refresh(screen);
            waitFor(() -> ShadowToast.showedToast("Please try Again"));
            server.recover();
            back(dashboard);
        }

        openTile(dashboard, ALL_VISITORS);
        View screen = shown(dashboard, R.id.Home_container).getView();
        RecyclerView list = screen.findViewById(R.id.AllVisitorRecycleView);
        ShadowToast.reset();
        server.failWith("visitor/allow-scheduled-visitor", 500);
        row(list, "Gita Florist").findViewById(R.id.AllowVisitor).performClick();
        waitFor(() -> ShadowToast.showedToast("Please try Again") && !ShadowDialog.getLatestDialog().isShowing());
        server.recover();

        // Allowed meanwhile at another gate: this allow is refused and the list is emptied.
        JsonObject allow = new JsonObject();
        allow.addProperty("visitRequestId", id);
        allow.addProperty("requestStatus", "2");
        // The allow is posted directly with the visitor's id, so the tap below meets a visitor
        // that is already allowed.
        post(dashboard, "visitor/allow-scheduled-visitor", allow);
        row(list, "Gita Florist").findViewById(R.id.AllowVisitor).performClick();
        waitFor(() -> ShadowToast.showedToast("Visitor is already allowed") && list.getChildCount() == 0);

        // A refresh refused as the sign-in has expired empties it too.
        refresh(screen);
        // After the refresh the visitor must be listed again before the token is swapped.
        row(list, "Gita Florist");
        String token = AppUtils.getAppToken(dashboard);
        AppUtils.setAppToken(dashboard, "expired");
        refresh(screen);
        // A refused refresh shows a different toast than a refused allow, and both empty the list.
        waitFor(() -> ShadowToast.showedToast("Not Update Data") && list.getChildCount() == 0);
        AppUtils.setAppToken(dashboard, token);
    }

    /** Goes back to the home screen, as the back key does. */
    private static void back(DashBoardActivity dashboard) {
        dashboard.onBackPressed();
        // The home container is read after back so that the next step starts from its fragment.
        shown(dashboard, R.id.Home_container);
    }

    /** Opens a vehicle list from its tile and waits until it has loaded. */
    private static View vehicles(DashBoardActivity dashboard, int tile) {
        openTile(dashboard, tile);
        View screen = shown(dashboard, R.id.Home_container).getView();
        // The search view becomes visible once the list has loaded, which is the signal this wait
        // uses.
        waitFor(() -> screen.findViewById(R.id.searchView).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String firstNumber(View screen, int listId, int numberId) {
        RecyclerView list = screen.findViewById(listId);
        // Waits for position 0 to be bound, then reads its number field.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(numberId)).getText().toString();
    }

    /** Types a vehicle number into the search and returns the one row it leaves. */
    private static View search(View screen, int listId, String number) {
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(number, false);
        RecyclerView list = screen.findViewById(listId);
        // All four must hold: the list is shown, filtered to one item, that item is bound, and it
        // shows the number.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null && withText(list, number) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens the new visitor form and waits for the visit purposes and wings. */
    private static View newVisitorForm(DashBoardActivity dashboard) {
        openTile(dashboard, NEW_VISITOR);
        View form = shown(dashboard, R.id.Home_container).getView();
        // The form counts as ready when its layout is shown and the purpose spinner holds more
        // than its first entry.
        waitFor(() -> form.findViewById(R.id.AddVisitorLayout).getVisibility() == View.VISIBLE
                && ((Spinner) form.findViewById(R.id.meeting)).getCount() > 1);
        return form;
    }

    private static void choose(View form, int spinnerId, int position) {
        Spinner spinner = form.findViewById(spinnerId);
        // The entries load from the server, so the wait is first for the position to exist and
        // then for the selection to take.
        waitFor(() -> spinner.getCount() > position);
        spinner.setSelection(position);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /** Takes a photo with the camera, crops it and waits for its upload. */
    private static void uploadPhoto(DashBoardActivity dashboard, View form) throws IOException {
        // takePhoto gives what crop needs, and the upload after the crop ends with the upload
        // toast.
        crop(dashboard, takePhoto(dashboard, form));
        waitFor(() -> ShadowToast.showedToast("File uploaded"));
    }

    /** Types the visitor's details and picks the first visit purpose. */
    private static void fill(View form, String name) {
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        ((EditText) form.findViewById(R.id.edtContact)).setText("9822200022");
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Wakad, Pune");
        // Purpose position 1 is the first real entry after the spinner's first one.
        choose(form, R.id.meeting, 1);
    }

    /** Submits the form for a visitor of that name and waits until it is added. */
    private static void submitted(View form, String name) {
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        // Idling first runs pending work from earlier choices, and the reset then clears its
        // toasts, so only this submit's success toast can end the wait.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        form.findViewById(R.id.V_btnSignup).performClick();
        waitFor(() -> ShadowToast.showedToast("Visitor Add Successfully"));
    }

    /** Scrolls a visitor list to the row of that name and returns it. */
    private static View row(RecyclerView list, String name) {
        // An adapter with rows must exist before the loop reads the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // at is a per-iteration copy of the position for the lambda.
            int at = position;
            list.scrollToPosition(at);
            waitFor(() -> {
                // Laying out the list inside the wait binds the row scrolled to, so each poll can
                // find its view holder.
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                return list.findViewHolderForAdapterPosition(at) != null;
            });
            View row = list.findViewHolderForAdapterPosition(at).itemView;
            if (withText(row, name) != null) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Adds a visitor at the gate to the first flat, as another guard's phone would; returns its id. */
    private static String addedAtGate(Activity screen, String name) throws IOException {
        // Uses the first wing, and its first flat, from the server's wings list.
        JsonObject wing = data(screen, "society/list-society-wings").getAsJsonArray("SocietyWings").get(0).getAsJsonObject();
        JsonObject flat = new JsonObject();
        flat.addProperty("wingId", wing.get("Id").getAsString());
        flat.addProperty("flatId", wing.getAsJsonArray("WingFlats").get(0).getAsJsonObject().get("Id").getAsString());
        JsonArray flats = new JsonArray();
        flats.add(flat);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("societyId", AppUtils.getSocietyID(screen));
        visitor.addProperty("visitorName", name);
        visitor.addProperty("visitorMobile", "9822200033");
        visitor.addProperty("visitorAddress", "Hadapsar, Pune");
        visitor.addProperty("visitPurposeId", "1");
        visitor.add("flatsJson", flats);
        // The Visitor object in the reply carries the id used later for the allow.
        return post(screen, "visitor/add-visitor-at-gate", visitor).getAsJsonObject("Visitor").get("Id").getAsString();
    }

    /** The id the wings list gives for a flat name. */
    private static String flatId(Activity screen, String flatName) throws IOException {
        for (JsonElement wing : data(screen, "society/list-society-wings").getAsJsonArray("SocietyWings")) {
            for (JsonElement flat : wing.getAsJsonObject().getAsJsonArray("WingFlats")) {
                // Flats are matched by display name across all wings and the first match wins, so
                // a flat name found in two wings gives the first wing's id.
                if (flat.getAsJsonObject().get("Flat").getAsString().equals(flatName)) {
                    return flat.getAsJsonObject().get("Id").getAsString();
                }
            }
        }
        throw new AssertionError("no flat " + flatName);
    }

    private static byte[] get(String url) throws IOException {
        // A plain OkHttp call fetches the photo URL, and try-with-resources closes the response
        // once the body bytes are read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
