/*
 * Shows flat members as checkbox rows in the same select_block_adapter layout used for flats, each
 * labelled with the member's user name. The constructor copies the passed list and takes a
 * starting count, and ticking or unticking a row flips that member's selected flag and moves
 * selectedCount by one. No callback is taken, so selections live only in the FlatMember flags and
 * the count; the member objects are the ones the caller passed, since only the list is copied.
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

import java.util.ArrayList;
import java.util.List;

public class MemberAdapterEvent extends RecyclerView.Adapter<MemberAdapterEvent.Member> {
    private Context context;

    private List<WingsRecieveModel.FlatMember> MemberList;

    /**
     * Changed by one per toggle, starting from the caller's value rather than from a count of the
     * flags.
     */
    private int selectedCount=0;
    public MemberAdapterEvent(Context context, List<WingsRecieveModel.FlatMember> MemberList,int selectedCount) {
        this.context = context;

        this.MemberList = MemberList;

        this.selectedCount = selectedCount;
        if (MemberList != null) {

            this.MemberList = new ArrayList<>(MemberList);

        } else {
            this.MemberList = new ArrayList<>();

        }

    }

    @NonNull
    @Override
    public Member onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.select_block_adapter, parent, false);

        return new Member(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Member holder, int position) {

        WingsRecieveModel.FlatMember item = MemberList.get(position);

        for (int i = 0; i <= MemberList.size() - 1; i++) {

            holder.textView.setText(item.getUserName());

        }

        holder.checkBox.setTag(MemberList.get(position));
        // Dropping the listener from the earlier bind before setChecked stops the restored state
        // from running that listener, which would flip the flag of the member the recycled row
        // showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(MemberList.get(position).getSelected());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The stored flag decides the direction, not isChecked. Example: from a count of
                // 2, ticking an unselected member sets its flag and makes the count 3; unticking
                // it again returns the flag to false and the count to 2.
                if (MemberList.get(position).getSelected()) {

                    MemberList.get(position).setSelected(false);
                    selectedCount--;

                } else {
                    MemberList.get(position).setSelected(true);
                    selectedCount++;

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return MemberList.size();
    }




    public class Member extends RecyclerView.ViewHolder {

        TextView textView;
        CheckBox checkBox;

        public Member(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.BlockText);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
