/*
 * Shows the flats of a list as checkbox rows and keeps a running count of how many are ticked. The
 * constructor copies the passed list into the static FlatList and takes a starting count. Each
 * toggle flips that flat's selected flag, moves the count by one, and reports the position to
 * OncustomClick: code 1 with true when exactly one flat is selected, otherwise code 2 with false.
 * FlatList is static, so every instance and any outside reader share the copy made by the latest
 * constructor call.
 */
package com.app.myltasecurity.adapter.EventAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OncustomClick;

import java.util.ArrayList;
import java.util.List;

public class FlatAdapterEvent extends RecyclerView.Adapter<FlatAdapterEvent.Flat> {

    Context context;
    public static List<WingsRecieveModel.WingFlat> FlatList;
    OncustomClick oncustomClick;


    /**
     * Starts from the caller's value instead of being counted from the flags, so it only matches
     * them when the caller passes the number already selected.
     */
    private int selectedCount = 0;

    public FlatAdapterEvent(Context context, List<WingsRecieveModel.WingFlat> FlatList, OncustomClick oncustomClick, int selectedCount) {
        this.context = context;

        this.FlatList = FlatList;
        this.selectedCount = selectedCount;
        this.oncustomClick = oncustomClick;
        // Only the list is copied, not the WingFlat objects, so adding or removing entries in the
        // caller's list leaves the rows alone while setSelected changes are seen through the
        // caller's references.
        if (FlatList != null) {
            this.FlatList = new ArrayList<>(FlatList);


        } else {
            this.FlatList = new ArrayList<>();

        }

    }

    @NonNull
    @Override
    public Flat onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.select_block_adapter, parent, false);

        return new Flat(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Flat holder, final int position) {


        WingsRecieveModel.WingFlat flat;

        flat = FlatList.get(position);


        for (int i = 0; i <= FlatList.size() - 1; i++) {
            holder.textView.setText(flat.getFlat());

        }

        holder.checkBox.setTag(FlatList.get(position));
        // Checked state comes from the model before this row's listener is attached, and the
        // listener of the row's earlier bind is dropped first, so restoring it runs no toggle.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(FlatList.get(position).getSelected());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The stored flag, not isChecked, sets the direction: a selected flat is cleared
                // and the count drops, otherwise it is set and the count rises.
                if (FlatList.get(position).getSelected()) {

                    FlatList.get(position).setSelected(false);
                    FlatAdapterEvent.this.selectedCount--;

                } else {
                    FlatList.get(position).setSelected(true);
                    FlatAdapterEvent.this.selectedCount++;

                }

                // Example from a count of 0: ticking one row gives 1 and reports code 1, true;
                // ticking a second gives 2 and reports code 2, false; unticking either gives 1 and
                // reports code 1, true again. Unticking the last one gives 0 and reports code 2,
                // false.
                if (FlatAdapterEvent.this.selectedCount == 1) {
                    oncustomClick.onItemClickListener(position, 1, true);
                } else {
                    oncustomClick.onItemClickListener(position, 2, false);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return FlatList.size();
    }

    /**
     * Holder for a select_block_adapter row: the label showing the flat's getFlat text and its
     * checkbox.
     */
    public class Flat extends RecyclerView.ViewHolder {

        TextView textView;
        CheckBox checkBox;

        public Flat(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.BlockText);
            checkBox = itemView.findViewById(R.id.checkbox);


        }
    }
}
