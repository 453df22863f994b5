package com.fendedor.ios.widget

import android.app.Application
import androidx.work.Configuration
import com.fendedor.ios.widget.common.SharePrefUtils
import com.nlbn.ads.notification.NotificationHelper

class MyApplication : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        // Preferences must be ready before any screen reads them. BaseActivity.attachBaseContext
        // reads the language.
        SharePrefUtils.init(this)
        NotificationHelper.getInstance().scheduleNotifications(this)
    }

    // WorkManager initialises on first use with this (its start-up provider is not in the manifest);
    // its JobScheduler ids start above those of NotificationHelper's jobs
    override fun getWorkManagerConfiguration() = Configuration.Builder().setJobSchedulerJobIdRange(1000, 20000).build()
}
