/*
 * Defines a type with no fields, constructors or methods of its own.
 */
package com.pelmevo.zgjkj.beans;

public class ExposureResultBean {
}
