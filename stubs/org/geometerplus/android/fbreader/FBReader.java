// Plain stand-in for the FBReader SDK (org.geometerplus, not served): the reader screen. It opens the book given in
// the intent (FBReaderIntents.Key.BOOK), reads its text (bookmodel.BookModel) and shows it as a plain list of
// paragraphs at the stored position, in the base font size; gotoPosition scrolls to a paragraph. A file that cannot
// be read shows a line saying so. openBookActivity(...) opens it for a book. A tap on the page shows the app's own
// reader bars over it (org.fenriro TopView at the top, BottomView at the bottom: catalogue, theme, font, notes) and
// the next tap hides them; a catalogue entry chosen there moves the page to its chapter.
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.fenriro.BottomView;
import org.fenriro.TopView;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FBReader extends FBReaderMainActivity {
    public static final String KEY_DOC_ID = "docId";
    public static final String KEY_BOOK_ID = "bookId";
    public static final String KEY_EBOOK = "ebook";

    private FBReaderApp app;
    private ListView list;
    private List<String> paragraphs = Collections.emptyList();
    private TopView topView;
    private BottomView bottomView;

    public static void openBookActivity(Activity activity, Book book, Bookmark bookmark, int docId, int bookId, int requestCode,
                                        Object ebook) {
        Intent intent = new Intent(activity, FBReader.class);
        FBReaderIntents.putBookExtra(intent, book);
        if (bookmark != null) {
            intent.putExtra(FBReaderIntents.Key.BOOKMARK, bookmark.ParagraphIndex);
        }
        intent.putExtra(KEY_DOC_ID, docId);
        intent.putExtra(KEY_BOOK_ID, bookId);
        if (ebook instanceof Parcelable) {
            intent.putExtra(KEY_EBOOK, (Parcelable) ebook);
        } else if (ebook instanceof Serializable) {
            intent.putExtra(KEY_EBOOK, (Serializable) ebook);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (FBReaderApp) ZLApplication.Instance();
        list = new ListView(this);
        list.setBackgroundColor(Color.WHITE);
        list.setDivider(null);
        FrameLayout page = new FrameLayout(this);
        page.addView(list);
        FrameLayout top = new FrameLayout(this);
        top.setId(View.generateViewId());
        page.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
        FrameLayout bottom = new FrameLayout(this);
        bottom.setId(View.generateViewId());
        page.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        setContentView(page);
        Book book = FBReaderIntents.getBookExtra(getIntent(), null);
        String failure = null;
        if (book == null) {
            failure = "No book given";
        } else {
            try {
                app.openBook(book);
                paragraphs = app.Model.Paragraphs;
                setTitle(book.getTitle());
                int mark = getIntent().getIntExtra(FBReaderIntents.Key.BOOKMARK, -1);
                if (mark >= 0) {
                    app.BookTextView.gotoPosition(mark, 0, 0);
                }
            } catch (Exception e) {
                failure = "Cannot read " + book.getPath() + ": " + e.getMessage();
            }
        }
        if (failure != null) {
            paragraphs = Collections.singletonList(failure);
        }
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paragraphs.size();
            }

            @Override
            public Object getItem(int position) {
                return paragraphs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(FBReader.this);
                t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                t.setPadding(pad, pad / 2, pad, pad / 2);
                t.setTextColor(Color.rgb(0x22, 0x22, 0x22));
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        app.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption.getValue());
                t.setText(paragraphs.get(position));
                return t;
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (app.Model != null && total > 0 && first != app.BookTextView.getParagraphIndex()) {
                    app.BookTextView.gotoPosition(first, 0, 0);
                }
            }
        });
        app.setViewWidget(new ZLViewWidget() {
            @Override
            public void reset() {
                int p = app.BookTextView.getParagraphIndex();
                if (p != list.getFirstVisiblePosition() && p < paragraphs.size()) {
                    list.setSelection(p);
                }
            }

            @Override
            public void repaint() {
                ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
            }
        });
        list.setSelection(Math.min(app.BookTextView.getParagraphIndex(), Math.max(0, paragraphs.size() - 1)));
        if (failure == null) {
            topView = new TopView();
            bottomView = new BottomView();
            bottomView.setTopView(topView);
            bottomView.setListener(tree -> getFragmentManager().beginTransaction().hide(topView).hide(bottomView).commit());
            getFragmentManager().beginTransaction().add(top.getId(), topView).add(bottom.getId(), bottomView)
                    .hide(topView).hide(bottomView).commit();
            list.setOnItemClickListener((parent, view, position, id) -> {
                boolean shown = !topView.isHidden();
                android.app.FragmentTransaction bars = getFragmentManager().beginTransaction();
                if (shown) {
                    bars.hide(topView).hide(bottomView);
                } else {
                    bars.show(topView).show(bottomView);
                }
                bars.commit();
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.storePosition();
    }

    @Override
    protected void onDestroy() {
        app.setViewWidget(null);
        super.onDestroy();
    }
}
