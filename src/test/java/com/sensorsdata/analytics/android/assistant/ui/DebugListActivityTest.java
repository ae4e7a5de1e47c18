/*
 * Covers how the feature list screen opens the target app. Before each test, a target app that
 * handles demo URIs is registered and DebugState is pointed at it; each test then clicks a feature
 * row. A launch either succeeds directly with the scheme passed in the intent, or fails and opens
 * a dialog whose typed scheme is retried. When the retry fails too, an error dialog appears. The
 * up arrow on each inner screen is checked as well.
 */
package com.sensorsdata.analytics.android.assistant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DebugState;
import app.model.AppInfo;

import com.sensorsdata.analytics.android.assistant.R;
import com.sensorsdata.analytics.android.assistant.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DebugListActivityTest {

    /** The target app, whose activity handles demo:// URIs. */
    @Before
    public void installTarget() {
        Start.install("com.example.demo", "Demo", false);
        ComponentName target = new ComponentName("com.example.demo", "com.example.demo.PairingActivity");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("demo");
        packageManager.addIntentFilterForActivity(target, filter);
        // Makes startActivity throw when no activity resolves the intent, so a wrong or missing
        // scheme fails as it would on a device instead of just being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppInfo appInfo = new AppInfo();
        appInfo.packageName = "com.example.demo";
        // SchemeLauncher limits its intent to this package name, so it must match the installed
        // target.
        DebugState.getInstance().appInfo = appInfo;
    }

    /**
     * Starts the screen with the app name and scheme extras, then clicks the first feature row,
     * which triggers the launch.
     */
    static DebugListActivity tapFeature(String scheme) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugListActivity.class)
                .putExtra("KEY_APP_NAME", "Demo").putExtra("KEY_APP_SCHEME", scheme);
        DebugListActivity activity = Robolectric.buildActivity(DebugListActivity.class, intent).setup().get();
        ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildAt(0).performClick();
        return activity;
    }

    static void assertStartedTarget(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("demo://pairingCode", started.getDataString());
        assertEquals("com.example.demo", started.getPackage());
    }

    static AlertDialog confirmScheme(String typed) {
        // The dialog opened by the failed launch; it must be showing before text is typed into its
        // field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et)).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click posted to the main thread, so the retry has happened by
        // the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void featureOpensTargetThroughItsScheme() {
        assertStartedTarget(tapFeature("demo"));
    }

    @Test
    public void failedLaunchAsksForTheSchemeAndRetries() {
        DebugListActivity activity = tapFeature(null);
        // Without a scheme, the first launch starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        confirmScheme("demo");
        assertStartedTarget(activity);
    }

    @Test
    public void failedRetryShowsTheError() {
        DebugListActivity activity = tapFeature(null);
        // No activity handles the nothing scheme, so the retry fails as well.
        AlertDialog schemeDialog = confirmScheme("nothing");

        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog error = ShadowDialog.getLatestDialog();
        // The error must be a new dialog, not the scheme dialog still on screen.
        assertTrue(error != schemeDialog && error.isShowing());
        assertEquals(activity.getString(R.string.error_intent_msg),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void upArrowClosesEveryInnerScreen() {
        for (Class<? extends Activity> screen : new Class[] {DebugListActivity.class, AboutActivity.class, PrivacyActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Home is the id the up arrow sends; each screen's class name labels a failing
            // assertion.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
