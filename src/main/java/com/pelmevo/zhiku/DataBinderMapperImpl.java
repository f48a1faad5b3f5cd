/*
 * Turns layout resource ids and view tags into data-binding objects for this module's 73 bound
 * layouts. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to
 * 73. getDataBinder then picks one of two number ranges and hands the number to
 * getFirstGroupBinding or getSecondGroupBinding, where the root view's tag must equal one expected
 * string before the matching binding class is built. getLayoutId goes the other way, from a tag
 * string back to the layout id, through InnerLayoutIdLookup. The constants, the lookup table, the
 * switch cases and the tag map share numbers and strings, so adding or renaming a layout means
 * changing all four together.
 */
package com.pelmevo.zhiku;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zhiku.databinding.ActivityCounterBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityCourseClassMainBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityCourseListBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityDocClassBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityDocDetailsBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityKnowledgePointFeaturedListBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityPaySuccessBindingImpl;
import com.pelmevo.zhiku.databinding.ActivitySelectCouponBindingImpl;
import com.pelmevo.zhiku.databinding.ActivitySeriesCourseBindingImpl;
import com.pelmevo.zhiku.databinding.ActivityThemeDetailsBindingImpl;
import com.pelmevo.zhiku.databinding.FragmentCourseCatalogLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.FragmentCourseRecommendLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.FragmentDocDetailsBindingImpl;
import com.pelmevo.zhiku.databinding.FragmentInteractiveLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.FragmentKnowledgeTabBindingImpl;
import com.pelmevo.zhiku.databinding.FragmentThemeDetailsBindingImpl;
import com.pelmevo.zhiku.databinding.ItemCourseCatalogLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemDipDocType1008LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemDocType1002LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemDocType1003LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemDocType1006LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemDocType1007LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemImageLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemKnowledgeClassifyType10001LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemLiveListLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRankDataLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRankListType109LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRecommendEbookType10004LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRecommendEbookType10006LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRecommendEbookType10007LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRecommendKnowledgeType10002LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRecommendListenBookType10005LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemRecommendSeriesLessonType10003LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemTopBannerLayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ItemViewholderType1063BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1002BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1003BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1004BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1005BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1009BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1010BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1016BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType101BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1030BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1034BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1038BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType103BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType104BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1057BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1059BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1061BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1062BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1063BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1064BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1068BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1071BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1074BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType109BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1102BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1104BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1105BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1106BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1106CopyBindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType1107BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType110BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType111BindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType3000LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType3003LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType9001LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType9002LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType9003LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.ViewholderType9004LayoutBindingImpl;
import com.pelmevo.zhiku.databinding.WidgetViewBottomStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once during class initialization,
 * so any number of mapper instances share the same data. The two private group methods serve only
 * the single-view getDataBinder. The other overrides answer from the nested lookup classes or
 * build the dependency list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 73 in the order below, and 0 is left unused.
   * SparseIntArray.get answers 0 for an absent key, so a 0 from the lookup can only mean that the
   * layout has no entry, and getDataBinder treats it as unknown.
   */
  private static final int LAYOUT_ACTIVITYCOUNTER = 1;

  private static final int LAYOUT_ACTIVITYCOURSECLASSMAIN = 2;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 3;

  private static final int LAYOUT_ACTIVITYDOCCLASS = 4;

  private static final int LAYOUT_ACTIVITYDOCDETAILS = 5;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEPOINTFEATUREDLIST = 6;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 7;

  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 8;

  private static final int LAYOUT_ACTIVITYSERIESCOURSE = 9;

  private static final int LAYOUT_ACTIVITYTHEMEDETAILS = 10;

  private static final int LAYOUT_FRAGMENTCOURSECATALOGLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTCOURSERECOMMENDLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTDOCDETAILS = 13;

  private static final int LAYOUT_FRAGMENTINTERACTIVELAYOUT = 14;

  private static final int LAYOUT_FRAGMENTKNOWLEDGETAB = 15;

  private static final int LAYOUT_FRAGMENTTHEMEDETAILS = 16;

  private static final int LAYOUT_ITEMCOURSECATALOGLAYOUT = 17;

  private static final int LAYOUT_ITEMDIPDOCTYPE1008LAYOUT = 18;

  private static final int LAYOUT_ITEMDOCTYPE1002LAYOUT = 19;

  private static final int LAYOUT_ITEMDOCTYPE1003LAYOUT = 20;

  private static final int LAYOUT_ITEMDOCTYPE1006LAYOUT = 21;

  private static final int LAYOUT_ITEMDOCTYPE1007LAYOUT = 22;

  private static final int LAYOUT_ITEMIMAGELAYOUT = 23;

  private static final int LAYOUT_ITEMKNOWLEDGECLASSIFYTYPE10001LAYOUT = 24;

  private static final int LAYOUT_ITEMLIVELISTLAYOUT = 25;

  private static final int LAYOUT_ITEMRANKDATALAYOUT = 26;

  private static final int LAYOUT_ITEMRANKLISTTYPE109LAYOUT = 27;

  private static final int LAYOUT_ITEMRECOMMENDEBOOKTYPE10004LAYOUT = 28;

  private static final int LAYOUT_ITEMRECOMMENDEBOOKTYPE10006LAYOUT = 29;

  private static final int LAYOUT_ITEMRECOMMENDEBOOKTYPE10007LAYOUT = 30;

  private static final int LAYOUT_ITEMRECOMMENDKNOWLEDGETYPE10002LAYOUT = 31;

  private static final int LAYOUT_ITEMRECOMMENDLISTENBOOKTYPE10005LAYOUT = 32;

  private static final int LAYOUT_ITEMRECOMMENDSERIESLESSONTYPE10003LAYOUT = 33;

  private static final int LAYOUT_ITEMTOPBANNERLAYOUT = 34;

  /**
   * Number 35 belongs to item_viewholder_type_1063, which is a separate layout from
   * viewholder_type_1063 at number 53. The two land in different group methods and need different
   * tags.
   */
  private static final int LAYOUT_ITEMVIEWHOLDERTYPE1063 = 35;

  private static final int LAYOUT_VIEWHOLDERTYPE1002 = 36;

  private static final int LAYOUT_VIEWHOLDERTYPE1003 = 37;

  private static final int LAYOUT_VIEWHOLDERTYPE1004 = 38;

  private static final int LAYOUT_VIEWHOLDERTYPE1005 = 39;

  private static final int LAYOUT_VIEWHOLDERTYPE1009 = 40;

  /**
   * Number 41 sits between 1009 and 1010 because the sequence follows the string order of the
   * names. "1009" sorts before "101" because '0' < '1' at the third character, and "101" sorts
   * before "1010" as its prefix.
   */
  private static final int LAYOUT_VIEWHOLDERTYPE101 = 41;

  private static final int LAYOUT_VIEWHOLDERTYPE1010 = 42;

  private static final int LAYOUT_VIEWHOLDERTYPE1016 = 43;

  private static final int LAYOUT_VIEWHOLDERTYPE103 = 44;

  private static final int LAYOUT_VIEWHOLDERTYPE1030 = 45;

  private static final int LAYOUT_VIEWHOLDERTYPE1034 = 46;

  private static final int LAYOUT_VIEWHOLDERTYPE1038 = 47;

  private static final int LAYOUT_VIEWHOLDERTYPE104 = 48;

  private static final int LAYOUT_VIEWHOLDERTYPE1057 = 49;

  /**
   * At 50, this is the last number for which (50 - 1) / 50 = 0, so its case belongs in
   * getFirstGroupBinding.
   */
  private static final int LAYOUT_VIEWHOLDERTYPE1059 = 50;

  /**
   * At 51, this is the first number for which (51 - 1) / 50 = 1, so it and every number after it
   * are handled in getSecondGroupBinding.
   */
  private static final int LAYOUT_VIEWHOLDERTYPE1061 = 51;

  private static final int LAYOUT_VIEWHOLDERTYPE1062 = 52;

  private static final int LAYOUT_VIEWHOLDERTYPE1063 = 53;

  private static final int LAYOUT_VIEWHOLDERTYPE1064 = 54;

  private static final int LAYOUT_VIEWHOLDERTYPE1068 = 55;

  private static final int LAYOUT_VIEWHOLDERTYPE1071 = 56;

  private static final int LAYOUT_VIEWHOLDERTYPE1074 = 57;

  /**
   * 109 follows 1074 and precedes 110 for the same string-order reason. Numbers 58 and 59
   * therefore fall in the second group despite their short type numbers.
   */
  private static final int LAYOUT_VIEWHOLDERTYPE109 = 58;

  private static final int LAYOUT_VIEWHOLDERTYPE110 = 59;

  private static final int LAYOUT_VIEWHOLDERTYPE1102 = 60;

  private static final int LAYOUT_VIEWHOLDERTYPE1104 = 61;

  private static final int LAYOUT_VIEWHOLDERTYPE1105 = 62;

  private static final int LAYOUT_VIEWHOLDERTYPE1106 = 63;

  /**
   * The _copy layout gets its own number, 64, separate from viewholder_type_1106 at 63, together
   * with its own binding class and tag.
   */
  private static final int LAYOUT_VIEWHOLDERTYPE1106COPY = 64;

  private static final int LAYOUT_VIEWHOLDERTYPE1107 = 65;

  private static final int LAYOUT_VIEWHOLDERTYPE111 = 66;

  /**
   * Numbers 67 to 72 use names ending in _layout, and their tags carry that suffix before the
   * trailing _0, as the second group's cases show.
   */
  private static final int LAYOUT_VIEWHOLDERTYPE3000LAYOUT = 67;

  private static final int LAYOUT_VIEWHOLDERTYPE3003LAYOUT = 68;

  private static final int LAYOUT_VIEWHOLDERTYPE9001LAYOUT = 69;

  private static final int LAYOUT_VIEWHOLDERTYPE9002LAYOUT = 70;

  private static final int LAYOUT_VIEWHOLDERTYPE9003LAYOUT = 71;

  private static final int LAYOUT_VIEWHOLDERTYPE9004LAYOUT = 72;

  /**
   * The highest number, 73, equals the capacity given to both lookup tables. A 74th layout would
   * still fall in group 1 because 73 / 50 = 1. A number above 100, however, would give groupIndex
   * 2, which getDataBinder does not dispatch, so that layout would silently get null.
   */
  private static final int LAYOUT_WIDGETVIEWBOTTOMSTATE = 73;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search. The capacity of 73 gives room for every entry
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // can read it. A put with a key already present would overwrite the earlier value rather than
    // add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counter, LAYOUT_ACTIVITYCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_class_main, LAYOUT_ACTIVITYCOURSECLASSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_class, LAYOUT_ACTIVITYDOCCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_details, LAYOUT_ACTIVITYDOCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_point_featured_list, LAYOUT_ACTIVITYKNOWLEDGEPOINTFEATUREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_course, LAYOUT_ACTIVITYSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_details, LAYOUT_ACTIVITYTHEMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_catalog_layout, LAYOUT_FRAGMENTCOURSECATALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_recommend_layout, LAYOUT_FRAGMENTCOURSERECOMMENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doc_details, LAYOUT_FRAGMENTDOCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interactive_layout, LAYOUT_FRAGMENTINTERACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_knowledge_tab, LAYOUT_FRAGMENTKNOWLEDGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_details, LAYOUT_FRAGMENTTHEMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_catalog_layout, LAYOUT_ITEMCOURSECATALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dip_doc_type_1008_layout, LAYOUT_ITEMDIPDOCTYPE1008LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_type_1002_layout, LAYOUT_ITEMDOCTYPE1002LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_type_1003_layout, LAYOUT_ITEMDOCTYPE1003LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_type_1006_layout, LAYOUT_ITEMDOCTYPE1006LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_type_1007_layout, LAYOUT_ITEMDOCTYPE1007LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_layout, LAYOUT_ITEMIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knowledge_classify_type_10001_layout, LAYOUT_ITEMKNOWLEDGECLASSIFYTYPE10001LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_list_layout, LAYOUT_ITEMLIVELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_data_layout, LAYOUT_ITEMRANKDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_list_type_109_layout, LAYOUT_ITEMRANKLISTTYPE109LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_ebook_type_10004_layout, LAYOUT_ITEMRECOMMENDEBOOKTYPE10004LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_ebook_type_10006_layout, LAYOUT_ITEMRECOMMENDEBOOKTYPE10006LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_ebook_type_10007_layout, LAYOUT_ITEMRECOMMENDEBOOKTYPE10007LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_knowledge_type_10002_layout, LAYOUT_ITEMRECOMMENDKNOWLEDGETYPE10002LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_listen_book_type_10005_layout, LAYOUT_ITEMRECOMMENDLISTENBOOKTYPE10005LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_series_lesson_type_10003_layout, LAYOUT_ITEMRECOMMENDSERIESLESSONTYPE10003LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_banner_layout, LAYOUT_ITEMTOPBANNERLAYOUT);
    // This entry and the viewholder_type_1063 entry further down use two distinct resource ids, so
    // each keeps its own local number, 35 and 53.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewholder_type_1063, LAYOUT_ITEMVIEWHOLDERTYPE1063);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1002, LAYOUT_VIEWHOLDERTYPE1002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1003, LAYOUT_VIEWHOLDERTYPE1003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1004, LAYOUT_VIEWHOLDERTYPE1004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1005, LAYOUT_VIEWHOLDERTYPE1005);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1009, LAYOUT_VIEWHOLDERTYPE1009);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_101, LAYOUT_VIEWHOLDERTYPE101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1010, LAYOUT_VIEWHOLDERTYPE1010);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1016, LAYOUT_VIEWHOLDERTYPE1016);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_103, LAYOUT_VIEWHOLDERTYPE103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1030, LAYOUT_VIEWHOLDERTYPE1030);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1034, LAYOUT_VIEWHOLDERTYPE1034);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1038, LAYOUT_VIEWHOLDERTYPE1038);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_104, LAYOUT_VIEWHOLDERTYPE104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1057, LAYOUT_VIEWHOLDERTYPE1057);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1059, LAYOUT_VIEWHOLDERTYPE1059);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1061, LAYOUT_VIEWHOLDERTYPE1061);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1062, LAYOUT_VIEWHOLDERTYPE1062);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1063, LAYOUT_VIEWHOLDERTYPE1063);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1064, LAYOUT_VIEWHOLDERTYPE1064);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1068, LAYOUT_VIEWHOLDERTYPE1068);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1071, LAYOUT_VIEWHOLDERTYPE1071);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1074, LAYOUT_VIEWHOLDERTYPE1074);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_109, LAYOUT_VIEWHOLDERTYPE109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_110, LAYOUT_VIEWHOLDERTYPE110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1102, LAYOUT_VIEWHOLDERTYPE1102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1104, LAYOUT_VIEWHOLDERTYPE1104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1105, LAYOUT_VIEWHOLDERTYPE1105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1106, LAYOUT_VIEWHOLDERTYPE1106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1106_copy, LAYOUT_VIEWHOLDERTYPE1106COPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1107, LAYOUT_VIEWHOLDERTYPE1107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_111, LAYOUT_VIEWHOLDERTYPE111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_3000_layout, LAYOUT_VIEWHOLDERTYPE3000LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_3003_layout, LAYOUT_VIEWHOLDERTYPE3003LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_9001_layout, LAYOUT_VIEWHOLDERTYPE9001LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_9002_layout, LAYOUT_VIEWHOLDERTYPE9002LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_9003_layout, LAYOUT_VIEWHOLDERTYPE9003LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_9004_layout, LAYOUT_VIEWHOLDERTYPE9004LAYOUT);
    // This is the last of 73 puts, one for each constant from 1 to 73. A constant with no put here
    // could never be reached through getDataBinder, because its resource id would look up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_view_bottom_state, LAYOUT_WIDGETVIEWBOTTOMSTATE);
  }

  /**
   * Builds the binding for a single inflated root view. An unknown layout id gives null without
   * the tag ever being read. A known id requires a non-null tag and is then dispatched by local
   * number to a group method, which either returns a new binding or throws when the tag does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was not put in the static block yields 0 here, for example any layout
    // with no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers start at 1, so this test separates this module's layouts from every other id.
    // Anything that fails it drops straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the chosen group method compares against the
      // same object that was null-checked.
      final Object tag = view.getTag();
      // A missing tag is rejected with RuntimeException before any group is chosen. This is a
      // different exception type from the IllegalArgumentException that the group methods throw
      // for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are handled in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked values for the index computed above: local 1 gives 0 / 50 = 0, and local 50 gives
      // 49 / 50 = 0, so both come here. Local 51 gives 50 / 50 = 1, and local 73 gives 72 / 50 =
      // 1, so both take the next branch.
      if (groupIndex == 0) {
        return getFirstGroupBinding(component, view, localizedLayoutId, tag);
      }
      // No local number up to 73 can yield an index above 1, so with the current table these two
      // branches cover every known layout.
      if (groupIndex == 1) {
        return getSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unknown layout ids, and for any local number whose group index has no branch
    // above.
    return null;
  }

  /**
   * Covers local numbers 1 through 50. Each case compares the tag with one exact string, then
   * either constructs that layout's binding class with the given component and view or throws.
   * There is no fallback to another layout, so a view tagged for a different known layout still
   * fails in the case chosen by layoutId.
   */
  private final ViewDataBinding getFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // The case labels are the constants declared at the top. A number moved between groups must
      // also move its case; otherwise this switch misses it and the method returns null instead of
      // a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUNTER: {
          // The literal is the receiver of equals, so a non-String tag simply fails to match
          // rather than causing a ClassCastException. The accepted strings, including the trailing
          // _0, are the same keys that InnerLayoutIdLookup maps back to layout ids.
          if ("layout/activity_counter_0".equals(tag)) {
            return new ActivityCounterBindingImpl(component, view);
          }
          // The received tag is appended by string concatenation, so a tag of another type appears
          // in the message through its toString. The exception leaves the method, and
          // getDataBinder does not catch it.
          throw new IllegalArgumentException("The tag for activity_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSECLASSMAIN: {
          if ("layout/activity_course_class_main_0".equals(tag)) {
            return new ActivityCourseClassMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_class_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSELIST: {
          if ("layout/activity_course_list_0".equals(tag)) {
            return new ActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCCLASS: {
          if ("layout/activity_doc_class_0".equals(tag)) {
            return new ActivityDocClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCDETAILS: {
          if ("layout/activity_doc_details_0".equals(tag)) {
            return new ActivityDocDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGEPOINTFEATUREDLIST: {
          if ("layout/activity_knowledge_point_featured_list_0".equals(tag)) {
            return new ActivityKnowledgePointFeaturedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_point_featured_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUPON: {
          if ("layout/activity_select_coupon_0".equals(tag)) {
            return new ActivitySelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIESCOURSE: {
          if ("layout/activity_series_course_0".equals(tag)) {
            return new ActivitySeriesCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEDETAILS: {
          if ("layout/activity_theme_details_0".equals(tag)) {
            return new ActivityThemeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECATALOGLAYOUT: {
          if ("layout/fragment_course_catalog_layout_0".equals(tag)) {
            return new FragmentCourseCatalogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_catalog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSERECOMMENDLAYOUT: {
          if ("layout/fragment_course_recommend_layout_0".equals(tag)) {
            return new FragmentCourseRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_recommend_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCDETAILS: {
          if ("layout/fragment_doc_details_0".equals(tag)) {
            return new FragmentDocDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERACTIVELAYOUT: {
          if ("layout/fragment_interactive_layout_0".equals(tag)) {
            return new FragmentInteractiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interactive_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWLEDGETAB: {
          if ("layout/fragment_knowledge_tab_0".equals(tag)) {
            return new FragmentKnowledgeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEDETAILS: {
          if ("layout/fragment_theme_details_0".equals(tag)) {
            return new FragmentThemeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECATALOGLAYOUT: {
          if ("layout/item_course_catalog_layout_0".equals(tag)) {
            return new ItemCourseCatalogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_catalog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIPDOCTYPE1008LAYOUT: {
          if ("layout/item_dip_doc_type_1008_layout_0".equals(tag)) {
            return new ItemDipDocType1008LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dip_doc_type_1008_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTYPE1002LAYOUT: {
          if ("layout/item_doc_type_1002_layout_0".equals(tag)) {
            return new ItemDocType1002LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_type_1002_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTYPE1003LAYOUT: {
          if ("layout/item_doc_type_1003_layout_0".equals(tag)) {
            return new ItemDocType1003LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_type_1003_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTYPE1006LAYOUT: {
          if ("layout/item_doc_type_1006_layout_0".equals(tag)) {
            return new ItemDocType1006LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_type_1006_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTYPE1007LAYOUT: {
          if ("layout/item_doc_type_1007_layout_0".equals(tag)) {
            return new ItemDocType1007LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_type_1007_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELAYOUT: {
          if ("layout/item_image_layout_0".equals(tag)) {
            return new ItemImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKNOWLEDGECLASSIFYTYPE10001LAYOUT: {
          if ("layout/item_knowledge_classify_type_10001_layout_0".equals(tag)) {
            return new ItemKnowledgeClassifyType10001LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_knowledge_classify_type_10001_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVELISTLAYOUT: {
          if ("layout/item_live_list_layout_0".equals(tag)) {
            return new ItemLiveListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKDATALAYOUT: {
          if ("layout/item_rank_data_layout_0".equals(tag)) {
            return new ItemRankDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKLISTTYPE109LAYOUT: {
          if ("layout/item_rank_list_type_109_layout_0".equals(tag)) {
            return new ItemRankListType109LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_list_type_109_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEBOOKTYPE10004LAYOUT: {
          if ("layout/item_recommend_ebook_type_10004_layout_0".equals(tag)) {
            return new ItemRecommendEbookType10004LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_ebook_type_10004_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEBOOKTYPE10006LAYOUT: {
          if ("layout/item_recommend_ebook_type_10006_layout_0".equals(tag)) {
            return new ItemRecommendEbookType10006LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_ebook_type_10006_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEBOOKTYPE10007LAYOUT: {
          if ("layout/item_recommend_ebook_type_10007_layout_0".equals(tag)) {
            return new ItemRecommendEbookType10007LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_ebook_type_10007_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDKNOWLEDGETYPE10002LAYOUT: {
          if ("layout/item_recommend_knowledge_type_10002_layout_0".equals(tag)) {
            return new ItemRecommendKnowledgeType10002LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_knowledge_type_10002_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDLISTENBOOKTYPE10005LAYOUT: {
          if ("layout/item_recommend_listen_book_type_10005_layout_0".equals(tag)) {
            return new ItemRecommendListenBookType10005LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_listen_book_type_10005_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDSERIESLESSONTYPE10003LAYOUT: {
          if ("layout/item_recommend_series_lesson_type_10003_layout_0".equals(tag)) {
            return new ItemRecommendSeriesLessonType10003LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_series_lesson_type_10003_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPBANNERLAYOUT: {
          if ("layout/item_top_banner_layout_0".equals(tag)) {
            return new ItemTopBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_banner_layout is invalid. Received: " + tag);
        }
        // The tag for number 35 includes the item_ prefix. A view tagged viewholder_type_1063_0 is
        // therefore rejected here, even though that string is valid for number 53 in the second
        // group.
        case  LAYOUT_ITEMVIEWHOLDERTYPE1063: {
          if ("layout/item_viewholder_type_1063_0".equals(tag)) {
            return new ItemViewholderType1063BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewholder_type_1063 is invalid. Received: " + tag);
        }
        // Number 36 opens the viewholder_ names but still belongs here, since (36 - 1) / 50 = 0.
        case  LAYOUT_VIEWHOLDERTYPE1002: {
          if ("layout/viewholder_type_1002_0".equals(tag)) {
            return new ViewholderType1002BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1002 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1003: {
          if ("layout/viewholder_type_1003_0".equals(tag)) {
            return new ViewholderType1003BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1003 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1004: {
          if ("layout/viewholder_type_1004_0".equals(tag)) {
            return new ViewholderType1004BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1004 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1005: {
          if ("layout/viewholder_type_1005_0".equals(tag)) {
            return new ViewholderType1005BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1005 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1009: {
          if ("layout/viewholder_type_1009_0".equals(tag)) {
            return new ViewholderType1009BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1009 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE101: {
          if ("layout/viewholder_type_101_0".equals(tag)) {
            return new ViewholderType101BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_101 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1010: {
          if ("layout/viewholder_type_1010_0".equals(tag)) {
            return new ViewholderType1010BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1010 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1016: {
          if ("layout/viewholder_type_1016_0".equals(tag)) {
            return new ViewholderType1016BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1016 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE103: {
          if ("layout/viewholder_type_103_0".equals(tag)) {
            return new ViewholderType103BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_103 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1030: {
          if ("layout/viewholder_type_1030_0".equals(tag)) {
            return new ViewholderType1030BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1030 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1034: {
          if ("layout/viewholder_type_1034_0".equals(tag)) {
            return new ViewholderType1034BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1034 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1038: {
          if ("layout/viewholder_type_1038_0".equals(tag)) {
            return new ViewholderType1038BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1038 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE104: {
          if ("layout/viewholder_type_104_0".equals(tag)) {
            return new ViewholderType104BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_104 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1057: {
          if ("layout/viewholder_type_1057_0".equals(tag)) {
            return new ViewholderType1057BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1057 is invalid. Received: " + tag);
        }
        // Number 50 closes the range this method covers. The next number, 51, has its case in
        // getSecondGroupBinding.
        case  LAYOUT_VIEWHOLDERTYPE1059: {
          if ("layout/viewholder_type_1059_0".equals(tag)) {
            return new ViewholderType1059BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1059 is invalid. Received: " + tag);
        }
      }
    // Reached only for a number with no case here. getDataBinder does not pass such a number with
    // the current table, because numbers 1 to 50 all have cases.
    return null;
  }

  /**
   * Covers local numbers 51 through 73 in the same way as getFirstGroupBinding. An exact tag match
   * builds the binding, and any other non-null tag throws IllegalArgumentException naming the
   * expected layout.
   */
  private final ViewDataBinding getSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Number 51, the first case of this range. The computation (51 - 1) / 50 = 1 is what sends
        // it here.
        case  LAYOUT_VIEWHOLDERTYPE1061: {
          if ("layout/viewholder_type_1061_0".equals(tag)) {
            return new ViewholderType1061BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1061 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1062: {
          if ("layout/viewholder_type_1062_0".equals(tag)) {
            return new ViewholderType1062BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1062 is invalid. Received: " + tag);
        }
        // Number 53 expects viewholder_type_1063_0 without the item_ prefix, which distinguishes
        // it from number 35 in the first group.
        case  LAYOUT_VIEWHOLDERTYPE1063: {
          if ("layout/viewholder_type_1063_0".equals(tag)) {
            return new ViewholderType1063BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1063 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1064: {
          if ("layout/viewholder_type_1064_0".equals(tag)) {
            return new ViewholderType1064BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1064 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1068: {
          if ("layout/viewholder_type_1068_0".equals(tag)) {
            return new ViewholderType1068BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1068 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1071: {
          if ("layout/viewholder_type_1071_0".equals(tag)) {
            return new ViewholderType1071BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1071 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1074: {
          if ("layout/viewholder_type_1074_0".equals(tag)) {
            return new ViewholderType1074BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1074 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE109: {
          if ("layout/viewholder_type_109_0".equals(tag)) {
            return new ViewholderType109BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_109 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE110: {
          if ("layout/viewholder_type_110_0".equals(tag)) {
            return new ViewholderType110BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_110 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1102: {
          if ("layout/viewholder_type_1102_0".equals(tag)) {
            return new ViewholderType1102BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1102 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1104: {
          if ("layout/viewholder_type_1104_0".equals(tag)) {
            return new ViewholderType1104BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1104 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1105: {
          if ("layout/viewholder_type_1105_0".equals(tag)) {
            return new ViewholderType1105BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1105 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1106: {
          if ("layout/viewholder_type_1106_0".equals(tag)) {
            return new ViewholderType1106BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1106 is invalid. Received: " + tag);
        }
        // The _copy layout has its own tag string and class. A view tagged for
        // viewholder_type_1106 is rejected here, and the reverse holds for number 63.
        case  LAYOUT_VIEWHOLDERTYPE1106COPY: {
          if ("layout/viewholder_type_1106_copy_0".equals(tag)) {
            return new ViewholderType1106CopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1106_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1107: {
          if ("layout/viewholder_type_1107_0".equals(tag)) {
            return new ViewholderType1107BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1107 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE111: {
          if ("layout/viewholder_type_111_0".equals(tag)) {
            return new ViewholderType111BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_111 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE3000LAYOUT: {
          if ("layout/viewholder_type_3000_layout_0".equals(tag)) {
            return new ViewholderType3000LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_3000_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE3003LAYOUT: {
          if ("layout/viewholder_type_3003_layout_0".equals(tag)) {
            return new ViewholderType3003LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_3003_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE9001LAYOUT: {
          if ("layout/viewholder_type_9001_layout_0".equals(tag)) {
            return new ViewholderType9001LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_9001_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE9002LAYOUT: {
          if ("layout/viewholder_type_9002_layout_0".equals(tag)) {
            return new ViewholderType9002LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_9002_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE9003LAYOUT: {
          if ("layout/viewholder_type_9003_layout_0".equals(tag)) {
            return new ViewholderType9003LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_9003_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE9004LAYOUT: {
          if ("layout/viewholder_type_9004_layout_0".equals(tag)) {
            return new ViewholderType9004LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_9004_layout is invalid. Received: " + tag);
        }
        // Number 73, the highest local number and the last case of either switch.
        case  LAYOUT_WIDGETVIEWBOTTOMSTATE: {
          if ("layout/widget_view_bottom_state_0".equals(tag)) {
            return new WidgetViewBottomStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_view_bottom_state is invalid. Received: " + tag);
        }
      }
    // As in the first group, this is reached only for a number without a case, and numbers 51 to
    // 73 all have one.
    return null;
  }

  /**
   * Overload for layouts bound across several root views. It answers null for a null or empty
   * array, and for a known layout it checks that the first view has a tag. Every path that does
   * not throw then returns null, since no layout in the table is dispatched from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a missing or empty array.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view method, giving 0 for a layout without an entry.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Maps a view tag string back to its layout resource id, the reverse of the check the group
   * methods make. Returns 0 for a null tag or for any string that is not a key in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the lookup alone would also end in 0. Returning early,
    // however, skips touching InnerLayoutIdLookup, so a null tag never triggers that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block. The 73-entry map
    // is therefore built on the first non-null call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing the null that HashMap.get returns
    // for an absent key would throw NullPointerException. Example: "layout/activity_counter_0"
    // gives R.layout.activity_counter, while "layout/activity_counter" without the suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 yields a name, "_all". Any
    // other id gives null, which is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so that their layouts can be resolved
   * too. This method only supplies them and does not search them itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each call creates fresh mapper instances and a fresh list, so nothing is shared between
    // calls through this method. The order of the adds is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    result.add(new com.common.jgpushlib.DataBinderMapperImpl());
    result.add(new com.common.video.DataBinderMapperImpl());
    result.add(new com.pelmevo.common.DataBinderMapperImpl());
    result.add(new com.pelmevo.database.DataBinderMapperImpl());
    // The result is a plain ArrayList, so a caller may change it without affecting what later
    // calls return.
    return result;
  }

  /**
   * Kept in a nested class so that its table is built on the first use of convertBrIdToString
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry, which maps id 0 to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. As a nested class, it is initialized on the
   * first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 73 rounds up to 128
     * buckets with a resize threshold of 96. The 73 puts below therefore finish without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys are the same strings the group methods accept, and each value is the layout's
      // resource id. A tag that passes getDataBinder for a given layoutId therefore resolves here
      // to that same layoutId.
      sKeys.put("layout/activity_counter_0", R.layout.activity_counter);
      sKeys.put("layout/activity_course_class_main_0", R.layout.activity_course_class_main);
      sKeys.put("layout/activity_course_list_0", R.layout.activity_course_list);
      sKeys.put("layout/activity_doc_class_0", R.layout.activity_doc_class);
      sKeys.put("layout/activity_doc_details_0", R.layout.activity_doc_details);
      sKeys.put("layout/activity_knowledge_point_featured_list_0", R.layout.activity_knowledge_point_featured_list);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_select_coupon_0", R.layout.activity_select_coupon);
      sKeys.put("layout/activity_series_course_0", R.layout.activity_series_course);
      sKeys.put("layout/activity_theme_details_0", R.layout.activity_theme_details);
      sKeys.put("layout/fragment_course_catalog_layout_0", R.layout.fragment_course_catalog_layout);
      sKeys.put("layout/fragment_course_recommend_layout_0", R.layout.fragment_course_recommend_layout);
      sKeys.put("layout/fragment_doc_details_0", R.layout.fragment_doc_details);
      sKeys.put("layout/fragment_interactive_layout_0", R.layout.fragment_interactive_layout);
      sKeys.put("layout/fragment_knowledge_tab_0", R.layout.fragment_knowledge_tab);
      sKeys.put("layout/fragment_theme_details_0", R.layout.fragment_theme_details);
      sKeys.put("layout/item_course_catalog_layout_0", R.layout.item_course_catalog_layout);
      sKeys.put("layout/item_dip_doc_type_1008_layout_0", R.layout.item_dip_doc_type_1008_layout);
      sKeys.put("layout/item_doc_type_1002_layout_0", R.layout.item_doc_type_1002_layout);
      sKeys.put("layout/item_doc_type_1003_layout_0", R.layout.item_doc_type_1003_layout);
      sKeys.put("layout/item_doc_type_1006_layout_0", R.layout.item_doc_type_1006_layout);
      sKeys.put("layout/item_doc_type_1007_layout_0", R.layout.item_doc_type_1007_layout);
      sKeys.put("layout/item_image_layout_0", R.layout.item_image_layout);
      sKeys.put("layout/item_knowledge_classify_type_10001_layout_0", R.layout.item_knowledge_classify_type_10001_layout);
      sKeys.put("layout/item_live_list_layout_0", R.layout.item_live_list_layout);
      sKeys.put("layout/item_rank_data_layout_0", R.layout.item_rank_data_layout);
      sKeys.put("layout/item_rank_list_type_109_layout_0", R.layout.item_rank_list_type_109_layout);
      sKeys.put("layout/item_recommend_ebook_type_10004_layout_0", R.layout.item_recommend_ebook_type_10004_layout);
      sKeys.put("layout/item_recommend_ebook_type_10006_layout_0", R.layout.item_recommend_ebook_type_10006_layout);
      sKeys.put("layout/item_recommend_ebook_type_10007_layout_0", R.layout.item_recommend_ebook_type_10007_layout);
      sKeys.put("layout/item_recommend_knowledge_type_10002_layout_0", R.layout.item_recommend_knowledge_type_10002_layout);
      sKeys.put("layout/item_recommend_listen_book_type_10005_layout_0", R.layout.item_recommend_listen_book_type_10005_layout);
      sKeys.put("layout/item_recommend_series_lesson_type_10003_layout_0", R.layout.item_recommend_series_lesson_type_10003_layout);
      sKeys.put("layout/item_top_banner_layout_0", R.layout.item_top_banner_layout);
      sKeys.put("layout/item_viewholder_type_1063_0", R.layout.item_viewholder_type_1063);
      sKeys.put("layout/viewholder_type_1002_0", R.layout.viewholder_type_1002);
      sKeys.put("layout/viewholder_type_1003_0", R.layout.viewholder_type_1003);
      sKeys.put("layout/viewholder_type_1004_0", R.layout.viewholder_type_1004);
      sKeys.put("layout/viewholder_type_1005_0", R.layout.viewholder_type_1005);
      sKeys.put("layout/viewholder_type_1009_0", R.layout.viewholder_type_1009);
      sKeys.put("layout/viewholder_type_101_0", R.layout.viewholder_type_101);
      sKeys.put("layout/viewholder_type_1010_0", R.layout.viewholder_type_1010);
      sKeys.put("layout/viewholder_type_1016_0", R.layout.viewholder_type_1016);
      sKeys.put("layout/viewholder_type_103_0", R.layout.viewholder_type_103);
      sKeys.put("layout/viewholder_type_1030_0", R.layout.viewholder_type_1030);
      sKeys.put("layout/viewholder_type_1034_0", R.layout.viewholder_type_1034);
      sKeys.put("layout/viewholder_type_1038_0", R.layout.viewholder_type_1038);
      sKeys.put("layout/viewholder_type_104_0", R.layout.viewholder_type_104);
      sKeys.put("layout/viewholder_type_1057_0", R.layout.viewholder_type_1057);
      sKeys.put("layout/viewholder_type_1059_0", R.layout.viewholder_type_1059);
      sKeys.put("layout/viewholder_type_1061_0", R.layout.viewholder_type_1061);
      sKeys.put("layout/viewholder_type_1062_0", R.layout.viewholder_type_1062);
      sKeys.put("layout/viewholder_type_1063_0", R.layout.viewholder_type_1063);
      sKeys.put("layout/viewholder_type_1064_0", R.layout.viewholder_type_1064);
      sKeys.put("layout/viewholder_type_1068_0", R.layout.viewholder_type_1068);
      sKeys.put("layout/viewholder_type_1071_0", R.layout.viewholder_type_1071);
      sKeys.put("layout/viewholder_type_1074_0", R.layout.viewholder_type_1074);
      sKeys.put("layout/viewholder_type_109_0", R.layout.viewholder_type_109);
      sKeys.put("layout/viewholder_type_110_0", R.layout.viewholder_type_110);
      sKeys.put("layout/viewholder_type_1102_0", R.layout.viewholder_type_1102);
      sKeys.put("layout/viewholder_type_1104_0", R.layout.viewholder_type_1104);
      sKeys.put("layout/viewholder_type_1105_0", R.layout.viewholder_type_1105);
      sKeys.put("layout/viewholder_type_1106_0", R.layout.viewholder_type_1106);
      sKeys.put("layout/viewholder_type_1106_copy_0", R.layout.viewholder_type_1106_copy);
      sKeys.put("layout/viewholder_type_1107_0", R.layout.viewholder_type_1107);
      sKeys.put("layout/viewholder_type_111_0", R.layout.viewholder_type_111);
      sKeys.put("layout/viewholder_type_3000_layout_0", R.layout.viewholder_type_3000_layout);
      sKeys.put("layout/viewholder_type_3003_layout_0", R.layout.viewholder_type_3003_layout);
      sKeys.put("layout/viewholder_type_9001_layout_0", R.layout.viewholder_type_9001_layout);
      sKeys.put("layout/viewholder_type_9002_layout_0", R.layout.viewholder_type_9002_layout);
      sKeys.put("layout/viewholder_type_9003_layout_0", R.layout.viewholder_type_9003_layout);
      sKeys.put("layout/viewholder_type_9004_layout_0", R.layout.viewholder_type_9004_layout);
      // This is the last of 73 entries. A tag added to a switch case but not here would still bind
      // through getDataBinder, yet getLayoutId would return 0 for it.
      sKeys.put("layout/widget_view_bottom_state_0", R.layout.widget_view_bottom_state);
    }
  }
}
