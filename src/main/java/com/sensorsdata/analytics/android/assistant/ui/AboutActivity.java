/*
 * Shows the about screen with two texts: a privacy line whose first six characters become a
 * clickable span, and the app's version name formatted into a string resource. The version is read
 * from the package manager for this app's own package.
 */
package com.sensorsdata.analytics.android.assistant.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.PrivacySpan;

import com.sensorsdata.analytics.android.assistant.R;

public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("关于");

        //隐私政策
        TextView tvPrivacy = findViewById(R.id.tv_privacy);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.privacy_link));
        // The span covers characters 0 to 5 of the privacy_link string, so setSpan throws if that
        // string is shorter than six characters.
        spannableString.setSpan(new PrivacySpan(this),0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod, taps on the span are not passed to it as clicks.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        //版本号
        TextView tvVersion = findViewById(R.id.tv_version);
        String sVersionName = "";
        // If the lookup throws, the empty default is kept and the version text is formatted with
        // an empty name.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            sVersionName = packageInfo.versionName;
        } catch (Exception e) {}
        tvVersion.setText(String.format(getResources().getString(R.string.app_version), sVersionName));
    }
}
