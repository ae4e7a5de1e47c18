/*
 * Confirm handler for the manual scheme dialog. It reads the typed text and launches the target
 * app through SchemeLauncher with the stored key. On any exception it shows an error alert and
 * prints the stack trace.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.core.SchemeLauncher;

import com.sensorsdata.analytics.android.assistant.R;

public class SchemeDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final EditText input;
    public final String key;

    public SchemeDialogListener(FeatureListAdapter adapter, Context context, EditText input, String key) {
        this.context = context;
        this.input = input;
        this.key = key;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The text is read when the button is pressed, so it holds whatever the user typed
            // last.
            SchemeLauncher.getInstance().launch(context, input.getText().toString(), key);
        } catch (Exception e) {
            // The alert is not cancellable, so the user must press its button to dismiss it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                    .setTitle("唤起应用失败，请确认")
                    .setCancelable(false)
                    .setMessage(context.getString(R.string.error_intent_msg))
                    .setPositiveButton("确定", null);
            alertDialog.create().show();
            e.printStackTrace();
        }
    }
}
