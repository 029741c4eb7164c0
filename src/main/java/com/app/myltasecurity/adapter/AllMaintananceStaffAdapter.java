/*
 * Binds maintenance staff records to RecyclerView rows, reusing the maid row layout and its view
 * ids for name, phone, address and the edit and delete icons. Clicks report the bound position
 * with action code 1 for delete or 2 for edit to the caller's listener, which owns the list and
 * acts at that index.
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

import com.app.myltasecurity.Model.MaintenanceStaffModel.AllMaintenanceStaffRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class AllMaintananceStaffAdapter extends RecyclerView.Adapter<AllMaintananceStaffAdapter.MainHolder> {
    private List<AllMaintenanceStaffRecieveModel.SocietyMaintenanceStaff> StaffData;
    private Context context;
    private OnCustomItemClicListener onCustomItemClicListener;

    public AllMaintananceStaffAdapter(Context context, List<AllMaintenanceStaffRecieveModel.SocietyMaintenanceStaff> data, OnCustomItemClicListener onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // The rows are the caller's list itself, so they match the positions its clicks index
        // into; the caller notifies after changing it. Null input gives an empty list.
        if (data != null) {
            this.StaffData = data;
        } else {
            this.StaffData = new ArrayList<>();
        }
    }


    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The maid row layout is reused, so MainHolder looks up the same ids as the maid holder,
        // and changing that layout changes these rows too.
        View view = LayoutInflater.from(context).inflate(R.layout.all_maid_adapter, parent, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, final int position) {
        // position is captured by the click listeners when the row is bound, so the caller must
        // notify after changing the list to keep clicks pointing at the right staff entry.
        final AllMaintenanceStaffRecieveModel.SocietyMaintenanceStaff staff = StaffData.get(position);
        for (int pos = 0; pos <= StaffData.size() - 1; pos++) {
            holder.Name.setText(staff.getMaintenanceStaffName());
            holder.contact_Number.setText(staff.getPhone());
            holder.Details.setText(staff.getMaintenanceStaffAddress());
holder.delete.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Code 1 asks the caller to delete the staff member at this position.
        onCustomItemClicListener.onItemClickListener(position,1);

    }
});
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 2 asks the caller to edit the staff member at this position.
                    onCustomItemClicListener.onItemClickListener(position, 2);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // The count is 0 when the constructor received null, since the list is then a new empty
        // one.
        return StaffData.size();
    }

    /**
     * Caches the row's views once per inflated layout so each bind only sets text and listeners.
     */
    public class MainHolder extends RecyclerView.ViewHolder {
        private TextView Name, contact_Number, Date, ExitDate, Details;
        private ImageView imgaeView, delete, edit;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            Name = itemView.findViewById(R.id.Name);
            contact_Number = itemView.findViewById(R.id.Mobile);
            Date = itemView.findViewById(R.id.Date);
            ExitDate = itemView.findViewById(R.id.DateTime);
            Details = itemView.findViewById(R.id.Detail);
            edit = itemView.findViewById(R.id.edit);
             delete = itemView.findViewById(R.id.deletelayout);
        }
    }

}
