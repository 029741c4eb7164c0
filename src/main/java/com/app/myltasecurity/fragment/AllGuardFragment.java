/*
 * Shows the society's guards in a RecyclerView loaded from the guard-list endpoint and handles the
 * adapter's row callbacks for delete and edit. The request model built in onViewCreated is kept in
 * allGuardModel and reused by the first load, by pull-to-refresh and by the reload after a
 * successful delete, so all three send the same user and society ids. GuardData is the single list
 * the adapter shows: each response clears it, and a successful one refills it and sets a new
 * adapter on it. A failed list load opens a dialog whose button goes to HomeFragment.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.GuardModel.AllGuardReceiveModel;
import com.app.myltasecurity.Model.GuardModel.DeleteGuardModel;
import com.app.myltasecurity.Model.GuardModel.DeleteGuardReceiveModel;
import com.app.myltasecurity.Model.MaidModel.AllMaidModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.QrCodeActivity;
import com.app.myltasecurity.adapter.AllGuardAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the society's guards. Row action 1 deletes a guard, 2 opens it in UpdateGuardFragment; the
 * floating button opens AddGuardFragment and pull-to-refresh reloads the list.
 */
public class AllGuardFragment extends BaseFragment implements OnCustomItemClicListener {
    /**
     * Sent as the content type, app-sign and language header values on both the list and delete
     * requests.
     */
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    private static final String AppSignHeader = "app_sign";
    private View view;
    private RecyclerView recyclerView;
    /**
     * Backs the adapter and is indexed by the positions the adapter passes to onItemClickListener,
     * so it must stay the same list the current adapter was built on.
     */
    private List<AllGuardReceiveModel.CommandResult.SocietyGuard> GuardData = new ArrayList<>();
    /**
     * Built once in onViewCreated; every later load reuses this instance.
     */
    AllMaidModel allGuardModel;
    private ApiInterface apiInterface;
    private Activity mActivity;
    FloatingActionButton Allow;
    AllGuardAdapter allGuardAdapter;
    private SwipeRefreshLayout swipe;
    ProgressBar progressBar;

    DeleteGuardModel deleteGuardModel;
    /**
     * Id of the guard last chosen for deletion, copied into the delete request.
     */
    String GuardId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because manageHeaderView looks up the header inside this view.
        view = inflater.inflate(R.layout.all__maid, container, false);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        progressBar = view.findViewById(R.id.custom);
        manageHeaderView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                getActivity().onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {
                // The right header icon starts QrCodeActivity on top of the dashboard.
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClickOfBardCode() {

            }
        };

    }

    private void manageHeaderView() {
        // Sets up the header with a back arrow, the title "Guard" and a barcode icon, with the
        // logo and loader hidden.
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Guard");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(true, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        // The guard list takes the same body as the maid list (see ApiInterface.AllGuardData).
        allGuardModel = new AllMaidModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        recyclerView = view.findViewById(R.id.MaidCycle);
        Allow = view.findViewById(R.id.Allow);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The first load shows the progress bar, while refresh calls SwipeAllGuardData directly
        // because the swipe spinner is already showing.
        AllGuardData(allGuardModel);
        Allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGuardFragment addGuardFragment = new AddGuardFragment();
                // Pushes the add screen onto the current tab with true as the last argument; the
                // list here is not reloaded by this class when the user comes back.
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, addGuardFragment, true);
            }
        });
        swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SwipeAllGuardData(allGuardModel);

                // The refresh spinner is stopped after a fixed 2000 ms, not when the response
                // arrives, so it can stop before or after the list changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Shows the progress bar and then uses the same request path as refresh; the bar is hidden in
     * the response or failure callback.
     */
    private void AllGuardData(final AllMaidModel allGuardModel) {
        progressBar.setVisibility(View.VISIBLE);
        SwipeAllGuardData(allGuardModel);
    }

    /**
     * Loads the list without showing the progress bar first; used by refresh and after a delete.
     */
    private void SwipeAllGuardData(final AllMaidModel allGuardModel) {

        apiInterface.AllGuardData(Constant.AllGuard, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, allGuardModel).enqueue(new Callback<AllGuardReceiveModel>() {
            @Override
            public void onResponse(Call<AllGuardReceiveModel> call, Response<AllGuardReceiveModel> response) {
                // A missing body is handed to onFailure, so it shows the connection dialog like a
                // network error.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The list is cleared and the old adapter notified before success is checked, so
                // an unsuccessful or empty response leaves an empty list on screen rather than the
                // previous rows.
                GuardData.clear();
                if (allGuardAdapter != null) {
                    allGuardAdapter.notifyDataSetChanged();
                }
                AllGuardReceiveModel model = response.body();
                // Success is compared as a number here, while the delete response compares it as
                // the string "1".
                if (model.getCommandResult().getSuccess() == 1) {
                    if (model.getCommandResult().getData() != null) {
                        GuardData.addAll(model.getCommandResult().getData().getSocietyGuards());
                        // Each load creates a new adapter over the same GuardData list, with this
                        // fragment as its click listener.
                        allGuardAdapter = new AllGuardAdapter(mActivity, GuardData, AllGuardFragment.this);
                        recyclerView.setAdapter(allGuardAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("GuardData", "" + String.valueOf(GuardData));
                        Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // A successful response without data leaves the list empty and only shows
                        // this toast.
                        Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllGuardReceiveModel> call, Throwable t) {

                // The dialog's button moves to HomeFragment instead of retrying; the progress bar
                // is hidden before the dialog is shown.
                final Dialog dialog = new Dialog(mActivity);
                dialog.setContentView(R.layout.internet_diaog_box);
                Button button = dialog.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeFragment homeFragment = new HomeFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, homeFragment, true);
                        dialog.dismiss();
                    }
                });
                progressBar.setVisibility(View.GONE);
                dialog.show();
            }
        });
    }

    @Override
    public void onItemClickListener(int position, int id) {
        // id 1: delete the guard
        if (id == 1) {
            // position comes from the adapter and indexes GuardData; the delete needs only the
            // guard's id.
            AllGuardReceiveModel.CommandResult.SocietyGuard datum = GuardData.get(position);
            GuardId = datum.getId();
            Log.d("GuardId", datum.getId() + " id");
            deleteGuardModel = new DeleteGuardModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity), GuardId);
            DeleteGuard(deleteGuardModel);
        }
        // id 2: open the guard for editing, under the keys UpdateGuardFragment reads
        if (id == 2) {
            // Copies the row's phone, name, address, id and ISD code into the arguments.
            AllGuardReceiveModel.CommandResult.SocietyGuard datum = GuardData.get(position);

            UpdateGuardFragment updateGuardFragment = new UpdateGuardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("guardMobileNumber", datum.getPhone());
            bundle.putString("guardName", datum.getGuardName());
            bundle.putString("guardAddress", datum.getGuardAddress());
            bundle.putString("guardId", datum.getId());
            bundle.putString("IsdCode", datum.getIsdCode());
            updateGuardFragment.setArguments(bundle);
            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, updateGuardFragment, true);
        }
    }

    private void DeleteGuard(DeleteGuardModel deleteGuardModel) {

        // The local dialog blocks the screen during the delete and is dismissed in every callback
        // branch.
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.DeleteGuard(Constant.DeleteGuard, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, deleteGuardModel).enqueue(new Callback<DeleteGuardReceiveModel>() {
            @Override
            public void onResponse(Call<DeleteGuardReceiveModel> call, Response<DeleteGuardReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // On success the list reloads through SwipeAllGuardData with the stored
                // allGuardModel, so the progress bar is not shown for this reload.
                if (response.body().getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Guard Delete Successfully", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    SwipeAllGuardData(allGuardModel);
                } else {
                    Toast.makeText(mActivity, response.body().getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DeleteGuardReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
