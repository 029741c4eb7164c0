/*
 * Turns each event in eventList into one row. onCreateViewHolder inflates the notice_cycle_adapter
 * layout into a Notice holder, and onBindViewHolder writes the event at that position into the
 * holder's views and attaches the edit-icon callback. getItemCount is the list size, so the
 * positions the callback reports index the same list the rows were drawn from.
 */
package com.app.myltasecurity.adapter.EventAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.EventModel.AllListEventReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists events with dates and a publish dot. It has no filter and shows the caller's list itself.
 */
public class Event_Adapter_List extends RecyclerView.Adapter<Event_Adapter_List.Notice> {

    private Context context;

    private OnCustomItemClicListener onCustomItemClicListener;

    /**
     * Never null after construction: a null argument becomes an empty list, so getItemCount
     * returns 0 and no row is bound.
     */
    private List<AllListEventReceiveModel.CommandResult.Event> eventList;


    public Event_Adapter_List(Context context, List<AllListEventReceiveModel.CommandResult.Event> eventList, OnCustomItemClicListener onCustomItemClicListener) {

        this.context = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        if (eventList != null) {

            this.eventList = eventList;
        } else {
            this.eventList = new ArrayList<>();
        }

    }

    @NonNull
    @Override
    public Notice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout's own size params are kept.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.notice_cycle_adapter, parent, false);


        return new Notice(view);


    }


    @Override
    public void onBindViewHolder(@NonNull Notice holder, int position) {

        for (int i = 0; i <= eventList.size() - 1; i++) {


            AllListEventReceiveModel.CommandResult.Event item = eventList.get(position);

            holder.subject.setText(item.getSubject());

            holder.fromDate.setText(item.getActivityDate());

            holder.toDate.setText(item.getEndDate());

            // getIsPublished must not return null, since equals is called on it. "1" picks the
            // green dot and "0" the grey one; any other value sets nothing, so a recycled row
            // keeps the dot of the event it showed before.
            if (item.getIsPublished().equals("1")) {
                holder.dot.setBackgroundResource(R.drawable.ic_dot_green_color);
            } else if (item.getIsPublished().equals("0")) {
                holder.dot.setBackgroundResource(R.drawable.ic_dot_grey);

            }

        }
        // Only the position and action code 1 are reported, so the caller looks the event up in
        // its own list, the one shown here.
        holder.edit.setOnClickListener(v -> {

            onCustomItemClicListener.onItemClickListener(position, 1);

        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }


    /**
     * Looks up each row's views once by id, so a bind only sets text, backgrounds and the listener
     * instead of searching the view tree again.
     */
    public class Notice extends RecyclerView.ViewHolder {
        private EditText subject;
        private EditText block;
        private TextView fromDate;
        private TextView toDate;
        private ImageView dot;
        private ImageView edit;

        public Notice(@NonNull View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.subject);
            block = itemView.findViewById(R.id.Block);
            fromDate = itemView.findViewById(R.id.fromdate);
            toDate = itemView.findViewById(R.id.todate);
            dot = itemView.findViewById(R.id.dot);
            edit = itemView.findViewById(R.id.edit);
        }
    }
}
