/*
 * Marker annotation with no members, kept only in source and dropped when compiled.
 */
package com.pelmevo.zgjkj.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CertificationType {
}
