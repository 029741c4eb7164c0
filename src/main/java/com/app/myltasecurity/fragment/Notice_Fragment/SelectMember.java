/*
 * Lets the user pick members of one flat and sends them a notice. The arguments carry the notice
 * text, the dates and a block index. onViewCreated loads that entry's members from
 * SelectFlat.FlatList into a three-column grid, and the select-all button swaps in copies of every
 * member marked selected. Confirm walks MemberList, joins the user ids of the selected members
 * with commas and posts an AddNoticeModel through SendFlatMemberNotice, which shows a progress
 * dialog until the asynchronous call answers. getBundle runs from onCreateView, so the arguments
 * must be set before the fragment is shown.
 */
package com.app.myltasecurity.fragment.Notice_Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.New_Visitor.WingsModel;
import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.Model.NoticeModel.AddNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AddReceiveNoticeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.Notice_List_Adapter.MemberAdapter;
import com.app.myltasecurity.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectMember extends BaseFragment {

    private Activity mActivity;
    private RecyclerView SelectRecyclerView;
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";

    private ApiInterface apiInterface;
    /**
     * Position in SelectFlat.FlatList whose members are listed, parsed from the "Blockindex"
     * argument.
     */
    int index;
    private String Subject, Description, Fromdate, Todate, BlockId;
    int i = 0;
    /**
     * Reset on each Confirm tap; at least one selected member is needed before anything is sent.
     */
    int selectedMemberCount = 0;
    WingsModel wingsInput;

    private Button Confirm;
    AddNoticeModel addNoticeModel;
    /**
     * Comma-joined user ids of the selected members, rebuilt from null on each Confirm tap.
     */
    private String MemberIds;
    private Button SelectAllMember;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.select_member, container, false);

        SelectRecyclerView = root.findViewById(R.id.SelectMemberCycle);
        getBundle();

        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Confirm = root.findViewById(R.id.ConfirmBlock);
        SelectAllMember = root.findViewById(R.id.All_read);
        mActivity = getActivity();


        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = this.getArguments();
        // The arguments must be present: a missing bundle or "Blockindex" throws, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        index = Integer.parseInt(Objects.requireNonNull(bundle.getString("Blockindex")));
        Subject = bundle.getString("Subject");
        Description = bundle.getString("Description");
        Fromdate = bundle.getString("FromDate");
        Todate = bundle.getString("ToDate");
        BlockId = bundle.getString("BlockId");
        Log.d("Memberdata", index + Subject + Description + Fromdate + Todate + BlockId);

    }

    /**
     * Holds whichever list the grid currently shows. Confirm reads the selection flags from it, so
     * it must reference the same list the current adapter was given.
     */
    List<WingsRecieveModel.FlatMember> MemberList = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        MemberList = getModel(false);
        // Lists the members of the entry at index in SelectFlat.FlatList; the adapter starts with
        // a selected count of 0.
        MemberList = SelectFlat.FlatList.get(index).getFlatMembers();
        MemberAdapter adapter = new MemberAdapter(mActivity, MemberList, 0);
        SelectRecyclerView.setAdapter(adapter);


        SelectAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the list with new member objects holding only name and user id, each
                // marked selected, and passes the full list size to MemberAdapter as the selected
                // count.
                MemberList = getModel(true);
                MemberAdapter adapter = new MemberAdapter(mActivity, MemberList, MemberList.size());
                SelectRecyclerView.setAdapter(adapter);
            }
        });

        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMemberCount = 0;
                MemberIds = null;
                // Example: for members with ids 12, 15 and 20 where only 12 and 20 are selected,
                // the count is 2 and MemberIds is "12,20".
                for (int i = 0; i <= MemberList.size() - 1; i++) {
                    if (MemberList.get(i).getSelected()) {
                        selectedMemberCount++;
                        // The first selected id starts the string, so there is no leading comma.
                        if (MemberIds == null) {
                            MemberIds = MemberList.get(i).getUserId();
                        } else {
                            MemberIds = MemberIds + "," + MemberList.get(i).getUserId();
                            Log.d("Data", MemberIds);
                            Toast.makeText(mActivity, "Checked Box" + MemberList.get(i).getUserId(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                if (selectedMemberCount >= 1) {

                    // Society and user details come from AppUtils. The joined member ids go in
                    // beside fixed literal flags and image URLs.
                    addNoticeModel = new AddNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), Subject, Description,
                            Fromdate, Todate, "4", MemberIds,
                            "1", "https://uploads.example/notices/notification.png",
                            "https://uploads.example/notices/notification.png", "NOTI");
                    SendFlatMemberNotice(addNoticeModel);


                } else {
                    Toast.makeText(mActivity, "please select atleast one member", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Posts the notice to "notice/add-notice" with the app token and JSON headers. The dialog is
     * dismissed on the success, rejection and failure paths alike.
     */
    private void SendFlatMemberNotice(AddNoticeModel addNoticeModel) {
        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setMessage("Please wait...");
        progressDoalog.show();
        apiInterface.AddNotice("notice/add-notice", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, addNoticeModel).enqueue(new Callback<AddReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AddReceiveNoticeModel> call, Response<AddReceiveNoticeModel> response) {
                // A response with no body, such as an HTTP error, is routed to onFailure, so the
                // user sees the retry message and the dialog still closes.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                AddReceiveNoticeModel addReceiveNoticeModel = response.body();
                Log.d("response", response.toString());
                // The server reports success as the string "1". Either way, its own message is
                // shown.
                if (addReceiveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDoalog.dismiss();
                } else {
                    Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDoalog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AddReceiveNoticeModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressDoalog.dismiss();
                Log.d("Fail", t.toString());
            }
        });

    }

    /**
     * Builds new FlatMember objects from the current MemberList, copying only name and user id and
     * setting each selected flag to isSelect. An empty MemberList yields an empty list.
     */
    private ArrayList<WingsRecieveModel.FlatMember> getModel(boolean isSelect) {
        ArrayList<WingsRecieveModel.FlatMember> list = new ArrayList<>();
        for (int i = 0; i < MemberList.size(); i++) {
            WingsRecieveModel.FlatMember model = new WingsRecieveModel.FlatMember();
            model.setUserName(MemberList.get(i).getUserName());
            model.setUserId(MemberList.get(i).getUserId());
            model.setSelected(isSelect);
            list.add(model);
        }
        return list;
    }
}
