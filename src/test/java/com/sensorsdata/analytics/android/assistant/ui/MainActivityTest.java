/*
 * Drives MainActivity through Start: apps are installed, the launcher activity is booted and
 * loading is awaited. Then the list, the empty text and navigation are checked. After each tap the
 * test reads the started intent and builds the target activity from it, so it checks both what was
 * sent and what the next screen shows.
 */
package com.sensorsdata.analytics.android.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DebugState;
import app.model.FeatureItem;

import com.sensorsdata.analytics.android.assistant.R;
import com.sensorsdata.analytics.android.assistant.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the text of one view in a row that is laid out, so the row must exist as a child of
     * the list.
     */
    static String rowText(RecyclerView list, int row, int viewId) {
        return ((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsInstalledUserAppsOnly() throws Exception {
        Start.install("com.example.notes", "Notes", false);
        Start.install("com.example.maps", "Maps", false);
        // A system app, which must not appear in the list.
        Start.install("com.example.system", "System", true);
        MainActivity activity = Start.launch();

        RecyclerView list = activity.findViewById(R.id.recycleView);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        // Two rows, not three, because the system app is filtered out; the expected order matches
        // the install order above.
        assertEquals(2, list.getChildCount());
        assertEquals("Notes", rowText(list, 0, R.id.tv_app_name));
        assertEquals("Maps", rowText(list, 1, R.id.tv_app_name));
        assertEquals("调试助手", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void showsEmptyTextWithoutApps() throws Exception {
        // Nothing is installed, so the list stays empty once loading ends.
        MainActivity activity = Start.launch();

        assertFalse(activity.progressDialog.isShowing());
        // The list is hidden and the empty text takes its place.
        assertEquals(View.GONE, activity.findViewById(R.id.recycleView).getVisibility());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals("应用列表为空，请安装 APP 后重试...", activity.emptyView.getText().toString());
    }

    @Test
    public void tappingAnAppOpensItsFeatureList() throws Exception {
        Start.install("com.example.demo", "Demo", false);
        MainActivity activity = Start.launch();
        // StartupRunner sets no scheme, so one is set on the loaded entry before the tap passes it
        // on.
        activity.apps.get(0).scheme = "demo";

        ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildAt(0).performClick();

        // The tap stores the same AppInfo object in DebugState, and SchemeLauncher later reads the
        // package name from it.
        assertSame(activity.apps.get(0), DebugState.getInstance().appInfo);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Demo", started.getStringExtra("KEY_APP_NAME"));
        assertEquals("demo", started.getStringExtra("KEY_APP_SCHEME"));
        // The feature screen is built from the intent the tap produced, so its title comes from
        // the name extra.
        DebugListActivity debugList = Robolectric.buildActivity(DebugListActivity.class, started).setup().get();
        assertEquals("Demo", debugList.getTitle().toString());
        RecyclerView features = debugList.findViewById(R.id.recycleView);
        assertEquals(1, features.getChildCount());
        // The single row shown is the PAIRING_CODE feature.
        assertEquals(FeatureItem.PAIRING_CODE.title, rowText(features, 0, R.id.tv_title));
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacyPolicy() throws Exception {
        MainActivity activity = Start.launch();

        activity.findViewById(R.id.ib_about).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("关于", about.getTitle().toString());
        // The version label shows the app's version, 1.0.0 here.
        assertEquals("版本号：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        TextView privacy = about.findViewById(R.id.tv_privacy);
        // The clickable span lies within the first six characters of the privacy text, and
        // clicking it must open PrivacyActivity.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, 6, ClickableSpan.class);
        links[0].onClick(privacy);
        started = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
    }
}
