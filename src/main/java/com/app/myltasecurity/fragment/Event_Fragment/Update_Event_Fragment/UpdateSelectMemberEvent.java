/*
 * Lets the user pick members of one flat and send them an event update. The flat is found by the
 * "Blockindex" argument as a position in UpdateSelectFlatEvent.FlatList, so that static list must
 * still hold the flats it held when the flat screen pushed this fragment. Select-all swaps in
 * copies of the members with every flag set, and Confirm joins the selected user ids into one
 * comma string. SendEventUpdateToMembers posts that string with "4" in place of the flat screen's
 * "3", and shows the server's message or a retry hint.
 */
package com.app.myltasecurity.fragment.Event_Fragment.Update_Event_Fragment;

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
import com.app.myltasecurity.Model.EventModel.UpdateEventModel;
import com.app.myltasecurity.Model.New_Visitor.WingsModel;
import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.Model.NoticeModel.UpdateNoticeReceiveModel;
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

public class UpdateSelectMemberEvent extends BaseFragment {
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    /**
     * Position of the flat in UpdateSelectFlatEvent.FlatList, not in the block list, despite the
     * argument key.
     */
    int index;
    private String Subject;
    private String Description;
    private String Fromdate;
    private  String Todate;
    String UpdateId;
    private String BlockId;
    private String MemberIds;
    private  RecyclerView SelectRecyclerView;
    private Activity mActivity;
    int i=0;
    private Button SelectAllMember;
    private Button Confirm;
    /**
     * Count of members with getSelected() true, recomputed from zero on every Confirm press.
     */
    int selectedMemberCount = 0;
    /**
     * Starts empty and is replaced in onViewCreated by the chosen flat's member list, then on
     * select-all by copies.
     */
    List<WingsRecieveModel.FlatMember> MemberList = new ArrayList<>();
    WingsModel wingsInput;
    UpdateEventModel updateEventModel;
    private ApiInterface apiInterface;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_member, container, false);
        SelectRecyclerView = view.findViewById(R.id.SelectMemberCycle);
        // Runs before the buttons are found, but after the recycler view, so argument errors
        // surface before any listener exists.
        getBundle();
        apiInterface= ApiClient.getClient().create(ApiInterface.class);
        SelectAllMember = view.findViewById(R.id.All_read);
        Confirm = view.findViewById(R.id.ConfirmBlock);
        mActivity=getActivity();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = getArguments();
        // "Blockindex" is mandatory: requireNonNull throws if it is absent and parseInt throws on
        // non-numeric text. The other strings may be null, and the flat screen puts no "BlockId".
        index =Integer.parseInt(Objects.requireNonNull(bundle.getString("Blockindex")));
        Subject =bundle.getString("Subject");
        Description =bundle.getString("Description");
        Fromdate =bundle.getString("FromDate");
        Todate =bundle.getString("ToDate");
        BlockId =bundle.getString("BlockId");
        UpdateId =bundle.getString("UpdateId");
        Log.d("Memberdata",index+Subject+Description+Fromdate+Todate+BlockId+ UpdateId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        MemberList = getModel(false);
        // Members of the flat at index, read from the static list the flat screen filled; index
        // must be within its size or get throws.
        MemberList = UpdateSelectFlatEvent.FlatList.get(index).getFlatMembers();

        MemberAdapter memberAdapter = new MemberAdapter(mActivity ,MemberList,0);
        SelectRecyclerView.setAdapter(memberAdapter);

        SelectAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                  // The copies are not written back to the flat's member list, so the selection
                  // exists only in this fragment's MemberList.
                  MemberList = getModel(true);

                // The last adapter argument is the list size here, where the initial adapter gets
                // 0.
                MemberAdapter memberAdapter = new MemberAdapter(mActivity,MemberList,MemberList.size());
                SelectRecyclerView.setAdapter(memberAdapter);
            }
        });
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               selectedMemberCount =0;
               MemberIds = null;
                // Joins user ids of selected members: members 7 and 9 selected give "7,9". The
                // toast fires only from the second selected member on.
                for (int i = 0; i <= MemberList.size() - 1; i++) {
                    if (MemberList.get(i).getSelected()) {
                        selectedMemberCount++;
                        if (MemberIds == null) {
                            MemberIds = MemberList.get(i).getUserId();
                        } else {
                            MemberIds = MemberIds + "," +MemberList.get(i).getUserId();
                            Log.d("Data", MemberIds);
                            Toast.makeText(mActivity, "Checked Box" + MemberList.get(i).getUserId(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // Sending needs at least one selected member; with none, only a hint is shown.
                if (selectedMemberCount >=1){
                    updateEventModel= new UpdateEventModel(
                            AppUtils.getUserId(mActivity),
                            AppUtils.getUserIdString(mActivity),
                            AppUtils.getIsdCode(mActivity),
                            AppUtils.getSocietyID(mActivity),
                            UpdateId,
                            Subject,
                            Description,
                            Fromdate,
                            Todate,
                            "4",
                            MemberIds,
                            "1",
                            "https://assets.example/images/notification.png",
                            "https://assets.example/images/notification.png",
                            "NOTI"
                    );
                    SendEventUpdateToMembers(updateEventModel);
                }else {
                    Toast.makeText(mActivity,"please select atleast one member",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void SendEventUpdateToMembers(UpdateEventModel bodyModel) {
        // The dialog is dismissed on every path of the callback below.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
        Call<UpdateNoticeReceiveModel> updateEventCall = apiInterface.UpdateEvent("event/update-event", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, bodyModel);
        updateEventCall.enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                if (response.body() == null) {
                    // A missing body is treated as a failure, so the retry toast shows and the
                    // dialog closes in one place.
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                Log.d("response", response.toString());
                // Both branches show the server's message and close the dialog; only the success
                // flag "1" decides which branch runs.
                if (updateNoticeReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {

                    Toast.makeText(mActivity, updateNoticeReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                } else {
                    Toast.makeText(mActivity, updateNoticeReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<UpdateNoticeReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity,"Please try again",Toast.LENGTH_SHORT).show();
                Log.d("Fail",t.toString());
                progressDialog.dismiss();

            }
        });

    }


    /**
     * Builds new FlatMember objects copying only userName and userId, with selected set to
     * isSelect; other member fields are left at their defaults, and an empty MemberList gives an
     * empty list.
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
