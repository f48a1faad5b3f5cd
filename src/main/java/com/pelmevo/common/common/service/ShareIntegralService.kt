/*
 * Reports share rewards off the main thread: each queued intent carries a ChangeIntegralEvent that
 * becomes one shareIntegral request, answered through ShareIntegralResultObserver.
 */
package com.pelmevo.common.common.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.pelmevo.common.common.event.ChangeIntegralEvent

import api.UserApiClient

class ShareIntegralService : JobIntentService() {
    companion object ShareIntegralServiceCompanion {
        fun enqueue(
            context: Context,
            work: Intent
        ) {
            // Job id 20003 must stay fixed for every enqueue of this class.
            enqueueWork(context, ShareIntegralService::class.java, 20003, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val event = intent.getParcelableExtra<ChangeIntegralEvent>("integralEvent")
        // type 9 sends its subtitle instead of the change value
        val scoreChange = if (event?.type == 9) event?.subtitle else event?.changeValue.toString()
        UserApiClient.instance().shareIntegral(
            event?.title,
            scoreChange,
            event?.type,
            ShareIntegralResultObserver()
        )
    }
}
