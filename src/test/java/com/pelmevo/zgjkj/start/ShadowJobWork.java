package com.pelmevo.zgjkj.start;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric's JobScheduler keeps an enqueued job but drops its work item, the intent that
 * JobIntentService.enqueueWork hands to JobScheduler.enqueue; this one also keeps each job's work intents, in
 * the order enqueued, for the host to hand to the service (AppHost.runJobs). Registered in robolectric.properties.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private final Map<Integer, List<Intent>> work = new HashMap<>();

    @Override
    @Implementation(minSdk = 26)
    public int enqueue(JobInfo job, JobWorkItem item) {
        synchronized (work) {
            work.computeIfAbsent(job.getId(), id -> new ArrayList<>()).add(item.getIntent());
        }
        return super.enqueue(job, item);
    }

    /** Takes the work intents enqueued for this job so far, oldest first. */
    public List<Intent> takeWork(int jobId) {
        synchronized (work) {
            List<Intent> taken = work.remove(jobId);
            return taken != null ? taken : new ArrayList<>();
        }
    }
}
