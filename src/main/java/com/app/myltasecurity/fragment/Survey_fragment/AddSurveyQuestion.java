/*
 * Collects between three and ten survey questions typed by the user and posts them to
 * "survey/add-survey", together with the subject, description and start and end times passed in
 * the fragment arguments. onCreateView binds the views, builds the API client and reads the
 * arguments. onViewCreated wires the two buttons. The add button validates the typed text, then
 * appends it to the shared questionArray as an object with a "QueText" property. The send button
 * wraps that array and the user data from AppUtils in a SendQuestionModel and hands it to
 * UploadQuestion, which shows a dialog until the asynchronous reply arrives.
 */
package com.app.myltasecurity.fragment.Survey_fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.Survey_Model.SendQuestionModel;
import com.app.myltasecurity.Model.Survey_Model.SendQuestionRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.fragment.BaseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSurveyQuestion extends BaseFragment {

    ApiInterface apiInterface;
    private View view;
    private TextView NoQuestion;
    private EditText Question;
    private Button AddList,SendQuestion;
    private ProgressBar progressBar;
    /**
     * Passed to every API call in this fragment after the app token, in the order content type,
     * sign name, language code.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    private List<String> QuestionList = new ArrayList<>();
    private Activity mActivity;
    private String QList,Survey_Question,Subject,Description,StartTime,EndTime;
    /**
     * Counts accepted add clicks. It gates two things: the send button appears at exactly 3, and
     * the upload runs only at 3 or more.
     */
    int questionCount =0;
    /**
     * Holds the questions that are sent. It is created anew in onCreateView and only grows, up to
     * ten entries, while this view lives.
     */
    JsonArray questionArray;
    SendQuestionModel sendQuestionModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_survey_question, container, false);
        Question=view.findViewById(R.id.question);
        AddList=view.findViewById(R.id.AddList);
        NoQuestion=view.findViewById(R.id.NoQuestion);
        SendQuestion=view.findViewById(R.id.SubmitQuestion);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        progressBar=view.findViewById(R.id.custom);
        mActivity=getActivity();
        questionArray = new JsonArray();
        // The fragment must be created with arguments, because getBundle reads them directly. A
        // key that is not in the bundle leaves its field null.
        getBundle();
        return view;
    }

    private void getBundle() {

        Bundle bundle = new Bundle();
        bundle = getArguments();
        Subject = bundle.getString("Subject");
        Description = bundle.getString("Description");
        StartTime = bundle.getString("StartTime");
        EndTime = bundle.getString("EndTime");
        Log.d("SurveySubject",Subject+Description+StartTime+EndTime);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AddList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkCondition also copies the typed text into Survey_Question, which the lines
                // below read, so it has to run first.
                if(checkCondition()) {

                    // questionCount is raised before the limit check. Attempts past the tenth still
                    // increase it, but only the first ten questions are added to questionArray.
                    questionCount++;
                    if (questionCount<=10) {
                        JsonObject questionObj=new JsonObject();
                        questionObj.addProperty("QueText",Survey_Question);
                        questionArray.add(questionObj);
                        // For example, after the third accepted question the label reads "Total No
                        // of Question :3/10".
                        NoQuestion.setText("Total No of Question :"+questionCount+"/10");
                        Toast.makeText(mActivity, "ok",
                                Toast.LENGTH_SHORT).show();
                        // Clears the field only after a question is stored. When the limit is
                        // exceeded, the typed text stays in place.
                        Question.getText().clear();
                    } else
                        Toast.makeText(mActivity, "Your Limit has been crossed",
                                Toast.LENGTH_SHORT).show();

                    // Checked for equality, so this is reached once, on the third click. Nothing
                    // in this file hides the button again.
                    if(questionCount==3){
                        SendQuestion.setVisibility(View.VISIBLE);
                    }


                }
                Log.d("Jsonlengh",questionArray.toString());

            }
        });

        SendQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tests the click count, not the array size. The count only passes 10 once the
                // array is full, so 3 or more here means the array holds at least three questions.
                if(questionCount>=3){

                    // Built on each click from the live questionArray, so questions added after an
                    // earlier send are included in the next one.
                    sendQuestionModel = new SendQuestionModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),
                            AppUtils.getIsdCode(mActivity),AppUtils.getSocietyID(mActivity), Subject,
                            Description,StartTime,EndTime,questionArray,
                            "https://uploads.example/survey/events_1552291024.png","SURVAY");
                    UploadQuestion(sendQuestionModel);

                }else {
                    Toast.makeText(mActivity, "you will upload minimum 3 question for survey",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * The dialog is shown before the call is enqueued and is dismissed on every callback path,
     * including the null-body path that goes through onFailure.
     */
    private void UploadQuestion(SendQuestionModel model) {
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        Call< SendQuestionRecieveModel> listCall= apiInterface.SendAllQuestion("survey/add-survey",
                AppUtils.getAppToken(mActivity),
                contentHeader,AppSignHeader,en,model);
        listCall.enqueue(new Callback< SendQuestionRecieveModel>() {
            @Override
            public void onResponse(Call< SendQuestionRecieveModel> call, Response< SendQuestionRecieveModel> response) {
                // Retrofit leaves body() null for non-2xx replies. Those are routed to onFailure
                // with the HTTP message so that the dialog still closes.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                SendQuestionRecieveModel model1 = response.body();

                Log.d("response",""+response.toString());
                Log.d("Success",model1.getCommandResult().getSuccess());

                // Success is the string "1", compared ignoring case. Both branches only toast the
                // server message, so the fragment stays open and questionArray keeps its contents.
                if(model1.getCommandResult().getSuccess().equalsIgnoreCase("1")){
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }else {
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }


            }

            @Override
            public void onFailure(Call< SendQuestionRecieveModel> call, Throwable t) {

                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                Log.d("Fail",""+t.toString());

            }
        });

    }

    public boolean checkCondition(){

        // Reads the current text on every call. TextUtils.isEmpty rejects only an empty string, so
        // whitespace-only text is accepted.
        Survey_Question=Question.getText().toString();

        if (TextUtils.isEmpty(Survey_Question)) {
            Question.setError("Please Give your Question");
            Question.requestFocus();
            return false;
        }
        return true;
    }
}
