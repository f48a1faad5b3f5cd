/*
 * Process-wide holder for one string: getInstance lazily creates a single shared instance under a
 * class lock, while the value itself is read and written without locking.
 */
package com.pelmevo.zgjkj.weight;

public class AppStringStore {

    private static AppStringStore instance;

    private String value;

    private AppStringStore(){

    }

    public synchronized static AppStringStore getInstance() {
        if (instance == null) {
            instance = new AppStringStore();
        }
        return instance;
    }

    public void setValue(String value) {
        // Compares references, not string contents.
        if(this.value != value)
            this.value = value;
    }

    public String getValue() {
        return value;
    }
}
