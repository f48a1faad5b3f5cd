package com.pelmevo.common.common

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.pelmevo.database.dbutil.DbManager

/**
 * The application of the modules: the manifest's Application (com.pelmevo.zgjkj.ApplicationData)
 * extends it, so every accessor here reaches the running instance. Starts ARouter for the
 * modules' routes and opens the local database (DbManager) that NewsDB, LessonDB and DocDB use.
 */
open class MyApp : Application() {

    /** State of this run of the app. */
    class Identity {
        /** The identity choice is offered at most once a run: true until it has been. */
        var pending = true
    }

    override fun onCreate() {
        super.onCreate()
        running = this
        ARouter.init(this)
        DbManager.initialize(this)
    }

    companion object {
        private lateinit var running: MyApp

        val identity = Identity()

        @get:JvmName("instanceValue")
        val instance: MyApp get() = running

        val application: Application get() = running

        @get:JvmName("appValue")
        val app: Application get() = running

        val ctx: Context get() = running

        fun getInstance(): MyApp = running

        fun getApp(): Application = running

        fun getAppContext(): Context = running.applicationContext
    }
}
