/*
 * Lets the user choose which society wings (blocks) an existing notice is sent to, then either
 * posts the updated notice or opens a flat picker for one block. When the view is created it loads
 * the wings from the server into a three-column grid, while the notice's text and dates come in
 * through the fragment arguments. The confirm, select-all and choose-flat buttons read the
 * selection from the adapter's static BlockList. The adapter reports taps through
 * onItemClickListener, which shows or hides the choose-flat button. The blockList field is shared:
 * the load callback and select-all replace it, and confirm and choose-flat read from it.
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
import android.widget.ProgressBar;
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
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.interfaces.OncustomClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateSelectBlock extends BaseFragment implements OncustomClick {

    private RecyclerView SelectRecyclerView;
    /**
     * Sent as the content-type header value on both API calls; the next two constants fill the
     * app-sign and language arguments of those calls.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private ApiInterface apiInterface;
    private Activity mActivity;
    private static final String en = "en";
    /**
     * Selection types the adapter passes to onItemClickListener; only these two values change the
     * choose-flat button.
     */
    public static final int SINGLE_SELECTION = 1, MULTI_SELECTION = 2;
    UpdateBlockAdapter updateBlockAdapter;
    WingsModel wingsInput;
    List<WingsRecieveModel.SocietyWing> blockList = new ArrayList<>();
    ProgressBar progressBar;
    public Button Confirm, All_read,Selectflat;
    String whom = "";
    int position = 0;
    int index=0;
    UpdateNoticeModel updateNoticeModel;
    private String BlockIds;
    int selectedBlockCount;
    /**
     * Notice fields read from the arguments in onViewCreated and passed on unchanged to the update
     * request or the flat picker.
     */
    private String Subject,Description,DateFrom,DateTo,UpdateID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_block, container, false);
        SelectRecyclerView = view.findViewById(R.id.SelectBlockCycle);
        progressBar = view.findViewById(R.id.custom);

        // apiInterface and mActivity must be set here, before onViewCreated starts the wing
        // request that uses both.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        All_read = view.findViewById(R.id.All_read);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));

        // The wing request starts before the arguments are read, but nothing in its callback
        // depends on them. Subject and the other notice fields are read only when a button is
        // clicked.
        wingsInput = new WingsModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        ServerVisitWings(wingsInput);

        Confirm =view.findViewById(R.id.ConfirmBlock);
        Selectflat=view.findViewById(R.id.ChooseFlat);

        Bundle posttypebundle = new Bundle();
        Bundle arg = getArguments();
        // With no arguments the notice fields stay null and are sent or forwarded as null.
        if (arg != null) {
            Subject=arg.getString("Subject");
            Description = arg.getString("Description");
            DateFrom = arg.getString("FromDate");
            DateTo = arg.getString("ToDate");
            UpdateID=arg.getString("Id");

            Log.d("CheckBundle",""+ Subject + Description + DateFrom + DateTo+ UpdateID);
        }

        Selectflat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected entry in the adapter's BlockList pushes its own UpdateSelectFlat,
                // so two selected blocks push two fragments in turn. The block id and name are
                // taken from blockList at the same index. The index itself is also passed as the
                // BlockIndex string.
                for (int i=0;i<=UpdateBlockAdapter.BlockList.size()-1;i++){
                    if (UpdateBlockAdapter.BlockList.get(i).getSelected()){
                      String  name=blockList.get(i).getWing();
                      String blockId=blockList.get(i).getId();
                        Toast.makeText(mActivity,""+blockList.get(i).getId(),Toast.LENGTH_SHORT).show();

                        UpdateSelectFlat getselectFlats=new UpdateSelectFlat();
                        Bundle bundle=new Bundle();
                        bundle.putString("Subject",Subject);
                        bundle.putString("Description",Description);
                        bundle.putString("FromDate",DateFrom);
                        bundle.putString("ToDate",DateTo);
                        bundle.putString("BlockId",blockId);
                        bundle.putString("BlockIndex",String.valueOf(i));
                        // The notice id arrives under the key Id but is forwarded under the key
                        // UpdateId.
                        bundle.putString("UpdateId",UpdateID);
                        getselectFlats.setArguments(bundle);
                        Log.d("BlockId",blockId+Subject+Description+DateFrom+DateTo+String.valueOf(i)+UpdateID);
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, getselectFlats, true);
                    }
                }
            }
        });

        All_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getModel copies every wing with selected set to true, so blockList becomes a new
                // list of new objects rather than the one the server sent.
                blockList = getModel(true);
                Selectflat.setVisibility(View.GONE);
                // The fourth constructor argument is the wing count here but 0 in the server
                // callback.
                UpdateBlockAdapter updateBlockAdapter = new UpdateBlockAdapter(mActivity, blockList, UpdateSelectBlock.this, blockList.size());
                SelectRecyclerView.setAdapter(updateBlockAdapter);
            }
        });

 Confirm.setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View v) {

         // The count and id string are reset on every click, so each confirm starts from the
         // current selection only.
         selectedBlockCount=0;
         BlockIds = null;
         for (int i=0;i<=UpdateBlockAdapter.BlockList.size()-1;i++){
             if (UpdateBlockAdapter.BlockList.get(i).getSelected()) {
                 selectedBlockCount =selectedBlockCount+1;
                 Log.d("Data1", ""+ selectedBlockCount );
                 // Ids are joined with commas in list order. If the wings with ids 3 and 7 are
                 // selected, the result is "3,7" and the count is 2.
                 if (BlockIds == null) {
                     BlockIds = UpdateBlockAdapter.BlockList.get(i).getId();
                 } else {
                     BlockIds = BlockIds + "," + UpdateBlockAdapter.BlockList.get(i).getId();
                     Log.d("Data", BlockIds);
                     Toast.makeText(mActivity, "Checked Box" + blockList.get(i).getId(), Toast.LENGTH_SHORT).show();

                 }
             }
         }

if (selectedBlockCount> 0){
    // The count is compared with blockList.size(), not with the adapter's list. If all 5 of 5
    // wings are selected, the request goes with type "1". If 2 of 5 are selected, it goes with
    // type "2". A count of zero only shows the toast.
    if (blockList.size() == selectedBlockCount) {

        updateNoticeModel = new UpdateNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity),AppUtils.getSocietyID(mActivity), UpdateID, Subject, Description, DateFrom, DateTo,"1", BlockIds, "1","https://uploads.example/images/notification.png","https://uploads.example/images/notification.png","NOTI");

        AddNoticeData(updateNoticeModel);
    } else if (blockList.size() > 0) {

        updateNoticeModel = new UpdateNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity),AppUtils.getSocietyID(mActivity), UpdateID, Subject, Description, DateFrom, DateTo,"2", BlockIds, "1","https://uploads.example/images/notification.png","https://uploads.example/images/notification.png","NOTI");
        AddNoticeData(updateNoticeModel);
    }
}else {
    Toast.makeText(getContext(),"Please Select atleast one Block",Toast.LENGTH_LONG).show();
}
     }
 });

    }

    @Override
    public void onResume() {
        super.onResume();
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Posts the update to notice/update-notice behind a modal progress dialog. The dialog is
     * dismissed on every path: success, an error flag from the server, an empty body and a network
     * failure.
     */
    private void AddNoticeData(UpdateNoticeModel NoticeModel) {

        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        apiInterface.UpdateNotice("notice/update-notice", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, NoticeModel).enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                // A response with no body, such as an HTTP error, is passed to onFailure with the
                // HTTP message, so the user sees the generic retry toast.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                Log.d("response", response.toString());
                Log.d("Success", updateNoticeReceiveModel.getCommandResult().getSuccess());
                // Success is compared as the string "1", ignoring case. Either way the server's
                // message is shown and the fragment stays open.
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
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                Log.d("Fail", "" + t.toString());
            }
        });
    }
    /**
     * Loads the society's wings and shows them with nothing selected. The grid adapter is set only
     * when the server's success flag is 1. Otherwise the grid keeps whatever adapter it had, which
     * is none on the first load.
     */
    private void ServerVisitWings(final WingsModel wingsModel) {
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.WingsData("society/list-society-wings", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, wingsModel).enqueue(new Callback<WingsRecieveModel>() {
            @Override
            public void onResponse(Call<WingsRecieveModel> call, Response<WingsRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                WingsRecieveModel BlockRecieve = response.body();
                // blockList is replaced before the success flag is checked, so it holds the
                // server's list even when no adapter is set. A reply without data keeps it.
                if (BlockRecieve.getCommandResult().getData() != null) {
                    blockList = BlockRecieve.getCommandResult().getData().getSocietyWings();
                }
                // Here success is compared as an integer, unlike the string check in
                // AddNoticeData.
                if (BlockRecieve.getCommandResult().getSuccess() == 1) {
                    Toast.makeText(mActivity, "All Block Data", Toast.LENGTH_SHORT).show();
                    UpdateBlockAdapter updateSelectAdapter = new UpdateBlockAdapter(mActivity, blockList, UpdateSelectBlock.this, 0);
                    SelectRecyclerView.setAdapter(updateSelectAdapter);
                    SelectRecyclerView.setVisibility(View.VISIBLE);
                    // The progress bar is hidden on each outcome, including the failure callback
                    // below.
                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mActivity, "not update", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WingsRecieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new list with the wing name, id and flats of each entry in blockList, setting every
     * copy's selected flag to the given value. An empty blockList gives an empty list.
     */
    private ArrayList<WingsRecieveModel.SocietyWing> getModel(boolean isSelect) {
        ArrayList<WingsRecieveModel.SocietyWing> list = new ArrayList<>();
        for (int i = 0; i < blockList.size(); i++) {
            WingsRecieveModel.SocietyWing model = new WingsRecieveModel.SocietyWing();
            model .setWing(blockList.get(i).getWing());
            model .setId(blockList.get(i).getId());
            model .setWingFlats(blockList.get(i).getWingFlats());
            model.setSelected(isSelect);
            list.add(model);
        }
        return list;
    }

    @Override
    public void onItemClickListener(int position, int selectionType, boolean isSelected) {
        // Any other selection type leaves the choose-flat button as it was.
        if (selectionType == SINGLE_SELECTION) {
            Selectflat.setVisibility(View.VISIBLE);
        } else if (selectionType == MULTI_SELECTION) {
            Selectflat.setVisibility(View.GONE);
        }
    }
}
