/*
 * Lets the user pick flats in one block for a notice being updated, then either sends the update
 * to the chosen flats or opens a member picker for a selected flat. The arguments supply the
 * notice fields and the block's position. That position indexes the static
 * UpdateBlockAdapter.BlockList to get the block's flats, which are kept in the static FlatList.
 * UpdateSelectMember reads members from FlatList by position, so FlatList must be filled before
 * that fragment's view is created. Selection state lives on each WingFlat shown through
 * FlatAdapter, and FlatAdapter reports taps back through onItemClickListener.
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
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.Notice_List_Adapter.FlatAdapter;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.interfaces.OncustomClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OncustomClick so FlatAdapter can report each tap together with the kind of selection
 * it made.
 */
public class UpdateSelectFlat extends BaseFragment implements OncustomClick {

    private ApiInterface apiInterface;
    private Activity mActivity;
    private int blockIdNumber = 0;
    String UpdateID;
    UpdateNoticeModel updateNoticeModel;
    private Button Selectmember, SelectAllFlat, Confirm;
    private String BlockId, Subject, Description, Fromdate, Todate;
    WingsModel wingsInput;
    /**
     * Static so UpdateSelectMember can reach the same flats. It is replaced wholesale when the
     * view is created and on select-all, so anything holding the old list no longer sees the
     * current one.
     */
    public static List<WingsRecieveModel.WingFlat> FlatList = new ArrayList<>();
    private RecyclerView SelectRecyclerView;
    /**
     * Position of the block in UpdateBlockAdapter.BlockList, parsed from the BlockIndex argument.
     */
    private int index;
    /**
     * Comma-joined ids of the selected flats, rebuilt from null on each Confirm tap.
     */
    private String FlatIds;
    int selectedFlatCount = 0;
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_flat, container, false);
        getBundle();
        // getBundle must run first so that BlockId is set; a missing or non-numeric BlockId makes
        // parseInt throw here.
        blockIdNumber = Integer.parseInt(BlockId);
        SelectRecyclerView = view.findViewById(R.id.SelectFlatCycle);
        Selectmember = view.findViewById(R.id.ChooseFlat);
        SelectAllFlat = view.findViewById(R.id.All_read);
        Confirm = view.findViewById(R.id.ConfirmBlock);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        return view;
    }

    /**
     * Copies the notice fields and the block position from the fragment arguments. If the
     * arguments are absent, or BlockIndex is missing or not a number, this throws.
     */
    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = this.getArguments();
        BlockId = bundle.getString("BlockId");
        Subject = bundle.getString("Subject");
        Description = bundle.getString("Description");
        Fromdate = bundle.getString("FromDate");
        Todate = bundle.getString("ToDate");
        UpdateID = bundle.getString("UpdateId");
        index = Integer.parseInt(Objects.requireNonNull(bundle.getString("BlockIndex")));
        Log.d("BlockData", BlockId + index + Subject + Description +
                Fromdate + Todate + UpdateID);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows three flats per row.
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        Selectmember = view.findViewById(R.id.ChooseFlat);
        WingsRecieveModel wingsRecieveModel = new WingsRecieveModel();
        // Takes the flats of the block at index; an index outside BlockList makes get throw.
        FlatList = UpdateBlockAdapter.BlockList.get(index).getWingFlats();
        FlatAdapter flatAdapter = new FlatAdapter(mActivity,
                FlatList, UpdateSelectFlat.this, 0);
        SelectRecyclerView.setAdapter(flatAdapter);

        // Pushes one member picker for every selected flat, in list order, so three selected flats
        // push three fragments in turn.
        Selectmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    for (int i = 0; i <= FlatList.size() - 1; i++) {
                        if (FlatList.get(i).getSelected()) {
                            UpdateSelectMember updateSelectMember = new UpdateSelectMember();
                            Bundle bundle = new Bundle();
                            // This value is the flat's position in FlatList, which
                            // UpdateSelectMember uses to read that flat's members.
                            bundle.putString("Blockindex", String.valueOf(i));
                            bundle.putString("Subject", Subject);
                            bundle.putString("Description", Description);
                            bundle.putString("FromDate", Fromdate);
                            bundle.putString("ToDate", Todate);
                            bundle.putString("UpdateId", UpdateID);
                            updateSelectMember.setArguments(bundle);
                            Log.d("Index", String.valueOf(i) + Subject + Description + Fromdate + Todate + UpdateID);
                            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, updateSelectMember, true);
                        }
                    }
                }
            }
        });

        SelectAllFlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getModel(true) builds fresh WingFlat copies marked selected, so the adapter
                // receives a new list and the earlier objects stay as they were.
                FlatList = getModel(true);
                // Hides the member picker button; a later single-selection tap reported to
                // onItemClickListener shows it again.
                Selectmember.setVisibility(View.GONE);
                FlatAdapter flatAdapter = new FlatAdapter(mActivity,
                        FlatList, UpdateSelectFlat.this, FlatList.size());
                SelectRecyclerView.setAdapter(flatAdapter);
            }
        });

        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset so that each tap counts the selection from scratch.
                selectedFlatCount = 0;
                FlatIds = null;
                for (int I = 0; I < FlatList.size(); I++) {
                    if (FlatList.get(I).getSelected()) {
                        selectedFlatCount++;
                        // The first id starts the string and each later one is appended after a
                        // comma, so selected ids 12 and 15 give "12,15". The toast fires only for
                        // the second and later ids.
                        if (null == FlatIds) {
                            FlatIds = FlatList.get(I).getId();
                        } else {
                            FlatIds = FlatIds + "," + FlatList.get(I).getId();
                            Log.d("Data", FlatIds);
                            Toast.makeText(mActivity, "Checked Box"
                                    + FlatList.get(I).getId(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // selectedFlatCount counts the selected flats. With none selected, no request is sent.
                if (selectedFlatCount > 0) {
                    // Builds the update request from the joined flat ids and the notice fields
                    // received in the arguments.
                    updateNoticeModel = new UpdateNoticeModel(
                            AppUtils.getUserId(mActivity),
                            AppUtils.getUserIdString(mActivity),
                            AppUtils.getIsdCode(mActivity),
                            AppUtils.getSocietyID(mActivity),
                            UpdateID,
                            Subject,
                            Description,
                            Fromdate,
                            Todate,
                            "3",
                            FlatIds,
                            "1", "https://media.example/images/notice_icon.png",
                            "https://media.example/images/notice_icon.png",
                            "NOTI");
                    AddNoticeModelFlat(updateNoticeModel);
                } else {
                    Toast.makeText(mActivity, "please select atleast one Flat",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer while this screen is showing.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Sends the notice update asynchronously behind a progress dialog. Every callback path
     * dismisses the dialog.
     */
    private void AddNoticeModelFlat(UpdateNoticeModel updateNoticeModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.UpdateNotice("notice/update-notice", AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, updateNoticeModel).enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                // A response without a body, such as one with a non-2xx status, is handled as a
                // failure, using the HTTP message as the error.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                Log.d("response", response.toString());
                // Both outcomes show the server's message; the success flag only chooses the
                // branch.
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
                Toast.makeText(mActivity, "please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                Log.d("Fail", t.toString());
            }
        });
    }

    /**
     * Copies each flat's name, id and members into a new list, setting every selected flag to the
     * given value. An empty FlatList yields an empty list.
     */
    private ArrayList<WingsRecieveModel.WingFlat> getModel(boolean selected) {
        ArrayList<WingsRecieveModel.WingFlat> list = new ArrayList<>();
        for (int i = 0; i < FlatList.size(); i++) {
            WingsRecieveModel.WingFlat model = new WingsRecieveModel.WingFlat();
            model.setFlat(FlatList.get(i).getFlat());
            model.setId(FlatList.get(i).getId());
            model.setFlatMembers(FlatList.get(i).getFlatMembers());
            model.setSelected(selected);
            list.add(model);
        }
        return list;
    }

    /**
     * FlatAdapter calls this on each tap. Single selection shows the member picker button, multi
     * selection hides it, and any other type leaves it unchanged.
     */
    @Override
    public void onItemClickListener(int pos, int selectionType, boolean isSelected) {

        if (selectionType == UpdateSelectBlock.SINGLE_SELECTION) {
            Selectmember.setVisibility(View.VISIBLE);
        } else if (selectionType == UpdateSelectBlock.MULTI_SELECTION) {
            Selectmember.setVisibility(View.GONE);
        }
    }
}
