/*
 * Lists vehicles by number, ticket and parking number, offers a vehicle-number search, and passes
 * a row's out button press to a listener. The constructor copies the passed list twice:
 * VehicleList holds the rows on screen and is replaced by each published filter result, while
 * VehicleListFilter keeps the complete set that every query is matched against. A press on out
 * sends the position, action code 1, the vehicle's id and its society-vehicle flag to the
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

import com.app.myltasecurity.Model.VehicleIn.VehicleInReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.VehicleInout;

import java.util.ArrayList;
import java.util.List;

public class VehicleOutAdapter extends RecyclerView.Adapter<VehicleOutAdapter.VehicleOut> implements Filterable {

    Context context;
    VehicleInout onCustomItemClicListener;
    /**
     * Rows on screen; emptied and refilled by publishResults, so positions refer to the last
     * search's result.
     */
    List<VehicleInReceiveModel.CommandResult.InSideVehicle> VehicleList;
    /**
     * Complete set from construction, read but never changed by filtering, so a wider query can
     * restore rows a narrower one removed.
     */
    List<VehicleInReceiveModel.CommandResult.InSideVehicle> VehicleListFilter;

    public VehicleOutAdapter(Context context, List<VehicleInReceiveModel.CommandResult.InSideVehicle> VehicleList
            , VehicleInout onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // Copying twice keeps the search source apart from the shown list; publishResults clears
        // the shown list, which would otherwise also empty the source.
        if (VehicleList != null) {
            this.VehicleList = new ArrayList<>(VehicleList);
            this.VehicleListFilter = new ArrayList<>(VehicleList);
        } else {
            this.VehicleList = new ArrayList<>();
            this.VehicleListFilter = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public VehicleOut onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vehicle_adapter, parent, false);
        return new VehicleOut(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleOut holder, int position) {
        for (int i = 0; i < VehicleList.size(); i++) {
            VehicleInReceiveModel.CommandResult.InSideVehicle vehicleOutEntity = VehicleList.get(position);
            holder.VehicleNumber.setText(vehicleOutEntity.getVehicleNo());
            holder.VehicleTicket.setText(vehicleOutEntity.getTicketNo());
            holder.ParkingNo.setText(vehicleOutEntity.getParkingNo());
        }

        // The captured position is read against the current VehicleList when out is pressed; each
        // filter publish rebinds all rows, so the index and the list stay in step.
        holder.out.setOnClickListener(v -> onCustomItemClicListener.onItemClickListener(position, 1, VehicleList.get(position).getId(), VehicleList.get(position).getIsSocietyVehicle()));

    }

    @Override
    public int getItemCount() {
        return VehicleList.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * android.widget.Filter calls performFiltering on a background thread and publishResults on
     * the main thread, so VehicleList is only modified on the main thread.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<VehicleInReceiveModel.CommandResult.InSideVehicle> filterlist = new ArrayList<>();
            // No query means the full set, so after the search box is cleared every row is
            // listed again.
            if (charSequence != null && charSequence.length() != 0) {
                // The query is lowercased and trimmed, then matched as a substring of the
                // lowercased vehicle number, which must not be null. Example: "AB 12" becomes "ab
                // 12" and matches "XY AB 1234" but not "AB1234".
                String filterpattern = charSequence.toString().toLowerCase().trim();
                for (VehicleInReceiveModel.CommandResult.InSideVehicle item : VehicleListFilter) {
                    if (item.getVehicleNo().toLowerCase().contains(filterpattern)) {
                        Log.d("IDS", item.getId());
                        filterlist.add(item);
                    }
                }
            } else {
                filterlist.addAll(VehicleListFilter);
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterlist;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing and refilling keeps the same list object that the button listeners read;
            // notifyDataSetChanged then rebinds every row.
            VehicleList.clear();
            VehicleList.addAll((List<VehicleInReceiveModel.CommandResult.InSideVehicle>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Holder for a vehicle_adapter row, caching the number, ticket and parking text views and the
     * out button.
     */
    public class VehicleOut extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView VehicleNumber;
        private TextView VehicleTicket;
        private TextView ParkingNo;
        private Button out;

        public VehicleOut(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            VehicleNumber = itemView.findViewById(R.id.VehicleNumber);
            VehicleTicket = itemView.findViewById(R.id.TicketNo);
            ParkingNo = itemView.findViewById(R.id.ParkingNo);
            out = itemView.findViewById(R.id.out);
        }
    }
}
