/*
 * Shows flats as checkbox rows and records which are chosen on the flat objects' own selected
 * flag. Each check change flips that flag, moves selectedCount, and calls OncustomClick with the
 * position, an action code and a boolean that is true only while exactly one flat is selected. The
 * list lives in a static field, so every instance shares it and the most recently built adapter's
 * copy is what FlatAdapter.FlatList holds.
 */
package com.app.myltasecurity.adapter.Notice_List_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myltasecurity.Model.New_Visitor.WingsRecieveModel;
import com.app.myltasecurity.R;
import com.app.myltasecurity.interfaces.OncustomClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list of flats. selectedCount keeps a running count of selected flats, starting from the
 * value given to the constructor.
 */
public class FlatAdapter extends RecyclerView.Adapter<FlatAdapter.Flat> {
  private  Context context;
  /**
   * Static: each constructor call replaces it with a new ArrayList copy of the given flats, or an
   * empty list for null. The copy holds the same flat objects, so selection flags set here also
   * show through the caller's list.
   */
  public static List<WingsRecieveModel.WingFlat> FlatList;
  OncustomClick oncustomClick;
    private int selectedCount=0;


  /**
   * selectedCount seeds the running count. The callback's action is decided from that count, so
   * the seed needs to equal the number of flats already marked selected.
   */
  public FlatAdapter(Context context, List<WingsRecieveModel.WingFlat>FlatList, OncustomClick oncustomClick,int selectedCount){
      this.context = context;
      FlatAdapter.FlatList = FlatList;
      this.selectedCount=selectedCount;
      this.oncustomClick= oncustomClick;
      if (FlatList!=null){
          FlatAdapter.FlatList =new ArrayList<>(FlatList);
      }else{
          FlatAdapter.FlatList =new ArrayList<>();
      }
    }

    @NonNull
    @Override
    public Flat onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_block_adapter,parent,false);
        return new Flat(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Flat holder, int position) {

        final WingsRecieveModel.WingFlat flat=FlatList.get(position);

        for (int i=0;i<=FlatList.size()-1;i++) {
            holder.textView.setText(flat.getFlat());
        }

        holder.checkBox.setTag(FlatList.get(position));
        // The listener is cleared before setChecked. Otherwise, restoring a recycled checkbox's
        // state would fire the previous row's listener and flip a flag and the count with no user
        // action.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(FlatList.get(position).getSelected());

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flip follows the stored flag, not isChecked. Example starting from 0:
                // checking one flat gives 1, reported as action 1 with true; checking a second
                // gives 2, reported as action 2 with false; unchecking both then gives 1 and 0,
                // and the 0 is also reported as action 2 with false.
                if (FlatList.get(position).getSelected()){
                    FlatList.get(position).setSelected(false);
                    FlatAdapter.this.selectedCount--;

                }else{
                    FlatList.get(position).setSelected(true);
                    FlatAdapter.this.selectedCount++;
                }
                // a single selected flat is reported with action 1, anything else with action 2
                if (FlatAdapter.this.selectedCount == 1) {
                    oncustomClick.onItemClickListener(position, 1,true);
                }else{
                    oncustomClick.onItemClickListener(position, 2, false);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return FlatList.size();
    }

    /**
     * Holder for select_block_adapter rows, caching the label and the checkbox.
     */
    public class Flat extends RecyclerView.ViewHolder{

        TextView textView;
        CheckBox checkBox;

        public Flat(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.BlockText);
            checkBox=itemView.findViewById(R.id.checkbox);
        }
    }
}
