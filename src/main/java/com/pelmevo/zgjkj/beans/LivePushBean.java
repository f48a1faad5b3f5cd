/*
 * Declares an empty class with no fields or methods; it only supplies a type name.
 */
package com.pelmevo.zgjkj.beans;

public class LivePushBean {

}
