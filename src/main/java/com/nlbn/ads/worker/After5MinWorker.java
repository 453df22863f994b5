/*
 * A one-shot WorkManager task that shows the five-minute notification and reports success, passing
 * the context kept from its constructor to the notification helper.
 */
package com.nlbn.ads.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nlbn.ads.notification.NotificationHelper;

public class After5MinWorker extends Worker {

    public final Context context;

    public After5MinWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        // Gọi phương thức hiển thị thông báo
        NotificationHelper.getInstance().showAfter5MinNotification(context);
        // Success is returned unconditionally, so WorkManager never retries this work.
        return Result.success();
    }
}
