/*
 * Checks the first steps a guard takes. Signing in lands on the dashboard, whose home list holds
 * twelve tiles, and each tile and bottom tab then opens its own screen. Both tests start from
 * login() and read the fragment held in a container with shown(), so each assertion sees what the
 * activity is displaying in that container at that moment.
 */
package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.AllGuardFragment;
import com.app.myltasecurity.fragment.AllMaidFragment;
import com.app.myltasecurity.fragment.AllMaintenanceFragment;
import com.app.myltasecurity.fragment.AllPreApprovedVisitorFragment;
import com.app.myltasecurity.fragment.AllVisitorFragment;
import com.app.myltasecurity.fragment.Event_Fragment.EventListFragment;
import com.app.myltasecurity.fragment.Grievance_Fragment.Grievance_list;
import com.app.myltasecurity.fragment.HomeFragment;
import com.app.myltasecurity.fragment.NewVisitorFragment;
import com.app.myltasecurity.fragment.Notice_Fragment.NoticeFragment;
import com.app.myltasecurity.fragment.NotificationFragment;
import com.app.myltasecurity.fragment.ServiceFragment;
import com.app.myltasecurity.fragment.SettingFragment;
import com.app.myltasecurity.fragment.Survey_fragment.Survey_list;
import com.app.myltasecurity.fragment.VehicleInFragment;
import com.app.myltasecurity.fragment.VehicleOutFragment;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void launcherLogsInToTheDashboardWithTwelveTiles() {
        DashBoardActivity dashboard = login();
        RecyclerView tiles = dashboard.findViewById(R.id.Main_DeshBoard);
        // The tile adapter is only set once the dashboard has loaded, so the count is read after
        // it exists; reading it earlier would dereference a null adapter.
        waitFor(() -> tiles.getAdapter() != null);
        assertEquals(12, tiles.getAdapter().getItemCount());
        assertNotNull(withText(dashboard.getWindow().getDecorView(), "Vehicle IN"));
    }

    @Test
    public void everyTileAndTabOpensItsScreen() {
        DashBoardActivity dashboard = login();
        // Indexed by tile position: entry 0 is the screen tile 0 opens, and so on up to entry 11,
        // matching the twelve tiles counted in the first test.
        Class<?>[] screens = {VehicleInFragment.class, VehicleOutFragment.class, NewVisitorFragment.class,
                AllPreApprovedVisitorFragment.class, AllVisitorFragment.class, AllMaidFragment.class,
                AllGuardFragment.class, AllMaintenanceFragment.class, Survey_list.class, EventListFragment.class,
                Grievance_list.class, NoticeFragment.class};
        for (int tile = 0; tile < screens.length; tile++) {
            openTile(dashboard, tile);
            assertTrue("tile " + tile, screens[tile].isInstance(shown(dashboard, R.id.Home_container)));
            // Back after each tile must return to HomeFragment, or the next openTile would act on
            // a screen other than home.
            dashboard.onBackPressed();
            assertTrue(shown(dashboard, R.id.Home_container) instanceof HomeFragment);
        }
        // The three arrays run in step: clicking tabs[i] must show roots[i] in containers[i].
        int[] tabs = {R.id.sl_Setting_child, R.id.sl_notification_child, R.id.sl_services_child};
        int[] containers = {R.id.Setting_container, R.id.Notification_container, R.id.MaintenanceService_container};
        Class<?>[] roots = {SettingFragment.class, NotificationFragment.class, ServiceFragment.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            dashboard.findViewById(tabs[tab]).performClick();
            assertTrue(roots[tab].isInstance(shown(dashboard, containers[tab])));
        }
    }
}
