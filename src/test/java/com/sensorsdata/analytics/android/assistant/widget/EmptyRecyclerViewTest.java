/*
 * Checks that EmptyRecyclerView shows exactly one of itself and its empty view, depending on
 * whether the adapter has items.
 */
package com.sensorsdata.analytics.android.assistant.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.model.AppInfo;
import app.ui.AppListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmptyRecyclerViewTest {

    @Test
    public void showsEitherTheEmptyViewOrTheList() {
        Context context = RuntimeEnvironment.getApplication();
        EmptyRecyclerView list = new EmptyRecyclerView(context, null);
        TextView emptyView = new TextView(context);
        List<AppInfo> apps = new ArrayList<>();
        AppListAdapter adapter = new AppListAdapter(context, apps);
        list.setAdapter(adapter);
        // The empty view is set after the adapter, so visibility has to be updated here for the
        // already empty adapter.
        list.setEmptyView(emptyView);
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        apps.add(new AppInfo());
        // The change notification alone swaps the two views; no other call is made.
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Replacing the adapter with an empty one checks the count again and brings the empty view
        // back.
        list.setAdapter(new AppListAdapter(context, new ArrayList<AppInfo>()));
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
