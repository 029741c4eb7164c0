/*
 * Shows flat members as checkbox rows, each labelled with the member's user name, and records
 * choices on the members' own selected flags. The adapter works on its own copy of the list, but
 * that shallow copy holds the same member objects, so flags set here are visible through the
 * caller's list. It reuses the select_block_adapter row layout and the view ids that FlatAdapter
 * uses.
 */
package com.app.myltasecurity.adapter.Notice_List_Adapter;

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

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Member> {

    private Context context;
    private List<WingsRecieveModel.FlatMember>MemberList;
    /**
     * Running count of selected members, moved by exactly one on each check change.
     */
    private int selectedCount=0;

    /**
     * selectedCount seeds the selected-member count. The list is copied, and null becomes empty.
     */
    public MemberAdapter(Context context, List<WingsRecieveModel.FlatMember> MemberList,int selectedCount){

        this.context = context;
        this.MemberList = MemberList;
        this.selectedCount = selectedCount;
        if (MemberList!=null){
            this.MemberList =new ArrayList<>(MemberList);
        }else{
            this.MemberList =new ArrayList<>();
        }

    }


    @NonNull
    @Override
    public Member onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_block_adapter,parent,false);
        return new Member(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Member holder, int position) {
        final WingsRecieveModel.FlatMember member = MemberList.get(position);
        for (int i=0;i<=MemberList.size()-1;i++) {
            holder.textView.setText(member.getUserName());
        }

        holder.checkBox.setTag(MemberList.get(position));
        // Clearing the old listener first keeps setChecked on a recycled checkbox from toggling
        // the previous member's flag and the count.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(MemberList.get(position).getSelected());

        // Flips the member's selected flag and moves selectedCount by one. No callback is made, so
        // callers read selections from the members' flags.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Toggling goes by the stored flag rather than isChecked, so flag and checkbox
                // stay in step only while every change passes through this listener. Example: a
                // member stored as unselected that the user checks becomes selected, and
                // selectedCount goes from 0 to 1.
                if (MemberList.get(position).getSelected()){
                    MemberList.get(position).setSelected(false);
                    selectedCount--;

                }else{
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

    /**
     * Holder caching the BlockText label and the checkbox of one member row.
     */
    public class Member extends RecyclerView.ViewHolder{


        TextView textView;
        CheckBox checkBox;

        public Member(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.BlockText);
            checkBox=itemView.findViewById(R.id.checkbox);
        }
    }
}
