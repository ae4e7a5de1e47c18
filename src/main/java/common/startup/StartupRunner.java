package common.startup;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.callback.StartupCallback;
import app.model.AppInfo;

import com.sensorsdata.analytics.android.assistant.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class StartupRunner {

    /**
     * Reads the installed apps that are neither system apps nor this app, on the calling thread,
     * then adds them to the activity's list on the main thread and sends handler message 0.
     */
    public static void start(final MainActivity activity, StartupCallback callback) {
        PackageManager pm = activity.getPackageManager();
        final List<AppInfo> found = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || packageInfo.packageName.equals(activity.getPackageName())) {
                continue;
            }
            AppInfo appInfo = new AppInfo();
            appInfo.name = pm.getApplicationLabel(applicationInfo).toString();
            appInfo.version = packageInfo.versionName;
            appInfo.packageName = packageInfo.packageName;
            appInfo.icon = pm.getApplicationIcon(applicationInfo);
            found.add(appInfo);
        }
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.apps.addAll(found);
                activity.handler.sendEmptyMessage(0);
            }
        });
    }
}
