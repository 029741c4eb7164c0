/*
 * Runs a gate screen that records a visitor's contact, name, address, visit purpose, photo and up
 * to three wing/flat pairs, then posts them as one visitor record. Visit purposes and society
 * wings are fetched from the server into spinners whose index 0 is a placeholder; each spinner
 * listener maps the picked position back to an id through a parallel id list and stores it in a
 * selection field. A photo taken by the camera or picked from the gallery lands in one temp file,
 * goes through a crop screen and is uploaded, and the returned file URL is kept for the submit. On
 * submit the text fields and purpose are checked, the selected wing/flat ids of each visible row
 * become a flats list, and the visitor model is sent. The shared WingsModel list and the selection
 * fields tie the async callbacks, the listeners and the submit path together.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.New_Visitor.VisitorModel;
import com.app.myltasecurity.Model.New_Visitor.VisitorRecieveModel;
import com.app.myltasecurity.Model.New_Visitor.WingsModel;
import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.Model.SignUpModel.RoleModel;
import com.app.myltasecurity.Model.UploadFile.UploadFileReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.InternalStorageContentProvider;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its Retrofit callbacks arrive later on the main thread, after onViewCreated has set mActivity,
 * which their toasts and adapters need.
 */
public class NewVisitorFragment extends BaseFragment {

    private View view;
    private Unbinder unbinder;
    private ApiInterface apiInterface;

    /**
     * Keep these three codes distinct: onActivityResult picks the camera, gallery or crop step by
     * them alone.
     */
    public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;

    /**
     * Built in onViewCreated from the stored user and society ids and reused for the row-0 wings
     * request and the row-2 wings request; null before onViewCreated.
     */
    WingsModel wingsInput;
    private VisitorModel visitorModel;
    /**
     * One file shared by every photo step: the camera writes into it, a gallery pick is copied
     * into it, the crop screen is given its path, and it is decoded and uploaded, so each new
     * photo overwrites the last.
     */
    private File mFileTemp;


    public static final String TEMP_PHOTO_FILE_NAME = "temp_image.jpg";
    @BindView(R.id.edBlock)
    Spinner edBlock;
    @BindView(R.id.edFlat)
    Spinner edFlat;
    /**
     * Set from the crop result extra.
     */
    String path = "";

    @BindView(R.id.progress_Bar)
    ProgressBar progressBar;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.meeting)
    Spinner meeting;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.FullLayout)
    ScrollView FullLayout;
    @BindView(R.id.More)
    RelativeLayout More;
    @BindView(R.id.AddMore)
    TextView AddMore;
    @BindView(R.id.Wingslayout1)
    LinearLayout Wingslayout1;
    @BindView(R.id.edBlock1)
    Spinner edBlock1;
    @BindView(R.id.edFlat1)
    Spinner edFlat1;
    @BindView(R.id.AddVisitorLayout)
    LinearLayout AddVisitorLayout;
    @BindView(R.id.delete1)
    ImageView delete1;
    @BindView(R.id.Wingslayout2)
    LinearLayout Wingslayout2;
    @BindView(R.id.edBlock2)
    Spinner edBlock2;
    @BindView(R.id.edFlat2)
    Spinner edFlat2;
    @BindView(R.id.delete2)
    ImageView delete2;

    private Bitmap bitmap;
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    /**
     * Counts pressed AddMore steps: 0 shows row 1 on the next press, 1 shows row 2; the shown code
     * only ever sets it to 1.
     */
    int flag = 0;
    /**
     * Rebuilt from scratch by FlatList on each submit attempt and handed to the VisitorModel.
     */
    private List<VisitorModel.Flats> mFlatsList = new ArrayList<>();


    public NewVisitorFragment() {

    }

    private String VisitPurposeId;
    private Context context;
    private Activity mActivity;


    /**
     * Holds "VisitPurpose" at index 0 ahead of the server names, while VisitId has no placeholder,
     * so an id is found at spinner position minus one.
     */
    private ArrayList<String> VisitPurposesName = new ArrayList<>();
    private ArrayAdapter<String> VisitAdapter;
    private List<String> VisitId = new ArrayList<>();
    private List<RoleModel.CommandResult.Data.VisitPurpose> VisitModel = new ArrayList<>();


    /**
     * Row 0 lists: WingsName has a placeholder first and WingsId does not, while FlatName starts
     * with "Select Flat" and FlatId with "-1", so flat ids line up with spinner positions
     * directly.
     */
    private ArrayAdapter<String> WingsAdapter;
    private List<WingsRecieveModel.SocietyWing> SocietyWingList = new ArrayList<>();
    private ArrayList<String> WingsName = new ArrayList<>();
    private List<String> WingsId = new ArrayList<>();
    /**
     * This list shares its name with the imported WingsModel class; in expressions such as
     * WingsModel.get(i) Java reads the name as this field, since a variable obscures a type of the
     * same name. Every wings response overwrites it and all three row listeners index into it.
     */
    private List<WingsRecieveModel.SocietyWing> WingsModel = new ArrayList<>();

    private ArrayAdapter<String> FlatAdapter;
    private ArrayList<String> FlatName = new ArrayList<>();
    private List<WingsRecieveModel.WingFlat> FlatModel = new ArrayList<>();
    private List<String> FlatId = new ArrayList<>();
    /**
     * Stay null until the user picks a non-placeholder item in the matching spinner; FlatList
     * copies them as they are.
     */
    private String SWingsId, SFlatId;


    /**
     * Row 1 mirror of the row 0 lists, filled by AddMore or ServerVisitWings1 and cleared by
     * delete1.
     */
    private ArrayAdapter<String> WingsAdapter1;
    private ArrayList<String> WingsName1 = new ArrayList<>();
    private List<String> WingsId1 = new ArrayList<>();

    private ArrayAdapter<String> FlatAdapter1;
    private ArrayList<String> FlatName1 = new ArrayList<>();
    private List<WingsRecieveModel.WingFlat> FlatModel1 = new ArrayList<>();
    private List<String> FlatId1 = new ArrayList<>();
    private String SWingsId1, SFlatId1;

    /**
     * Row 2 mirror, filled by ServerVisitWings2 and cleared by delete2.
     */
    private ArrayAdapter<String> WingsAdapter2;
    private ArrayList<String> WingsName2 = new ArrayList<>();
    private List<String> WingsId2 = new ArrayList<>();

    private ArrayAdapter<String> FlatAdapter2;
    private ArrayList<String> FlatName2 = new ArrayList<>();
    private List<WingsRecieveModel.WingFlat> FlatModel2 = new ArrayList<>();
    private List<String> FlatId2 = new ArrayList<>();
    private String SWingsId2, SFlatId2;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_new_visitor, container, false);
        // Binding must run before any bound view is touched, including the network callbacks
        // started just below.
        unbinder = ButterKnife.bind(this, view);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Starts the purpose request; its reply reveals FullLayout only on success.
        ServerVisitData();
        manageHeaderView();


        // Same mounted check as takePicture, so the camera is pointed at this file exactly when it
        // lives on external storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            // mActivity is only assigned in onViewCreated, so ask the fragment directly here
            mFileTemp = new File(getActivity().getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // Listeners go on before any adapter exists; the position-0 selection a Spinner reports
        // when it gets an adapter is skipped by their position checks.
        setListener();
        return view;
    }


    /**
     * Loads wings for row 0. With a reply of wings A (id "7") and B (id "9"), WingsName becomes
     * ["Wings Name","A","B"] and WingsId ["7","9"], so picking position 2 later yields
     * WingsId.get(1) = "9". AddVisitorLayout is shown only when a reply body arrives.
     */
    private void ServerVisitWings(WingsModel Model) {
        progressBar.setVisibility(View.VISIBLE);


        apiInterface.WingsData("society/list-society-wings", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, Model).enqueue(new Callback<WingsRecieveModel>() {
            @Override
            public void onResponse(Call<WingsRecieveModel> call, Response<WingsRecieveModel> response) {
                // A missing body, as on an HTTP error, goes to onFailure so the toast and hidden
                // progress bar are handled in one place.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                WingsRecieveModel RecieveModel = response.body();
                WingsModel = RecieveModel.getCommandResult().getData().getSocietyWings();

                WingsName.clear();
                WingsName.add("Wings Name");
                WingsId.clear();
                for (int i = 0; i <= WingsModel.size() - 1; i++) {
                    WingsName.add(WingsModel.get(i).getWing());
                    WingsId.add(WingsModel.get(i).getId());
                }

                // A new adapter resets the spinner to position 0, so the row's previous wing id
                // stays in SWingsId until another pick.
                WingsAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_spinner, R.id.textview, WingsName);
                edBlock.setAdapter(WingsAdapter);
                AddVisitorLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<WingsRecieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Same request as ServerVisitWings, but fills row 1's name list and adapter; its onFailure
     * only shows a toast and leaves the progress bar as it is.
     */
    private void ServerVisitWings1(WingsModel Model) {

        apiInterface.WingsData("society/list-society-wings", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, Model).enqueue(new Callback<WingsRecieveModel>() {
            @Override
            public void onResponse(Call<WingsRecieveModel> call, Response<WingsRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                WingsRecieveModel RecieveModel = response.body();
                WingsModel = RecieveModel.getCommandResult().getData().getSocietyWings();

                WingsName1.clear();
                WingsName1.add("Wings Name");
                WingsId2.clear();
                for (int i = 0; i <= WingsModel.size() - 1; i++) {
                    WingsName1.add(WingsModel.get(i).getWing());
                    WingsId1.add(WingsModel.get(i).getId());
                }

                WingsAdapter1 = new ArrayAdapter<String>(mActivity, R.layout.row_spinner, R.id.textview, WingsName1);
                edBlock1.setAdapter(WingsAdapter1);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<WingsRecieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Used by the second AddMore press, which has already shown the progress bar; a reply hides
     * it, while onFailure only shows a toast.
     */
    private void ServerVisitWings2(WingsModel Model) {

        apiInterface.WingsData("society/list-society-wings", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, Model).enqueue(new Callback<WingsRecieveModel>() {
            @Override
            public void onResponse(Call<WingsRecieveModel> call, Response<WingsRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                WingsRecieveModel RecieveModel = response.body();
                WingsModel = RecieveModel.getCommandResult().getData().getSocietyWings();

                WingsName2.clear();
                WingsName2.add("Wings Name");
                WingsId2.clear();
                for (int i = 0; i <= WingsModel.size() - 1; i++) {
                    WingsName2.add(WingsModel.get(i).getWing());
                    WingsId2.add(WingsModel.get(i).getId());
                }

                WingsAdapter2 = new ArrayAdapter<String>(mActivity, R.layout.row_spinner, R.id.textview, WingsName2);
                edBlock2.setAdapter(WingsAdapter2);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<WingsRecieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();

            }
        });
    }

//******************************   Loads the visit purposes  **************************************************************************************************


    private void ServerVisitData() {
        // The role call's data carries the visit purposes; they fill the meeting spinner, and the
        // form becomes visible only once they arrive.
        apiInterface.getRole().enqueue(new Callback<RoleModel>() {
            @Override
            public void onResponse(Call<RoleModel> call, Response<RoleModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                RoleModel RecieveModel = response.body();
                VisitModel = RecieveModel.getCommandResult().getData().getVisitPurposes();
                VisitPurposesName.clear();

                // checkcondition rejects spinner position 0, so this placeholder is what forces a
                // real choice.
                VisitPurposesName.add("VisitPurpose");
                VisitId.clear();
                for (int i = 0; i <= VisitModel.size() - 1; i++) {
                    VisitPurposesName.add(VisitModel.get(i).getVisitPurpose());
                    VisitId.add(VisitModel.get(i).getId());

                }
                VisitAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_spinner, R.id.textview, VisitPurposesName);
                meeting.setAdapter(VisitAdapter);
                FullLayout.setVisibility(View.VISIBLE);


            }

            @Override
            public void onFailure(Call<RoleModel> call, Throwable t) {
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setListener() {
// **  set Visiting Purpose id
        meeting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-picking the placeholder leaves VisitPurposeId at its previous value rather
                // than clearing it.
                if (position != 0) {
                    VisitPurposeId = VisitId.get(position - 1);
                    Log.d("VisitId", "" + VisitPurposeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

//** set the wing id and its flats for the selected wing

        edBlock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Wing position p maps to WingsId.get(p - 1) and to WingsModel.get(p - 1), whose
                // flats then fill the row's flat spinner through setFlatName.
                if (position!=0){
                SWingsId = WingsId.get(position - 1);
                // WingsModel holds whichever wings reply came last; all replies come from the same
                // request body, so indices match the list shown in this spinner.
                FlatModel=WingsModel.get(position-1).getWingFlats();
                Log.d("WingsID", "" + SWingsId);
                    setFlatName();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edFlat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position!=0){
                    // FlatId starts with the "-1" sentinel, so the position indexes it directly
                    // with no minus one.
                    SFlatId = FlatId.get(position);
                    Log.d("FlatId", "" + SFlatId);
                    // Being given a String, this is List.remove(Object): it looks for an entry
                    // equal to the flat id among the flat names, not an entry at a position.
                    FlatName.remove(SFlatId);
                    // Choosing a flat offers the AddMore control for the next row.
                    More.setVisibility(View.VISIBLE);}

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edBlock1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position!=0){
                    SWingsId1 = WingsId1.get(position - 1);
                    FlatModel1=WingsModel.get(position-1).getWingFlats();
                    Log.d("WingsID", "" + SWingsId1);
                    setFlatName1();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edFlat1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position!=0){
                    SFlatId1 = FlatId1.get(position);
                    Log.d("FlatId", "" + SFlatId1);
                    // Hides AddMore again when the placeholder is shown, including the position-0
                    // event that follows setFlatName1 installing a fresh adapter.
                    More.setVisibility(View.VISIBLE);}else {
                    More.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edBlock2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses WingsId2 and the shared WingsModel, both filled by the ServerVisitWings2
                // reply.
                if (position!=0){
                SWingsId2 = WingsId2.get(position - 1);
                    FlatModel2=WingsModel.get(position-1).getWingFlats();
                Log.d("WingsID", "" + SWingsId2);
                setFlatName2();}

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edFlat2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position!=0){
                    SFlatId2 = FlatId2.get(position);
                    Log.d("FlatId", "" + SFlatId2);}

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    /**
     * Rebuilds row 0's flat lists for the chosen wing. Flats 101 (id "5") and 102 (id "6") give
     * FlatName ["Select Flat","101","102"] and FlatId ["-1","5","6"], so position 2 maps to "6". A
     * wing with no flats leaves only the two placeholders.
     */
    private void setFlatName() {

        FlatName.clear();
        FlatName.add("Select Flat");
        FlatId.clear();
        FlatId.add("-1");
        for (int i = 0; i <FlatModel.size(); i++) {
            FlatName.add(FlatModel.get(i).getFlat());
            FlatId.add(FlatModel.get(i).getId());
        }
        // Flat spinners use the designation_spinner row layout rather than row_spinner.
        FlatAdapter = new ArrayAdapter<String>(mActivity, R.layout.designation_spinner, R.id.designation, FlatName);
        edFlat.setAdapter(FlatAdapter);


    }

    /**
     * Row 1 version; its FlatName1 size also tells FlatList whether row 1 takes part.
     */
    private void setFlatName1() {

        FlatName1.clear();
        FlatName1.add("Select Flat");
        FlatId1.clear();
        FlatId1.add("-1");
        for (int i = 0; i <FlatModel1.size(); i++) {
            FlatName1.add(FlatModel1.get(i).getFlat());
            FlatId1.add(FlatModel1.get(i).getId());
        }
        FlatAdapter1 = new ArrayAdapter<String>(mActivity, R.layout.designation_spinner, R.id.designation, FlatName1);
        edFlat1.setAdapter(FlatAdapter1);


    }

    /**
     * Row 2 version; an empty FlatName2 makes FlatList leave row 2 out.
     */
    private void setFlatName2() {

        FlatName2.clear();
        FlatName2.add("Select Flat");
        FlatId2.clear();
        FlatId2.add("-1");
        for (int i = 0; i <FlatModel2.size(); i++) {
            FlatName2.add(FlatModel2.get(i).getFlat());
            FlatId2.add(FlatModel2.get(i).getId());
        }
        FlatAdapter2 = new ArrayAdapter<String>(mActivity, R.layout.designation_spinner, R.id.designation, FlatName2);
        edFlat2.setAdapter(FlatAdapter2);


    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned here, not in onCreateView, so every callback, toast and AppUtils lookup made
        // before this point must not run until after it.
        mActivity = getActivity();
        context = getActivity();
        wingsInput = new WingsModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity));
        // Needs wingsInput just built; row 0 stays hidden until this reply arrives.
        ServerVisitWings(wingsInput);



    }

    /**
     * Uses the inflated view field, so it must run after inflation in onCreateView.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "New Visitor");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                // The header's left arrow acts as the system back action.
                mActivity.onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {
            }

            @Override
            public void onClickOfBardCode() {

            }


        };
    }


    @OnClick({R.id.V_btnSignup, R.id.imageView,  R.id.AddMore, R.id.delete1, R.id.delete2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.V_btnSignup:
                Log.d("DataCheck", SWingsId + "," + SWingsId1 + "," + SWingsId2 + "," + SFlatId + "," + SFlatId1 + "," + SFlatId);
                // checkcondition also fills v_Name, v_Contact and v_Address, which the model below
                // reads, so it must run first.
                if (checkcondition()) {

                    if (!FlatList()) {
                        break;
                    }


                    // Url is null until an upload callback succeeds, and the upload runs on its
                    // own, so a submit made before it finishes sends no photo URL.
                    visitorModel = new VisitorModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity), mFlatsList, VisitPurposeId, "G", v_Name, v_Contact, v_Address, Url, "https://uploads.example/visitors/visitor_placeholder.png", "VISIT");

                    Log.d("Model", AppUtils.getSocietyID(mActivity) + "," + AppUtils.getUserIdString(mActivity) + "," + AppUtils.getUserId(mActivity) + "," + VisitPurposeId);

                    Log.d("UserID", "" + AppUtils.getUserId(mActivity));
                    AddNewVisitor(visitorModel);

                }

                break;


            case R.id.AddMore:
                // The first press reuses the wings already held in WingsModel rather than making a
                // new request, so row 1 appears without waiting.
                if (flag==0){
                    flag = 1;
                    Wingslayout1.setVisibility(View.VISIBLE);
                    More.setVisibility(View.GONE);

                    WingsName1.clear();
                    WingsName1.add("Wings Name");
                    WingsId2.clear();
                    for (int i = 0; i <= WingsModel.size() - 1; i++) {
                        WingsName1.add(WingsModel.get(i).getWing());
                        WingsId1.add(WingsModel.get(i).getId());
                    }

                    WingsAdapter1 = new ArrayAdapter<String>(mActivity, R.layout.row_spinner, R.id.textview, WingsName1);
                    edBlock1.setAdapter(WingsAdapter1);
                }
                else if (flag==1){

                    // The second press fetches wings again for row 2; its spinner is empty until
                    // that reply arrives.
                    Wingslayout2.setVisibility(View.VISIBLE);
                    More.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    ServerVisitWings2(wingsInput);

                }

                break;

            // Emptying FlatName1 makes FlatList treat row 1 as absent; SWingsId1 and SFlatId1 keep
            // their values but are no longer read.
            case R.id.delete1:
                WingsName1.clear();
                FlatName1.clear();
                Wingslayout1.setVisibility(View.GONE);

                break;

            case R.id.delete2:
                WingsName2.clear();
                FlatName2.clear();
                Wingslayout2.setVisibility(View.GONE);
                break;

            case R.id.imageView:
                selectImage1();

                break;
        }
    }


    /**
     * Choices are matched by their label text, so the items array and the equals checks must be
     * changed together.
     */
    private void selectImage1() {

        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Add Attachment!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (items[item].equals("Take Photo")) {

                    takePicture();

                } else if (items[item].equals("Choose from Library")) {

                    openGallery();

                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }

            }
        });
        builder.show();

    }

    /**
     * Points the camera's output at mFileTemp, or at the internal content provider URI when
     * storage is not mounted; onActivityResult then crops mFileTemp. Only a missing camera app is
     * caught, and then nothing else happens.
     */
    private void takePicture() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;

            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d("visitor", "cannot take picture", e);
        }
    }

    /**
     * The picked image comes back as a content URI that onActivityResult copies into mFileTemp
     * before cropping.
     */
    private void openGallery() {

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);

    }

    /**
     * The crop screen gets mFileTemp's path, and the result handler decodes that same file
     * afterwards.
     */
    private void startCropImage() {

        Intent intent = new Intent(mActivity, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        intent.putExtra(CropImage.SCALE, true);

        intent.putExtra(CropImage.ASPECT_X, 0);
        intent.putExtra(CropImage.ASPECT_Y, 0);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }
    /**
     * Copies in 1024-byte chunks until read returns -1; 2500 bytes are written as 1024, 1024 and
     * 452. Neither stream is closed here; the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException
    {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1)
        {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed step ends the whole photo flow, leaving the preview and Url
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case REQUEST_CODE_TAKE_PICTURE:
                // The camera already wrote into mFileTemp through EXTRA_OUTPUT, so the crop can
                // start at once.
                startCropImage();

                break;

            case REQUEST_CODE_GALLERY:

                try {


                    // Copying the pick into mFileTemp lets the crop and upload work from one known
                    // file path; any error is logged and the crop does not start.
                    InputStream inputStream = mActivity.getContentResolver().openInputStream(data.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    startCropImage();

                } catch (Exception e) {

                    Log.e("visitor", "Error while creating temp file", e);
                }

                break;

            case REQUEST_CODE_CROP_IMAGE:

                try {

                    // This extra is only tested for null; the preview and upload below read
                    // mFileTemp itself.
                    path = data.getStringExtra(CropImage.IMAGE_PATH);
                    Log.d("img_path", path);

                    if (path == null) {
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The decoded file is both shown as the preview and uploaded, so the image sent
                // matches what the user sees.
                bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                imageView.setImageBitmap(bitmap);

                sendFileToServer(mFileTemp);

                break;
        }
    }

    /**
     * Uploads the file as a multipart part named "s3File" with the file's own name, plus a fixed
     * text part. Only a reply whose success code is 1 sets Url for the next submit; any other
     * reply just shows the server's message.
     */
    private void sendFileToServer(File file) {


        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("s3File", file.getName(), requestBody);

        RequestBody name =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "Your Name");

        apiInterface.uploadImage(body, name).enqueue(new Callback<UploadFileReceiveModel>() {
            @Override
            public void onResponse(Call<UploadFileReceiveModel> call, Response<UploadFileReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                UploadFileReceiveModel model = response.body();
                Log.d("Response", "" + response.toString());
                Log.d("Success", "" + model.getCommandResult().getMessage());
                if (model.getCommandResult().getSuccess() == 1) {

                    Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    Url = model.getCommandResult().getData().getFileUrl();
                    Log.d("Url", Url);



                } else {

                    Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();


                }

            }

            @Override
            public void onFailure(Call<UploadFileReceiveModel> call, Throwable t) {
                Log.d("Response", "" + t.toString());
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * The progress dialog is dismissed on every outcome: success, a non-success code, a network
     * error and, through onFailure, a missing body. The form is not cleared afterwards, so a
     * second tap on submit sends it again.
     */
    private void AddNewVisitor(VisitorModel VisitorModel) {
        final ProgressDialog dialog = new ProgressDialog(mActivity);
        dialog.setMessage("please wait...");
        dialog.show();

        apiInterface.visitiorData("visitor/add-visitor-at-gate", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, VisitorModel).enqueue(new Callback<VisitorRecieveModel>() {
            @Override
            public void onResponse(Call<VisitorRecieveModel> call, Response<VisitorRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                VisitorRecieveModel model = response.body();
                Log.d("Response", model.getCommandResult().getSuccess().toString());
                if (model.getCommandResult().getSuccess() == 1) {
                    Toast.makeText(mActivity, "Visitor Add Successfully", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Not Success", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }


            }

            @Override
            public void onFailure(Call<VisitorRecieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Something went to Wrong", Toast.LENGTH_SHORT).show();
                dialog.dismiss();


            }
        });
    }

// To get the list of Flats

    private boolean FlatList()

    {
        // Each row whose wing is chosen adds one Flats entry with the wing and flat ids its
        // spinners worked out. Returns false, sending nothing, when the first row has no wing.
        mFlatsList.clear();
        // A fresh Flats object is made for every row because mFlatsList keeps references; reusing
        // one object would make every entry the same.
        VisitorModel.Flats flats = new VisitorModel.Flats("Ravi", "Mehta");

        // setFlatName adds a placeholder whenever it runs, so size 0 means no wing was ever picked
        // in row 0.
        if (FlatName.size()==0){
            Toast.makeText(mActivity,"Please Add Visitor",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (FlatName1.size() == 0 && FlatName2.size() == 0) {
            flats.setWingId(SWingsId);
            flats.setFlatId(SFlatId);
            mFlatsList.add(flats);

        }

        else if (FlatName2.size() == 0) {
            flats.setWingId(SWingsId);
            flats.setFlatId(SFlatId);
            mFlatsList.add(flats);
            flats = new VisitorModel.Flats("Ravi", "Mehta");
            flats.setWingId(SWingsId1);
            flats.setFlatId(SFlatId1);
            mFlatsList.add(flats);

        } else {
            flats.setWingId(SWingsId);
            flats.setFlatId(SFlatId);
            mFlatsList.add(flats);
            // Row 1 is skipped here when it was deleted or never got a wing, while row 2 still
            // counts.
            if (FlatName1.size() != 0) {
                flats = new VisitorModel.Flats("Ravi", "Mehta");
                flats.setWingId(SWingsId1);
                flats.setFlatId(SFlatId1);
                mFlatsList.add(flats);
            }
            flats = new VisitorModel.Flats("Ravi", "Mehta");
            flats.setWingId(SWingsId2);
            flats.setFlatId(SFlatId2);
            mFlatsList.add(flats);
        }
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dashboard footer stays hidden whenever this screen comes
        // back into view.
        DashBoardActivity.getInstance().manageFooterVisibility(false);

    }

    /**
     * Written by checkcondition and by the upload callback, then read when the submit builds the
     * VisitorModel.
     */
    private String v_Block, v_flat, v_Name, v_Contact, v_Address, Url;

    /**
     * Checks run in order (contact, name, address, purpose) and stop at the first failure, which
     * marks its field or shows a toast. Trimming makes whitespace-only input count as blank.
     */
    public boolean checkcondition() {
        v_Name = edtName.getText().toString().trim();
        v_Contact = edtContact.getText().toString().trim();
        v_Address = edtAddress.getText().toString().trim();


        if (TextUtils.isEmpty(v_Contact)) {
            edtContact.setError("mobile  can't be blank");
            edtContact.requestFocus();

            return false;

        } else if (TextUtils.isEmpty(v_Name)) {
            edtName.setError("Name can't be blank");
            edtName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(v_Address)) {

            edtAddress.setError("Address can't be blank");
            edtAddress.requestFocus();

            return false;
        } else if (meeting.getSelectedItemPosition() == 0) {
            Toast.makeText(mActivity, "Please Select the Visit Purpose", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
