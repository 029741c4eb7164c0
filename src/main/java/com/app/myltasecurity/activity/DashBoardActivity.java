package com.app.myltasecurity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.fragment.HomeFragment;
import com.app.myltasecurity.fragment.NotificationFragment;
import com.app.myltasecurity.fragment.ServiceFragment;
import com.app.myltasecurity.fragment.SettingFragment;
import com.app.myltasecurity.interfaces.GlobalConstants;

import java.util.HashMap;
import java.util.Stack;

/**
 * Main screen after login: four bottom tabs (Home, Settings, Notification, Services), each with its
 * own container and its own stack of fragments. Fragments reach it through getInstance() and push
 * onto the tab that AppConstant.CURRENT_SELECTED_TAB names. Views are bound by
 * DashBoardActivity_ViewBinding.
 */
public class DashBoardActivity extends AppCompatActivity {

    @BindView(R.id.Home_container)
    FrameLayout HomeContainer;
    @BindView(R.id.Setting_container)
    FrameLayout SettingContainer;
    @BindView(R.id.Notification_container)
    FrameLayout NotificationContainer;
    @BindView(R.id.MaintenanceService_container)
    FrameLayout MaintenanceServiceContainer;
    @BindView(R.id.image_Home)
    ImageView imageHome;
    @BindView(R.id.hometext)
    TextView hometext;
    @BindView(R.id.sl_homeChild)
    RelativeLayout slHomeChild;
    @BindView(R.id.sl_home)
    RelativeLayout slHome;
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.settingtext)
    TextView settingtext;
    @BindView(R.id.sl_Setting_child)
    RelativeLayout slSettingChild;
    @BindView(R.id.sl_Setting)
    RelativeLayout slSetting;
    @BindView(R.id.image_notification)
    ImageView imageNotification;
    @BindView(R.id.notificationtext)
    TextView notificationtext;
    @BindView(R.id.sl_notification_child)
    RelativeLayout slNotificationChild;
    @BindView(R.id.sl_notification)
    RelativeLayout slNotification;
    @BindView(R.id.image4_notification)
    ImageView image4Notification;
    @BindView(R.id.servicetext)
    TextView servicetext;
    @BindView(R.id.sl_services_child)
    RelativeLayout slServicesChild;
    @BindView(R.id.sl_Services)
    RelativeLayout slServices;
    @BindView(R.id.BottomLayout)
    LinearLayout BottomLayout;

    private static DashBoardActivity mInstance;
    /**
     * One stack per tab, keyed by the GlobalConstants tab names. The bottom of each stack is the
     * tab's root fragment.
     */
    private HashMap<String, Stack<Fragment>> mStacks;
    private String mCurrentTab;

    public static DashBoardActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        mInstance = this;

        mStacks = new HashMap<>();
        mStacks.put(GlobalConstants.TAB_HOME, new Stack<Fragment>());
        mStacks.put(GlobalConstants.TAB_SETTIGNS, new Stack<Fragment>());
        mStacks.put(GlobalConstants.TAB_NOTIFICATION, new Stack<Fragment>());
        mStacks.put(GlobalConstants.TAB_SERVICE, new Stack<Fragment>());

        selectTab(GlobalConstants.TAB_HOME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another dashboard may have been started on top of this one (QrCodeActivity does that),
        // so the one in front takes the instance and the selected tab back.
        mInstance = this;
        AppConstant.CURRENT_SELECTED_TAB = mCurrentTab;
    }

    @OnClick({R.id.sl_homeChild, R.id.sl_Setting_child, R.id.sl_notification_child, R.id.sl_services_child})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sl_homeChild:
                selectTab(GlobalConstants.TAB_HOME);
                break;
            case R.id.sl_Setting_child:
                selectTab(GlobalConstants.TAB_SETTIGNS);
                break;
            case R.id.sl_notification_child:
                selectTab(GlobalConstants.TAB_NOTIFICATION);
                break;
            case R.id.sl_services_child:
                selectTab(GlobalConstants.TAB_SERVICE);
                break;
        }
    }

    /**
     * Shows the tab's container and hides the other three, highlights its icon and label, and
     * puts the tab's root fragment in the first time the tab is opened.
     */
    private void selectTab(String tab) {
        mCurrentTab = tab;
        AppConstant.CURRENT_SELECTED_TAB = tab;

        HomeContainer.setVisibility(tab.equals(GlobalConstants.TAB_HOME) ? View.VISIBLE : View.GONE);
        SettingContainer.setVisibility(tab.equals(GlobalConstants.TAB_SETTIGNS) ? View.VISIBLE : View.GONE);
        NotificationContainer.setVisibility(tab.equals(GlobalConstants.TAB_NOTIFICATION) ? View.VISIBLE : View.GONE);
        MaintenanceServiceContainer.setVisibility(tab.equals(GlobalConstants.TAB_SERVICE) ? View.VISIBLE : View.GONE);

        setTabColor(imageHome, hometext, tab.equals(GlobalConstants.TAB_HOME));
        setTabColor(imageSetting, settingtext, tab.equals(GlobalConstants.TAB_SETTIGNS));
        setTabColor(imageNotification, notificationtext, tab.equals(GlobalConstants.TAB_NOTIFICATION));
        setTabColor(image4Notification, servicetext, tab.equals(GlobalConstants.TAB_SERVICE));

        if (mStacks.get(tab).size() == 0) {
            if (tab.equals(GlobalConstants.TAB_HOME)) {
                pushFragments(tab, new HomeFragment(), true);
            } else if (tab.equals(GlobalConstants.TAB_SETTIGNS)) {
                pushFragments(tab, new SettingFragment(), true);
            } else if (tab.equals(GlobalConstants.TAB_NOTIFICATION)) {
                pushFragments(tab, new NotificationFragment(), true);
            } else if (tab.equals(GlobalConstants.TAB_SERVICE)) {
                pushFragments(tab, new ServiceFragment(), true);
            }
        }
    }

    private void setTabColor(ImageView imageView, TextView textView, boolean isSelected) {
        int color = ContextCompat.getColor(this, isSelected ? R.color.colorPrimary : android.R.color.darker_gray);
        imageView.setColorFilter(color);
        textView.setTextColor(color);
    }

    private int getContainerId(String tab) {
        if (tab.equals(GlobalConstants.TAB_SETTIGNS)) {
            return R.id.Setting_container;
        } else if (tab.equals(GlobalConstants.TAB_NOTIFICATION)) {
            return R.id.Notification_container;
        } else if (tab.equals(GlobalConstants.TAB_SERVICE)) {
            return R.id.MaintenanceService_container;
        }
        return R.id.Home_container;
    }

    /**
     * Shows the fragment in the tab's container. With shouldAdd it is also pushed on the tab's
     * stack, so back returns to the fragment shown before it.
     */
    public void pushFragments(String tab, Fragment fragment, boolean shouldAdd) {
        if (shouldAdd) {
            mStacks.get(tab).push(fragment);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(getContainerId(tab), fragment)
                .commit();
    }

    /**
     * Drops the current tab's top fragment and shows the one under it. The footer comes back when
     * that is the tab's root.
     */
    private void popFragments() {
        Stack<Fragment> stack = mStacks.get(mCurrentTab);
        stack.pop();
        Fragment fragment = stack.lastElement();
        getSupportFragmentManager().beginTransaction()
                .replace(getContainerId(mCurrentTab), fragment)
                .commit();
        if (stack.size() == 1) {
            manageFooterVisibility(true);
        }
    }

    public void manageFooterVisibility(boolean isVisible) {
        BottomLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The top fragment may handle back itself (BaseFragment.onBackPressed). Otherwise back pops
     * the current tab's stack, and at the tab's root it leaves the dashboard.
     */
    @Override
    public void onBackPressed() {
        Stack<Fragment> stack = mStacks.get(mCurrentTab);
        Fragment top = stack.lastElement();
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
            return;
        }
        if (stack.size() == 1) {
            super.onBackPressed();
        } else {
            popFragments();
        }
    }

    /**
     * Only passes the result on, so fragments that started an activity for a result get it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
