/*
 * Collects a maintenance staff member's name, mobile number and address from three text fields
 * and, once all three are non-blank, posts them with the signed-in user's ids, ISD code and
 * society id to the add-staff endpoint. onCreateView binds the fields, activity and API client
 * that the click path later reads, so it must run before any click. A click runs CheckCondition,
 * which copies the trimmed text into the Name, contact and Address fields that the request model
 * is built from. A successful reply shows the server's message and leaves the screen, while any
 * other outcome hides the progress bar and keeps the form open.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AddMaintenaceStaffModel;
import com.app.myltasecurity.Model.MaintenanceStaffModel.AddMaintenaceStaffReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a maintenance staff member from name, mobile number and address, then goes back to the
 * staff list.
 */
public class AddMaintenanceStaffFragment extends BaseFragment {

    /**
     * Sent as the content type, app-sign and language header values on the add-staff request.
     */
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    private static final String AppSignHeader = "app_sign";
    private Activity mActivity;
    private ApiInterface apiInterface;
    EditText edtName;
    EditText edtContact;
    EditText edtAddress;
    private Button Add;
    ProgressBar progressBar;
    AddMaintenaceStaffModel addMaintenaceStaffModel;
    /**
     * Set by CheckCondition from the trimmed field text, so they hold current input only after
     * that call has run.
     */
    String Name, contact, Address;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_maid, container, false);
        progressBar = view.findViewById(R.id.custom);
        edtName = view.findViewById(R.id.edtName);
        edtContact = view.findViewById(R.id.edtContact);
        edtAddress = view.findViewById(R.id.edtAddress);
        mActivity = getActivity();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer each time this screen comes to the front.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Add = view.findViewById(R.id.btnSignup);
        Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless all three fields pass, and this call also refreshes Name,
                // contact and Address just before the model reads them.
                if (CheckCondition()) {
                    // Only the three typed values change between requests; the user and society
                    // values come from AppUtils, and the three image arguments and the last code
                    // are fixed literals.
                    addMaintenaceStaffModel = new AddMaintenaceStaffModel(AppUtils.getUserId(mActivity),
                            AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity),
                            AppUtils.getSocietyID(mActivity), Name, contact, Address,
                            "https://uploads.example/avatar/user-avatar.png",
                            "https://uploads.example/avatar/user-avatar.png",
                            "https://uploads.example/avatar/user-avatar.png", "PULM");
                    AddMaintenanceStaff(addMaintenaceStaffModel);
                }
            }
        });
    }

    /**
     * Checks name, then contact, then address, and stops at the first blank one, marking it with
     * an error and moving focus there, so one error shows per click. Trimming first means input of
     * only spaces counts as blank, and the mobile number is checked only for being empty.
     */
    public boolean CheckCondition() {
        Name = edtName.getText().toString().trim();
        contact = edtContact.getText().toString().trim();
        Address = edtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(Name)) {
            edtName.setError("Name Can't blank");
            edtName.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(contact)) {
            edtContact.setError("Mobile Number Can't blank");
            edtContact.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(Address)) {
            edtAddress.setError("can't blank");
            edtAddress.requestFocus();
            return false;
        }
        return true;
    }

    private void AddMaintenanceStaff(AddMaintenaceStaffModel addMaintenaceStaffModel) {
        // The bar stays visible until the callback runs, and every branch of the callback hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.AddMaintenanceStaffList(Constant.AddMaintenanceStaff,
                AppUtils.getAppToken(mActivity),
                contentHeader, AppSignHeader, en, addMaintenaceStaffModel).enqueue(new Callback<AddMaintenaceStaffReceiveModel>() {
            @Override
            public void onResponse(Call<AddMaintenaceStaffReceiveModel> call, Response<AddMaintenaceStaffReceiveModel> response) {
                // A missing body, as with an HTTP error status, goes through onFailure so it gets
                // the same retry toast and cleanup.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                AddMaintenaceStaffReceiveModel model = response.body();
                Log.d("responseAddStaff", "" + response.toString());

                // The server reports success as the string "1"; any other value keeps the user on
                // the form with the server's message.
                if (model.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    // Back to the staff list, which loads again when it is shown.
                    getActivity().onBackPressed();
                } else {
                    Toast.makeText(mActivity, model.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AddMaintenaceStaffReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
