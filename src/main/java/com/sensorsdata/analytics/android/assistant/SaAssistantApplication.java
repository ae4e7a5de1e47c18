/*
 * Keeps a static reference to the first application object created; it is set once in onCreate and
 * never replaced.
 */
package com.sensorsdata.analytics.android.assistant;

import android.app.Application;

public class SaAssistantApplication extends Application {
    public static SaAssistantApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        if (instance == null) {
            instance = this;
        }
    }
}
