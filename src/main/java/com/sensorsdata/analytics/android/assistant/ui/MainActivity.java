/*
 * Home screen that lists target apps. onCreate wires the about button and an EmptyRecyclerView
 * bound to the apps list, then starts a StartupTask on a background thread. MainActivityHandler
 * processes two message codes: for message 0 it refreshes the adapter, dismisses the loading
 * dialog and sets the empty-list text, and for message 1 it sets the dialog's message. The handler
 * holds the activity only weakly, so a message that arrives after the activity is gone is dropped.
 */
package com.sensorsdata.analytics.android.assistant.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.decoration.DividerDecoration;
import app.model.AppInfo;
import app.ui.AppListAdapter;
import app.ui.BaseActivity;
import app.ui.StartupTask;

import com.sensorsdata.analytics.android.assistant.R;
import com.sensorsdata.analytics.android.assistant.widget.EmptyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    public TextView emptyView;
    public AppListAdapter adapter;

    /**
     * The list is final, so every reference handed out in onCreate points at the same object for
     * the activity's whole life.
     */
    public final List<AppInfo> apps = new ArrayList<>();
    /**
     * Built by the field initializer; the no-argument Handler constructor binds it to the looper
     * of the thread that constructs the activity.
     */
    public final MainActivityHandler handler = new MainActivityHandler(this);

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载目标应用");
        // The dialog cannot be cancelled with back, so only message 0 or onDestroy closes it.
        progressDialog.setCancelable(false);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The default action bar is hidden because the layout supplies its own title and about
            // button.
            actionBar.hide();
        }

        emptyView = findViewById(R.id.empty_iv);

        //页面标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.app_name));

        //关于
        ImageButton ibAbout = findViewById(R.id.ib_about);
        ibAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });

        final EmptyRecyclerView recycledView = findViewById(R.id.recycleView);
        recycledView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycledView.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL));

        adapter = new AppListAdapter(MainActivity.this, apps);
        adapter.setHasStableIds(true);
        recycledView.setAdapter(adapter);
        // setEmptyView applies the visibility switch at once, so with an empty list the text view
        // is shown and the list hidden before loading starts.
        recycledView.setEmptyView(emptyView);

        // The dialog appears only when the adapter reports no items; handler message 0 dismisses it.
        if (adapter.getItemCount() == 0) {
            progressDialog.show();
        }

        // handleMessage uses the adapter without a null check, so the adapter must be set before
        // this thread starts.
        new Thread(new StartupTask(MainActivity.this)).start();
    }

    @Override
    public void onDestroy() {
        // Leaving while loading, as on rotation, dismisses the dialog too, so its window does not
        // leak.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Handler 传递消息到 Activity，消除内存泄露告警
     */
    public static class MainActivityHandler extends Handler {

        public WeakReference<MainActivity> activityRef;

        public MainActivityHandler(MainActivity activity) {
            activityRef = new WeakReference<MainActivity>(activity);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(Message msg) {
            // A null reference means the activity has been collected, and the message is ignored.
            MainActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                // 加载完成，刷新列表
                case 0:
                    // This fires EmptyRecyclerView's onChanged observer, which reruns the switch
                    // between the list and the empty view.
                    activity.adapter.notifyDataSetChanged();

                    Log.d("Exploring", "count = " + activity.adapter.getItemCount());
                    // The dialog may never have been shown, so it is dismissed only if it is showing.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }

                    // 设置空列表提示
                    if (activity.apps.size() == 0) {
                        activity.emptyView.setText("应用列表为空，请安装 APP 后重试...");
                    }
                    break;

                // 更新加载提示
                case 1:
                    // The dialog is checked for null before its message is set.
                    if (activity.progressDialog != null) {
                        activity.progressDialog.setMessage("正在加载 APP，请稍等...");
                    }
                    break;

                default:
                    break;
            }
        }
    }

}
