package com.nlbn.ads.worker;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.nlbn.ads.notification.NotificationHelper;

public class RecentJobService extends JobService {

    @Override
    public final boolean onStartJob(JobParameters params) {
        // Lấy dữ liệu từ PersistableBundle
        PersistableBundle extras = params.getExtras();
        // Missing keys come back as null and are passed to the helper as they are.
        String title = extras.getString("title");
        String content = extras.getString("content");

        // Gọi phương thức để hiển thị thông báo với title và content
        NotificationHelper.getInstance().showRecentSpecial(
               getApplicationContext(),
                title,
                content
        );

        // Returning false marks the job finished at once. The notification is shown synchronously
        // before this return.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        return false;
    }
}
