package com.pelmevo.zgjkj.beans;

/**
 * 大学堂领取奖学金（红包）的结果。调用方只看结果码和提示，不读其中的字段。
 */
public class CollegeHbBean {
}
