/*
 * Lists notifications, each row showing title, description, creation date and creator text, plus
 * an icon fetched from a URL with Picasso. The constructor copies the given entries, or starts
 * empty on null, so later changes to the caller's list do not reach the rows. Tapping a row's
 * tvMobile view calls back with the row position and the code 1.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.NotificationReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {

    private final Context mContext;
    private static List<NotificationReceiveModel.CommandResult.Data.Notification> mData;
    private OnCustomItemClicListener onCustomItemClicListener;

    public NotificationAdapter(Context context, List<NotificationReceiveModel.CommandResult.Data.Notification> notificationList, OnCustomItemClicListener onCustomItemClicListener) {
        this.mContext = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        if (notificationList != null) {
            mData = new ArrayList<>(notificationList);
        } else {
            mData = new ArrayList<>();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_notification, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {
        final NotificationReceiveModel.CommandResult.Data.Notification data = mData.get(i);
        customViewHolder.mTvName.setText(data.getTitle());
        customViewHolder.mTvDesignation.setText(data.getDescription());
        // The creation date is shown in the tvStatus view and the creator in the mTvDate view.
        customViewHolder.tvStatus.setText(data.getCreatedDate());
        customViewHolder.mTvDate.setText(data.getCreatedBy());
        // Picasso loads the icon asynchronously. Starting a load into a reused ImageView replaces
        // any load still pending from the row it showed before.
        Picasso.get().load(data.getIconUrl()).into(customViewHolder.mIvUser);
        // The listener is set on every bind because holders are recycled, and it carries this
        // bind's position.
        customViewHolder.tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomItemClicListener.onItemClickListener(i,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter. It caches the six views of
     * row_notification by id once per holder.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvDesignation;
        private TextView mTvDate;
        private ImageView mIvUser;
        private TextView tvStatus,tvMobile;



        public CustomViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.mTvName);
            mTvDesignation = itemView.findViewById(R.id.mTvDesignation);
            mTvDate = itemView.findViewById(R.id.mTvDate);
            mIvUser = itemView.findViewById(R.id.mIvUser);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvMobile = itemView.findViewById(R.id.tvMobile);
        }
    }
}
