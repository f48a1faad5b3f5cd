/*
 * Base class for analytics entities, read through reflection. Subclasses name the event with a
 * class annotation and mark fields with @SensorDataPropertyName. from() fills the fields from a
 * source, copyCommon copies values by property name, and toJSONObject serializes the marked
 * fields.
 */
package com.pelmevo.common.common.sensorsdata

import android.util.Log
import com.pelmevo.common.common.sensorsdata.properties.SensorDataEventName
import com.pelmevo.common.common.sensorsdata.properties.SensorDataPropertyName
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField
import org.json.JSONException
import org.json.JSONObject

/**
 * 神策数据基类
 */
open class SensorDataCommon {
    /**
     * Subclasses override this and call super for source types they do not handle.
     */
    open fun from(source: Any) {
        Log.d("TAG", "from: SOURCE MISMATCH")
    }

    /**
     * 从另一个实体复制同名属性的值
     */
    @Suppress("UNCHECKED_CAST")
    fun copyCommon(common: SensorDataCommon?) {
        if (common == null) return
        val members = common::class.memberProperties
        for (member in members) {
            member.isAccessible = true
            // Only properties declared on this class are searched, not inherited ones. So copying
            // from a CourseCommonProps into a CourseCollectionProps skips courseId.
            val selfMember = this::class.declaredMemberProperties.find { it.name == member.name }
                ?: continue
            selfMember.isAccessible = true
            (selfMember as KMutableProperty1<Any, Any?>).set(this, member.call(common))
        }
    }

    /**
     * 事件名，使用@SensorDataEventName传入
     */
    val eventName: String?
        get() = this::class.annotations.filterIsInstance<SensorDataEventName>().firstOrNull()?.value

    /**
     * 数据实体转JSONObject
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject? {
        val json = JSONObject()
        val members = this::class.memberProperties
        members.forEach {
            it.isAccessible = true
            // Properties with no backing field, such as eventName, are skipped.
            val field = it.javaField ?: return@forEach
            val name = field.annotations.filterIsInstance<SensorDataPropertyName>().firstOrNull()
                ?: return@forEach
            val value = it.call(this)
            // Empty strings are still sent; for example, an unset courseName becomes
            // "course_name": "".
            if (name.value.isNotEmpty() && value != null)
                json.put(name.value, value)
        }
        // Returns null when no field was added.
        return if (json.length() <= 0) null else json
    }
}
