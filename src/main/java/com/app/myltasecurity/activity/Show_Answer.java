package com.app.myltasecurity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.Survey_Model.ShowResponseReceiveModel;
import com.app.myltasecurity.R;

import java.util.ArrayList;
import java.util.List;

public class Show_Answer extends AppCompatActivity {
    String UserId, QuestionId, Question, QuestionResponse;

    private List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse> questionsResponseList = new ArrayList<>();
    private RecyclerView Answer_cycle;
    ShowAnswerAdapter showAnswerAdapter;

    private static List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse> answerlist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_answer);

        getIntentData();

        Answer_cycle = findViewById(R.id.Answer_cycle);
        Answer_cycle.setLayoutManager(new LinearLayoutManager(this));

        showAnswerAdapter = new ShowAnswerAdapter(Show_Answer.this, questionsResponseList);

        // set adapter on recyclerview...
        Answer_cycle.setAdapter(showAnswerAdapter);
    }

    // get intent data...
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("UserID")) {
            UserId = intent.getStringExtra("UserID");
        }
        if (intent.hasExtra("SurveyQuestion")) {
            questionsResponseList = (List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse>) getIntent().getSerializableExtra("SurveyQuestion");
        }
        Log.d("ShowResponse", String.valueOf(questionsResponseList));
    }

    class ShowAnswerAdapter extends RecyclerView.Adapter<ShowAnswerAdapter.AnswerAdapter> {
        private Context context;

        public ShowAnswerAdapter(Context context, List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse> questionsResponseList) {
            this.context = context;
            if (questionsResponseList != null) {
                answerlist = new ArrayList<>(questionsResponseList);
            } else {
                answerlist = new ArrayList<>();
            }
        }

        @NonNull
        @Override
        public AnswerAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.answer_adapter, parent, false);
            return new AnswerAdapter(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final AnswerAdapter holder, int position) {
            final ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser.QuestionsResponse item = answerlist.get(position);
            holder.QuestionView.setText("Question:" + item.getSurveyQuestion());
            if (item.getQueResponse().equalsIgnoreCase("1")) {
                holder.Response.setText("Answer:Yes");
            } else if (item.getQueResponse().equalsIgnoreCase("2")) {
                holder.Response.setText("Answer:No");
            } else {
                holder.Response.setText("Not Reply...Skip");
            }
        }

        @Override
        public int getItemCount() {
            return answerlist.size();
        }

        class AnswerAdapter extends RecyclerView.ViewHolder {
            private TextView QuestionView, Response;

            public AnswerAdapter(@NonNull View itemView) {
                super(itemView);

                QuestionView = itemView.findViewById(R.id.QuestionList);
                Response = itemView.findViewById(R.id.Response);

            }
        }
    }
}
