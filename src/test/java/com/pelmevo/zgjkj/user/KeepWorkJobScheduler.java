package com.pelmevo.zgjkj.user;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.List;

/** Robolectric's JobScheduler drops the work intents enqueued (JobIntentService.enqueueWork); this one keeps them. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class KeepWorkJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Intent> KEPT = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (KEPT) {
            KEPT.add(new Intent(work.getIntent()).setClassName(job.getService().getPackageName(), job.getService().getClassName()));
        }
        return super.enqueue(job, work);
    }

    /** The work intents kept for the service, taken out. */
    static List<Intent> take(String service) {
        List<Intent> out = new ArrayList<>();
        synchronized (KEPT) {
            for (Intent i : new ArrayList<>(KEPT)) {
                if (service.equals(i.getComponent().getClassName())) {
                    out.add(i);
                    KEPT.remove(i);
                }
            }
        }
        return out;
    }
}
