/*
 * Binds views from the dashboard layout into DashBoardActivity's fields and routes clicks on four
 * tab rows (the home, setting, notification and services child layouts) to the activity's
 * onViewClicked. The constructor does every lookup at once, so each listed id must exist under the
 * source view. unbind reverses this by nulling each field and detaching the four listeners it kept
 * references to. An instance is meant for a single bind–unbind cycle, and a second unbind throws.
 */
package com.app.myltasecurity.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.myltasecurity.R;

public class DashBoardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated call is
   * detected.
   */
  private DashBoardActivity target;

  /**
   * The four row views are kept here, apart from the activity's own fields, so unbind can still
   * remove their listeners after the activity's references are cleared.
   */
  private View homeChildView;

  private View settingChildView;

  private View notificationChildView;

  private View servicesChildView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs, or the required lookups fail.
   */
  @UiThread
  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    View view;
    target.HomeContainer = Utils.findRequiredViewAsType(source, R.id.Home_container, "field 'HomeContainer'", FrameLayout.class);
    target.SettingContainer = Utils.findRequiredViewAsType(source, R.id.Setting_container, "field 'SettingContainer'", FrameLayout.class);
    target.NotificationContainer = Utils.findRequiredViewAsType(source, R.id.Notification_container, "field 'NotificationContainer'", FrameLayout.class);
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.image_Home, "field 'imageHome'", ImageView.class);
    target.hometext = Utils.findRequiredViewAsType(source, R.id.hometext, "field 'hometext'", TextView.class);
    // Clickable rows are fetched untyped first so that one view can be cast into the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.sl_homeChild, "field 'slHomeChild' and method 'onViewClicked'");
    target.slHomeChild = Utils.castView(view, R.id.sl_homeChild, "field 'slHomeChild'", RelativeLayout.class);
    homeChildView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before it resets, so a quick
    // double tap reaches onViewClicked once; the activity tells the rows apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slHome = Utils.findRequiredViewAsType(source, R.id.sl_home, "field 'slHome'", RelativeLayout.class);
    target.imageSetting = Utils.findRequiredViewAsType(source, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    target.settingtext = Utils.findRequiredViewAsType(source, R.id.settingtext, "field 'settingtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_Setting_child, "field 'slSettingChild' and method 'onViewClicked'");
    target.slSettingChild = Utils.castView(view, R.id.sl_Setting_child, "field 'slSettingChild'", RelativeLayout.class);
    settingChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slSetting = Utils.findRequiredViewAsType(source, R.id.sl_Setting, "field 'slSetting'", RelativeLayout.class);
    target.imageNotification = Utils.findRequiredViewAsType(source, R.id.image_notification, "field 'imageNotification'", ImageView.class);
    target.notificationtext = Utils.findRequiredViewAsType(source, R.id.notificationtext, "field 'notificationtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_notification_child, "field 'slNotificationChild' and method 'onViewClicked'");
    target.slNotificationChild = Utils.castView(view, R.id.sl_notification_child, "field 'slNotificationChild'", RelativeLayout.class);
    notificationChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slNotification = Utils.findRequiredViewAsType(source, R.id.sl_notification, "field 'slNotification'", RelativeLayout.class);
    target.BottomLayout = Utils.findRequiredViewAsType(source, R.id.BottomLayout, "field 'BottomLayout'", LinearLayout.class);
    target.MaintenanceServiceContainer = Utils.findRequiredViewAsType(source, R.id.MaintenanceService_container, "field 'MaintenanceServiceContainer'", FrameLayout.class);
    target.image4Notification = Utils.findRequiredViewAsType(source, R.id.image4_notification, "field 'image4Notification'", ImageView.class);
    target.servicetext = Utils.findRequiredViewAsType(source, R.id.servicetext, "field 'servicetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sl_services_child, "field 'slServicesChild' and method 'onViewClicked'");
    target.slServicesChild = Utils.castView(view, R.id.sl_services_child, "field 'slServicesChild'", RelativeLayout.class);
    servicesChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slServices = Utils.findRequiredViewAsType(source, R.id.sl_Services, "field 'slServices'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardActivity target = this.target;
    // Clearing target before the fields are reset makes a second unbind fail here instead of
    // touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.HomeContainer = null;
    target.SettingContainer = null;
    target.NotificationContainer = null;
    target.imageHome = null;
    target.hometext = null;
    target.slHomeChild = null;
    target.slHome = null;
    target.imageSetting = null;
    target.settingtext = null;
    target.slSettingChild = null;
    target.slSetting = null;
    target.imageNotification = null;
    target.notificationtext = null;
    target.slNotificationChild = null;
    target.slNotification = null;
    target.BottomLayout = null;
    target.MaintenanceServiceContainer = null;
    target.image4Notification = null;
    target.servicetext = null;
    target.slServicesChild = null;
    target.slServices = null;

    // Listeners are removed so the row views stop holding the anonymous callbacks, which capture
    // the activity.
    homeChildView.setOnClickListener(null);
    homeChildView = null;
    settingChildView.setOnClickListener(null);
    settingChildView = null;
    notificationChildView.setOnClickListener(null);
    notificationChildView = null;
    servicesChildView.setOnClickListener(null);
    servicesChildView = null;
  }
}
