/*
 * Shows the flats of the wing picked in SelectBlock and lets the user post a notice to chosen
 * flats or move on to member selection. The wing is found through the BlockIndex argument in
 * BlockAdapter.BlockList, so that list must still hold the wing at that position when
 * onViewCreated runs. Its flats go into the static FlatList, which every handler reads. The all
 * button swaps FlatList for copies marked selected, and the member button opens SelectMember for
 * each selected flat. Confirm joins the selected flat ids and posts them with "3".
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

public class SelectFlat extends BaseFragment implements OncustomClick {
private RecyclerView SelectRecyclerView;
private ApiInterface apiInterface;
private Activity mActivity;
/**
 * Header values passed with the add-notice request, the same ones SelectBlock sends.
 */
private static final String contentHeader="application/json";
private static final String en="en";
private static final String AppSignHeader = "app_sign";
private Button Selectmember,SelectAllFlat;
    private Button Confirm;
/**
 * Parsed from BlockId in onCreateView; a missing or non-numeric id throws NumberFormatException
 * there.
 */
private int blockIdNumber=0;
private String BlockId;
private String FlatIds;
private String Subject;
private String Description;
private String Todate;
private String Fromdate;
  /**
   * Position of the chosen wing in BlockAdapter.BlockList, taken from the BlockIndex argument.
   */
  private int index;
  int selectedFlatCount=0;
  WingsModel wingsInput;
  /**
   * Static, so it outlives this fragment instance. onViewCreated points it at the chosen wing's
   * flats, and the all button replaces it with copies.
   */
  public static List<WingsRecieveModel.WingFlat> FlatList=new ArrayList<>();
    AddNoticeModel addNoticeModel;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.select_flat,container,false);
        // Must run first, because parseInt below needs BlockId, and getBundle reads the arguments
        // SelectBlock sets.
        getBundle();


        blockIdNumber=Integer.parseInt(BlockId);

        SelectRecyclerView=view.findViewById(R.id.SelectFlatCycle);
        Selectmember=view.findViewById(R.id.ChooseFlat);

        SelectAllFlat=view.findViewById(R.id.All_read);
        Confirm=view.findViewById(R.id.ConfirmBlock);

        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        return view;
    }
    /**
     * Requires arguments. With none, the first getString throws NullPointerException. A missing
     * BlockIndex fails in requireNonNull and a non-numeric one in parseInt. Example: BlockIndex
     * "2" selects the third wing.
     */
    private void getBundle() {

        Bundle bundle = new Bundle();
        bundle = this.getArguments();
            BlockId=bundle.getString("BlockId");
            Subject=bundle.getString("Subject");
            Description=bundle.getString("Description");
            Fromdate=bundle.getString("FromDate");
            Todate=bundle.getString("ToDate");
            index=Integer.parseInt(Objects.requireNonNull(bundle.getString("BlockIndex")));

        Log.d("BlockData",BlockId+ index + Subject + Description + Fromdate + Todate);

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        SelectRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,3));

        Selectmember=view.findViewById(R.id.ChooseFlat);
        new WingsRecieveModel();
        // Takes the flat list held by the wing at position index; an index past the end of
        // BlockList throws IndexOutOfBoundsException.
        FlatList= BlockAdapter.BlockList.get(index).getWingFlats();
        // The fourth argument is 0 on first display and the flat count after the all button.
        FlatAdapter flatAdapter=new FlatAdapter(mActivity,FlatList,this,0);
        SelectRecyclerView.setAdapter(flatAdapter);

Selectmember.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Pushes one SelectMember per selected flat. Its key is spelled Blockindex and holds the
        // flat's position in FlatList, not the wing's, so the receiver must read that exact key.
        for(int i=0;i<=FlatList.size()-1;i++){

            if(FlatList.get(i).getSelected()) {

                SelectMember selectMember=new SelectMember();
                Bundle bundle=new Bundle();
                bundle.putString("Blockindex",String.valueOf(i));
                bundle.putString("Subject",Subject);
                bundle.putString("Description",Description);
                bundle.putString("FromDate",Fromdate);
                bundle.putString("ToDate",Todate);
                selectMember.setArguments(bundle);
                Log.d("Index",String.valueOf(i)+Subject+Description+Fromdate+Todate);
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, selectMember, true);
            }
        }

    }
});

SelectAllFlat.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {


        // Only the FlatList reference is replaced. The wing in BlockList keeps its original flat
        // list, while every reader of the static FlatList now sees the copies.
        FlatList = getModel(true);

        Selectmember.setVisibility(View.GONE);

        FlatAdapter blockAdapter = new FlatAdapter(mActivity, FlatList, SelectFlat.this, FlatList.size());
        SelectRecyclerView.setAdapter(blockAdapter);
    }
});

Confirm.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Reset on each tap so ids from an earlier tap are not appended again.
        selectedFlatCount=0;
        FlatIds=null;
        // For example, flats 12 and 15 selected give "12,15" and selectedFlatCount = 2.
        for(int i=0;i<FlatList.size();i++){

            if(FlatList.get(i).getSelected()) {
                selectedFlatCount++;
                if(FlatIds==null){
                    FlatIds = (FlatList.get(i).getId());
                }
                else {

                    FlatIds = FlatIds + "," +
                            FlatList.get(i).getId();
                    Log.d("Data",FlatIds);

                    Toast.makeText(mActivity, "Checked Box"+FlatList.get(i).getId(),Toast.LENGTH_SHORT).show();


                }

            }
        }

        // Unlike SelectBlock, the request always carries "3" with the flat ids, however many of
        // the flats are selected.
        if(selectedFlatCount>0){
            addNoticeModel = new AddNoticeModel(
                    AppUtils.getUserId(mActivity),
                    AppUtils.getUserIdString(mActivity),
                    AppUtils.getIsdCode(mActivity),
                    AppUtils.getSocietyID(mActivity),
                    Subject,
                    Description,
                    Fromdate,
                    Todate,
                    "3",
                    FlatIds,
                    "1",
                    "https://files.example/app/notification.png",
                    "https://files.example/app/notification.png",
                    "NOTI"
            );
            AddNoticeModelFlat(addNoticeModel);
        }
        else {

            Toast.makeText(mActivity, "please select atleast one Flat", Toast.LENGTH_SHORT).show();

        }


    }
});

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the dashboard footer hidden each time this screen resumes.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }



    /**
     * Follows the same flow as SelectBlock's add-notice call. A body-less reply goes through
     * onFailure, and every path dismisses the dialog; this fragment has no progress bar to hide.
     */
    private void AddNoticeModelFlat(AddNoticeModel addNoticeModel){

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
                        if (addReceiveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {

                            Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

                            pd.dismiss();

                        } else {

                            Toast.makeText(mActivity, addReceiveNoticeModel.getCommandResult().getMessage(),Toast.LENGTH_SHORT).show();
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddReceiveNoticeModel> call, Throwable t) {
                        Toast.makeText(mActivity, "please try Again", Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                        Log.d("Fail",t.toString());
                    }
                });
    }
    /**
     * Returns fresh WingFlat objects carrying each flat's name, id and members, with selected set
     * to isSelect; FlatList's own objects are only read.
     */
    private ArrayList<WingsRecieveModel.WingFlat> getModel(boolean isSelect){
        ArrayList<WingsRecieveModel.WingFlat> list = new ArrayList<>();

        for(int i = 0; i < FlatList.size(); i++){
            WingsRecieveModel.WingFlat model = new WingsRecieveModel.WingFlat();
            model.setFlat(FlatList.get(i).getFlat());
            model.setId(FlatList.get(i).getId());
            model.setFlatMembers(FlatList.get(i).getFlatMembers());
            model.setSelected(isSelect);
            list.add(model);
        }
        return list;
    }

    /**
     * Uses SelectBlock's mode constants: SINGLE_SELECTION shows the member button, MULTI_SELECTION
     * hides it, and other values change nothing. id and checked are ignored.
     */
    @Override
    public void onItemClickListener(int id, int value, boolean checked) {

        if (value == SelectBlock.SINGLE_SELECTION) {
            Selectmember.setVisibility(View.VISIBLE);

        }else if (value == SelectBlock.MULTI_SELECTION){
            Selectmember.setVisibility(View.GONE);
        }
    }
}
