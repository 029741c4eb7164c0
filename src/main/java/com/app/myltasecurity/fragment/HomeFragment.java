/*
 * Builds the home dashboard: onCreateView inflates the layout and sets up the shared header, and
 * onViewCreated fills a two-column grid with twelve fixed tiles. The header is driven through the
 * HeaderViewManager singleton, which receives the click listener built by manageHeaderClick. The
 * header's left button asks for confirmation before leaving, and its right button opens the QR
 * screen. mActivity is assigned in onViewCreated and is read later by the click handlers and the
 * adapter. Tile taps reach onItemClickListener through the adapter, which receives this fragment
 * as its listener.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.myltasecurity.Model.DashboardModel.HomeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.activity.QrCodeActivity;
import com.app.myltasecurity.adapter.HomeAdapter;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements OnCustomItemClicListener {

    /**
     * Root view inflated in onCreateView; the header manager is initialised against it in
     * manageHeaderView.
     */
    private View view;
    private Activity mActivity;
    @BindView(R.id.Main_DeshBoard)
    RecyclerView MainDeshBoard;
    private ArrayList<HomeModel> list;
    HomeAdapter homeAdapter;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        manageHeaderView();

        return view;

    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfHeaderLeftView() {
                // mActivity is read when the button is clicked, and by then onViewCreated has
                // assigned it.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Do you want Exit?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming passes the back press to the host activity; declining only
                        // closes the dialog.
                        getActivity().onBackPressed();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

            @Override
            public void onClickOfHeaderRightView() {
                Intent intent = new Intent(getActivity(), QrCodeActivity.class);
                startActivity(intent);
                // The shared header's heading is switched to "Vehicle Out" after the QR screen has
                // been launched.
                HeaderViewManager.getInstance().setHeading(false, "Vehicle Out");
            }

            @Override
            public void onClickOfBardCode() {

            }
        };
    }

    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(mActivity, view, manageHeaderClick());
        // The title is shown and both icons are visible, with the right one made clickable; the
        // logo and the progress loader are hidden.
        HeaderViewManager.getInstance().setHeading(true, "Home");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(true, R.drawable.ic_barcode);
        HeaderViewManager.getInstance().setHeaderRightViewEnabled(true);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = getActivity();
        // Found directly by id, the same id that the MainDeshBoard binding names.
        recyclerView = view.findViewById(R.id.Main_DeshBoard);
        // A new list is built each time the view is created, so recreating the view replaces the
        // tiles instead of adding a second set.
        list = new ArrayList<>();
        list.add(new HomeModel("Vehicle IN", R.drawable.ic_car));
        list.add(new HomeModel("Vehicle OUT", R.drawable.ic_car));
        list.add(new HomeModel("New Visitor", R.drawable.ic_new_visitor));
        list.add(new HomeModel("Pre Approve Visitor", R.drawable.ic_preapproved_visitor));
        list.add(new HomeModel("All Visitor", R.drawable.ic_visitor));
        list.add(new HomeModel("Maid", R.drawable.ic_maid));
        list.add(new HomeModel("Guard", R.drawable.ic_police));
        list.add(new HomeModel("Maintence Staff", R.drawable.ic_maintenance));
        list.add(new HomeModel("Survey", R.drawable.ic_survey));
        list.add(new HomeModel("Events", R.drawable.ic_event));
        list.add(new HomeModel("Gravience", R.drawable.ic_flame));
        list.add(new HomeModel("Notice", R.drawable.ic_bell));
        // Two columns, so the twelve tiles fall into six rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The fragment is passed as the click listener, so a tile tap comes back to
        // onItemClickListener with that tile's position.
        homeAdapter = new HomeAdapter(mActivity, list, this);
        recyclerView.setAdapter(homeAdapter);

    }

    @Override
    public void onItemClickListener(int position, int action) {

    }
}
