/*
 * Runnable that sends MainActivity's handler a message with what set to 1, then calls
 * StartupRunner.start with an empty callback; any exception is printed and not rethrown.
 */
package app.ui;

import android.os.Message;

import app.callback.StartupCallback;

import common.startup.StartupRunner;

import com.sensorsdata.analytics.android.assistant.ui.MainActivity;

public class StartupTask implements Runnable {
    public final MainActivity activity;

    public StartupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Message msg = new Message();
            msg.what = 1;
            // The message is queued before StartupRunner.start is called, and it is still sent if
            // startup later throws.
            activity.handler.sendMessage(msg);
            StartupRunner.start(activity, new StartupCallback() {});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
