/*
 * Lists debugging features for one target app whose name and scheme arrive as intent extras. It
 * takes the first FeatureItem value, sets the target scheme on it, and hands the list to a
 * FeatureListAdapter in a vertical RecyclerView. The home button closes the screen.
 */
package com.sensorsdata.analytics.android.assistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.DividerDecoration;
import app.model.FeatureItem;
import app.ui.BaseActivity;
import app.ui.FeatureListAdapter;

import com.sensorsdata.analytics.android.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class DebugListActivity extends BaseActivity {

    public List<FeatureItem> features;
    public FeatureListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_debug_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String sAppName = "";
        String sAppScheme = "";
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null here, so the title may read "null" through String.format
            // and the scheme may be null.
            sAppName = intent.getStringExtra("KEY_APP_NAME");
            sAppScheme = intent.getStringExtra("KEY_APP_SCHEME");
            setTitle(String.format("%s", sAppName));
        }

        // The field has no initializer, so it is null on first creation; the check keeps an
        // existing list instead of replacing it.
        if (features == null) {
            features = new ArrayList<>();
        }
        final FeatureItem [] items = FeatureItem.values();
        // 仅添加第一项
        for (int i = 0; i < 1; i++) {
            FeatureItem item = items[i];
            item.scheme = sAppScheme;
            features.add(item);
        }

        final RecyclerView recycledView = findViewById(R.id.recycleView);
        recycledView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycledView.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL));

        adapter = new FeatureListAdapter(DebugListActivity.this, features);
        // With stable IDs, RecyclerView matches rows by the adapter's item ids when the data
        // changes.
        adapter.setHasStableIds(true);
        recycledView.setAdapter(adapter);
        // 关闭条目动画
        recycledView.setItemAnimator(null);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The superclass result is still returned after finish(), so home is not reported as
        // consumed here.
        return super.onOptionsItemSelected(item);
    }

}
