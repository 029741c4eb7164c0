/*
 * Lists maintenance service leads with the requester's name, phone, sub-section text and icon, and
 * shows one action button chosen by the lead's service status id. Taps go back through a single
 * listener as the row position plus an action code: 1 from the phone view, 2 from Accept and 3
 * from Reject. What each code triggers is left to the listener's owner.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.MaintenanceServiceReceiveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.CustomViewHolder> {

    private final Context mContext;
    /**
     * Each adapter keeps its own reference: the caller's list itself, so the rows are the ones its
     * click positions index; the caller notifies after changing it.
     */
    private List<MaintenanceServiceReceiveModel.MaintenanceServiceLead> mData;
    private OnCustomItemClicListener onCustomItemClicListener;

    public ServiceAdapter(Context context, List<MaintenanceServiceReceiveModel.MaintenanceServiceLead> leadList, OnCustomItemClicListener onCustomItemClicListener) {
        this.mContext = context;
        this.onCustomItemClicListener = onCustomItemClicListener;
        if (leadList != null) {
            mData = leadList;
        } else {
            mData = new ArrayList<>();
        }
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_service, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {
        final MaintenanceServiceReceiveModel.MaintenanceServiceLead data = mData.get(i);
        customViewHolder.userName.setText(data.getUserName());
        customViewHolder.tvMobile.setText(data.getPhone());
        customViewHolder.tvStatus.setText(data.getSubSection());
        // Picasso cancels a pending load into a reused ImageView when a new load targets it, so a
        // recycled row does not end up showing the previous lead's icon.
        Picasso.get().load(data.getSubSectionSmallIconUrl()).into(customViewHolder.mIvUser);
        // The status id is compared as a string, and each known id leaves exactly one of the three
        // buttons visible. For example, a lead with id "2" shows Reject and hides Accept and
        // Complete. Ids other than "1", "2" and "3" change no visibility at this bind.
        String ID = data.getServiceStatusId();
        if (ID.equals("1"))
        {
            customViewHolder.mAccept.setVisibility(View.VISIBLE);
            customViewHolder.mReject.setVisibility(View.GONE);
            customViewHolder.mComplete.setVisibility(View.GONE);
        }else  if (ID.equals("2"))
        {
            customViewHolder.mAccept.setVisibility(View.GONE);
            customViewHolder.mReject.setVisibility(View.VISIBLE);
            customViewHolder.mComplete.setVisibility(View.GONE);
        }
        else  if (ID.equals("3"))
        {
            customViewHolder.mComplete.setVisibility(View.VISIBLE);
            customViewHolder.mAccept.setVisibility(View.GONE);
            customViewHolder.mReject.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, whatever the status, since the holder may be reused.
        // Views set to GONE take no taps, so only a visible button can fire.
        customViewHolder.mAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomItemClicListener.onItemClickListener(i,2);
            }
        });
        customViewHolder.mReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onCustomItemClicListener.onItemClickListener(i,3);
            }
        });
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
     * Static holder that caches the row_service views once. mTvDesignation and mTvDate are found
     * but not filled, and the user name is shown in the view with id mTvName.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        private TextView userName;
        private TextView mTvDesignation;
        private TextView mTvDate;
        private ImageView mIvUser;
        private TextView tvStatus,tvMobile;
        private Button mAccept,mReject,mComplete;



        public CustomViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.mTvName);
            mTvDesignation = itemView.findViewById(R.id.mTvDesignation);
            mTvDate = itemView.findViewById(R.id.mTvDate);
            mIvUser = itemView.findViewById(R.id.mIvUser);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvMobile = itemView.findViewById(R.id.tvMobile);
            mAccept=itemView.findViewById(R.id.mBtnAccept);
            mReject=itemView.findViewById(R.id.mBtnreject);
            mComplete=itemView.findViewById(R.id.mBtncomplete);
        }
    }
}
