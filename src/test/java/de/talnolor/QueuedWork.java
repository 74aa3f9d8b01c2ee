package de.talnolor;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the system's part for queued work (JobIntentService): Robolectric's job scheduler drops
 * the work items, so this shadow keeps them, and run() hands each to its service's onHandleWork.
 * Use with @Config(shadows = QueuedWork.class).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Intent> QUEUE = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (QUEUE) {
            QUEUE.add(work.getIntent());
        }
        return super.enqueue(job, work);
    }

    public static void clear() {
        synchronized (QUEUE) {
            QUEUE.clear();
        }
    }

    /** Runs the queued work, and what it queues in turn, in order. */
    @SuppressWarnings("unchecked")
    public static void run() throws Exception {
        while (true) {
            Intent intent;
            synchronized (QUEUE) {
                if (QUEUE.isEmpty()) {
                    return;
                }
                intent = QUEUE.remove(0);
            }
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(type, intent).create().get();
            Method work = type.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
            work.invoke(service, intent);
        }
    }
}
