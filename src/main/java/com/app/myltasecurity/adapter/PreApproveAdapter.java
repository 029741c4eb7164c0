/*
 * Shows pre-approved visitors read-only, reusing the all_visitor_adapter row layout and filling
 * name, mobile, address and purpose from each entry. Unlike AllVisitorAdapter, it takes no click
 * listener and attaches nothing to the row's Allow button. The constructor copies the given list,
 * or starts empty on null, so later changes to the caller's list do not show here.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class PreApproveAdapter extends RecyclerView.Adapter<PreApproveAdapter.ApproveAdapter> {
    private Context context;
    private List<All_VisitorRecieveModel.VisitorDetail> VisitorData;

    public PreApproveAdapter(Context context, List<All_VisitorRecieveModel.VisitorDetail> VisitorData)
    {
        this.context = context;
        if (VisitorData != null) {
            // The copy fixes the rows at construction, so showing new data means building a new
            // adapter rather than notifying this one.
            this.VisitorData = new ArrayList<All_VisitorRecieveModel.VisitorDetail>(VisitorData);
        } else {
            this.VisitorData = new ArrayList<All_VisitorRecieveModel.VisitorDetail>();
        }
    }

    @NonNull
    @Override
    public ApproveAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_visitor_adapter, parent, false);
        return new ApproveAdapter(view);    }

    @Override
    public void onBindViewHolder(@NonNull ApproveAdapter holder, int position) {
        // position stays within the copied list's bounds because getItemCount reports that same
        // list's size.
        All_VisitorRecieveModel.VisitorDetail All_VisitorData = VisitorData.get(position);
        for (int i=0; i <= VisitorData.size()-1; i++)
        {
            holder.Name.setText(All_VisitorData.getVisitorName());
            holder.Contact_Number.setText(All_VisitorData.getVisitorMobile());
            holder.Details.setText(All_VisitorData.getVisitorAddress());
            holder.VisitPurpose.setText(All_VisitorData.getVisitPurpose());
        }
        
    }

    @Override
    public int getItemCount() {
        return VisitorData.size();
    }

    /**
     * Caches the row views once per holder. Date, DateTime, the image and Allow are looked up but
     * left as the layout defines them.
     */
    public class ApproveAdapter extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView Name, Contact_Number, Date, Details, VisitPurpose,DateTime;
        private Button Allow;
        public ApproveAdapter(@NonNull View itemView) {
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
