package com.pelmevo.zgjkj.beans;

import java.io.Serializable;

/**
 * The class circle entry of a list item; the server fills it, no screen reads its fields yet.
 */
public class ClassCircleBean implements Serializable {
}
