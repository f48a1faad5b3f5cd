/*
 * Declares an empty class with no members, fields or annotations.
 */
package com.pelmevo.common.common.sensorsdata.properties

class EBookProperties {


}
