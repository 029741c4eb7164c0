/*
 * Sets up a registration form whose two dropdowns are filled from the server. onCreate takes one
 * GPS reading, starts the society and designation requests in parallel, and wires the listeners.
 * Each request's callback rebuilds its spinner with a header entry ahead of the server items. The
 * spinner listeners keep SocietyId and DesignationId in step with the chosen row. On a button tap,
 * data() validates the form and those ids. Register then posts a SignUpModel, and on success it
 * opens OTP verification with the returned id and closes this screen.
 */
package com.app.myltasecurity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.InternetChecker;
import com.app.myltasecurity.Model.SignUpModel.RoleModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpModel;
import com.app.myltasecurity.Model.SignUpModel.SignUpRecieveModel;
import com.app.myltasecurity.Model.SignUpModel.SocietyModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.GpsTracker;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration screen: name, mobile with country code, society and designation. On success it
 * passes the returned record id to SignUpOtpVerification.
 */
public class SignUpActivity extends AppCompatActivity {

    /**
     * View references bound once in onCreate; the listeners and data() read them from here.
     */
    private EditText edtName, contactNumber;
    private CountryCodePicker ccp;
    private Spinner SocietySpinner, DesignationSpinner;
    private Button button;
    private TextView LOGIN;
    /**
     * Created once in onCreate and shared by the society, designation and registration requests.
     */
    ApiInterface apiInterface;
    /**
     * Shown only by Register, and dismissed on each of its outcomes.
     */
    ProgressDialog progressDialog;
    Activity mActivity;
    /**
     * Set from the registration response and sent under the extra key "RecordID".
     */
    String RecordID;
    /**
     * UserName and UserNumber are refilled by data() on every tap; isd is read only after
     * validation passes.
     */
    String UserName, UserNumber, isd;
    /**
     * Stay null until a real entry (not the header at position 0) is chosen in the spinner.
     */
    String SocietyId, DesignationId;
    double latitude, longitude;

    /**
     * Replaced as a whole by the server list, so its order matches SocietyName from index 1 on,
     * which the position - 1 lookup relies on.
     */
    private List<SocietyModel.CommandResult.Data.Society> SocietyList = new ArrayList<>();
    private List<RoleModel.CommandResult.Data.Designation> DesignationList = new ArrayList<>();
    /**
     * Backs the society adapter: index 0 is "Select Society", and the server names follow in list
     * order.
     */
    private ArrayList<String> SocietyName = new ArrayList<>();
    private ArrayList<String> DesignationName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up);
        mActivity = this;
        edtName = findViewById(R.id.edtName);
        contactNumber = findViewById(R.id.edtMobile);
        ccp = findViewById(R.id.ccp);
        SocietySpinner = findViewById(R.id.SocietySpinner);
        DesignationSpinner = findViewById(R.id.DesignationSpinner);
        button = findViewById(R.id.btnSignUp);
        LOGIN = findViewById(R.id.mLogin);
        progressDialog = new ProgressDialog(this);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        manageHeaderView();

        // The coordinates stay 0.0 unless a location can be read.
        GpsTracker gpsTracker = new GpsTracker(mActivity);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }

        // Both requests are asynchronous. Until a response arrives its spinner has no adapter, so
        // its id stays null and data() blocks registration.
        ServerSocietyData();
        ServerDesignationData();
        setListener();
    }

    /**
     * Only the left header action does anything; the right icon is hidden in manageHeaderView, so
     * its handler and the barcode handler stay empty.
     */
    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                openLogin();
            }

            @Override
            public void onClickOfHeaderRightView() {

            }

            @Override
            public void onClickOfBardCode() {

            }
        };
    }

    /**
     * Configures the shared header singleton for this screen: a title, a visible back arrow, and a
     * hidden right icon, logo and loader.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(this, null, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Registration");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    /**
     * LoginActivity finished itself when it opened this screen, so going back starts it again.
     */
    private void openLogin() {
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * The login link and the header back arrow both lead through openLogin.
     */
    private void setListener() {
        LOGIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogin();
            }
        });

        // Position 0 is the header entry, so position p maps to list index p - 1.
        SocietySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // For example, position 2 reads SocietyList index 1, the second society the
                    // server returned.
                    SocietyId = SocietyList.get(position - 1).getId();
                    Log.d("SocietyId", "" + SocietyId);
                } else {
                    // Choosing the header row again clears the id, so data() refuses to submit.
                    SocietyId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        DesignationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Uses the same offset by one as the society spinner, against DesignationList.
                    DesignationId = DesignationList.get(position - 1).getId();
                    Log.d("DesignationId", "" + DesignationId);
                } else {
                    DesignationId = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data()) {
                    // Read at tap time, so the country currently chosen in the picker is the one
                    // sent.
                    isd = ccp.getSelectedCountryCode();
                    // "" for the picture, "1" and "DEVICETOKEN" for the device as at login OTP
                    // verification; "1" for the user role and the app type.
                    SignUpModel signUpModel = new SignUpModel(isd, UserNumber, UserName, SocietyId, "", "1", "DEVICETOKEN",
                            latitude, longitude, "1", DesignationId, "1");
                    Register(signUpModel);
                }
            }
        });
    }

    /**
     * Fills the society spinner from the server, or shows a retry toast.
     */
    private void ServerSocietyData() {
        apiInterface.getSociety().enqueue(new Callback<SocietyModel>() {
            @Override
            public void onResponse(Call<SocietyModel> call, Response<SocietyModel> response) {
                // A response without a body goes through onFailure, so each failure shows the same
                // toast.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                SocietyModel societyModel = response.body();
                // The list is replaced before the names are rebuilt, so the names and the ids line
                // up.
                SocietyList = societyModel.getCommandResult().getData().getSocieties();
                // Cleared first so that a second load does not append duplicate names after the
                // old ones.
                SocietyName.clear();
                SocietyName.add("Select Society");
                for (int i = 0; i < SocietyList.size(); i++) {
                    SocietyName.add(SocietyList.get(i).getSociety());
                }
                ArrayAdapter<String> societyAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_spinner, R.id.textview, SocietyName);
                SocietySpinner.setAdapter(societyAdapter);
            }

            @Override
            public void onFailure(Call<SocietyModel> call, Throwable t) {
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the designation spinner the same way, with its own layout and header text.
     */
    private void ServerDesignationData() {
        apiInterface.getRole().enqueue(new Callback<RoleModel>() {
            @Override
            public void onResponse(Call<RoleModel> call, Response<RoleModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                RoleModel roleModel = response.body();
                // The list is replaced before the names are rebuilt, keeping position - 1 valid in
                // the designation listener.
                DesignationList = roleModel.getCommandResult().getData().getDesignations();
                DesignationName.clear();
                DesignationName.add("Select Designation");
                for (int i = 0; i < DesignationList.size(); i++) {
                    DesignationName.add(DesignationList.get(i).getDesignation());
                }
                ArrayAdapter<String> designationAdapter = new ArrayAdapter<String>(mActivity, R.layout.designation_spinner, R.id.designation, DesignationName);
                DesignationSpinner.setAdapter(designationAdapter);
            }

            @Override
            public void onFailure(Call<RoleModel> call, Throwable t) {
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the progress dialog until the call finishes; every branch dismisses it.
     */
    public void Register(SignUpModel signUpModel) {
        progressDialog.setMessage("Processing...Please wait");
        progressDialog.show();
        Call<SignUpRecieveModel> call = apiInterface.postJson(signUpModel);
        call.enqueue(new Callback<SignUpRecieveModel>() {
            @Override
            public void onResponse(Call<SignUpRecieveModel> call, Response<SignUpRecieveModel> response) {
                // Read before the success check. It is used only on the 2xx branch.
                SignUpRecieveModel signUpRecieveModel = response.body();
                if (response.isSuccessful()) {
                    // getSuccess() is compared with the Integer 1 through equals. Any other value
                    // shows the server's message.
                    if (signUpRecieveModel.getCommandResult().getSuccess().equals(1)) {
                        // The user id in the response becomes the record the OTP screen verifies.
                        RecordID = signUpRecieveModel.getCommandResult().getData().getUser().getId();
                        Intent intent = new Intent(SignUpActivity.this, SignUpOtpVerification.class);
                        intent.putExtra("RecordID", RecordID);
                        Log.d("RecordIdsend", "" + RecordID);
                        startActivity(intent);
                        Toast.makeText(SignUpActivity.this, "Please Verify the Otp", Toast.LENGTH_SHORT).show();
                        // Dismissed before finish(), so the dialog is not left on a finishing
                        // activity.
                        progressDialog.dismiss();
                        finish();
                    } else {
                        // The screen stays open, with its fields kept, so the user can correct
                        // them and resubmit.
                        Toast.makeText(SignUpActivity.this, signUpRecieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    // A non-2xx status lands here.
                    Toast.makeText(SignUpActivity.this, "Oops? something wrong", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SignUpRecieveModel> call, Throwable t) {
                Toast.makeText(SignUpActivity.this, "please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the name and the trimmed number, and returns true only when every field is filled, a
     * society and a designation are chosen, and a network is available. Each failure shows its own
     * message.
     */
    public boolean data() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        UserName = edtName.getText().toString().trim();
        UserNumber = contactNumber.getText().toString().trim();
        if (TextUtils.isEmpty(UserName)) {
            edtName.setError("name can't be blank");
            edtName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(UserNumber)) {
            contactNumber.setError("mobile can't be blank");
            contactNumber.requestFocus();
            return false;
        } else if (contactNumber.length() <= 5) {
            Toast.makeText(SignUpActivity.this, "your length is short", Toast.LENGTH_SHORT).show();
            return false;
        } else if (SocietyId == null) {
            Toast.makeText(SignUpActivity.this, "please select society", Toast.LENGTH_SHORT).show();
            return false;
        } else if (DesignationId == null) {
            Toast.makeText(SignUpActivity.this, "please select designation", Toast.LENGTH_SHORT).show();
            return false;
        } else if (InternetChecker.isNetworkAvailable(getApplicationContext())) {
            return true;
        } else {
            Toast.makeText(SignUpActivity.this, "Please Connect to the Internet", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
