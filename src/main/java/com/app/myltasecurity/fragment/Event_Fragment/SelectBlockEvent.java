/*
 * Lets the user pick society wings for an event, then either send the event to them or move on to
 * choosing flats in one wing. onViewCreated reads the event subject, description and dates from
 * the fragment arguments. It also loads the wing list through ServerVisitWings, which shows the
 * wings in a three-column grid via BlockAdapter. The buttons read the selected flags from the
 * static BlockAdapter.BlockList: Confirm joins the selected ids and posts them through
 * SendEventToBlocks, while Selectflat hands the chosen wing's id and position to SelectFlatEvent.
 * Clicks reported to onItemClickListener decide whether Selectflat is visible, and All_read
 * redraws the grid with every wing marked selected.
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
import com.app.myltasecurity.Model.NoticeModel.AddNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AddReceiveNoticeModel;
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

public class SelectBlockEvent extends BaseFragment implements OncustomClick {

    /**
     * Selection modes reported to onItemClickListener: SINGLE_SELECTION shows the Selectflat
     * button and MULTI_SELECTION hides it; SelectFlatEvent reads the same constants.
     */
    public static final int SINGLE_SELECTION = 1;
    public static final int MULTI_SELECTION = 2;
    /**
     * Header values passed to every ApiInterface call in this fragment; en is passed only with the
     * event post.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    /**
     * Wing list from the server reply; it starts empty, so Confirm and getModel see zero wings
     * until the reply arrives, and All_read replaces it with fresh copies that are all marked
     * selected.
     */
    List<WingsRecieveModel.SocietyWing> blockList = new ArrayList<>();
    WingsModel wingsInput;
    BlockAdapter blockAdapter;
    AddNoticeModel addNoticeModel;
    String whom = "";
    ProgressBar progressBar;
    int position = 0, index = 0;
    private Activity mActivity;
    private ApiInterface apiInterface;
    /**
     * Event details copied from the arguments in onViewCreated; they stay null when no arguments
     * are set and are forwarded unchanged to the server and to SelectFlatEvent.
     */
    private String Subject, Description, DateFrom, DateTo;
    private RecyclerView SelectRecyclerView;
    public Button Confirm, Selectflat,All_read;
    /**
     * Comma-joined ids of the selected wings, rebuilt from null on every Confirm click.
     */
    private String BlockIds;
    int selectedBlockCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only finds views and creates the API client here; loading waits for onViewCreated, which
        // needs progressBar and SelectRecyclerView to be found first.
        View view = inflater.inflate(R.layout.select_block, container, false);

        SelectRecyclerView = view.findViewById(R.id.SelectBlockCycle);
        progressBar = view.findViewById(R.id.custom);

        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Cached host activity used as the context for toasts, dialogs, AppUtils lookups and
        // adapters, including inside network callbacks.
        mActivity = getActivity();
        All_read=view.findViewById(R.id.All_read);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three wings per row.
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The request is built from the AppUtils values for the current user and society; the
        // reply fills blockList asynchronously, so the grid stays empty until it arrives.
        wingsInput = new WingsModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        ServerVisitWings(wingsInput);

        Confirm = view.findViewById(R.id.ConfirmBlock);
        Selectflat = view.findViewById(R.id.ChooseFlat);

        Bundle prefsBundle = new Bundle();

        // The new Bundle is replaced by getArguments(), so when no arguments were set the bundle
        // is null and the event fields stay null.
        prefsBundle = getArguments();
        if (prefsBundle != null) {
            Subject = prefsBundle.getString("Subject");
            Description = prefsBundle.getString("Description");
            DateFrom = prefsBundle.getString("FromDate");
            DateTo = prefsBundle.getString("ToDate");
            Log.d("CheckBundle", Subject + Description + DateFrom + DateTo);
        }

        Selectflat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks the adapter's static list but uses the same position i to index blockList,
                // so both must hold the wings in the same order. Each selected wing pushes its own
                // SelectFlatEvent, and BlockIndex is what SelectFlatEvent uses to find that wing's
                // flats again in BlockAdapter.BlockList.
                for (int i = 0; i <= BlockAdapter.BlockList.size() - 1; i++) {
                    if (BlockAdapter.BlockList.get(i).getSelected()) {

                        String getWingName = blockList.get(i).getWing();
                        String wingIdSelected = blockList.get(i).getId();

                        Toast.makeText(mActivity, "" + blockList.get(i).getId(), Toast.LENGTH_SHORT).show();
                        SelectFlatEvent selectFlatEvent = new SelectFlatEvent();
                        Bundle bundle = new Bundle();
                        bundle.putString("Subject", Subject);
                        bundle.putString("Description", Description);
                        bundle.putString("FromDate", DateFrom);
                        bundle.putString("ToDate", DateTo);
                        bundle.putString("BlockId", wingIdSelected);
                        bundle.putString("BlockIndex", String.valueOf(i));
                        selectFlatEvent.setArguments(bundle);
                        Log.d("BlockId", wingIdSelected + Subject + Description + DateFrom + DateTo + String.valueOf(i));
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, selectFlatEvent, true);
                    }
                }

            }
        });

        All_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds new wing objects with selected set to true and gives the new adapter the
                // list size as its last argument, where the initial load passes 0; Selectflat is
                // hidden, as it is for MULTI_SELECTION clicks.
                blockList = getModel(true);
                Selectflat.setVisibility(View.GONE);
                BlockAdapter blockAdapter = new BlockAdapter(mActivity, blockList, SelectBlockEvent.this, blockList.size());
                SelectRecyclerView.setAdapter(blockAdapter);

            }
        });

        Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values are reset so a repeated click does not append to the previous
                // selection.
                selectedBlockCount = 0;
                BlockIds = null;
                // Ids are joined in list order; for example, selected ids 4 and 7 give BlockIds
                // "4,7". The toast fires only for the second and later selected wings.
                for (int i = 0; i <= BlockAdapter.BlockList.size() - 1; i++) {
                    if (BlockAdapter.BlockList.get(i).getSelected()) {

                        selectedBlockCount++;
                        Log.d("Data1", "" + selectedBlockCount);
                        if (BlockIds == null) {
                            BlockIds = BlockAdapter.BlockList.get(i).getId();

                        } else {
                            BlockIds += "," + BlockAdapter.BlockList.get(i).getId();
                            Log.d("Data", BlockIds);
                            Toast.makeText(mActivity, "Checked Box" + blockList.get(i).getId(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // The ninth argument depends on coverage: with 5 wings loaded and all 5 selected
                // it is "1", and with 2 of 5 selected it is "2". The count comes from
                // BlockAdapter.BlockList flags but is compared with blockList's size.
                if (selectedBlockCount > 0) {
                    if (blockList.size() == selectedBlockCount) {
                        addNoticeModel = new AddNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), Subject, Description, DateFrom, DateTo, "1", BlockIds, "1", "https://uploads.example/notification.png",
                                "https://uploads.example/notification.png", "NOTI");
                        SendEventToBlocks(addNoticeModel);

                    } else if (blockList.size() > 0) {
                        addNoticeModel = new AddNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), Subject, Description, DateFrom, DateTo, "2", BlockIds, "1", "https://uploads.example/notification.png",
                                "https://uploads.example/notification.png", "NOTI");
                        SendEventToBlocks(addNoticeModel);
                    }
                } else {
                    // Nothing is sent when no wing is selected, which includes the case where the
                    // list has not loaded yet.
                    Toast.makeText(getContext(), "Please Select atleast one Block", Toast.LENGTH_LONG).show();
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
     * Posts the event to the event/add-event endpoint and reports the outcome. The progress dialog
     * is dismissed on every path: success flag "1", any other flag, a null body and a network
     * failure. Both server outcomes show the server's own message.
     */
    private void SendEventToBlocks(AddNoticeModel addNewEventModel) {

        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();


        apiInterface.AddNotice("event/add-event", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, addNewEventModel).enqueue(new Callback<AddReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AddReceiveNoticeModel> call, Response<AddReceiveNoticeModel> response) {
                // A reply without a body, as Retrofit gives for non-2xx responses, is passed to
                // onFailure so the dialog is still dismissed.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                AddReceiveNoticeModel responseAddEvent = response.body();

                Log.d("response", response.toString());
                // The success flag here is a string compared with "1", unlike the wings reply,
                // where it is compared as the number 1.
                Log.d("Success", responseAddEvent.getCommandResult().getSuccess());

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

                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                Log.d("Fail", "" + t.toString());
            }
        });


    }

    /**
     * Fetches the society's wings and shows them; the progress bar is shown first and hidden on
     * each outcome, including a null body routed to onFailure.
     */
    private void ServerVisitWings(WingsModel visitorData) {

        progressBar.setVisibility(View.VISIBLE);
        apiInterface.WingsData("society/list-society-wings", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, visitorData).enqueue(new Callback<WingsRecieveModel>() {
            @Override
            public void onResponse(Call<WingsRecieveModel> call, Response<WingsRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }


                WingsRecieveModel wingsVisitor = response.body();
                // The list is assigned before the success flag is checked, so it holds the server
                // data even when "not update" is shown. A reply without data keeps the list.
                if (wingsVisitor.getCommandResult().getData() != null) {
                    blockList = wingsVisitor.getCommandResult().getData().getSocietyWings();
                }
                // Only a success flag of 1 installs a new adapter; otherwise the grid keeps
                // whatever adapter it already had.
                if (wingsVisitor.getCommandResult().getSuccess() == 1) {
                    Toast.makeText(mActivity, "All Block Data", Toast.LENGTH_SHORT).show();
                    // Passes 0 as the last argument, where All_read passes the list size.
                    BlockAdapter blockAdapter = new BlockAdapter(mActivity, blockList, SelectBlockEvent.this, 0);
                    SelectRecyclerView.setAdapter(blockAdapter);
                    SelectRecyclerView.setVisibility(View.VISIBLE);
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
     * Returns new wing objects copying each wing's name, id and flats with the given selected
     * flag; an empty blockList gives an empty list.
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

    @Override
    public void onItemClickListener(int position, int mode, boolean setText) {

        if (mode == SINGLE_SELECTION) {
            Selectflat.setVisibility(View.VISIBLE);
        } else if (mode == MULTI_SELECTION) {

            Selectflat.setVisibility(View.GONE);
        }
    }
}
