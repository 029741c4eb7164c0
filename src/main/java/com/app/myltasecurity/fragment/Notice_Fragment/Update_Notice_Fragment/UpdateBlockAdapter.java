/*
 * Shows society wings as checkbox rows and counts how many are selected, telling the listener
 * after each toggle whether exactly one wing is chosen. The wing list sits in a static field, so
 * it is shared by every instance and can be read from other classes. Each bind wires a checkbox to
 * the wing at that position, and a toggle flips that wing's selected flag and moves the running
 * count.
 */
package com.app.myltasecurity.fragment.Notice_Fragment.Update_Notice_Fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

class UpdateBlockAdapter extends RecyclerView.Adapter<UpdateBlockAdapter.SelectBlock> {

    /**
     * Static, so each new adapter replaces the list that all instances and outside readers see.
     */
    public static List<WingsRecieveModel.SocietyWing> BlockList;

    private Context context;
    private int selectedCount = 0;
    private OncustomClick onCustomItemClicListener;

    /**
     * selectedCount is the starting count of selected wings, and the toggle handler adjusts it.
     */
    public UpdateBlockAdapter(Context context, List<WingsRecieveModel.SocietyWing> BlockList, OncustomClick onCustomItemClicListener, int selectedCount) {
        this.context = context;
        UpdateBlockAdapter.BlockList = BlockList;
        this.selectedCount = selectedCount;
        // The list is copied shallowly: adding or removing items leaves the caller's list alone,
        // but the wing objects are shared, so selection changes show through. A null list becomes
        // empty, so getItemCount returns 0.
        if (BlockList != null) {
            UpdateBlockAdapter.BlockList = new ArrayList<>(BlockList);
        } else {
            UpdateBlockAdapter.BlockList = new ArrayList<>();
        }
        this.onCustomItemClicListener = onCustomItemClicListener;
    }


    @NonNull
    @Override
    public SelectBlock onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.select_block_adapter, parent, false);
        return new SelectBlock(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SelectBlock holder, final int position) {
        WingsRecieveModel.SocietyWing wing = BlockList.get(position);
        for (int i = 0; i <= BlockList.size(); i++) {
            holder.textView.setText(wing.getWing());
        }
        holder.checkBox.setTag(BlockList.get(position));
        // Detaching the old listener first keeps setChecked on a recycled row from firing the
        // previous listener and changing the count.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(BlockList.get(position).getSelected());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Toggles the item's selection and reports whether exactly one block is selected
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state comes from the wing's own flag rather than isChecked, and the
                // count moves by one. Example: starting from 0, checking one wing gives 1 and
                // reports (position, 1, true). Checking a second gives 2 and reports (position, 2,
                // false), and unchecking it returns to 1 and true.
                if (BlockList.get(position).getSelected()) {
                    BlockList.get(position).setSelected(false);
                    UpdateBlockAdapter.this.selectedCount = UpdateBlockAdapter.this.selectedCount - 1;
                } else {
                    BlockList.get(position).setSelected(true);
                    UpdateBlockAdapter.this.selectedCount = UpdateBlockAdapter.this.selectedCount + 1;
                }
                // Any count other than one, zero included, reports code 2 and false.
                if (UpdateBlockAdapter.this.selectedCount == 1) {
                    onCustomItemClicListener.onItemClickListener(position, 1, true);
                } else {
                    onCustomItemClicListener.onItemClickListener(position, 2, false);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return BlockList.size();
    }




    /**
     * Row holder for the select_block_adapter layout; its views are looked up once here and reused
     * on each bind.
     */
    class SelectBlock extends RecyclerView.ViewHolder {
        TextView textView;
        CheckBox checkBox;
        Button All_read;
        int selectcheckposition = 0;
        private Context context;

        public SelectBlock(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.BlockText);
            checkBox = view.findViewById(R.id.checkbox);
            All_read = view.findViewById(R.id.All_read);


        }
    }
}
