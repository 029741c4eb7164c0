package com.app.myltasecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.activity.DashBoardActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void launcherLogsInToTheDashboardWithTwelveTiles() {
        DashBoardActivity dashboard = login();
        RecyclerView tiles = dashboard.findViewById(R.id.Main_DeshBoard);
        waitFor(() -> tiles.getAdapter() != null);
        assertEquals(12, tiles.getAdapter().getItemCount());
        assertNotNull(withText(dashboard.getWindow().getDecorView(), "Vehicle IN"));
    }
}
