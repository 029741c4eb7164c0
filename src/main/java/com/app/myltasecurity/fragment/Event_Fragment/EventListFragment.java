/*
 * Shows the user's events in a RecyclerView, loaded from "event/list-events" with a request that
 * onViewCreated builds once from the user and society values held by AppUtils. A swipe in either
 * direction asks for confirmation, then posts a delete for that row's event id; on success the
 * same list load runs again. The shared eventList is cleared on each list or delete response that
 * has a body, and only a successful load fills it again and builds a new adapter over it. A click
 * with status 1 opens UpdateEventFragment with the event's fields for unpublished events, while
 * published ones only show a toast. The floating button pushes AddEventFragment onto the current
 * tab.
 */
package com.app.myltasecurity.fragment.Event_Fragment;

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
import com.app.myltasecurity.Model.EventModel.AllListEventModel;
import com.app.myltasecurity.Model.EventModel.AllListEventReceiveModel;
import com.app.myltasecurity.Model.EventModel.DeleteEventModel;
import com.app.myltasecurity.Model.NoticeModel.DeleteRecieveNoticeModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppConstant;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.activity.DashBoardActivity;
import com.app.myltasecurity.adapter.EventAdapter.Event_Adapter_List;
import com.app.myltasecurity.fragment.BaseFragment;
import com.app.myltasecurity.fragment.Event_Fragment.Update_Event_Fragment.UpdateEventFragment;
import com.app.myltasecurity.iclasses.HeaderViewManager;
import com.app.myltasecurity.interfaces.HeaderViewClickListener;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each adapter is built with this fragment as its listener, so row clicks come back through
 * onItemClickListener with positions into eventList.
 */
public class EventListFragment extends BaseFragment implements OnCustomItemClicListener {
    private View view;
    private FloatingActionButton floatingActionButton;
    private ApiInterface apiInterface;
    /**
     * Every adapter gets this same list instance, and clear and addAll change it in place, so
     * adapter positions and eventList indexes stay aligned.
     */
    List<AllListEventReceiveModel.CommandResult.Event> eventList = new ArrayList<>();
   private Event_Adapter_List event_adapter_list;
   /**
    * Built once in onViewCreated and reused by pull-to-refresh and by the reload after a delete.
    */
   AllListEventModel allListEventModel;
   ProgressBar progressBar;
   DeleteEventModel deleteEventModel;
   RecyclerView eventcycle;
   String RemoveId;
    /**
     * The Update fields hold the last clicked event's values only long enough to copy them into
     * the Bundle.
     */
    String UpdateEventId;
    String UpdateSubject;
    String UpdateDescription;
    String UpdateFromTime;
    String UpdateToTime;
    private Activity mActivity;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_list_fragment, container, false);
        // All network calls in this fragment go through this Retrofit service.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        mActivity = getActivity();
        eventcycle = view.findViewById(R.id.event_cycle);
        progressBar = view.findViewById(R.id.custom);
        floatingActionButton = view.findViewById(R.id.Allow);
        swipeRefreshLayout = view.findViewById(R.id.swipe);

        // Drag flags are 0, so rows cannot be dragged; a swipe either left or right leads to the
        // same confirm-and-delete flow.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                // The position is read when the swipe happens and is captured for the dialog
                // callbacks below.
                int row = viewHolder.getAdapterPosition();
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("Are you sure that you want to remove it?");
                builder.setPositiveButton("remove", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The row is only redrawn here; it leaves the list with the reload after
                        // the server has deleted it.
                        eventcycle.getAdapter().notifyItemChanged(row);
                        // The id is that of the swiped row, whose position was read at the swipe,
                        // before the rebind below could move the holder. This happens before the
                        // reload replaces eventList.
                        RemoveId = eventList.get(row).getId();
                        Log.d("DeleteId", RemoveId);
                        deleteEventModel = new DeleteEventModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), RemoveId);
                        DeleteEventList(deleteEventModel);
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel resets the swiped holder's view through the callback's clearView,
                        // and no request is sent.
                        clearView(eventcycle, viewHolder);
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // This runs right after the dialog is shown, before either button is chosen, so
                // the swiped row is rebound and drawn again while the dialog waits.
                event_adapter_list.notifyDataSetChanged();
            }
        });
        helper.attachToRecyclerView(eventcycle);
        return view;
    }

    private HeaderViewClickListener manageHeaderClick() {
        return new HeaderViewClickListener() {
            @Override
            public void onClickOfBardCode() {
            }

            @Override
            public void onClickOfHeaderLeftView() {
                getActivity().onBackPressed();
            }

            @Override
            public void onClickOfHeaderRightView() {

                HeaderViewManager.getInstance().setHeading(false, "Event List");
            }

        };
    }
    /**
     * Both calls pass these constants as the content type, app sign and language arguments, after
     * the user's token.
     */
    private static final String en = "en";
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private void manageHeaderView() {
        HeaderViewManager.getInstance().InitializeHeaderView(null, view, manageHeaderClick());
        HeaderViewManager.getInstance().setHeading(true, "Event List");
        HeaderViewManager.getInstance().setLeftSideHeaderView(true, R.drawable.left_arrow);
        HeaderViewManager.getInstance().setRightSideHeaderView(false, R.drawable.search);
        HeaderViewManager.getInstance().setHeaderRightViewEnabled(false);
        HeaderViewManager.getInstance().setLogoView(false);
        HeaderViewManager.getInstance().setProgressLoader(false, false);
    }
    /**
     * Shows the progress bar, then posts the delete request asynchronously. The list is rebuilt
     * only through the reload that runs on success.
     */
    private void DeleteEventList(DeleteEventModel deleteEventModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call<DeleteRecieveNoticeModel> deleteRecieveNoticeModelCall = apiInterface.DeleteEvent("event/delete-event", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, deleteEventModel);
        deleteRecieveNoticeModelCall.enqueue(new Callback<DeleteRecieveNoticeModel>() {
            @Override
            public void onResponse(Call<DeleteRecieveNoticeModel> call, Response<DeleteRecieveNoticeModel> response) {
                if (response.body() == null) {
                    // A response without a parsed body, such as one with an HTTP error status, is
                    // handled like a network failure and shows the HTTP message's toast path.
                    onFailure(call, new Throwable(response.message()));
                    return;
                }

                // eventList is emptied on any response with a body, before success is checked.
                // Only the reload on success fills it again.
                eventList.clear();
                if (event_adapter_list != null) {
                    event_adapter_list.notifyDataSetChanged();
                }
                DeleteRecieveNoticeModel deleteRecieveNoticeModel = response.body();
                Log.d("response", response.toString());
                deleteRecieveNoticeModel.getCommandResult().getSuccess();
                // Success is the string "1", compared ignoring case. A missing result makes this
                // throw rather than take the else branch.
                if (deleteRecieveNoticeModel.getCommandResult().getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(mActivity, "Delete Notice SuccessFully", Toast.LENGTH_SHORT).show();
                    // The reload reuses the request built in onViewCreated. Its call sets the
                    // progress bar visible, and the next line hides it again before that response
                    // arrives.
                    AllListEvent(allListEventModel);
                    progressBar.setVisibility(View.GONE);
                    event_adapter_list.notifyDataSetChanged();
                }else {
                    Toast.makeText(mActivity, "We will not do", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DeleteRecieveNoticeModel> call, Throwable t) {
                // This failure path keeps whatever eventList holds at that moment; it is not
                // cleared here.
                Toast.makeText(mActivity, "Please try again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                Log.d("Fail",t.toString());
            }
        });
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before the first load, so the adapter attached in the load
        // callback can lay out at once.
        eventcycle.setLayoutManager(new LinearLayoutManager(mActivity));
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddEventFragment addEventFragment = new AddEventFragment();
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, addEventFragment, true);
            }
        });
        // The user id, its string form, ISD code and society id come from AppUtils, so this
        // request is fixed for the life of the view.
        allListEventModel = new AllListEventModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), AppUtils.getIsdCode(mActivity), AppUtils.getSocietyID(mActivity));
        AllListEvent(allListEventModel);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AllListEvent(allListEventModel);
                // The spinner stops 2000 ms after the pull, whether or not the reload has
                // answered; the toast and list update follow when the response arrives.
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

    @Override
    public void onResume() {
        super.onResume();
        // The dashboard footer is hidden each time this screen resumes.
        DashBoardActivity.getInstance().manageFooterVisibility(false);
    }

    /**
     * Posts the list request and, on a success value of "1", refills eventList and attaches a
     * fresh adapter. Any other success value only shows the server's message. A missing
     * commandResult or success throws.
     */
    private void AllListEvent(AllListEventModel listEventModel) {
        progressBar.setVisibility(View.VISIBLE);
        Call<AllListEventReceiveModel> allListEventReceiveModelCall = apiInterface.Event("event/list-events", AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, listEventModel);
        allListEventReceiveModelCall.enqueue(new Callback<AllListEventReceiveModel>() {
            @Override
            public void onResponse(Call<AllListEventReceiveModel> call, Response<AllListEventReceiveModel> response) {
                if (response.body() == null) {
                    // A null body goes to the failure toast and leaves eventList and the adapter
                    // as they were.
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // Cleared on every response with a body, so a failed result leaves the list empty
                // until the next successful load.
                eventList.clear();
                if (event_adapter_list != null) {
                    event_adapter_list.notifyDataSetChanged();
                }
                AllListEventReceiveModel allListEventReceiveModel = response.body();
                Log.d("NoticeList", ""+response.toString());
                Log.d("Success",""+allListEventReceiveModel.getCommandResult().getSuccess());
                if (allListEventReceiveModel.getCommandResult().getSuccess().equalsIgnoreCase("1")){

                    // The events come from commandResult.data.events; a null data or events list
                    // would throw here, after the clear above.
                    eventList.addAll(response.body().getCommandResult().getData().getEvents());
                    // A new adapter is made on every successful load, even when one already
                    // exists, and it wraps the same eventList.
                    event_adapter_list = new Event_Adapter_List(mActivity, eventList,EventListFragment.this);
                    eventcycle.setAdapter(event_adapter_list);
                            // The RecyclerView is made visible only on success; other code paths
                            // leave its visibility unchanged.
                            eventcycle.setVisibility(View.VISIBLE);
                    Toast.makeText(mActivity, allListEventReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }else {
                    Toast.makeText(mActivity, allListEventReceiveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }

            }
            @Override
            public void onFailure(Call<AllListEventReceiveModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClickListener(int position, int status) {
        // Only status 1 is handled; any other status from the adapter does nothing.
        if (status == 1) {

           // The position indexes eventList directly, so it must come from the current adapter,
           // whose list is this one.
           AllListEventReceiveModel.CommandResult.Event event = eventList.get(position);
            // Published is tested with a case-sensitive equals on "1", unlike the success checks,
            // which ignore case. A null value throws here.
            if (event.getIsPublished().equals("1")){
                Toast.makeText(mActivity, "update click on publish", Toast.LENGTH_SHORT).show();

            }else {
                UpdateEventId = event.getId();
                UpdateSubject = event.getSubject();
                UpdateDescription = event.getDescription();
                // The from value passed on is the event's created-on date, and the to value is its
                // end date and time.
                UpdateFromTime = event.getCreatedOnDate();
                UpdateToTime = event.getEndDateTime();
                Log.d("ID",""+UpdateEventId+UpdateSubject+""+UpdateDescription+""+UpdateFromTime+UpdateToTime);
                UpdateEventFragment updateFragment = new UpdateEventFragment();
                Bundle args = new Bundle();
                // UpdateEventFragment must read these exact keys: Id, Subject, Description,
                // UpdateFromTime and UpdateToTime.
                args.putString("Id", UpdateEventId);
                args.putString("Subject", UpdateSubject);
                args.putString("Description", UpdateDescription);
                args.putString("UpdateFromTime", UpdateFromTime);
                args.putString("UpdateToTime", UpdateToTime);
                updateFragment.setArguments(args);
                DashBoardActivity.getInstance().pushFragments(AppConstant.CURRENT_SELECTED_TAB, updateFragment, true);
                Toast.makeText(mActivity, "update click on unpublish", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
