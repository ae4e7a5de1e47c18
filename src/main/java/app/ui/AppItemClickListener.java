/*
 * Handles a tap on an app row. It stores the tapped AppInfo in the shared DebugState singleton,
 * then opens DebugListActivity with the app's name and scheme as extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.AppInfo;

import app.core.DebugState;

import com.sensorsdata.analytics.android.assistant.ui.DebugListActivity;

public class AppItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppInfo item;

    public AppItemClickListener(AppListAdapter adapter, AppInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
        // Stored before startActivity, so the shared state already holds this app when the new
        // screen starts.
        DebugState.getInstance().appInfo = item;
        adapter.context.startActivity(new Intent(adapter.context, DebugListActivity.class)
                .putExtra("KEY_APP_NAME", item.name)
                .putExtra("KEY_APP_SCHEME", item.scheme));
    }
}
