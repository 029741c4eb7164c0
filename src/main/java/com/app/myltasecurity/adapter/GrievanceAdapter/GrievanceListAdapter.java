/*
 * Lists grievances in a RecyclerView, one row per entry in the list the caller passes in. Each row
 * shows the subject and description, and then either a reply button or an "Already Reply" label,
 * chosen in onBindViewHolder from the grievance's reply id. Only the reply button is wired to the
 * OnCustomItemClicListener, which receives the row position and action code 1. What happens on
 * reply is left to that listener, which can index its own list with the position.
 */
package com.app.myltasecurity.adapter.GrievanceAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.GrievanceModel.GrievancelistReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class GrievanceListAdapter extends RecyclerView.Adapter<GrievanceListAdapter.GrievanceList> {

   /**
    * The caller's own list, or an empty one, indexed by adapter position; it is read on every bind
    * and by getItemCount.
    */
   private  List<GrievancelistReceiveModel.CommandResult.Grievance> grievanceList;
  private Context context;
   private OnCustomItemClicListener onCustomItemClicListener;


    public GrievanceListAdapter(Context context, List<GrievancelistReceiveModel.CommandResult.Grievance>grievances,OnCustomItemClicListener onCustomItemClicListener) {
        this.onCustomItemClicListener = onCustomItemClicListener;
        this.context = context;
        // Keeps the caller's list itself, so the rows are the ones its click positions index; the
        // caller notifies after changing it. A null list becomes an empty one and the adapter
        // shows no rows.
        if (grievances!=null){
            this.grievanceList = grievances;
        }else {
            this.grievanceList = new ArrayList<>();
        }

    }

    @NonNull
    @Override
    public GrievanceList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  =  LayoutInflater.from(context).inflate(R.layout.grievance_list_adapter,parent,false);
        return new GrievanceList(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GrievanceList holder, int position) {

        GrievancelistReceiveModel.CommandResult.Grievance grievance = grievanceList.get(position);
        holder.Subject.setText("Subject :- "+ grievance.getSubject());
        holder.Description.setText("Description :- "+ grievance.getDescription());
        Log.d("Reply",grievance.getReply().toString());
        // A reply with a non-null id counts as answered, so the button is hidden and the label is
        // shown; otherwise the reverse. Both views are set in each branch because a recycled
        // holder may still carry another row's visibility.
        if (grievance.getReply().getId()!=null){
            holder.reply.setVisibility(View.GONE);
            holder.AlreadyReply.setVisibility(View.VISIBLE);
            holder.AlreadyReply.setText("Already Reply");
        } else {
            holder.reply.setVisibility(View.VISIBLE);
            holder.AlreadyReply.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one left from the holder's previous
        // row. It passes the position given to this bind with action 1, so the callback can look
        // up the grievance in the same list.
        holder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomItemClicListener.onItemClickListener(position,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return grievanceList.size();
    }



    /**
     * Caches the four row views from grievance_list_adapter once, so each bind only sets text,
     * visibility and the click listener.
     */
    public class GrievanceList extends RecyclerView.ViewHolder{


        private TextView Subject;
        private TextView Description;

        private TextView AlreadyReply;

        private Button reply;
        public GrievanceList(@NonNull View itemView) {
            super(itemView);

            Subject =  itemView.findViewById(R.id.subjectG);
            Description = itemView.findViewById(R.id.DescriptionG);
            reply = itemView.findViewById(R.id.reply);
            AlreadyReply = itemView.findViewById(R.id.AlreadyReply);
        }
    }
}
