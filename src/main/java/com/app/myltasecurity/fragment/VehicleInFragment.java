/*
 * Loads the list of vehicles from the "vehicle/list-outside-vehicles" endpoint into a searchable
 * RecyclerView, and lets the guard mark one of them through "vehicle/mark-vehicle-inout".
 * onCreateView finds the views and sets up the shared header, and onViewCreated builds one request
 * model and runs the first load with a progress bar. Pull-to-refresh and a successful mark both
 * reload through a quieter variant that hides the list until a search is typed. Row actions come
 * back from VehicleInAdapter through the VehicleInout callback, and each reload passes the
 * fragment to a new adapter.
 */
package com.app.myltasecurity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.InternetChecker;
import com.app.myltasecurity.Model.VehicleIn.VehicleInModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleAddInOutModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleAddInOutReceiveModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleOutReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.VehicleInAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.VehicleInout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment passes itself to each adapter it creates, so row actions arrive in
 * onItemClickListener.
 */
public class VehicleInFragment extends BaseFragment implements VehicleInout {

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Found by id in onCreateView. The search listener and the refresh path both show or hide it.
     */
    RecyclerView VehicleInCycle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.vehicle_in_cycle, container, false);
        // Assigned before anything else uses it, because onViewCreated and every network callback
        // use mActivity as their Context.
        mActivity = getActivity();
        // Must run after view is assigned, since manageHeaderView passes view to the header
        // manager.
        manageHeaderView();
        VehicleInCycle = view.findViewById(R.id.VehicleInCycle);
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        progressBar = view.findViewById(R.id.custom);
        searchView = view.findViewById(R.id.searchView);
        // One Retrofit service per created view, shared by the list loads and the mark call.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Remove the default underline background of the search field
        @SuppressLint("ResourceType") int id = (searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null));
        View searchplate = searchView.findViewById(id);

        if (searchplate != null) {
            searchplate.setBackgroundColor(Color.TRANSPARENT);
            searchplate.getContext().getResources()
                    .getIdentifier("android:id/search_src_text", null, null);
        }
        return view;

    }

    /**
     * Configures the shared header singleton for this screen: title "Vehicle In", back arrow
     * shown, right-side search icon and logo hidden.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Vehicle In");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    /**
     * The back arrow goes back, the barcode action shows a "coming soon" toast, and the right view
     * does nothing.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                getActivity().onBackPressed();
            }

            @Override
            public void onClickOfBardCode() {
                Toast.makeText(mActivity, "this is coming soon....", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClickOfHeaderRightView() {
            }
        };
    }

    @Override
    public void onResume() {
        // Hides the dashboard footer each time the fragment resumes. This relies on
        // DashBoardActivity.getInstance() returning the hosting dashboard.
        super.onResume();
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    String VehicleId, IsSocietyVehicle;
    VehicleInModel vehicleInModel;
    Activity mActivity;
    VehicleAddInOutModel vehicleAddInOutModel;

    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    /**
     * A single list instance that each adapter is given. Every response clears it before the
     * success flag is checked, and only a success refills it.
     */
    List<VehicleOutReceiveModel.CommandResult.OutSideVehicle> VehiclInList = new ArrayList<>();
    VehicleInAdapter vehicleInAdapter;
    ApiInterface apiInterface;
    private ProgressBar progressBar;
    private SearchView searchView;
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before the first load, so rows can be laid out as soon as an
        // adapter is attached.
        VehicleInCycle.setLayoutManager(new LinearLayoutManager(mActivity));
        // The keyboard shows a Done action instead of Search.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Built once from the stored user, user id string and society ids. The same request is reused by
        // pull-to-refresh and by the reload after marking a vehicle.
        vehicleInModel = new VehicleInModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        // The first load shows the progress bar and reveals the search view only when it succeeds.
        VehicelInCall(vehicleInModel);
        // A refresh fires the quiet reload. The spinner is then forced off after 2000 ms whether
        // or not the response has arrived.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeVehicleInCall(vehicleInModel);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering starts at two characters. For example, "a" or an empty query hides the
                // list, while "ab" filters the adapter and shows the list. The filter runs
                // asynchronously, so the rows update after this returns.
                if (s.length() > 1) {
                    vehicleInAdapter.getFilter().filter(s);
                    VehicleInCycle.setVisibility(View.VISIBLE);
                } else {
                    VehicleInCycle.setVisibility(View.GONE);
                }
                Log.d("StringInput", s);
                return false;

            }
        });


    }

    /**
     * Sends the same request as VehicelInCall but never touches the progress bar. On success it
     * leaves the list hidden, so rows appear only after a search of two or more characters. A
     * failure shows a generic toast without checking connectivity.
     */
    private void swipeVehicleInCall(VehicleInModel vehicleInModel) {
        apiInterface.VehicleIn("vehicle/list-outside-vehicles", AppUtils.getAppToken(mActivity), contentHeader, "app_sign", "en", vehicleInModel)
                .enqueue(new Callback<VehicleOutReceiveModel>() {
                    @Override
                    public void onResponse(Call<VehicleOutReceiveModel> call, Response<VehicleOutReceiveModel> response) {
                        // Retrofit gives a null body for non-2xx HTTP statuses, so those are
                        // routed to onFailure with the HTTP reason phrase.
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VehiclInList.clear();
                        VehicleOutReceiveModel vehicleInReceiveModel = response.body();
                        // Only a success flag of 1 refills the list; any other value just shows
                        // the server's message.
                        if (vehicleInReceiveModel.getCommandResult().getSuccess() == 1) {
                            VehiclInList.addAll(vehicleInReceiveModel.getCommandResult().getData().getOutSideVehicles());
                            // A new adapter is built on each load, with this fragment as its
                            // VehicleInout callback.
                            vehicleInAdapter = new VehicleInAdapter(mActivity, VehiclInList, VehicleInFragment.this);
                            VehicleInCycle.setAdapter(vehicleInAdapter);
                            // The list stays hidden after a refresh until a query of two or more
                            // characters makes the search listener show it.
                            VehicleInCycle.setVisibility(View.GONE);
                            Toast.makeText(mActivity, vehicleInReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mActivity, vehicleInReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleOutReceiveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same request as the refresh path, but shows the progress bar first and hides it in every
     * outcome.
     */
    private void VehicelInCall(VehicleInModel vehicleInModel) {
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.VehicleIn("vehicle/list-outside-vehicles", AppUtils.getAppToken(mActivity), contentHeader, "app_sign", "en", vehicleInModel)
                .enqueue(new Callback<VehicleOutReceiveModel>() {
                    @Override
                    public void onResponse(Call<VehicleOutReceiveModel> call, Response<VehicleOutReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VehiclInList.clear();
                        VehicleOutReceiveModel vehicleInReceiveModel = response.body();
                        if (vehicleInReceiveModel.getCommandResult().getSuccess() == 1) {
                            VehiclInList.addAll(vehicleInReceiveModel.getCommandResult().getData().getOutSideVehicles());
                            vehicleInAdapter = new VehicleInAdapter(mActivity, VehiclInList, VehicleInFragment.this);
                            VehicleInCycle.setAdapter(vehicleInAdapter);
                            Toast.makeText(mActivity, vehicleInReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            // The search view is revealed only after a successful first load.
                            searchView.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(mActivity, vehicleInReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleOutReceiveModel> call, Throwable t) {
                        // Checks connectivity after the failure so that a missing connection gets
                        // its own message. Both branches hide the progress bar.
                        if (!InternetChecker.isNetworkAvailable(mActivity)) {
                            Toast.makeText(mActivity, "please Check your Internet Connection", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);

                        }
                    }
                });
    }

    /**
     * Called by the adapter for a row. Only action 1 is handled; any other action is ignored. The
     * request carries the stored user ids, the row's vehicle id and society flag, and "1" as its
     * final argument.
     */
    @Override
    public void onItemClickListener(int position, int action, String vehicleId, String isSocietyVehicle) {
        if (action == 1) {
            vehicleAddInOutModel = new VehicleAddInOutModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), vehicleId, isSocietyVehicle, "1");
            EnterVehicle(vehicleAddInOutModel);
        }
    }

    /**
     * Shows a blocking "Please wait..." dialog, which is dismissed on success, on server failure
     * and on network failure.
     */
    private void EnterVehicle(VehicleAddInOutModel vehicleAddInOutModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.VehicleInOut("vehicle/mark-vehicle-inout", AppUtils.getAppToken(mActivity), contentHeader, "app_sign", "en", vehicleAddInOutModel)
                .enqueue(new Callback<VehicleAddInOutReceiveModel>() {
                    @Override
                    public void onResponse(Call<VehicleAddInOutReceiveModel> call, Response<VehicleAddInOutReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VehicleAddInOutReceiveModel vehicleAddInOutReceiveModel = response.body();
                        Log.d("Constraints", "onResponse:" + response.toString());
                        if (vehicleAddInOutReceiveModel.getCommandResult().getSuccess() == 1) {
                            Toast.makeText(mActivity, vehicleAddInOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            // On success the list reloads through the quiet path with the model
                            // built in onViewCreated, so the list ends up hidden until the next
                            // search.
                            swipeVehicleInCall(vehicleInModel);
                        } else {
                            Toast.makeText(mActivity, vehicleAddInOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleAddInOutReceiveModel> call, Throwable t) {
                        // A null body from onResponse also lands here, so that dialog is dismissed
                        // too.
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }
}
