/*
 * Lets a user pick which members of one flat receive a new event, then posts the event. Fragment
 * arguments supply the flat index and the event text. The member list is the entry at that index
 * in SelectFlatEvent's static FlatList, shown in a three-column grid through MemberAdapter. A
 * select-all button swaps in copies of every member marked selected. The confirm button joins the
 * selected user ids and hands them to SendEventToMembers, which calls event/add-event
 * asynchronously and reports the result in a toast.
 */
package com.app.myltasecurity.fragment.Event_Fragment;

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

public class SelectMemberEvent extends BaseFragment {
    private RecyclerView SelectRecyclerView;
    private String BlockId;
    private Button Confirm;
    private Button SelectAllMember;
    private Activity mActivity;
    AddNoticeModel addNoticeModel;
    private ApiInterface apiInterface;
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    int index;
    WingsModel wingsInput;
    private String MemberIds;
    private String Subject;
    private String Description;
    private String Fromdate;
    private String Todate;
    int i = 0;
    int selectedMemberCount = 0;
    /**
     * This is both the list the adapter shows and the list the confirm handler scans. Select-all
     * replaces it and builds a new adapter on the replacement, so the selections read on confirm
     * match what is on screen.
     */
    List<WingsRecieveModel.FlatMember> MemberList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_member, container, false);
        SelectRecyclerView = view.findViewById(R.id.SelectMemberCycle);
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
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = getArguments();
        // The arguments Bundle must exist, and Blockindex must hold a decimal integer string. A
        // missing key fails in requireNonNull, and a non-numeric value throws
        // NumberFormatException.
        index = Integer.parseInt(Objects.requireNonNull(bundle.getString("Blockindex")));
        Subject = bundle.getString("Subject");
        Description = bundle.getString("Description");
        Fromdate = bundle.getString("FromDate");
        Todate = bundle.getString("ToDate");
        BlockId = bundle.getString("BlockId");

        Log.d("Memberdata", index + Subject + Description + Fromdate + Todate + BlockId);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        MemberList = getModel(false);
        // SelectFlatEvent.FlatList must already hold an entry at index when the view is created.
        // The adapter is handed that flat's member list directly, with 0 as its third argument.
        MemberList = SelectFlatEvent.FlatList.get(index).getFlatMembers();
        MemberAdapter adapter = new MemberAdapter(mActivity, MemberList, 0);
        SelectRecyclerView.setAdapter(adapter);



        SelectAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getModel(true) builds new member objects that carry only the user name and id,
                // each marked selected. The new adapter gets the full count as its third argument.
                MemberList = getModel(true);

                MemberAdapter adapter = new MemberAdapter(mActivity, MemberList, MemberList.size());
                SelectRecyclerView.setAdapter(adapter);


            }
        });
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count and id string are reset on every click, so repeated confirms start
                // fresh. Ids are joined in list order with commas and no spaces: selected ids 12,
                // 15 and 20 give "12,15,20", and a single selection gives just "12".
                selectedMemberCount = 0;
                MemberIds = null;
                for (int i = 0; i <= MemberList.size() - 1; i++) {

                    if (MemberList.get(i).getSelected()) {

                        selectedMemberCount += 1;
                        if (MemberIds == null) {
                            MemberIds = MemberList.get(i).getUserId();
                        } else {
                            MemberIds += "," + MemberList.get(i).getUserId();
                            Log.d("Data", MemberIds);


                            // This toast sits in the else branch, so it appears for the second and
                            // later selected members but not for the first.
                            Toast.makeText(mActivity, "Checked Box" + MemberList.get(i).getUserId(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                // Nothing is sent unless at least one member is checked. The fixed strings and
                // image URLs are passed to AddNoticeModel as given, alongside the stored subject,
                // description and dates.
                if (selectedMemberCount >= 1) {
                    addNoticeModel = new AddNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),
                            AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), Subject,
                            Description, Fromdate, Todate, "4", MemberIds, "1",
                            "https://uploads.example/images/notification.png",
                            "https://uploads.example/images/notification.png", "NOTI");
                    SendEventToMembers(addNoticeModel);

                }else {
                    Toast.makeText(mActivity, "please select atleast one member", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Shows a blocking progress dialog, then enqueues the add-event request. Retrofit calls back
     * later, and every path through the callback dismisses the dialog.
     */
    private void SendEventToMembers(AddNoticeModel addNoticeModel) {

        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.AddNotice("event/add-event", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, addNoticeModel).enqueue(new Callback<AddReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AddReceiveNoticeModel> call, Response<AddReceiveNoticeModel> response) {
                // A response with no body, as with an HTTP error status, is routed into onFailure,
                // so the retry toast shows and the dialog closes.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                AddReceiveNoticeModel addReceiveNoticeModel = response.body();
                Log.d("response", response.toString());
                // Success is the string "1" compared ignoring case. Either way the server's
                // message is shown, the dialog is closed and the fragment stays on screen.
                if (addReceiveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();


                    progressDialog.dismiss();


                } else {
                    Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AddReceiveNoticeModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();

                Log.d("Fail", t.toString());
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Returns a new list the same length as MemberList with fresh objects. Each copies only name
     * and user id and has its selected flag set to isSelect; an empty MemberList yields an empty
     * list.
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
