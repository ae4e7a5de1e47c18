/*
 * Clickable text span that opens PrivacyActivity from the AboutActivity it holds when the span is
 * tapped.
 */
package app.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.assistant.ui.AboutActivity;
import com.sensorsdata.analytics.android.assistant.ui.PrivacyActivity;

public class PrivacySpan extends ClickableSpan {
    public final AboutActivity activity;

    public PrivacySpan(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }
}
