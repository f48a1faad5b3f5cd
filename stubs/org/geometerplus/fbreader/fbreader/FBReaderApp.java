// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the reader application: the open book's model, its text view
// position and contents, positions kept in memory per book.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.options.ViewOptions;
import org.geometerplus.zlibrary.core.application.ZLApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FBReaderApp extends ZLApplication {
    private static final Map<String, Integer> storedPositions = new HashMap<>();

    public final ViewOptions ViewOptions = new ViewOptions();
    public final FBView BookTextView = new FBView(this);
    public BookModel Model;
    private int invisibleBookmark = -1;

    public FBReaderApp() {
        super();
    }

    public void openBook(Book book) throws IOException {
        Model = BookModel.load(book);
        Integer pos = storedPositions.get(book.getPath());
        BookTextView.gotoPosition(pos == null ? 0 : pos, 0, 0);
    }

    public Book getCurrentBook() {
        return Model == null ? null : Model.Book;
    }

    public FBView getTextView() {
        return BookTextView;
    }

    public TOCTree getCurrentTOCElement() {
        if (Model == null) {
            return null;
        }
        TOCTree current = null;
        int paragraph = BookTextView.getParagraphIndex();
        for (TOCTree t : Model.TOCTree.subtrees()) {
            if (t.getReference() != null && t.getReference().ParagraphIndex <= paragraph) {
                current = t;
            }
        }
        return current;
    }

    /** Remembers where the text view is before a jump. */
    public void addInvisibleBookmark() {
        invisibleBookmark = BookTextView.getParagraphIndex();
    }

    public void showBookTextView() {
        getViewWidget().repaint();
    }

    public void storePosition() {
        if (Model != null) {
            storedPositions.put(Model.Book.getPath(), BookTextView.getParagraphIndex());
        }
    }

    public void clearTextCaches() {
    }
}
