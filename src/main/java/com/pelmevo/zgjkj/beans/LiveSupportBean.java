/*
 * Declares a class with no fields or methods, serving only as a type name.
 */
package com.pelmevo.zgjkj.beans;

public class LiveSupportBean {

}
