/*
 * Declares an empty class, CustomerServiceProperties, with no members or behaviour.
 */
package com.pelmevo.common.common.sensorsdata.properties

class CustomerServiceProperties
