/*
 * Shows one row per society wing, with its name and a checkbox. The model's selected flag is the
 * source of truth for each checkbox. Each toggle flips that flag, updates a running selectedCount,
 * and calls the OncustomClick listener. The listener is told whether exactly one wing is now
 * selected (1, true) or not (2, false).
 */
package com.app.myltasecurity.fragment.Event_Fragment;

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

class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.SelectBlock> {

    private Context context;
    /**
     * Static, so all adapters share it and other classes can read the selection through it. Each
     * constructor replaces it with a fresh copy.
     */
    public static List<WingsRecieveModel.SocietyWing> BlockList;
    private OncustomClick onCustomItemClicListener;
    private int selectedCount = 0;

    /**
     * A null list becomes an empty one. selectedCount is seeded by the caller, so a rebuilt
     * adapter can continue an existing count.
     */
    public BlockAdapter(Context context, List<WingsRecieveModel.SocietyWing> blockList, OncustomClick onCustomItemClicListener,int selectedCount) {
        this.context = context;
        this.BlockList = blockList;
        this.selectedCount=selectedCount;
        if (blockList != null) {
            this.BlockList = new ArrayList<>(blockList);
        } else {
            this.BlockList = new ArrayList<>();
        }
        this.onCustomItemClicListener = onCustomItemClicListener;
    }

    @NonNull
    @Override
    public SelectBlock onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_block_adapter, parent, false);
        return new SelectBlock(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBlock holder, final int position) {
         WingsRecieveModel.SocietyWing  item= BlockList.get(position);
        for (int i = 0; i <= BlockList.size(); i++) {
            holder.textView.setText(item.getWing());
        }
        holder.checkBox.setTag(BlockList.get(position));
        // Detach the old listener before restoring the checked state. Otherwise setChecked on a
        // recycled view would fire the previous row's toggle and corrupt its flag and the count.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(BlockList.get(position).getSelected());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Toggle the selection and report whether exactly one block is selected
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle flips the model's own flag rather than trusting isChecked. Trace:
                // with a count of 0, checking A gives 1 and reports (1, true). Then checking B
                // gives 2 and reports (2, false). Unchecking B brings the count back to 1 and
                // reports (1, true).
                if (BlockList.get(position).getSelected()==true) {
                    BlockList.get(position).setSelected(false);
                    selectedCount=selectedCount-1;
                } else {
                        BlockList.get(position).setSelected(true);
                        selectedCount=selectedCount+1;
                    }
                if (selectedCount==1){
                    onCustomItemClicListener.onItemClickListener(position, 1,true);
                }else {
                    onCustomItemClicListener.onItemClickListener(position, 2,false);
                }

                }


        });
    }

    @Override
    public int getItemCount() {
        return BlockList.size();
    }

    class SelectBlock extends RecyclerView.ViewHolder {
        private Context context;
        TextView textView;
        CheckBox checkBox;
        Button All_read;
        int selectcheckposition = 0;

        public SelectBlock(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.BlockText);
            checkBox = view.findViewById(R.id.checkbox);
            All_read = view.findViewById(R.id.All_read);
        }
    }

}
