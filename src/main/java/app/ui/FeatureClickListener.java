/*
 * Handles a tap on a feature row by launching the target app through SchemeLauncher with the
 * item's scheme and key. If the launch throws, it opens a dialog that asks for the scheme by hand.
 * The dialog's confirm button passes the typed text and the same key to SchemeDialogListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.model.FeatureItem;

import app.core.SchemeLauncher;

import com.sensorsdata.analytics.android.assistant.R;

public class FeatureClickListener implements View.OnClickListener {
    public final FeatureListAdapter adapter;
    public final FeatureItem item;

    public FeatureClickListener(FeatureListAdapter adapter, FeatureItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
        try {
            // Any exception from the launch, whatever its cause, leads to the manual-entry dialog
            // below.
            SchemeLauncher.getInstance().launch(adapter.context, item.scheme, item.key);
        } catch (Exception e) {
            final Context context = adapter.context;
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit,
                    null);
            final EditText input = dialogView.findViewById(R.id.et);
            // Moves the cursor to the end of any text already in the field.
            input.setSelection(input.getText().length());
            // Cancel has no listener, so it only dismisses the dialog without launching anything.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle("输入目标 App 的 scheme")
                    .setIcon(android.R.drawable.sym_def_app_icon)
                    .setView(dialogView)
                    .setPositiveButton("确定", new SchemeDialogListener(adapter,context, input, item.key))
                    .setNegativeButton("取消", null);
            builder.create().show();
        }
    }
}
