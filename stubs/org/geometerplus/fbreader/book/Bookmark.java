// Plain stand-in for the FBReader SDK (org.geometerplus, not served): a saved place (paragraph) in a book, with its text.
package org.geometerplus.fbreader.book;

public class Bookmark {
    public final String BookPath;
    public final String BookTitle;
    public final int ParagraphIndex;
    private final String text;

    public Bookmark(Book book, int paragraphIndex, String text) {
        BookPath = book.getPath();
        BookTitle = book.getTitle();
        ParagraphIndex = paragraphIndex;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
