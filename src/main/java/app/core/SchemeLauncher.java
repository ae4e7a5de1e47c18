package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class SchemeLauncher {
    public static final SchemeLauncher INSTANCE = new SchemeLauncher();

    public static SchemeLauncher getInstance() {
        return INSTANCE;
    }

    /**
     * Opens scheme://key in the app held by DebugState. What fails, such as
     * ActivityNotFoundException when that app does not handle the URI, is thrown to the caller.
     */
    public void launch(Context context, String scheme, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://" + key));
        intent.setPackage(DebugState.getInstance().appInfo.packageName);
        context.startActivity(intent);
    }
}
