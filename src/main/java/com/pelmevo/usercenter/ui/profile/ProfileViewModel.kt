/*
 * Backs the profile screens: label, identity, user-info and label-list requests go straight to
 * ProfileModel, while uploadHead does its own file upload. uploadHead posts one file as a
 * multipart form on an IO coroutine and parses the first response line as JSON. It then switches
 * to the main thread to publish the outcome through the shared liveDataBean and liveData. Success
 * and failure both reuse that same bean and tag it with the caller's apiType, so observers must
 * check isSuccess and apiType together.
 */
package com.pelmevo.usercenter.ui.profile

import androidx.lifecycle.viewModelScope
import com.common.net.errorhandler.ExceptionHandle
import com.pelmevo.common.common.acfg.CommonViewModel
import com.pelmevo.common.common.bean.request_body.UpdateUserInfoBody
import com.pelmevo.common.common.bean.user.UserLabelManagerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import model.ProfileModel
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

class ProfileViewModel : CommonViewModel<Any, ProfileModel>() {
    override fun getModel(): ProfileModel {
        return ProfileModel()
    }

    fun changeLabels(bean: UserLabelManagerBean?) {
        model.changeLabels(bean)
    }

    fun getIdentityList() {
        model.getIdentityList()
    }

    fun updateUserInfo(body: UpdateUserInfoBody) {
        model.updateUserInfo(body)
    }

    /**
     * apiType is not sent to the server; it is only copied into the result so observers can tell
     * which request produced it.
     */
    fun uploadHead(filePath: String, apiType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            var conn: HttpURLConnection? = null
            var ds: DataOutputStream? = null
            var fis: FileInputStream? = null
            var ins: InputStream? = null
            try {
                val reqServerUrl = "https://upload.example/FileUploadServlet.htm"
                val url = URL(reqServerUrl)
                val urlConn = url.openConnection()
                conn = urlConn as HttpURLConnection
                // Chunked streaming in 128 KiB chunks lets the body be sent without knowing its
                // total length in advance.
                conn.setChunkedStreamingMode(128 * 1024)
                conn.doInput = true
                conn.doOutput = true
                conn.useCaches = false
                conn.requestMethod = "POST"
                conn.setRequestProperty("Connection", "Keep-Alive")
                conn.setRequestProperty("Charset", "UTF-8")
                // The boundary "*****" given here must match the delimiters written below, both
                // the opening one and the closing one with trailing dashes.
                conn.setRequestProperty(
                    "Content-Type", "multipart/form-data;"
                            + "boundary=" + "*****"
                )
                ds = DataOutputStream(conn.outputStream)
                // Writes one form part named picFile that carries the file's base name; the bare
                // CRLF after it ends the part headers.
                ds.writeBytes("--" + "*****" + "\r\n")
                ds.writeBytes(
                    "Content-Disposition: form-data; "
                            + "name=\"picFile\";"
                            + "filename=\""
                            + File(filePath).name
                            + "\"" + "\r\n"
                )
                ds.writeBytes("\r\n")
                fis = FileInputStream(filePath)
                // Each read asks for at most min(available, 10240) bytes, so a 25000-byte file
                // goes out as 10240, 10240 and 4520, and the loop ends once a read returns 0 or
                // -1.
                var bufferSize = fis.available().coerceAtMost(10240)
                val buffer = ByteArray(bufferSize)
                var length = fis.read(buffer, 0, bufferSize)
                while (length > 0) {
                    ds.write(buffer, 0, length)
                    bufferSize = fis.available().coerceAtMost(10240)
                    length = fis.read(buffer, 0, bufferSize)
                }
                // CRLF ends the file bytes, then the boundary followed by "--" closes the
                // multipart body.
                ds.writeBytes("\r\n")
                ds.writeBytes("--" + "*****" + "--" + "\r\n")
                ds.flush()
                // 读取数据
                ins = conn.inputStream
                val sb = BufferedReader(
                    InputStreamReader(ins, StandardCharsets.UTF_8)
                )
                // Only the first line of the response is parsed; if it has no "imgurl" key,
                // optString yields an empty string but the result is still marked successful.
                val response = sb.readLine()
                val json = JSONObject(response)

                // LiveData.value may only be set on the main thread, so the result is handed over
                // there.
                withContext(Dispatchers.Main) {
                    liveDataBean.bean = json.optString("imgurl")
                    liveDataBean.isSuccess = true
                    liveDataBean.apiType = apiType
                    liveData.value = liveDataBean
                }
            } catch (e: Exception) {
                // Any exception, whether from the network, the file or the JSON parse, is reported
                // as a failure with the message from ExceptionHandle.
                withContext(Dispatchers.Main) {
                    liveDataBean.isSuccess = false
                    liveDataBean.message = ExceptionHandle.handleException(e).message
                    liveDataBean.apiType = apiType
                    liveData.value = liveDataBean
                }
            } finally {
                // Each close is wrapped on its own so that one failing close cannot skip the
                // others or the disconnect.
                runCatching { ins?.close() }
                runCatching { fis?.close() }
                runCatching { ds?.close() }
                conn?.disconnect()
            }
        }
    }

    fun userLabelList() {
        model.userLabelList()
    }
}
