/*
 * Builds the table-of-contents tab from the running FBReaderApp: it takes the book's TOC tree and
 * the current TOC entry, shows either an empty-state label or the list, and binds a TocAdapter
 * that starts with the current entry selected.
 */
package org.fenriro.catalog_bookmark;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.fenriro.catalog_bookmark.adapter.TocAdapter;

public class BFrag extends Fragment {
	private ListView listView;
	private TocAdapter tocAdapter;
	private TextView emptyText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View toglistview = inflater.inflate(R.layout.cataloglist, container,
				false);
		listView = (ListView) toglistview.findViewById(R.id.lv_calist);
		emptyText = (TextView) toglistview.findViewById(R.id.tv_ishave);
		FBReaderApp fbReaderApp = (FBReaderApp) ZLApplication.Instance();
		TOCTree currentTOCElement = fbReaderApp.getCurrentTOCElement();
		TOCTree tocTree = fbReaderApp.Model.TOCTree;
		// A size of zero shows only the empty-state label; any larger size hides the label and
		// shows the list.
		if (tocTree.getSize() > 0) {
			emptyText.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		// With null pay info, isLocked() returns false, so no lock icon appears. With a null
		// visitor, taps reach no listener.
		tocAdapter = new TocAdapter(listView, tocTree, currentTOCElement,
				getActivity(), null, null);
		tocAdapter.selectItem(currentTOCElement);
		listView.setAdapter(tocAdapter);
		return toglistview;
	}

}
