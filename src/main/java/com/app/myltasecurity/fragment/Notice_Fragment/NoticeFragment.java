/*
 * Lists a society's notices from the server and lets the user remove one by swiping its row or
 * open an unpublished one for editing. onCreateView finds the views, creates the API client and
 * attaches the swipe handler; onViewCreated then builds the list request and loads it. The same
 * request object is reused by pull-to-refresh and by the reload after a delete. NoticeList is
 * shared by every callback and handed to the adapter, so row positions from swipes and item clicks
 * index straight into it. Calls go through Retrofit's enqueue, and their callbacks update the
 * list, progress bar and toasts.
 */
package com.app.myltasecurity.fragment.Notice_Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.NoticeModel.AllListNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.AllListReceiveNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.DeleteNoticeModel;
import com.app.myltasecurity.Model.NoticeModel.DeleteRecieveNoticeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.Notice_List_Adapter.Notice_Adapter;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.fragment.Notice_Fragment.Update_Notice_Fragment.UpdateNoticeFragment;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends BaseFragment implements OnCustomItemClicListener {
    /**
     * Fixed values passed as header arguments, next to the app token, on each request this
     * fragment makes.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";

    private View view;
    private ApiInterface apiInterface;
    FloatingActionButton floatingActionButton;
    RecyclerView noticecycle;
    private Activity mActivity;
    private Notice_Adapter notice_adapter;
    AllListNoticeModel allListNoticeModel;
    DeleteNoticeModel deleteNoticeModel;
    ProgressBar progressBar;
    String RemoveId;
    String UpdatenoticeId;
    String UpdateSubject, UpdateDate, UpdateEndTime, UpdateDescription;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Cleared at the start of every list or delete response with a body, before any new data is
     * added. The adapter shows this list itself.
     */
    List<AllListReceiveNoticeModel.CommandResult.Notice> NoticeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.notice_fragment, container, false);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Kept for the toasts, dialogs and stored user values that every callback below needs.
        mActivity = getActivity();
        noticecycle = view.findViewById(R.id.notice_cycle);
        progressBar = view.findViewById(R.id.custom);
        floatingActionButton = view.findViewById(R.id.Allow);
        swipeRefreshLayout = view.findViewById(R.id.swipe);

        // No drag directions and swipes to either side, so a row can be swiped but never
        // reordered; onMove returning false confirms no move happens.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Are you sure that you want to remove it?");
                builder.setPositiveButton("remove", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The row is only redrawn here; it leaves the list with the reload after
                        // the server has deleted it.
                        noticecycle.getAdapter().notifyItemChanged(position);
                        // The id is that of the swiped row, whose position was read at the swipe,
                        // before the rebind below could move the holder.
                        RemoveId = NoticeList.get(position).getId();
                        Log.d("DeleteId", RemoveId);

                        // The delete request carries the stored user values and the id of the
                        // notice to remove.
                        deleteNoticeModel = new DeleteNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), RemoveId);
                        DeleteNotice(deleteNoticeModel);
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling resets the swiped row's drawing through the helper's
                        // callback, so it shows in place again and no request is sent.
                        clearView(noticecycle, viewHolder);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Runs as soon as the dialog is shown, before either button is pressed, rebinding
                // every row so the swiped row is drawn back while the user decides.
                notice_adapter.notifyDataSetChanged();
            }
        });
        itemTouchHelper.attachToRecyclerView(noticecycle);

        return view;
    }

    /**
     * Sends the delete request with the progress bar showing. On success it reloads the whole list
     * from the server rather than removing the row locally, so the screen then shows the server's
     * list.
     */
    private void DeleteNotice(DeleteNoticeModel deleteNoticeModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call<DeleteRecieveNoticeModel> deleteRecieveNoticeModelCall = apiInterface.DeleteNotice("notice/delete-notice", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, deleteNoticeModel);
        deleteRecieveNoticeModelCall.enqueue(new Callback<DeleteRecieveNoticeModel>() {
            @Override
            public void onResponse(Call<DeleteRecieveNoticeModel> call, Response<DeleteRecieveNoticeModel> response) {
                // A response without a body, such as a non-2xx HTTP status in Retrofit, is handled
                // like a failed call: a retry toast and the progress bar hidden.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // The list is emptied on every response with a body, including one that does not
                // report success.
                NoticeList.clear();
                if (notice_adapter != null) {
                    notice_adapter.notifyDataSetChanged();
                }
                DeleteRecieveNoticeModel deleteRecieveNoticeModel = response.body();
                Log.d("response", response.toString());
                String success = deleteRecieveNoticeModel.getCommandResult().getSuccess();
                // Only a success value of "1" counts. Any other value leaves the list emptied
                // above until the next load or refresh.
                if (success.equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Delete Notice SuccessFully", Toast.LENGTH_SHORT).show();
                    // Reuses the request built in onViewCreated, so a delete reloads the same
                    // society's notices.
                    AllListNotice(allListNoticeModel);
                    progressBar.setVisibility(View.GONE);
                    notice_adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mActivity, "We will not do", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DeleteRecieveNoticeModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                Log.d("Fail", t.toString());

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the dashboard's footer visibility method with false each time this fragment
        // resumes.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    @Override
    public void onViewCreated(@NonNull View view1, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view1, savedInstanceState);

        // Set before the first load, so the adapter that the response installs can lay out its
        // rows.
        noticecycle.setLayoutManager(new LinearLayoutManager(mActivity));

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNoticeFragment addNoticeFragment = new AddNoticeFragment();
                // Opens the add-notice screen on the dashboard's currently selected tab.
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, addNoticeFragment, true);
            }
        });
        // Built once from the stored user, ISD code and society values and kept in a field,
        // because the refresh and the post-delete reload send this same request.
        allListNoticeModel = new AllListNoticeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity));
        AllListNotice(allListNoticeModel);
        // Pull-to-refresh reloads through the swipe variant, which never shows the progress bar
        // because the refresh spinner already shows activity.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AllListNoticeSwipe(allListNoticeModel);
                // Stops the spinner 2000 ms after the pull whether or not the response has
                // arrived; the list still updates whenever the call completes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * Same request and response handling as AllListNotice, except that it never shows the progress
     * bar first; hiding it in the callbacks changes nothing if it is already gone.
     */
    private void AllListNoticeSwipe(AllListNoticeModel allListNoticeModel) {
        Call<AllListReceiveNoticeModel> allListReceiveNoticeModelCall = apiInterface.Notice("notice/list-notices", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, allListNoticeModel);
        allListReceiveNoticeModelCall.enqueue(new Callback<AllListReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AllListReceiveNoticeModel> call, Response<AllListReceiveNoticeModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                NoticeList.clear();
                if (notice_adapter != null) {
                    notice_adapter.notifyDataSetChanged();
                }
                AllListReceiveNoticeModel allListReceiveNoticeModel = response.body();
                Log.d("NoticeList", "" + response.toString());
                Log.d("Success", "" + allListReceiveNoticeModel.getCommandResult().getSuccess());
                if (allListReceiveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    NoticeList.addAll(response.body().getCommandResult().getData().getNotices());
                    // Each successful refresh builds a new adapter over NoticeList and sets it on
                    // the list, replacing the old one, with this fragment as its item-click
                    // listener.
                    notice_adapter = new Notice_Adapter(mActivity, NoticeList, NoticeFragment.this);
                    noticecycle.setAdapter(notice_adapter);
                    noticecycle.setVisibility(View.VISIBLE);
                    Toast.makeText(mActivity, allListReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mActivity, allListReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AllListReceiveNoticeModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads the notice list with the progress bar showing. A success of "1" replaces NoticeList
     * and the adapter. Any other result empties the list; it and a failed call show a toast and
     * hide the progress bar.
     */
    private void AllListNotice(AllListNoticeModel allListNoticeModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call<AllListReceiveNoticeModel> allListReceiveNoticeModelCall = apiInterface.Notice("notice/list-notices", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, allListNoticeModel);
        allListReceiveNoticeModelCall.enqueue(new Callback<AllListReceiveNoticeModel>() {
            @Override
            public void onResponse(Call<AllListReceiveNoticeModel> call, Response<AllListReceiveNoticeModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                NoticeList.clear();
                if (notice_adapter != null) {
                    notice_adapter.notifyDataSetChanged();
                }
                AllListReceiveNoticeModel allListReceiveNoticeModel = response.body();
                Log.d("NoticeList", "" + response.toString());
                Log.d("Success", "" + allListReceiveNoticeModel.getCommandResult().getSuccess());
                if (allListReceiveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    // Example: with success "1" and three notices returned, NoticeList holds
                    // exactly those three, since it was cleared above, and the new adapter shows
                    // three rows.
                    NoticeList.addAll(response.body().getCommandResult().getData().getNotices());
                    // A fresh adapter is made on every successful load; this fragment is passed as
                    // its listener so item clicks come back to onItemClickListener.
                    notice_adapter = new Notice_Adapter(mActivity, NoticeList, NoticeFragment.this);
                    noticecycle.setAdapter(notice_adapter);
                    noticecycle.setVisibility(View.VISIBLE);
                    Toast.makeText(mActivity, allListReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                } else {
                    Toast.makeText(mActivity, allListReceiveNoticeModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AllListReceiveNoticeModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Called by the adapter with a row position into NoticeList. Only type 1 is handled, and any
     * other type does nothing.
     */
    @Override
    public void onItemClickListener(int position, int type) {
        if (type == 1) {
            AllListReceiveNoticeModel.CommandResult.Notice notice = NoticeList.get(position);
            // A notice whose published value is "1" is not opened for editing; only a toast is
            // shown.
            if (notice.getIsPublished().equals("1")) {
                Toast.makeText(mActivity, "update click on publish", Toast.LENGTH_SHORT).show();

            } else {

                // The values are also kept in fields of this fragment, but only the bundle carries
                // them to the next screen.
                UpdatenoticeId = notice.getId();
                UpdateSubject = notice.getSubject();
                UpdateDescription = notice.getDescription();
                UpdateDate = notice.getActivityDate();
                UpdateEndTime = notice.getEndDate();
                Log.d("ID", UpdatenoticeId + UpdateSubject + UpdateDescription);
                UpdateNoticeFragment UpdatenoticeFragment = new UpdateNoticeFragment();
                Bundle bundle = new Bundle();
                // The notice's fields go to the update screen under these keys, with the activity
                // date as UpdateStartDate and the end date as UpdateEndDate.
                bundle.putString("Id", UpdatenoticeId);
                bundle.putString("Subject", UpdateSubject);
                bundle.putString("Description", UpdateDescription);
                bundle.putString("UpdateStartDate", UpdateDate);
                bundle.putString("UpdateEndDate", UpdateEndTime);
                UpdatenoticeFragment.setArguments(bundle);
                // Pushed onto the dashboard's currently selected tab, in the same way the add
                // button opens its screen.
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, UpdatenoticeFragment, true);
                Toast.makeText(mActivity, "update click on unpublish", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
