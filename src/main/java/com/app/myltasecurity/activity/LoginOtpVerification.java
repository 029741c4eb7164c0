/*
 * Verifies a login OTP typed into four text boxes and completes sign-in. Focus moves forward as
 * each box gets text. The confirm button validates the boxes and posts the joined code, the record
 * id and the coordinates from the launching intent; the resend link asks the server for a new code
 * for the same record. A verified response saves the returned user details and the login flag
 * through AppUtils, then the dashboard replaces this screen. A language list is also fetched once
 * at startup and written to AppUtils.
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
import com.app.myltasecurity.Model.LanguageModel.LangaugeListModel;
import com.app.myltasecurity.Model.LoginModel.LoginOtpVerificationModel;
import com.app.myltasecurity.Model.LoginModel.LoginOtpVerificationRecieveModel;
import com.app.myltasecurity.Model.LoginModel.LoginRecieveModel;
import com.app.myltasecurity.Model.LoginModel.LoginResendModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginOtpVerification extends AppCompatActivity {

    EditText first, second, third, fourth;
    /**
     * Trimmed box contents, captured by checkcondition and joined in box order by the confirm
     * handler, so "1","2","3","4" becomes the code "1234".
     */
    String first1, second1, third1, fourth1;
    /**
     * Taken from the intent extra "RecordID" (null if absent) and sent with both the verify
     * request and the resend request.
     */
    String RecordId;
    Button confirm;
    TextView Resend;
    ApiInterface apiInterface;
    ProgressDialog progressDialog;
    private Activity mActivity;
    /**
     * Filled once by LanguageChange with every language the server returns; nothing here clears
     * it.
     */
    List<LangaugeListModel.CommandResult.Data.Language> languageList = new ArrayList<>();
    double latitude;
    double longitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_verification);
        mActivity = this;


        first = findViewById(R.id.edttext_otp1);
        second = findViewById(R.id.edttext_otp2);
        third = findViewById(R.id.edttext_otp3);
        fourth = findViewById(R.id.edttext_otp4);
        confirm = findViewById(R.id.btn_otp);
        Resend = findViewById(R.id.text_resend_otp);
        // Assigned before manageHeaderView so that the back action in the header listener has an
        // activity to call.
        getmActivity = this;
        manageHeaderView();
        progressDialog = new ProgressDialog(this);

        // The verify call, the resend call and the language fetch all go through this one Retrofit
        // service.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        RecordId = getIntent().getStringExtra("RecordID");
        // A missing coordinate extra defaults to 1 rather than 0, so a verify request sent without
        // location carries 1.0 for each value.
        latitude = getIntent().getDoubleExtra("latitude", 1);
        longitude = getIntent().getDoubleExtra("longitude", 1);
        Log.d("RecordIdRE1",RecordId+latitude+longitude );
        // In the first three watchers, onTextChanged moves focus to the next box as soon as its
        // own box holds any text, so typing 7 in the first box jumps to the second.
        first.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit; if the box already held one
                // character, focus is cleared from it before the new change lands.
                if (first.length() == 1) {
                    first.clearFocus();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (first.getText().toString().length() > 0) {
                    second.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        second.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Besides clearing its own focus, this watcher also clears focus from the first
                // box whenever the second already held a character.
                if (second.length() == 1) {
                    second.clearFocus();
                    first.clearFocus();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (second.getText().toString().length() > 0) {
                    third.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        third.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // When the third box already held a character, focus goes back to the second box.
                // Deleting that character therefore leaves the cursor in the second box, while
                // replacing it still ends in the fourth box through onTextChanged.
                if (third.length() == 1) {
                    third.clearFocus();
                    second.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (third.getText().toString().length() > 0) {
                    fourth.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The last box has nothing after it, so onTextChanged stays empty; an edit over an
                // existing character sends focus back to the third box.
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
                // checkcondition both validates the boxes and fills first1..fourth1, so the
                // concatenation below depends on it running first. A false result means it has
                // already shown an error or a toast.
                if (checkcondition()) {
                    // Only the record id, the code and the coordinates vary between requests; the
                    // "1" and "DEVICETOKEN" arguments are fixed literals.
                    LoginOtpVerificationModel model = new LoginOtpVerificationModel(RecordId, first1 + second1 + third1 + fourth1, "1", "DEVICETOKEN",latitude,longitude
                    );
                    Log.d("RecordIdRE2",RecordId);
                    RecieveOtp(model);
                }
            }
        });

        Resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend skips checkcondition: it sends only the record id, with no box check and
                // no network check.
                LoginResendModel loginResendModel = new LoginResendModel(RecordId);
                ResendOtp(loginResendModel);
            }
        });

        LanguageChange();
    }

    private void LanguageChange() {
        apiInterface.getLanguage().enqueue(new Callback<LangaugeListModel>() {
            @Override
            public void onResponse(Call<LangaugeListModel> call, Response<LangaugeListModel> response) {
                // A null body (for example on a non-2xx status) is routed into onFailure with the
                // HTTP message, so one error toast covers both cases.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                LangaugeListModel langaugeListModel = response.body();
                Log.d("response", response.toString());
                // getSuccess() is compared with the Integer 1; any other value, including
                // null-free mismatches, takes the else branch and its toast.
                if (langaugeListModel.getCommandResult().getSuccess().equals(1)) {
                    Log.d("language", langaugeListModel.getCommandResult().getMessage());
                    languageList.addAll(langaugeListModel.getCommandResult().getData().getLanguages());
                    Log.d("Size", languageList.size() + "");
                    // Each pass hands one entry's name, code and id to the same three AppUtils
                    // setters. With languages [A, B], the calls for B come last.
                    for (int j = 0; j < languageList.size(); j++) {
                        AppUtils.setLangauge(mActivity, languageList.get(j).getLanguage());
                        AppUtils.setLanguageCode(mActivity, languageList.get(j).getLanguageCode());
                        AppUtils.setLanguageId(mActivity, languageList.get(j).getId());
                        Log.d("Language", languageList.get(j).getLanguage());

                    }

                    Toast.makeText(LoginOtpVerification.this, "get All language", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginOtpVerification.this, "we will not get language", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LangaugeListModel> call, Throwable t) {
                Toast.makeText(LoginOtpVerification.this, "Please try agian", Toast.LENGTH_SHORT).show();
            }
        });

    }

    View view;
    Activity getmActivity;

    /**
     * The left header action acts as back; the right action sets the heading "Vehicle Out" with
     * visibility false; the barcode action does nothing.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                getmActivity.onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {
                HeaderViewManager.getInstance().setHeading(false, "Vehicle Out");
            }

            @Override
            public void onClickOfBardCode() {

            }
        };
    }

    private void manageHeaderView() {

        // The header is set up with the field view and the listener built by manageHeaderClick;
        // every later call below adjusts that same singleton.
        HeaderViewManager.getInstance().InitializeHeaderView(LoginOtpVerification.this, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Verification");
        // Shows the back arrow on the left, hides the barcode icon on the right while leaving the
        // right view enabled, and turns off the logo and the progress loader.
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setHeaderRightViewEnabled(true);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    /**
     * Shows the blocking dialog and posts the code. Every outcome dismisses the dialog: success,
     * an invalid-code response, a null body and a network failure.
     */
    private void RecieveOtp(LoginOtpVerificationModel loginOtpVerificationModel) {
        progressDialog.setMessage("processing...Please wait");
        progressDialog.show();

        apiInterface.LoginVerificationOtp(loginOtpVerificationModel).enqueue(new Callback<LoginOtpVerificationRecieveModel>() {
            @Override
            public void onResponse(Call<LoginOtpVerificationRecieveModel> call, Response<LoginOtpVerificationRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                LoginOtpVerificationRecieveModel loginOtpVerificationRecieveModel = response.body();
                if (loginOtpVerificationRecieveModel.getCommandResult().getSuccess().equals(1)) {
                    Toast.makeText(LoginOtpVerification.this, "Verification Successfully", Toast.LENGTH_SHORT).show();
                    // Every user field from the response is stored before the login flag is set,
                    // so later screens find both the ids and the app token already saved.
                    AppUtils.setUserId(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getUserId());
                    AppUtils.setUserMobile(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getMobile());
                    AppUtils.setIsdCode(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getIsdCode());
                    AppUtils.SetDesignationId(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getUserDesignationId());
                    AppUtils.setSocietyID(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getSocietyId());
                    AppUtils.setAppToken(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getAppToken());
                    AppUtils.setUserIdString(mActivity, loginOtpVerificationRecieveModel.getCommandResult().getData().getUser().getUserIdString());
                    AppUtils.setIslogin(LoginOtpVerification.this, true);
                    Intent intent = new Intent(LoginOtpVerification.this, DashBoardActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so back from the
                    // dashboard does not return to code entry.
                    finish();
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(LoginOtpVerification.this, "Invalid Otp", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginOtpVerificationRecieveModel> call, Throwable t) {
                Toast.makeText(LoginOtpVerification.this, "Please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Uses the same dialog and null-body handling as RecieveOtp. Success only shows a toast;
     * RecordId is unchanged, so the next confirm still verifies against the same record.
     */
    private void ResendOtp(LoginResendModel loginResendModel) {
        progressDialog.setMessage("processing....Please wait");
        progressDialog.show();

        apiInterface.LoginVerificationResendOtp(loginResendModel).enqueue(new Callback<LoginRecieveModel>() {
            @Override
            public void onResponse(Call<LoginRecieveModel> call, Response<LoginRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                LoginRecieveModel loginRecieveModel = response.body();
                // Unlike the verify call, a failed resend leaves the user on this screen with the
                // boxes untouched.
                if (loginRecieveModel.getCommandResult().getSuccess().equals(1)) {
                    Toast.makeText(LoginOtpVerification.this, "Otp Resend Successfully", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(LoginOtpVerification.this, "Something went to Wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginRecieveModel> call, Throwable t) {
                Toast.makeText(LoginOtpVerification.this, "Please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads and trims all four boxes into first1..fourth1, then checks them in box order. The
     * first empty box gets the error and the focus, and the later boxes are not checked:
     * "5","","","" flags only the second box.
     */
    private boolean checkcondition() {

        first1 = first.getText().toString().trim();
        second1 = second.getText().toString().trim();
        third1 = third.getText().toString().trim();
        fourth1 = fourth.getText().toString().trim();

        if (TextUtils.isEmpty(first1)) {
            first.setError("Enter here");
            first.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(second1)) {
            second.setError("Enter here");
            second.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(third1)) {
            third.setError("Enter here");
            third.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(fourth1)) {
            fourth.setError("Enter here");
            fourth.requestFocus();
            return false;
        } else {
            // The connectivity check runs only after all four boxes have text, so the network
            // toast never appears alongside a box error.
            if (InternetChecker.isNetworkAvailable(getApplicationContext())) {
                return true;
            } else {
                Toast.makeText(getApplicationContext(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
