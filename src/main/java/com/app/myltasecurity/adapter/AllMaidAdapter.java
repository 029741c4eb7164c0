/*
 * Binds maid records to RecyclerView rows with name, phone, address and an image, plus edit and
 * delete icons. A click reports the bound position and an action code, 2 for edit and 1 for
 * delete, to the caller's listener, which owns the list and acts on it.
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

import com.app.myltasecurity.Model.MaidModel.AllMaidRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AllMaidAdapter extends RecyclerView.Adapter<AllMaidAdapter.MaidHolder>
{
    private List<AllMaidRecieveModel.CommandResult.SocietyMaid>MaidData;
    private Context context;
    private OnCustomItemClicListener onCustomItemClicListener;


    public AllMaidAdapter(Context context,List<AllMaidRecieveModel.CommandResult.SocietyMaid> data, OnCustomItemClicListener onCustomItemClicListener) {
        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        // The rows are the caller's list itself, so they match the positions its clicks index
        // into; the caller notifies after changing it. Null input gives an empty list.
        if (data != null) {
            this.MaidData = data;
        } else {
            this.MaidData = new ArrayList<>();
        }
    }
    @NonNull
    @Override
    public MaidHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.all_maid_adapter,parent,false);
        return new MaidHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaidHolder holder, final int position) {
// position is fixed when the row is bound; if the list changes without a notify and rebind, the
// listeners below report a stale index.
final AllMaidRecieveModel.CommandResult.SocietyMaid maid=MaidData.get(position);

holder.Name.setText(maid.getMaidName());
    holder.contact_Number.setText(maid.getMaidPhone());
    holder.Details.setText(maid.getMaidAddress());

    holder.edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Code 2 asks the caller to edit the maid at this position.
            onCustomItemClicListener.onItemClickListener(position,2);

        }
    });
    holder.delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Code 1 asks the caller to delete the maid at this position.
            onCustomItemClicListener.onItemClickListener(position,1);

        }

    });
// Every row loads the same fixed image address through Picasso, so the picture does not depend on
// the maid; Picasso fetches it off the main thread and sets it when ready.
Picasso.get().load("https://images.example/app/temp_image.jpg").into(holder.imgaeView);

    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so it reflects the caller's changes
        // once the caller notifies.
        return MaidData.size();
    }

    public class MaidHolder extends RecyclerView.ViewHolder
    {
        private TextView Name,contact_Number,Date,ExitDate,Details;
        private ImageView imgaeView,delete,edit;

        public MaidHolder(@NonNull View itemView) {
            super(itemView);
            Name=itemView.findViewById(R.id.Name);
            // The image view is looked up here because every bind loads a picture into it.
            imgaeView=itemView.findViewById(R.id.listImage);
            contact_Number=itemView.findViewById(R.id.Mobile);
          Date=itemView.findViewById(R.id.Date);
            ExitDate=itemView.findViewById(R.id.DateTime);
            Details=itemView.findViewById(R.id.Detail);
            delete=itemView.findViewById(R.id.deletelayout);
            edit=itemView.findViewById(R.id.edit);
        }
    }

}
