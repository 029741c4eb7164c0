/*
 * Binds pre-approved visitor records to RecyclerView rows with name, mobile, address and visit
 * purpose, and an Allow button on each row. Pressing Allow reports the bound position with action
 * code 1 to the caller's listener, which owns the list; it is the only action these rows send.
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

import com.app.myltasecurity.Model.New_Visitor.AllPreApprovedVisitorReciveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class AllPreApprovedVisitorAdapter extends RecyclerView.Adapter<AllPreApprovedVisitorAdapter.VisitorViewHolder> {
    private List<AllPreApprovedVisitorReciveModel.VisitorDetail> VisitorData;
    private Context context;
    private OnCustomItemClicListener onCustomItemClicListener;

    public AllPreApprovedVisitorAdapter(Context context, List<AllPreApprovedVisitorReciveModel.VisitorDetail> data, OnCustomItemClicListener onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // The rows are the caller's list itself, so they match the positions its clicks index
        // into; the caller notifies after changing it. Null input gives an empty list.
        if (data != null) {
            this.VisitorData = data;
        } else {
            this.VisitorData = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_visitor_adapter, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorViewHolder holder, final int position) {
        // position is captured by the Allow listener at bind time, so the caller must notify after
        // changing the list or a press reports the old index.
        final AllPreApprovedVisitorReciveModel.VisitorDetail list = VisitorData.get(position);
        for (int pos = 0; pos <= VisitorData.size() - 1; pos++) {
            holder.Name.setText(list.getVisitorName());
            holder.Contact_Number.setText(list.getVisitorMobile());
            holder.Details.setText(list.getVisitorAddress());
            // The visit purpose is shown in the view with id Meeting.
            holder.VisitPurpose.setText(list.getVisitPurpose());
            holder.Allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 asks the caller to allow the visitor at this position.
                    onCustomItemClicListener.onItemClickListener(position, 1);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Logs the size on every call, and RecyclerView asks for the count often during layout, so
        // this line writes many log entries.
        Log.d("Size", String.valueOf(VisitorData.size()));
        return VisitorData.size();
    }

    /**
     * Caches the row's views once per inflated layout; Allow is a Button, and its click is the
     * row's only action.
     */
    public class VisitorViewHolder extends RecyclerView.ViewHolder {
        private TextView Name, Contact_Number, Date,VisitPurpose, Details,DateTime;
        private Button Allow;
        private ImageView imageView;

        public VisitorViewHolder(@NonNull View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.Name);
            Contact_Number = itemView.findViewById(R.id.Mobile);
            Date = itemView.findViewById(R.id.Date);
            Details = itemView.findViewById(R.id.Detail);
            VisitPurpose=itemView.findViewById(R.id.Meeting);
            DateTime=itemView.findViewById(R.id.DateTime);
             Allow=itemView.findViewById(R.id.AllowVisitor);
        }
    }
}
