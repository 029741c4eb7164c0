/*
 * Lists the users who answered a survey, one row each with name, mobile number, wing and flat,
 * plus a button to show that user's answers. The constructor copies the given list into its own,
 * so the caller's later changes are not seen, and a null list gives no rows. A tap on the answers
 * button reaches the shared click listener as the row position with code 1.
 */
package com.app.myltasecurity.adapter.SurveyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.Survey_Model.ShowResponseReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class SurveyResponseAdapter extends RecyclerView.Adapter<SurveyResponseAdapter.Response> {
    private Context context;
    private List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser> surveyReviewUserList;
    private OnCustomItemClicListener onCustomItemClicListener;

    public SurveyResponseAdapter(Context context, OnCustomItemClicListener onCustomItemClicListener, List<ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser> surveyReviewUserList) {

        this.surveyReviewUserList = surveyReviewUserList;
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // The copy is the adapter's only list, and nothing in this class edits or replaces it. The
        // rows stay as they were at construction for the adapter's whole life.
        if(surveyReviewUserList!=null){
            this.surveyReviewUserList=new ArrayList<>(surveyReviewUserList);
        }else{
            this.surveyReviewUserList=new ArrayList<>();
        }

    }

    @NonNull
    @Override
    public Response onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.response_list, parent, false);
        return new Response(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Response holder, int position) {
        ShowResponseReceiveModel.CommandResult.Data.SurveyReviewUser CurrnetItem = surveyReviewUserList.get(position);
        // Each pass sets the four texts from the user at position, not from index i, so the row
        // shows that one user however many passes run. Wing and flat are read from the user's
        // nested society details.
        for (int i = 0; i <= surveyReviewUserList.size() - 1; i++) {
            holder.UserName.setText(CurrnetItem.getUserName());
            holder.mobileNumber.setText(CurrnetItem.getMobile());
            holder.WingsName.setText(CurrnetItem.getSocietyDetails().getWing());
            holder.flatName.setText(CurrnetItem.getSocietyDetails().getFlat());
        }
        // The listener is replaced on every bind and reports the position captured at that bind.
        holder.ShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomItemClicListener.onItemClickListener(position,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return surveyReviewUserList.size();
    }

    /**
     * Caches the row's views by id, so binding only sets texts and the button listener.
     */
    public class Response extends RecyclerView.ViewHolder {
        private TextView UserName, mobileNumber, WingsName, flatName;
        private ImageView imageView;
        private Button ShowAnswer;

        public Response(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            UserName = itemView.findViewById(R.id.username);
            mobileNumber = itemView.findViewById(R.id.mobile);
            WingsName = itemView.findViewById(R.id.wingsName);
            flatName = itemView.findViewById(R.id.flat);
            ShowAnswer = itemView.findViewById(R.id.button);
        }
    }
}
