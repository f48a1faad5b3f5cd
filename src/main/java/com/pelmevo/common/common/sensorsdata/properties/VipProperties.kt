/*
 * Declares an empty class named VipProperties with no members.
 */
package com.pelmevo.common.common.sensorsdata.properties

class VipProperties
