/*
 * Edits an existing maintenance staff record: the form is filled from the fragment arguments, and
 * tapping the contact field opens a number-change dialog. On save, the fields are validated and
 * the update is posted straight away if the contact is unchanged. If the contact changed, an OTP
 * is first requested for the new number, a four-box OTP dialog is shown, and the update is posted
 * only when the typed code equals the code the server returned. Tapping the image starts a camera
 * or gallery pick; the picture goes through one temp file, is cropped, shown and uploaded, and the
 * returned URL is kept in Url for the next update. Shared fields carry data between these
 * asynchronous steps, so CheckCondition must run before either update path, and the upload must
 * finish before saving for the new image URL to be sent.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.InternetChecker;
import com.app.myltasecurity.Model.GuardModel.UpdateGuardReceiveModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.UpdateMaintenanceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.UpdateMaintenanceStaffReceiveModel;
import com.app.myltasecurity.Model.OtpModel.OtpModel;
import com.app.myltasecurity.Model.OtpModel.OtpRecieveModel;
import com.app.myltasecurity.Model.UploadFile.UploadFileReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.activity.InternalStorageContentProvider;
import com.app.myltasecurity.customDialog.customDialogs;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateMaintenanceFragment extends BaseFragment {

    AlertDialog alertDialog;
    /**
     * The OTP dialog built by ShowDialogBoxOtp; UpdateMaintenanceStaff dismisses it, so that
     * method can only run once this dialog has been created.
     */
    Dialog dialog;
    /**
     * first1 to fourth1 hold the four digits read by OtpValidation, contact is filled by
     * CheckCondition, contactOtp is the number sent for an OTP, Otpmatch is the server's code that
     * the typed digits are compared against, and OtpTime and OtpExpireTime keep the server's
     * generated-at and vapour times.
     */
    String first1, second1, third1, fourth1, contact, contactOtp, OtpTime, Otpmatch, OtpExpireTime;
    OtpModel otpModel;
    //Bitmap Declaration//
    String path = "";
    private Bitmap bitmap;

    //EDIT Text Declaration///
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.edtAddress)
    EditText edtAddress;

    ProgressBar progressBar;
    EditText edit1, edit2, edit3, edit4;

    /**
     * These header values are passed unchanged to the update and OTP endpoints, in the same
     * argument order each time.
     */
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    private static final String AppSignHeader = "app_sign";
    @BindView(R.id.btnSignup)
    Button btnSignup;
    /**
     * Confirm button inside the OTP dialog, looked up each time ShowDialogBoxOtp builds a new
     * dialog.
     */
    Button ConfirmOtp;
    /**
     * The same btnSignup view, looked up again in onViewCreated so the save handler can be
     * attached to it.
     */
    private Button Add;
    private Unbinder unbinder;
    private ApiInterface apiInterface;
    private Activity mActivity;
    @BindView(R.id.imageView)
    ImageView imageView;
    UpdateMaintenanceStaffModel mUpdateMaintenanceStaffModel;
    UpdateGuardReceiveModel updateGuardReceiveModel;

    public static final String TEMP_PHOTO_FILE_NAME = "temp_image.jpg";
    /**
     * Single working file shared by the camera output, the gallery copy, the crop screen and the
     * upload, so each new pick overwrites the previous image.
     */
    private File mFileTemp;
    /**
     * These three request codes let onActivityResult tell the camera, gallery and crop results
     * apart.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    /**
     * Values read from the fragment arguments; StaffMobileNumber is the original number and
     * decides whether saving needs an OTP.
     */
    private String StaffMobileNumber;
    private String StaffName;
    private String StaffAddress;
    /**
     * File URL returned by a successful upload; it stays null until an upload succeeds and is sent
     * as-is in both update models.
     */
    private String Url;
    private String StaffId;
    /**
     * Number currently shown and passed to the change-number dialog, which replaces it with the
     * number the user picks.
     */
    String customNumber;

    /**
     * Trimmed field values captured by CheckCondition and used to build the update models.
     */
    String Name, Address;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;


    /**
     * Binds the views, fills them from the arguments and chooses where the temp photo lives.
     * ButterKnife.bind and getBundle must both run before the setText calls; otherwise the bound
     * fields are null or the staff values are still unset.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.update_maintenance, container, false);
        progressBar = rootView.findViewById(R.id.custom);
        mActivity = getActivity();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        unbinder = ButterKnife.bind(this, rootView);
        getBundle();
        edtContact.setText(StaffMobileNumber);
        edtName.setText(StaffName);
        edtAddress.setText(StaffAddress);
        // Seeds customNumber with the prefilled number, so the change dialog opens showing the
        // current contact.
        customNumber=edtContact.getText().toString().trim();
        edtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog reports the chosen number through the clicked view's tag,
                        // which is written back into the contact field.
                        customNumber = (String) v.getTag();
                        edtContact.setText(customNumber);
                    }
                };
                customDialogs.changeNumberDialog(customNumber, mActivity, listener);
            }
        });

        // Uses external storage when it is mounted and the app's private files directory
        // otherwise; takePicture checks the same state to pick a matching capture URI.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(mActivity.getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage1();
            }
        });


        return rootView;
    }

    /**
     * Copies the four string arguments into fields; if the fragment has no arguments, every staff
     * field stays null.
     */
    private void getBundle() {
        Bundle bundle = new Bundle();

        bundle = this.getArguments();
        if (bundle != null) {
            StaffMobileNumber = bundle.getString("staffMobileNumber");
            StaffName = bundle.getString("staffName");
            StaffAddress = bundle.getString("staffAddress");
            StaffId = bundle.getString("staffId");
            Log.d("CheckData", StaffMobileNumber);


        }

    }


    /**
     * Attaches the save handler and a focus listener that can request an OTP before save is
     * pressed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Add = view.findViewById(R.id.btnSignup);
        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckCondition()) {
                    // An unchanged number skips verification. For example, arguments "9876543210"
                    // and an untouched field go straight to Withoutotp, while any edit to the
                    // number takes the OTP branch.
                    if (StaffMobileNumber.equals(contact)){
                        Withoutotp();
                    }
                    else {
                        // The OTP request carries the ISD code, the new number, the society id and
                        // the "MAINTENANCE" type.
                        contactOtp = edtContact.getText().toString().trim();
                        otpModel = new OtpModel(AppUtils.getIsdCode(mActivity), contactOtp, AppUtils.getSocietyID(mActivity), "MAINTENANCE");
                        SendStaffOtp(otpModel);
                    }

                }
            }
        });
        edtContact.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with exactly 10 characters also sends an OTP. Typing 10 digits and
                // moving to the address field starts a request and opens the OTP dialog on
                // success, independent of the save button; 9 or 11 characters send nothing.
                if (!hasFocus) {
                    if (edtContact.getText().toString().length() == 10) {
                        Log.d("length", String.valueOf(edtContact.getText().toString().length()));
                        contactOtp = edtContact.getText().toString().trim();
                        otpModel = new OtpModel(AppUtils.getIsdCode(mActivity), contactOtp, AppUtils.getSocietyID(mActivity), "MAINTENANCE");
                        SendStaffOtp(otpModel);
                    }
                }
            }
        });
    }


    /**
     * Builds the update from the values CheckCondition just captured, plus Url from the last
     * successful upload.
     */
    private void Withoutotp() {
        mUpdateMaintenanceStaffModel = new UpdateMaintenanceStaffModel(AppUtils.getUserId(mActivity),
                AppUtils.getUserIdString(mActivity),
                AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), StaffId, Name, contact
                , Address, Url, "https://uploads.example/avatar/user-avatar.png",
                "https://uploads.example/avatar/user-avatar.png", "PULM");

        UpdateMaintenanceStaffWithOutOtp(mUpdateMaintenanceStaffModel);
    }
    /**
     * Posts the update without OTP under a progress dialog. Every response path dismisses that
     * dialog, either in the success and failure branches or through onFailure.
     */
    private void UpdateMaintenanceStaffWithOutOtp(UpdateMaintenanceStaffModel mUpdateMaintenanceStaffModel) {
        ProgressDialog progressDialog=new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wiat...");
        progressDialog.show();
        Call<UpdateMaintenanceStaffReceiveModel> call=apiInterface.UpdateMaintenanceStaffList(Constant.UpdateMaintenanceStaff,AppUtils.getAppToken(mActivity),
                contentHeader,AppSignHeader,en,mUpdateMaintenanceStaffModel);
        call.enqueue(new Callback<UpdateMaintenanceStaffReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateMaintenanceStaffReceiveModel> call, Response<UpdateMaintenanceStaffReceiveModel> response) {
                // A null body covers error statuses and unparsable replies; routing it through
                // onFailure gives a single toast-and-dismiss path.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateMaintenanceStaffReceiveModel updateMaintenanceStaffReceiveModel= response.body();
                Log.d("responseUpdate","" + response.toString());
                Log.d("Success",updateMaintenanceStaffReceiveModel.getCommandResult().getSuccess());
                // The success flag arrives as a string and is compared with "1" ignoring case. On
                // success, the staff list fragment is pushed onto the current dashboard tab.
                if (updateMaintenanceStaffReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1"))
                {
                    Toast.makeText(mActivity, updateMaintenanceStaffReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    AllMaintenanceFragment mAllMaintenanceFragment=new AllMaintenanceFragment();
                    DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB,mAllMaintenanceFragment,true);
                }
                else
                {
                    Toast.makeText(mActivity, updateMaintenanceStaffReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateMaintenanceStaffReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer whenever this screen comes to the foreground.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }


    //OTP WORK//
    private void ShowDialogBoxOtp() {
        dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.otp_dialogbox);
        edit1 = dialog.findViewById(R.id.edttext_otp1);
        edit2 = dialog.findViewById(R.id.edttext_otp2);
        edit3 = dialog.findViewById(R.id.edttext_otp3);
        edit4 = dialog.findViewById(R.id.edttext_otp4);
        ConfirmOtp = dialog.findViewById(R.id.btn_otp);
        Button btncancel=dialog.findViewById(R.id.cancel);
        dialog.setCancelable(false);
        dialog.show();
        // Focus chaining: once a box has content, onTextChanged moves focus to the next box. In
        // beforeTextChanged, a box that already holds one character gives up its focus, and boxes
        // three and four also move focus back one box.
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (edit1.length() == 1)
                    edit1.clearFocus();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit1.getText().toString().length() > 0) {
                    edit2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (edit2.length() == 1) {
                    edit2.clearFocus();
                    edit1.clearFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit2.getText().toString().length() > 0) {
                    edit3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (edit3.length() == 1) {
                    edit3.clearFocus();
                    edit2.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit3.getText().toString().length() > 0) {
                    edit4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Last box, so onTextChanged has no next box to advance to.
        edit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (edit4.length() == 1) {
                    edit4.clearFocus();
                    edit3.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The four digits are joined in order and compared with the server code. For example,
        // boxes 4, 7, 1, 9 give "4719", which must equal Otpmatch exactly. This model passes the
        // literal "91" as the ISD code, whereas Withoutotp uses AppUtils.getIsdCode.
        ConfirmOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OtpValidation()) {
                    if (Otpmatch.equals(first1 + second1 + third1 + fourth1)) {
                        mUpdateMaintenanceStaffModel = new UpdateMaintenanceStaffModel(AppUtils.getUserId(mActivity),
                                AppUtils.getUserIdString(mActivity),
                                "91", AppUtils.getSocietyID(mActivity), StaffId, Name, contact
                                , Address, Url, "https://uploads.example/avatar/user-avatar.png",
                                "https://uploads.example/avatar/user-avatar.png", "PULM");
                        UpdateMaintenanceStaff(mUpdateMaintenanceStaffModel);
                    } else
                        Toast.makeText(mActivity, "Invalid Otp", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the four boxes into first1 to fourth1 and stops at the first empty one, marking it
     * with an error and focusing it. It returns true only when all four boxes have text and a
     * network is available.
     */
    private boolean OtpValidation() {
        first1 = edit1.getText().toString().trim();
        second1 = edit2.getText().toString().trim();
        third1 = edit3.getText().toString().trim();
        fourth1 = edit4.getText().toString().trim();
        if (TextUtils.isEmpty(first1)) {
            edit1.setError("Enter here");
            edit1.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(second1)) {
            edit2.setError("Enter here");
            edit2.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(third1)) {
            edit3.setError("Enter here");
            edit3.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(fourth1)) {
            edit4.setError("Enter here");
            edit4.requestFocus();
            return false;
        } else if (!InternetChecker.isNetworkAvailable(mActivity)) {
            Toast.makeText(mActivity, "Please connect to Internet", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Requests an OTP for the given model. On success it opens the OTP dialog and stores the
     * expected code, generated time and vapour time for later comparison.
     */
    private void SendStaffOtp(OtpModel otpModel) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        Call<OtpRecieveModel> call = apiInterface.OtpSend(Constant.SendOtp,
                AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, otpModel);

        call.enqueue(new Callback<OtpRecieveModel>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onResponse(Call<OtpRecieveModel> call, Response<OtpRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                OtpRecieveModel otpRecieveModel = response.body();
                Log.d("response2","" + response.toString());

                // Compared with "1" case-sensitively here. Otpmatch is assigned in this same
                // main-thread callback, right after the dialog is shown, so it is set before the
                // user can press confirm.
                if (otpRecieveModel.getCommandResult().getSuccess().equals("1")) {
                    Toast.makeText(mActivity, "Otp Send SuccessFully", Toast.LENGTH_SHORT).show();
                    ShowDialogBoxOtp();
                    progressDialog.dismiss();
                    Toast.makeText(mActivity, "Time" + otpRecieveModel.getCommandResult().getData().getGeneratedAt(), Toast.LENGTH_SHORT).show();
                    Otpmatch = otpRecieveModel.getCommandResult().getData().getOTP();
                    OtpTime = otpRecieveModel.getCommandResult().getData().getGeneratedAt();
                    // The generated-at text is parsed as UTC, then the same formatter is switched
                    // to the device zone for logging only. For example, 10:00:00 UTC logs as
                    // 15:30:00 on a UTC+5:30 device.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date value = null;
                    try {
                        value = formatter.parse(otpRecieveModel.getCommandResult().getData().getGeneratedAt());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    formatter.setTimeZone(TimeZone.getDefault());

                    Log.d("TimeZone", "" + formatter.format(value));
                    OtpExpireTime = otpRecieveModel.getCommandResult().getData().getVapourTime();
                    Log.d("VapourTime","" + otpRecieveModel.getCommandResult().getData().getVapourTime());
                } else {
                    Toast.makeText(mActivity, "Oops! Somwthing went to wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<OtpRecieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Aagain", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Captures the trimmed name, contact and address into fields and checks them in that order.
     * The first blank one gets an error and focus, so only one error shows at a time. It returns
     * true only if all three are non-blank.
     */
    public boolean CheckCondition()
    {
        Name=edtName.getText().toString().trim();
        contact=edtContact.getText().toString().trim();
        Address=edtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(Name))
        {
            edtName.setError("Name Can't blank");
            edtName.requestFocus();
            return false;
        }
        else if (TextUtils.isEmpty(contact))
        {
            edtContact.setError("Mobile Number Can't blank");
            edtContact.requestFocus();
            return false;
        }
        else if (TextUtils.isEmpty(Address))
        {
            edtAddress.setError("can't blank");
            edtAddress.requestFocus();
            return false;
        }
        else
            return true;
    }

    /**
     * Posts the OTP-verified update. It dismisses the OTP dialog as soon as the request starts, so
     * a failed update leaves the user on the form and a new OTP is needed to retry.
     */
    private void UpdateMaintenanceStaff(UpdateMaintenanceStaffModel mUpdateMaintenanceStaffModel)
    {
        ProgressDialog progressDialog=new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        dialog.dismiss();
        Call<UpdateMaintenanceStaffReceiveModel> call=apiInterface.UpdateMaintenanceStaffList(Constant.UpdateMaintenanceStaff,AppUtils.getAppToken(mActivity),
                contentHeader,AppSignHeader,en,mUpdateMaintenanceStaffModel);
        call.enqueue(new Callback<UpdateMaintenanceStaffReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateMaintenanceStaffReceiveModel> call, Response<UpdateMaintenanceStaffReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateMaintenanceStaffReceiveModel updateMaintenanceStaffReceiveModel= response.body();
                Log.d("responseUpdate","" + response.toString());
                Log.d("Success",updateMaintenanceStaffReceiveModel.getCommandResult().getSuccess());
                if (updateMaintenanceStaffReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1"))
                {
                    Toast.makeText(mActivity, updateMaintenanceStaffReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    dialog.dismiss();
                    AllMaintenanceFragment mAllMaintenanceFragment=new AllMaintenanceFragment();
                    DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB,mAllMaintenanceFragment,true);
                }
                else
                {
                    Toast.makeText(mActivity, updateMaintenanceStaffReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateMaintenanceStaffReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Dispatches on the text of the tapped item, so the branch strings must match the items array
     * exactly.
     */
    private void selectImage1() {
        final CharSequence[] items={"Take Photo","Choose from Library","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Add Attachment!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("Take Photo")) {
                    takePicture();

                }
                else if (items[which].equals("Choose from Library")) {
                    openGallery();

                }
                else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Asks the camera app to write straight into mFileTemp, or into the content provider when
     * storage isn't mounted. If no camera activity exists, the error is only logged.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                // Without external storage the camera writes through the app's content provider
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
     * Picks any image type; the result arrives in onActivityResult as a content URI.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }
    /**
     * The crop screen reads and writes the mFileTemp path, which is why both the gallery and
     * camera results end up in that file first.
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
     * Copies in 1024-byte chunks until read returns -1 and leaves both streams open for the
     * caller. For example, 2500 bytes are written as 1024, 1024 and 452.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Any result other than OK, such as a cancelled pick or crop, is ignored, leaving the image
     * and Url unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {
                    // Copies the picked content into mFileTemp so the crop screen gets a plain
                    // file path; any failure is logged and cropping is skipped.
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
            case REQUEST_CODE_TAKE_PICTURE:
                // The camera has already written into mFileTemp through EXTRA_OUTPUT, so cropping
                // can start directly.
                startCropImage();
                break;
            case REQUEST_CODE_CROP_IMAGE:
                try {
                    path = data.getStringExtra(CropImage.IMAGE_PATH);
                    // A null path means the crop produced nothing, so nothing is shown or
                    // uploaded.
                    if (path == null) {

                        return;
                    }
                    Log.d("img_path", path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Decodes mFileTemp rather than the returned path, relying on the crop writing
                // back to the path it was given.
                bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());

                imageView.setImageBitmap(bitmap);

                sendFileToServer(mFileTemp);
        }
    }

    /**
     * Uploads the file as multipart part "s3File" together with a fixed text part. On success it
     * stores the returned file URL in Url, which the next update request sends.
     */
    private void sendFileToServer(File mFileTemp) {

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), mFileTemp);

        MultipartBody.Part body = MultipartBody.Part.createFormData("s3File", mFileTemp.getName(), requestFile);

        RequestBody text = RequestBody.create(MediaType.parse("multipart/form-data"), "Your Name");
        Call<UploadFileReceiveModel> call = apiInterface.uploadImage(body, text);

        call.enqueue(new Callback<UploadFileReceiveModel>() {
            @Override
            public void onResponse(Call<UploadFileReceiveModel> call, Response<UploadFileReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UploadFileReceiveModel fileUpdate=response.body();
                Log.d("Response","" + response.toString());
                Log.d("Success", "" + fileUpdate.getCommandResult().getMessage());
                // The upload's success flag is compared as an integer, unlike the string flags in
                // the update and OTP replies.
                if (fileUpdate.getCommandResult().getSuccess()==1)
                {
                    Toast.makeText(mActivity, fileUpdate.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    Url=fileUpdate.getCommandResult().getData().getFileUrl();
                    Log.d("Url",Url);
                }
                else
                    Toast.makeText(mActivity, fileUpdate.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<UploadFileReceiveModel> call, Throwable t) {
                Log.d("Response","" + t.toString());
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
