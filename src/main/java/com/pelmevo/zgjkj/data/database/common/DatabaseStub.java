/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelmevo.zgjkj.data.database.common;

public class DatabaseStub {
}
