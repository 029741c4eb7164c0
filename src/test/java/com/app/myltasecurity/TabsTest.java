/*
 * Exercises the dashboard's four bottom tabs. The notification list must load complete rows, and a
 * service lead goes from accept to close with the list reloading after each step. Failures and an
 * expired sign-in must leave each list in a known state, and each tab keeps its own fragment stack
 * in its own container while the others are hidden. Because reloads rebind rows, the helpers find
 * a row again by scrolling or by the lead's service text instead of keeping old views.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.HomeFragment;
import com.app.myltasecurity.fragment.LanguageChangeFragment;
import com.app.myltasecurity.fragment.NotificationFragment;
import com.app.myltasecurity.fragment.ServiceFragment;
import com.app.myltasecurity.fragment.SettingFragment;
import com.app.myltasecurity.fragment.Survey_fragment.Survey_list;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's bottom tabs: notifications, service leads, and each tab's own back stack. */
public class TabsTest extends AppTestCase {

    @Test
    public void notificationsTabListsTheUsersNotifications() {
        DashBoardActivity dashboard = login();
        dashboard.findViewById(R.id.sl_notification_child).performClick();
        Fragment notifications = shown(dashboard, R.id.Notification_container);
        assertTrue(notifications instanceof NotificationFragment);
        // The notification and lead screens both use a RecyclerView with id mRvNotification, so it
        // is looked up inside this fragment's view rather than from the activity.
        RecyclerView list = notifications.getView().findViewById(R.id.mRvNotification);
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(text(row, R.id.mTvName).length() > 0);
            assertTrue(text(row, R.id.mTvDesignation).length() > 0);
            // In notification rows tvStatus carries a date of four, two and two digits, not a
            // status word.
            assertTrue(text(row, R.id.tvStatus).matches("\\d{4}-\\d{2}-\\d{2}"));
            assertTrue(text(row, R.id.mTvDate).length() > 0);
            ImageView icon = row.findViewById(R.id.mIvUser);
            // The icon is set after the row is bound, so each row waits for its drawable.
            waitFor(() -> icon.getDrawable() != null);
        }
    }

    @Test
    public void newLeadIsAcceptedThenClosed() {
        DashBoardActivity dashboard = login();
        dashboard.findViewById(R.id.sl_services_child).performClick();
        Fragment services = shown(dashboard, R.id.MaintenanceService_container);
        assertTrue(services instanceof ServiceFragment);
        RecyclerView list = services.getView().findViewById(R.id.mRvNotification);
        waitFor(() -> list.getChildCount() > 0);
        View lead = null;
        // The search covers only rows already laid out and stops at the first whose Accept button
        // is visible.
        for (int i = 0; lead == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.mBtnAccept).getVisibility() == View.VISIBLE) {
                lead = list.getChildAt(i);
            }
        }
        // In lead rows tvStatus holds the service name, which serves as the key to find the same
        // lead after each reload.
        String service = text(lead, R.id.tvStatus);

        lead.findViewById(R.id.mBtnAccept).performClick();
        // Accepting reloads the list, so the old row view may now show another lead; the row is
        // found again by its service.
        lead = reloadedRow(list, service);
        // After accept, Accept is hidden and the close button (id mBtnreject) shows; after close,
        // mBtncomplete shows instead.
        assertEquals(View.GONE, lead.findViewById(R.id.mBtnAccept).getVisibility());
        assertEquals(View.VISIBLE, lead.findViewById(R.id.mBtnreject).getVisibility());

        lead.findViewById(R.id.mBtnreject).performClick();
        lead = reloadedRow(list, service);
        assertEquals(View.GONE, lead.findViewById(R.id.mBtnreject).getVisibility());
        assertEquals(View.VISIBLE, lead.findViewById(R.id.mBtncomplete).getVisibility());
    }

    @Test
    public void notificationsSurviveAFailingServer() {
        DashBoardActivity dashboard = login();
        // Only the notifications path fails; the check is that the tab still shows its fragment
        // and reports the error.
        server.failWith("list-user-notification", 500);
        dashboard.findViewById(R.id.sl_notification_child).performClick();
        assertTrue(shown(dashboard, R.id.Notification_container) instanceof NotificationFragment);
        waitFor(() -> ShadowToast.showedToast("Please try Again"));
    }

    @Test
    public void leadsSurviveFailuresAndRefusals() {
        DashBoardActivity dashboard = login();
        dashboard.findViewById(R.id.sl_services_child).performClick();
        RecyclerView list = shown(dashboard, R.id.MaintenanceService_container).getView().findViewById(R.id.mRvNotification);
        waitFor(() -> list.getChildCount() > 0);

        // An accept, a close, and a reload after a close that fail with an HTTP error each say so.
        String[] failing = {"maintenance-service/accept-lead", "maintenance-service/close-lead",
                "maintenance-service/list-service-leads"};
        // Runs in step with failing: the accept path is reached through Accept, and both the close
        // and the reload that follows it through the close button.
        int[] buttons = {R.id.mBtnAccept, R.id.mBtnreject, R.id.mBtnreject};
        for (int i = 0; i < failing.length; i++) {
            // All three rounds share one toast text, so each reset lets the wait see only its own
            // round's toast.
            ShadowToast.reset();
            server.failWith(failing[i], 500);
            shownButton(list, buttons[i]).performClick();
            waitFor(() -> ShadowToast.showedToast("Please try Again"));
            server.recover();
        }

        // A reload refused (the sign-in has expired) after an accept empties the list and its rows.
        shownButton(list, R.id.mBtnAccept).performClick();
        // The token is changed right after the click, so only the reload that follows the accept
        // is refused.
        AppUtils.setAppToken(dashboard, "expired");
        waitFor(() -> ShadowToast.showedToast("Please log in again") && list.getChildCount() == 0);
    }

    @Test
    public void eachTabShowsItsScreenAndKeepsItsOwnStack() {
        DashBoardActivity dashboard = login();
        // BottomLayout is the footer holding the tabs; it is hidden while a screen is pushed on
        // the home tab.
        View footer = dashboard.findViewById(R.id.BottomLayout);
        assertTrue(shown(dashboard, R.id.Home_container) instanceof HomeFragment);

        // A screen pushed on the home tab hides the footer; back returns to the tab's root.
        openTile(dashboard, 8);
        assertTrue(shown(dashboard, R.id.Home_container) instanceof Survey_list);
        assertEquals(View.GONE, footer.getVisibility());
        dashboard.onBackPressed();
        assertTrue(shown(dashboard, R.id.Home_container) instanceof HomeFragment);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // Settings keeps the language screen pushed on it while other tabs are shown.
        dashboard.findViewById(R.id.sl_Setting_child).performClick();
        assertTrue(shown(dashboard, R.id.Setting_container) instanceof SettingFragment);
        dashboard.findViewById(R.id.mTvLang).performClick();
        assertTrue(shown(dashboard, R.id.Setting_container) instanceof LanguageChangeFragment);
        dashboard.findViewById(R.id.sl_notification_child).performClick();
        assertTrue(shown(dashboard, R.id.Notification_container) instanceof NotificationFragment);
        // Only the selected tab's container may be visible; the other three must be GONE.
        assertOnlyVisible(dashboard, R.id.Notification_container);
        dashboard.findViewById(R.id.sl_services_child).performClick();
        assertTrue(shown(dashboard, R.id.MaintenanceService_container) instanceof ServiceFragment);
        assertOnlyVisible(dashboard, R.id.MaintenanceService_container);
        dashboard.findViewById(R.id.sl_homeChild).performClick();
        assertOnlyVisible(dashboard, R.id.Home_container);
        assertTrue(shown(dashboard, R.id.Home_container) instanceof HomeFragment);

        // Coming back to Settings still shows the language screen, which proves the hidden
        // container kept its stack.
        dashboard.findViewById(R.id.sl_Setting_child).performClick();
        assertOnlyVisible(dashboard, R.id.Setting_container);
        assertTrue(shown(dashboard, R.id.Setting_container) instanceof LanguageChangeFragment);
        // Back pops Settings to its root, and the footer shows again.
        dashboard.onBackPressed();
        assertTrue(shown(dashboard, R.id.Setting_container) instanceof SettingFragment);
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    private static void assertOnlyVisible(DashBoardActivity dashboard, int container) {
        // Every tab container is checked, so a second visible container also fails the test.
        int[] containers = {R.id.Home_container, R.id.Setting_container, R.id.Notification_container,
                R.id.MaintenanceService_container};
        for (int id : containers) {
            assertEquals(id == container ? View.VISIBLE : View.GONE, dashboard.findViewById(id).getVisibility());
        }
    }

    /** Waits for the list to be loaded again and returns the row of the service. */
    private static View reloadedRow(RecyclerView list, String service) {
        // The old adapter is kept so the wait can tell the reloaded list apart; the reloaded list
        // must also have rows before they are searched.
        RecyclerView.Adapter<?> before = list.getAdapter();
        waitFor(() -> list.getAdapter() != before && list.getChildCount() > 0);
        // Only bound children are searched, so the lead must be among the rows on screen after the
        // reload.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvStatus).equals(service)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(service + " is not listed");
    }

    /** Scrolls through the leads to the first that shows the button of that id, and returns it. */
    private static View shownButton(RecyclerView list, int id) {
        // Each position is scrolled to and bound in turn; position is a per-iteration copy because
        // the lambda needs an effectively final value.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View button = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        throw new AssertionError("no lead shows the button");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
