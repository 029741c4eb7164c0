/*
 * Edits an existing event. Fragment arguments prefill the subject, description and both date
 * fields, and the event id is kept for later requests. Each date field opens a date picker
 * followed by a 24-hour time picker that appends the chosen time. Both buttons first run
 * checkCondition, which copies the trimmed form values into fields. Send To then pushes
 * UpdateSelectBlockEvent with those values and the id; Draft builds an UpdateEventModel, posts it
 * to event/update-event and shows the outcome in a toast.
 */
package com.app.myltasecurity.fragment.Event_Fragment.Update_Event_Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.EventModel.UpdateEventModel;
import com.app.myltasecurity.Model.NoticeModel.UpdateNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.UpdateNoticeReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateEventFragment extends BaseFragment {
    private EditText fromdate;
    private EditText ToDate;
    private Button SendTo;
    private EditText subject;
    private EditText description;
    private Button Draft;
    /**
     * These hold the form values as last read by checkCondition; they stay null until it runs.
     */
    private String Subject;
    private String Description;
    private String FromDate;
    private String Todate;
    private Activity mActivity;
    private String Block;
    private UpdateEventModel updateEventModel;
    private ProgressBar progressBar;
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    private ApiInterface apiInterface;
    private UpdateNoticeModel updateNoticeModel;
    /**
     * Only the from-time picker sets this; checkCondition reads it as proof that a time was
     * chosen.
     */
    String selecthours;
    private EditText block;
    /**
     * These hold the incoming argument values used to prefill the form; UpdateEventId is sent
     * unchanged with both the draft and the next screen.
     */
    String UpdateSubject;
    String UpdateDescription;
    String UpdateFromDate;
    String UpdateToTime;
    String UpdateEventId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_notice_fragment, container, false);
        // Arguments are read before the views are found, so they are kept in fields and copied
        // into the EditTexts once findViewById has run below.
        getBundle();
        fromdate = view.findViewById(R.id.fromdate);
        ToDate = view.findViewById(R.id.todate);
        SendTo = view.findViewById(R.id.CreateQuestion);
        subject = view.findViewById(R.id.subject);
        description = view.findViewById(R.id.Description);
        Draft = view.findViewById(R.id.Draft);
        progressBar = view.findViewById(R.id.custom);
        mActivity = getActivity();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        subject.setText(UpdateSubject);
        description.setText(UpdateDescription);
        fromdate.setText(UpdateFromDate);
        ToDate.setText(UpdateToTime);
        return view;
    }

    private void getBundle() {

        Bundle bundle = new Bundle();
        bundle = getArguments();
        // A missing arguments Bundle fails here, while a missing key only leaves the matching
        // field null.
        UpdateEventId = bundle.getString("Id");
        UpdateSubject = bundle.getString("Subject");
        UpdateDescription = bundle.getString("Description");
        UpdateFromDate = bundle.getString("UpdateFromTime");
        UpdateToTime = bundle.getString("UpdateToTime");
        Log.d("IDs", UpdateEventId + UpdateSubject + UpdateDescription + UpdateFromDate + UpdateToTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer each time the fragment resumes, going through
        // DashBoardActivity's static instance.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SendTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries the validated form values rather than the original arguments,
                // plus the unchanged event id. true is passed as pushFragments' third argument.
                if (checkCondition()) {
                    UpdateSelectBlockEvent updateSelectBlockEvent = new UpdateSelectBlockEvent();
                    Bundle bundle = new Bundle();
                    bundle.putString("Subject", Subject);
                    bundle.putString("Description", Description);
                    bundle.putString("FromDate", FromDate);
                    bundle.putString("ToDate", Todate);
                    bundle.putString("Id", UpdateEventId);
                    updateSelectBlockEvent.setArguments(bundle);
                    Log.d("Bundle", " " + Subject + Description + FromDate + Todate+UpdateEventId);

                    DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, updateSelectBlockEvent, true);
                }
            }
        });

        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                // Dates are formatted as yyyy-MM-dd with a US locale, so the digits do not depend
                // on the device language. The picker opens on today, and its zero-based month is
                // what Calendar.set expects.
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        System.out.print(dateFormatter.format(newDate.getTime()));
                        fromdate.setText(dateFormatter.format(newDate.getTime()));
                        // Picking a date replaces the field text, then opens the time picker,
                        // whose result is appended after it.
                        fromtimepicker();
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        System.out.print(dateFormatter.format(newDate.getTime()));
                        ToDate.setText(dateFormatter.format(newDate.getTime()));
                        // Unlike the from-time picker, the to-time picker does not set
                        // selecthours, so validation never checks that a to-time was picked.
                        totimepicker();

                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (checkCondition()) {

                    // UpdateEventId identifies the event being changed. The other text values
                    // come from the checkCondition call just above.
                    updateEventModel = new UpdateEventModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),
                            AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity), UpdateEventId, Subject,
                            Description, FromDate, Todate, "0", "0", "0", "https://uploads.example/images/notification.png",
                            "https://uploads.example/images/notification.png", "NOTI");
                    // The model captures the form values at click time; the request runs
                    // asynchronously in SaveAsDraft.
                    SaveAsDraft(updateEventModel);
                }
            }
        });


    }

    /**
     * Shows a progress dialog and enqueues the update call. The dialog is dismissed on success, on
     * a refusal from the server and on failure alike.
     */
    private void SaveAsDraft(UpdateEventModel updateEventModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.UpdateEvent("event/update-event", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, updateEventModel).enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                // A missing body, as with an HTTP error status, goes to onFailure, which shows the
                // retry toast and closes the dialog.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                Log.d("response", response.toString());
                Log.d("Success", updateNoticeReceiveModel.getCommandResult().getSuccess());
                // Only a success value of "1", ignoring case, counts as saved. Unlike the add
                // flow, fixed messages are shown here instead of the server's.
                if (updateNoticeReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Successfully saved as Draft", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Not saved as draft", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateNoticeReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Opens in 24-hour mode at the current time. It appends a comma and hour:minute to the date
     * already in the field, without zero padding, so 9 and 5 append ",9:5".
     */
    private void fromtimepicker() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                fromdate.setText(fromdate.getText() + "," + hourOfDay + ":" + minutes);

                selecthours = String.valueOf(hourOfDay);
                String selectminutes = String.valueOf(minutes);

            }
        }, hour, minute, true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    private void totimepicker() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                ToDate.setText(ToDate.getText() + "," + hourOfDay + ":" + minutes);

            }
        }, hour, minute, true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Copies the trimmed text of all four fields into Subject, Description, FromDate and Todate
     * before validating, so callers must run it before reading those fields. Checks run in order
     * and stop at the first failure: field errors for the text boxes, toasts for the dates and
     * time.
     */
    public boolean checkCondition() {

        Subject = subject.getText().toString().trim();
        Description = description.getText().toString().trim();
        FromDate = fromdate.getText().toString().trim();
        Todate = ToDate.getText().toString().trim();

        if (TextUtils.isEmpty(Subject)) {


            subject.setError("Subject can't blank");
            subject.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(Description)) {
            description.setError("Description can't be blank");
            description.requestFocus();
            return false;


        } else if (TextUtils.isEmpty(FromDate)) {
            Toast.makeText(mActivity, "Please select the Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(selecthours)) {
            Toast.makeText(mActivity, "Please select Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(Todate)) {
            Toast.makeText(mActivity, "Please select the Date", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }

    }

}
