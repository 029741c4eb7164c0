/*
 * Shows a list of strings, one per row, placing each string in the fromdate text view of the
 * survey_cycle_adapter layout.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.R;

import java.util.ArrayList;
import java.util.List;

public class Survey_Adapter extends RecyclerView.Adapter<Survey_Adapter.Survey> {
private Context context;
    /**
     * The empty list given here is replaced in the constructor, so after construction this field
     * holds the caller's list itself.
     */
    private List<String> surveyList = new ArrayList<>();
    public Survey_Adapter(Context context, List<String> surveyList)
    {
        this.context = context;
        // The list is kept as given with no null check, so a null list would make getItemCount
        // throw. Changes to the list show after the caller notifies the adapter.
        this.surveyList = surveyList;
    }

    @NonNull
    @Override
    public Survey onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.survey_cycle_adapter, parent, false);
        return new Survey(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Survey holder, int position) {
        holder.fromDate.setText(surveyList.get(position));
     }

    @Override
    public int getItemCount() {
return surveyList.size();
    }

    /**
     * Only fromDate is filled. The subject, block, toDate, dot and edit views are found here but
     * keep their layout contents.
     */
    public class Survey extends RecyclerView.ViewHolder {
        private EditText subject,block;
        private TextView fromDate,toDate;
        private ImageView dot,edit;
        public Survey(@NonNull View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.subject);
            block = itemView.findViewById(R.id.Block);
            fromDate = itemView.findViewById(R.id.fromdate);
            toDate = itemView.findViewById(R.id.todate);
            dot = itemView.findViewById(R.id.dot);
            edit = itemView.findViewById(R.id.edit);
        }
    }
}
