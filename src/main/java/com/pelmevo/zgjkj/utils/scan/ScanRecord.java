/*
 * Serializable record of one scan, holding the saved image file name, time text, remark and
 * decoded text; only the decoded text has a getter here.
 */
package com.pelmevo.zgjkj.utils.scan;

import java.io.Serializable;

public class ScanRecord implements Serializable {
	private String		fileName;
	private String 		time;
	private String 		remark;

	private String 		text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
