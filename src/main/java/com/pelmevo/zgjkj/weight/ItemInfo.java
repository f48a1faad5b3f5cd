/*
 * Plain mutable holder that pairs a label with an index and a size.
 */
package com.pelmevo.zgjkj.weight;

public class ItemInfo {

    public String label;
    public int index;
    public int size;
}
