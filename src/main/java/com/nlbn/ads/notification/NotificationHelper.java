/*
 * A lazily created singleton that both schedules the follow-up reminders and posts every
 * notification they lead to. scheduleNotifications queues two WorkManager tasks and two
 * JobScheduler jobs. Each show method passes a fixed id and its text to show, which makes sure the
 * channel exists, wraps the app's launch intent and posts. Because each kind has its own id, a new
 * notification of a kind replaces the one already on screen instead of stacking.
 */
package com.nlbn.ads.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.app.NotificationCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nlbn.ads.R;
import com.nlbn.ads.worker.After30MinJobService;
import com.nlbn.ads.worker.After5MinWorker;
import com.nlbn.ads.worker.FileObserverWorker;
import com.nlbn.ads.worker.RecentJobService;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Posts the notifications of the workers and job services in com.nlbn.ads.worker, all on one
 * channel; tapping one opens the app. scheduleNotifications starts those workers and jobs.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "nlbn_ads_notification";
    // JobScheduler ids of the two job services (WorkManager's own job ids start at 1000)
    public static final int JOB_ID_AFTER_30_MIN = 1;
    public static final int JOB_ID_RECENT = 2;

    private static NotificationHelper instance;

    /**
     * Synchronized so two threads making the first call still share one instance.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /** Called once at app start. The file observer starts now, the reminders after their delays. */
    public void scheduleNotifications(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        // KEEP turns a repeat call into a no-op while this work is still pending, so the 5-minute
        // delay is not reset and no duplicate is queued.
        workManager.enqueueUniqueWork("After5MinWorker", ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(After5MinWorker.class).setInitialDelay(5, TimeUnit.MINUTES).build());
        workManager.enqueueUniqueWork("FileObserverWorker", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(FileObserverWorker.class));

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Scheduling an id whose job is still pending replaces that job, so calling again restarts
        // the 30-minute wait instead of adding a second job.
        jobScheduler.schedule(new JobInfo.Builder(JOB_ID_AFTER_30_MIN, new ComponentName(context, After30MinJobService.class))
                .setMinimumLatency(TimeUnit.MINUTES.toMillis(30)).build());
        PersistableBundle extras = new PersistableBundle();
        extras.putString("title", "New widgets for you");
        extras.putString("content", "Clocks, photos and control panels for your home screen");
        // An override deadline of 0 lets this job run as soon as the system can, with the title
        // and content handed to it as extras.
        jobScheduler.schedule(new JobInfo.Builder(JOB_ID_RECENT, new ComponentName(context, RecentJobService.class))
                .setOverrideDeadline(0).setExtras(extras).build());
    }

    public void showAfter5MinNotification(Context context) {
        show(context, 1, appName(context), "Your widgets are ready: tap to set up your home screen");
    }

    public void showAfter30MinNotification(Context context) {
        show(context, 2, appName(context), "Come back and add a clock, photo or control-panel widget");
    }

    public void showNewFileDownloadedNotification(Context context, String path) {
        // Only the file name is shown: a path ending in Download/report.pdf gives report.pdf.
        show(context, 3, "New file downloaded", new File(path).getName());
    }

    public void showNewScreenshotNotification(Context context, String path) {
        show(context, 4, "New screenshot", new File(path).getName());
    }

    public void showRecentSpecial(Context context, String title, String content) {
        show(context, 5, title, content);
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static void show(Context context, int id, String title, String text) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the channel on every post makes sure it exists before notify; a channel with
        // the same id is updated, not duplicated.
        notificationManager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The notification id doubles as the request code, so each kind keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes it and FLAG_IMMUTABLE fixes its contents.
        PendingIntent tap = PendingIntent.getActivity(context, id, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Reusing the id replaces the earlier notification of this kind: two screenshots in a row
        // leave only the second (id 4). Auto-cancel removes it once tapped.
        notificationManager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
