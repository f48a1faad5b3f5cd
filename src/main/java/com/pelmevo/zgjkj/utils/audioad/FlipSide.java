/*
 * The two faces FlipAnimator reports; flipToBack reaches TOB.
 */
package com.pelmevo.zgjkj.utils.audioad;

public  enum FlipSide {
    TOA,
    TOB;
}
