/*
 * Feeds a RecyclerView with one row per survey, showing its subject, start and end date-times,
 * plus two buttons. Button taps go back through the shared click listener as the row position with
 * an action code: 1 for delete, 2 for view responses. The adapter reads the caller's list
 * directly, so the caller must notify the adapter after changing it.
 */
package com.app.myltasecurity.adapter.SurveyAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.Survey_Model.SurveylistRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class  SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyList> {
    private Context context;
    private List<SurveylistRecieveModel.CommandResult.Survey> surveyList;
    OnCustomItemClicListener onCustomItemClicListener;

    public SurveyListAdapter(Context context, List<SurveylistRecieveModel.CommandResult.Survey> list, OnCustomItemClicListener onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // The rows are the caller's list itself, so the caller's changes show after a notify. A
        // null list gives an empty adapter with an item count of 0.
        if(list!=null){
            this.surveyList=list;

        }else{
            this.surveyList=new ArrayList<>();
        }

    }

    @NonNull
    @Override
    public SurveyList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, while the RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.survey_list_adapter, parent, false);
        return new SurveyList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyList holder, int position) {
        SurveylistRecieveModel.CommandResult.Survey CurrentItem = surveyList.get(position);
        Log.d("ListSurvey", CurrentItem.getSubject());
        Log.d("Size", "" + surveyList.size());
        // Each pass sets the three views from the survey at position, not from index i. With a
        // list of 5, the same texts are set five times and the row shows that one survey.
        for (int i = 0; i <= surveyList.size() - 1; i++) {
            holder.Subject.setText(CurrentItem.getSubject());
            holder.dateFrom.setText(CurrentItem.getStartDateTime());
            holder.Todate.setText(CurrentItem.getEndDateTime());

        }
            // A new listener is set on every bind and replaces the one left from the holder's
            // previous row. It reports the position captured at this bind, with code 1 for delete.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
              onCustomItemClicListener.onItemClickListener(position,1);
                }
            });
            // Code 2 lets the listener tell a view-responses tap apart from a delete tap on the
            // same row.
            holder.ViewResponse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCustomItemClicListener.onItemClickListener(position,2);
                }
            });


    }

    @Override
    public int getItemCount() {
        Log.d("SizeOfSurvey", "" + surveyList.size());
        return surveyList.size();
    }

    /**
     * Looks up the row's five views by id once, so each bind only sets texts and listeners. The
     * subject is shown in an EditText.
     */
    public class SurveyList extends RecyclerView.ViewHolder {
        private TextView dateFrom, Todate;
        private EditText Subject;
        private Button delete, ViewResponse;

        public SurveyList(@NonNull View itemView) {
            super(itemView);
            dateFrom = itemView.findViewById(R.id.fromdate);
            Todate = itemView.findViewById(R.id.todate);
            Subject = itemView.findViewById(R.id.subject);
            delete = itemView.findViewById(R.id.delete);
            ViewResponse = itemView.findViewById(R.id.ViewResponse);


        }
    }
}
