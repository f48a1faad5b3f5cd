/*
 * Edits a user label in a one-field text dialog and passes the entered text to an IAddUserLabel
 * callback when confirm is pressed; show(String) fills the field before displaying it.
 */
package com.pelmevo.zgjkj.ui.dialog;

import android.content.Context;
import android.text.InputFilter;

public class AddUserLabelDialog extends BaseTextEditDialog {

  private IAddUserLabel iAddUserLabel;
  private String remark;

  /**
   * homeId is not kept and no callback is set here, so confirm hands the text to nothing.
   */
  public AddUserLabelDialog(Context context, long homeId) {
    super(context);
  }

  public AddUserLabelDialog(Context context, IAddUserLabel iAddUserLabel) {
    super(context);
    this.iAddUserLabel = iAddUserLabel;
  }

  /**
   * Replaces the whole filter array, including the max-length filter the base constructor
   * installed.
   */
  public void setMaxLength(int maxLength){
    textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }

  @Override protected void confirmListener() {
    if (iAddUserLabel != null) {
      iAddUserLabel.addlabel(getEditText());
    }
  }

  public void show(String remark) {
    this.remark = remark;
    setEditText(remark);
    super.show();
  }

  @Override protected String getTitle() {
    return "最多可输入八个字";
  }



  @Override protected String getHint() {
    return "";
  }

  @Override protected int getEditMaxLength() {
    return Integer.MAX_VALUE;
  }

  public interface IAddUserLabel {
    void addlabel(String label);
  }
}
