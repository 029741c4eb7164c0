package com.app.myltasecurity.iclasses;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;

/**
 * Drives the shared header (layout "header") of whichever screen initialized it last. Every setter
 * acts on the views found by the latest InitializeHeaderView call.
 */
public class HeaderViewManager {

    private static HeaderViewManager mHeaderViewManager;

    private ImageView mIvLeft, mIvLogo, mIvRight;
    private TextView mTvHeading;
    private ProgressBar mHeaderProgress;

    public static HeaderViewManager getInstance() {
        if (mHeaderViewManager == null) {
            mHeaderViewManager = new HeaderViewManager();
        }
        return mHeaderViewManager;
    }

    /**
     * Looks the header views up in the given view, or in the activity when the view is null, and
     * sends the left and right taps to the listener.
     */
    public void InitializeHeaderView(Activity activity, View view, HeaderViewClickListener headerViewClickListener) {
        if (view != null) {
            mIvLeft = view.findViewById(R.id.mIvLeft);
            mTvHeading = view.findViewById(R.id.mTvHeading);
            mIvLogo = view.findViewById(R.id.mIvLogo);
            mHeaderProgress = view.findViewById(R.id.mHeaderProgress);
            mIvRight = view.findViewById(R.id.mIvRight);
        } else {
            mIvLeft = activity.findViewById(R.id.mIvLeft);
            mTvHeading = activity.findViewById(R.id.mTvHeading);
            mIvLogo = activity.findViewById(R.id.mIvLogo);
            mHeaderProgress = activity.findViewById(R.id.mHeaderProgress);
            mIvRight = activity.findViewById(R.id.mIvRight);
        }

        final HeaderViewClickListener listener = headerViewClickListener;
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickOfHeaderLeftView();
            }
        });
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickOfHeaderRightView();
            }
        });
    }

    public void setHeading(boolean isVisible, String heading) {
        mTvHeading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTvHeading.setText(heading);
    }

    public void setLeftSideHeaderView(boolean isVisible, int drawable) {
        mIvLeft.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        mIvLeft.setImageResource(drawable);
    }

    public void setRightSideHeaderView(boolean isVisible, int drawable) {
        mIvRight.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        mIvRight.setImageResource(drawable);
    }

    public void setHeaderRightViewEnabled(boolean isEnabled) {
        mIvRight.setEnabled(isEnabled);
    }

    public void setLogoView(boolean isVisible) {
        mIvLogo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the header's loader. While it shows, the right view makes room for it when
     * hideRightView is true; screens whose right button must stay pass false.
     */
    public void setProgressLoader(boolean isVisible, boolean hideRightView) {
        mHeaderProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible && hideRightView) {
            mIvRight.setVisibility(View.GONE);
        }
    }
}
