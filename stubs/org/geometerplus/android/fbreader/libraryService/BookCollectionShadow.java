// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the book library: bookmarks kept in memory for this process.
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookCollectionShadow {
    private static final List<Bookmark> bookmarks = new ArrayList<>();

    public void bindToService(Context context, Runnable onBind) {
        if (onBind != null) {
            new Handler(Looper.getMainLooper()).post(onBind);
        }
    }

    /** Unbinds; nothing is held. */
    public void unbind() {
    }

    public Book getBookByFile(String path) {
        File f = path == null ? null : new File(path);
        return f != null && f.isFile() && f.canRead() ? new Book(path) : null;
    }

    public void deleteBookmark(Bookmark bookmark) {
        synchronized (bookmarks) {
            bookmarks.remove(bookmark);
        }
    }

    public List<Bookmark> bookmarks(BookmarkQuery query) {
        List<Bookmark> ofBook = new ArrayList<>();
        synchronized (bookmarks) {
            for (Bookmark b : bookmarks) {
                if (query.Book == null || query.Book.getPath().equals(b.BookPath)) {
                    ofBook.add(b);
                }
            }
        }
        int from = Math.min(ofBook.size(), query.Page * query.Limit);
        int to = Math.min(ofBook.size(), from + query.Limit);
        return new ArrayList<>(ofBook.subList(from, to));
    }
}
