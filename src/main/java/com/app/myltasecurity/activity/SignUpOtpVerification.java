/*
 * Shows a four-box code entry screen for sign-up and sends the code, with the record id from the
 * launching intent, to the server. Text watchers on the boxes move focus forward as a digit is
 * typed and back as a filled box is edited. Confirm runs checkcondition, which copies the trimmed
 * box texts into first1..fourth1, then joins them and posts them through RecieveOtp. Resend posts
 * only the record id through ResendOtp. Both calls share one progress dialog, shown before the
 * request and dismissed on each reply or failure path, and a confirmed code opens the login screen
 * and closes this one.
 */
package com.app.myltasecurity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.InternetChecker;
import com.app.myltasecurity.Model.SignUpModel.SignUpOtpVerificationModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpOtpVerificationRecieveModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpRecieveModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpResendOtpModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpOtpVerification extends AppCompatActivity {
View view;
    EditText first,second,third,fourth;
    Button confirm;
    ProgressDialog progressDialog;
    /**
     * Record id read from the "RecordID" intent extra and sent with both the verify and the resend
     * request; it is null if the extra is absent.
     */
    String RecordId;
    /**
     * Trimmed box texts written by checkcondition and read by the confirm handler right after it
     * returns true, so they always hold the values of the latest check.
     */
    String first1,second1,third1,fourth1;
TextView Resend;
    ApiInterface apiInterface;
    /**
     * Rebuilt on each confirm, so a corrected code replaces the one sent before.
     */
    SignUpOtpVerificationModel signUpOtpVerificationModel;

    /**
     * This activity, kept for the header code and its back action; it must be set before
     * manageHeaderView runs.
     */
    Activity getmActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_verification);
        first=findViewById(R.id.edttext_otp1);
        second=findViewById(R.id.edttext_otp2);
        third=findViewById(R.id.edttext_otp3);
        fourth=findViewById(R.id.edttext_otp4);
        confirm=findViewById(R.id.btn_otp);
        Resend=findViewById(R.id.text_resend_otp);
        // One dialog shared by both network calls; each call sets its message and shows it again.
        progressDialog = new ProgressDialog(SignUpOtpVerification.this);
// Assigned before manageHeaderView, which passes it to the header manager and whose back click
// calls onBackPressed on it.
getmActivity=SignUpOtpVerification.this;
        manageHeaderView();
        RecordId=getIntent().getStringExtra("RecordID");
        // Retrofit service built once here and used by both ResendOtp and RecieveOtp.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Each box's watcher moves focus on: once a box has text after a change, the next box
        // requests focus, so typing 1, 2, 3, 4 walks from the first box to the fourth.
        first.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A box that already holds one character is being replaced or cleared, so it gives
                // up focus before the change lands.
                if(first.length()==1) {
                    first.clearFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(first.getText().toString().length()>0)
                    second.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        second.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (second.length() == 1) {
                    second.clearFocus();
                    first.clearFocus();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(second.getText().toString().length()>0)
                    third.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        third.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing a filled third box hands focus back to the second; on a delete,
                // onTextChanged then sees length 0 and does not push focus forward again, so
                // backspace walks left.
                if (third.length() == 1) {
                    third.clearFocus();
                    second.requestFocus();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(third.getText().toString().length()>0)
                    fourth.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The last box has no forward move; only editing it while it is filled sends focus back to
        // the third box.
        fourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (fourth.length() == 1) {
                    fourth.clearFocus();
                    third.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkcondition must run first because it fills first1..fourth1; with the digits
                // 1, 2, 3 and 4 the code string sent is "1234".
                if(checkcondition())
                {
                    signUpOtpVerificationModel=new
                            SignUpOtpVerificationModel(RecordId
                            ,""+first1+""+second1+""+third1+""+fourth1);
                    RecieveOtp(signUpOtpVerificationModel);
                }
            }
        });

// Resend skips the box and network checks and sends only the record id.
Resend.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        SignUpResendOtpModel signUpResendOtpModel=new SignUpResendOtpModel(RecordId);
        ResendOtp(signUpResendOtpModel);
    }
});

    }
    /**
     * Header callbacks: the left view goes back, the right view hides the heading and passes it
     * another title, and the barcode action does nothing.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                getmActivity.onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {
                HeaderViewManager.getInstance().setHeading(false,
                        "Vehicle Out");
            }
            @Override
            public void onClickOfBardCode() {

            }
        };
    }
    /**
     * Sets up the header with a visible Verification title, a back arrow on the left, the right
     * view hidden but enabled, and no logo or loader.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(getmActivity, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Verification");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setHeaderRightViewEnabled(true);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);

    }
    /**
     * Asks the server to send the code again for RecordId; the dialog is shown first and dismissed
     * on every outcome.
     */
    private void ResendOtp(SignUpResendOtpModel signUpResendOtpModel)
    {
        progressDialog.setMessage("processing...Please wait");
        progressDialog.show();
        Call<SignUpRecieveModel> signUpRecieveModelCall=apiInterface.SignUpVerificationResendOtp(signUpResendOtpModel);
        signUpRecieveModelCall.enqueue(new Callback<SignUpRecieveModel>() {
            @Override
            public void onResponse(Call<SignUpRecieveModel> call, Response<SignUpRecieveModel> response) {
            // A reply with no body, such as an HTTP error, goes to onFailure so the dialog is
            // dismissed and the generic retry toast shows.
            if (response.body() == null) {
                onFailure(call, new Throwable(response.message()));
                return;
            }
            SignUpRecieveModel signUpRecieveModel=response.body();
                Log.d("ResponseResend",""+signUpRecieveModel.getCommandResult().getSuccess());
            // Only a success flag equal to 1 counts as resent; any other value shows the retry
            // toast.
            if(signUpRecieveModel.getCommandResult().getSuccess().equals(1))
            {
                Toast.makeText(SignUpOtpVerification.this, "Otp Resend Successfully", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
            else {
                Toast.makeText(SignUpOtpVerification.this, "Can't be send Resend Otp Please again try", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
            }

            @Override
            public void onFailure(Call<SignUpRecieveModel> call, Throwable t) {
                Toast.makeText(SignUpOtpVerification.this, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
/**
 * Posts the joined code with RecordId; a success flag of 1 means the server accepted the code.
 */
private void RecieveOtp(SignUpOtpVerificationModel signUpOtpVerificationModel)
{
    progressDialog.setMessage("processing...Please wait");
    progressDialog.show();
Call<SignUpOtpVerificationRecieveModel> signUpOtpVerificationRecieveModelCall=
        apiInterface.SignUpVerificationOtp(signUpOtpVerificationModel);
signUpOtpVerificationRecieveModelCall.enqueue(new Callback<SignUpOtpVerificationRecieveModel>() {
    @Override
    public void onResponse(Call<SignUpOtpVerificationRecieveModel> call, Response<SignUpOtpVerificationRecieveModel> response) {
        // An empty body is treated as a failure, so the dialog closes and the retry toast shows
        // instead of a crash on the null model.
        if (response.body() == null) {
            onFailure(call, new Throwable(response.message()));
            return;
        }
        SignUpOtpVerificationRecieveModel signUpOtpVerificationRecieveModel=response.body();
        Log.d("Response",""+signUpOtpVerificationRecieveModel.getCommandResult().getMessage());
        if(signUpOtpVerificationRecieveModel.getCommandResult().getSuccess().equals(1))
        {
            // LoginActivity starts and this screen finishes, so pressing back from login does not
            // return to code entry.
            startActivity(new Intent(SignUpOtpVerification.this,LoginActivity.class));
            progressDialog.dismiss();
            finish();
            Log.d("Responsed",""+signUpOtpVerificationRecieveModel.getCommandResult().getSuccess());
            Toast.makeText(SignUpOtpVerification.this, "Registration Successfully", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(SignUpOtpVerification.this, "Otp verification is wrong", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<SignUpOtpVerificationRecieveModel> call, Throwable t) {
        Toast.makeText(SignUpOtpVerification.this, "Please try again", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
});
}
/**
 * Checks the boxes in order and stops at the first empty one, marking it with an error and
 * focusing it; a box holding only spaces counts as empty after trim. Returns true only when all
 * four boxes have text and the network checker reports a connection, and every other branch falls
 * through to false.
 */
private boolean checkcondition()
{
    first1=first.getText().toString().trim();
    second1=second.getText().toString().trim();
    third1=third.getText().toString().trim();
    fourth1=fourth.getText().toString().trim();
    if(TextUtils.isEmpty(first1))
    {
        first.setError("Enter here");
        first.requestFocus();
    }
    else if(TextUtils.isEmpty(second1))
    {
        second.setError("Enter here");
        second.requestFocus();
    }
    else if(TextUtils.isEmpty(third1))
    {
        third.setError("Enter here");
        third.requestFocus();
    }
    else if(TextUtils.isEmpty(fourth1))
    {
        fourth.setError("Enter here");
        fourth.requestFocus();
    }
    else if(InternetChecker.isNetworkAvailable(getApplicationContext())==false)
    {
        Toast.makeText(getApplicationContext(),"Please connect to Internet",Toast.LENGTH_SHORT).show();
    }



    else {return true;}

    return false;
}
}
