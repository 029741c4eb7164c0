/*
 * Shows society wings as a checkbox list and keeps a running count of how many are checked. The
 * constructor copies the given wings into a static list that all instances share. Binding restores
 * each checkbox from its wing's selected flag. Each toggle flips that flag, adjusts the count and
 * tells the OncustomClick listener whether exactly one wing is now checked.
 */
package com.app.myltasecurity.fragment.Event_Fragment.Update_Event_Fragment;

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
    private Context context;
    /**
     * Static, so every adapter instance and any outside reader share one list; constructing a new
     * adapter replaces it for all of them.
     */
    public static List<WingsRecieveModel.SocietyWing> BlockList;

    private OncustomClick onCustomItemClicListener;
    private int selectedCount=0;



    public UpdateBlockAdapter(Context context, List<WingsRecieveModel.SocietyWing> list, OncustomClick onCustomItemClicListener, int selectedCount) {
        this.context = context;

        BlockList = list;
        // selectedCount is a running count of checked wings, starting from the value the caller
        // passes.
        this.selectedCount = selectedCount;
        // A null list becomes an empty one, so getItemCount returns 0. The copy holds the same
        // wing objects, so toggling selection also changes the objects in the caller's list.
        if (list!=null)
        {BlockList = new ArrayList<>(list);
        }
        else {
            BlockList=new ArrayList<>();
        }
        this.onCustomItemClicListener = onCustomItemClicListener;


    }


    @NonNull
    @Override
    public SelectBlock onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_block_adapter, viewGroup, false);


        return new SelectBlock(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBlock holder, final int position) {
        final WingsRecieveModel.SocietyWing wing = BlockList.get(position);
        for (int k = 0; k <= BlockList.size(); k++) {
            holder.textView.setText(wing.getWing());
        }

        holder.checkBox.setTag(BlockList.get(position));
        // The old listener is detached before setChecked. Otherwise restoring state on a recycled
        // holder would fire the previous row's toggle logic and skew the count.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(BlockList.get(position).getSelected());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle flips the wing's stored flag instead of reading isChecked, so the
                // flag and the count stay in step only while every change goes through this
                // listener.
                if (BlockList.get(position).getSelected()) {
                    BlockList.get(position).setSelected(false);
                    UpdateBlockAdapter.this.selectedCount = UpdateBlockAdapter.this.selectedCount - 1;
                } else {
                    BlockList.get(position).setSelected(true);
                    UpdateBlockAdapter.this.selectedCount = UpdateBlockAdapter.this.selectedCount + 1;
                }

                // The listener gets (position, 1, true) only when the count is exactly one, and
                // (position, 2, false) otherwise. Starting from 0, checking two wings moves the
                // count to 1, then 2; unchecking one brings it back to 1.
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

    class SelectBlock extends RecyclerView.ViewHolder {
        TextView textView;
        CheckBox checkBox;
        private Context context;
        int selectcheckposition = 0;
        Button All_read;

        public SelectBlock(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.BlockText);
            checkBox = itemView.findViewById(R.id.checkbox);
            All_read = itemView.findViewById(R.id.All_read);
        }
    }
}
