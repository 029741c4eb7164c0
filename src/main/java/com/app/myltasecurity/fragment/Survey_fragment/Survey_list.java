/*
 * Lists the surveys for the user's society and lets the user delete one, view its responses or
 * start a new one. onCreateView binds the views and sets up the shared header. onViewCreated
 * builds one SurveylistModel and loads the list from "survey/list-surveys". The adapter reports
 * taps through onItemClickListener: action 1 posts the survey id to "survey/delete-survey" and, on
 * success, reloads the list with the stored model, while action 2 pushes ShowResponse with the id
 * in its arguments. The floating button pushes createSurvey onto the current tab.
 */
package com.app.myltasecurity.fragment.Survey_fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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
import com.app.myltasecurity.Model.Survey_Model.DeleteSurveyRecieveModel;
import com.app.myltasecurity.Model.Survey_Model.DeleteSurveymodel;
import com.app.myltasecurity.Model.Survey_Model.SurveylistModel;
import com.app.myltasecurity.Model.Survey_Model.SurveylistRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.SurveyAdapter.SurveyListAdapter;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Survey_list extends BaseFragment implements OnCustomItemClicListener {

    private View view;
    private ProgressBar progressBar;
    private FloatingActionButton floatingActionButton;
    private RecyclerView Survey_cycle;
    ApiInterface apiInterface;
    SurveyListAdapter surveyListAdapter;
    SurveylistModel surveylistModel;
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    private Activity mActivity;
    /**
     * Shared by the adapter, the tap handler and both network callbacks. Positions reported by the
     * adapter index into it.
     */
    private List<SurveylistRecieveModel.CommandResult.Survey> surveyList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.list_of_survey,container,false);
        progressBar=view.findViewById(R.id.custom);
        Survey_cycle=view.findViewById(R.id.Survey_cycle);
        floatingActionButton=view.findViewById(R.id.Allow);
        // Needs the inflated view, which is assigned just above, because the header is looked up
        // inside it.
        manageHeaderView();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity=getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Survey_cycle.setLayoutManager(new LinearLayoutManager(mActivity));
        // Kept in a field so that DeleteSurveyData can reload the list with the same parameters
        // after a delete.
        surveylistModel = new SurveylistModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity),AppUtils.getSocietyID(mActivity),"1");
        ShowSurveyList(surveylistModel);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createSurvey createSurvey = new createSurvey();
                // Goes through the DashBoardActivity singleton, which owns the fragment stack for
                // the selected tab.
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, createSurvey, true);

            }
        });

    }

    private HeaderViewClickListener manageHeaderClick() {

        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {

                // The header's left arrow acts like the system back button.
                getActivity().onBackPressed();

            }

            @Override
            public void onClickOfHeaderRightView() {

                HeaderViewManager.getInstance().setHeading(false,"Vehicle Out");

            }

            @Override
            public void onClickOfBardCode() {

            }
        };
    }

    /**
     * Shows the "All Survey List" title and the left arrow, and hides the right search icon and
     * the logo.
     */
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true,"All Survey List");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false,R.drawable.search);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dashboard footer each time this fragment resumes.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    private void ShowSurveyList(SurveylistModel surveylistModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call< SurveylistRecieveModel> listCall= apiInterface.AllSurvey("survey/list-surveys",
                AppUtils.getAppToken(mActivity),
                contentHeader,AppSignHeader,en,surveylistModel);
        listCall.enqueue(new Callback< SurveylistRecieveModel>() {
            @Override
            public void onResponse(Call< SurveylistRecieveModel> call, Response< SurveylistRecieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                // Cleared before success is checked, so a reply that is not a success leaves the
                // list empty. Notifying the old adapter keeps the RecyclerView from drawing rows
                // that no longer exist.
                surveyList.clear();
                if (surveyListAdapter != null) {
                    surveyListAdapter.notifyDataSetChanged();
                }

                SurveylistRecieveModel model1 = response.body();
                Log.d("surveyResponse",response.toString());
                if(model1.getCommandResult().getSuccess().equalsIgnoreCase("1")){
                    // Reads the same body as model1 and appends its surveys to the cleared list.
                    surveyList.addAll(response.body().getCommandResult().getData().getSurveys());

                    Log.d("SurveyList",surveyList.toString());

                    // A new adapter over the same list is attached on every successful load.
                    surveyListAdapter = new SurveyListAdapter(
                            mActivity,surveyList,Survey_list.this
                    );
                    Survey_cycle.setAdapter(surveyListAdapter);
                    Survey_cycle.setVisibility(View.VISIBLE);
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);

                }else {
                    Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                            Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call< SurveylistRecieveModel> call, Throwable t) {

                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public void onItemClickListener(int position, int action) {

        if (action == 1) {

            // The position must still be valid in surveyList. After a delete reply clears the
            // list, it stays empty until the reload finishes.
            String SurveyId = surveyList.get(position).getSurveyId();
            Log.d("SurveyId", SurveyId);

            DeleteSurveymodel deleteSurveymodel = new DeleteSurveymodel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), SurveyId);
            DeleteSurveyData(deleteSurveymodel);

        }else if (action == 2) {
            String SurveyId = surveyList.get(position).getSurveyId();
            ShowResponse showResponse = new ShowResponse();
            Bundle bundle = new Bundle();
            bundle.putString("SurveyId", SurveyId);
            showResponse.setArguments(bundle);
            Log.d("SurveyId", SurveyId);
            DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, showResponse, true);

        }


    }

    private void DeleteSurveyData(DeleteSurveymodel deleteSurveymodel) {

        // Dismissed on every callback path. On success it is closed before the reload starts, and
        // the reload shows its own progress bar.
        ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

            Call< DeleteSurveyRecieveModel> listCall= apiInterface.DeleteSurvey("survey/delete-survey",
                    AppUtils.getAppToken(mActivity),
                    contentHeader,AppSignHeader,en,deleteSurveymodel);
            listCall.enqueue(new Callback< DeleteSurveyRecieveModel>() {
                @Override
                public void onResponse(Call< DeleteSurveyRecieveModel> call, Response< DeleteSurveyRecieveModel> response) {
                    // Without a body, control goes to onFailure, so the list is not cleared on
                    // that path.
                    if (response.body() == null) {
                        onFailure(call, new Throwable(response.message()));
                        return;
                    }
                    // Emptied as soon as any reply with a body arrives, before success is checked.
                    // On success, ShowSurveyList fills it again.
                    surveyList.clear();
                    if (surveyListAdapter != null) {
                        surveyListAdapter.notifyDataSetChanged();
                    }
                    DeleteSurveyRecieveModel model1 = response.body();
                    if(model1.getCommandResult().getSuccess().equalsIgnoreCase("1")){
                        Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                                Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        // Reloads with the model stored in onViewCreated, so the list is fetched
                        // with the original parameters.
                        ShowSurveyList(surveylistModel);

                    }else {
                        Toast.makeText(mActivity, model1.getCommandResult().getMessage(),
                                Toast.LENGTH_SHORT).show();
                        // On this path the list cleared above stays empty, and no reload is
                        // started.
                        progressDialog.dismiss();
                    }


                }

                @Override
                public void onFailure(Call< DeleteSurveyRecieveModel> call, Throwable t) {

                    Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }
            });

    }


}
