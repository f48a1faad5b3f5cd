/*
 * Queues theme follow changes as background work, sending each intent's section id and operation
 * through followTheme; ThemeFollowResultObserver handles the reply.
 */
package com.pelmevo.common.common.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import api.UserApiClient

class ThemeFollowService : JobIntentService() {
    companion object ThemeFollowServiceCompanion {
        fun enqueue(
            context: Context,
            work: Intent
        ) {
            enqueueWork(context, ThemeFollowService::class.java, 20001, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val sectionId = intent.getIntExtra("sectionId", 0)
        val operation = intent.getIntExtra("operation", -1)
        // The request goes out if any one test holds: sectionId 0 with operation 1 still sends,
        // and so does sectionId 4 with the default operation -1.
        if (sectionId > 0 || operation == 1 || operation == 0) {
            UserApiClient.instance().followTheme(
                sectionId, operation,
                ThemeFollowResultObserver(sectionId, operation)
            )
        }
    }
}
