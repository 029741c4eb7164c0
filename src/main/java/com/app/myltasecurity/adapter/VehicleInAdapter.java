/*
 * Lists vehicles with their number, ticket and parking number, offers a search on vehicle number,
 * and passes a row's button press to a listener. The constructor makes two copies of the passed
 * list: VehicleInList is what the rows show and is refilled each time a filter publishes, and
 * VehicleInListFilter stays the full set that every search runs against. Pressing a row's in
 * button sends the position, action code 1, the vehicle id and its society-vehicle flag to the
 * VehicleInout listener.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.VehicleOut.VehicleOutReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.VehicleInout;

import java.util.ArrayList;
import java.util.List;

public class VehicleInAdapter extends RecyclerView.Adapter<VehicleInAdapter.VehicleIn> implements Filterable {

    /**
     * Rows shown now; publishResults clears and refills it, so its size and order follow the last
     * search.
     */
    public List<VehicleOutReceiveModel.CommandResult.OutSideVehicle> VehicleInList;
    /**
     * Full set taken at construction; filtering only reads it, so any search can bring back rows
     * an earlier search hid.
     */
    public List<VehicleOutReceiveModel.CommandResult.OutSideVehicle> VehicleInListFilter;
    Context context;
    VehicleInout onCustomItemClicListener;

    public VehicleInAdapter(Context context, List<VehicleOutReceiveModel.CommandResult.OutSideVehicle> VehicleInList
            , VehicleInout onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;

        // Two separate lists are needed because publishResults clears the shown one; searching
        // that same list would lose rows for good after a narrowing query.
        if (VehicleInList != null) {
            this.VehicleInList = new ArrayList<>(VehicleInList);
            this.VehicleInListFilter = new ArrayList<>(VehicleInList);
        } else {
            this.VehicleInList = new ArrayList<>();
            this.VehicleInListFilter = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public VehicleIn onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vehicle_in, parent, false);
        return new VehicleIn(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleIn holder, int position) {
        for (int i = 0; i <= VehicleInList.size() - 1; i++) {

            VehicleOutReceiveModel.CommandResult.OutSideVehicle vehicleInEntity = VehicleInList.get(position);
            holder.VehicleName.setText(vehicleInEntity.getVehicleNo());
            holder.ticketNo.setText(vehicleInEntity.getTicketNo());
            holder.ParkingNo.setText(vehicleInEntity.getParkingNo());
        }

        // position is fixed when the row is bound, and the listener reads that index of the shown
        // list on tap. After a filter, notifyDataSetChanged rebinds every row, so the index
        // matches the list as it then stands.
        holder.Btn_in.setOnClickListener(v -> {

            onCustomItemClicListener.onItemClickListener(position, 1, VehicleInList.get(position).getId(), VehicleInList.get(position).getIsSocietyVehicle());

            Log.d("VechileData" , VehicleInList.get(position).getId()+" , "+VehicleInList.get(position).getIsSocietyVehicle());

        });
    }

    @Override
    public int getItemCount() {
        return VehicleInList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * As with any android.widget.Filter, performFiltering runs on a worker thread and
     * publishResults on the main thread, so the shown list only changes on the main thread.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<VehicleOutReceiveModel.CommandResult.OutSideVehicle> filterlist = new ArrayList<>();
            // A null or empty query gives the full set, so clearing the search shows every row
            // again.
            if (charSequence != null && charSequence.length() != 0) {
                // A case-insensitive substring test on the vehicle number after trimming the
                // query; getVehicleNo must not be null. Example: the query " mh12 " becomes
                // "mh12", which matches "MH12AB1234" and not "MH14AB1234".
                String filterpattern = charSequence.toString().toLowerCase().trim();
                for (VehicleOutReceiveModel.CommandResult.OutSideVehicle item : VehicleInListFilter) {
                    if (item.getVehicleNo().toLowerCase().contains(filterpattern)) {
                        Log.d("IDS", item.getId());
                        filterlist.add(item);
                    }
                }
            } else {
                filterlist.addAll(VehicleInListFilter);
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterlist;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The list's contents are replaced while the reference is kept, so the button
            // listeners index the new rows; notifyDataSetChanged then redraws all rows, since the
            // change is not described item by item.
            VehicleInList.clear();
            VehicleInList.addAll((List<VehicleOutReceiveModel.CommandResult.OutSideVehicle>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Holder for a vehicle_in row, caching the vehicle number, ticket and parking text views and
     * the in button.
     */
    public class VehicleIn extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView VehicleName;
        private TextView ticketNo;
        private TextView ParkingNo;
        private Button Btn_in;

        public VehicleIn(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            VehicleName = itemView.findViewById(R.id.VehicleName);
            VehicleName = itemView.findViewById(R.id.VehicleName);
            ticketNo = itemView.findViewById(R.id.ticketNo);
            ParkingNo = itemView.findViewById(R.id.parkingNo);
            Btn_in = itemView.findViewById(R.id.btn_in);
        }
    }
}
