/*
 * Robolectric tests that drive DashBoardActivity through the notice and event screens. They sign
 * in, open a home tile, fill the add form, choose wings, flats or members, then read the reply
 * toast and the list rows, including each row's coloured dot. The private helpers chain into one
 * path: openForm or fillForm, then click and tick on the choosers, then sends, which waits for the
 * reply toast, then listed, which backs out to the list and finds the row. State is shared through
 * the inherited server, which can be made to fail a path, the saved app token and Robolectric's
 * toast record, so each helper expects the screen the step before it left.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.Notice_List_Adapter.FlatAdapter;
import com.app.myltasecurity.adapter.Notice_List_Adapter.MemberAdapter;
import com.app.myltasecurity.fragment.Event_Fragment.EventListFragment;
import com.app.myltasecurity.fragment.Event_Fragment.Update_Event_Fragment.UpdateEventFragment;
import com.app.myltasecurity.fragment.Notice_Fragment.AddNoticeFragment;
import com.app.myltasecurity.fragment.Notice_Fragment.NoticeFragment;
import com.app.myltasecurity.fragment.Notice_Fragment.SelectBlock;
import com.app.myltasecurity.fragment.Notice_Fragment.Update_Notice_Fragment.UpdateNoticeFragment;
import com.app.myltasecurity.interfaces.OncustomClick;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** Notices (home tile 11) and events (home tile 9): add to each audience, draft, edit, swipe to delete. */
public class NoticesTest extends AppTestCase {

    private static final int EVENT_TILE = 9;
    private static final int NOTICE_TILE = 11;

    @Test
    public void noticeSentToAllBlocksIsListedPublished() {
        DashBoardActivity dashboard = login();
        openForm(dashboard, NOTICE_TILE, "Water cut on Sunday");
        click(dashboard, R.id.CreateQuestion);
        // All_read is pressed only once the wing chooser has an adapter and at least one laid-out
        // row.
        waitForRows(dashboard, R.id.SelectBlockCycle);
        click(dashboard, R.id.All_read);
        sends(dashboard.findViewById(R.id.ConfirmBlock), "Notice sent to all wings");
        // A green dot marks a sent item; a draft's row carries ic_dot_grey instead, as
        // draftNoticeIsListedUnpublished checks.
        assertEquals(R.drawable.ic_dot_green_color, dot(listed(dashboard, NoticeFragment.class, "Water cut on Sunday")));
    }

    @Test
    public void noticeSentToChosenFlats() {
        DashBoardActivity dashboard = login();
        openForm(dashboard, NOTICE_TILE, "Pest control visit");
        click(dashboard, R.id.CreateQuestion);
        tick(dashboard, R.id.SelectBlockCycle, "A");
        // ChooseFlat moves from the wing chooser to the flats of the ticked wing A.
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectFlatCycle, "A-101");
        tick(dashboard, R.id.SelectFlatCycle, "A-201");
        // The reply names the flats in the order they were ticked.
        sends(dashboard.findViewById(R.id.ConfirmBlock), "Notice sent to flats A-101, A-201");
        assertEquals(R.drawable.ic_dot_green_color, dot(listed(dashboard, NoticeFragment.class, "Pest control visit")));
    }

    @Test
    public void eventSentToAChosenBlock() {
        DashBoardActivity dashboard = login();
        openForm(dashboard, EVENT_TILE, "Yoga on the terrace");
        click(dashboard, R.id.CreateQuestion);
        tick(dashboard, R.id.SelectBlockCycle, "B");
        sends(dashboard.findViewById(R.id.ConfirmBlock), "Event sent to wings B");
        assertEquals(R.drawable.ic_dot_green_color, dot(listed(dashboard, EventListFragment.class, "Yoga on the terrace")));
    }

    @Test
    public void eventSentToAChosenMember() {
        DashBoardActivity dashboard = login();
        openForm(dashboard, EVENT_TILE, "Chess evening");
        click(dashboard, R.id.CreateQuestion);
        tick(dashboard, R.id.SelectBlockCycle, "A");
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectFlatCycle, "A-201");
        // The same ChooseFlat button is pressed a second time to move on from the flat chooser to
        // the members of the ticked flat.
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectMemberCycle, "Vikram Shah");
        sends(dashboard.findViewById(R.id.ConfirmBlock), "Event sent to Vikram Shah");
        assertEquals(R.drawable.ic_dot_green_color, dot(listed(dashboard, EventListFragment.class, "Chess evening")));
    }

    @Test
    public void draftNoticeIsListedUnpublished() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, NOTICE_TILE);
        addDraft(dashboard, "Society meeting agenda");
        assertEquals(R.drawable.ic_dot_grey, dot(listed(dashboard, NoticeFragment.class, "Society meeting agenda")));
    }

    @Test
    public void editedDraftNoticeIsSentToAChosenFlat() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, NOTICE_TILE);
        addDraft(dashboard, "Lift maintenance");
        listed(dashboard, NoticeFragment.class, "Lift maintenance").findViewById(R.id.edit).performClick();
        assertTrue(shown(dashboard, R.id.Home_container) instanceof UpdateNoticeFragment);
        assertEquals("Lift maintenance", ((EditText) dashboard.findViewById(R.id.subject)).getText().toString());
        ((EditText) dashboard.findViewById(R.id.subject)).setText("Lift maintenance on Monday");
        // Months are zero-based as in DatePickerDialog, so month 1 is shown as 02 in the row's
        // "2030-02-03,10:30". The ":30" minutes are not among these arguments, so they come from
        // pickDateAndTime.
        pickDateAndTime(dashboard.findViewById(R.id.fromdate), 2030, 1, 3, 10);
        pickDateAndTime(dashboard.findViewById(R.id.todate), 2030, 1, 3, 16);
        click(dashboard, R.id.CreateQuestion);
        tick(dashboard, R.id.SelectBlockCycle, "B");
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectFlatCycle, "B-301");
        sends(dashboard.findViewById(R.id.ConfirmBlock), "Notice sent to flats B-301");

        View row = listed(dashboard, NoticeFragment.class, "Lift maintenance on Monday");
        assertEquals(R.drawable.ic_dot_green_color, dot(row));
        assertEquals("2030-02-03,10:30", ((TextView) row.findViewById(R.id.fromdate)).getText().toString());
        // find compares whole subjects, so "Lift maintenance on Monday" does not match here; a
        // null result means the edit replaced the draft instead of adding a second row.
        assertNull(find(list(dashboard), "Lift maintenance"));
    }

    @Test
    public void editedDraftEventIsSentToAChosenMember() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, EVENT_TILE);
        addDraft(dashboard, "Blood donation camp");
        listed(dashboard, EventListFragment.class, "Blood donation camp").findViewById(R.id.edit).performClick();
        assertTrue(shown(dashboard, R.id.Home_container) instanceof UpdateEventFragment);
        pickDateAndTime(dashboard.findViewById(R.id.fromdate), 2030, 2, 8, 9);
        click(dashboard, R.id.CreateQuestion);
        tick(dashboard, R.id.SelectBlockCycle, "A");
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectFlatCycle, "A-101");
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectMemberCycle, "Asha Rao");
        sends(dashboard.findViewById(R.id.ConfirmBlock), "Event sent to Asha Rao");
        assertEquals(R.drawable.ic_dot_green_color, dot(listed(dashboard, EventListFragment.class, "Blood donation camp")));
    }

    @Test
    public void swipedNoticeIsDeletedAfterConfirm() {
        swipeAwayTheSixthRow(NOTICE_TILE, NoticeFragment.class, "Notice");
    }

    @Test
    public void swipedEventIsDeletedAfterConfirm() {
        swipeAwayTheSixthRow(EVENT_TILE, EventListFragment.class, "Event");
    }

    @Test
    public void noticeScreensSurviveAFailingServer() {
        screensSurviveAFailingServer(NOTICE_TILE, "notice", NoticeFragment.class);
    }

    @Test
    public void eventScreensSurviveAFailingServer() {
        screensSurviveAFailingServer(EVENT_TILE, "event", EventListFragment.class);
    }

    /** Ticks the first of 30 wings, flats or members and scrolls to the end, so its row is reused for another. */
    @Test
    public void recycledChooserRowsKeepEachItemsTick() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<WingsRecieveModel.SocietyWing> wings = new ArrayList<>();
        List<WingsRecieveModel.WingFlat> flats = new ArrayList<>();
        List<WingsRecieveModel.FlatMember> members = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            wings.add(new WingsRecieveModel.SocietyWing());
            flats.add(new WingsRecieveModel.WingFlat());
            members.add(new WingsRecieveModel.FlatMember());
        }
        // BlockAdapter is loaded by name from SelectBlock's package and built through its first
        // declared constructor, made accessible first. The arguments at the call below must keep
        // that constructor's order: context, list, listener, int.
        Constructor<?> blockAdapter = Class.forName(SelectBlock.class.getPackage().getName() + ".BlockAdapter").getDeclaredConstructors()[0];
        blockAdapter.setAccessible(true);
        // A listener that ignores every tick, so the only trace a tick leaves is the flag on the
        // model item.
        OncustomClick none = (position, type, checked) -> { };
        // Each adapter gets its own short list. A row that kept its checked box after being
        // rebound to another item would set that item's flag as well.
        tickFirstAndScrollToTheEnd(activity, (RecyclerView.Adapter<?>) blockAdapter.newInstance(activity, wings, none, 0));
        tickFirstAndScrollToTheEnd(activity, new FlatAdapter(activity, flats, none, 0));
        tickFirstAndScrollToTheEnd(activity, new MemberAdapter(activity, members, 0));
        // Only index 0 may be flagged. A result such as [0, 5] would mean row 0's view, reused for
        // item 5, carried its tick over.
        assertEquals(List.of(0), ticked(wings, WingsRecieveModel.SocietyWing::getSelected));
        assertEquals(List.of(0), ticked(flats, WingsRecieveModel.WingFlat::getSelected));
        assertEquals(List.of(0), ticked(members, WingsRecieveModel.FlatMember::getSelected));
    }

    @Test
    public void addFormAsksForEachEmptyField() {
        DashBoardActivity dashboard = login();
        openTile(dashboard, NOTICE_TILE);
        waitFor(() -> list(dashboard).getAdapter() != null);
        click(dashboard, R.id.Allow);
        EditText subject = dashboard.findViewById(R.id.subject);
        EditText description = dashboard.findViewById(R.id.Description);

        // The form checks its fields in order: subject, then description, then date. Each press
        // shows only the first check that fails.
        click(dashboard, R.id.CreateQuestion);
        assertEquals("Subject can't blank", String.valueOf(subject.getError()));
        subject.setText("Parking stickers");
        click(dashboard, R.id.CreateQuestion);
        assertEquals("Description can't be blank", String.valueOf(description.getError()));
        description.setText("Collect the new stickers at the gate.");
        click(dashboard, R.id.CreateQuestion);
        assertEquals("please select the Date", ShadowToast.getTextOfLatestToast());

        // The date dialog is accepted with its default date, and the time dialog that follows is
        // cancelled. This leaves a date with no time.
        dashboard.findViewById(R.id.fromdate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog button, which is what brings
        // up the time dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(dashboard, R.id.CreateQuestion);
        assertEquals("Please select Time", ShadowToast.getTextOfLatestToast());

        // Only the start is set here; the end date-time stays empty.
        pickDateAndTime(dashboard.findViewById(R.id.fromdate), 2030, 0, 10, 9);
        click(dashboard, R.id.Draft);
        // Draft answers with a capital "P", unlike the "please select the Date" that
        // CreateQuestion shows, and the add form stays on screen.
        assertEquals("Please select the Date", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(dashboard, R.id.Home_container) instanceof AddNoticeFragment);
    }

    /**
     * Fills the list up to six rows with drafts, swipes the sixth away as the RecyclerView would and
     * confirms; only that row leaves the list.
     */
    private static void swipeAwayTheSixthRow(int tile, Class<?> listScreen, String kind) {
        DashBoardActivity dashboard = login();
        openTile(dashboard, tile);
        waitFor(() -> list(dashboard).getAdapter() != null);
        // The loop starts at the current row count, so it adds 6 minus that many drafts. With 2
        // rows it adds drafts numbered 2 to 5; with 6 or more rows it adds none.
        for (int i = list(dashboard).getAdapter().getItemCount(); i < 6; i++) {
            addDraft(dashboard, kind + " to clear " + i);
        }
        RecyclerView rows = list(dashboard);
        int count = rows.getAdapter().getItemCount();
        // Both subjects are read before the swipe, so afterwards the test can check that only the
        // swiped row left and its neighbour stayed.
        String fifth = subjectAt(rows, 4);
        String sixth = subjectAt(rows, 5);

        swipe(rows, rows.findViewHolderForAdapterPosition(5));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure that you want to remove it?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count taken before the swipe fixes the target: 6 rows must become 5.
        waitFor(() -> rows.getAdapter().getItemCount() == count - 1);
        // Events answer with this same notice wording.
        assertTrue(ShadowToast.showedToast("Delete Notice SuccessFully"));
        assertNull(find(rows, sixth));
        assertNotNull(find(rows, fifth));
        assertTrue(listScreen.isInstance(shown(dashboard, R.id.Home_container)));
    }

    /**
     * Makes each path of a notice or event screen fail in turn: the list and its refresh, the draft
     * add and update, the add and update sent to wings, flats and members, the wings they load and
     * the delete. Each screen stays, shows the failure and leaves nothing spinning. Wings refused
     * as the sign-in has expired, which come without data, are shown as such, and a refused delete
     * or refresh leaves no rows on screen that are no longer in the list.
     */
    private static void screensSurviveAFailingServer(int tile, String kind, Class<?> listScreen) {
        DashBoardActivity dashboard = login();
        // The list path is built from kind, for example "notice/list-notices" or
        // "event/list-events".
        failsOn(dashboard, kind + "/list-" + kind + "s", () -> openTile(dashboard, tile));
        // After the failed first load, a refresh with the server recovered has to fill the list
        // before the next steps can use it.
        refresh(dashboard.getWindow().getDecorView());
        waitFor(() -> list(dashboard).getAdapter() != null);
        failsOn(dashboard, kind + "/list-" + kind + "s", () -> refresh(dashboard.getWindow().getDecorView()));

        fillForm(dashboard, "Generator service");
        // The draft save of a new item goes to the add path, so that path is the one failed here.
        failsOn(dashboard, kind + "/add-" + kind, () -> click(dashboard, R.id.Draft));
        refused(dashboard, () -> click(dashboard, R.id.CreateQuestion), "not update");
        // Two back presses return to the list, where fillForm waits for the adapter before
        // pressing the add button again.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        fillForm(dashboard, "Generator service");
        failsOnEachAudience(dashboard, kind + "/add-" + kind, "A", "A-101", "Asha Rao");

        addDraft(dashboard, "Tank cleaning");
        listed(dashboard, listScreen, "Tank cleaning").findViewById(R.id.edit).performClick();
        shown(dashboard, R.id.Home_container);
        pickDateAndTime(dashboard.findViewById(R.id.fromdate), 2030, 1, 3, 10);
        pickDateAndTime(dashboard.findViewById(R.id.todate), 2030, 1, 3, 16);
        // From the edit screen the draft save goes to the update path rather than the add path.
        failsOn(dashboard, kind + "/update-" + kind, () -> click(dashboard, R.id.Draft));
        refused(dashboard, () -> click(dashboard, R.id.CreateQuestion), "not update");
        dashboard.onBackPressed();
        failsOnEachAudience(dashboard, kind + "/update-" + kind, "B", "B-301", "Arjun Mehta");

        addDraft(dashboard, "Lobby painting");
        RecyclerView rows = list(dashboard);
        // The subject of the top row is kept so the test can check that a failed delete leaves it
        // where it was.
        String first = subjectAt(rows, 0);
        failsOn(dashboard, kind + "/delete-" + kind, () -> swipeAndConfirm(rows, 0));
        // The row whose delete failed is still shown in its place.
        assertEquals(first, subjectAt(rows, 0));
        refused(dashboard, () -> swipeAndConfirm(rows, 0), "We will not do");
        // A delete refused for an expired sign-in clears the rows on screen. The refresh after it
        // must bring rows back before the refused refresh is tried.
        waitFor(() -> rows.getChildCount() == 0);
        refresh(dashboard.getWindow().getDecorView());
        waitFor(() -> rows.getChildCount() > 0);
        refused(dashboard, () -> refresh(dashboard.getWindow().getDecorView()), "Please log in again");
        waitFor(() -> rows.getChildCount() == 0);
    }

    /**
     * From the add or edit form: sends to a wing, then to a flat of it, then to a member of that
     * flat, each while the send fails; then goes back to the wings while they fail to load, and on
     * to the list.
     */
    private static void failsOnEachAudience(DashBoardActivity dashboard, String send, String wing, String flat, String member) {
        click(dashboard, R.id.CreateQuestion);
        tick(dashboard, R.id.SelectBlockCycle, wing);
        // failsOn needs a new toast, so each ConfirmBlock press has to reach the send path: first
        // with a wing, then a flat, then a member ticked.
        failsOn(dashboard, send, () -> click(dashboard, R.id.ConfirmBlock));
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectFlatCycle, flat);
        failsOn(dashboard, send, () -> click(dashboard, R.id.ConfirmBlock));
        click(dashboard, R.id.ChooseFlat);
        tick(dashboard, R.id.SelectMemberCycle, member);
        failsOn(dashboard, send, () -> click(dashboard, R.id.ConfirmBlock));
        // Backing out from the member chooser reaches the wing chooser. Because failsOn waits for
        // a new toast, that return must make a request on the wings path.
        failsOn(dashboard, "society/list-society-wings", () -> {
            dashboard.onBackPressed();
            dashboard.onBackPressed();
        });
        // Two more back presses leave the wing chooser and the form.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
    }

    /**
     * Runs an action while the path answers with an HTTP error status; the failure is shown and no
     * progress dialog or bar is left.
     */
    private static void failsOn(DashBoardActivity dashboard, String path, Runnable action) {
        server.failWith(path, 500);
        // The count is taken before the action, so only a toast shown from now on ends the wait.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // The server is recovered before the assertions, so a failing assertion does not leave the
        // path failing for later steps.
        server.recover();
        // Screens spell this message with different casing, such as "Please try Again" and "please
        // try again", so the comparison is case-insensitive.
        assertEquals("please try again", ShadowToast.getTextOfLatestToast().toLowerCase(Locale.ROOT));
        settled(dashboard);
    }

    /** Runs an action while the sign-in has expired, so the server refuses it with this message. */
    private static void refused(DashBoardActivity dashboard, Runnable action, String toast) {
        // The real token is saved first and put back after the wait, before asserting, so later
        // steps sign in normally even if the assertion fails.
        String token = AppUtils.getAppToken(dashboard);
        AppUtils.setAppToken(dashboard, "expired");
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        AppUtils.setAppToken(dashboard, token);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        settled(dashboard);
    }

    /** No progress dialog or bar is left showing. */
    private static void settled(DashBoardActivity dashboard) {
        // getLatestDialog is null when no dialog has been shown yet, which counts as settled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        // Screens without the R.id.custom progress view pass this check.
        View progress = dashboard.findViewById(R.id.custom);
        assertTrue(progress == null || progress.getVisibility() == View.GONE);
    }

    /** Swipes a row away and confirms the remove. */
    private static void swipeAndConfirm(RecyclerView rows, int position) {
        swipe(rows, rows.findViewHolderForAdapterPosition(position));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Shows the adapter in a list a few rows high, ticks the first row and scrolls row by row to the last. */
    private static void tickFirstAndScrollToTheEnd(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(adapter);
        // A height of 150 pixels leaves room for only a few rows, so scrolling to the end has to
        // rebind the first rows' views to later items.
        activity.setContentView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        // Each poll scrolls 20 pixels and stops once the last position has a bound holder.
        waitFor(() -> {
            rows.scrollBy(0, 20);
            return rows.findViewHolderForAdapterPosition(adapter.getItemCount() - 1) != null;
        });
    }

    /** The positions of the items whose flag is set. */
    private static <T> List<Integer> ticked(List<T> items, Predicate<T> selected) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selected.test(items.get(i))) {
                positions.add(i);
            }
        }
        // For example, flags true, false, true give [0, 2].
        return positions;
    }

    /** Calls the list's swipe callback for a row as ItemTouchHelper does at the end of a left swipe. */
    private static void swipe(RecyclerView list, RecyclerView.ViewHolder row) {
        // An attached ItemTouchHelper is itself one of the list's item decorations, so the list's
        // own helper is found among them.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    // The callback sits in a private field, so it is read by reflection; any
                    // reflection failure fails the test.
                    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                    callback.setAccessible(true);
                    ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(row, ItemTouchHelper.LEFT);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                // Idling runs what onSwiped posted, such as the confirm dialog that the callers
                // read next.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Lists without an ItemTouchHelper fail here instead of being silently skipped.
        throw new AssertionError("no swipe handler on the list");
    }

    /** Home tile -> list -> add button -> subject, description, start and end date-times. */
    private static void openForm(DashBoardActivity dashboard, int tile, String subject) {
        openTile(dashboard, tile);
        fillForm(dashboard, subject);
    }

    /** From the list: add button -> subject, description, start and end date-times. */
    private static void fillForm(DashBoardActivity dashboard, String subject) {
        waitFor(() -> list(dashboard).getAdapter() != null);
        click(dashboard, R.id.Allow);
        ((EditText) dashboard.findViewById(R.id.subject)).setText(subject);
        ((EditText) dashboard.findViewById(R.id.Description)).setText("About " + subject + ".");
        // Month 0 is January: the item runs on 10 January 2030 from hour 9 to hour 18.
        pickDateAndTime(dashboard.findViewById(R.id.fromdate), 2030, 0, 10, 9);
        pickDateAndTime(dashboard.findViewById(R.id.todate), 2030, 0, 10, 18);
    }

    /** From the list: adds a draft through the add form and goes back to the reloaded list. */
    private static void addDraft(DashBoardActivity dashboard, String subject) {
        fillForm(dashboard, subject);
        sends(dashboard.findViewById(R.id.Draft), "Successfully saved as Draft");
        // One back press after the saved draft returns to the list, which is reloaded before the
        // wait below passes.
        dashboard.onBackPressed();
        waitFor(() -> list(dashboard) != null && list(dashboard).getAdapter() != null);
    }

    /** Clicks and waits for the reply's toast, which must be the given text. */
    private static void sends(View button, String toast) {
        button.performClick();
        // The count is taken after performClick returns, so the wait is for a toast that comes
        // after the click, such as one from the reply.
        int shownAfterClick = ShadowToast.shownToastCount();
        waitFor(() -> ShadowToast.shownToastCount() > shownAfterClick);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Goes back to the list screen and returns the row with the subject once the list has it. */
    private static View listed(DashBoardActivity dashboard, Class<?> listScreen, String subject) {
        // Backs out at most five times until the list screen is in the container, then asserts
        // that it is.
        for (int i = 0; i < 5 && !listScreen.isInstance(shown(dashboard, R.id.Home_container)); i++) {
            dashboard.onBackPressed();
        }
        assertTrue(listScreen.isInstance(shown(dashboard, R.id.Home_container)));
        waitFor(() -> list(dashboard).getAdapter() != null);
        View row = find(list(dashboard), subject);
        assertNotNull(subject + " is listed", row);
        return row;
    }

    /** The notice or event list on screen, or null. */
    private static RecyclerView list(DashBoardActivity dashboard) {
        // The notice list's id is tried first; on the event screen that lookup is null and
        // event_cycle is used.
        RecyclerView notices = dashboard.findViewById(R.id.notice_cycle);
        return notices != null ? notices : dashboard.findViewById(R.id.event_cycle);
    }

    /** The row showing a subject, scrolling through the list, or null. */
    private static View find(RecyclerView list, String subject) {
        // Every position is scrolled into view through subjectAt, because rows off screen have no
        // holder. The adapter must already be set.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (subject.equals(subjectAt(list, i))) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static String subjectAt(RecyclerView list, int position) {
        // A position that is not bound has no holder, so the list scrolls to it and waits for the
        // binding before reading the row's subject box.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((EditText) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.subject))
                .getText().toString();
    }

    /** The drawable resource of a row's published dot. */
    private static int dot(View row) {
        // The shadow records the resource the background drawable was loaded from, which the tests
        // compare with R.drawable ids.
        return shadowOf(row.findViewById(R.id.dot).getBackground()).getCreatedFromResId();
    }

    /** Ticks the box of the named block, flat or member once the chooser has loaded it. */
    private static void tick(DashBoardActivity dashboard, int listId, String name) {
        shown(dashboard, R.id.Home_container);
        RecyclerView list = dashboard.findViewById(listId);
        View[] row = new View[1];
        // The one-element array lets the lambda hand out the row it found. The adapter is checked
        // first because the chooser fills it only after loading.
        waitFor(() -> (row[0] = list.getAdapter() == null ? null : withText(list, name)) != null);
        ((View) row[0].getParent()).findViewById(R.id.checkbox).performClick();
    }

    /**
     * Waits for the chooser's adapter and at least one laid-out row.
     */
    private static void waitForRows(DashBoardActivity dashboard, int listId) {
        shown(dashboard, R.id.Home_container);
        RecyclerView list = dashboard.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
    }

    private static void click(DashBoardActivity dashboard, int id) {
        // shown is called on the container both before and after the click, so each click starts
        // and ends with a fragment in place.
        shown(dashboard, R.id.Home_container);
        dashboard.findViewById(id).performClick();
        shown(dashboard, R.id.Home_container);
    }

}
