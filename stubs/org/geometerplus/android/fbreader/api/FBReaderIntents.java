// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the extras the reader screen is opened with.
package org.geometerplus.android.fbreader.api;

import android.content.Intent;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;

public class FBReaderIntents {
    public static final class Key {
        public static final String BOOK = "fbreader.book";
        public static final String BOOKMARK = "fbreader.bookmark";
    }

    public static void putBookExtra(Intent intent, Book book) {
        intent.putExtra(Key.BOOK, book.getPath());
    }

    public static Book getBookExtra(Intent intent, BookCollectionShadow collection) {
        String path = intent == null ? null : intent.getStringExtra(Key.BOOK);
        return path == null ? null : new Book(path);
    }
}
