/*
 * Turns each single scan into a staff check request. The scanned text is split on '#': the first
 * part picks one of three staff types from AppConstant, and the second part becomes the staff id.
 * That id goes into a request model together with the user id, user id string and society id read
 * from AppUtils. Each type has its own Retrofit call, and all three share the same header
 * arguments and the same response handling. mActivity, set in onCreate, supplies the context for
 * the AppUtils reads, the toasts and the intents.
 */
package com.app.myltasecurity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.QrCodeModel.MaidModelQr;
import com.app.myltasecurity.Model.QrCodeModel.MaidReceiveModelQr;
import com.app.myltasecurity.Model.QrCodeModel.MaintenanceStaffModelQr;
import com.app.myltasecurity.Model.QrCodeModel.MaintenanceStaffReceiveModelQr;
import com.app.myltasecurity.Model.QrCodeModel.SecurityModelQr;
import com.app.myltasecurity.Model.QrCodeModel.SecurityReceiveModelQr;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.google.android.gms.vision.barcode.Barcode;

import info.androidhive.barcode.BarcodeReader;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts a BarcodeReader fragment and reads codes of the form TYPE#ID. Each type goes to its own
 * endpoint with the stored user id, user id string and society id, and success opens DashBoardActivity.
 */
public class QrCodeActivity extends AppCompatActivity implements BarcodeReader.BarcodeReaderListener {
    /**
     * Fixed header values, passed by position to every scan request after the endpoint constant
     * and the stored app token.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    BarcodeReader barcodeReader;
    RelativeLayout qrCodeLayout;
    SecurityModelQr securityModelQr;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three scan calls use this service; it must exist before the first onScanned callback
        // arrives.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = this;
        setContentView(R.layout.qr_code);
        qrCodeLayout = findViewById(R.id.grcode_layout);
        // The reader is the fragment declared in the qr_code layout, so this lookup only works
        // after setContentView has inflated it.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_scanner);

    }

    private Activity mActivity;
    private MaidModelQr mMaidModelQr;


    @Override
    public void onScanned(Barcode barcode) {
        barcodeReader.playBeep();
        Log.d("barcode value", barcode.displayValue);
        String bValue = barcode.displayValue;
        String code;
        String[] stringsplit;
        String staffId;
        // split takes a regex, and "[#]" matches a literal '#'. "X#42" gives [X, 42]; "X#42#7"
        // gives [X, 42, 7], where 7 is ignored; "X#" gives [X] because trailing empty strings are
        // dropped, and the length check below rejects that.
        stringsplit = bValue.split("[#]");
        // Expected format: TYPE#ID
        if (stringsplit.length < 2) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();
            return;
        }
        code = stringsplit[0];
        staffId = stringsplit[1];
        Log.d("barcode", Arrays.toString(stringsplit) + ",");
        // Types are matched with exact, case-sensitive equals. A type matching none of the three
        // only shows a toast and sends no request.
        if (stringsplit[0].equals(AppConstant.QR_CODE_TYPE_MAID)) {
            MaidModelQr model = new MaidModelQr(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity), staffId);
            QrMaidStaffScan(model);
            Log.d("Maid id", stringsplit[0]);
        } else if (stringsplit[0].equals(AppConstant.QR_CODE_TYPE_SECURITY)) {
            securityModelQr = new SecurityModelQr(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity), staffId);
            QrSecurityStaff(securityModelQr);
            Log.d("Guard id", stringsplit[0]);
        } else if (stringsplit[0].equals(AppConstant.QR_CODE_TYPE_MAINTENANCE)) {
            MaintenanceStaffModelQr model = new MaintenanceStaffModelQr(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getSocietyID(mActivity), staffId);
            QrMaintenanceStaffScan(model);
            Log.d("Maintenance id", stringsplit[0]);
        } else {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only single scans lead to requests; the multiple and bitmap callbacks do nothing.
     */
    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String errorMessage) {
        Toast.makeText(getApplicationContext(), "Error occurred while scanning ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Without camera permission the reader cannot scan, so the screen closes itself.
     */
    @Override
    public void onCameraPermissionDenied() {
        finish();
    }


    /**
     * All three scan calls follow this shape: a null body goes to onFailure, and the success field
     * is read as a String and matched to "1" ignoring case. The server's own message is shown on
     * both success and rejection.
     */
    private void QrMaintenanceStaffScan(MaintenanceStaffModelQr maintenanceStaffModelQr) {
        apiInterface.QrMaintenanceStaff(Constant.MaintenaceStaffQr, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, maintenanceStaffModelQr).enqueue(new Callback<MaintenanceStaffReceiveModelQr>() {
            @Override
            public void onResponse(Call<MaintenanceStaffReceiveModelQr> call, Response<MaintenanceStaffReceiveModelQr> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                MaintenanceStaffReceiveModelQr MaintenanceStaffReceiveModel = response.body();
                Log.d("responseUpdate", "" + response.toString());
                String success = MaintenanceStaffReceiveModel.getCommandResult().getSuccess();
                Log.d("Success", success);
                if (success.equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, MaintenanceStaffReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    // This activity is not finished, so it stays beneath the dashboard on the back
                    // stack.
                    Intent intent = new Intent(mActivity, DashBoardActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, MaintenanceStaffReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MaintenanceStaffReceiveModelQr> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Same flow as QrMaintenanceStaffScan, but against Constant.SecurityGuardQr with the security
     * model.
     */
    private void QrSecurityStaff(SecurityModelQr securityModelQr) {
        apiInterface.QrSecurityGuard(Constant.SecurityGuardQr, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, securityModelQr).enqueue(new Callback<SecurityReceiveModelQr>() {
            @Override
            public void onResponse(Call<SecurityReceiveModelQr> call, Response<SecurityReceiveModelQr> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                SecurityReceiveModelQr SecurityReceiveModel = response.body();
                Log.d("responseUpdate", "" + response.toString());
                String success = SecurityReceiveModel.getCommandResult().getSuccess();
                Log.d("Success", success);

                if (success.equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, SecurityReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, DashBoardActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, SecurityReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SecurityReceiveModelQr> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same flow as QrMaintenanceStaffScan, but against Constant.MaidQr with the maid model.
     */
    private void QrMaidStaffScan(MaidModelQr maidModelQr) {

        apiInterface.QrMaidStaff(Constant.MaidQr, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, maidModelQr).enqueue(new Callback<MaidReceiveModelQr>() {
            @Override
            public void onResponse(Call<MaidReceiveModelQr> call, Response<MaidReceiveModelQr> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                MaidReceiveModelQr MaidReceiveModel = response.body();
                Log.d("responseUpdate", "" + response.toString());
                String success = MaidReceiveModel.getCommandResult().getSuccess();
                Log.d("Success", success);

                if (success.equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, MaidReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mActivity, DashBoardActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(mActivity, MaidReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MaidReceiveModelQr> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                // Only the maid call also logs the failure's throwable along with showing the
                // toast.
                Log.d("Maid", "" + t.toString());
            }
        });
    }

}
