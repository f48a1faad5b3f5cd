// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the tree list adapter ZLTreeAdapter. It lists
// the open part of a tree (the root's children first); selectItem(tree) opens the path to a tree and selects it,
// and a tap runs runTreeItem(tree), which by default opens or closes a tree with children.
package org.geometerplus.android.fbreader;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import org.geometerplus.zlibrary.core.tree.ZLTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ZLTreeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnCreateContextMenuListener {
    private final ListView parent;
    private final ZLTree<?> root;
    private final Set<ZLTree<?>> open = new HashSet<>();
    private final List<ZLTree<?>> items = new ArrayList<>();

    protected ZLTreeAdapter(ListView parent, ZLTree<?> root) {
        this.parent = parent;
        this.root = root;
        open.add(root);
        rebuild();
        parent.setAdapter(this);
        parent.setOnItemClickListener(this);
        parent.setOnCreateContextMenuListener(this);
    }

    private void rebuild() {
        items.clear();
        if (root != null) {
            add(root);
        }
    }

    private void add(ZLTree<?> tree) {
        if (!open.contains(tree)) {
            return;
        }
        for (Object child : tree.subtrees()) {
            ZLTree<?> c = (ZLTree<?>) child;
            items.add(c);
            add(c);
        }
    }

    public final boolean isOpen(ZLTree<?> tree) {
        return open.contains(tree);
    }

    private void setOpen(ZLTree<?> tree, boolean expand) {
        if (expand) {
            open.add(tree);
        } else {
            open.remove(tree);
        }
        rebuild();
        notifyDataSetChanged();
    }

    public final void selectItem(ZLTree<?> tree) {
        if (tree == null) {
            return;
        }
        for (ZLTree<?> p = (ZLTree<?>) tree.Parent; p != null; p = (ZLTree<?>) p.Parent) {
            open.add(p);
        }
        rebuild();
        notifyDataSetChanged();
        int index = items.indexOf(tree);
        if (index >= 0) {
            parent.setSelection(index);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ZLTree<?> getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean runTreeItem(ZLTree<?> tree) {
        if (!tree.hasChildren()) {
            return false;
        }
        setOpen(tree, !isOpen(tree));
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        runTreeItem(getItem(position));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    }
}
