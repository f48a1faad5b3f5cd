// Plain stand-in for the FBReader SDK (org.geometerplus, not served): a book file on disk.
package org.geometerplus.fbreader.book;

import java.io.File;

public class Book {
    private final String path;
    private String title;

    public Book(String path) {
        this.path = path;
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        this.title = dot > 0 ? name.substring(0, dot) : name;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (title != null && !title.trim().isEmpty()) {
            this.title = title.trim();
        }
    }
}
