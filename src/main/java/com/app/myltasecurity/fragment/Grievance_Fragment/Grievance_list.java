/*
 * Loads the society's grievances into a RecyclerView and lets the user send a reply to one of
 * them. onCreateView binds the views, header, API client and activity, and onViewCreated then
 * builds the list request and runs the first load. The adapter calls onItemClickListener with a
 * position and a type; type 1 opens a dialog whose Send button posts the reply for the grievance
 * at that position. A successful reply runs ShowGrievanceList again with the stored request model,
 * and grievanceList, the single list backing the adapter, is cleared on every response and
 * refilled on success.
 */
package com.app.myltasecurity.fragment.Grievance_Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.GrievanceModel.GrievanceReplyModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievanceReplyReceiveModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievancelistModel;
import com.app.myltasecurity.Model.GrievanceModel.GrievancelistReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.GrievanceAdapter.GrievanceListAdapter;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.fragment.HomeFragment;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the residents' grievances. The adapter's reply button (action 1) asks for the reply text
 * in a dialog, sends it and reloads the list.
 */
public class Grievance_list extends BaseFragment implements OnCustomItemClicListener {

    /**
     * Sent as the content type, app-sign and language header values on both the list and reply
     * requests.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    private View view;
    private ProgressBar progressBar;
    private RecyclerView grievance_cycle;
    private ApiInterface apiInterface;
    private Activity mActivity;
    GrievanceListAdapter grievanceListAdapter;
    GrievancelistModel grievancelistModel;
    GrievanceReplyModel grievanceReplyModel;
    /**
     * Backs the adapter and is indexed by the positions the adapter reports, so replies read their
     * grievance id from it.
     */
    private List<GrievancelistReceiveModel.CommandResult.Grievance> grievanceList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because manageHeaderView looks up the header inside this view.
        view = inflater.inflate(R.layout.grievance_list, container, false);
        progressBar = view.findViewById(R.id.custom);
        grievance_cycle = view.findViewById(R.id.grievance_cycle);
        // Must follow the inflate above, since the header is found through the stored view.
        manageHeaderView();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Set here so it is ready when onViewCreated builds the request model from it.
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        grievance_cycle.setLayoutManager(new LinearLayoutManager(mActivity));
        // Kept in a field because a sent reply reloads the list with this same model.
        grievancelistModel = new GrievancelistModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        ShowGrievanceList(grievancelistModel);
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
                // Only the left back arrow acts; the right and barcode callbacks do nothing.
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

    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Grievance");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        // The right icon is hidden, so this screen has no right-side header action.
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    private void ShowGrievanceList(GrievancelistModel model) {
        // Shown for the first load and for each reload after a reply; every branch of the callback
        // hides it again.
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.AllGrievanceList(Constant.ListGrievance, AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, model).enqueue(new Callback<GrievancelistReceiveModel>() {
            @Override
            public void onResponse(Call<GrievancelistReceiveModel> call, Response<GrievancelistReceiveModel> response) {
                // A missing body is treated as a failure and opens the connection dialog.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                GrievancelistReceiveModel model1 = response.body();
                // Cleared before the success check, so a failed or empty response leaves an empty
                // list instead of the previous rows.
                grievanceList.clear();
                if (grievanceListAdapter != null) {
                    grievanceListAdapter.notifyDataSetChanged();
                }
                // Success is compared as the string "1".
                if (model1.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    if (model1.getCommandResult().getData() != null) {
                        grievanceList.addAll(model1.getCommandResult().getData().getGrievances());
                        // A new adapter is made on each load over the same list, with this
                        // fragment as its click listener.
                        grievanceListAdapter = new GrievanceListAdapter(mActivity, grievanceList, Grievance_list.this);
                        grievance_cycle.setAdapter(grievanceListAdapter);
                        grievance_cycle.setVisibility(View.VISIBLE);
                        Toast.makeText(mActivity, model1.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // A successful response without data leaves the list empty and only shows
                        // this toast.
                        Toast.makeText(mActivity, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GrievancelistReceiveModel> call, Throwable t) {
                // The dialog's button moves to HomeFragment instead of retrying the load.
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
    public void onItemClickListener(int position, int type) {
        // type 1: reply to the grievance at this position
        if (type == 1) {
            // The id is captured when the dialog opens, so the reply goes to that grievance even
            // if the list reloads while the dialog is up.
            final String grievanceId = grievanceList.get(position).getId();
            // Built in code as the dialog's only content view; its text is read when Send is
            // pressed.
            final EditText replyText = new EditText(mActivity);
            replyText.setHint("Reply");

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("Reply");
            builder.setView(replyText);
            builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Trimmed so spaces alone count as blank; a blank reply only shows a toast,
                    // and the dialog still closes because AlertDialog buttons dismiss it after
                    // their listener runs.
                    String reply = replyText.getText().toString().trim();
                    if (TextUtils.isEmpty(reply)) {
                        Toast.makeText(mActivity, "Reply can't be blank", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The reply request carries the user's ids, the grievance id and the text, but
                    // no society id.
                    grievanceReplyModel = new GrievanceReplyModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), grievanceId, reply);
                    ReplyGrievance(grievanceReplyModel);
                }
            });
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void ReplyGrievance(GrievanceReplyModel model) {
        // Blocks the screen while the reply is sent and is dismissed in every callback branch.
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.replayGrievance(Constant.ReplayGrievance, AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, model).enqueue(new Callback<GrievanceReplyReceiveModel>() {
            @Override
            public void onResponse(Call<GrievanceReplyReceiveModel> call, Response<GrievanceReplyReceiveModel> response) {
                // A missing body is handled by onFailure, so it gets the same toast and dismissal.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                GrievanceReplyReceiveModel model1 = response.body();
                Log.d("response", "" + response.toString());
                if (model1.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    // Reloading with the stored grievancelistModel shows the progress bar and
                    // replaces the list with the server's current grievances.
                    ShowGrievanceList(grievancelistModel);
                } else {
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GrievanceReplyReceiveModel> call, Throwable t) {
                // A failed reply leaves the list as it was and does not reload it.
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
