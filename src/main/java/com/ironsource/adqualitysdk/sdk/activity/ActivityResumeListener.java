package com.ironsource.adqualitysdk.sdk.activity;

import android.app.Activity;

// Told just before and just after an activity resumes.
interface ActivityResumeListener {
    void onActivityPreResume(Activity activity);

    void onActivityPostResume(Activity activity);
}
