/*
 * Builds a notice from the form and either posts it to the server as a draft or hands it on to
 * block selection. Both buttons first call checkCondition, which copies the trimmed field texts
 * into the String fields and validates them. The buttons then read those fields. Each date field
 * opens a date picker and then a time picker, so its text ends up as a date and a time joined by a
 * comma. The dashboard footer stays hidden while the form shows, and the form is pushed onto the
 * current tab's stack, so back from block selection returns here.
 */
package com.app.myltasecurity.fragment.Notice_Fragment;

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
import com.app.myltasecurity.Model.NoticeModel.AddNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AddReceiveNoticeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for creating a notice: subject, description, and a start and end date with time. Draft
 * posts the notice directly. SendTo passes the same values on to SelectBlock.
 */
public class AddNoticeFragment extends BaseFragment {
    /**
     * Found in onCreateView. fromdate and ToDate get their text from the pickers below.
     */
    private EditText fromdate, ToDate, subject, description;
    private Button SendTo, Draft;
    private Activity mActivity;
    private ApiInterface apiInterface;
    private AddNoticeModel addNoticeModel;
    /**
     * Trimmed copies of the inputs. Each checkCondition call refreshes them, and the click
     * handlers read them right after it.
     */
    private String Subject, Description, FromDate, Todate, Block;
    private ProgressBar progressBar;
    /**
     * Sent after the app token, in this order, as the extra arguments of the AddNotice call.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    /**
     * The hour chosen in the from time picker, as text. checkCondition treats it being empty as no
     * from time chosen. The to time picker never sets it.
     */
    String selecthours;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_notice_fragment, container, false);
        fromdate = root.findViewById(R.id.fromdate);
        ToDate = root.findViewById(R.id.todate);
        SendTo = root.findViewById(R.id.CreateQuestion);
        subject = root.findViewById(R.id.subject);
        description = root.findViewById(R.id.Description);
        progressBar = root.findViewById(R.id.custom);
        Draft = root.findViewById(R.id.Draft);
        mActivity = getActivity();
        // The client comes from ApiClient, whose callbacks run on the main looper, so
        // SaveAsDraft's callback can dismiss the dialog and show toasts.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom tabs while the form is open. The dashboard shows them again when back
        // pops to the tab's root.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCondition()) {
                    // User values come from AppUtils for the current activity. Everything after
                    // the two dates is a fixed value.
                    addNoticeModel = new AddNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity),
                            AppUtils.getSocietyID(mActivity), Subject, Description, FromDate, Todate,
                            "0","0","0","https://files.example/app/notification.png","https://files.example/app/notification.png", "NOTI");
                    SaveAsDraft(addNoticeModel);
                }
            }
        });

        // Continue to block selection
        SendTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCondition()) {
                    SelectBlock selectBlock = new SelectBlock();
                    Bundle bundle = new Bundle();
                    bundle.putString("Subject", Subject);
                    bundle.putString("Description", Description);
                    bundle.putString("FromDate", FromDate);
                    bundle.putString("ToDate", Todate);
                    selectBlock.setArguments(bundle);
                    Log.d("Bundle", " " + Subject + Description + FromDate + Todate);
                    // Pushes onto the tab the dashboard last selected, so SelectBlock stacks above
                    // this form and back pops to it.
                    DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, selectBlock, true);
                }

            }
        });

        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker opens at today's date.
                final Calendar c = Calendar.getInstance();

                // Creating Date Format
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                // Creating Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Getting Selected Date
                        Calendar newDate = Calendar.getInstance();
                        // Calendar months are zero-based: picking August arrives as monthOfYear 7,
                        // and the formatter writes it as 2019-08-27.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        System.out.print(dateFormatter.format(newDate.getTime()));

                        // Setting Selected Date in TextView
                        fromdate.setText(dateFormatter.format(newDate.getTime()));

                        // Showing Time Picker Dialog
                        fromtimepicker();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });


        ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the from field, but it ends in totimepicker, which leaves
                // selecthours alone.
                final Calendar c = Calendar.getInstance();

                // Creating Date Format
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                // Creating Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Getting Selected Date
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        System.out.print(dateFormatter.format(newDate.getTime()));

                        // Setting Selected Date in TextView
                        ToDate.setText(dateFormatter.format(newDate.getTime()));

                        // Showing Time Picker Dialog
                        totimepicker();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    /**
     * Shows a progress dialog, posts the notice, and dismisses the dialog on every outcome: saved,
     * rejected or failed.
     */
    private void SaveAsDraft(AddNoticeModel addNoticeModel) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<AddReceiveNoticeModel> call = apiInterface.AddNotice(Constant.AddNotice,AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, addNoticeModel);
        call.enqueue(new Callback<AddReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AddReceiveNoticeModel> call, Response<AddReceiveNoticeModel> response) {
                // Retrofit gives no body for an error status, so that case goes down the failure
                // path with the status message, which also dismisses the dialog.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The commandResult success flag decides the toast: "1", in any letter case,
                // counts as saved.
                if (response.body().getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Successfully saved as Draft", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Not saved as draft", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AddReceiveNoticeModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();

            }
        });
    }

    /**
     * Opens in 24-hour mode at the current time.
     */
    private void fromtimepicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Appends the time to the date text the date picker just set, so picking
                // 2019-08-27 and then 14:30 gives "2019-08-27,14:30".
                fromdate.setText(fromdate.getText() + "," + selectedHour + ":" + selectedMinute);
                selecthours = String.valueOf(selectedHour);
                String.valueOf(selectedMinute);
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    private void totimepicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Same text format as the from field. The chosen time is kept only in the field's
                // text.
                ToDate.setText(ToDate.getText() + "," + selectedHour + ":" + selectedMinute);
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }


    /**
     * Checks subject, description, from date, from time and to date in that order, and stops at
     * the first gap. The two text fields get an inline error and focus, while the picker fields
     * get a toast. Filling the String fields is a side effect that both buttons rely on.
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
            Toast.makeText(mActivity, "please select the Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(selecthours)) {
            Toast.makeText(mActivity, "Please select Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(Todate)) {
            Toast.makeText(mActivity, "Please select the Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }
}
