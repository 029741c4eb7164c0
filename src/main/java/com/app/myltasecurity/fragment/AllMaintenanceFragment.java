/*
 * Shows a society's maintenance staff, fetched with Retrofit, in a RecyclerView with
 * swipe-to-refresh, an add button and per-row delete and edit actions that reach this class
 * through OnCustomItemClicListener. onCreateView inflates the layout, creates apiInterface, sets
 * up the header and binds views. onViewCreated then builds the list request once and starts the
 * first load. Each successful load clears and refills the shared StaffData list and installs a new
 * adapter over it. Row clicks either delete on the server and reload through swipeStaff, or open
 * UpdateMaintenanceFragment with that row's fields. Loads depend on apiInterface and progressBar,
 * which are set in onCreateView, so they can only start after it.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AllMaintenanceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AllMaintenanceStaffRecieveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.DeleteMaintenaceStaffReceiveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.DeleteMaintenanceStaffModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.AllMaintananceStaffAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllMaintenanceFragment extends BaseFragment implements OnCustomItemClicListener {

    /**
     * Fixed values passed to every API call of this class, next to the app token and the request
     * model.
     */
    private static final String en = "en";
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";

    private Activity mActivity;
    /**
     * Shared with each adapter created here and indexed by adapter position in
     * onItemClickListener. Clicks therefore resolve correctly only while this list matches what
     * the adapter shows.
     */
    private List<AllMaintenanceStaffRecieveModel.SocietyMaintenanceStaff> StaffData = new ArrayList<>();
    AllMaintenanceStaffModel allMaintenanceStaffModel;
    private ApiInterface apiInterface;
    private RecyclerView recyclerView;
    /**
     * Never changed in this class, so it stays 0 and only selects the first row, whose id is
     * logged after a load.
     */
    int position = 0;
    AllMaintananceStaffAdapter mAllMaintananceStaffAdapter;
    DeleteMaintenanceStaffModel deleteMaintenanceStaffModel;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled by ButterKnife.bind in onCreateView. Loads and clicks go through the recyclerView
     * field, which onViewCreated looks up from the same id.
     */
    @BindView(R.id.MaidCycle)
    RecyclerView MaidCycle;

    /**
     * Set by ButterKnife.bind, then assigned again by findViewById in onViewCreated from the same
     * id.
     */
    @BindView(R.id.Allow)
    FloatingActionButton Add;
    private View view;
    Unbinder unbinder;
    ProgressBar progressBar;
    /**
     * Filled from the row chosen for deletion, so they hold the last deleted row's values.
     */
    String StaffId , StaffName ,StaffMobileNumber ;
    String StaffAddress ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain swipe, custom, MaidCycle and Allow. The binder throws if
        // MaidCycle or Allow is missing.
        view = inflater.inflate(R.layout.all__maid, container, false);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        manageHeaderView();
        swipeRefreshLayout=view.findViewById(R.id.swipe);
        progressBar=view.findViewById(R.id.custom);
        // The binder's field lookups run only after the layout is inflated above.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only the left header view acts, as a back press. Barcode and right-side clicks do nothing.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfBardCode() {
            }

            @Override
            public void onClickOfHeaderLeftView() {
                getActivity().onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer every time this fragment resumes.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Initialises the shared header manager with this fragment's view, then shows the heading and
     * back arrow and hides the search icon, logo and loader.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Maintenance Staff");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every callback and request in this class uses this activity reference, so nothing may
        // run before this assignment.
        mActivity = getActivity();
        // Built once from the stored user, user id string and society ids; initial load, swipe refresh and
        // post-delete reload all reuse it.
        allMaintenanceStaffModel = new AllMaintenanceStaffModel(
                AppUtils.getUserId(mActivity),
                AppUtils.getUserIdString(mActivity),
                AppUtils.getSocietyID(mActivity));
        recyclerView = view.findViewById(R.id.MaidCycle);
        Add = view.findViewById(R.id.Allow);


        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The first load shows the progress bar. Later reloads go through swipeStaff, which does
        // not.
        AllMaintenaceStaff(allMaintenanceStaffModel);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // swipeStaff never stops the refresh spinner. The delayed runnable below clears it
                // after 2000 ms, whether or not the response has arrived.
                swipeStaff(allMaintenanceStaffModel);
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                };

                handler.postDelayed(r, 2000);
            }
        });

        // Opens the add screen on the current tab. This list is not updated from that screen.
        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMaintenanceStaffFragment fragment = new AddMaintenanceStaffFragment();
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, fragment, true);
            }
        });


    }

    /**
     * Shows the progress bar, then enqueues the list call asynchronously. Retrofit on Android
     * delivers these callbacks on the main thread, so the views are touched there.
     */
    private void AllMaintenaceStaff(AllMaintenanceStaffModel allMaintenanceStaffModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call<AllMaintenanceStaffRecieveModel> allMaintenanceStaffRecieveModelCall = apiInterface.AllMaintenanceStaffList(
                Constant.MaintenanceStaffList,
                AppUtils.getAppToken(mActivity),
                contentHeader,
                AppSignHeader,
                en,
                allMaintenanceStaffModel);

        allMaintenanceStaffRecieveModelCall.enqueue(new Callback<AllMaintenanceStaffRecieveModel>() {
            @Override
            public void onResponse(Call<AllMaintenanceStaffRecieveModel> call, Response<AllMaintenanceStaffRecieveModel> response) {
                // Retrofit leaves the body null for non-2xx replies. Those are routed into
                // onFailure with the HTTP message, so they get the same dialog as a network error.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                AllMaintenanceStaffRecieveModel allMaintenanceStaffRecieveModel = response.body();
                // Clearing before the success check means a reply with success other than 1 leaves
                // the list empty, with only the server message shown as a toast.
                StaffData.clear();
                if (mAllMaintananceStaffAdapter != null) {
                    mAllMaintananceStaffAdapter.notifyDataSetChanged();
                }
                // success is compared as an int here. For example, 1 fills the list, and 0 or 2
                // take the else branch.
                if (allMaintenanceStaffRecieveModel.getCommandResult().getSuccess() == 1) {
                    StaffData.addAll(response.body().getCommandResult().getData().getSocietyMaintenanceStaffs());
                    // A new adapter is built on every successful load. It wraps the same StaffData
                    // instance and uses this fragment as its click listener.
                    mAllMaintananceStaffAdapter = new AllMaintananceStaffAdapter(mActivity, StaffData,AllMaintenanceFragment.this);
                    // With position 0 and an empty staff array, this guard skips the log instead
                    // of throwing IndexOutOfBoundsException.
                    if (position < StaffData.size()) {
                        Log.d("Id", "onResponse: " + allMaintenanceStaffRecieveModel.getCommandResult().getData().getSocietyMaintenanceStaffs().get(position).getId());
                    }
                    recyclerView.setAdapter(mAllMaintananceStaffAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("MaidData", "" + StaffData);
                    Toast.makeText(mActivity, allMaintenanceStaffRecieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mActivity, allMaintenanceStaffRecieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Hides the progress bar on every body-present path, including the non-success
                // branch.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllMaintenanceStaffRecieveModel> call, Throwable t) {
                // Offers no retry. Its button replaces the screen with HomeFragment on the current
                // tab before dismissing. The progress bar is hidden first so it does not stay
                // visible behind the dialog.
                final Dialog dialog;
                dialog = new Dialog(mActivity);
                dialog.setContentView(R.layout.internet_diaog_box);
                Button button = dialog.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeFragment fragment = new HomeFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, fragment, true);
                        dialog.dismiss();
                    }
                });
                progressBar.setVisibility(View.GONE);
                dialog.show();
            }
        });
    }

    /**
     * Sends the same request and handles the reply the same way as AllMaintenaceStaff, but without
     * showing the progress bar first. Swipe refresh and a successful delete both use it.
     */
    private void swipeStaff(AllMaintenanceStaffModel allMaintenanceStaffModel) {

        Call<AllMaintenanceStaffRecieveModel> allMaintenanceStaffRecieveModelCall = apiInterface.AllMaintenanceStaffList(
                Constant.MaintenanceStaffList,
                AppUtils.getAppToken(mActivity),
                contentHeader,
                AppSignHeader,
                en,
                allMaintenanceStaffModel);

        allMaintenanceStaffRecieveModelCall.enqueue(new Callback<AllMaintenanceStaffRecieveModel>() {
            @Override
            public void onResponse(Call<AllMaintenanceStaffRecieveModel> call, Response<AllMaintenanceStaffRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                AllMaintenanceStaffRecieveModel allMaintenanceStaffRecieveModel = response.body();
                StaffData.clear();
                if (mAllMaintananceStaffAdapter != null) {
                    mAllMaintananceStaffAdapter.notifyDataSetChanged();
                }
                if (allMaintenanceStaffRecieveModel.getCommandResult().getSuccess() == 1) {
                    StaffData.addAll(response.body().getCommandResult().getData().getSocietyMaintenanceStaffs());
                    mAllMaintananceStaffAdapter = new AllMaintananceStaffAdapter(mActivity, StaffData,AllMaintenanceFragment.this);
                    if (position < StaffData.size()) {
                        Log.d("Id", "onResponse: " + allMaintenanceStaffRecieveModel.getCommandResult().getData().getSocietyMaintenanceStaffs().get(position).getId());
                    }
                    recyclerView.setAdapter(mAllMaintananceStaffAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("MaidData", "" + StaffData);
                    Toast.makeText(mActivity, allMaintenanceStaffRecieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mActivity, allMaintenanceStaffRecieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllMaintenanceStaffRecieveModel> call, Throwable t) {
                final Dialog dialog;
                dialog = new Dialog(mActivity);
                dialog.setContentView(R.layout.internet_diaog_box);
                Button button = dialog.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HomeFragment fragment = new HomeFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, fragment, true);
                        dialog.dismiss();
                    }
                });
                progressBar.setVisibility(View.GONE);
                dialog.show();
            }
        });
    }


    /**
     * whichButtonClicked 1 deletes the row and 2 opens it for editing. Other values are ignored.
     * position must be a valid index into StaffData.
     */
    @Override
    public void onItemClickListener(int position, int whichButtonClicked) {
        if (whichButtonClicked==1){
            AllMaintenanceStaffRecieveModel.SocietyMaintenanceStaff societyMaintenanceStaff = StaffData.get(position);
            // Only StaffId feeds the delete request; the other fields are stored but not used in
            // this class.
            StaffId = societyMaintenanceStaff.getId();
            StaffName = societyMaintenanceStaff.getMaintenanceStaffName();
            StaffMobileNumber = societyMaintenanceStaff.getPhone();
            StaffAddress =  societyMaintenanceStaff.getMaintenanceStaffAddress();
            Log.d("MaidId", societyMaintenanceStaff.getId() + " id");
            Log.d("MaidName", societyMaintenanceStaff.getMaintenanceStaffName() + " id");
            // Combines the stored user and society ids with the chosen row's id.
            deleteMaintenanceStaffModel = new DeleteMaintenanceStaffModel(
                    AppUtils.getUserId(mActivity),
                    AppUtils.getUserIdString(mActivity),
                    AppUtils.getSocietyID(mActivity),
                    StaffId);
            // The request is sent as soon as the row's delete button is clicked, with no
            // confirmation step.
            DeleteMaintenaceStaff(deleteMaintenanceStaffModel);
        }

        if (whichButtonClicked==2){

            // Passes the row's phone, name, address and id to the update screen as string
            // arguments under these keys.
            AllMaintenanceStaffRecieveModel.SocietyMaintenanceStaff societyMaintenanceStaff = StaffData.get(position);
            UpdateMaintenanceFragment fragment = new UpdateMaintenanceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("staffMobileNumber",societyMaintenanceStaff.getPhone());
            bundle.putString("staffName",societyMaintenanceStaff.getMaintenanceStaffName());
            bundle.putString("staffAddress", societyMaintenanceStaff.getMaintenanceStaffAddress());
            bundle.putString("staffId", societyMaintenanceStaff.getId());
            fragment.setArguments(bundle);
            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB,fragment,true);
        }
    }

    /**
     * The blocking dialog opens before the call and is dismissed on success, on non-success and on
     * failure. A null body reaches failure through the redirect below.
     */
    private void DeleteMaintenaceStaff(DeleteMaintenanceStaffModel deleteMaintenanceStaffModel) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        retrofit2.Call<DeleteMaintenaceStaffReceiveModel> deleteMaintenaceStaffReceiveModelCall = apiInterface.DeleteMaintenaceStaffList(
                Constant.DeleteMaintenanceStaff
                , AppUtils.getAppToken(mActivity)
                , contentHeader
                , AppSignHeader
                , en
                , deleteMaintenanceStaffModel);
        deleteMaintenaceStaffReceiveModelCall.enqueue(new Callback<DeleteMaintenaceStaffReceiveModel>() {
            @Override
            public void onResponse(Call<DeleteMaintenaceStaffReceiveModel> call, Response<DeleteMaintenaceStaffReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // Here success is read as a string and compared case-insensitively. For example,
                // "1" counts as deleted, while "0" or any other value shows the refusal toast.
                if (response.body().getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Maid Delete Successfully", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    // Reloads the whole list from the server rather than removing the row locally,
                    // so StaffData and the adapter are rebuilt and positions stay aligned.
                    swipeStaff(allMaintenanceStaffModel);
                } else {
                    Toast.makeText(mActivity, "We will not do", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DeleteMaintenaceStaffReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
