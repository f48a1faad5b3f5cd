// Plain stand-in for the FBReader SDK (org.geometerplus, not served): a tree node (level, parent, children).
package org.geometerplus.zlibrary.core.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ZLTree<T extends ZLTree<T>> {
    public final int Level;
    public final T Parent;
    private final List<T> subtrees = new ArrayList<>();

    protected ZLTree() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    protected ZLTree(T parent) {
        Parent = parent;
        Level = parent == null ? 0 : parent.Level + 1;
        if (parent != null) {
            ((ZLTree<T>) parent).subtrees.add((T) this);
        }
    }

    public final boolean hasChildren() {
        return !subtrees.isEmpty();
    }

    public final List<T> subtrees() {
        return Collections.unmodifiableList(subtrees);
    }

    /** Nodes in this subtree, itself included. */
    public final int getSize() {
        int size = 1;
        for (T t : subtrees) {
            size += t.getSize();
        }
        return size;
    }

    /** Position in the whole tree, counted in reading order from the root (0). */
    public final int getIndex() {
        if (Parent == null) {
            return 0;
        }
        int index = Parent.getIndex() + 1;
        for (T sibling : ((ZLTree<T>) Parent).subtrees) {
            if (sibling == this) {
                break;
            }
            index += sibling.getSize();
        }
        return index;
    }

    public String getText() {
        return "";
    }
}
