/*
 * Callback interface for visiting nodes of a ZLTree of any element type.
 */
package org.fenriro;

import org.geometerplus.zlibrary.core.tree.ZLTree;

public interface TreeVisitor {
	void visit(ZLTree<?> tree);
}
