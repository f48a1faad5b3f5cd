/*
 * Renders a book's table-of-contents tree in a ListView through ZLTreeAdapter. getView indents
 * each row by tree level, colors it by the reader's color profile name and highlights the selected
 * entry. It also shows a lock icon on entries past a pay point when isLocked() finds the book
 * unpaid. A tap goes through runTreeItem, which moves the reader to the entry, makes it the
 * selection, redraws the list and tells the optional TreeVisitor.
 */
package org.fenriro.catalog_bookmark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ImagePagerBean;
import com.pelmevo.zgjkj.utils.UserSession;

import org.geometerplus.android.fbreader.ZLTreeAdapter;
import org.geometerplus.android.util.ViewUtil;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.resources.ZLResource;
import org.geometerplus.zlibrary.core.tree.ZLTree;
import org.fenriro.TreeVisitor;

public class TocAdapter extends ZLTreeAdapter {
	
	/**
	 * Entry drawn with the highlight color. getView compares against it by reference, and
	 * runTreeItem replaces it on each tap.
	 */
	private ZLTree<?> selectedTree;
	/**
	 * Pay details. When this is null, or getDatas() is null, isLocked() returns false and no entry
	 * shows as locked.
	 */
	private ImagePagerBean payInfo;
	private FBReaderApp app ;
	private TreeVisitor listener;
	private Context context ;

	public TocAdapter(ListView listView, ZLTree<?> rootTree,
			ZLTree<?> selectedTree, Context context,ImagePagerBean bean,TreeVisitor listener) {
		super(listView, rootTree);
		this.listener = listener;
		this.selectedTree = selectedTree;
		this.context= context;
		if(app==null){
			app = (FBReaderApp ) FBReaderApp.Instance();
		}
		payInfo=bean;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Only entries with children get a menu. Menu id 0 is the expand/collapse label, chosen by
		// isOpen(tree); id 1 is the read-text item.
		final TOCTree tree = (TOCTree) getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
		if (tree.hasChildren()) {
			menu.setHeaderTitle(tree.getText());
			ZLResource resource = ZLResource.resource("tocView");
			menu.add(0, 0, 0, resource.getResource(isOpen(tree) ? "collapseTree" : "expandTree").getValue());
			menu.add(0, 1, 0, resource.getResource("readText").getValue());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toc_tree_item, parent, false);
		}
		final TOCTree tree = (TOCTree)getItem(position);
		View paddingLeftView=ViewUtil.findView(view, R.id.paddingview_left);
		View paddingTitle=ViewUtil.findView(view, R.id.paddingview_title);
		ImageView imageView = ViewUtil.findImageView(view, R.id.toc_tree_item_suoicon);
		TextView textView = ViewUtil.findTextView(view, R.id.toc_tree_item_text);
		textView.setText(tree == null ? "" : tree.getText());
		View lineview = ViewUtil.findView(view, R.id.toc_tree_item_line);
		// Scale is DPI over 160 in integer division, so 320 DPI gives 2, and the margins below are
		// multiples of it.
		int dpScale = ZLibrary.Instance().getDisplayDPI()/160;
		String colorLevelString=app.ViewOptions.ColorProfileName.getValue();
		// Top-level entries get fixed margins: at scale 2 the left spacer gets 30 and the title
		// spacer 26.
		if( tree != null && tree.Level==1 ){
			LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) paddingLeftView.getLayoutParams();
			params.leftMargin = Math.round((dpScale * 15));
			paddingLeftView.setLayoutParams(params);
			
			LinearLayout.LayoutParams params2 =(LinearLayout.LayoutParams) paddingTitle.getLayoutParams();
			params2.leftMargin = Math.round((dpScale * 13));
			paddingTitle.setLayoutParams(params2);
			
			
			// Text color, lock drawable and divider color follow the profile name. Two named
			// profiles have their own sets, and any other name falls back to the default set.
			if(colorLevelString.equals("colorc9")){
				textView.setTextColor(Color.parseColor("#222222"));
				imageView.setImageResource(R.drawable.dzs_suo1);
				lineview.setBackgroundColor(Color.parseColor("#ACD4B2"));
			}else if(colorLevelString.equals("colorbf")){
				textView.setTextColor(Color.parseColor("#FFFFFF"));
				imageView.setImageResource(R.drawable.dzs_suo2);
				lineview.setBackgroundColor(Color.parseColor("#323232"));
			}else{
				textView.setTextColor(Color.parseColor("#222222"));
				imageView.setImageResource(R.drawable.dzs_suo1);
				lineview.setBackgroundColor(Color.parseColor("#E5E5E5"));
			}
		}else {
			// Deeper entries indent 13 units per level on top of 15 and drop the title spacer. A
			// level-3 entry at scale 2 gets 2*(15+39)=108 on the left and 0 on the title.
			LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) paddingLeftView.getLayoutParams();
			params.leftMargin = Math.round((dpScale * (15+tree.Level*13)));
			paddingLeftView.setLayoutParams(params);
			
			LinearLayout.LayoutParams params2 =(LinearLayout.LayoutParams) paddingTitle.getLayoutParams();
			params2.leftMargin = Math.round((dpScale * 0));
			paddingTitle.setLayoutParams(params2);
			
			if(colorLevelString.equals("colorc9")){
				textView.setTextColor(Color.parseColor("#666666"));
				imageView.setImageResource(R.drawable.dzs_suo1);
				lineview.setBackgroundColor(Color.parseColor("#ACD4B2"));
			}else if(colorLevelString.equals("colorbf")){
				textView.setTextColor(Color.parseColor("#B4B4B6"));
				imageView.setImageResource(R.drawable.dzs_suo2);
				lineview.setBackgroundColor(Color.parseColor("#323232"));
			}else{
				textView.setTextColor(Color.parseColor("#666666"));
				imageView.setImageResource(R.drawable.dzs_suo1);
				lineview.setBackgroundColor(Color.parseColor("#E5E5E5"));
			}
		}
		// highlight the currently selected chapter
		if(tree==selectedTree){
			// This runs after the level colors, so the selected entry's text color replaces them.
			if(colorLevelString.equals("colorc9")){
				textView.setTextColor(Color.parseColor("#309616"));
			}else if(colorLevelString.equals("colorbf")){
				textView.setTextColor(Color.parseColor("#0C95FF"));
			}else{
				textView.setTextColor(Color.parseColor("#0C95FF"));
			}
		}
		// The icon shows only when the book is locked and the entry index is strictly above the
		// pay point: with pay point 5, index 6 shows it and index 5 does not. INVISIBLE keeps the
		// icon's space, so the row layout does not shift.
		if(isLocked() && tree != null && tree.getIndex()>payInfo.getDatas().getPaypoint()){
			
			imageView.setVisibility(View.VISIBLE);
		}else{
			imageView.setVisibility(View.INVISIBLE);
		}
		return view;
	}
	
	/**
	 * Pay operation 1 locks unless the session user is a VIP. Pay operation 2 locks unless the
	 * book was bought. Any other value, or missing pay data, leaves the book unlocked.
	 */
	public boolean isLocked(){
		if(payInfo==null||payInfo.getDatas()==null){
			return false;
		}else{
			if(payInfo.getDatas().getPayOperation()==1){
				if(UserSession.getInstance().isVip()){
					return false;
				}else{
					return true;
				}
			}else if(payInfo.getDatas().getPayOperation()==2){
				if(payInfo.getDatas().isbuy()){
					return false;
				}else{
					return true;
				}
			}else{
				return false;
			}
		}
		
	}
	/**
	 * Does nothing for an entry without a reference. Otherwise it adds an invisible bookmark
	 * before the jump, then opens the referenced paragraph at its start, shows the text view and
	 * stores the new position.
	 */
	void gotoReference(TOCTree tree) {
		final TOCTree.Reference reference = tree.getReference();
		if (reference != null) {
			final FBReaderApp fbReader =
				(FBReaderApp)ZLApplication.Instance();
			fbReader.addInvisibleBookmark();
			fbReader.BookTextView.gotoPosition(
				reference.ParagraphIndex, 0, 0
			);
			fbReader.showBookTextView();
			fbReader.storePosition();
		}
	}

	/**
	 * The jump comes first. Then the selection changes and notifyDataSetChanged() redraws the rows
	 * so the highlight moves to the tapped entry, and the visitor, if set, is told last. Always
	 * returns true.
	 */
	@Override
	protected boolean runTreeItem(ZLTree<?> tree) {
		gotoReference((TOCTree)tree);
		selectedTree = tree;
		notifyDataSetChanged();
		if (listener != null) {
			listener.visit(tree);
		}
		return true;
	}

}
