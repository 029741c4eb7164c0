/*
 * Shows the flats of one wing picked in SelectBlockEvent and lets the user send the event to
 * chosen flats or go on to pick members of a flat. onCreateView reads the arguments through
 * getBundle. onViewCreated then takes the flats from the BlockAdapter.BlockList entry at
 * BlockIndex, keeps them in the static FlatList and shows them with FlatAdapter in a three-column
 * grid. Confirm joins the selected flat ids and posts them through SendEventToFlats, while
 * Selectmember passes each selected flat's position to SelectMemberEvent. onItemClickListener
 * toggles Selectmember using SelectBlockEvent's selection modes.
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

public class SelectFlatEvent extends BaseFragment implements OncustomClick {
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    /**
     * Static, so it is shared by every instance and outlives this fragment; it holds the current
     * wing's flats, or their selected copies after SelectAllFlat, and the Confirm and Selectmember
     * handlers read selection state from it.
     */
    public static List<WingsRecieveModel.WingFlat> FlatList = new ArrayList<>();
    WingsModel wingsInput;
    AddNoticeModel addNoticeModel;
    /**
     * Numeric form of BlockId, set in onCreateView.
     */
    private int parsedBlockId = 0;
    int selectedFlatCount = 0;
    private String BlockId, Subject, Description, Fromdate, Todate, FlatIds;
    /**
     * Position of the chosen wing in BlockAdapter.BlockList, taken from the BlockIndex argument.
     */
    private int index;
    private Activity mActivity;
    private RecyclerView SelectRecyclerView;
    private Button Confirm, Selectmember, SelectAllFlat;
    private ApiInterface apiInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View flatView = inflater.inflate(R.layout.select_flat, container, false);
        // getBundle must run before the parse; a BlockId that is missing or not a whole number
        // makes parseInt throw, and the view is never created.
        getBundle();
        parsedBlockId = Integer.parseInt(BlockId);
        SelectRecyclerView = flatView.findViewById(R.id.SelectFlatCycle);
        Selectmember = flatView.findViewById(R.id.ChooseFlat);
        SelectAllFlat = flatView.findViewById(R.id.All_read);
        Confirm=flatView.findViewById(R.id.ConfirmBlock) ;

        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        return flatView;
    }

    /**
     * Copies the arguments into fields. The arguments must be set: a null bundle throws on the
     * first read, and a missing BlockIndex fails in requireNonNull.
     */
    private void getBundle() {

        Bundle prefsBundle = new Bundle();
        prefsBundle = getArguments();
        BlockId = prefsBundle.getString("BlockId");
        Subject = prefsBundle.getString("Subject");
        Description = prefsBundle.getString("Description");
        Fromdate = prefsBundle.getString("FromDate");
        Todate = prefsBundle.getString("ToDate");
        index = Integer.parseInt(Objects.requireNonNull(prefsBundle.getString("BlockIndex")));
        Log.d("BlockData", BlockId + index + Subject + Description + Fromdate + Todate);


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        Selectmember = view.findViewById(R.id.ChooseFlat);

        WingsRecieveModel wingsRecieveModel = new WingsRecieveModel();
        // Takes the flat list of the wing at index, so BlockAdapter.BlockList must still hold the
        // wings SelectBlockEvent showed; the last adapter argument 0 matches that fragment's
        // initial load.
        FlatList = BlockAdapter.BlockList.get(index).getWingFlats();
        FlatAdapter flatAdapter = new FlatAdapter(mActivity, FlatList, this, 0);
        SelectRecyclerView.setAdapter(flatAdapter);

        Selectmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected flat pushes its own SelectMemberEvent; the bundle carries the
                // flat's position in FlatList under Blockindex, plus the event details.
                for (int i = 0; i <= FlatList.size() - 1; i++) {
                    if (FlatList.get(i).getSelected()) {

                        SelectMemberEvent selectMemberEvent = new SelectMemberEvent();
                        Bundle bundle = new Bundle();
                        bundle.putString("Blockindex", String.valueOf(i));
                        bundle.putString("Subject", Subject);
                        bundle.putString("Description", Description);
                        bundle.putString("FromDate", Fromdate);
                        bundle.putString("ToDate", Todate);
                        selectMemberEvent.setArguments(bundle);
                        Log.d("Index", String.valueOf(i) + Subject + Description + Fromdate + Todate);
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, selectMemberEvent, true);
                    }
                }

            }
        });

        SelectAllFlat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the static list with selected copies and redraws with the list size as
                // the last argument; Selectmember is hidden, as it is for MULTI_SELECTION clicks.
                FlatList = getModel(true);
                Selectmember.setVisibility(View.GONE);
                FlatAdapter flatAdapter = new FlatAdapter(mActivity, FlatList, SelectFlatEvent.this, FlatList.size());
                SelectRecyclerView.setAdapter(flatAdapter);
            }
        });

        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset so a repeated click rebuilds the id string from scratch.
                selectedFlatCount = 0;
                FlatIds = null;
                // Selected ids are joined in list order; for example, flats 12 and 15 give FlatIds
                // "12,15". The toast appears only from the second selected flat on.
                for (int i = 0; i < FlatList.size(); i++) {
                    if (FlatList.get(i).getSelected()) {

                        selectedFlatCount++;
                        if (FlatIds == null) {
                            FlatIds = FlatList.get(i).getId();

                        } else {
                            FlatIds += "," + FlatList.get(i).getId();
                            Log.d("Data", FlatIds);
                            Toast.makeText(mActivity, "Checked Box" + FlatList.get(i).getId(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                // Any non-zero selection is sent with "3" as the ninth argument, whether or not
                // every flat was picked.
                if (selectedFlatCount > 0) {
                    addNoticeModel = new AddNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), Subject, Description, Fromdate, Todate, "3", FlatIds, "1", "https://uploads.example/notification.png",
                            "https://uploads.example/notification.png", "NOTI");
                    SendEventToFlats(addNoticeModel);

                } else {
                    Toast.makeText(mActivity, "please select atleast one Flat", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        //Hide footer view/////
        DashBoardActivity.getInstance().manageFooterVisibility(false);

    }

    /**
     * Posts the flat-targeted event to event/add-event. The dialog is dismissed on success, on a
     * flag other than "1", on a null body routed to onFailure and on a network failure. Both
     * server outcomes show the server's message.
     */
    private void SendEventToFlats(AddNoticeModel addNewEventModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();


        apiInterface.AddNotice("event/add-event", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, addNewEventModel).enqueue(new Callback<AddReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AddReceiveNoticeModel> call, Response<AddReceiveNoticeModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                AddReceiveNoticeModel responseAddEvent = response.body();

                Log.d("response", response.toString());
                if (responseAddEvent.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, responseAddEvent.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(mActivity, responseAddEvent.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<AddReceiveNoticeModel> call, Throwable t) {

                Toast.makeText(mActivity, "please try Again", Toast.LENGTH_SHORT).show();
                Log.d("Fail", "" + t.toString());
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Returns new flat objects copying each flat's name, id and members with the given selected
     * flag; an empty FlatList gives an empty list.
     */
    private ArrayList<WingsRecieveModel.WingFlat> getModel(boolean isSelect) {

        ArrayList<WingsRecieveModel.WingFlat> list = new ArrayList<>();
        for (int i = 0; i < FlatList.size(); i++) {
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
    public void onItemClickListener(int position, int mode, boolean setText) {

        if (mode == SelectBlockEvent.SINGLE_SELECTION) {
            Selectmember.setVisibility(View.VISIBLE);
        } else if (mode == SelectBlockEvent.MULTI_SELECTION) {
            Selectmember.setVisibility(View.GONE);

        }
    }
}
