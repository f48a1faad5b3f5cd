/*
 * Tags the download_ebook event; all its properties come from EBookCommonProps.
 */
package com.pelmevo.common.common.sensorsdata.properties

@SensorDataEventName(value = "download_ebook", desc = "下载电子书")
class EBookDownloadProps: EBookCommonProps() {

}
