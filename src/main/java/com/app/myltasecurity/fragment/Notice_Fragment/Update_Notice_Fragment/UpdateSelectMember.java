/*
 * Lets the user pick members of one flat for a notice being updated and sends the update to the
 * chosen members. The Blockindex argument is a position in the static UpdateSelectFlat.FlatList,
 * from which this flat's member list is read. That list must therefore still hold the flats the
 * position came from. Selection lives on each FlatMember shown through MemberAdapter. Confirm
 * joins the selected user ids and posts them to the update-notice endpoint.
 */
package com.app.myltasecurity.fragment.Notice_Fragment.Update_Notice_Fragment;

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
import com.app.myltasecurity.Model.NoticeModel.UpdateNoticeModel;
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

public class UpdateSelectMember extends BaseFragment {


    private ApiInterface apiInterface;
    private Activity mActivity;
    private Button SelectAllMember, Confirm;
    WingsModel wingsInput;
    private RecyclerView SelectRecyclerView;
    private String Subject, Description, Fromdate, Todate;
    int i = 0;
    String UpdateId;
    /**
     * After onViewCreated this holds the flat's own member objects, until select-all replaces them
     * with copies.
     */
    List<WingsRecieveModel.FlatMember> MemberList = new ArrayList<>();
    UpdateNoticeModel updateNoticeModel;
    /**
     * index is the flat's position in UpdateSelectFlat.FlatList.
     */
    int index, selectedMemberCount = 0;
    private String BlockId, MemberIds;
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_member, container, false);
        SelectRecyclerView = view.findViewById(R.id.SelectMemberCycle);
        // Throws if the arguments are absent or if Blockindex is missing or not a number.
        getBundle();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Confirm = view.findViewById(R.id.ConfirmBlock);
        SelectAllMember = view.findViewById(R.id.All_read);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer while this picker is showing.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Reads the notice fields and the flat position from the arguments. Bundle.getString returns
     * null for any key that was not put, BlockId included.
     */
    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = this.getArguments();
        index = Integer.parseInt(Objects.requireNonNull(bundle.getString("Blockindex")));
        Subject = bundle.getString("Subject");
        Description = bundle.getString("Description");
        Fromdate = bundle.getString("FromDate");
        Todate = bundle.getString("ToDate");
        BlockId = bundle.getString("BlockId");
        UpdateId = bundle.getString("UpdateId");
        Log.d("Memberdata", index + Subject + Description + Fromdate + Todate + BlockId + UpdateId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows three members per row.
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        MemberList = getModel(false);
        // Takes the member list straight from the flat at index in UpdateSelectFlat.FlatList; an
        // index outside that list makes get throw.
        MemberList = UpdateSelectFlat.FlatList.get(index).getFlatMembers();
        MemberAdapter memberAdapter = new MemberAdapter(mActivity, MemberList, 0);
        SelectRecyclerView.setAdapter(memberAdapter);
        SelectAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the list with copies marked selected and rebuilds the adapter, passing
                // the list size as its last argument.
                MemberList = getModel(true);
                MemberAdapter memberAdapter = new MemberAdapter(mActivity, MemberList, MemberList.size());
                SelectRecyclerView.setAdapter(memberAdapter);
            }
        });
        Confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The count and the ids restart on each tap.
                selectedMemberCount = 0;
                MemberIds = null;
                for (int i = 0; i <= MemberList.size() - 1; i++) {
                    if (MemberList.get(i).getSelected()) {
                        selectedMemberCount++;
                        // User ids are joined by commas in list order, so selected users 7 and 9
                        // give "7,9". The toast appears only for ids after the first.
                        if (null == MemberIds) {
                            MemberIds = MemberList.get(i).getUserId();
                        } else {
                            MemberIds = MemberIds + "," + MemberList.get(i).getUserId();
                            Log.d("Data", MemberIds);
                            Toast.makeText(mActivity, "Checked Box" + MemberList.get(i).getUserId(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // No request is sent unless at least one member is selected.
                if (selectedMemberCount >= 1) {
                    updateNoticeModel = new UpdateNoticeModel(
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
                            "1", "https://media.example/images/notice_icon.png",
                            "https://media.example/images/notice_icon.png",
                            "NOTI");

                    SendFlatMemberNotice(updateNoticeModel);
                } else {
                    Toast.makeText(mActivity, "please select atleast one member", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * Posts the update behind a progress dialog that each callback path dismisses. A response
     * without a body is passed to onFailure with the HTTP message.
     */
    private void SendFlatMemberNotice(UpdateNoticeModel updateNoticeModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.UpdateNotice("notice/update-notice",
                AppUtils.getAppToken(mActivity), contentHeader,
                AppSignHeader, en, updateNoticeModel)
                .enqueue(new Callback<UpdateNoticeReceiveModel>() {
                    @Override
                    public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                        Log.d("response", response.toString());
                        // The server's message is shown whichever way the success flag reads.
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
                        Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                        Log.d("Fail", t.toString());
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Builds new FlatMember objects holding only the name and user id of each member, with the
     * selected flag set to the given value. An empty MemberList yields an empty list.
     */
    private ArrayList<WingsRecieveModel.FlatMember> getModel(boolean selected) {
        ArrayList<WingsRecieveModel.FlatMember> list = new ArrayList<>();
        for (int i = 0; i < MemberList.size(); i++) {
            WingsRecieveModel.FlatMember model = new WingsRecieveModel.FlatMember();
            model.setUserName(MemberList.get(i).getUserName());
            model.setUserId(MemberList.get(i).getUserId());
            model.setSelected(selected);
            list.add(model);
        }
        return list;
    }
}
