package config

import com.pelmevo.zgjkj.utils.FilePaths

/**
 * The web pages the content screens open on the app's server (its host follows the host setting):
 * the e-book reader, a course's, a conference's or a meeting's introduction, each ending where the content id
 * is appended.
 */
object ServerConfig {

    @JvmStatic
    fun baseUrl(): String = FilePaths.ApiUrls.host + "z/ebook/read.html?id="

    @JvmStatic
    fun getBaseUrl(): String = FilePaths.ApiUrls.host + "z/meeting/intro.html?id="

    /** A course's introduction page (the course id is appended). */
    @JvmStatic
    fun getCourseDescUrl(): String = FilePaths.ApiUrls.host + "z/course/desc.html?id="

    @JvmStatic
    fun getConferenceIntroUrl(): String = FilePaths.ApiUrls.host + "z/conference/intro.html?id="
}
