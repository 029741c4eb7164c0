/*
 * Shows the user's notifications in a vertical list. onViewCreated creates the API client, sets up
 * the header and sends one Notification request. A successful response fills notificationList and
 * attaches a new NotificationAdapter with this fragment as its click listener. The header shows
 * only its title with both side icons hidden, and its left click handler sends a back press to the
 * host activity. Failures and unsuccessful results are reported with toasts.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.NotificationModel;
import com.app.myltasecurity.Model.NotificationReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.adapter.NotificationAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment implements OnCustomItemClicListener {
    /**
     * Fixed header values sent with the notification request alongside the app token.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    private RecyclerView mRvNotification;
    /**
     * Kept across responses and cleared on each response that has a body; each adapter reads this
     * same list.
     */
    private List<NotificationReceiveModel.CommandResult.Data.Notification> notificationList = new ArrayList<>();
    ApiInterface apiInterface;
    Dialog dialog;

    private View view;
    private Activity mActivity;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all setup waits for onViewCreated.
        view = inflater.inflate(R.layout.fragment_service_list, container, false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when a transaction shows or hides this fragment; it only logs which state the
        // fragment entered.
        if (hidden) {
            Log.d("", this.getClass().getSimpleName() + " is NOT on screen");
        } else {
            Log.d("", this.getClass().getSimpleName() + " is on screen");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The client and the activity references are set before the request below, which uses
        // both.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        mContext = getActivity();
        manageHeaderView();

        mRvNotification = view.findViewById(R.id.mRvNotification);
        // Vertical list layout, with one notification per row.
        mRvNotification.setLayoutManager(new LinearLayoutManager(mActivity));
        manageHeaderView();

        // The request carries the user id, the user id string and a fixed third value that does not come
        // from the user.
        Notification(new NotificationModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), "47"));
    }

    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Notification");
        // The left and right icons and the logo are hidden, leaving the "Notification" title.
        HeaderViewManager.getInstance().setLeftSideHeaderView(false, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                // getActivity is read at click time, so this relies on the fragment still being
                // attached.
                getActivity().onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {

            }

            @Override
            public void onClickOfBardCode() {

            }
        };
    }

    private void Notification (NotificationModel notificationModel) {
        // Posted to the endpoint in Constant.Notification with the stored app token and the fixed
        // headers; on Android, Retrofit delivers the callbacks on the main thread.
        apiInterface.Notification(Constant.Notification,AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, notificationModel).enqueue(new Callback<NotificationReceiveModel>() {
            @Override
            public void onResponse(Call<NotificationReceiveModel> call, Response<NotificationReceiveModel> response) {
                // A null body goes to onFailure, so it is reported in the same way as a network
                // error.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The list is cleared before the success check, so an unsuccessful response also
                // leaves it empty.
                notificationList.clear();
                NotificationReceiveModel notificationReceiveModel = response.body();
                Log.d("responseUpdate", "" + response.toString());
                Log.d("Success", notificationReceiveModel.getCommandResult().getMessage());
                // getSuccess is unboxed and compared with 1; for any other value only the server's
                // message is shown.
                if (notificationReceiveModel.getCommandResult().getSuccess() == 1) {
                    if (notificationList != null){
                        notificationList.addAll(notificationReceiveModel.getCommandResult().getData().getNotifications());
                        // A new adapter is made on each successful load, bound to notificationList
                        // and to this fragment for item clicks.
                        NotificationAdapter adapter = new NotificationAdapter(mActivity, notificationList ,NotificationFragment.this);
                        mRvNotification.setAdapter(adapter);
                    } else {
                        Toast.makeText(mActivity,"Data Not Found",Toast.LENGTH_LONG).show();
                    }
                    // On success the server's message is also shown once the list is in place.
                    Toast.makeText(mActivity, notificationReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, notificationReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<NotificationReceiveModel> call, Throwable t) {
                // The failure is shown as a toast and logged with the throwable's text; no retry
                // follows.
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                Log.d("Maid", "" + t.toString());
            }
        });
    }

    @Override
    public void onItemClickListener(int position, int action) {

    }
}
