/*
 * A long-running WorkManager task that watches all of external storage for new files and turns
 * them into notifications. doWork creates a low-importance channel, starts a RecursiveFileObserver
 * on the storage root with handleFileEvent as its listener, then keeps its worker thread in a
 * ten-second sleep loop until WorkManager stops it. Each event is filtered by path and type:
 * documents and non-screenshot images raise a new-file notification, and screenshot images raise a
 * screenshot notification. Watching ends in the finally block or in onStopped, both through the
 * shared fileObserver field.
 */
package com.nlbn.ads.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nlbn.ads.R;
import com.nlbn.ads.notification.NotificationHelper;

public class FileObserverWorker extends Worker {

    public final Context context;
    /**
     * Set in doWork and read by onStopped, which WorkManager calls on another thread; it is null
     * until doWork reaches the assignment.
     */
    public RecursiveFileObserver fileObserver;

    public FileObserverWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public final void createMonitoringChannel() {
        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "FileObserverChannel";

        NotificationChannel channel = new NotificationChannel(
                channelId,
                "File Observer Service",
                NotificationManager.IMPORTANCE_LOW
        );
        notificationManager.createNotificationChannel(channel);

        // Build the monitoring notification (it is not posted)
        new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle("Monitoring Files")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentText("Resume your reading where you left off!")
                .build();

    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            // Create notification channel
            createMonitoringChannel();

            // Get path to external storage
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();

            // Create and start recursive file observer
            fileObserver = new RecursiveFileObserver(path, this::handleFileEvent);
            fileObserver.startWatching();

            // Keep the worker running until it is stopped
            while (!isStopped()) {
                // The observers deliver events on their own thread, so this loop only keeps the
                // work alive; an exception here, such as InterruptedException, becomes a failure
                // result in the catch.
                Thread.sleep(10000); // Sleep for 10 seconds
            }

            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        } finally {
            // Clean up
            fileObserver.stopWatching();
        }
    }

    /**
     * A path containing pending, tmp or temp anywhere, e.g.
     * /storage/emulated/0/Download/temp/a.pdf, is dropped before any type check.
     */
    private void handleFileEvent(String path, int event) {
        Log.e("NEW FILE", path);
        if(path.contains("pending")||path.contains("tmp")||path.contains("temp"))
            return;

        // The event is compared with ==, so only an exact CREATE or MOVED_TO value passes; a value
        // that also carries another flag bit does not match.
        if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
            String filename = path.substring(path.lastIndexOf('/') + 1).toLowerCase();

            // The name is lowercased first, so e.g. Report.PDF becomes report.pdf and matches the
            // pdf ending.
            if (filename.endsWith("doc") || filename.endsWith("docx") || filename.endsWith("ppt")
                    || filename.endsWith("pptx") || filename.endsWith("xls") || filename.endsWith("xlsx")
                    || filename.endsWith("pdf") || filename.endsWith("txt")) {
                NotificationHelper.getInstance().showNewFileDownloadedNotification(
                        context,
                        path
                );

            } else {
                // lastIndexOf('.') + 1 gives the text after the last dot, or the whole path when
                // there is no dot, which then fails the image test.
                String suffix = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
                if (suffix.equals("png") || suffix.equals("jpg") || suffix.equals("jpeg")) {
                    String filenameLower = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                    // Only the final name segment is checked, so Screenshot_1.png is skipped here
                    // and handled by the block below.
                    if (!filenameLower.contains("screenshots") && !filenameLower.contains("screenshot")) {
                        NotificationHelper.getInstance().showNewFileDownloadedNotification(
                               context,
                                path
                        );

                    }
                }
            }
        }

        // This second pass over the same event covers screenshots, so every png, jpg or jpeg name
        // lands in exactly one of the two notification kinds.
        if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
            String suffix = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            if (suffix.equals("png") || suffix.equals("jpg") || suffix.equals("jpeg")) {
                String filenameLower = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
                if (filenameLower.contains("screenshots") || filenameLower.contains("screenshot")) {
                    NotificationHelper.getInstance().showNewScreenshotNotification(
                           context,
                           path
                    );
                }
            }
        }
    }

    @Override
    public final void onStopped() {
        // The second stopWatching call, here or in doWork's finally, returns early once the
        // observer has cleared its list.
        super.onStopped();
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
    }
}
