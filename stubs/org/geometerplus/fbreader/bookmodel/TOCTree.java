// Plain stand-in for the FBReader SDK (org.geometerplus, not served): a contents entry and the paragraph it points to.
package org.geometerplus.fbreader.bookmodel;

import org.geometerplus.zlibrary.core.tree.ZLTree;

public class TOCTree extends ZLTree<TOCTree> {
    public static class Reference {
        public final int ParagraphIndex;

        public Reference(int paragraphIndex) {
            ParagraphIndex = paragraphIndex;
        }
    }

    private final String text;
    private Reference reference;

    public TOCTree(String text) {
        super();
        this.text = text;
    }

    public TOCTree(TOCTree parent, String text, int paragraphIndex) {
        super(parent);
        this.text = text;
        this.reference = new Reference(paragraphIndex);
    }

    @Override
    public String getText() {
        return text;
    }

    public Reference getReference() {
        return reference;
    }
}
