package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * The learner's own study entry of a list item; the server fills it, no screen reads its fields yet.
 */
public class MyStudyDataBean implements Serializable {
}
