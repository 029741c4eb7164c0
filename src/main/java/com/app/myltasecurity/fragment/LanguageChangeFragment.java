/*
 * Lists the languages offered by the server and lets the user switch to one. onCreateView builds
 * the API client and starts the list request, and a successful result fills languageList and
 * attaches a LanguageChange adapter with this fragment as its click listener. A click with action
 * 1 goes to updateLanguage. That method applies the chosen code to the default locale, to AppUtils
 * and to the resources configuration, then modifylanguage reports the choice to the server through
 * sendPreferredLanguage. Each request shows its own progress dialog, and each branch of its
 * callback dismisses it.
 */
package com.app.myltasecurity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.ApiClient;
import com.app.myltasecurity.ApiInterface;
import com.app.myltasecurity.Model.LanguageModel.LangaugeListModel;
import com.app.myltasecurity.Model.LanguageModel.LanguageChangeModel;
import com.app.myltasecurity.Model.LanguageModel.LanguageChangeReceieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.Utils.AppUtils;
import com.app.myltasecurity.Utils.Constant;
import com.app.myltasecurity.adapter.LanguageAdapter.LanguageChange;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageChangeFragment extends BaseFragment implements OnCustomItemClicListener {

    private View view;
    private Activity mActivity;
    private RecyclerView recyclerView;
    ApiInterface apiInterface;
    /**
     * Fixed header values sent with the change request; the language value stays the en constant
     * whatever the user picks.
     */
    private static final String contentHeader = "application/json";
    private static final String AppSignHeader = "app_sign";
    private static final String en = "en";
    LanguageChange languageChange;
    LanguageChangeModel languageChangeModel;

    /**
     * Shared by the adapter and the click handler, so a clicked position indexes straight into
     * this list.
     */
    List<LangaugeListModel.CommandResult.Data.Language> languageList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_language1, container, false);
        recyclerView = view.findViewById(R.id.Language_cycle);
        mActivity = getActivity();
        // Created before LanguageChange runs, because that method uses it at once.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LanguageChange();
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void LanguageChange() {
        // The dialog is built on mActivity, which onCreateView assigns before calling this method.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        apiInterface.getLanguage().enqueue(new Callback<LangaugeListModel>() {
            @Override
            public void onResponse(Call<LangaugeListModel> call, Response<LangaugeListModel> response) {
                // A missing body is routed into onFailure, so the dialog is dismissed and the
                // retry toast is shown on this path too.
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                LangaugeListModel langaugeListModel = response.body();
                Log.d("response", response.toString());
                // getSuccess is compared with equals, so its boxed value must equal the Integer 1;
                // any other value, including 0, takes the else branch.
                if (langaugeListModel.getCommandResult().getSuccess().equals(1)) {

                    Log.d("language", langaugeListModel.getCommandResult().getMessage());
                    // Refills the field list, whose positions are the ones the adapter and
                    // onItemClickListener use. The list outlives the view, so it is cleared first.
                    languageList.clear();
                    languageList.addAll(langaugeListModel.getCommandResult().getData().getLanguages());
                    Log.d("Size", languageList.size() + "");
                    Toast.makeText(mActivity, "get All language", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    // A new adapter is made on each successful load; it holds the same
                    // languageList instance that onItemClickListener reads.
                    languageChange = new LanguageChange(mActivity, LanguageChangeFragment.this, languageList);
                    recyclerView.setAdapter(languageChange);
                } else {
                    Toast.makeText(mActivity, "we will not get language", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<LangaugeListModel> call, Throwable t) {
                Toast.makeText(mActivity, "Please try agian", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClickListener(int position, int action) {

        // Only action 1 switches the language; other action values are ignored.
        if (action == 1) {
            updateLanguage(languageList.get(position).getLanguageCode(), position);
        }

    }

    private void updateLanguage(String Code, int position) {
        // The Locale is built from the language code alone, so for example "fr" gives a French
        // locale with no country.
        final Locale locale = new Locale(Code);
        Locale.setDefault(locale);
        // The code is handed to AppUtils as well as being applied to the default locale and to the
        // resources below.
        AppUtils.setLangauge(mActivity, Code);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Only the locale is set on a blank Configuration, which then replaces the resources
        // configuration while the current display metrics are kept.
        getResources().updateConfiguration(configuration,
                getResources().getDisplayMetrics());
        // The local change is applied before the server call, so it stays in effect even if that
        // call fails.
        modifylanguage(position);
    }

    /**
     * The server is sent the user id, the user id string and the chosen language's id, not its code.
     */
    private void modifylanguage(int position) {
        // position must still point to the entry in languageList that was clicked.
        languageChangeModel = new LanguageChangeModel(AppUtils.getUserId(mActivity), AppUtils.getUserIdString(mActivity), languageList.get(position).getId());

        sendPreferredLanguage(languageChangeModel);


    }

    private void sendPreferredLanguage(LanguageChangeModel languageChangeModel) {
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Sent to the endpoint in Constant.ChangeLanguage, with the stored app token and the fixed
        // header values.
        apiInterface.changelanguage(Constant.ChangeLanguage, AppUtils.getAppToken(mActivity), contentHeader, AppSignHeader, en, languageChangeModel).enqueue(new Callback<LanguageChangeReceieveModel>() {
            @Override
            public void onResponse(Call<LanguageChangeReceieveModel> call, Response<LanguageChangeReceieveModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                LanguageChangeReceieveModel languageChangeReceieveModel = response.body();

                // The server's message is shown on both outcomes, so the user sees its wording for
                // either success or refusal.
                if (languageChangeReceieveModel.getCommandResult().getSuccess().equals(1)) {

                    progressDialog.dismiss();
                    Toast.makeText(mActivity, languageChangeReceieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, languageChangeReceieveModel.getCommandResult().getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                }

            }

            @Override
            public void onFailure(Call<LanguageChangeReceieveModel> call, Throwable t) {
                Toast.makeText(mActivity, "please try again", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });

    }
}
