/*
 * Shows the users who answered one survey and opens the answers of the one that is tapped. The
 * survey id comes from the "SurveyId" argument. onViewCreated wraps it with the user data in a
 * ShowResponsemodel and calls ShowResponseList, which posts to "survey/view-survey-response". On
 * success it fills responseList and attaches a SurveyResponseAdapter that reports taps back
 * through onItemClickListener. Action 1 starts Show_Answer with that user's question responses and
 * user id.
 */
package com.app.myltasecurity.fragment.Survey_fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.Survey_Model.ShowResponseReceiveModel;
import com.app.myltasecurity.Model.Survey_Model.ShowResponsemodel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.Show_Answer;
import com.app.myltasecurity.adapter.SurveyAdapter.SurveyResponseAdapter;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowResponse extends BaseFragment implements OnCustomItemClicListener {

    private View view;
    private ProgressBar progressBar;
    ApiInterface apiInterface;
    SurveyResponseAdapter surveyResponseAdapter;
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    private Activity mActivity;
    private RecyclerView showResponse_cycle;
    /**
     * The adapter displays this list and onItemClickListener indexes it by adapter position, so
     * both must see the same instance. It is only appended to in this file.
     */
    private List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser> responseList = new ArrayList<>();
    private List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse> questionsResponses=new ArrayList<>();
    ShowResponsemodel showResponsemodel;
    String SurveyId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.show_response, container, false);
        showResponse_cycle=view.findViewById(R.id.Response_cycle);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        progressBar=view.findViewById(R.id.custom);
        mActivity=getActivity();
        getBundle();
        return view;
    }

    private void getBundle() {
        Bundle bundle = new Bundle();
        bundle = getArguments();
        // The key must match the one Survey_list puts in the arguments. getArguments must not be
        // null here.
        SurveyId = bundle.getString("SurveyId");

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is set before the request, so the adapter can be attached later from
        // the callback without further setup.
        showResponse_cycle.setLayoutManager(new LinearLayoutManager(mActivity));
        // Runs after onCreateView, so SurveyId has already been read from the arguments.
        showResponsemodel = new ShowResponsemodel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), SurveyId);
        ShowResponseList(showResponsemodel);
    }

    private void ShowResponseList(ShowResponsemodel model) {
        // Shown for the request. Every callback path hides it again, including a null body, which
        // goes through onFailure.
        progressBar.setVisibility(View.VISIBLE);
        Call< ShowResponseReceiveModel> listCall= apiInterface.ShowResponseList("survey/view-survey-response",
                AppUtils.getAppToken(mActivity),
                contentHeader,AppSignHeader,en,model);
        listCall.enqueue(new Callback< ShowResponseReceiveModel>() {
            @Override
            public void onResponse(Call< ShowResponseReceiveModel> call, Response< ShowResponseReceiveModel> response) {
                // A non-2xx reply has a null body in Retrofit. This turns it into the failure
                // toast.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                ShowResponseReceiveModel model1 = response.body();


                if(model1.getCommandResult().getSuccess().equalsIgnoreCase("1")){
                    // Appends the users from the reply to responseList. The new adapter below
                    // receives the same list object.
                    responseList.addAll(model1.getCommandResult().getData().getSurveyReviewUsers());
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    // This fragment is passed as the click listener, so row taps arrive in
                    // onItemClickListener with the row position.
                    surveyResponseAdapter = new SurveyResponseAdapter(
                            mActivity,ShowResponse.this,responseList
                    );
                    showResponse_cycle.setAdapter(surveyResponseAdapter);
                    showResponse_cycle.setVisibility(View.VISIBLE);

                }else {
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);

                }


            }

            @Override
            public void onFailure(Call< ShowResponseReceiveModel> call, Throwable t) {

                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });


    }

    @Override
    public void onItemClickListener(int position, int action) {

        // Only action 1 is handled here. Any other action code is ignored.
        if (action == 1) {
            List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse> questionsResponse = responseList.get(position).getQuestionsResponse();

            Intent intent = new Intent(mActivity, Show_Answer.class);
            // The cast requires the returned list to be Serializable at runtime, as ArrayList is.
            // Otherwise it throws ClassCastException before the activity starts.
            intent.putExtra("SurveyQuestion", (Serializable) questionsResponse);
            intent.putExtra("UserID", responseList.get(position).getUserId());
            startActivity(intent);
        }

    }
}
