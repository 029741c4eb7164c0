/*
 * Lays out the dashboard's menu tiles, each showing a name and an image from a HomeModel, and
 * opens a screen when a tile's card is tapped. The tap handler picks the screen by the row's
 * position alone, not by the model's content, so the order of the caller's list must match the
 * switch. For example, position 0 opens VehicleInFragment, 4 opens AllVisitorFragment and 11 opens
 * NoticeFragment. Every screen is pushed through the DashBoardActivity instance onto the tab named
 * by AppConstant.CURRENT_SELECTED_TAB, with true passed each time.
 */
package com.app.myltasecurity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.DashboardModel.HomeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.fragment.AllGuardFragment;
import com.app.myltasecurity.fragment.AllMaidFragment;
import com.app.myltasecurity.fragment.AllMaintenanceFragment;
import com.app.myltasecurity.fragment.AllPreApprovedVisitorFragment;
import com.app.myltasecurity.fragment.AllVisitorFragment;
import com.app.myltasecurity.fragment.Event_Fragment.EventListFragment;
import com.app.myltasecurity.fragment.Grievance_Fragment.Grievance_list;
import com.app.myltasecurity.fragment.NewVisitorFragment;
import com.app.myltasecurity.fragment.Notice_Fragment.NoticeFragment;
import com.app.myltasecurity.fragment.Survey_fragment.Survey_list;
import com.app.myltasecurity.fragment.VehicleInFragment;
import com.app.myltasecurity.fragment.VehicleOutFragment;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.SimpleViewHolder> {
    private Context context;
    private List<HomeModel> list;
    private OnCustomItemClicListener listener;
    CardView cardView;

    /**
     * The list is kept as given, with no copy and no null check, so it must not be null because
     * getItemCount calls size on it. Changes to the list show only after the caller notifies the
     * adapter.
     */
    public HomeAdapter(Context context, List<HomeModel> categoryList, OnCustomItemClicListener listener) {
        this.context = context;
        this.list = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_category_list_row, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, final int position) {
        final HomeModel data = list.get(position);
        holder.text.setText(data.name);
        // data.image is passed to setImageResource, so it must be a drawable resource id.
        holder.imageView.setImageResource(data.image);

        // The handler is replaced on every bind since holders are reused, and the position it
        // switches on is the one captured at this bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh fragment is built on each tap, so repeated taps push new instances
                // rather than reusing one. Positions past 11 match no case, and such a tap does
                // nothing.
                switch (position) {
                    case 0:
                        VehicleInFragment vehicleInFragment = new VehicleInFragment();
                        // The cases differ only in the fragment class. Adding a tile means adding
                        // an entry to the caller's list at the matching index and a case here with
                        // that number.
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, vehicleInFragment, true);
                        break;

                    case 1:
                        VehicleOutFragment VehicleOutFragment = new VehicleOutFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, VehicleOutFragment, true);
                        break;

                    case 2:
                        NewVisitorFragment newVisitorFragment = new NewVisitorFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, newVisitorFragment, true);
                        break;

                    case 3:
                        AllPreApprovedVisitorFragment AllPreApprovedVisitorFragment = new AllPreApprovedVisitorFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, AllPreApprovedVisitorFragment, true);
                        break;
                    case 4:
                        AllVisitorFragment AllVisitorFragment = new AllVisitorFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, AllVisitorFragment, true);
                        break;
                    case 5:
                        AllMaidFragment AllMaidFragment = new AllMaidFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, AllMaidFragment, true);
                        break;
                    case 6:
                        AllGuardFragment AllGuardFragment = new AllGuardFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, AllGuardFragment, true);
                        break;
                        case 7:
                        AllMaintenanceFragment AllMaintenanceFragment = new AllMaintenanceFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, AllMaintenanceFragment, true);
                        break;
                    // Positions 8 to 11 open the survey, event, grievance and notice lists, in
                    // that order.
                    case 8:
                        Survey_list Survey_list = new Survey_list();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, Survey_list, true);
                        break;
                    case 9:
                        EventListFragment eventListFragment = new EventListFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, eventListFragment, true);
                        break;
                    case 10:
                        Grievance_list Grievance_list = new Grievance_list();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, Grievance_list, true);
                        break;
                    case 11:
                        NoticeFragment NoticeFragment = new NoticeFragment();
                        DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, NoticeFragment, true);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the count under the tag Response1 each time RecyclerView asks, which can happen
        // several times per layout.
        Log.d("Response1", "" + list.size());
        return list.size();
    }

    /**
     * Caches the tile's text, image and card views once per holder. Only the card receives the
     * click handler.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView imageView;
        CardView cardView;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.CardText);
            imageView = itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.CardView);
        }
    }
}
