/*
 * Shows all of the current user's visitors in a list, and a row click sends an allow request for
 * that visitor. onCreateView inflates the layout, builds the API service and sets up the shared
 * header. onViewCreated builds one list request body, starts the first load and wires
 * pull-to-refresh. VisitorListData and swipeVisitor post the same request; each clears the shared
 * VisitorData list and, on success, refills it and attaches a new adapter. Only the first load
 * drives the progress bar. A successful allow in AllowVisitor calls swipeVisitor to fetch the list
 * again.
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
import com.app.myltasecurity.Model.New_Visitor.All_Visitor;
import com.app.myltasecurity.Model.New_Visitor.All_VisitorRecieveModel;
import com.app.myltasecurity.Model.New_Visitor.ScheduleModel;
import com.app.myltasecurity.Model.New_Visitor.ScheduleReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.AllVisitorAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the row-click listener for its own adapter, so click positions index into
 * VisitorData.
 */
public class AllVisitorFragment extends BaseFragment implements OnCustomItemClicListener {
    private Activity mActivity;
    private View view;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    AllVisitorAdapter allVisitorAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    All_Visitor all_visitor;
    private ApiInterface apiInterface;
    /**
     * Every adapter is built over this one list, and the callbacks clear and refill it in place.
     */
    private List<All_VisitorRecieveModel.VisitorDetail> VisitorData = new ArrayList<>();

    /**
     * The list call passes the token, content type and sign header; only the allow call also
     * passes the language value.
     */
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    ScheduleModel scheduleModel;
    /**
     * Copied from the clicked row right before the allow request body is built.
     */
    String VisitorId;
    String VisitorFlatId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.all_visitor, container, false);
        // Created here so it exists before onViewCreated sends the first request.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        manageHeaderView();


        // Looked up here because onViewCreated uses both views right away, for the first load and
        // for the refresh listener.
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        progressBar = view.findViewById(R.id.custom);
        return view;
    }

    private void manageHeaderView() {
        // Sets the shared header for this screen: the heading, a back arrow on the left, and no
        // right-side barcode view or logo.
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "All Visitor");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
               // The back arrow hands off to the host activity's back handling.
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
        // mActivity is set only here, and every callback below uses it for toasts and AppUtils
        // lookups.
        mActivity = getActivity();
        // One request body (user id, user id string, society id and a fixed date string) is reused for the
        // first load, every refresh and the reload after allowing.
        all_visitor = new All_Visitor(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),AppUtils.getSocietyID(mActivity),"2019-08-27");
        Log.d("all_visitor",""+all_visitor.toString());
        Log.d("MUserId",""+AppUtils.getUserId(mActivity));
        Log.d("MmiiD",""+AppUtils.getUserIdString(mActivity));
        Log.d("MSocietyId",""+AppUtils.getSocietyID(mActivity));
        // The load starts before recyclerView is assigned. This works because Retrofit runs the
        // callback on the main thread after this method returns.
        VisitorListData(all_visitor);
        recyclerView = view.findViewById(R.id.AllVisitorRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeVisitor(all_visitor);

                // The spinner is cleared after a fixed 2000 ms, whether or not swipeVisitor's
                // reply has come back.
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
        // Runs on every resume, so the dashboard footer stays hidden when the user returns to this
        // screen.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private void VisitorListData(All_Visitor all_visitor) {
        // Hidden again on every path below, including a body-less reply, which is routed to
        // onFailure.
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.AllVisitorData("visitor/list-all-visitors", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, all_visitor)
                .enqueue(new Callback<All_VisitorRecieveModel>() {
                    @Override
                    public void onResponse(Call<All_VisitorRecieveModel> call, Response<All_VisitorRecieveModel> response) {
                        // A non-2xx reply has no body in Retrofit, so it is handled as a failure
                        // carrying the HTTP status message.
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        // Cleared before the success check, so an unsuccessful reply leaves the
                        // list empty.
                        VisitorData.clear();
                        All_VisitorRecieveModel model = response.body();
                        Log.d("Response",""+response.toString());
                        // Only a success value of exactly 1 fills the list. Any other value shows
                        // the fixed "Not Update Data" text rather than the server's message.
                        if (model.getCommandResult().getSuccess() == 1 ) {
                            VisitorData.addAll(response.body().getCommandResult().getData().getVisitorDetails());
                            // A new adapter is built over the refilled list on every successful
                            // load.
                            allVisitorAdapter =new AllVisitorAdapter(mActivity,VisitorData,AllVisitorFragment.this);
                            recyclerView.setAdapter(allVisitorAdapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);

                        } else {
                            Toast.makeText(mActivity, "Not Update Data", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<All_VisitorRecieveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }
    /**
     * Does the same fetch as VisitorListData, without the progress bar or the visibility change.
     * Pull-to-refresh calls it, and so does AllowVisitor after a successful allow.
     */
    public void swipeVisitor(All_Visitor all_visitor) {
        apiInterface.AllVisitorData("visitor/list-all-visitors", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, all_visitor)
                .enqueue(new Callback<All_VisitorRecieveModel>() {
                    @Override
                    public void onResponse(Call<All_VisitorRecieveModel> call, Response<All_VisitorRecieveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VisitorData.clear();
                        // Notifying right after the clear empties the shown rows at once. The null
                        // check covers a refresh that comes before any load has succeeded.
                        if (allVisitorAdapter != null) {
                            allVisitorAdapter.notifyDataSetChanged();
                        }
                        All_VisitorRecieveModel model = response.body();
                        Log.d("Response",response.toString());
                        if (model.getCommandResult().getSuccess() == 1 ) {
                            VisitorData.addAll(response.body().getCommandResult().getData().getVisitorDetails());
                            allVisitorAdapter =new AllVisitorAdapter(mActivity,VisitorData,AllVisitorFragment.this);
                            recyclerView.setAdapter(allVisitorAdapter);
                            Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            // An unsuccessful refresh leaves the list empty with only this toast
                            // shown.
                            Toast.makeText(mActivity, "Not Update Data", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<All_VisitorRecieveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onItemClickListener(int position, int ClickType) {
        if (ClickType == 1 ) {
            All_VisitorRecieveModel.VisitorDetail hold = VisitorData.get(position);
            VisitorId = hold.getId();
            VisitorFlatId = hold.getFlatId();
            // Built from the clicked row's id and flat id, the current user id and user id string, and fixed
            // values for the remaining fields.
            scheduleModel = new ScheduleModel(AppUtils.getUserId(mActivity),AppUtils.getUserIdString(mActivity),VisitorId,"dss",VisitorFlatId,"2","https://uploads.example/app/visitor.png","VISIT");
            AllowVisitor(scheduleModel);
        }
    }

    private void AllowVisitor(ScheduleModel scheduleModel) {
        // One dialog per allow request; it is dismissed on success, on refusal and on failure.
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Allowing posts to the same allow endpoint as the pre-approved screen, with a request
        // body built the same way.
        apiInterface.ScheduleVisitor("visitor/allow-scheduled-visitor",AppUtils.getAppToken(mActivity),contentHeader,AppSignHeader,en,scheduleModel)
                .enqueue(new Callback<ScheduleReceiveModel>() {
                    @Override
                    public void onResponse(Call<ScheduleReceiveModel> call, Response<ScheduleReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        // The list is emptied on any reply with a body. It is refilled only
                        // through the reload on success.
                        VisitorData.clear();
                        if (allVisitorAdapter != null) {
                            allVisitorAdapter.notifyDataSetChanged();
                        }
                        ScheduleReceiveModel scheduleReceiveModel = response.body();
                        if (scheduleReceiveModel.getCommandResult().getSuccess() == 1) {
                            Toast.makeText(mActivity,scheduleReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            // Reloads with the original all_visitor body, so the refreshed list
                            // uses the same user, society and date as the first load.
                            swipeVisitor(all_visitor);
                        } else {
                            Toast.makeText(mActivity,scheduleReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }


                    }

                    @Override
                    public void onFailure(Call<ScheduleReceiveModel> call, Throwable t) {
                        // Also reached from the body-less path above; the list is left as it was
                        // in that case.
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });

    }

}
