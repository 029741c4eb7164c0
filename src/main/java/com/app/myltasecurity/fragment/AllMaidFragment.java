/*
 * Lists the society's maids for the signed-in user in a RecyclerView and lets the user add, edit
 * or delete one. onCreateView inflates the layout, creates the Retrofit ApiInterface and sets up
 * the header. onViewCreated builds an AllMaidModel request from the stored user and society ids
 * and fetches the list, and a swipe on the list fetches it again. Each fetch refills the shared
 * MaidData list and replaces the adapter, which reports row taps back through onItemClickListener.
 * A delete posts to the server and, on success, reloads the list through the swipe path, while
 * edit and add push other fragments onto the dashboard's current tab.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.MaidModel.AllMaidModel;
import com.app.myltasecurity.Model.MaidModel.AllMaidRecieveModel;
import com.app.myltasecurity.Model.MaidModel.DeleteMaidModel;
import com.app.myltasecurity.Model.MaidModel.DeleteRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.QrCodeActivity;
import com.app.myltasecurity.adapter.AllMaidAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllMaidFragment extends BaseFragment implements OnCustomItemClicListener {
    /**
     * These three constants and the app token are passed as headers with every request this
     * fragment makes: content type, app signature and language code.
     */
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    private static final String AppSignHeader = "app_sign";
    private View view;
    /**
     * ButterKnife.bind fills this field in onCreateView. onViewCreated later finds the same id in
     * the same view and stores it in recyclerView, so both names refer to one RecyclerView.
     */
    @BindView(R.id.MaidCycle)
    RecyclerView MaidCycle;
    private RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. Each fetch clears and refills it in place, so a row
     * position passed to onItemClickListener indexes into it directly.
     */
    private List<AllMaidRecieveModel.CommandResult.SocietyMaid> MaidData = new ArrayList<>();
    Unbinder unbinder;
    AllMaidModel allMaidModel;
    private ApiInterface apiInterface;
    private Activity mActivity;
    /**
     * ButterKnife binds this button, and onViewCreated looks it up again by id before attaching
     * its click listener.
     */
    @BindView(R.id.Allow)
    FloatingActionButton Allow;
    AllMaidAdapter allMaidAdapter;
    private SwipeRefreshLayout swipe;
    ProgressBar progressBar;
    int position = 0;

    DeleteMaidModel deleteMaidModel;
    /**
     * Details of the most recently tapped maid, copied here just before a delete request is built
     * from them.
     */
    String MaidId;
    String MaidName;
    String MaidMobileNumber;
    String MaidAddress;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The inflated view is kept in a field because manageHeaderView, called next, passes it to
        // HeaderViewManager, so inflation has to happen first.
        view= inflater.inflate(R.layout.all__maid,container,false);
        apiInterface= ApiClient.getClient().create(ApiInterface.class);
        progressBar = view.findViewById(R.id.custom);
        manageHeaderView();
        // Binding fills MaidCycle and Allow, which the response callbacks later use.
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer every time this fragment comes back to the front.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }
    /**
     * Header callbacks: the left view goes back, the right view opens QrCodeActivity, and the
     * barcode callback does nothing.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                getActivity().onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClickOfBardCode() {

            }
        };

    }
    private void manageHeaderView() {
        // Sets up the shared header for this screen with the title "Add Maid", a back arrow on the
        // left, a barcode icon on the right, no logo and no loader.
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Add Maid");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(true, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        mActivity=getActivity();
        // The request body is built once here and reused for the first load, for every swipe
        // refresh and for the reload after a delete.
        allMaidModel = new AllMaidModel(AppUtils.getUserId(mActivity),AppUtils.getUserIdString(mActivity),AppUtils.getSocietyID(mActivity));
        recyclerView = view.findViewById(R.id.MaidCycle);
        Allow = view.findViewById(R.id.Allow);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));


        // The first fetch is asynchronous, so the listeners below are attached before any response
        // arrives. Retrofit on Android delivers its callbacks on the main thread, which lets them
        // touch views.
        AllMaidData(allMaidModel);
        Allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMaidFragment addMaidRecycleFragment = new AddMaidFragment();
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, addMaidRecycleFragment, true);
            }
        });
        swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                 // A swipe fetches through SwipeAllMaidData, which leaves progressBar hidden
                 // because the swipe layout shows its own spinner.
                 SwipeAllMaidData(allMaidModel);

                // The swipe spinner is stopped by a fixed 2000 ms timer, not by the response. A
                // slow request can still be running after the spinner disappears, and a fast one
                // leaves it spinning until the timer fires.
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
     * First load: shows progressBar, posts the request to the Constant.AllMaidData endpoint with
     * the stored app token, and rebuilds the list from the reply.
     */
    private void AllMaidData(final AllMaidModel allMaidModel) {

        progressBar.setVisibility(View.VISIBLE);
        apiInterface.MaidData(Constant.AllMaidData, AppUtils.getAppToken(mActivity) ,contentHeader, AppSignHeader , en, allMaidModel ).enqueue(new Callback<AllMaidRecieveModel>() {
            @Override
            public void onResponse(Call<AllMaidRecieveModel> call, final Response<AllMaidRecieveModel> response) {
                // A reply with no parsed body, such as a non-2xx HTTP status, is passed to
                // onFailure with the HTTP message, so the user sees the same dialog as for a
                // network error.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The list is cleared and the old adapter notified before the reply is checked. If
                // the success flag is not 1 or the data is missing, the screen is left with an
                // empty list.
                MaidData.clear();
                if (allMaidAdapter != null) {
                    allMaidAdapter.notifyDataSetChanged();
                }
                MaidCycle.setVisibility(View.VISIBLE);
                AllMaidRecieveModel model= response.body();
                // Three cases: success 1 with data fills the list; success 1 with null data shows
                // "No Data Found"; any other success value shows the server's message.
                if(model.getCommandResult().getSuccess()==1){
                     if (model.getCommandResult().getData()!=null){
                         MaidData.addAll(response.body().getCommandResult().getData().getSocietyMaids());
                         // A new adapter is created on every successful load instead of reusing
                         // the old one, and it gets this fragment as its item click listener.
                         allMaidAdapter = new AllMaidAdapter(mActivity, MaidData, AllMaidFragment.this);
                         recyclerView.setAdapter(allMaidAdapter);
                         recyclerView.setVisibility(View.VISIBLE);
                         Log.d("MaidData",""+String.valueOf(MaidData));
                         Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                     }
                     else {
                         Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_LONG).show();
                         progressBar.setVisibility(View.GONE);
                     }
                }
                else {
                    Toast.makeText(mActivity,model.getCommandResult().getMessage() , Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllMaidRecieveModel> call, Throwable t) {

                // Failure dialog with a single button that pushes HomeFragment onto the current
                // tab and then dismisses the dialog.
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

    /**
     * Sends the same request and handles the reply exactly as AllMaidData does, but does not show
     * progressBar first. The swipe listener and a successful delete both call it.
     */
    private void SwipeAllMaidData(final AllMaidModel allMaidModel) {

        apiInterface.MaidData(Constant.AllMaidData, AppUtils.getAppToken(mActivity) ,contentHeader, AppSignHeader , en, allMaidModel ).enqueue(new Callback<AllMaidRecieveModel>() {
            @Override
            public void onResponse(Call<AllMaidRecieveModel> call, final Response<AllMaidRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                MaidData.clear();
                if (allMaidAdapter != null) {
                    allMaidAdapter.notifyDataSetChanged();
                }
                MaidCycle.setVisibility(View.VISIBLE);
                AllMaidRecieveModel model= response.body();
                if(model.getCommandResult().getSuccess()==1){
                    if (model.getCommandResult().getData()!=null){
                        MaidData.addAll(response.body().getCommandResult().getData().getSocietyMaids());
                        allMaidAdapter = new AllMaidAdapter(mActivity, MaidData, AllMaidFragment.this);
                        recyclerView.setAdapter(allMaidAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("MaidData",""+String.valueOf(MaidData));
                        Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }
                else {
                    Toast.makeText(mActivity,model.getCommandResult().getMessage() , Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<AllMaidRecieveModel> call, Throwable t) {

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

    /**
     * Row callback from the adapter. position indexes MaidData, and id selects the action: 1
     * deletes the maid and 2 opens the edit screen.
     */
    @Override
    public void onItemClickListener(int position, int id) {
        // id 1: delete the maid
        if (id == 1) {
             // The tapped maid's id, name, phone and address are sent together with the user and
             // society ids, three fixed image links and the type "MAID".
             AllMaidRecieveModel.CommandResult.SocietyMaid datum = MaidData.get(position);
            MaidId = datum.getId();
            MaidName = datum.getMaidName();
            MaidMobileNumber = datum.getMaidPhone();
            MaidAddress=datum.getMaidAddress();
            Log.d("MaidId",datum.getId()+ " id");
            Log.d("MaidName",datum.getMaidName()+ " id");

            deleteMaidModel = new DeleteMaidModel(AppUtils.getUserId(mActivity),AppUtils.getUserIdString(mActivity),AppUtils.getSocietyID(mActivity),MaidId,MaidName,MaidMobileNumber,MaidAddress,"https://uploads.example/app/user-avatar_1552292374.png","https://uploads.example/app/maintanence_service_1552292237.png","https://uploads.example/app/maid_1552291723.png","MAID");
            DeleteMaid(deleteMaidModel);

        }
        // id 2: open the maid for editing
        if (id == 2) {

            // Opens UpdateMaidFragment with the row's details under the bundle keys
            // maidMobileNumber, maidName, maidAddress and maidId.
            AllMaidRecieveModel.CommandResult.SocietyMaid datum = MaidData.get(position);

            UpdateMaidFragment updateMaidRecycleFragment = new UpdateMaidFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("maidMobileNumber", datum.getMaidPhone());
            bundle1.putString("maidName", datum.getMaidName());
            bundle1.putString("maidAddress", datum.getMaidAddress());
            bundle1.putString("maidId", datum.getId());
            updateMaidRecycleFragment.setArguments(bundle1);
            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, updateMaidRecycleFragment, true);

        }
    }

    /**
     * Shows a blocking progress dialog while the delete request runs. Each branch of the callback
     * dismisses the dialog.
     */
    private void DeleteMaid(DeleteMaidModel deleteMaidModel) {

        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.DeleteMaid(Constant.DeleteMaid, AppUtils.getAppToken(mActivity) ,contentHeader, AppSignHeader , en, deleteMaidModel ).enqueue(new Callback<DeleteRecieveModel>() {
            @Override
            public void onResponse(Call<DeleteRecieveModel> call, Response<DeleteRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                // The delete reply's success is a string compared with "1" ignoring case, unlike
                // the list reply's numeric check. On "1" the list is reloaded through
                // SwipeAllMaidData, so the deleted row disappears only once the new list arrives.
                if (response.body().getCommandResult().getSuccess().equalsIgnoreCase("1")){

                    Toast.makeText(mActivity, "Maid Delete Successfully", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    SwipeAllMaidData(allMaidModel);
                }
                else {
                    // Any other success value keeps the current list and shows a fixed toast.
                    Toast.makeText(mActivity, "We will not do", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<DeleteRecieveModel> call, Throwable t) {
                // A network error or an empty body ends here: a toast asks the user to try again,
                // and nothing is retried automatically.
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });


    }
}
