/*
 * Drives the app's three staff kinds end to end under Robolectric, from the logged-in dashboard
 * through each list, add form, edit form, code dialog and the QR scanner activity. The private
 * helpers chain together: add opens a tile and returns the list through listShown, editNumber and
 * enterCode walk the change-number flow, row and withText find people by their shown text, and
 * scan feeds text to the scanner. The inherited test server keeps a failure set by failWith until
 * recover is called, so each test sets it just before the action it checks. Toasts are reset
 * before an action so that the latest toast belongs to it, and every wait goes through waitFor.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.QrCodeActivity;
import com.app.myltasecurity.fragment.AllGuardFragment;
import com.app.myltasecurity.fragment.AllMaidFragment;
import com.app.myltasecurity.fragment.AllMaintenanceFragment;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Maids, guards and maintenance staff: add, list, edit with a new number, delete, and QR scans at the gate, also while the server fails. */
public class StaffTest extends AppTestCase {

    /**
     * Home tile values handed to openTile; add also appends the value to the address, so the maid
     * round uses "Flat A-5" and the guard round uses "Flat A-6".
     */
    private static final int MAIDS = 5, GUARDS = 6, MAINTENANCE = 7;

    @Test
    public void maidIsAddedListedEditedWithANewNumberAndDeleted() {
        // Every test in this class uses its own names and mobile numbers, so a row or code found
        // by name or number never belongs to a person another test added.
        addEditDelete(MAIDS, AllMaidFragment.class, "Sunita Maid", "9811100001", "9811100002");
    }

    @Test
    public void guardIsAddedListedEditedWithANewNumberAndDeleted() {
        addEditDelete(GUARDS, AllGuardFragment.class, "Vikram Guard", "9811100011", "9811100012");
    }

    @Test
    public void maintenanceStaffIsAddedListedEditedWithANewNumberAndDeleted() {
        addEditDelete(MAINTENANCE, AllMaintenanceFragment.class, "Raju Plumber", "9811100021", "9811100022");
    }

    @Test
    public void aWrongCodeInTheDialogLeavesThePersonUnchanged() {
        DashBoardActivity dashboard = login();
        // The person is added through the real form first, so the edit starts from a row the
        // server listed.
        RecyclerView list = add(dashboard, MAIDS, AllMaidFragment.class, "Kamla Maid", "9811100031", "Flat B-2");
        Dialog codeDialog = editNumber(dashboard, list, "Kamla Maid", "Kamla Devi", "9811100032");
        // Builds a code that differs in every position: each digit moves up by one modulo 10, so
        // 4821 becomes 5932 and a 9 wraps to 0.
        StringBuilder wrong = new StringBuilder();
        for (char digit : server.otpFor("9811100032").toCharArray()) {
            wrong.append((char) ('0' + (digit - '0' + 1) % 10));
        }
        enterCode(codeDialog, wrong.toString());
        // A wrong code must give "Invalid Otp" and leave the dialog open for another try.
        assertEquals("Invalid Otp", ShadowToast.getTextOfLatestToast());
        assertTrue(codeDialog.isShowing());

        // Cancelling and going back returns to the list, where the row must still carry the old
        // name and number, so the new name typed on the form was not saved either.
        codeDialog.findViewById(R.id.cancel).performClick();
        dashboard.onBackPressed();
        assertNotNull(withText(row(listShown(dashboard, AllMaidFragment.class, "Kamla Maid"), "Kamla Maid"), "9811100031"));
    }

    @Test
    public void qrScanOfEachKindRecordsTheEntryAndOpensTheDashboard() {
        DashBoardActivity dashboard = login();
        // idOf reads the id that the edit screen received under the kind's argument key; scans
        // later prefix it with MAID#, SECURITY# or MAINTENANCE#.
        String guard = idOf(dashboard, add(dashboard, GUARDS, AllGuardFragment.class, "Qr Guard", "9811100042", "Gate 2"), "Qr Guard", "guardId");
        // Back from the list, so the next add starts from the home screen.
        dashboard.onBackPressed();
        String staff = idOf(dashboard, add(dashboard, MAINTENANCE, AllMaintenanceFragment.class, "Qr Electrician", "9811100043", "Block D"), "Qr Electrician", "staffId");
        dashboard.onBackPressed();
        String maid = idOf(dashboard, add(dashboard, MAIDS, AllMaidFragment.class, "Qr Maid", "9811100041", "Flat C-1"), "Qr Maid", "maidId");

        // From the maid list's scanner button.
        QrCodeActivity scanner = openScanner(dashboard);
        scan(scanner, "MAID#" + maid);
        // Only the start of the toast is compared, because the text after "checked in at " is not
        // pinned by the test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Maid Qr Maid checked in at "));
        // A successful scan starts the dashboard again from the scanner.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());

        // From the home screen's.
        dashboard.onBackPressed();
        // After back, the header shown is the home screen's, and its scanner button opens a new
        // scanner.
        scanner = openScanner(dashboard);
        scan(scanner, "SECURITY#" + guard);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Guard Qr Guard checked in at "));
        // scan empties the queue of started activities before it types, so this start can only
        // come from the guard scan.
        assertNotNull(shadowOf(scanner).getNextStartedActivity());
        scan(scanner, "MAINTENANCE#" + staff);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Maintenance staff Qr Electrician checked in at "));
        assertNotNull(shadowOf(scanner).getNextStartedActivity());
        // The next scan of the same code records the way out.
        scan(scanner, "SECURITY#" + guard);
        // A second scan of the same guard's code must give a check-out toast instead of a
        // check-in.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Guard Qr Guard checked out at "));
    }

    @Test
    public void aQrCodeOfAnotherFormOrAnUnknownIdIsRefused() {
        DashBoardActivity dashboard = login();
        QrCodeActivity scanner = openScanner(dashboard);
        // Text without one of the known prefixes and a hash gets "No Data Found", while a known
        // prefix with an id the server lacks gets the kind's own message.
        scan(scanner, "VISITOR-12");
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        scan(scanner, "MAID#no-such-maid");
        assertEquals("No maid found", ShadowToast.getTextOfLatestToast());
        // Because scan empties the started-activity queue before each scan, this null reflects
        // what the last scan started.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void maidListAndAddScreenShowAFailingServer() throws Exception {
        // The three routes are the kind's list, add and delete calls, which the helper makes fail
        // one after another.
        listSurvivesAFailingServer(MAIDS, AllMaidFragment.class, "maid/list-society-maids", "maid/add-maid",
                "maid/delete-maid", "Failing Maid", "9811100051");
    }

    @Test
    public void guardListAndAddScreenShowAFailingServer() throws Exception {
        listSurvivesAFailingServer(GUARDS, AllGuardFragment.class, "guard/list-society-guards", "guard/add-guard",
                "guard/delete-guard", "Failing Guard", "9811100052");
    }

    @Test
    public void maintenanceListAndAddScreenShowAFailingServer() throws Exception {
        listSurvivesAFailingServer(MAINTENANCE, AllMaintenanceFragment.class, "maintenance-staff/list-society-maintenance-staffs",
                "maintenance-staff/add-maintenance-staff", "maintenance-staff/delete-maintenance-staff", "Failing Plumber", "9811100053");
    }

    @Test
    public void maidEditShowsAFailingServerAndACancelledPhotoUploadsNothing() throws IOException {
        // Only the update route is per kind; the helper also fails the send-mobile-otp and
        // upload-s3-file routes, which all three kinds share.
        editSurvivesAFailingServer(MAIDS, AllMaidFragment.class, "maid/update-maid", "Edit Maid", "9811100061", "9811100062");
    }

    @Test
    public void guardEditShowsAFailingServerAndACancelledPhotoUploadsNothing() throws IOException {
        editSurvivesAFailingServer(GUARDS, AllGuardFragment.class, "guard/update-guard", "Edit Guard", "9811100063", "9811100064");
    }

    @Test
    public void maintenanceEditShowsAFailingServerAndACancelledPhotoUploadsNothing() throws IOException {
        editSurvivesAFailingServer(MAINTENANCE, AllMaintenanceFragment.class, "maintenance-staff/update-maintenance-staff",
                "Edit Plumber", "9811100065", "9811100066");
    }

    @Test
    public void aPhotoTakenOnTheMaidEditScreenIsSaved() throws IOException {
        DashBoardActivity dashboard = login();
        RecyclerView list = add(dashboard, MAIDS, AllMaidFragment.class, "Photo Maid", "9811100071", "Flat F-1");
        // The row's edit icon opens the maid's edit form in the home container.
        row(list, "Photo Maid").findViewById(R.id.edit).performClick();
        View form = shown(dashboard, R.id.Home_container).getView();
        // Save is clicked only after the upload's "File uploaded" toast, so the update sent
        // afterwards is the one checked against the list reply below.
        crop(dashboard, takePhoto(dashboard, form));
        waitFor(() -> "File uploaded".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.btnSignup).performClick();
        waitFor(() -> ShadowToast.showedToast("Successfully Update Maid"));
        // listed reads the server's list reply: in its SocietyMaids array, the entry whose
        // MaidName matches; its ProfilePicUrl must point under the test server's files/ path.
        String photo = listed(dashboard, "maid/list-society-maids", "SocietyMaids", "MaidName", "Photo Maid").get("ProfilePicUrl").getAsString();
        assertTrue(photo, photo.startsWith(server.url() + "files/"));
        RecyclerView listed = listShown(dashboard, AllMaidFragment.class, "Photo Maid");
        // The person is deleted again, and the wait ends only when the list no longer shows the
        // name.
        row(listed, "Photo Maid").findViewById(R.id.deletelayout).performClick();
        waitFor(() -> withText(listed, "Photo Maid") == null);
    }

    @Test
    public void aQrScanThatTheServerFailsShowsTheFailure() {
        DashBoardActivity dashboard = login();
        QrCodeActivity scanner = openScanner(dashboard);
        // All three scan routes answer HTTP 500, so each prefix must reach its own route and show
        // "Please try Again", even though id 1 was never added.
        server.failWith("maid/scan-maid-qr-code", 500);
        server.failWith("guard/scan-guard-qr-code", 500);
        server.failWith("maintenance-staff/scan-maintenance-staff-qr-code", 500);
        for (String code : new String[] {"MAID#1", "SECURITY#1", "MAINTENANCE#1"}) {
            scan(scanner, code);
            assertEquals("Please try Again", ShadowToast.getTextOfLatestToast());
        }
        // No failed scan starts the dashboard.
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    /** One kind's whole round: add, see it listed, change name and number through the code dialog, delete. */
    private void addEditDelete(int tile, Class<? extends Fragment> listType, String name, String mobile, String newMobile) {
        DashBoardActivity dashboard = login();
        // The address carries the tile value, e.g. "Flat A-7" for maintenance staff.
        RecyclerView list = add(dashboard, tile, listType, name, mobile, "Flat A-" + tile);
        // withText searches the row's views, so this proves the row shows the mobile next to the
        // name.
        assertNotNull(withText(row(list, name), mobile));

        // Renames to the name plus " Jr" and enters the code the server issued for the new number;
        // the reloaded list must then show the renamed row with the new number.
        enterCode(editNumber(dashboard, list, name, name + " Jr", newMobile), server.otpFor(newMobile));
        RecyclerView updated = listShown(dashboard, listType, name + " Jr");
        assertNotNull(withText(row(updated, name + " Jr"), newMobile));

        row(updated, name + " Jr").findViewById(R.id.deletelayout).performClick();
        // The lambda reads updated on each poll, so the wait ends only once the list no longer
        // holds the renamed row.
        waitFor(() -> withText(updated, name + " Jr") == null);
    }

    /**
     * One kind's list and add screen while the server fails: the first load, an add, a delete and the reload
     * after a delete answer with HTTP 500, then a refresh is refused as the login has expired. Each failure
     * shows, nothing is left in progress, and the refused refresh leaves no stale rows.
     */
    private void listSurvivesAFailingServer(int tile, Class<? extends Fragment> listType, String listPath, String addPath,
                                            String deletePath, String name, String mobile) throws Exception {
        DashBoardActivity dashboard = login();
        // The list route fails before the tile is opened, so the very first load hits the failure.
        server.failWith(listPath, 500);
        shown(dashboard, R.id.Home_container);
        openTile(dashboard, tile);
        View screen = shown(dashboard, R.id.Home_container).getView();
        failureShown(screen);

        server.recover();
        // The list screen's Allow view opens the add form, as it does in add.
        screen.findViewById(R.id.Allow).performClick();
        View form = shown(dashboard, R.id.Home_container).getView();
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        ((EditText) form.findViewById(R.id.edtContact)).setText(mobile);
        ((EditText) form.findViewById(R.id.edtAddress)).setText("Flat D-" + tile);
        // The add fails once with the form filled, and the same form is saved again after recover,
        // so the retry depends on the fields being kept.
        server.failWith(addPath, 500);
        saveFails(form, "Please try Again");
        server.recover();
        form.findViewById(R.id.btnSignup).performClick();
        // listShown waits until the list shows the new name, which confirms that the retried add
        // went through.
        RecyclerView rows = listShown(dashboard, listType, name);

        server.failWith(deletePath, 500);
        // Reset because the delete's failure text is the same as the add failure's, and an old
        // toast would end the wait at once.
        ShadowToast.reset();
        row(rows, name).findViewById(R.id.deletelayout).performClick();
        waitFor(() -> "Please try Again".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed delete, the latest dialog, whatever it is, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.recover();
        // Now the delete succeeds but the list reload that follows it fails, so the failure dialog
        // must appear again.
        server.failWith(listPath, 500);
        row(rows, name).findViewById(R.id.deletelayout).performClick();
        screen = shown(dashboard, R.id.Home_container).getView();
        failureShown(screen);

        server.recover();
        // With a token the server refuses, the refresh must ask for a new login and clear the
        // rows.
        AppUtils.setAppToken(dashboard, "expired");
        ShadowToast.reset();
        refresh(screen);
        waitFor(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        // rows is the list found before the delete, and its children must drop to none, so no
        // stale rows are left.
        waitFor(() -> rows.getChildCount() == 0);
    }

    /**
     * One kind's edit screen while the server fails: saving with the number unchanged, asking for a code for a
     * new number, saving after the right code and uploading a photo answer with HTTP 500, and each failure shows
     * with nothing left in progress. A cancelled crop uploads nothing and a cancelled camera opens no crop screen.
     * The person is deleted at the end.
     */
    private void editSurvivesAFailingServer(int tile, Class<? extends Fragment> listType, String updatePath,
                                            String name, String mobile, String newMobile) throws IOException {
        DashBoardActivity dashboard = login();
        RecyclerView list = add(dashboard, tile, listType, name, mobile, "Flat E-" + tile);
        row(list, name).findViewById(R.id.edit).performClick();
        View form = shown(dashboard, R.id.Home_container).getView();
        // With the update route failing, a save that keeps the number unchanged fails directly.
        server.failWith(updatePath, 500);
        saveFails(form, "Please try Again");

        // The code-sending route fails, so confirming a new number and saving ends in the app's
        // code-request failure text, compared without regard to case.
        server.failWith("send-mobile-otp", 500);
        form.findViewById(R.id.edtContact).performClick();
        Dialog numberDialog = ShadowDialog.getLatestDialog();
        ((EditText) numberDialog.findViewById(R.id.edit_name)).setText(newMobile);
        numberDialog.findViewById(R.id.yes).performClick();
        saveFails(form, "Please try Aagain");

        server.recover();
        // Codes can be sent again but the update still fails, so the flow reaches the code dialog
        // and fails only after the right code is entered.
        server.failWith(updatePath, 500);
        form.findViewById(R.id.btnSignup).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_otp) != null);
        enterCode(ShadowDialog.getLatestDialog(), server.otpFor(newMobile));
        waitFor(() -> "Please try Again".equalsIgnoreCase(ShadowToast.getTextOfLatestToast()));
        assertNothingInProgress(form);

        server.recover();
        // The upload route fails, so the crop's upload must end in the lower-case failure toast,
        // compared exactly.
        server.failWith("upload-s3-file", 500);
        ShadowToast.reset();
        crop(dashboard, takePhoto(dashboard, form));
        waitFor(() -> "please try again".equals(ShadowToast.getTextOfLatestToast()));

        server.recover();
        ShadowToast.reset();
        // Cancelling the step that takePhoto started must upload nothing: after a second no toast
        // has appeared since the reset.
        shadowOf(dashboard).receiveResult(takePhoto(dashboard, form), Activity.RESULT_CANCELED, null);
        // waitFor serves as a plain one-second delay here, polling until the clock passes until.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Cancelling the camera must not start any activity for result, such as a crop screen.
        shadowOf(dashboard).receiveResult(openCamera(dashboard, form), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());

        // The person goes again, so the lists that later tests look at stay short.
        dashboard.onBackPressed();
        RecyclerView listed = listShown(dashboard, listType, name);
        row(listed, name).findViewById(R.id.deletelayout).performClick();
        waitFor(() -> withText(listed, name) == null);
    }

    /** Clicks save, waits for the failure's message and checks that nothing is left in progress. */
    private static void saveFails(View form, String message) {
        // Reset first, since the same failure text may already be the latest toast from an earlier
        // step.
        ShadowToast.reset();
        form.findViewById(R.id.btnSignup).performClick();
        // Compared without regard to case, so callers may pass texts that differ only in capitals.
        waitFor(() -> message.equalsIgnoreCase(ShadowToast.getTextOfLatestToast()));
        assertNothingInProgress(form);
    }

    /**
     * Nothing is in progress when the form's custom view is not visible and the latest dialog is
     * not a showing ProgressDialog; a latest dialog of any other type passes.
     */
    private static void assertNothingInProgress(View form) {
        assertNotEquals(View.VISIBLE, form.findViewById(R.id.custom).getVisibility());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof ProgressDialog && latest.isShowing());
    }

    /** Waits for a list's failure dialog, checks that its progress bar is gone and closes the dialog. */
    private static void failureShown(View screen) {
        // The failure dialog is recognised by having a button view, which tells it apart from
        // other dialogs such as a progress dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button) != null);
        // The list's custom view must be GONE, which is stricter than assertNothingInProgress,
        // where INVISIBLE also passes.
        assertEquals(View.GONE, screen.findViewById(R.id.custom).getVisibility());
        // Once dismissed, it can no longer satisfy a later wait for a showing dialog.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Opens a staff list from its home tile, adds a person through the add screen and returns the list showing it. */
    private static RecyclerView add(DashBoardActivity dashboard, int tile, Class<? extends Fragment> listType,
                                    String name, String mobile, String address) {
        // Waits for the home container's fragment first, so the tile is opened on a ready screen.
        shown(dashboard, R.id.Home_container);
        openTile(dashboard, tile);
        Fragment listFragment = shown(dashboard, R.id.Home_container);
        // Fails if the tile opened another kind's list.
        assertEquals(listType, listFragment.getClass());
        listFragment.getView().findViewById(R.id.Allow).performClick();
        View form = shown(dashboard, R.id.Home_container).getView();
        ((EditText) form.findViewById(R.id.edtName)).setText(name);
        ((EditText) form.findViewById(R.id.edtContact)).setText(mobile);
        ((EditText) form.findViewById(R.id.edtAddress)).setText(address);
        form.findViewById(R.id.btnSignup).performClick();
        // Returns only once the saved person appears, so callers can use the row at once.
        return listShown(dashboard, listType, name);
    }

    /** Waits until the list of that kind is shown with a row for the name. */
    private static RecyclerView listShown(DashBoardActivity dashboard, Class<? extends Fragment> listType, String name) {
        // Each poll re-reads the container's fragment, since fragments are swapped while loading;
        // the wait ends when one of the right type has a view whose MaidCycle list, used by all
        // three kinds, shows the name.
        waitFor(() -> {
            Fragment shown = shown(dashboard, R.id.Home_container);
            return listType.isInstance(shown) && shown.getView() != null
                    && withText(shown.getView().findViewById(R.id.MaidCycle), name) != null;
        });
        // Looked up again after the wait, so the returned list belongs to the fragment that
        // matched.
        return shown(dashboard, R.id.Home_container).getView().findViewById(R.id.MaidCycle);
    }

    /**
     * Taps a row's edit icon, types a new name, picks a new number in the change-number dialog and saves;
     * returns the code dialog that opens.
     */
    private static Dialog editNumber(DashBoardActivity dashboard, RecyclerView list, String name, String newName, String newMobile) {
        row(list, name).findViewById(R.id.edit).performClick();
        View form = shown(dashboard, R.id.Home_container).getView();
        ((EditText) form.findViewById(R.id.edtName)).setText(newName);
        EditText contact = form.findViewById(R.id.edtContact);
        // Tapping the number field opens the change-number dialog, and pressing yes must copy the
        // new number into the field, as checked below.
        contact.performClick();
        Dialog numberDialog = ShadowDialog.getLatestDialog();
        ((EditText) numberDialog.findViewById(R.id.edit_name)).setText(newMobile);
        numberDialog.findViewById(R.id.yes).performClick();
        assertEquals(newMobile, contact.getText().toString());
        form.findViewById(R.id.btnSignup).performClick();
        // Saving with a new number opens the code dialog, recognised by its btn_otp view.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void enterCode(Dialog dialog, String code) {
        // The four boxes each take one character from the first four of code; a shorter code
        // throws StringIndexOutOfBoundsException before submitting.
        int[] boxes = {R.id.edttext_otp1, R.id.edttext_otp2, R.id.edttext_otp3, R.id.edttext_otp4};
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        // Reset just before the click, so the caller's toast check sees only the answer to this
        // submission.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_otp).performClick();
    }

    /** The id the list reply gave a person, as the row's edit icon hands it to the edit screen; goes back to the list. */
    private static String idOf(DashBoardActivity dashboard, RecyclerView list, String name, String key) {
        row(list, name).findViewById(R.id.edit).performClick();
        // The edit screen's arguments carry the id under key, which is guardId, staffId or maidId
        // in this class.
        String id = shown(dashboard, R.id.Home_container).getArguments().getString(key);
        // Goes back and waits for the list again, so the caller continues from the list screen.
        dashboard.onBackPressed();
        shown(dashboard, R.id.Home_container);
        return id;
    }

    /** The row of the list that shows the name. */
    private static View row(RecyclerView list, String name) {
        // Only rows the RecyclerView currently holds as child views are searched, so a row
        // scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name when no row matches.
        throw new AssertionError("no row for " + name);
    }

    /** Clicks the scanner button in the header of the screen shown; returns the scanner. */
    private static QrCodeActivity openScanner(DashBoardActivity dashboard) {
        // mIvRight is looked up in whichever fragment the home container shows, the list's header
        // or the home screen's.
        shown(dashboard, R.id.Home_container).getView().findViewById(R.id.mIvRight).performClick();
        return next(dashboard, QrCodeActivity.class);
    }

    /** Types a code's text into the scanner stand-in, presses its button and waits for the answer. */
    private static void scan(QrCodeActivity scanner, String text) {
        // The scanner fragment's view holds an EditText as its first child and the view that
        // submits it as its second.
        ViewGroup reader = (ViewGroup) scanner.getSupportFragmentManager().findFragmentById(R.id.barcode_scanner).getView();
        ShadowToast.reset();
        // Each call to getNextStartedActivity removes one queued intent, so looping until null
        // empties the queue.
        while (shadowOf(scanner).getNextStartedActivity() != null) {
            // Only what this scan starts is looked at.
        }
        ((EditText) reader.getChildAt(0)).setText(text);
        reader.getChildAt(1).performClick();
        // A scan counts as answered once any toast appears, since the reset above cleared the
        // previous one.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
