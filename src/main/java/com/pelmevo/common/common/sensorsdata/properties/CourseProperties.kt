/*
 * Declares CourseProperties, a class with no members, annotations or supertype.
 */
package com.pelmevo.common.common.sensorsdata.properties

class CourseProperties
