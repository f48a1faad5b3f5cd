/*
 * Runs the reader's bottom toolbar, where four buttons each open one of four panels (table of
 * contents, color theme, font size, bookmarks) and hide the other three. Every panel switch ends
 * in applyColorProfile, so the icons and colors match the stored color profile and mark the open
 * panel. Theme and size choices are written to FBReaderApp options, then the reader's view widget
 * is repainted and the TopView and FBReaderBackageView passed in through setters are re-themed.
 * Bookmarks are fetched in pages through a BookCollectionShadow that is bound in onStart and
 * unbound in onStop. They are kept in two lists that match by index, and a swipe menu on each row
 * deletes them. readerApp, activity and fontSizeOption are filled in onActivityCreated, so the
 * theming and size methods need that call to have run first.
 */
package org.fenriro;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.EbookMarksAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.EbookShuQianItemBean;
import com.pelmevo.zgjkj.beans.ImagePagerBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReaderMainActivity;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.fenriro.catalog_bookmark.adapter.TocAdapter;

/**
 * Serves as the click listener for all toolbar, theme and size views and as the swipe-menu
 * listener for the bookmark list, so onClick and onItemClick are the entry points for user input.
 */
@SuppressLint("NewApi")
public class BottomView extends Fragment implements View.OnClickListener,SwipeMenuItemClickListener {
	/**
	 * Shared reader application, taken from FBReaderApp.Instance() in onActivityCreated; every
	 * options read, cache clear and repaint here goes through it.
	 */
	private FBReaderApp readerApp;
	/**
	 * Host activity cast to FBReaderMainActivity in onActivityCreated; it is null before that call
	 * and is what the bookmark adapters are built with.
	 */
	private FBReaderMainActivity activity;
	/**
	 * Font size option of the base text style; the size buttons write density-scaled values into
	 * it and applyFontSizeStyle compares against it.
	 */
	private ZLIntegerRangeOption fontSizeOption;
	/**
	 * Display dpi. All font sizes below are this value times 18, 20 or 22, divided by 160, so
	 * 320 dpi gives 36, 40 and 44 and 240 dpi gives 27, 30 and 33.
	 */
	private final int density=ZLibrary.Instance().getDisplayDPI();
	//主面板
	private LinearLayout mainPanel;
	/**
	 * Toolbar buttons whose clicks show the table of contents, theme, font size and bookmark
	 * panels; applyColorProfile swaps their icons to mark the open one.
	 */
	private ImageView mlButton;
	private ImageView bjButton;
	private ImageView zhButton;
	private ImageView sqButton;
	/**
	 * Divider views that are only recolored, per profile, in applyColorProfile.
	 */
	private View dividerLine,dividerTop1,dividerTop2,dividerTop3,dividerTop4;
	// 背景-切换主题和改变字体大小板块
	private LinearLayout bjPanel;
	/**
	 * Theme buttons, each passing its own profile name to setColorProfile; applyBackgroundIcons
	 * marks the one in use.
	 */
	private ImageView themeCfButton;
	private ImageView themeC9Button;
	private RelativeLayout themeBfButton;
	private LinearLayout zhPanel;
	/**
	 * Size buttons whose clicks store density times 18, 20 or 22 over 160 as the font size.
	 */
	private TextView fontSize18Button;
	private TextView fontSize20Button;
	private TextView fontSize22Button;
	// 目录板块
	private LinearLayout mlPanel;
	private TextView mlTitle;
	/**
	 * Filled with a new TocAdapter each time the table of contents panel is opened from hidden.
	 */
	private ListView tocList;
	// 笔记板块
	private LinearLayout bookmarkPanel;
	private TextView bookmarkTitle, emptyHint;
	private View bookmarkDivider;
	private SwipeMenuRecyclerView bookmarkRecyclerView;
	private LinearLayoutManager layoutManager;
	/**
	 * Display beans for the bookmark list; entry i belongs to bookmarks entry i and to adapter
	 * position i.
	 */
	private List<EbookShuQianItemBean> bookmarkItems = new ArrayList<EbookShuQianItemBean>();
	private Book currentBook;
	private EbookMarksAdapter marksAdapter;
	
	/**
	 * Library service connection used to fetch and delete bookmarks and to read the book from the
	 * intent; it must be bound, which onStart does.
	 */
	private org.geometerplus.android.fbreader.libraryService.BookCollectionShadow libraryService = new org.geometerplus.android.fbreader.libraryService.BookCollectionShadow();
	/**
	 * Bookmarks in the order they were fetched; clicks and deletes look them up by list position.
	 */
	private List<Bookmark> bookmarks = Collections.synchronizedList(new LinkedList<Bookmark>());
	private final Object lock = new Object();
	private TocAdapter catalogAdapter;
	/**
	 * Set by setTopView and setBackgroundView; setColorProfile calls both without a check, while
	 * onActivityCreated skips them when null.
	 */
	private TopView topView;
	private FBReaderBackageView backgroundView;
	/**
	 * Both are handed unchanged to each new TocAdapter.
	 */
	private ImagePagerBean imagePagerBean;
	private TreeVisitor listener;
	/**
	 * Inflates the layout, binds all views, sets up the bookmark list with a swipe-out delete item
	 * and registers this fragment for clicks. No theming happens here because readerApp is only
	 * fetched in onActivityCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.bottomview, container,false);
		//主面板
		mainPanel=(LinearLayout) view.findViewById(R.id.mainbottom);
		mlButton=(ImageView) view.findViewById(R.id.bottomview_ml);
		bjButton=(ImageView) view.findViewById(R.id.bottomview_bj);
		zhButton=(ImageView) view.findViewById(R.id.bottomview_zh);
		sqButton=(ImageView) view.findViewById(R.id.bottomview_sq);
		dividerLine=view.findViewById(R.id.view_line);
		dividerTop1=view.findViewById(R.id.view_line_top1);
		dividerTop2=view.findViewById(R.id.view_line_top2);
		dividerTop3=view.findViewById(R.id.view_line_top3);
		dividerTop4=view.findViewById(R.id.view_line_top4);
		//背景主题
		bjPanel=(LinearLayout) view.findViewById(R.id.bottom_bj);
		themeCfButton=(ImageView) view.findViewById(R.id.bt_bagcf);
		themeC9Button=(ImageView) view.findViewById(R.id.bt_bagc9);
		themeBfButton=(RelativeLayout) view.findViewById(R.id.bt_bagbf);
		//字体大小修改
		zhPanel=(LinearLayout) view.findViewById(R.id.bottom_zh);
		fontSize18Button=(TextView) view.findViewById(R.id.bt_fontsizes18);
		fontSize20Button=(TextView) view.findViewById(R.id.bt_fontsizes20);
		fontSize22Button=(TextView) view.findViewById(R.id.bt_fontsizes22);
		//目录
		mlPanel=(LinearLayout) view.findViewById(R.id.bottom_ml);
		mlTitle=(TextView) view.findViewById(R.id.bottom_ml_title);
		tocList=(ListView) view.findViewById(R.id.bottom_ml_list);
		
		//笔记
		bookmarkPanel = (LinearLayout) view.findViewById(R.id.bottom_sq);
		bookmarkTitle = (TextView) view.findViewById(R.id.bottom_sq_title);
		bookmarkDivider = view.findViewById(R.id.view_line_top_shuqian);
		bookmarkRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerview);
		bookmarkRecyclerView.setHasFixedSize(true);
		// A cache size of zero keeps no off-screen rows in the cache, so rows are rebound whenever
		// they scroll back into view.
		bookmarkRecyclerView.setItemViewCacheSize(0);
		bookmarkRecyclerView.setItemAnimator(new DefaultItemAnimator());
		layoutManager = new LinearLayoutManager(activity);
		bookmarkRecyclerView.setLayoutManager(layoutManager);
		// Each row gets a single delete item in its right-side menu; the left menu stays empty, so
		// only a swipe one way reveals it.
		bookmarkRecyclerView.setSwipeMenuCreator((new SwipeMenuCreator() {
			 @Override
			 public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                 SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                 deleteItem.setBackgroundColor(Color.parseColor("#FF3A3A")); // 背景色。
                 deleteItem.setText("删除"); // 文字。
                 deleteItem.setTextSize(16); // 文字大小。
                 deleteItem.setTextColor(Color.parseColor("#FFFFFF")); // 文字颜色。
                 // The width is 75 dp converted to pixels, and a height of -1 equals MATCH_PARENT,
                 // so the item fills the row height.
                 deleteItem.setWidth(DeviceInfo.dpToPx(getActivity(), 75.0F));
                 deleteItem.setHeight(-1);
                 // 在Item右侧添加一个菜单。
                 rightMenu.addMenuItem(deleteItem);
                 // 注意：哪边不想要菜单，那么不要添加即可。
             }
        	}));
		// Clicks on the delete item arrive in onItemClick(SwipeMenuBridge) below.
		bookmarkRecyclerView.setSwipeMenuItemClickListener(this);

		emptyHint = (TextView) view.findViewById(R.id.tv_biji0);
		
		//设置监听
		mlButton.setOnClickListener(this);
		bjButton.setOnClickListener(this);
		zhButton.setOnClickListener(this);
		sqButton.setOnClickListener(this);
		themeCfButton.setOnClickListener(this);
		themeC9Button.setOnClickListener(this);
		themeBfButton.setOnClickListener(this);
		fontSize18Button.setOnClickListener(this);
		fontSize20Button.setOnClickListener(this);
		fontSize22Button.setOnClickListener(this);
		// onClick has no case for the main panel id, so taps on the panel are taken by it and do
		// nothing.
		mainPanel.setOnClickListener(this);
		return view;
	}
	/**
	 * With INVISIBLE, all four panels are collapsed first, so the next show starts with only the
	 * button bar; VISIBLE or GONE leave the panels as they were. Recoloring afterwards resets the
	 * button icons to match whichever panels are still visible.
	 */
	public void setVisibilityState(int state){
		if(state==View.INVISIBLE){
			mlPanel.setVisibility(View.GONE);
			bjPanel.setVisibility(View.GONE);
			zhPanel.setVisibility(View.GONE);
			bookmarkPanel.setVisibility(View.GONE);
		}
		// getView() is null until onCreateView has returned, so this must only be called after
		// that.
		this.getView().setVisibility(state);
		applyColorProfile();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (readerApp == null) {
			readerApp =(FBReaderApp) FBReaderApp.Instance();
		}
		if (activity == null) {
			activity = (FBReaderMainActivity) getActivity();
		}
		if(fontSizeOption==null){
			fontSizeOption = readerApp.ViewOptions.getTextStyleCollection()
					.getBaseStyle().FontSizeOption;
		}
		applyFontSizeStyle();
		applyBackgroundIcons();
		applyColorProfile();
		if(topView!=null){
			topView.applyTheme();
		}
		if(backgroundView!=null){
			backgroundView.applyColorProfile();
		}
	}
	/**
	 * Resets all three size buttons, then highlights the one equal to the stored size. At
	 * 320 dpi the matches are 36, 40 and 44. Any other value leaves no button highlighted.
	 */
	private void applyFontSizeStyle() {
		// "colorc9" and "colorbf" get their own button styles; any other profile name, "colorcfcf"
		// included, takes the last branch.
		String colorProfileName = readerApp.ViewOptions.ColorProfileName
				.getValue();
		if (colorProfileName.equals("colorc9")) {
			fontSize18Button.setTextColor(Color.parseColor("#666666"));
			fontSize18Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_cec_n);
			fontSize20Button.setTextColor(Color.parseColor("#666666"));
			fontSize20Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_cec_n);
			fontSize22Button.setTextColor(Color.parseColor("#666666"));
			fontSize22Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_cec_n);
			// The division is on integers and truncates: at 213 dpi the three sizes are 23, 26 and
			// 29, so a stored value has to match the truncated number exactly.
			if (density * 18 / 160 == fontSizeOption.getValue()) {
				fontSize18Button.setTextColor(Color.parseColor("#309616"));
				fontSize18Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_cec_p);
			} else if (density * 20 / 160 == fontSizeOption.getValue()) {
				fontSize20Button.setTextColor(Color.parseColor("#309616"));
				fontSize20Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_cec_p);
			} else if (density * 22 / 160 == fontSizeOption.getValue()) {
				fontSize22Button.setTextColor(Color.parseColor("#309616"));
				fontSize22Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_cec_p);
			}
		} else if (colorProfileName.equals("colorbf")) {
			fontSize18Button.setTextColor(Color.parseColor("#666666"));
			fontSize18Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_000_n);
			fontSize20Button.setTextColor(Color.parseColor("#666666"));
			fontSize20Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_000_n);
			fontSize22Button.setTextColor(Color.parseColor("#666666"));
			fontSize22Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_000_n);
			if (density * 18 / 160 == fontSizeOption.getValue()) {
				fontSize18Button.setTextColor(Color.parseColor("#0C95FF"));
				fontSize18Button.setBackgroundResource(R.drawable.fbreader_textsize_button_000_p);
			} else if (density * 20 / 160 == fontSizeOption.getValue()) {
				fontSize20Button.setTextColor(Color.parseColor("#0C95FF"));
				fontSize20Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_000_p);
			} else if (density * 22 / 160 == fontSizeOption.getValue()) {
				fontSize22Button.setTextColor(Color.parseColor("#0C95FF"));
				fontSize22Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_000_p);
			}
		} else {
			fontSize18Button.setTextColor(Color.parseColor("#666666"));
			fontSize18Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_fff_n);
			fontSize20Button.setTextColor(Color.parseColor("#666666"));
			fontSize20Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_fff_n);
			fontSize22Button.setTextColor(Color.parseColor("#666666"));
			fontSize22Button
					.setBackgroundResource(R.drawable.fbreader_textsize_button_fff_n);
			if (density * 18 / 160 == fontSizeOption.getValue()) {
				fontSize18Button.setTextColor(Color.parseColor("#0098FF"));
				fontSize18Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_fff_p);
			} else if (density * 20 / 160 == fontSizeOption.getValue()) {
				fontSize20Button.setTextColor(Color.parseColor("#0098FF"));
				fontSize20Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_fff_p);
			} else if (density * 22 / 160 == fontSizeOption.getValue()) {
				fontSize22Button.setTextColor(Color.parseColor("#0098FF"));
				fontSize22Button
						.setBackgroundResource(R.drawable.fbreader_textsize_button_fff_p);
			}
		}
	}
	/**
	 * The name is stored first because every step after it reads the profile back from the
	 * options. The widget is reset before it is repainted so the page is drawn in the new colors.
	 */
	private void setColorProfile(String colorProfileName) {
		readerApp.ViewOptions.ColorProfileName.setValue(colorProfileName);
		applyBackgroundIcons();
		applyFontSizeStyle();
		readerApp.getViewWidget().reset();
		readerApp.getViewWidget().repaint();
		topView.applyTheme();
		backgroundView.applyColorProfile();
		applyColorProfile();
	}
	/**
	 * Sets all three theme buttons to their unselected images, then marks the one matching the
	 * profile; an unknown name marks the cf button, the same as "colorcfcf".
	 */
	private void applyBackgroundIcons(){
		themeCfButton.setImageResource(R.drawable.buttoncfcfcf);
		themeC9Button.setImageResource(R.drawable.buttonc9bfaf);
		themeBfButton.setBackgroundResource(R.drawable.buttonbfa875);
		String colorProfileName = readerApp.ViewOptions.ColorProfileName
				.getValue();
		if (colorProfileName.equals("colorcfcf")) {
			themeCfButton.setImageResource(R.drawable.buttoncfcfcf_2);
		} else if (colorProfileName.equals("colorc9")) {
			themeC9Button.setImageResource(R.drawable.buttonc9bfaf2_2);
		} else if (colorProfileName.equals("colorbf")) {
			themeBfButton.setBackgroundResource(R.drawable.buttonbfa876_2);
		}
		else {
			themeCfButton.setImageResource(R.drawable.buttoncfcfcf_2);
		}
	}
	/**
	 * Sets the background, divider colors and unselected icons for the profile. The first visible
	 * panel, checked in the order theme, contents, size, bookmarks, then gets its selected icon.
	 * Only one icon changes because the checks are chained with else-if. Any name other than
	 * "colorc9" or "colorbf" uses the last branch.
	 */
	public void applyColorProfile() {
		String colorProfileName = readerApp.ViewOptions.ColorProfileName
				.getValue();
		if (colorProfileName.equals("colorc9")) {
			mainPanel.setBackgroundColor(Color.parseColor("#C2E2C6"));
			dividerLine.setBackgroundColor(Color.parseColor("#ACD4B2"));
			dividerTop1.setBackgroundColor( Color.parseColor("#ACD4B2"));
			dividerTop2.setBackgroundColor(Color.parseColor("#ACD4B2"));
			dividerTop3.setBackgroundColor( Color.parseColor("#ACD4B2"));
			dividerTop4.setBackgroundColor(Color.parseColor("#ACD4B2"));
			mlButton.setImageResource(R.drawable.icon_dzs_ml1);
			bjButton.setImageResource(R.drawable.icon_dzs_bj1);
			zhButton.setImageResource(R.drawable.icon_dzs_zh1);
			sqButton.setImageResource(R.drawable.icon_dzs_hx1);
			if (bjPanel.getVisibility() == View.VISIBLE) {
				bjButton.setImageResource(R.drawable.icon_dzs_bj3);
			} else if (mlPanel.getVisibility() == View.VISIBLE) {
				mlButton.setImageResource(R.drawable.icon_dzs_ml3);
			} else if (zhPanel.getVisibility() == View.VISIBLE) {
				zhButton.setImageResource(R.drawable.icon_dzs_zh3);
			} else if (bookmarkPanel.getVisibility() == View.VISIBLE) {
				sqButton.setImageResource(R.drawable.icon_dzs_hx3);
			}
			mlTitle.setTextColor(Color.parseColor("#222222"));
			bookmarkTitle.setTextColor(Color.parseColor("#222222"));
			bookmarkDivider.setBackgroundColor(Color.parseColor("#FFACD4B2"));
		} else if (colorProfileName.equals("colorbf")) {
			mainPanel.setBackgroundColor(Color.parseColor("#141416"));
			dividerLine.setBackgroundColor(Color.parseColor("#323232"));
			dividerTop1.setBackgroundColor(Color.parseColor("#323232"));
			dividerTop2.setBackgroundColor(Color.parseColor("#323232"));
			dividerTop3.setBackgroundColor(Color.parseColor("#323232"));
			dividerTop4.setBackgroundColor(Color.parseColor("#323232"));
			mlButton.setImageResource(R.drawable.icon_dzs_ml4);
			bjButton.setImageResource(R.drawable.icon_dzs_bj4);
			zhButton.setImageResource(R.drawable.icon_dzs_zh4);
			sqButton.setImageResource(R.drawable.icon_dzs_hx4);
			if (bjPanel.getVisibility() == View.VISIBLE) {
				bjButton.setImageResource(R.drawable.icon_dzs_bj2);
			} else if (mlPanel.getVisibility() == View.VISIBLE) {
				mlButton.setImageResource(R.drawable.icon_dzs_ml2);
			} else if (zhPanel.getVisibility() == View.VISIBLE) {
				zhButton.setImageResource(R.drawable.icon_dzs_zh2);
			} else if (bookmarkPanel.getVisibility() == View.VISIBLE) {
				sqButton.setImageResource(R.drawable.icon_dzs_hx5);
			}
			mlTitle.setTextColor(Color.parseColor("#FFFFFF"));
			bookmarkTitle.setTextColor(Color.parseColor("#FFFFFF"));
			bookmarkDivider.setBackgroundColor(Color.parseColor("#FF323232"));
		} else {
			mainPanel.setBackgroundColor(Color.parseColor("#FAFAFA"));
			dividerLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
			dividerTop1.setBackgroundColor(Color.parseColor("#E5E5E5"));
			dividerTop2.setBackgroundColor(Color.parseColor("#E5E5E5"));
			dividerTop3.setBackgroundColor(Color.parseColor("#E5E5E5"));
			dividerTop4.setBackgroundColor(Color.parseColor("#E5E5E5"));
			mlButton.setImageResource(R.drawable.icon_dzs_ml1);
			bjButton.setImageResource(R.drawable.icon_dzs_bj1);
			zhButton.setImageResource(R.drawable.icon_dzs_zh1);
			sqButton.setImageResource(R.drawable.icon_dzs_hx1);
			if (bjPanel.getVisibility() == View.VISIBLE) {
				bjButton.setImageResource(R.drawable.icon_dzs_bj2);
			} else if (mlPanel.getVisibility() == View.VISIBLE) {
				mlButton.setImageResource(R.drawable.icon_dzs_ml2);
			} else if (zhPanel.getVisibility() == View.VISIBLE) {
				zhButton.setImageResource(R.drawable.icon_dzs_zh2);
			} else if (bookmarkPanel.getVisibility() == View.VISIBLE) {
				sqButton.setImageResource(R.drawable.icon_dzs_hx5);
			}
			mlTitle.setTextColor(Color.parseColor("#222222"));
			bookmarkTitle.setTextColor(Color.parseColor("#222222"));
			bookmarkDivider.setBackgroundColor(Color.parseColor("#FFACD4B2"));
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.bottomview_bj:
				mlPanel.setVisibility(View.GONE);
				bjPanel.setVisibility(View.VISIBLE);
				zhPanel.setVisibility(View.GONE);
				bookmarkPanel.setVisibility(View.GONE);
				applyColorProfile();
				break;
			case R.id.bottomview_ml:
				// The contents are rebuilt only when the panel is hidden, so a repeat tap on an
				// open panel keeps the list as it is; the new adapter starts at the current TOC
				// element.
				if(mlPanel.getVisibility()!=View.VISIBLE){
					FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
					TOCTree currentTree = fbReader.getCurrentTOCElement(); 		
					TOCTree tocTree = fbReader.Model.TOCTree; 		
					mlTitle.setText(fbReader.Model.Book.getTitle());
					catalogAdapter = new TocAdapter(tocList, tocTree,currentTree,getActivity(),imagePagerBean,listener);
					catalogAdapter.selectItem(currentTree);
					tocList.setAdapter(catalogAdapter);
				}
				bjPanel.setVisibility(View.GONE);
				zhPanel.setVisibility(View.GONE);
				mlPanel.setVisibility(View.VISIBLE);
				bookmarkPanel.setVisibility(View.GONE);
				applyColorProfile();
				break;
			case R.id.bottomview_sq:
				// Bookmarks are reloaded only when the panel is hidden; both lists are cleared
				// first, so the pages do not add onto an earlier load.
				if(bookmarkPanel.getVisibility()!=View.VISIBLE){
					bookmarkItems.clear();
					bookmarks.clear();
					
					currentBook = FBReaderIntents.getBookExtra(getActivity().getIntent(),libraryService);

					// 分页读取全部笔记，列表位置与 bookmarks 一一对应
					BookmarkQuery query = new BookmarkQuery(currentBook, 50);
					while (true) {
						List<Bookmark> marks = libraryService.bookmarks(query);
						if (marks.isEmpty()) {
							break;
						}
						bookmarks.addAll(marks);
						for (int i = 0; i < marks.size(); i++) {
							// The bean's first argument is the index within its page, so for 120
							// bookmarks the values run 0 to 49, 0 to 49, then 0 to 19.
							bookmarkItems.add(new EbookShuQianItemBean(i, marks.get(i).BookTitle, marks.get(i).getText()));
						}
						query = query.next();
					}	
					// The title shows the count, for example "笔记 · 120".
					bookmarkTitle.setText("笔记" + " · "+ bookmarkItems.size());
					if(bookmarkItems != null && bookmarkItems.size() > 0){
						emptyHint.setVisibility(View.GONE);
						marksAdapter = new EbookMarksAdapter(activity, bookmarkItems);
						marksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {	
							@Override
							public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
								// The click position is used directly as an index into bookmarks,
								// which depends on the two lists matching.
								openBookmark(bookmarks.get(position));
							}
						});
						bookmarkRecyclerView.setAdapter(marksAdapter);
					}else{
						// With no bookmarks only the hint is shown, and an adapter from an earlier
						// load is notified rather than replaced.
						emptyHint.setVisibility(View.VISIBLE);
						if(marksAdapter != null){
							marksAdapter.notifyDataSetChanged();
						}
					}
				}
				bjPanel.setVisibility(View.GONE);
				zhPanel.setVisibility(View.GONE);
				mlPanel.setVisibility(View.GONE);
				bookmarkPanel.setVisibility(View.VISIBLE);
				applyColorProfile();
				break;
			case R.id.bottomview_zh:
				mlPanel.setVisibility(View.GONE);
				bjPanel.setVisibility(View.GONE);
				zhPanel.setVisibility(View.VISIBLE);
				bookmarkPanel.setVisibility(View.GONE);
				applyColorProfile();

				break;
			case R.id.bt_fontsizes18:
				// At 480 dpi the three buttons store 54, 60 and 66. Text caches are cleared before
				// the repaint so pages are laid out again at the new size.
				fontSizeOption.setValue(density * 18 / 160);
				readerApp.clearTextCaches();
				readerApp.getViewWidget().repaint();
				applyFontSizeStyle();
				break;
			case R.id.bt_fontsizes20:
				fontSizeOption.setValue(density * 20 / 160);
				readerApp.clearTextCaches();
				readerApp.getViewWidget().repaint();
				applyFontSizeStyle();
				break;
			case R.id.bt_fontsizes22:
				fontSizeOption.setValue(density * 22 / 160);
				readerApp.clearTextCaches();
				readerApp.getViewWidget().repaint();
				applyFontSizeStyle();
				break;
			// Each theme button passes its own profile name; applyFontSizeStyle,
			// applyBackgroundIcons and applyColorProfile compare against these same strings.
			case R.id.bt_bagcf:
				setColorProfile("colorcfcf");
				break;
			case R.id.bt_bagc9:
				setColorProfile("colorc9");
				break;
			case R.id.bt_bagbf:
				setColorProfile("colorbf");
				break;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		libraryService.unbind();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The empty Runnable means nothing here waits for the connection to complete.
		libraryService.bindToService(getActivity(), new Runnable() {
			public void run() {
			}
		});
	}

	/**
	 * Ignores null. Otherwise it calls addInvisibleBookmark, moves the text view to the start of
	 * the bookmark's paragraph (element 0, character 0), shows the text view and stores the
	 * position. It then hides the bookmark panel and the button bar.
	 */
	private void openBookmark(Bookmark bookmark) {
		if (bookmark != null) {
			FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
			fbReader.addInvisibleBookmark();
			fbReader.BookTextView.gotoPosition(bookmark.ParagraphIndex, 0, 0);
			fbReader.showBookTextView();
			fbReader.storePosition();
			bookmarkPanel.setVisibility(View.GONE);
			mainPanel.setVisibility(View.GONE);
		}
	}

	public void setTopView(TopView topView){
		this.topView=topView;
	}
	public void setBackgroundView(FBReaderBackageView backgroundView){
		this.backgroundView=backgroundView;
	}

	/**
	 * 设置图片资源静态页对象
	 */
	public void setImagePagerBean(ImagePagerBean imagePagerBean){
		this.imagePagerBean=imagePagerBean;
	}

	/**
	 * 设置目录监听对象
	 */
	public void setListener(TreeVisitor listener){
		this.listener=listener;
	}
	/**
	 * Deletes the swiped bookmark from the library, refreshes the reader view, then removes the
	 * entry from both lists and rebuilds the list or shows the empty hint.
	 */
	@Override
	public void onItemClick(SwipeMenuBridge menuBridge) {
		// The same menuBridge.getAdapterPosition() index is used for the library deletion and for both list
		// removals. This keeps bookmarks and bookmarkItems aligned.
		libraryService.deleteBookmark(bookmarks.get(menuBridge.getAdapterPosition()));
    	// Runs the "selectionClear" action and closes any open popup, then resets and repaints the
    	// widget so the page is drawn again after the delete.
    	ZLApplication fbReader = ZLApplication.Instance();
		fbReader.runAction("selectionClear");
		fbReader.hideActivePopup();
		fbReader.getViewWidget().reset();
		fbReader.getViewWidget().repaint();
    	bookmarks.remove(menuBridge.getAdapterPosition());
    	bookmarkItems.remove(menuBridge.getAdapterPosition());
		// The list was not empty before this delete, so marksAdapter was set by the load in
		// onClick and can be notified in the else branch.
		if(bookmarkItems != null && bookmarkItems.size() > 0){
			emptyHint.setVisibility(View.GONE);
			marksAdapter = new EbookMarksAdapter(activity, bookmarkItems);
			marksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {	
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					openBookmark(bookmarks.get(position));
				}
			});
			bookmarkRecyclerView.setAdapter(marksAdapter);
		}else{
			emptyHint.setVisibility(View.VISIBLE);
			marksAdapter.notifyDataSetChanged();
		}
    	// The count drops by one, for example from "笔记 · 3" to "笔记 · 2".
    	bookmarkTitle.setText("笔记" + " · "+ bookmarkItems.size());
	}
}
