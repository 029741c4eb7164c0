/*
 * Loads the current user's maintenance service leads from the server into a RecyclerView and lets
 * the user accept or close a lead. onViewCreated builds the ApiInterface, sets up the header and
 * list, then sends the list request. Taps from ServiceAdapter reach onItemClickListener, which
 * reads the tapped lead's two ids from serviceList and sends an accept-lead or close-lead request.
 * A successful accept or close sends the list request again. All three calls run asynchronously,
 * and their callbacks use mActivity and mRvServiceList, so they rely on onViewCreated having set
 * both first.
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
import com.app.myltasecurity.Model.AcceptMaintenanceReceiveServiceLead;
import com.app.myltasecurity.Model.AcceptMaintenanceServiceModel;
import com.app.myltasecurity.Model.MaintenanceServiceModel;
import com.app.myltasecurity.Model.MaintenanceServiceReceiveModel;
import com.app.myltasecurity.Model.RejectMaintenanceReceiveModel;
import com.app.myltasecurity.Model.RejectMantenanceSeviceModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.adapter.ServiceAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceFragment extends BaseFragment implements OnCustomItemClicListener {
    /**
     * Fixed values passed, in this order after the app token, as the remaining header arguments of
     * each of the three ApiInterface calls.
     */
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    private static final String contentHeader = "application/json";
    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRvServiceList;
    /**
     * Ids of the most recently tapped lead; each accept or close tap overwrites both before
     * building its request.
     */
    private String serviceRequestLeadId, serviceRequestId;
    /**
     * Rows for the list. Each list reply with a body clears it and appends the new leads, and this
     * instance is handed to each new ServiceAdapter, so row positions reported back by the adapter
     * are used as indexes into it.
     */
    private List<MaintenanceServiceReceiveModel.MaintenanceServiceLead> serviceList = new ArrayList<>();
    private  View view;

    /**
     * Set in onViewCreated; every request method uses it, so none may run before then.
     */
    ApiInterface apiInterface;

    Dialog dialog;
    public ServiceFragment() {
        // Required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because manageHeaderView passes it to HeaderViewManager after inflation.
        view = inflater.inflate(R.layout.fragment_notification_list, container, false);
         return  view;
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
        // Only logs visibility; it is called when this fragment is hidden or shown rather than
        // removed.
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.d("", this.getClass().getSimpleName() + " is NOT on screen");//not in foreground
        } else {
            Log.d("", this.getClass().getSimpleName() + " is on screen");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the list request below, which needs it.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Both fields hold the same Activity, which serves as the context for toasts, AppUtils
        // lookups and the adapter.
        mActivity = getActivity();
        mContext = getActivity();

        manageHeaderView();
        // The list reuses the notification list layout, whose RecyclerView id is mRvNotification.
        mRvServiceList = view.findViewById(R.id.mRvNotification);
        mRvServiceList.setLayoutManager(new LinearLayoutManager(mActivity));
        manageHeaderView();

        // The same list request, with the numeric and string user ids and "1", is rebuilt after
        // each successful accept or close.
        MaintenanceServiceModel maintenance_service_lead = new MaintenanceServiceModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), "1");
        MaintenanceService(maintenance_service_lead);
    }

    /**
     * Points the HeaderViewManager instance from getInstance at this fragment's view and sets the
     * title to "Maintenance Service"; every other setter here gets false as its first argument. It
     * reads the view field, so it must run after onCreateView.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Maintenance Service");
        HeaderViewManager.getInstance().setLeftSideHeaderView(false, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    /**
     * Back-arrow taps go to the activity's back handling; the barcode and right-side callbacks do
     * nothing.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                getActivity().onBackPressed();

            }

            @Override
            public void onClickOfBardCode() {

            }

            @Override
            public void onClickOfHeaderRightView() {

            }
        };
    }

    private void MaintenanceService(MaintenanceServiceModel req) {

        // Passes the endpoint path, the saved app token, the three header constants and the
        // request body; enqueue returns at once and the callback runs later.
        Call<MaintenanceServiceReceiveModel> maintenanceServiceCall = apiInterface.Service("maintenance-service/list-service-leads", AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, req);
        maintenanceServiceCall.enqueue(new Callback<MaintenanceServiceReceiveModel>() {
            @Override
            public void onResponse(Call<MaintenanceServiceReceiveModel> call, Response<MaintenanceServiceReceiveModel> response) {
                // A reply without a body, such as an HTTP error, is handled as a failure, so the
                // user sees the retry toast and the list is left as it was.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The list is cleared on every reply with a body, including one that is not a
                // success. A new adapter is only set on success.
                serviceList.clear();
                if (mRvServiceList.getAdapter() != null) {
                    mRvServiceList.getAdapter().notifyDataSetChanged();
                }
                MaintenanceServiceReceiveModel Service = response.body();

                Log.d("responseUpdate", "" + response.toString());
                Log.d("Success", Service.getCommandResult().getMessage());
                // Success is compared here as the string "1", whereas the accept and close replies
                // compare an int.
                if (Service.getCommandResult().getSuccess().equalsIgnoreCase("1")) {

                    if (serviceList != null) {
                        // Appends to the list cleared above, then sets a new adapter. For example,
                        // a reply with three leads gives three rows, and a later tap on row 1
                        // reads index 1 of this list.
                        serviceList.addAll(Service.getCommandResult().getData().getMaintenanceServiceLeads());
                        ServiceAdapter serviceAdapter = new ServiceAdapter(mActivity, serviceList, ServiceFragment.this);
                        mRvServiceList.setAdapter(serviceAdapter);
                    } else {
                        Toast.makeText(mActivity, "No data found", Toast.LENGTH_LONG).show();
                    }

                    Toast.makeText(mActivity, Service.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mActivity, Service.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }


            }

            // Reached for network errors and, through onResponse, for replies without a body; only
            // a toast and a log follow.
            @Override
            public void onFailure(Call<MaintenanceServiceReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();

                Log.d("Maid", "" + t.toString());
            }
        });
    }


    /**
     * Sends the tapped lead's accept request. On success it shows the server message and reloads
     * the list, so the rows match the server after the change.
     */
    private void AcceptMaintenanceService(AcceptMaintenanceServiceModel req) {
        Call<AcceptMaintenanceReceiveServiceLead> acceptMaintenanceServiceCall = apiInterface.AcceptService("maintenance-service/accept-lead", AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, req);
        acceptMaintenanceServiceCall.enqueue(new Callback<AcceptMaintenanceReceiveServiceLead>() {
            @Override
            public void onResponse(Call<AcceptMaintenanceReceiveServiceLead> call, Response<AcceptMaintenanceReceiveServiceLead> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                AcceptMaintenanceReceiveServiceLead AcceptService = response.body();
                Log.d("responseUpdate", "" + response.toString());
                Log.d("Success", AcceptService.getCommandResult().getMessage());
                // Any value other than 1, including a failure reply that has a body, only shows
                // the server message and leaves the list unchanged.
                if (AcceptService.getCommandResult().getSuccess() == 1) {
                    Toast.makeText(mActivity, AcceptService.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                    MaintenanceServiceModel maintenance_service_lead = new MaintenanceServiceModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), "1");
                    MaintenanceService(maintenance_service_lead);

                } else {
                    Toast.makeText(mActivity, AcceptService.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AcceptMaintenanceReceiveServiceLead> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();

                Log.d("Maid", "" + t.toString());
            }
        });
    }


    /**
     * Sends the close-lead request for the tapped lead. On success it reloads the list the same
     * way as after an accept.
     */
    private void RejectMaintenanceService(RejectMantenanceSeviceModel req) {
        Call<RejectMaintenanceReceiveModel> rejectMaintenanceCall = apiInterface.RejectService("maintenance-service/close-lead", AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, req);
        rejectMaintenanceCall.enqueue(new Callback<RejectMaintenanceReceiveModel>() {
            @Override
            public void onResponse(Call<RejectMaintenanceReceiveModel> call, Response<RejectMaintenanceReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                RejectMaintenanceReceiveModel rejectService = response.body();
                Log.d("responseUpdate", "" + response.toString());
                Log.d("Success", rejectService.getCommandResult().getMessage());
                if (rejectService.getCommandResult().getSuccess() == 1) {
                    MaintenanceServiceModel maintenance_service_lead = new MaintenanceServiceModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), "1");
                    // The reload is only enqueued here, so the toast below appears before the new
                    // list arrives.
                    MaintenanceService(maintenance_service_lead);
                    Toast.makeText(mActivity, rejectService.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mActivity, rejectService.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RejectMaintenanceReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();

                Log.d("Maid", "" + t.toString());
            }
        });
    }

    /**
     * Called by ServiceAdapter with a row position and an action code. The position indexes
     * serviceList, and codes other than 2 and 3 are ignored. For example, action 2 at position 0
     * reads both ids of the first lead, builds an accept request with the user ids and sends it.
     */
    @Override
    public void onItemClickListener(int position, int action) {
        // action 2 accepts the lead, action 3 closes it
        switch (action) {
            case 2:
                serviceRequestLeadId = serviceList.get(position).getMaintenanceServiceRequestLeadId();
                serviceRequestId = serviceList.get(position).getMaintenanceServiceRequestId();
                AcceptMaintenanceServiceModel maintenance_service_lead = new AcceptMaintenanceServiceModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), serviceRequestLeadId, serviceRequestId);
                AcceptMaintenanceService(maintenance_service_lead);
                break;
            case 3:
                serviceRequestLeadId = serviceList.get(position).getMaintenanceServiceRequestLeadId();
                serviceRequestId = serviceList.get(position).getMaintenanceServiceRequestId();
                RejectMantenanceSeviceModel rejectMantenanceSeviceModel = new RejectMantenanceSeviceModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), serviceRequestLeadId, serviceRequestId);
                RejectMaintenanceService(rejectMantenanceSeviceModel);
                break;

        }
    }



}
