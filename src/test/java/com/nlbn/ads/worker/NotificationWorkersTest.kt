/*
 * Robolectric tests that the ads library's scheduled jobs and workers each post one notification.
 * Each must carry the expected title, text and small icon, and a tap must open the app's launch
 * component. Jobs are found in JobScheduler's pending list and run by calling onStartJob directly.
 * Workers run through a WorkManagerImpl built on a chosen executor and installed as the delegate,
 * which is cleared after each test. The file-observer test uses real threads and polls against a
 * 10 s deadline.
 */
package com.nlbn.ads.worker

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The app start schedules the ads library's workers and jobs; each posts its notification, whose tap opens the app. */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's label, expected as the title of the reminder notifications.
     */
    private val appName = app.applicationInfo.loadLabel(app.packageManager).toString()
    /**
     * A getter, so each read lists the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * Set by the factory in workManager to the worker it last created, so the file-observer test
     * can reach its observers.
     */
    private var worker: ListenableWorker? = null

    /**
     * Drops the delegate set in workManager so later tests get the default instance again.
     */
    @After
    fun restoreWorkManager() = WorkManagerImpl.setDelegate(null)

    /** A WorkManager on this test's app that runs its tasks on [executor] and keeps the worker it creates. */
    private fun workManager(executor: Executor): WorkManager {
        val factory = object : WorkerFactory() {
            // Creates the worker through the default factory and records it in worker before
            // returning it.
            override fun createWorker(context: Context, name: String, params: WorkerParameters) =
                getDefaultWorkerFactory().createWorkerWithDefaultFallback(context, name, params).also { worker = it }
        }
        val config = Configuration.Builder().setExecutor(executor).setWorkerFactory(factory).build()
        // Installed as the delegate so code calling WorkManager.getInstance gets this instance.
        return WorkManagerImpl(app, config, WorkManagerTaskExecutor(executor), true).also { WorkManagerImpl.setDelegate(it) }
    }

    private fun assertPosted(title: String, text: String) {
        // single() fails unless exactly one notification was posted, which also catches a
        // duplicate post.
        val n = notifications.single()
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(com.nlbn.ads.R.drawable.ic_notification_small, n.smallIcon.resId)
        // The tap must target the same component as the package's launch intent.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(n.contentIntent).savedIntent.component)
    }

    /**
     * Exactly one pending job may name the service. None or two fail the test.
     */
    private fun scheduledJob(service: Class<*>): JobInfo =
        app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single { it.service.className == service.name }

    /**
     * Builds the parameters by hand from the job's id and extras. Every other field is null, 0 or
     * false.
     */
    private fun params(job: JobInfo) = JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)

    @Test
    fun after30MinJobPostsReminder() {
        val job = scheduledJob(After30MinJobService::class.java)
        // Only the scheduled latency is checked. The job is run at once below, without waiting 30
        // min.
        assertEquals(TimeUnit.MINUTES.toMillis(30), job.minLatencyMillis)
        // No looper run follows, so onStartJob must post the notification before returning.
        Robolectric.buildService(After30MinJobService::class.java).create().get().onStartJob(params(job))
        assertPosted(appName, "Come back and add a clock, photo or control-panel widget")
    }

    @Test
    fun recentJobPostsTheTitleAndContentOfItsExtras() {
        val job = scheduledJob(RecentJobService::class.java)
        // The title and text come from the job's extras, which params passes through.
        Robolectric.buildService(RecentJobService::class.java).create().get().onStartJob(params(job))
        assertPosted("New widgets for you", "Clocks, photos and control panels for your home screen")
    }

    @Test
    fun after5MinWorkerPostsReminder() {
        // The instance the app start set up, where this worker was enqueued as unique work.
        val start = WorkManager.getInstance(app) as WorkManagerImpl
        val id = start.getWorkInfosForUniqueWork("After5MinWorker").get().single().id
        // The work spec is read on a separate thread, and get blocks until its delay is returned.
        val delay = Executors.newSingleThreadExecutor().submit(Callable { start.workDatabase.workSpecDao().getWorkSpec(id.toString())!!.initialDelay })
        assertEquals(TimeUnit.MINUTES.toMillis(5), delay.get())

        // The executor runs each task on the calling thread, so the worker runs during enqueue.
        // The idle then runs what it posted to the main looper.
        workManager { it.run() }.enqueue(OneTimeWorkRequest.from(After5MinWorker::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertPosted(appName, "Your widgets are ready: tap to set up your home screen")
    }

    @Test
    fun fileObserverWorkerNoticesNewImage() {
        // The worker skips paths naming "tmp", "temp" or "pending", as Robolectric's storage and perhaps the
        // checkout's folder do: reach the build dir through the working directory, whatever the checkout's path
        ShadowEnvironment.setExternalStorageDirectory(File("/proc/self/cwd/target/storage").toPath())
        // The Download folder under the redirected storage root. mkdirs does nothing if it already
        // exists.
        val folder = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // A cached pool keeps the worker on real threads, so its observers stay active while this
        // thread writes files.
        val wm = workManager(Executors.newCachedThreadPool())
        wm.enqueue(OneTimeWorkRequest.from(FileObserverWorker::class.java))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the worker exists and its observer list is set, idling the main looper each
        // pass.
        while ((worker as FileObserverWorker?)?.fileObserver?.observers == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val image = File(folder, "holiday.jpg")
        // Shares the same deadline. If it passes with nothing posted, assertPosted fails on
        // single().
        while (notifications.isEmpty() && System.currentTimeMillis() < deadline) {
            // the observers start watching just after the list exists: write the image until one sees it
            image.delete()
            image.writeText("jpg")
            Thread.sleep(100)
        }
        // Stops the work before the check so the worker's threads do not outlive the test.
        wm.cancelAllWork()
        assertPosted("New file downloaded", "holiday.jpg")
    }
}
