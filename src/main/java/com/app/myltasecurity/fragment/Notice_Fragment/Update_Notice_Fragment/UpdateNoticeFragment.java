/*
 * Edits an existing notice. The form opens filled with the subject, description and start and end
 * values from the arguments, and the date and time pickers rewrite the two date fields. Both
 * buttons first run checkCondition, which copies the fields into the Subject, Description,
 * FromDate and Todate strings and validates them. The send button then hands those values and the
 * notice id to UpdateSelectBlock for choosing recipients, while the draft button posts them
 * straight to the update endpoint through SaveAsDraft. The hour fields that validation requires
 * are set only by the time pickers, so the user must pick both times before either button goes on.
 */
package com.app.myltasecurity.fragment.Notice_Fragment.Update_Notice_Fragment;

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

public class UpdateNoticeFragment extends BaseFragment {

    private Activity mActivity;
    private ProgressBar progressBar;

    /**
     * Hour from the start time picker. checkCondition requires it, so it stays null until a start
     * time is picked in this fragment.
     */
    String selecthours;
    private ApiInterface apiInterface;
    private static final String AppSignHeader = "app_sign";
    private static final String contentHeader = "application/json";
    private static final String en = "en";
    private UpdateNoticeModel updateNoticeModel;

    private Button SendTo, Draft;
    private EditText fromdate, block, ToDate, subject, description;
    private String Subject, Description, FromDate, Todate, Block;
    /**
     * Hour from the end time picker, required by checkCondition in the same way.
     */
    String ToSelectHour;

    /**
     * Values of the notice being edited, read from the arguments. UpdateIDNotice is forwarded on
     * send and included in the draft update.
     */
    String UpdateIDNotice, UpdateSubject, UpdateDescription, UpdateEndDate, UpdateDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.add_notice_fragment, container, false);
        // Runs before the views are filled, so the notice values are ready for the setText calls
        // below.
        getBundle();
        fromdate = root.findViewById(R.id.fromdate);
        ToDate = root.findViewById(R.id.todate);
        SendTo = root.findViewById(R.id.CreateQuestion);
        subject = root.findViewById(R.id.subject);
        description = root.findViewById(R.id.Description);
        Draft = root.findViewById(R.id.Draft);
        progressBar = root.findViewById(R.id.custom);
        mActivity = getActivity();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        subject.setText(UpdateSubject);
        description.setText(UpdateDescription);
        fromdate.setText(UpdateDate);
        ToDate.setText(UpdateEndDate);

        return root;
    }

    private void getBundle() {
        Bundle bundle = new Bundle();
        // The caller must set the arguments; a null bundle makes the reads below throw.
        bundle = this.getArguments();
        UpdateIDNotice = bundle.getString("Id");
        UpdateSubject = bundle.getString("Subject");
        UpdateDescription = bundle.getString("Description");
        UpdateDate = bundle.getString("UpdateStartDate");
        UpdateEndDate = bundle.getString("UpdateEndDate");
        Log.d("IDs", UpdateIDNotice + UpdateSubject + UpdateDescription + UpdateDate + UpdateEndDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SendTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // checkCondition also refreshes the strings put into the bundle, so it must run
                // before they are read.
                if (checkCondition()) {

                    UpdateSelectBlock selectSelectBlock = new UpdateSelectBlock();
                    Bundle bundle = new Bundle();
                    bundle.putString("Subject", Subject);
                    bundle.putString("Description", Description);
                    bundle.putString("FromDate", FromDate);
                    bundle.putString("ToDate", Todate);
                    bundle.putString("Id", UpdateIDNotice);
                    selectSelectBlock.setArguments(bundle);

                    Log.d("Bundle", " " + Subject + Description + FromDate + Todate + UpdateIDNotice);
                    // Opens the recipient step on the current tab through the DashBoardActivity
                    // singleton.
                    DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, selectSelectBlock, true);

                }

            }
        });

        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date. Its result is written as yyyy-MM-dd and
                // replaces any earlier text before a time is appended.
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog StartTime = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // DatePicker months start at 0, as Calendar's do, so month is passed
                        // through unchanged.
                        newDate.set(year, month, dayOfMonth);
                        System.out.print(dateFormatter.format(newDate.getTime()));
                        fromdate.setText(dateFormatter.format(newDate.getTime()));
                        // Goes straight on to the time picker, so the date and the time are chosen
                        // in one pass.
                        fromtimepicker();
                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                StartTime.show();
            }
        });


        ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog EndTime = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, month, dayOfMonth);
                        System.out.print(dateFormatter.format(newDate.getTime()));
                        ToDate.setText(dateFormatter.format(newDate.getTime()));
                        // As with the start field, the end date replaces the old text and the end
                        // time picker then appends its time.
                        totimepicker();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                EndTime.show();
            }
        });


        Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCondition()) {
                    // The update carries the notice id plus fixed literal flags and image URLs;
                    // the text and dates come from checkCondition.
                    updateNoticeModel = new UpdateNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity),
                            UpdateIDNotice, Subject, Description, FromDate, Todate, "0",
                            "0", "0", "https://uploads.example/notices/notification.png",
                            "https://uploads.example/notices/notification.png", "NOTI");

                    SaveAsDraft(updateNoticeModel);

                }
            }
        });

    }

    /**
     * Posts the update to "notice/update-notice". The progress dialog is dismissed on success,
     * rejection and failure alike, and only fixed messages are shown rather than the server's.
     */
    private void SaveAsDraft(UpdateNoticeModel updateNoticeModel) {
        ProgressDialog progressDoalog = new ProgressDialog(mActivity);
        progressDoalog.setMessage("Please wait...");
        progressDoalog.show();

        apiInterface.UpdateNotice("notice/update-notice", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, updateNoticeModel).enqueue(new Callback<UpdateNoticeReceiveModel>() {
            @Override
            public void onResponse(Call<UpdateNoticeReceiveModel> call, Response<UpdateNoticeReceiveModel> response) {
                // A missing body is handled as a failure, so the dialog is still dismissed.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                UpdateNoticeReceiveModel updateNoticeReceiveModel = response.body();
                if (updateNoticeReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Successfully saved as Draft", Toast.LENGTH_SHORT).show();
                    progressDoalog.dismiss();
                } else {
                    Toast.makeText(mActivity, "Not saved as draft", Toast.LENGTH_SHORT).show();
                    progressDoalog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateNoticeReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressDoalog.dismiss();
            }
        });

    }

    private void fromtimepicker() {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        TimePickerDialog tpd = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Appends ",hour:minute" to the date already in the field without zero padding, so
                // 9 and 5 give ",9:5". Only the hour is kept for validation.
                fromdate.setText(fromdate.getText() + "," + hourOfDay + ":" + minute);
                selecthours = String.valueOf(hourOfDay);
                String.valueOf(minute);
            }
        }, mHour, mMinute, true);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    private void totimepicker() {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Same format as the start time; the hour is stored in ToSelectHour for
                // validation.
                ToDate.setText(ToDate.getText() + "," + hourOfDay + ":" + minute);
                ToSelectHour = String.valueOf(hourOfDay);
            }
        }, mHour, mMinute, true);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    /**
     * Copies the trimmed field text into the shared strings, then checks subject, description,
     * start date, start hour, end date and end hour in that order, stopping at the first empty
     * one. Only subject and description get an inline error and focus; the others show a toast.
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
        } else if (TextUtils.isEmpty(ToSelectHour)) {
            Toast.makeText(mActivity, "please select the End Time", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
}
