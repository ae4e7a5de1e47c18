/*
 * Runs the app's launch path under Robolectric from a command line. main hands its arguments to a
 * JUnit run of the Device test through a system property. That test installs each app with
 * install, boots the launcher activity with launch and prints the resulting screen. install and
 * launch are public because MainActivityTest and DebugListActivityTest build the same device state
 * with them.
 */
package com.sensorsdata.analytics.android.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.assistant.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command. Robolectric stands in for the Android device: with the apps given
 * as package=label arguments installed, it boots the app as a launcher does (the Application,
 * then the manifest's MAIN/LAUNCHER activity) and prints the main screen once loading ends.
 */
public class Start {
    public static void main(String[] args) {
        // Arguments travel through a system property because the test method runs under JUnitCore
        // and cannot take parameters.
        System.setProperty("start.apps", String.join(" ", args));
        // Runs only Device.launch, so the Robolectric runner sets up the Android environment
        // before any app is installed.
        Result result = new JUnitCore().run(Request.method(Device.class, "launch"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when the run had no failures, so a script can tell whether the
        // screen came up.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Installs an app on the device: the package manager then lists it. */
    public static void install(String packageName, String label, boolean system) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        // With no label resource set, getApplicationLabel returns this text.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        // The system flag makes StartupRunner skip the package, which is how the tests check that
        // filter.
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and runs the main thread until loading ends. */
    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity from the manifest instead of naming MainActivity, so
        // the lookup matches what a launcher does; the cast below fails if that activity is not
        // MainActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        // Polls for up to 500 rounds. Each round sleeps 10 ms of real time for work on other
        // threads, then moves the main looper 20 ms forward so posted results get handled. Loading
        // has ended once the progress dialog closes; after about 5 s of sleeping the activity is
        // returned as it stands.
        for (int i = 0; i < 500 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return activity;
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Device {
        @Test
        public void launch() throws Exception {
            // With no arguments the property is "", and split turns it into one empty entry; the
            // isEmpty check skips that entry and any doubled spaces.
            for (String app : System.getProperty("start.apps").split(" ")) {
                if (!app.isEmpty()) {
                    String[] parts = app.split("=", 2);
                    // "com.example.notes=Notes" installs with the label Notes, while a bare
                    // "com.example.notes" has one part, so the package name is also used as the
                    // label.
                    install(parts[0], parts[parts.length - 1], false);
                }
            }
            MainActivity activity = Start.launch();
            System.out.println(((TextView) activity.findViewById(R.id.tv_title)).getText());
            RecyclerView list = activity.findViewById(R.id.recycleView);
            // App names are printed only while the list is visible; otherwise the empty text below
            // is printed instead.
            for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
                System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_app_name)).getText());
            }
            if (activity.emptyView.getVisibility() == View.VISIBLE) {
                System.out.println("  " + activity.emptyView.getText());
            }
        }
    }
}
