/*
 * Carries the audio_play_article event, adding a duration that stays 0 unless the caller sets it.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(desc = "音频播放文章", value = "audio_play_article")
class NewsAudioPlayProps(
    @SensorDataPropertyName(desc = "时长", value = "duration")
    var duration: Long = 0
): NewsCommonProps()
