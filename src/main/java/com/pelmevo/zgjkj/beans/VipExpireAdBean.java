package com.pelmevo.zgjkj.beans;

/** The notice shown when the membership is about to expire. */
public class VipExpireAdBean {
}
