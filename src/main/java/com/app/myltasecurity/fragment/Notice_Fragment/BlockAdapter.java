/*
 * Shows society wings as rows with a name and a check box, and reports each toggle to a listener.
 * Each row's box mirrors its wing's selected flag. A running count of selected wings, seeded by
 * the caller, decides what the listener is told after each change.
 */
package com.app.myltasecurity.fragment.Notice_Fragment;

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
    private OncustomClick onCustomItemClicListener;
    public static List<WingsRecieveModel.SocietyWing> BlockList;
    private int selectedCount = 0;

    public BlockAdapter(Context context, List<WingsRecieveModel.SocietyWing> blockList, OncustomClick onCustomItemClicListener, int selectedCount) {
        this.context = context;
        this.BlockList = blockList;
        this.selectedCount = selectedCount;
        // BlockList is static, so every adapter instance shares it and the latest constructor call
        // replaces it. It always ends up as a new copy of the given list, or an empty list for
        // null, so getItemCount returns 0 instead of failing.
        if (blockList != null) {

            BlockList = new ArrayList<>(blockList);
        } else {

            BlockList = new ArrayList<>();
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
    public void onBindViewHolder(@NonNull SelectBlock holder, int position) {
        WingsRecieveModel.SocietyWing wing;
        wing = BlockList.get(position);

        for (int i = 0; i <= BlockList.size(); i++) {
            holder.textView.setText(wing.getWing());
        }
        holder.checkBox.setTag(BlockList.get(position));
        // Drops any listener left from an earlier binding of this recycled holder, so restoring
        // the stored state on the next line is not taken as a user toggle.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(BlockList.get(position).getSelected());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The new state comes from flipping the wing's stored flag, not from the box's checked
        // value, so the flag and the count always change together.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggle the selection and keep a running count of selected blocks
                if (BlockList.get(position).getSelected()) {
                    BlockList.get(position).setSelected(false);
                    selectedCount--;
                } else {
                    BlockList.get(position).setSelected(true);
                    selectedCount++;
                }
                // Example: from a count of 0, checking one wing makes it 1 and the listener gets
                // (position, 1, true). Checking a second makes it 2 and gets (position, 2, false).
                // Unchecking either brings it back to 1 and true.
                if (selectedCount == 1) {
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
     * Holds one row's views, looked up once when the row is inflated.
     */
    class SelectBlock extends RecyclerView.ViewHolder {
        TextView textView;
        CheckBox checkBox;
        int selectcheckposition = 0;
        Button All_read;
        private Context context;

        public SelectBlock(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.BlockText);
            checkBox = itemView.findViewById(R.id.checkbox);
            All_read = itemView.findViewById(R.id.All_read);
        }
    }
}
