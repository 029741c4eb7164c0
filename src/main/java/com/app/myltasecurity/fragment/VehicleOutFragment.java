/*
 * Lists vehicles from the "vehicle/list-inside-vehicles" endpoint in a searchable RecyclerView and
 * lets the guard mark one through "vehicle/mark-vehicle-inout". onCreateView inflates the layout,
 * creates the Retrofit service, sets up the header and binds the @BindView list. onViewCreated
 * then stores the activity, builds the request model and runs the first load with a progress bar.
 * Pull-to-refresh and a successful mark both reuse that model through a reload that leaves the
 * list hidden until a search is typed. Row actions return from VehicleOutAdapter through the
 * VehicleInout callback.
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
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleAddInOutModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleAddInOutReceiveModel;
import com.app.myltasecurity.Model.VehicleOut.VehicleOutModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.VehicleOutAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.VehicleInout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment passes itself to each VehicleOutAdapter, so row actions arrive in
 * onItemClickListener.
 */
public class VehicleOutFragment extends BaseFragment implements VehicleInout {
    private static final String contentHeader = "application/json";
    private static final String en = "en";

    /**
     * Filled by ButterKnife.bind in onCreateView. It must be bound before onViewCreated sets its
     * layout manager.
     */
    @BindView(R.id.VehicleOutcycle)
    RecyclerView VehicleOutcycle;
    /**
     * Built once in onViewCreated and reused by every list reload.
     */
    private VehicleOutModel vehicleOutModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    VehicleOutAdapter vehicleOutAdapter;
    ApiInterface apiInterface;
    Activity mActivity;
    VehicleAddInOutModel vehicleAddInOutModel;
    private ProgressBar progressBar;
    private SearchView searchView;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        view = inflater.inflate(R.layout.vehicle_out, container, false);
        // The service is created before any load, since ShowVehicleOut runs from onViewCreated.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Runs after view is assigned, because the header manager is given this view.
        manageHeaderView();
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        progressBar = view.findViewById(R.id.custom);
        // Must come after inflation and before onViewCreated, which reads VehicleOutcycle.
        unbinder = ButterKnife.bind(this, view);
        searchView = view.findViewById(R.id.searchView);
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is first assigned here, so nothing in onCreateView may use it; every later
        // call and callback uses it as Context.
        mActivity = getActivity();
        // Built once from the stored user, user id string and society ids. The same request is reused by
        // pull-to-refresh and by the reload after marking a vehicle.
        vehicleOutModel = new VehicleOutModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        // Logs the three stored ids concatenated with no separator.
        Log.d("Input", AppUtils.getUserId(mActivity) + AppUtils.getUserIdString(mActivity) + AppUtils.getSocietyID(mActivity) + "  Input");
        VehicleOutcycle.setLayoutManager(new LinearLayoutManager(mActivity));
        // The first load shows the progress bar and reveals the search view on success.
        ShowVehicleOut(vehicleOutModel);
        // A refresh fires the quiet reload, and the spinner is forced off after 2000 ms regardless
        // of the response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeVehicleOut(vehicleOutModel);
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
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering starts at two characters. For example, "x" or an empty query hides the
                // list, while "xy" filters the adapter and shows the list.
                if (s.length() > 1) {
                    vehicleOutAdapter.getFilter().filter(s);
                    VehicleOutcycle.setVisibility(View.VISIBLE);
                } else {
                    VehicleOutcycle.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    private static final String AppSignHeader = "app_sign";
    private static final String TAG = "Constraints";
    /**
     * Null until the first response with a body arrives, then replaced by a fresh ArrayList on
     * each load, so each adapter gets its own list.
     */
    private List<VehicleInReceiveModel.CommandResult.InSideVehicle> VehicleList;

    /**
     * Sends the same request as ShowVehicleOut and also hides the progress bar in every branch. On
     * success the list is left hidden until a search of two or more characters shows it.
     */
    private void swipeVehicleOut(VehicleOutModel vehicleOutModel) {
        apiInterface.VehicleOut("vehicle/list-inside-vehicles", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, "en", vehicleOutModel)
                .enqueue(new Callback<VehicleInReceiveModel>() {
                    @Override
                    public void onResponse(Call<VehicleInReceiveModel> call, Response<VehicleInReceiveModel> response) {
                        // Retrofit gives a null body for non-2xx statuses, so those go to
                        // onFailure with the HTTP reason phrase.
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VehicleList = new ArrayList<>();
                        VehicleList.clear();
                        VehicleInReceiveModel vehicleOutReceiveModel = response.body();
                        // Only a success flag of 1 loads rows; any other value only shows the
                        // server's message.
                        if (vehicleOutReceiveModel.getCommandResult().getSuccess() == 1) {
                            VehicleList.addAll(response.body().getCommandResult().getData().getInSideVehicles());
                            // Each load builds a new adapter with this fragment as its
                            // VehicleInout callback.
                            vehicleOutAdapter = new VehicleOutAdapter(mActivity, VehicleList, VehicleOutFragment.this);
                            VehicleOutcycle.setAdapter(vehicleOutAdapter);
                            // The rows stay hidden after a refresh until the search listener shows
                            // them.
                            VehicleOutcycle.setVisibility(View.GONE);
                            Toast.makeText(mActivity, vehicleOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(mActivity, vehicleOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleInReceiveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * First load: shows the progress bar, hides it in every outcome, and reveals the search view
     * only on success. A failure shows a generic toast without a connectivity check.
     */
    public void ShowVehicleOut(VehicleOutModel vehicleOutModel) {
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.VehicleOut("vehicle/list-inside-vehicles", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, "en", vehicleOutModel)
                .enqueue(new Callback<VehicleInReceiveModel>() {
                    @Override
                    public void onResponse(Call<VehicleInReceiveModel> call, Response<VehicleInReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        // Replaced with a new list before the success check, so a failed response
                        // leaves an empty list that no adapter uses.
                        VehicleList = new ArrayList<>();
                        VehicleInReceiveModel vehicleOutReceiveModel = response.body();
                        if (vehicleOutReceiveModel.getCommandResult().getSuccess() == 1) {
                            VehicleList.addAll(response.body().getCommandResult().getData().getInSideVehicles());
                            vehicleOutAdapter = new VehicleOutAdapter(mActivity, VehicleList, VehicleOutFragment.this);
                            VehicleOutcycle.setAdapter(vehicleOutAdapter);
                            Toast.makeText(mActivity, vehicleOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            searchView.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(mActivity, vehicleOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleInReceiveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer on each resume through the dashboard's static instance.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * The back arrow goes back, the barcode action does nothing, and the right view calls
     * setHeading with false for "Vehicle Out".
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
                HeaderViewManager.getInstance().setHeading(false, "Vehicle Out");
            }
        };
    }

    /**
     * Sets up the shared header for this screen: title "Vehicle Out", back arrow shown, right-side
     * search icon and logo hidden.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Vehicle Out");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    /**
     * Only action 1 from the adapter is handled. The request carries the stored user ids, the
     * row's vehicle id and society flag, and "2", where the outside list on the other screen sends
     * "1".
     */
    @Override
    public void onItemClickListener(int position, int action, String vehicleId, String isSocietyVehicle) {
        if (action == 1) {
            vehicleAddInOutModel = new VehicleAddInOutModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), vehicleId, isSocietyVehicle, "2");
            ExitVehicle(vehicleAddInOutModel);
        }
    }

    /**
     * Shows a blocking "Please wait..." dialog and posts the mark request. The dialog is dismissed
     * on success, on server failure and on network failure.
     */
    private void ExitVehicle(VehicleAddInOutModel vehicleAddInOutModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.VehicleInOut("vehicle/mark-vehicle-inout", AppUtils.getAppToken(mActivity), contentHeader, "app_sign", "en", vehicleAddInOutModel)
                .enqueue(new Callback<VehicleAddInOutReceiveModel>() {
                    @Override
                    public void onResponse(Call<VehicleAddInOutReceiveModel> call, Response<VehicleAddInOutReceiveModel> response) {
                        if (response.body() == null) {
                            // A null body is routed to onFailure so that the dialog is still
                            // dismissed.
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        VehicleAddInOutReceiveModel vehicleAddInOutReceiveModel = response.body();
                        Log.d(TAG, "onResponse:" + response.toString());
                        if (vehicleAddInOutReceiveModel.getCommandResult().getSuccess() == 1) {
                            Toast.makeText(mActivity, vehicleAddInOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            // On success the list reloads through the quiet path with the model
                            // from onViewCreated, leaving the list hidden until the next search.
                            swipeVehicleOut(vehicleOutModel);
                        } else {
                            Toast.makeText(mActivity, vehicleAddInOutReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleAddInOutReceiveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });
    }
}
