/*
 * Queues user follow changes as background work, sending each intent's member card and operation
 * through followUser; UserFollowResultObserver handles the reply and posts the FollowEvent.
 */
package com.pelmevo.common.common.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import api.UserApiClient

class UserFollowService : JobIntentService() {
    companion object UserFollowServiceCompanion {
        fun enqueue(
            context: Context,
            work: Intent
        ) {
            enqueueWork(context, UserFollowService::class.java, 20002, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val memberCard = intent.getStringExtra("memberCard")
        val operation = intent.getIntExtra("operation", -1)
        val columnId = intent.getIntExtra("columnId", -1)
        // Without a member card nothing is sent; a missing operation or columnId is passed on as
        // -1, so the event reports the user as not followed.
        if (memberCard != null) {
            UserApiClient.instance().followUser(
                memberCard, operation,
                UserFollowResultObserver(operation, memberCard, columnId)
            )
        }
    }

}
