/*
 * Opens a web page for identity verification inside a ProgressWebView. The source and model ints
 * and an optional source id are read from the launching intent and appended to the page address as
 * query parameters. The back row simply finishes the activity.
 */
package com.pelmevo.zgjkj.activitys.my.renzheng

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.ui.ProgressWebView

class AuthIdentityActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys: callers put AUTH_SOURCE and AUTH_MODEL as ints and AUTH_SOURCE_ID as
         * a string, matching the getters used in onCreate.
         */
        const val AUTH_SOURCE_ID = "AUTH_SOURCE_ID"
        const val AUTH_SOURCE = "AUTH_SOURCE"
        const val AUTH_MODEL = "AUTH_MODEL"
    }

    private var sourceId: String? = null
    private var authSource = AuthSource.NON.value
    private var authModel = AuthModel.UNI.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_identity)
        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white), true)
        findViewById<LinearLayout>(R.id.back).setOnClickListener { finish() }

        authSource = intent.getIntExtra(AUTH_SOURCE, AuthSource.NON.value)
        authModel = intent.getIntExtra(AUTH_MODEL, AuthModel.UNI.value)
        sourceId = intent.getStringExtra(AUTH_SOURCE_ID)
        // For source 2, id "abc" and model 1 the query becomes
        // "qudao=2&qudao_xiangxi=abc&renzhengtemp=1". A null, empty or whitespace-only id drops
        // the middle pair, giving "qudao=2&renzhengtemp=1".
        val languageJs = StringBuilder()
        languageJs.append("qudao=$authSource&")
        sourceId?.takeIf { id -> id.isNotEmpty().and(id.isNotBlank()) }?.let {
            languageJs.append("qudao_xiangxi=$sourceId&") }
        languageJs.append("renzhengtemp=$authModel")

        findViewById<ProgressWebView>(R.id.webView).setHttpType(0)
        findViewById<ProgressWebView>(R.id.webView).loadUrl(
                "https://www.site.example/z/speciallist/identify/identify.html?$languageJs"
        )
    }
}
