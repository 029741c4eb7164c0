/*
 * Login screen that takes a phone number and the country code chosen in the picker, checks them,
 * and asks the server through Retrofit to send a one-time code. When the success flag is 1, it
 * opens LoginOtpVerification with the returned user id and the last known latitude and longitude,
 * then closes itself; other outcomes show a toast and leave the screen open. Location is refreshed
 * through GpsTracker at creation, on resume, after any activity result and on each login tap, so
 * the extras carry the newest fix available. If any of the location, SMS, storage or camera
 * permissions is missing, all of them are requested at creation.
 */
package com.app.myltasecurity.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.InternetChecker;
import com.app.myltasecurity.Model.LoginModel.LoginModel;
import com.app.myltasecurity.Model.LoginModel.LoginRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.GpsTracker;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private EditText contactNumber, Password;
    private TextView SIGNUP;
    private CountryCodePicker ccp;
    private String isd;
    private Button button;
    ApiInterface apiInterface;
    /**
     * User id from a successful OTP request, forwarded to the verification screen.
     */
    String RecordID;
    ProgressDialog progressDialog;
    Activity mActivity;
    View view;
    /**
     * These stay 0.0 until GpsTracker reports it can get a location, and 0.0 is what gets sent if
     * no fix was ever taken.
     */
    double latitude, longitude;
    /**
     * Trimmed phone number, written by data() and read when the request is built.
     */
    String UserNumber;


    /**
     * Request code passed with the permission request.
     */
    private int PERMISSION_ALL = 1;
    /**
     * Handled as a group: if one of these is missing, the whole array is requested together.
     */
    private String[] PERMISSIONS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_NETWORK_STATE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.RECEIVE_SMS,
            android.Manifest.permission.READ_SMS,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        contactNumber = findViewById(R.id.Edt_mPhoneNumber);
        ccp = findViewById(R.id.ccp);
        // The permission request starts before location is read below, but the system dialog is
        // asynchronous, so the first location reads in this method may run before the user
        // answers.
        init();
        // Initial country code; it is read again on each login tap because the user may change the
        // picker afterwards.
        isd = ccp.getSelectedCountryCode();
        button = findViewById(R.id.mBtnLogin);
        SIGNUP = findViewById(R.id.mSignUp);
        this.progressDialog = new ProgressDialog(this);
        mActivity = this;
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        GpsTracker gpsTracker = new GpsTracker(mActivity);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            Log.d("LatLong", "" + latitude + longitude);
        }
        // getMyLocation reads the fix again and also reverse-geocodes it, or shows the settings
        // prompt when location is unavailable.
        getMyLocation();
        SIGNUP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up replaces this screen: finish removes login from the back stack.
                Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
                getMyLocation();
                startActivity(intent);
                finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out only when data() accepts the input; data() shows its own
                // toasts on rejection.
                if (data()) {
                    getMyLocation();
                    isd = ccp.getSelectedCountryCode();
                    LoginModel loginModel = new LoginModel(UserNumber, isd);
                    Verify(loginModel);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The coordinates are overwritten only when a location can be obtained; otherwise the
        // earlier values are kept.
        GpsTracker gpsTracker = new GpsTracker(mActivity);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            Log.d("LatLong", "" + latitude + longitude);
        }
    }

    /**
     * Returns true when every permission is granted, and also below Android 6.0 or when the
     * context or the array is null, since the loop is then skipped. For example, if the first of
     * three permissions is denied, it returns false without checking the rest.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void init() {
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location is re-read whenever any launched activity returns, whatever the request or
        // result code.
        GpsTracker gpsTracker = new GpsTracker(mActivity);
        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            Log.d("LatLong", "" + latitude + longitude);
        }
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                mActivity.onBackPressed();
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
        HeaderViewManager.getInstance().InitializeHeaderView(this, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Authentication");
        HeaderViewManager.getInstance().setLeftSideHeaderView(false, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setHeaderRightViewEnabled(true);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    /**
     * Shows a progress dialog, then enqueues the OTP request; each branch of the callback
     * dismisses it. Retrofit delivers callbacks on the Android main thread, so they can show
     * toasts and start activities directly.
     */
    public void Verify(LoginModel loginModel) {
        this.progressDialog.setMessage("Processing...Please wait");
        this.progressDialog.show();
        Call<LoginRecieveModel> call = apiInterface.LoginSendOtp(loginModel);
        call.enqueue(new Callback<LoginRecieveModel>() {
            @Override
            public void onResponse(Call<LoginRecieveModel> call, Response<LoginRecieveModel> response) {
                LoginRecieveModel loginRecieveModel = response.body();
                // The body is used only when the HTTP status is 2xx; a 2xx response whose success
                // flag is not 1 shows the server's own message.
                if (response.isSuccessful()) {
                    if (loginRecieveModel.getCommandResult().getSuccess().equals(1)) {
                        RecordID = loginRecieveModel.getCommandResult().getData().getUser().getId();
                        // The coordinates travel as double extras under the keys "latitude" and
                        // "longitude", next to the user id under "RecordID".
                        Intent intent = new Intent(LoginActivity.this, LoginOtpVerification.class);
                        intent.putExtra("RecordID", RecordID);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        Log.d("RecordIdsend", ("" + RecordID + latitude + longitude));
                        startActivity(intent);
                        finish();
                        Toast.makeText(LoginActivity.this, "Please Verify the Otp", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, loginRecieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(LoginActivity.this, "Oops? something wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                        case 500:
                            Toast.makeText(LoginActivity.this, "Oops? something wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();

                            break;
                        case 409:
                            Toast.makeText(LoginActivity.this, "Oops? something wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        default:
                            Toast.makeText(LoginActivity.this, "Oops? something wrong", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginRecieveModel> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "please try Again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Unlike the other location reads, this one also reverse-geocodes the fix and, when no
     * location is available, calls showSettingsAlert instead of leaving the values as they are.
     */
    public void getMyLocation() {
        GpsTracker gpsTracker = new GpsTracker(this);

        if (gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            Log.d("LatInLogin", latitude + "," + longitude);
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // The Geocoder lookup is synchronous and can throw IOException when the network or
                // service fails; that is only printed, and the coordinates already stored are
                // kept.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                StringBuilder sb = new StringBuilder();
                // At most one result is requested. No list (when there is no geocoding backend) or
                // an empty one just logs an empty string.
                if (addresses != null && addresses.size() > 0) {
                    sb.append(addresses.get(0).getPostalCode() + " ");
                    sb.append(addresses.get(0).getAddressLine(0) + " ");
                }
                Log.e("Location", sb.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            gpsTracker.showSettingsAlert();
        }
    }


    /**
     * Validates the input and stores the number. It returns true only when the number is
     * non-empty, the field holds more than five characters and a network is available. For
     * example, "" sets an error on the field, "12345" gives the short-length toast, and "123456"
     * passes if online. The length test reads the field's raw text, so surrounding spaces count
     * toward it even though UserNumber is trimmed.
     */
    public boolean data() {

        UserNumber = contactNumber.getText().toString().trim();
        if (TextUtils.isEmpty(UserNumber)) {
            contactNumber.setError("mobile can't be blank");
            contactNumber.requestFocus();
            return false;
        } else if (contactNumber.length() <= 5) {
            Toast.makeText(LoginActivity.this, "your length is short", Toast.LENGTH_SHORT).show();
            return false;
        } else if (InternetChecker.isNetworkAvailable(getApplicationContext())) {
            return true;
        } else {
            Toast.makeText(LoginActivity.this, "Please Connect to the Internet", Toast.LENGTH_SHORT).show();

        }
        // Reached only after the offline toast.
        return false;
    }

}
