/*
 * Lists notices with their subject, start date, end date and a dot showing whether each is
 * published. Only the edit icon is clickable. It reports the row position with action code 1 to
 * OnCustomItemClicListener, so the caller can look up the notice in the list it passed in. That
 * list is kept by reference rather than copied, so the caller's edits show after a notify.
 */
package com.app.myltasecurity.adapter.Notice_List_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.NoticeModel.AllListReceiveNoticeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class Notice_Adapter extends RecyclerView.Adapter<Notice_Adapter.Notice> {

        private Context context;
        private List<AllListReceiveNoticeModel.CommandResult.Notice> Notice_List;
        private OnCustomItemClicListener onCustomItemClicListener;

    /**
     * Shows the given list itself, so the caller's changes show after a notify; null becomes an
     * empty list.
     */
    public Notice_Adapter(Context context, List<AllListReceiveNoticeModel.CommandResult.Notice> Notice_List, OnCustomItemClicListener clicListener){
            this.context = context;
            this.onCustomItemClicListener = clicListener;
            if (Notice_List!=null){
                this.Notice_List = Notice_List;

            }else{
                this.Notice_List=new ArrayList<>();
            }
        }

        @NonNull
        @Override
        public Notice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.notice_cycle_adapter,parent,false);
            return new Notice(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Notice holder, int position) {
            // The row always shows the notice at this bind's position. Its start date comes from
            // the activity date and its end date from the end date.
            final AllListReceiveNoticeModel.CommandResult.Notice notice = Notice_List.get(position);
            for (int i=0; i<=Notice_List.size()-1 ;i++){
                holder.subject.setText(notice.getSubject());
                holder.fromDate.setText(notice.getActivityDate());
                holder.toDate.setText(notice.getEndDate());
                // isPublished is compared as a string and must not be null, because equals is
                // called on it. "1" gives a green dot and "0" a grey one. Any other value leaves
                // the dot's background as it was, which on a recycled row is the previous notice's
                // colour.
                if (notice.getIsPublished().equals("1")){
                    holder.dot.setBackgroundResource(R.drawable.ic_dot_green_color);
                }else if (notice.getIsPublished().equals("0")){
                    holder.dot.setBackgroundResource(R.drawable.ic_dot_grey);
                }
            }

            // Replaces the recycled holder's previous edit listener and passes this bind's
            // position with action 1.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCustomItemClicListener.onItemClickListener(position,1);
                }
            });

        }
        @Override
        public int getItemCount() {
            return Notice_List.size();
        }

        /**
         * Caches the row views of notice_cycle_adapter once, so each bind only sets text, the dot
         * drawable and the edit listener.
         */
        public class Notice extends RecyclerView.ViewHolder{
            private EditText subject;
            private EditText block;
            private TextView fromDate;
            private TextView toDate;
            private ImageView dot;
            private ImageView edit;

            public Notice(@NonNull View itemView) {
                super(itemView);
                subject =itemView.findViewById(R.id.subject);
                block = itemView.findViewById(R.id.Block);
                fromDate = itemView.findViewById(R.id.fromdate);
                toDate = itemView.findViewById(R.id.todate);
                dot = itemView.findViewById(R.id.dot);
                edit = itemView.findViewById(R.id.edit);
            }
        }
    }
