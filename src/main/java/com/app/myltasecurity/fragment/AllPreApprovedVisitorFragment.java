/*
 * Shows the current user's scheduled visitors in a list, and a row click sends an allow request
 * for that visitor. onCreateView inflates the layout, builds the API service and sets up the
 * shared header. onViewCreated then builds the single list request body, starts the first load and
 * wires pull-to-refresh. VisitorListData and swipePreApprove post the same request to the same
 * endpoint, and on success both refill the shared VisitorData list and attach a new adapter. Of
 * the two, only the first load drives the progress bar. After a successful allow, AllowVisitor
 * calls swipePreApprove so the list is fetched again.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.New_Visitor.AllPreApprovedVisitorModel;
import com.app.myltasecurity.Model.New_Visitor.AllPreApprovedVisitorReciveModel;
import com.app.myltasecurity.Model.New_Visitor.ScheduleModel;
import com.app.myltasecurity.Model.New_Visitor.ScheduleReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.AllPreApprovedVisitorAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the row-click listener for its own adapter, so onItemClickListener receives
 * positions into VisitorData.
 */
public class AllPreApprovedVisitorFragment extends BaseFragment implements OnCustomItemClicListener {
    private Activity mActivity;
    private View view;
    private RecyclerView recyclerView;
    ProgressBar progressBar;
    AllPreApprovedVisitorAdapter allPreApprovedVisitorAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    AllPreApprovedVisitorModel allPreApprovedVisitorModel;
    private ApiInterface apiInterface;
    /**
     * This one list instance is handed to every adapter, and the callbacks clear and refill it in
     * place, so its contents are what the current adapter shows.
     */
    private List<AllPreApprovedVisitorReciveModel.VisitorDetail> VisitorData = new ArrayList<>();

    /**
     * These fixed header values are passed with both the list request and the allow request.
     */
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    ScheduleModel scheduleModel;
    /**
     * Set from the clicked row just before the allow request body is built.
     */
    String VisitorId;
    String VisitorFlatId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.all_preapproved_visitor, container, false);
        // The service must exist before onViewCreated runs, since that method sends the first
        // request.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        manageHeaderView();

        // These views are looked up here because onViewCreated shows progressBar for the first
        // load and attaches the refresh listener to swipeRefreshLayout.
        swipeRefreshLayout =view.findViewById(R.id.swipe);
        progressBar = view.findViewById(R.id.custom);
        return view;
    }

    private void manageHeaderView() {
        // Configures the shared header singleton for this screen: back arrow on the left,
        // right-side barcode view and logo hidden, title set to the screen name.
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "PreApprove Visitor");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                // The back arrow hands off to the host activity's own back handling.
                getActivity().onBackPressed();
            }
            @Override
            public void onClickOfHeaderRightView() {
            }
            @Override
            public void onClickOfBardCode() {
                // The barcode click only shows a toast.
                Toast.makeText(mActivity, "this is coming soon....", Toast.LENGTH_SHORT).show();
            }
        };
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is set only here, so the toasts and AppUtils calls in the callbacks depend on
        // the view having been created first.
        mActivity = getActivity();
        // One request body (user id, user id string, society id and a fixed date string) is reused for the
        // first load, every pull-to-refresh and the reload after allowing a visitor.
        allPreApprovedVisitorModel = new AllPreApprovedVisitorModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),AppUtils.getSocietyID(mActivity),"2019-09-09");
        Log.d("all_visitor",""+allPreApprovedVisitorModel.toString());
        Log.d("MUserId",""+AppUtils.getUserId(mActivity));
        Log.d("MmiiD",""+AppUtils.getUserIdString(mActivity));
        Log.d("MSocietyId",""+AppUtils.getSocietyID(mActivity));
        // The request starts before recyclerView is looked up. This works because Retrofit
        // delivers the reply through an asynchronous callback on the main thread, after this
        // method has returned.
        VisitorListData(allPreApprovedVisitorModel);
        recyclerView = view.findViewById(R.id.AllVisitorRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipePreApprove(allPreApprovedVisitorModel);

                // The refresh spinner is stopped by a timer, not by the reply: after 2000 ms it is
                // turned off whether or not swipePreApprove has answered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dashboard footer stays hidden when the user comes back to
        // this screen.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }
    private void VisitorListData(AllPreApprovedVisitorModel allPreApprovedVisitorModel) {
        // The bar shown here is hidden on every path below, including the null-body path, which
        // goes through onFailure.
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.AllPreApprovedVisitorList("visitor/list-scheduled-visitors",AppUtils.getAppToken(mActivity),contentHeader,AppSignHeader,en,allPreApprovedVisitorModel)
                .enqueue(new Callback<AllPreApprovedVisitorReciveModel>() {
                    @Override
                    public void onResponse(Call<AllPreApprovedVisitorReciveModel> call, Response<AllPreApprovedVisitorReciveModel> response) {
                        // Retrofit gives no body for a non-2xx reply, so that case is treated as a
                        // failure, with the HTTP status message wrapped in the throwable.
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        // The list is cleared before the success check, so a reply whose success
                        // flag isn't 1 leaves it empty.
                        VisitorData.clear();
                        AllPreApprovedVisitorReciveModel model = response.body();
                        Log.d("Response",""+response.toString());
                        // Only a success value of exactly 1 counts as success. Any other value
                        // just shows the server's message.
                        if (model.getCommandResult().getSuccess() == 1 ) {
                            VisitorData.addAll(response.body().getCommandResult().getData().getVisitorDetails());
                            // Each successful load makes a new adapter over the same list and
                            // attaches it, rather than notifying the old one.
                            allPreApprovedVisitorAdapter =new AllPreApprovedVisitorAdapter(mActivity,VisitorData,AllPreApprovedVisitorFragment.this);
                            recyclerView.setAdapter(allPreApprovedVisitorAdapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);

                        } else {
                            Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<AllPreApprovedVisitorReciveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }
    /**
     * Sends the same request as VisitorListData but does not touch the progress bar or the list's
     * visibility. Pull-to-refresh calls it, and so does AllowVisitor after a successful allow.
     */
    public void swipePreApprove(AllPreApprovedVisitorModel allPreApprovedVisitorModel) {
        apiInterface.AllPreApprovedVisitorList("visitor/list-scheduled-visitors",AppUtils.getAppToken(mActivity),contentHeader,AppSignHeader,en,allPreApprovedVisitorModel)
                .enqueue(new Callback<AllPreApprovedVisitorReciveModel>() {
                    @Override
                    public void onResponse(Call<AllPreApprovedVisitorReciveModel> call, Response<AllPreApprovedVisitorReciveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VisitorData.clear();
                        // Notifying right after the clear empties the visible rows at once. The
                        // null check covers a refresh that comes before any load has succeeded.
                        if (allPreApprovedVisitorAdapter != null) {
                            allPreApprovedVisitorAdapter.notifyDataSetChanged();
                        }
                        AllPreApprovedVisitorReciveModel model = response.body();
                        Log.d("Response",""+response.toString());
                        // A failed refresh leaves the list empty, with only the server message
                        // shown.
                        if (model.getCommandResult().getSuccess() == 1 ) {
                            VisitorData.addAll(response.body().getCommandResult().getData().getVisitorDetails());
                            allPreApprovedVisitorAdapter =new AllPreApprovedVisitorAdapter(mActivity,VisitorData,AllPreApprovedVisitorFragment.this);
                            recyclerView.setAdapter(allPreApprovedVisitorAdapter);
                            Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<AllPreApprovedVisitorReciveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onItemClickListener(int position, int ClickType) {
        if (ClickType == 1 ) {
            AllPreApprovedVisitorReciveModel.VisitorDetail hold = VisitorData.get(position);
            VisitorId = hold.getId();
            VisitorFlatId = hold.getFlatId();
            // Built from the clicked row's id and flat id, the current user id and user id string, and fixed
            // values for the remaining fields.
            scheduleModel = new ScheduleModel(AppUtils.getUserId(mActivity),AppUtils.getUserIdString(mActivity),VisitorId,"dss",VisitorFlatId,"2","https://uploads.example/app/visitor.png","VISIT");
            AllowVisitor(scheduleModel);
        }
    }
    private void AllowVisitor(ScheduleModel scheduleModel) {
        // A new dialog is created for each request and dismissed on each outcome: success, server
        // refusal, and failure.
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        apiInterface.ScheduleVisitor("visitor/allow-scheduled-visitor",AppUtils.getAppToken(mActivity),contentHeader,AppSignHeader,en,scheduleModel)
                .enqueue(new Callback<ScheduleReceiveModel>() {
                    @Override
                    public void onResponse(Call<ScheduleReceiveModel> call, Response<ScheduleReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        // The list is emptied on any reply with a body. It is refilled only when
                        // the allow succeeds and the reload below runs.
                        VisitorData.clear();
                        if (allPreApprovedVisitorAdapter != null) {
                            allPreApprovedVisitorAdapter.notifyDataSetChanged();
                        }
                        ScheduleReceiveModel scheduleReceiveModel = response.body();
                        // On success the dialog is dismissed before the reload starts, so the
                        // refresh runs with no progress indicator.
                        if (scheduleReceiveModel.getCommandResult().getSuccess() == 1) {
                            Toast.makeText(mActivity,scheduleReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                             // Reuses the original list request body, so the reload asks for the
                             // same user, society and date as the first load.
                             swipePreApprove(allPreApprovedVisitorModel);
                        } else {
                            Toast.makeText(mActivity,scheduleReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }


                    }

                    @Override
                    public void onFailure(Call<ScheduleReceiveModel> call, Throwable t) {
                        // Also reached from the null-body check above; in that case the list has
                        // not been cleared.
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });

    }

}
