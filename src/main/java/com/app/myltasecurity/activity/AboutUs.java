/*
 * Shows a fixed about page and sets up the shared header when created, with only the back arrow on
 * the left visible and active.
 */
package com.app.myltasecurity.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.myltasecurity.R;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;

/**
 * Settings page with a short text about the app, opened from SettingFragment. The header's back
 * arrow closes it.
 */
public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before manageHeaderView, so the header is configured once the content
        // is in place.
        setContentView(R.layout.about_us);
        manageHeaderView();
    }

    /**
     * Only the left view does anything; the right and barcode callbacks are left empty, matching
     * the hidden barcode icon.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                finish();
            }

            @Override
            public void onClickOfHeaderRightView() {

            }

            @Override
            public void onClickOfBardCode() {

            }
        };
    }

    private void manageHeaderView() {
        // The calls after InitializeHeaderView hide the barcode, logo and loader, leaving only the
        // heading and back arrow.
        HeaderViewManager.getInstance().InitializeHeaderView(AboutUs.this, null, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "About Us");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }
}
