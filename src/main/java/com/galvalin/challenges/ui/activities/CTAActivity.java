/*
 * Screen whose positive button logs the tap to the app's metrics and to the Facebook app-events
 * logger, then opens SITE in a browser through an ACTION_VIEW intent. The course and stage values
 * come from intent extras set by whichever screen starts this activity.
 */
package com.galvalin.challenges.ui.activities;

import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.MetricsActivity;

/**
 * Call to action screen that sends the user to the website to start a trial.
 */
public class CTAActivity extends MetricsActivity {

    public static final String SITE = "https://learning.example/subscribe/new?plan=1272&ref_evt=basic&cid=6442&trial=yes";

    @OnClick(R.id.btn_positive)
    public void goToWeb(){
        // Either extra is null when the launching intent did not set it. The value is passed to
        // metrics.track as it is.
        String courseParameter = getIntent().getStringExtra("Course where user tapped Start Web Trial");
        String stageTitle = getIntent().getStringExtra("Stage where user tapped Start Web Trial");

        metrics.track("Action", "Go to Website Button Tapped");
        metrics.track("Action", "Course where user tapped Start Web Trial", courseParameter);
        metrics.track("Action", "Course where user tapped Start Web Trial", stageTitle);

        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("Clicked on go to website button");

        // The browser is opened only after both loggers have recorded the tap.
        Intent browserIntent  = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(SITE));
        startActivity(browserIntent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cta;
    }

    @Override
    public String metricsScreenName() {
        return null;
    }
}
