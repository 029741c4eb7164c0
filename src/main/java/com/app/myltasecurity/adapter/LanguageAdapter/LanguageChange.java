/*
 * Shows a list of languages as tappable rows, each displaying the entry's language text. Tapping
 * the text sends the row position with action code 1 to the OnCustomItemClicListener, so the
 * caller can index its own list to find the chosen language. The adapter keeps that list itself
 * rather than a copy, so the caller's changes show after a notify.
 */
package com.app.myltasecurity.adapter.LanguageAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.LanguageModel.LangaugeListModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OnCustomItemClicListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageChange extends RecyclerView.Adapter<LanguageChange.Changes> {

    /**
     * The empty list set here is replaced by whatever the constructor receives, and the adapter
     * then reads that list directly.
     */
    private List<LangaugeListModel.CommandResult.Data.Language>languageList =new ArrayList<>();
    private Context context;

    private OnCustomItemClicListener onCustomItemClicListener;
    public LanguageChange(Context context,OnCustomItemClicListener onCustomItemClicListener,List<LangaugeListModel.CommandResult.Data.Language>languageList) {
        this.context = context;
        this.onCustomItemClicListener=onCustomItemClicListener;
        this.languageList = languageList;
    }

    @NonNull
    @Override
    public Changes onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.language_list,parent,false);
        return new Changes(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Changes holder, int position) {
        final LangaugeListModel.CommandResult.Data.Language language = languageList.get(position);
        holder.language.setText(language.getLanguage());

        // Only the text view is clickable. Each bind sets a new listener, which replaces the
        // recycled holder's old one and carries this bind's position.
        holder.language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomItemClicListener.onItemClickListener(position,1);
            }
        });


    }
    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Holder for one language_list row, caching the chooselanguage text view.
     */
    public class Changes extends RecyclerView.ViewHolder{


        private TextView language;
        public Changes(@NonNull View itemView) {
            super(itemView);

            language = itemView.findViewById(R.id.chooselanguage);
        }
    }
}
