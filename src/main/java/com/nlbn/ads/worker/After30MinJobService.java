/*
 * Shows the 30-minute notification when the scheduled job runs, doing all its work synchronously
 * inside onStartJob.
 */
package com.nlbn.ads.worker;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.nlbn.ads.notification.NotificationHelper;

public class After30MinJobService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        // Gọi phương thức hiển thị thông báo
        NotificationHelper.getInstance().showAfter30MinNotification(
               getApplicationContext()
        );
        // Returning false tells the scheduler the job already finished on this thread, so no
        // jobFinished call is needed.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
