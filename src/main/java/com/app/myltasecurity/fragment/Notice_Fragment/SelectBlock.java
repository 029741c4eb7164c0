/*
 * Lets the user pick wings as recipients of a notice whose subject, description and dates arrive
 * in the fragment arguments. onViewCreated fetches the wing list from the server and shows it in a
 * three-column grid through BlockAdapter. The click handlers read each wing's selected flag from
 * the adapter's static BlockList. Confirm joins the selected wing ids and posts the notice,
 * sending "1" when the selected count equals blockList's size and "2" otherwise; the all button
 * first swaps in copies of every wing marked selected. For a selected wing, the flat button opens
 * SelectFlat with the same notice fields plus the wing's id and its position, which SelectFlat
 * uses to index back into BlockList.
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

public class SelectBlock extends BaseFragment implements OncustomClick {
  /**
   * Set from getActivity() in onCreateView and used as the context for toasts, dialogs, the grid
   * layout manager and every AppUtils lookup.
   */
  private Activity mActivity;
  private ApiInterface apiInterface;

  private RecyclerView SelectRecyclerView;
  /**
   * Header values passed with both requests; en is sent only with the add-notice call.
   */
  private static final String contentHeader="application/json";
  private static final String en="en";
  private static final String AppSignHeader = "app_sign";
  /**
   * Wings behind the grid. ServerVisitWings replaces it with the server list, and the all button
   * replaces it with all-selected copies. Confirm compares its size with the selected count.
   */
  List<WingsRecieveModel.SocietyWing> blockList=new ArrayList<>();
  ProgressBar progressBar;
  WingsModel wingsInput;
  public Button Confirm,Selectflat,All_read;
    /**
     * Comma-joined ids of the selected wings, rebuilt from scratch on every Confirm tap.
     */
    private String BlockIds;
    /**
     * Notice fields read from the arguments in onViewCreated; they go into the request and are
     * forwarded unchanged to SelectFlat.
     */
    private String Subject;
    private String Description;
    private String DateFrom;
    private String DateTo;
    int selectedBlockCount;


    String whom="";
    /**
     * Selection-mode codes compared in onItemClickListener, both here and in SelectFlat.
     */
    public static final int SINGLE_SELECTION = 1;
    /** Multiple Item Selected Mode */
    public static final int MULTI_SELECTION = 2;
    AddNoticeModel addNoticeModel;
    BlockAdapter blockAdapter;


    int position=0;
    int index=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

              View view=inflater.inflate(R.layout.select_block,container,false);
              SelectRecyclerView=view.findViewById(R.id.SelectBlockCycle);
              progressBar=view.findViewById(R.id.custom);
              // The Retrofit service for both requests; it must exist before onViewCreated starts
              // the wings request.
              apiInterface = ApiClient.getClient().create(ApiInterface.class);
              mActivity = getActivity();
              All_read=view.findViewById(R.id.All_read);


              return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
           SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,3));
        // Request body naming the user and society whose wings are listed.
        wingsInput = new WingsModel(
                AppUtils.getUserId(mActivity),
                AppUtils.getUserIdString(mActivity),
                AppUtils.getSocietyID(mActivity)

        );
           // enqueue returns at once, so the button lookups and listeners below are set up in this
           // same call, before the response is handled.
           ServerVisitWings(wingsInput);

           Confirm=view.findViewById(R.id.ConfirmBlock);
           Selectflat=view.findViewById(R.id.ChooseFlat);



        Bundle bundle = new Bundle();
        bundle = getArguments();

        // Without arguments the notice fields stay null and are sent or forwarded as null.
        if(bundle != null) {
            Subject = bundle.getString("Subject");
            Description = bundle.getString("Description");
            DateFrom = bundle.getString("FromDate");
            DateTo = bundle.getString("ToDate");

            Log.d("CheckBundle",Subject + Description + DateFrom + DateTo );
        }
        Selectflat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Scans the adapter's static list, not blockList, and pushes one SelectFlat for
                // every selected wing, so two selected wings push two fragments. The id is taken
                // from blockList at the same index, so both lists must hold the wings in the same
                // order.
                for(int i=0;i<=BlockAdapter.BlockList.size()-1;i++){

                    if(BlockAdapter.BlockList.get(i).getSelected()) {
                        blockList.get(i).getWing();
                        String id = blockList.get(i).getId();
                        Toast.makeText(mActivity, "" + blockList.get(i).getId(), Toast.LENGTH_SHORT).show();

                        SelectFlat flat = new SelectFlat();
                        Bundle bundle=new Bundle();
                        bundle.putString("Subject",Subject);
                        bundle.putString("Description",Description);
                        bundle.putString("FromDate",DateFrom);
                        bundle.putString("ToDate",DateTo);
                        bundle.putString("BlockId",id);
                        // SelectFlat parses this position and uses it to pick the wing's flats
                        // from BlockAdapter.BlockList, so it must still be a valid index there
                        // when that fragment is created.
                        bundle.putString("BlockIndex",String.valueOf(i));
                        flat.setArguments(bundle);
                        Log.d("BlockId",id+Subject+Description+DateFrom+DateTo+String.valueOf(i));
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, flat, true);

                    }
                }
            }
        });


           All_read.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {

                   // getModel builds fresh objects with the selected flag set to true; the
                   // server-loaded wing objects are only read.
                   blockList = getModel(true);

                   // Stays hidden until onItemClickListener reports SINGLE_SELECTION again.
                   Selectflat.setVisibility(View.GONE);

                   // A new adapter over the copies; the fourth argument is the wing count here,
                   // while the initial load passes 0.
                   BlockAdapter adapter = new BlockAdapter(mActivity, blockList, SelectBlock.this, blockList.size());
                   SelectRecyclerView.setAdapter(adapter);
               }
           });



           Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both are reset so a second tap rebuilds the id list instead of appending to the
                // previous one.
                selectedBlockCount=0;
                BlockIds=null;

                // This builds a comma-separated id list with no trailing comma. For example,
                // selecting ids 4, 7 and 9 gives "4,7,9" and selectedBlockCount = 3.
                for(int i=0;i<=BlockAdapter.BlockList.size()-1;i++){

                    if(BlockAdapter.BlockList.get(i).getSelected()) {

                    selectedBlockCount= selectedBlockCount+1;
                        Log.d("Data1",""+selectedBlockCount);
                        if(BlockIds==null){

                            BlockIds = (BlockAdapter.BlockList.get(i).getId());
                        }
                        else {
                            BlockIds = BlockIds +","+
                                    BlockAdapter.BlockList.get(i).getId();
                            Log.d("Data",BlockIds);
                            // Fires only for the second and later selected wings, since the first
                            // one goes through the null branch.
                            Toast.makeText(mActivity, "Checked Box"+blockList.get(i).getId(),Toast.LENGTH_SHORT).show();

                        }
                    }
                }

                if(selectedBlockCount>0) {
                    // Example: with 5 wings and all 5 selected the request carries "1"; with 2 of
                    // 5 selected it carries "2". The count comes from the adapter's list, while
                    // the size comes from blockList.
                    if (blockList.size() == selectedBlockCount) {

                        addNoticeModel = new AddNoticeModel(
                                AppUtils.getUserId(mActivity),
                                AppUtils.getUserIdString(mActivity),
                                AppUtils.getIsdCode(mActivity),
                                AppUtils.getSocietyID(mActivity),
                                Subject,
                                Description,
                                DateFrom,
                                DateTo,
                                "1",
                                BlockIds,
                                "1",
                                "https://files.example/app/notification.png",
                                "https://files.example/app/notification.png",
                                "NOTI"
                        );
                        AddNoticeData(addNoticeModel);
                    } else if (blockList.size() > 0) {
                        addNoticeModel = new AddNoticeModel(
                                AppUtils.getUserId(mActivity),
                                AppUtils.getUserIdString(mActivity),
                                AppUtils.getIsdCode(mActivity),
                                AppUtils.getSocietyID(mActivity),
                                Subject,
                                Description,
                                DateFrom,
                                DateTo,
                                "2",
                                BlockIds,
                                "1",
                                "https://files.example/app/notification.png",
                                "https://files.example/app/notification.png",
                                "NOTI"
                        );
                        AddNoticeData(addNoticeModel);
                    }
                }
                else {

                    // With nothing selected, no request is sent and only this toast appears.
                    Toast.makeText(getContext(), "Please Select atleast one Block",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dashboard footer stays hidden whenever this screen returns
        // to the top.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Posts the notice while a progress dialog is shown. A reply without a body is routed into
     * onFailure with the HTTP message, so every path dismisses the dialog. Success is read as the
     * string "1", compared without regard to case.
     */
    private void AddNoticeData(AddNoticeModel addNoticeModel){

        final ProgressDialog pd = new ProgressDialog(mActivity);
        pd.setMessage("Please wait...");

        pd.show();
        apiInterface.AddNotice( "notice/add-notice",
                AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, addNoticeModel)
                .enqueue(new Callback<AddReceiveNoticeModel>() {
                    @Override
                    public void onResponse(Call<AddReceiveNoticeModel> call, Response<AddReceiveNoticeModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                       AddReceiveNoticeModel addReceiveNoticeModel = response.body();

                           Log.d("response",response.toString());
                        Log.d("Success",addReceiveNoticeModel.getCommandResult().getSuccess());
                           if (addReceiveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {

                               Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                               progressBar.setVisibility(View.GONE);

                               pd.dismiss();

                           } else {

                               Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(),Toast.LENGTH_SHORT).show();
                               progressBar.setVisibility(View.GONE);
                               pd.dismiss();
                           }
                    }

                    @Override
                    public void onFailure(Call<AddReceiveNoticeModel> call, Throwable t) {
                        Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        Log.d("Fail",""+t.toString());
                        pd.dismiss();
                    }
                });
    }

    /**
     * Loads the wings for the grid while the progress bar shows. Here the success flag is compared
     * as a number, unlike the string flag of the add-notice reply.
     */
    private void ServerVisitWings(WingsModel wingsModel) {
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.WingsData ("society/list-society-wings",
                AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, wingsModel)
                .enqueue(new Callback<WingsRecieveModel>() {
                    @Override
                    public void onResponse(Call<WingsRecieveModel> call, Response<WingsRecieveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
WingsRecieveModel wingsRecieveModel = response.body();

                        // blockList is reassigned before the success check, so it takes the
                        // response's list even when success is not 1. A reply without data keeps it.
                        if (wingsRecieveModel.getCommandResult().getData() != null) {
                            blockList = wingsRecieveModel.getCommandResult().getData().getSocietyWings();
                        }
                        if (wingsRecieveModel.getCommandResult().getSuccess() == 1) {
                            Toast.makeText(mActivity, "All Block Data", Toast.LENGTH_SHORT).show();
                            // Only on success is a new adapter built, with 0 as its fourth
                            // argument, and the grid made visible; otherwise the grid is left as
                            // it was.
                            BlockAdapter blockAdapter = new BlockAdapter(mActivity, blockList, SelectBlock.this, 0);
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
     * Returns a new list of fresh SocietyWing objects carrying each entry's wing, id and flats,
     * with selected set to isSelect; an empty blockList gives an empty list.
     */
    private ArrayList<WingsRecieveModel.SocietyWing> getModel(boolean isSelect){
        ArrayList<WingsRecieveModel.SocietyWing> list = new ArrayList<>();

        for(int i = 0; i < blockList.size(); i++){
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
     * Only value is checked: SINGLE_SELECTION shows the flat button, MULTI_SELECTION hides it, and
     * any other value leaves it as it is. id and checked are ignored.
     */
    @Override
    public void onItemClickListener(int id, int value, boolean checked) {
        if (value == SINGLE_SELECTION) {
            Selectflat.setVisibility(View.VISIBLE);

        }else if (value == MULTI_SELECTION){
            Selectflat.setVisibility(View.GONE);
        }
  }
}
