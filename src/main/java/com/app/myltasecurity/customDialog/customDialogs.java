/*
 * Shows a full-screen dialog for editing a phone number, prefilled with the current one.
 * Confirming checks the trimmed input and, if it is long enough, closes the dialog and passes the
 * number to the caller's listener. Cancelling only closes the dialog. The context must be an
 * Activity, because it is cast to one before showing.
 */
package com.app.myltasecurity.customDialog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.myltasecurity.R;

public class customDialogs {
    public static void changeNumberDialog(String userNumber,final Context context, final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_number);
        Window window = dialog.getWindow();
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // With dimming cleared, the window shows only the background colour taken from resources
        // over the screen behind it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.dialog_transparent_background)));

        final EditText ediTName = dialog.findViewById(R.id.edit_name);
        ediTName.setInputType(InputType.TYPE_CLASS_PHONE);
        ediTName.setText(userNumber);

        ((TextView) dialog.findViewById(R.id.header)).setText("Change number");
        dialog.findViewById(R.id.linear_submit).setVisibility(View.VISIBLE);

        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a trimmed length of at least 4 passes. " 123 " trims to 3 characters, so a
                // toast appears and the dialog stays open, while "1234" closes it.
                if(ediTName.getText().toString().trim().length()<4){
                    Toast.makeText(context,"Please Enter Valid Phone nUmber",Toast.LENGTH_SHORT).show();
                }else {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        // The entered number is handed to the listener as the tag of a new view
                        View v = new View(context);
                        v.setTag(ediTName.getText().toString().trim());
                        onClickListener.onClick(v);
                    }
                }
            }
        });

        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is not shown while the Activity is finishing, so in that case the call has no
        // visible effect.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

    }


}
