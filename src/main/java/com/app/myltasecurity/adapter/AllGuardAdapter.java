/*
 * Binds a list of guard records to RecyclerView rows showing name, phone and address, with delete
 * and edit icons on each row. Clicks go back to the caller's OnCustomItemClicListener as the row
 * position plus an action code, 1 for delete and 2 for edit, and the caller acts on its own list
 * at that position.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.GuardModel.AllGuardReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class AllGuardAdapter extends RecyclerView.Adapter<AllGuardAdapter.MaidHolder>
{
    private List<AllGuardReceiveModel.CommandResult.SocietyGuard>GuardData;
    private Context context;
    private OnCustomItemClicListener onCustomItemClicListener;


    public AllGuardAdapter(Context context,List<AllGuardReceiveModel.CommandResult.SocietyGuard> data, OnCustomItemClicListener onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // The rows are the caller's list itself, so they match the positions its clicks index
        // into; the caller notifies after changing it. Null input gives an empty list.
        if (data != null) {
            this.GuardData = data;
        } else {
            this.GuardData = new ArrayList<>();
        }
    }
    @NonNull
    @Override
    public MaidHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.all_guard_adapter,parent,false);
        return new MaidHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaidHolder holder, final int position) {
// position is captured in the click listeners at bind time, so after the list changes the caller
// must notify the adapter to rebind, or a click reports the old index.
final AllGuardReceiveModel.CommandResult.SocietyGuard guard=GuardData.get(position);
for(int pos=0;pos<=GuardData.size()-1;pos++){
holder.Name.setText(guard.getGuardName());
    holder.contact_Number.setText(guard.getPhone());
    holder.Details.setText(guard.getGuardAddress());

    holder.delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Code 1 tells the caller to delete the guard at this position.
            onCustomItemClicListener.onItemClickListener(position,1);
        }
    });
    holder.edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Code 2 tells the caller to edit the guard at this position.
            onCustomItemClicListener.onItemClickListener(position,2);

        }
    });
}
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so it is 0 when the constructor got null.
        return GuardData.size();
    }

    /**
     * Holds the row views looked up once per inflated layout, so binding reuses them instead of
     * searching the view tree each time.
     */
    public class MaidHolder extends RecyclerView.ViewHolder
    {
        private TextView Name,contact_Number,Date,ExitDate,Details;
        private ImageView imgaeView,delete,edit;

        public MaidHolder(@NonNull View itemView) {
            super(itemView);
            Name=itemView.findViewById(R.id.Name);
            contact_Number=itemView.findViewById(R.id.Mobile);
          Date=itemView.findViewById(R.id.Date);
            ExitDate=itemView.findViewById(R.id.DateTime);
            Details=itemView.findViewById(R.id.Detail);
            delete=itemView.findViewById(R.id.deletelayout);
            edit=itemView.findViewById(R.id.edit);
        }
    }

}
