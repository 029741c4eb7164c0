/*
 * Collects a survey's subject, description, start and end date-times, checks them, and moves on to
 * the question screen with them. Views are bound in onCreateView, and onViewCreated wires the
 * button and both date fields. Tapping a date field opens a date picker, then a time picker. The
 * date picker clears that side's hour marker, and the time picker appends the time and sets the
 * marker again. checkCondition copies the field texts into the string fields, which the button
 * then packs into a bundle.
 */
package com.app.myltasecurity.fragment.Survey_fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * First step of creating a survey: subject, description, and a start and end date with time. The
 * next button passes them on to AddSurveyQuestion, which sends them with the questions.
 */
public class createSurvey extends BaseFragment {
    private EditText fromdate, ToDate, subject, description;
    private Button CreateQuestion;
    /**
     * Captured in onCreateView and used as the context for every dialog and toast, so it must be
     * set before any listener fires.
     */
    private Activity mActivity;
    /**
     * Filled by checkCondition(), read right after it returns true.
     */
    private String Subject, Description, StartTime, EndTime;
    /**
     * Set when a start or end time is picked; checkCondition() uses them as the sign that a time
     * was chosen.
     */
    String selecthours, ToSelectHour;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.create_survey, container, false);
        fromdate = root.findViewById(R.id.fromdate);
        ToDate = root.findViewById(R.id.todate);
        CreateQuestion = root.findViewById(R.id.CreateQuestion);
        subject = root.findViewById(R.id.subject);
        description = root.findViewById(R.id.Description);
        // The framework calls onCreateView before onViewCreated, so this is set before the
        // listeners that use it are attached.
        mActivity = getActivity();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from the question step hides the
        // footer again.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CreateQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkCondition fills Subject, Description, StartTime and EndTime, so the bundle
                // below must be built only after it returns true.
                if (checkCondition()) {
                    // AddSurveyQuestion reads these four keys.
                    AddSurveyQuestion addSurveyQuestion = new AddSurveyQuestion();
                    Bundle bundle = new Bundle();
                    bundle.putString("Subject", Subject);
                    bundle.putString("Description", Description);
                    bundle.putString("StartTime", StartTime);
                    bundle.putString("EndTime", EndTime);
                    addSurveyQuestion.setArguments(bundle);
                    Log.d("Bundle", " " + Subject + Description + StartTime + EndTime);
                    // The last argument passed here is true, so this form is pushed onto the
                    // current tab rather than replacing it.
                    DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, addSurveyQuestion, true);
                }
            }
        });

        // Picking a date replaces the field text and then opens the time picker, as on the event
        // and notice forms.
        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // The picker and Calendar both count months from zero, so a pick of August
                        // arrives as 7 and formats as "08".
                        newDate.set(year, monthOfYear, dayOfMonth);
                        // Replacing the whole text drops any time appended by an earlier pick, so
                        // the field never holds two times.
                        fromdate.setText(dateFormatter.format(newDate.getTime()));
                        // Clearing the marker keeps the check honest if the time picker is
                        // dismissed. For example, picking 2019-08-27 and then cancelling leaves
                        // the text "2019-08-27" with no marker, so checkCondition shows "Please
                        // select Start Time".
                        selecthours = null;
                        fromtimepicker();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        ToDate.setText(dateFormatter.format(newDate.getTime()));
                        // Same reason as for the start side. A new end date without a picked time
                        // fails at the End Time check.
                        ToSelectHour = null;
                        totimepicker();
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    private void fromtimepicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        // The time picker opens at the current hour and minute.
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Appends to the date just set. 9:05 is not zero-padded, so the text becomes
                // "2019-08-27,9:5".
                fromdate.setText(fromdate.getText() + "," + selectedHour + ":" + selectedMinute);
                // Only the hour is kept, and only as a marker. The minute lives solely in the
                // field text.
                selecthours = String.valueOf(selectedHour);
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
                ToDate.setText(ToDate.getText() + "," + selectedHour + ":" + selectedMinute);
                // Sets the end-side marker that checkCondition tests last.
                ToSelectHour = String.valueOf(selectedHour);
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Reads and trims the fields and stops at the first empty one. Subject and description show
     * an error on the field; dates and times show a toast.
     */
    public boolean checkCondition() {
        // Trimming means a field holding only spaces counts as empty.
        Subject = subject.getText().toString().trim();
        Description = description.getText().toString().trim();
        // StartTime and EndTime hold the full "date,hour:minute" text, not a time alone.
        StartTime = fromdate.getText().toString().trim();
        EndTime = ToDate.getText().toString().trim();

        // The checks run in a fixed order, so only the first missing item is reported. A form
        // missing both the description and the dates shows only the description error.
        if (TextUtils.isEmpty(Subject)) {
            subject.setError("Subject can't blank");
            subject.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(Description)) {
            description.setError("Description can't be blank");
            description.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(StartTime)) {
            Toast.makeText(mActivity, "please select the Start Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(selecthours)) {
            Toast.makeText(mActivity, "Please select Start Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(EndTime)) {
            Toast.makeText(mActivity, "Please select the End Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(ToSelectHour)) {
            Toast.makeText(mActivity, "Please select End Time", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when the subject, description, both date texts and both hour markers are
        // non-empty.
        return true;
    }
}
