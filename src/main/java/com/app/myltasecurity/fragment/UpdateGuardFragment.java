/*
 * Edits an existing guard's name, contact number, address and photo, and sends the change to a
 * remote service through Retrofit calls. The form is prefilled from the fragment arguments. On
 * save, if the number is unchanged the update goes out at once; otherwise an OTP is requested for
 * the new number, and the update is sent only after the four digits typed into a dialog match the
 * code the OTP call returned. A photo goes from the camera or gallery into one temp file, through
 * a crop screen, and is then uploaded; the URL the upload returns is kept in a field that later
 * update requests carry. Name, contact, Address, Otpmatch and Url are shared fields, and each must
 * be set by its own step before an update model is built from it.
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
import com.app.myltasecurity.Model.GuardModel.UpdateGuardModel;
import com.app.myltasecurity.Model.GuardModel.UpdateGuardReceiveModel;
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

/**
 * Relies on DashBoardActivity's singleton to hide the footer on resume and to swap in the guard
 * list after a successful update.
 */
public class UpdateGuardFragment extends BaseFragment {
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * One temp file is shared by the camera output, the gallery copy and the crop step, so each
     * new pick overwrites the last one.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_image.jpg";
    /**
     * Request codes that onActivityResult switches on; the three values must stay distinct.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * Set in onCreateView: under the external storage root when it is mounted, else under the
     * app's internal files directory.
     */
    private File mFileTemp;
    @BindView(R.id.btnSignup)
    Button btnSignup;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    private Unbinder unbinder;
    ProgressBar progressBar;
    private ApiInterface apiInterface;
    private Activity mActivity;
    /**
     * Header values passed with every API call in this class, together with the app token and the
     * language code below.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    /**
     * Filled by CheckCondition at save time; the update models read these snapshots, not the
     * EditTexts.
     */
    String Name, contact, Address;
    private Bitmap bitmap;
    String path = "";
    private String Mi_Id;
    Button ConfirmOtp;
    EditText edit1, edit2, edit3, edit4;
    /**
     * OTP code returned by the server in SendGuardOtp; it stays null until an OTP request
     * succeeds.
     */
    String Otpmatch;
    String first1, second1, third1, fourth1;
    OtpModel otpModel;
    UpdateGuardReceiveModel updateGuardReceiveModel;
    UpdateGuardModel updateGuardModel;
    /**
     * File URL from the last successful upload; until one succeeds, null is what goes into the
     * update model's image argument.
     */
    private String Url;
    Dialog dialog;
    private Button Add;
    /**
     * Values taken from the fragment arguments; GuardMobileNumber is the original number that save
     * compares against to decide whether an OTP is needed.
     */
    private String GuardIsdCode, GuardId, GuardMobileNumber, GuardName, GuardAddress;
    /**
     * Set from the OTP response: the generation time and the expiry value, plus the number the OTP
     * was sent to.
     */
    String OtpTime, OtpExpireTime, ContactOtp;
    /**
     * Number currently offered in the change-number dialog; it is updated each time that dialog
     * reports a choice.
     */
    String customNumber;

    public UpdateGuardFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.update_guard, container, false);
        mActivity = getActivity();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Binding has to come before the setText calls, and getBundle before them too, so the
        // views exist and the guard values are loaded.
        unbinder = ButterKnife.bind(this, v);
        getBundle();
        edtContact.setText(GuardMobileNumber);
        edtName.setText(GuardName);
        progressBar = v.findViewById(R.id.custom);
        edtAddress.setText(GuardAddress);
        // Seeds the change-number dialog with the prefilled number, so it opens showing the
        // guard's current number.
        customNumber = edtContact.getText().toString().trim();
        // Tapping the contact field opens a custom dialog instead of editing the number inline;
        // the dialog reports the chosen number through numberListener.
        edtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View.OnClickListener numberListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog hands the chosen number over as the clicked view's tag; a tag
                        // that is not a String makes this cast throw ClassCastException.
                        customNumber = (String) v.getTag();
                        edtContact.setText(customNumber);
                    }
                };

                customDialogs.changeNumberDialog(customNumber, mActivity, numberListener);
            }
        });

        // Picks the temp file location once per view creation, using the same storage-state check
        // that takePicture repeats for the camera URI.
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

        return v;
    }

    /**
     * Reads five string arguments by key; the keys must match those the caller puts in the Bundle,
     * and with no arguments every guard field stays null.
     */
    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = this.getArguments();
        if (bundle != null) {
            GuardMobileNumber = bundle.getString("guardMobileNumber");
            GuardName = bundle.getString("guardName");
            GuardAddress = bundle.getString("guardAddress");
            GuardId = bundle.getString("guardId");
            GuardIsdCode = bundle.getString("IsdCode");

            Log.d("CheckData", GuardMobileNumber + GuardAddress);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same view as btnSignup, looked up again by id; the save logic is attached here.
        Add = view.findViewById(R.id.btnSignup);
        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckCondition both validates the form and captures Name, contact and Address,
                // so it must run before either update path builds its model.
                if (CheckCondition()) {
                    // Example: the guard was opened with 9876543210. If the field still reads
                    // 9876543210 the update is sent directly; if it now reads 9123456789, an OTP
                    // goes to the new number first.
                    if (GuardMobileNumber.equals(contact)) {
                        WithOutOtp();
                    } else {
                        ContactOtp = edtContact.getText().toString().trim();
                        // The OTP request uses the logged-in user's ISD code and society ID with
                        // the fixed purpose "MAINTENANCE", not the guard's own ISD code.
                        otpModel = new OtpModel(AppUtils.getIsdCode(mActivity), ContactOtp,
                                AppUtils.getSocietyID(mActivity), "MAINTENANCE");
                        SendGuardOtp(otpModel);
                    }
                }
            }
        });
        // Leaving the contact field with exactly 10 characters also requests an OTP, so one can be
        // sent before save is pressed and again when it is. The length is checked on the raw text,
        // before trimming.
        edtContact.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == false) {
                    if (edtContact.getText().toString().length() == 10) {
                        Log.d("length", String.valueOf(edtContact.getText().toString().length()));
                        ContactOtp = edtContact.getText().toString().trim();
                        otpModel = new OtpModel(AppUtils.getIsdCode(mActivity), ContactOtp, AppUtils.getSocietyID(mActivity), "MAINTENANCE");
                        SendGuardOtp(otpModel);
                    }
                }
            }
        });
    }


    /**
     * Direct-update path: its model takes the ISD code from the logged-in user, while the OTP path
     * uses GuardIsdCode from the arguments.
     */
    private void WithOutOtp() {
        // Arguments in order: user id as number and as string, ISD code, society, guard id, the
        // captured form values, the uploaded photo URL, two fixed image references and the type
        // code "SECU".
        updateGuardModel = new UpdateGuardModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),
                AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), GuardId, Name, contact, Address,
                Url, "https://uploads.example/images/maintenance_service.png",
                "https://uploads.example/images/security.png", "SECU");
        UpdateGuardWithoutOtp(updateGuardModel);
    }

    /**
     * Shows a blocking ProgressDialog for the duration of the call and dismisses it on the
     * success, failure and error paths.
     */
    private void UpdateGuardWithoutOtp(UpdateGuardModel updateGuardModel) {

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        apiInterface.UpdateGuard(Constant.UpdateGuard, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, updateGuardModel).
                enqueue(new Callback<UpdateGuardReceiveModel>() {
                    @Override
                    public void onResponse(Call<UpdateGuardReceiveModel> call, Response<UpdateGuardReceiveModel> response) {
                        // A null body covers non-2xx replies and empty bodies; routing it into
                        // onFailure gives the same toast and dismissal as a network error.
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        UpdateGuardReceiveModel updateGuardReceiveModel = response.body();
                        Log.d("responseUpdateMaid", "" + response.toString());
                        Log.d("Success", updateGuardReceiveModel.getCommandResult().getSuccess());
                        // The success flag arrives as a string and is compared case-insensitively
                        // against "1"; any other value shows the server's message and keeps the
                        // user on this screen.
                        if (updateGuardReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(mActivity, updateGuardReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            progressDialog.dismiss();
                            AllGuardFragment fragment = new AllGuardFragment();
                            // On success it replaces this screen with a new guard list in the
                            // current tab, so the list reloads.
                            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, fragment, true);
                        } else {
                            Toast.makeText(mActivity, updateGuardReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateGuardReceiveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the footer stays hidden even after returning from the camera,
        // gallery or crop screens.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Builds the four-box OTP dialog. setCancelable(false) stops back presses and outside taps
     * from closing it, so only Cancel, or a successful confirm that leads to UpdateGuard's
     * dismiss, closes it.
     */
    private void ShowDialogBoxOtp() {
        dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.otp_dialogbox);
        edit1 = dialog.findViewById(R.id.edttext_otp1);
        edit2 = dialog.findViewById(R.id.edttext_otp2);
        edit3 = dialog.findViewById(R.id.edttext_otp3);
        edit4 = dialog.findViewById(R.id.edttext_otp4);
        ConfirmOtp = dialog.findViewById(R.id.btn_otp);
        Button btnCancel = dialog.findViewById(R.id.cancel);
        dialog.setCancelable(false);
        dialog.show();
        // Each box's onTextChanged moves focus to the next box once it holds a character, so
        // typing 4, 0, 7, 2 flows through all four boxes.
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This branch fires only when the box already holds a character and is being
                // edited again.
                if (edit1.length() == 1) {
                    edit1.clearFocus();

                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edit1.getText().toString().length() > 0) {
                    edit2.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edit2.length() == 1) {
                    edit2.clearFocus();
                    edit1.clearFocus();

                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edit2.getText().toString().length() > 0) {
                    edit3.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For the third and fourth boxes, editing a filled box moves focus back one box
                // rather than only clearing it.
                if (edit3.length() == 1) {
                    edit3.clearFocus();
                    edit2.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edit3.getText().toString().length() > 0) {
                    edit4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The last box has no forward move, since no box follows it.
        edit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edit4.length() == 1) {
                    edit4.clearFocus();
                    edit3.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        // OtpValidation fills first1..fourth1 before they are read; they are joined in box order,
        // so 4, 0, 7, 2 becomes "4072" and is compared with the server code in Otpmatch.
        ConfirmOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OtpValidation()) {
                    String otpmatch = first1 + second1 + third1 + fourth1;
                    if (Otpmatch.equals(otpmatch)) {
                        // Unlike the direct path, this model uses the guard's ISD code from the
                        // arguments.
                        updateGuardModel = new UpdateGuardModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),
                                GuardIsdCode, AppUtils.getSocietyID(mActivity), GuardId, Name, contact, Address,
                                Url, "https://uploads.example/images/maintenance_service.png",
                                "https://uploads.example/images/security.png", "SECU");
                        UpdateGuard(updateGuardModel);
                    } else {
                        Toast.makeText(mActivity, "Invalid Otp", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Checks the boxes in order and flags only the first empty one, with an error and focus. It
     * returns true only when all four are filled and a network connection is available.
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
        }
        if (TextUtils.isEmpty(second1)) {
            edit2.setError("Enter here");
            edit2.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(third1)) {
            edit3.setError("Enter here");
            edit3.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(fourth1)) {
            edit4.setError("Enter here");
            edit4.requestFocus();
            return false;
        }
        if (InternetChecker.isNetworkAvailable(mActivity)) {
            return true;
        } else {
            Toast.makeText(mActivity, "Please connect to Internet", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Requests an OTP. On success it opens the entry dialog and stores the code, generation time
     * and expiry from the response.
     */
    private void SendGuardOtp(OtpModel otpModel) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        apiInterface.OtpSend(Constant.SendOtp, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, otpModel)
                .enqueue(new Callback<OtpRecieveModel>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(Call<OtpRecieveModel> call, Response<OtpRecieveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        OtpRecieveModel OtpRecieve = response.body();
                        Log.d("response2", "" + response.toString());
                        // Here the success flag is compared case-sensitively with equals, unlike
                        // the equalsIgnoreCase checks in the update callbacks.
                        if (OtpRecieve.getCommandResult().getSuccess().equals("1")) {
                            Toast.makeText(mActivity, "Otp Send SuccessFully", Toast.LENGTH_SHORT).show();
                            // The dialog opens before Otpmatch is assigned, but Retrofit delivers
                            // this callback on the main thread, so no confirm click can run until
                            // the assignments below finish.
                            ShowDialogBoxOtp();
                            progressDialog.dismiss();
                            Toast.makeText(mActivity, "Time" + OtpRecieve.getCommandResult().getData().getGeneratedAt(), Toast.LENGTH_SHORT).show();
                            Otpmatch = OtpRecieve.getCommandResult().getData().getOTP();
                            OtpTime = OtpRecieve.getCommandResult().getData().getGeneratedAt();
                            Log.d("Otp", OtpRecieve.getCommandResult().getData().getOTP());
                            // Parses the generation time as UTC, then switches the same formatter
                            // to the device zone so the log shows local time; the parsed Date is
                            // used only for that log.
                            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            simpleFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Date date = null;
                            try {
                                date = simpleFormat.parse(OtpRecieve.getCommandResult().getData().getGeneratedAt());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            simpleFormat.setTimeZone(TimeZone.getDefault());
                            Log.d("TimeZone", "" + simpleFormat.format(date));
                            // Keeps the expiry value from the response as a string.
                            OtpExpireTime = OtpRecieve.getCommandResult().getData().getVapourTime();
                            Log.d("VapourTime", OtpRecieve.getCommandResult().getData().getVapourTime() + "");
                        } else {
                            Toast.makeText(mActivity, "Oops! Something went to wrong", Toast.LENGTH_SHORT).show();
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
     * Trimmed values are checked in the order name, contact, address. Whitespace-only input counts
     * as blank, and only the first blank field gets an error and focus.
     */
    public boolean CheckCondition() {
        Name = edtName.getText().toString().trim();
        contact = edtContact.getText().toString().trim();
        Address = edtAddress.getText().toString().trim();

        if (TextUtils.isEmpty(Name)) {
            edtName.setError("Name Can't blank");
            edtName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(contact)) {
            edtContact.setError("Mobile Number Can't blank");
            edtContact.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(Address)) {
            edtAddress.setError("can't blank");
            edtAddress.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * OTP path: it closes the OTP dialog before sending and uses the inline progress bar instead
     * of a ProgressDialog. The dialog field must already be set by ShowDialogBoxOtp.
     */
    private void UpdateGuard(UpdateGuardModel updateGuardModel) {
        progressBar.setVisibility(View.VISIBLE);
        dialog.dismiss();
        apiInterface.UpdateGuard(Constant.UpdateGuard, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, updateGuardModel)
                .enqueue(new Callback<UpdateGuardReceiveModel>() {
                    @Override
                    public void onResponse(Call<UpdateGuardReceiveModel> call, Response<UpdateGuardReceiveModel> response) {
                        if (response.body() == null) {
                            onFailure(call, new Throwable(response.message()));
                            return;
                        }
                        UpdateGuardReceiveModel updateGuardReceiveModel = response.body();
                        Log.d("responseUpdateMaid", "" + response.toString());
                        Log.d("Success", updateGuardReceiveModel.getCommandResult().getSuccess());
                        // On failure the progress bar is hidden and the OTP dialog stays closed,
                        // so trying again means requesting a new OTP.
                        if (updateGuardReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(mActivity, updateGuardReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            dialog.dismiss();
                            AllGuardFragment fragment = new AllGuardFragment();
                            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, fragment, true);
                        } else {
                            Toast.makeText(mActivity, updateGuardReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateGuardReceiveModel> call, Throwable t) {
                        Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Options are dispatched by comparing label text, so each string checked in the listener must
     * match its entry in the items array exactly.
     */
    private void selectImage1() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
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
     * When storage is mounted the camera writes straight into mFileTemp through a file URI;
     * otherwise the output goes to the app's content provider URI. With no camera app available,
     * startActivityForResult throws ActivityNotFoundException, which is logged and ignored.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri;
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
     * Open image library
     */
    private void openGallery() {
        // Result comes back as a content URI in data.getData(), which onActivityResult copies into
        // mFileTemp.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Opens the crop screen for the temp image.
     */
    private void startCropImage() {
        // The crop screen receives the temp file's path, and onActivityResult later decodes the
        // image from that same file.
        Intent intent = new Intent(mActivity, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        intent.putExtra(CropImage.SCALE, true);

        intent.putExtra(CropImage.ASPECT_X, 0);
        intent.putExtra(CropImage.ASPECT_Y, 0);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and writes only the bytes read each time.
     * It does not close either stream, so the caller must.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, leaving the temp file and the current image
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {
                    // The picked image is copied into mFileTemp because the crop screen works on a
                    // file path; if any step throws, the error is logged and cropping never
                    // starts.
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

                // The camera has already written its output to the location chosen in takePicture,
                // so cropping can start at once.
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:

                try {
                    // The returned path serves only as a check; the bitmap and the upload below
                    // both read mFileTemp.
                    path = data.getStringExtra(CropImage.IMAGE_PATH);
                    Log.d("img_path", path);
                    if (path == null) {

                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                imageView.setImageBitmap(bitmap);
                // Shows the preview first, then starts the upload; Url changes only when the
                // upload succeeds.
                sendFileToServer(mFileTemp);
                break;

        }
    }

    /**
     * Sends the file as a multipart part named "s3File" under its own file name, with a fixed text
     * part alongside it.
     */
    private void sendFileToServer(File file) {
        // creating request body for file
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("s3File", file.getName(), requestFile);
        RequestBody descBody = RequestBody.create(MediaType.parse("multipart/form-data"), "Your Name");
        apiInterface.uploadImage(body, descBody).enqueue(new Callback<UploadFileReceiveModel>() {
            @Override
            public void onResponse(Call<UploadFileReceiveModel> call, Response<UploadFileReceiveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UploadFileReceiveModel UploadFileReceive = response.body();
                Log.d("Response", "" + response.toString());
                Log.d("Success", "" + UploadFileReceive.getCommandResult().getMessage());
                // Unlike the other responses, this success flag is an integer compared with 1.
                if (UploadFileReceive.getCommandResult().getSuccess() == 1) {
                    Toast.makeText(mActivity, UploadFileReceive.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    // The next update request reads this URL. A save pressed before this callback
                    // arrives carries the previous value, or null if no upload has succeeded yet.
                    Url = UploadFileReceive.getCommandResult().getData().getFileUrl();
                    Log.d("Url", Url);
                } else {
                    Toast.makeText(mActivity, UploadFileReceive.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UploadFileReceiveModel> call, Throwable t) {
                // Upload failures only log and show a toast; Url keeps its previous value.
                Log.d("Response", "" + t.toString());
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
