/*
 * Shows visitor details as rows of a RecyclerView list, one row per entry of the list given at
 * construction. onCreateViewHolder inflates the all_visitor_adapter layout, and each holder looks
 * up its views once. onBindViewHolder then fills a holder's name, mobile, address and purpose text
 * from the entry at its position. The row's Allow button reports back through the click listener
 * with the row position and the code 1, and the listener's owner decides what follows.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.New_Visitor.All_VisitorRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class AllVisitorAdapter extends RecyclerView.Adapter<AllVisitorAdapter.VisitorViewHolder> {
    private Context context;
    private List<All_VisitorRecieveModel.VisitorDetail> VisitorData;
    private OnCustomItemClicListener onCustomItemClicListener;

    /**
     * The caller's list is kept, not copied, so the rows are the ones its click positions index;
     * the caller notifies after changing it. A null list becomes an empty one, leaving zero rows.
     */
    public AllVisitorAdapter(Context context, List<All_VisitorRecieveModel.VisitorDetail> VisitorData, OnCustomItemClicListener onCustomItemClicListener)
    {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        if (VisitorData != null) {
            this.VisitorData = VisitorData;
        } else {
            this.VisitorData = new ArrayList<All_VisitorRecieveModel.VisitorDetail>();
        }
    }

    @NonNull
    @Override
    public VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the
        // parent's layout params still apply to it.
        View view = LayoutInflater.from(context).inflate(R.layout.all_visitor_adapter, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorViewHolder holder, final int position) {
        All_VisitorRecieveModel.VisitorDetail All_VisitorData = VisitorData.get(position);
        for (int i=0; i <= VisitorData.size()-1; i++)
        {
            holder.Name.setText(All_VisitorData.getVisitorName());
            holder.Contact_Number.setText(All_VisitorData.getVisitorMobile());
            holder.Details.setText(All_VisitorData.getVisitorAddress());
            holder.VisitPurpose.setText(All_VisitorData.getVisitPurpose());
            // The listener is set again on every bind because holders are reused. The position it
            // captures is the one this bind received, so a row moved later without a rebind still
            // reports its old index.
            holder.Allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCustomItemClicListener.onItemClickListener(position,1);
                }
            });
       }
    }

    @Override
    public int getItemCount() {
        // Logs the count under the tag Size on each call, and RecyclerView may ask several times
        // per layout pass.
        Log.d("Size", String.valueOf(VisitorData.size()));
        return VisitorData.size();
    }

    /**
     * Holds one row's views so lookups by id run once per holder, not once per bind. Date,
     * DateTime and the image view are looked up but never filled by this adapter.
     */
    public class VisitorViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView Name, Contact_Number, Date, Details, VisitPurpose,DateTime;
        private Button Allow;
        public VisitorViewHolder(@NonNull View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.Name);
            Contact_Number = itemView.findViewById(R.id.Mobile);
            Date = itemView.findViewById(R.id.Date);
            Details = itemView.findViewById(R.id.Detail);
            VisitPurpose = itemView.findViewById(R.id.Meeting);
            DateTime = itemView.findViewById(R.id.DateTime);
            Allow = itemView.findViewById(R.id.AllowVisitor);
        }
    }
}
