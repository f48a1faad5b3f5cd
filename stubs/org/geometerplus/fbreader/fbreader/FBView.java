// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the book text view's position (a paragraph).
package org.geometerplus.fbreader.fbreader;

public class FBView {
    public static class PagePosition {
        public final int Current;
        public final int Total;

        public PagePosition(int current, int total) {
            Current = current;
            Total = total;
        }
    }

    private final FBReaderApp app;
    private int paragraph;

    FBView(FBReaderApp app) {
        this.app = app;
    }

    public void gotoPosition(int paragraphIndex, int elementIndex, int charIndex) {
        paragraph = Math.max(0, paragraphIndex);
        app.getViewWidget().reset();
    }

    public int getParagraphIndex() {
        return paragraph;
    }

    public PagePosition pagePosition() {
        int total = app.Model == null ? 0 : app.Model.Paragraphs.size();
        return new PagePosition(Math.min(paragraph + 1, total), total);
    }
}
