package org.fenriro.catalog_bookmark;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks tab beside the contents (BFrag): the open book's bookmarks, read page by page
 * from the library service once it is bound; a tap jumps the reader to the bookmark's paragraph
 * and closes the screen.
 */
public class CFrag extends Fragment {
	private final BookCollectionShadow libraryService = new BookCollectionShadow();
	private final List<Bookmark> bookmarks = new ArrayList<Bookmark>();
	private ListView listView;
	private TextView emptyText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cataloglist, container, false);
		listView = (ListView) view.findViewById(R.id.lv_calist);
		emptyText = (TextView) view.findViewById(R.id.tv_ishave);
		emptyText.setText("暂无书签");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				openBookmark(bookmarks.get(position));
			}
		});
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		libraryService.bindToService(getActivity(), new Runnable() {
			public void run() {
				loadBookmarks();
			}
		});
	}

	@Override
	public void onStop() {
		libraryService.unbind();
		super.onStop();
	}

	private void loadBookmarks() {
		if (getActivity() == null || listView == null) {
			return;
		}
		bookmarks.clear();
		List<String> texts = new ArrayList<String>();
		Book book = FBReaderIntents.getBookExtra(getActivity().getIntent(), libraryService);
		if (book != null) {
			BookmarkQuery query = new BookmarkQuery(book, 50);
			while (true) {
				List<Bookmark> marks = libraryService.bookmarks(query);
				if (marks == null || marks.isEmpty()) {
					break;
				}
				bookmarks.addAll(marks);
				for (Bookmark mark : marks) {
					texts.add(mark.getText());
				}
				query = query.next();
			}
		}
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, texts));
		emptyText.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setVisibility(bookmarks.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private void openBookmark(Bookmark bookmark) {
		if (bookmark == null) {
			return;
		}
		FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
		if (fbReader != null) {
			fbReader.addInvisibleBookmark();
			fbReader.BookTextView.gotoPosition(bookmark.ParagraphIndex, 0, 0);
			fbReader.showBookTextView();
			fbReader.storePosition();
		}
		if (getActivity() != null) {
			getActivity().finish();
		}
	}
}
