/*
 * An empty class with no members, usable only as a named type.
 */
package com.pelmevo.zgjkj.beans;

public class LiveSignBean {

}
