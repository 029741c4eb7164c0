/*
 * Lets the user pick flats within one block for an event update, then either sends the update to
 * those flats or opens a member picker for a chosen flat. onCreateView reads the arguments and
 * binds the views; onViewCreated then fills the grid from the block that the block screen left in
 * UpdateBlockAdapter.BlockList at the passed index. The flat list lives in the public static
 * FlatList, which the adapter's selection flags write into and which UpdateSelectMemberEvent later
 * reads by position. Confirm joins the selected flat ids and posts them through
 * SendEventUpdateToFlats with Retrofit, showing the server's message when the call returns.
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

public class UpdateSelectFlatEvent extends BaseFragment implements OncustomClick {
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    /**
     * Position of the chosen block in UpdateBlockAdapter.BlockList, taken from the "BlockIndex"
     * argument.
     */
    private int index;
    private RecyclerView SelectRecyclerView;
    private Button SelectAllFlat;
    private Button Selectmember;
    private Button Confirm;
    private Activity mActivity;
    private int parsedBlockId = 0;
    private ApiInterface apiInterface;
    private String BlockId;
    private String FlatIds;
    private String Subject;
    private String Description;
    private String Fromdate;
    private  String Todate;
    String UpdateID;
    /**
     * Static so the member screen can reach the same flats by position after this fragment is
     * replaced; it is reassigned on each onViewCreated and on select-all.
     */
    public static List<WingsRecieveModel.WingFlat> FlatList = new ArrayList<>();
    WingsModel wingsInput;
    UpdateEventModel updateEventModel;
    /**
     * Count of flats with getSelected() true, recomputed from zero on every Confirm press.
     */
    int selectedFlatCount=0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_flat, container, false);
        getBundle();
        // Integer.parseInt throws NumberFormatException if "BlockId" is missing or not numeric, so
        // the block screen must always pass it.
        parsedBlockId = Integer.parseInt(BlockId);
        SelectRecyclerView = view.findViewById(R.id.SelectFlatCycle);
        Selectmember= view.findViewById(R.id.ChooseFlat);
        SelectAllFlat = view.findViewById(R.id.All_read);
        Confirm = view.findViewById(R.id.ConfirmBlock);
        // A new API proxy per view; the send methods below depend on it existing before any button
        // is pressed.
        apiInterface= ApiClient.getClient().create(ApiInterface.class);
        mActivity=getActivity();
        return view;
    }
    private void getBundle() {
        Bundle bundle= new Bundle();
        // getArguments() must be non-null here, otherwise the first getString call throws.
        bundle = getArguments();
        BlockId = bundle.getString("BlockId");
        Subject =bundle.getString("Subject");
        Description =bundle.getString("Description");
        Fromdate =bundle.getString("FromDate");
        Todate =bundle.getString("ToDate");
        UpdateID= bundle.getString("UpdateId");
        // "BlockIndex" is mandatory: requireNonNull throws if it is absent, and parseInt throws on
        // non-numeric text; the other strings may come through as null.
        index = Integer.parseInt(Objects.requireNonNull(bundle.getString("BlockIndex")));
        Log.d("BlockData",BlockId+index+Subject+Description+Fromdate+Todate+ UpdateID);

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        Selectmember= view.findViewById(R.id.ChooseFlat);
        WingsRecieveModel wingsRecieveModel = new WingsRecieveModel();

        // Takes the flats of the block at index, so BlockList must still hold the same entries and
        // order as when the index was chosen.
        FlatList = UpdateBlockAdapter.BlockList.get(index).getWingFlats();

        FlatAdapter flatAdapter = new FlatAdapter(mActivity ,FlatList,this,0);
        SelectRecyclerView.setAdapter(flatAdapter);

        Selectmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One member screen is pushed for every selected flat, each carrying that flat's
                // position i in FlatList as "Blockindex", the key UpdateSelectMemberEvent reads.
                for (int i = 0; i <= FlatList.size() - 1; i++) {
                    if (FlatList.get(i).getSelected()) {
                        UpdateSelectMemberEvent updateSelectMemberEvent =new UpdateSelectMemberEvent();
                        Bundle data = new Bundle();
                        data.putString("Blockindex", String.valueOf(i));
                        data.putString("Subject",Subject);
                        data.putString("Description",Description);
                        data.putString("FromDate",Fromdate);
                        data.putString("ToDate",Todate);
                        data.putString("UpdateId", UpdateID);

                        updateSelectMemberEvent.setArguments(data);
                        Log.d("Index",String.valueOf(i)+Subject+Description+Fromdate+Todate+ UpdateID);

                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, updateSelectMemberEvent, true);
                    }

                }


            }
        });
        SelectAllFlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Replaces FlatList with new copies whose selected flag is true, so the static
                // list the member screen reads now holds these copies.
                FlatList = getModel(true);
                // Member selection is hidden after select-all; onItemClickListener can show it
                // again for a single selection.
                Selectmember.setVisibility(View.GONE);
                // The last adapter argument is the list size here, where the initial adapter in
                // onViewCreated gets 0.
                FlatAdapter flatAdapter = new FlatAdapter(mActivity,FlatList,UpdateSelectFlatEvent.this,FlatList.size());
                SelectRecyclerView.setAdapter(flatAdapter);

            }
        });
        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the count and the id string are reset so repeated presses don't append to a
                // previous result.
                selectedFlatCount =0;
                FlatIds = null;
                for(int i=0; i<FlatList.size(); i++){
                    if(FlatList.get(i).getSelected()){
                        selectedFlatCount++;
                        // Builds a comma list: selected ids "12", "15", "20" give "12,15,20". The
                        // first id starts the string, so the toast only appears from the second
                        // selected flat on.
                        if (FlatIds == null) {
                            FlatIds = FlatList.get(i).getId();
                        }else {
                            FlatIds = FlatIds + "," +FlatList.get(i).getId();
                            Log.d("Data",FlatIds);
                            Toast.makeText(mActivity,"Checked Box"+FlatList.get(i).getId(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // With no flat selected nothing is sent, and only a hint is shown.
                if (selectedFlatCount > 0){
                    updateEventModel = new UpdateEventModel(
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
                            "1",
                            "https://assets.example/images/notification.png",
                            "https://assets.example/images/notification.png",
                            "NOTI"
                    );
                    SendEventUpdateToFlats(updateEventModel);

                }else {
                    Toast.makeText(mActivity,"please select atleast one Flat",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the footer stays hidden even when returning from the member
        // screen.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private void SendEventUpdateToFlats(UpdateEventModel bodyModel) {
        // The dialog is dismissed on every path of the callback below, including a null body.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<UpdateNoticeReceiveModel> updateEventCall = apiInterface.UpdateEvent("event/update-event", AppUtils.getAppToken(mActivity),contentHeader,AppSignHeader,en,bodyModel);
        updateEventCall.enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                if (response.body() == null) {
                    // A response without a body is routed into onFailure, so the dialog and the
                    // retry toast are handled in one place.
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                Log.d("response", response.toString());
                // Success and failure both show the server's message and dismiss the dialog; only
                // the success flag "1" decides the branch.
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
                Toast.makeText(mActivity,"please try Again",Toast.LENGTH_SHORT).show();
                Log.d("Fail",t.toString());
                progressDialog.dismiss();
            }
        });


    }
    /**
     * Builds new WingFlat objects copying flat, id and members from the current FlatList, with
     * every selected flag set to isSelect; an empty FlatList gives an empty list.
     */
    private ArrayList<WingsRecieveModel.WingFlat> getModel(boolean isSelect){
        ArrayList<WingsRecieveModel.WingFlat> list = new ArrayList<>();

        for(int i = 0; i< FlatList.size(); i++){
            WingsRecieveModel.WingFlat model = new WingsRecieveModel.WingFlat();
            model.setFlat(FlatList.get(i).getFlat());
            model.setId(FlatList.get(i).getId());
            model.setFlatMembers(FlatList.get(i).getFlatMembers());
            model.setSelected(isSelect);

            list.add(model);

        }


        return list;
    }

    @Override
    public void onItemClickListener(int position, int selectionType, boolean isSelected) {
        // A single selection shows the member button and a multi selection hides it; any other
        // type leaves its visibility unchanged.
        if(selectionType == UpdateSelectBlockEvent.SINGLE_SELECTION){
            Selectmember.setVisibility(View.VISIBLE);
        }else if (selectionType == UpdateSelectBlockEvent.MULTI_SELECTION){
            Selectmember.setVisibility(View.GONE);
        }

    }
}
