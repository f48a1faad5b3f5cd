package com.pelmevo.zgjkj.beans;

public class CollegeHbBean {
}
