package com.pelmevo.zgjkj.beans.friends;

import java.io.Serializable;

/**
 * A picture on the device.
 */
public class Image implements Serializable {

    public String path;
}
