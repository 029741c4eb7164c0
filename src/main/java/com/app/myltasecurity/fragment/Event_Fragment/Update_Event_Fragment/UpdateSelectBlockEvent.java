/*
 * Fragment that lets the user pick which society blocks (wings) an existing event update goes to.
 * When the view is created it fetches the society's wings from the server and shows them in a
 * three-column grid. The event's subject, description, dates and id come in through the fragment
 * arguments. From there, Confirm joins the selected block ids and posts the update, Choose Flat
 * hands the same event data plus one block to a flat-selection fragment, and the all-select button
 * rebuilds the grid with every block ticked. Selection state is read from the adapter's static
 * BlockList, while ids and names are also read from this fragment's blockList, so both must keep
 * the same order.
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
import android.widget.ProgressBar;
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

public class UpdateSelectBlockEvent extends BaseFragment implements OncustomClick {
    private RecyclerView SelectRecyclerView;
    private Activity mActivity;
    private ApiInterface apiInterface;
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    public Button Confirm, Selectflat, All_read;
    /**
     * Blocks returned by the wings request; replaced on each successful load and by the all-select
     * button, which swaps in selected copies.
     */
    List<WingsRecieveModel.SocietyWing> blockList = new ArrayList<WingsRecieveModel.SocietyWing>();
    WingsModel wingsInput;
    UpdateEventModel updateEventModel;
    String whom = "";
    private String Description, DateFrom, DateTo, UpdateID, Subject;
    int position = 0;
    /**
     * Comma-joined ids of the selected blocks, rebuilt from null on every Confirm tap and sent as
     * the block field of the update.
     */
    private String BlockIds;
    int selectedBlockCount;
    int index = 0;
    ProgressBar progressBar;
    UpdateBlockAdapter updateBlockAdapter;
    /**
     * Selection-type codes compared in onItemClickListener; SINGLE_SELECTION shows Choose Flat and
     * MULTI_SELECTION hides it.
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTI_SELECTION = 2;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_block, container, false);
        SelectRecyclerView = view.findViewById(R.id.SelectBlockCycle);
        progressBar = view.findViewById(R.id.custom);
        // The one Retrofit service instance used by both the wings request and the event update
        // request.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        All_read = view.findViewById(R.id.All_read);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three columns per row in the block grid.
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The wings request is queued before the buttons are wired, and the grid fills in
        // asynchronously when its response arrives.
        wingsInput = new WingsModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        ServerVisitWings(wingsInput);
        Confirm = view.findViewById(R.id.ConfirmBlock);
        Selectflat = view.findViewById(R.id.ChooseFlat);
        Bundle bundles = new Bundle();
        // With no arguments, Subject, Description, DateFrom, DateTo and UpdateID stay null and are
        // forwarded or sent as null.
        Bundle extras = getArguments();
        if (extras != null) {
            Subject = extras.getString("Subject");
            Description = extras.getString("Description");
            DateFrom = extras.getString("FromDate");
            DateTo = extras.getString("ToDate");
            UpdateID = extras.getString("Id");
            Log.d("CheckBundle", Subject + Description + DateFrom + DateTo+UpdateID);
        }
        Selectflat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the adapter's static list and pushes one flat-selection fragment for every
                // entry marked selected.
                for (int i = 0; i <= UpdateBlockAdapter.BlockList.size() - 1; i++) {
                    if (UpdateBlockAdapter.BlockList.get(i).getSelected()) {
                        // The id and name are taken from this fragment's blockList at the
                        // adapter's index i, so both lists must share the same order.
                        String block = blockList.get(i).getWing();
                        String BlockId = blockList.get(i).getId();
                        Toast.makeText(mActivity, "" + blockList.get(i).getId(), Toast.LENGTH_SHORT).show();
                        UpdateSelectFlatEvent nextFrag = new UpdateSelectFlatEvent();
                        Bundle bundle = new Bundle();
                        bundle.putString("Subject", Subject);
                        bundle.putString("Description", Description);
                        bundle.putString("FromDate", DateFrom);
                        bundle.putString("ToDate", DateTo);
                        bundle.putString("BlockId", BlockId);
                        // The block's position is passed as a string, for example "2" for the
                        // third tile.
                        bundle.putString("BlockIndex", String.valueOf(i));
                        bundle.putString("UpdateId",UpdateID);
                        nextFrag.setArguments(bundle);
                        Log.d("BlockId", BlockId + Subject + Description + DateFrom + DateTo + String.valueOf(i)+UpdateID);
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, nextFrag, true);
                    }
                }
            }
        });
        All_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces blockList with copies that are all marked selected, then builds a new
                // adapter over them with the list size as the last argument, where the initial
                // load passes 0.
                blockList = getModel(true);
                // Choose Flat is hidden because flat selection is done for one block at a time.
                Selectflat.setVisibility(View.GONE);
                UpdateBlockAdapter updateBlockAdapter = new UpdateBlockAdapter(mActivity,
                        blockList, UpdateSelectBlockEvent.this, blockList.size());
                SelectRecyclerView.setAdapter(updateBlockAdapter);
            }
        });
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both counters are reset here so repeated taps do not add to the previous result.
                selectedBlockCount = 0;
                BlockIds = null;
                for (int i = 0; i <= UpdateBlockAdapter.BlockList.size() - 1; i++) {
                    if (UpdateBlockAdapter.BlockList.get(i).getSelected()) {
                        selectedBlockCount++;
                        Log.d("Data1", String.valueOf(selectedBlockCount));
                        // The first selected id is stored without a comma and later ones are
                        // appended after one, so ids 3, 5 and 7 give "3,5,7".
                        if (BlockIds == null) {
                            BlockIds = UpdateBlockAdapter.BlockList.get(i).getId();
                        } else {
                            BlockIds = BlockIds + "," + UpdateBlockAdapter.BlockList.get(i).getId();
                            Log.d("Data", BlockIds);
                            Toast.makeText(mActivity, "Checked Box" + blockList.get(i).getId(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // With nothing selected, no request is sent and only a toast appears.
                if (selectedBlockCount > 0) {
                    // If every loaded block is selected, the update is sent with "1" in that
                    // field; a partial selection sends "2". All other fields are the same in both
                    // cases.
                    if (blockList.size() == selectedBlockCount) {
                        updateEventModel = new UpdateEventModel(AppUtils.getUserId(mActivity),
                                AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), UpdateID,
                                Subject, Description, DateFrom, DateTo, "1", BlockIds, "1", "https://uploads.example/event/notification.png",
                                "https://uploads.example/event/notification.png", "NOTI");
                        SendEventUpdateToBlocks(updateEventModel);

                    } else if (blockList.size() > 0) {
                        updateEventModel = new UpdateEventModel(AppUtils.getUserId(mActivity),
                                AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), UpdateID,
                                Subject, Description, DateFrom, DateTo, "2", BlockIds, "1", "https://uploads.example/event/notification.png",
                                "https://uploads.example/event/notification.png", "NOTI");
                        SendEventUpdateToBlocks(updateEventModel);
                    }
                } else {
                    Toast.makeText(getContext(), "Please Select atleast one Block", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer every time this fragment comes back to the foreground.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Shows a blocking progress dialog, then posts the update to event/update-event with the app
     * token, the JSON content type, the app_sign header and the language "en".
     */
    private void SendEventUpdateToBlocks(UpdateEventModel bodyModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<UpdateNoticeReceiveModel> updateEventCall = apiInterface.UpdateEvent("event/update-event",
                AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, bodyModel);
        updateEventCall.enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so those are routed
                // to onFailure, which still closes the dialog.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                Log.d("response", response.toString());
                Log.d("Success", updateNoticeReceiveModel.getCommandResult().getSuccess());
                // Success is the string "1", compared ignoring case. Both branches show the
                // server's message and close the dialog, and neither navigates away.
                if (updateNoticeReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, updateNoticeReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(mActivity, updateNoticeReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateNoticeReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                // Hiding the progress bar as well as the dialog leaves no loading indicator behind
                // after a failure.
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                Log.d("Fail", t.toString() + "");
            }
        });
    }

    /**
     * Shows the inline progress bar and requests the society's wings using the user id, user id
     * string and society id from WingsModel.
     */
    private void ServerVisitWings(WingsModel bodyModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call<WingsRecieveModel> wingsCall = apiInterface.WingsData("society/list-society-wings",
                AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, bodyModel);
        wingsCall.enqueue(new Callback<WingsRecieveModel>() {
            @Override
            public void onResponse(Call<WingsRecieveModel> call, retrofit2.Response<WingsRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                WingsRecieveModel wingsRecieveModel = response.body();
                // blockList is replaced before the success flag is checked, so a reply with a
                // non-1 flag still overwrites the list. A reply without data keeps it.
                if (wingsRecieveModel.getCommandResult().getData() != null) {
                    blockList = wingsRecieveModel.getCommandResult().getData().getSocietyWings();
                }
                // Here the success flag is compared as an integer, whereas the event update
                // response compares a string.
                if (wingsRecieveModel.getCommandResult().getSuccess() == 1) {
                    Toast.makeText(mActivity, "All Block Data", Toast.LENGTH_SHORT).show();
                    // A fresh adapter is built with 0 as its last argument, unlike the size passed
                    // by the all-select button.
                    UpdateBlockAdapter updateBlockAdapter = new UpdateBlockAdapter(mActivity, blockList, UpdateSelectBlockEvent.this,0);
                    SelectRecyclerView.setAdapter(updateBlockAdapter);
                    SelectRecyclerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // On a non-1 flag the grid keeps its previous adapter, although blockList may
                    // already have been replaced above.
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
     * Builds new SocietyWing objects that copy the wing name, id and flats of each entry in
     * blockList and set selected to isSelect. The existing entries are left unchanged, and an
     * empty blockList gives an empty list.
     */
    private ArrayList<WingsRecieveModel.SocietyWing> getModel(boolean isSelect) {
        ArrayList<WingsRecieveModel.SocietyWing> list = new ArrayList<>();
        for (int i = 0; i < blockList.size(); i++) {
            WingsRecieveModel.SocietyWing model = new WingsRecieveModel.SocietyWing();
            model.setWing(blockList.get(i).getWing());
            model.setId(blockList.get(i).getId());
            model.setWingFlats(blockList.get(i).getWingFlats());
            model.setSelected(isSelect);
            list.add(model);
        }
        return list;
    }



    /**
     * Only selectionType is used here; position and isSelected are ignored, and any other type
     * leaves Choose Flat as it was.
     */
    @Override
    public void onItemClickListener(int position, int selectionType, boolean isSelected) {
        if (selectionType == SINGLE_SELECTION) {
            Selectflat.setVisibility(View.VISIBLE);
        } else if (selectionType == MULTI_SELECTION) {
            Selectflat.setVisibility(View.GONE);
        }
    }

}
