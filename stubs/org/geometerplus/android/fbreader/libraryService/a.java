// Plain stand-in for the FBReader SDK (org.geometerplus, not served): under the shrunk name the code calls, the library connection:
// a(context, onBind) binds, a(path) gives the book of a readable file (or null).
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;

import org.geometerplus.fbreader.book.Book;

public class a extends BookCollectionShadow {
    public void a(Context context, Runnable onBind) {
        bindToService(context, onBind);
    }

    public Book a(String path) {
        return getBookByFile(path);
    }
}
