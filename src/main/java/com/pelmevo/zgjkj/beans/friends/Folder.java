package com.pelmevo.zgjkj.beans.friends;

import java.io.Serializable;
import java.util.List;

/**
 * A picture folder of the device: its name, its first picture as cover, and its pictures.
 */
public class Folder implements Serializable {

    public String name;
    public Image cover;
    public List<Image> images;
}
