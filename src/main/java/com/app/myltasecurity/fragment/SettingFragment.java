/*
 * Shows the settings screen and routes its taps. ButterKnife binds the views in onCreateView and
 * sends clicks to onViewClicked. That method opens the About, Contact or Terms activities, pushes
 * LanguageChangeFragment onto the dashboard's current tab, or asks the user to confirm logout.
 * Confirming logout clears the saved login state and starts LoginActivity in a fresh task.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.AboutUs;
import com.app.myltasecurity.activity.ContactUs;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.LoginActivity;
import com.app.myltasecurity.activity.TermsAndCondition;

public class SettingFragment extends  BaseFragment{
    @BindView(R.id.mTvFaq)
    TextView mTvFaq;
    @BindView(R.id.mTvLang)
    TextView mTvLang;
    @BindView(R.id.mTvAboutrUs)
    TextView mTvAboutrUs;
    @BindView(R.id.mTvContactUs)
    TextView mTvContactUs;
    @BindView(R.id.mTvTermsAndCondition)
    TextView mTvTermsAndCondition;
    @BindView(R.id.mBtnLogout)
    Button mBtnLogout;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    private  View view ;

    private Activity mActivity;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must follow inflation because it finds views by id in the inflated layout; it
        // also attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this, view);
        // Kept for building intents and the logout dialog.
        mActivity = getActivity();

        return view;
    }



    /**
     * One handler serves all bound click targets and picks the action by view id; an id without a
     * case does nothing.
     */
    @OnClick({R.id.mTvFaq, R.id.mTvLang, R.id.mTvAboutrUs, R.id.mTvContactUs, R.id.mTvTermsAndCondition, R.id.mBtnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBtnLogout:
                showLogoutBox();
                break;
            case R.id.mTvAboutrUs:
                Intent AboutIntent = new Intent(mActivity, AboutUs.class);
                startActivity(AboutIntent);
                break;
            case R.id.mTvContactUs:
                Intent ContactIntent = new Intent(mActivity, ContactUs.class);
                startActivity(ContactIntent);
                break;
            case R.id.mTvLang:
                LanguageChangeFragment languageChangeFragment = new LanguageChangeFragment();
                // Pushes LanguageChangeFragment into the tab named by
                // AppConstant.CURRENT_SELECTED_TAB through the static DashBoardActivity instance,
                // rather than starting an activity like the other items.
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB,languageChangeFragment, true);
                break;
            case R.id.mTvTermsAndCondition:
                Intent TermsIntent = new Intent(mActivity, TermsAndCondition.class);
                startActivity(TermsIntent);
                break;
        }
    }

    /**
     * Nothing changes until YES is pressed; NO only cancels the dialog.
     */
    private void showLogoutBox() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setTitle("LOG OUT !");
        builder.setMessage("Are you sure you want to Logout?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the login flag and the user id before the login screen is started.
                AppUtils.setIslogin(mActivity, false);
                AppUtils.setUserId(mActivity, "");

                Intent i = new Intent(mActivity, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the
                // login screen cannot return to the dashboard.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // finish only marks the activity for finishing, so calling startActivity on it
                // afterwards still works.
                mActivity.finish();
                mActivity.startActivity(i);

            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
