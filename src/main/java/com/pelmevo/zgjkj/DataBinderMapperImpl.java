/*
 * Turns a layout resource id plus an inflated view into the matching binding object for ten
 * layouts of this module. It converts the resource id to a small local number through a static
 * table, then checks the root view's tag against the expected layout tag. Any other tag fails with
 * an exception, while layouts outside the table yield null. getLayoutId does the reverse mapping
 * from tag string to resource id. convertBrIdToString maps numeric ids back to names.
 * collectDependencies lists the mappers of other modules alongside this one.
 */
package com.pelmevo.zgjkj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.zgjkj.databinding.FragmentHomeBindingImpl;
import com.pelmevo.zgjkj.databinding.FragmentKnowledgeBindingImpl;
import com.pelmevo.zgjkj.databinding.FragmentLoginLayoutBindingImpl;
import com.pelmevo.zgjkj.databinding.FragmentMyBindingImpl;
import com.pelmevo.zgjkj.databinding.ItemCommonFeaturesLayoutBindingImpl;
import com.pelmevo.zgjkj.databinding.ItemMiniProgramLayoutBindingImpl;
import com.pelmevo.zgjkj.databinding.ItemPointsMallLayoutBindingImpl;
import com.pelmevo.zgjkj.databinding.ItemSmallGameLayoutBindingImpl;
import com.pelmevo.zgjkj.databinding.ItemVipAdsBannerLayoutBindingImpl;
import com.pelmevo.zgjkj.databinding.WidgetAnswerQuestionLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local numbers run from 1 to 10 and never use 0, because SparseIntArray.get returns 0 for an
   * absent key. That 0 is how getDataBinder tells an unknown layout apart.
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_FRAGMENTKNOWLEDGE = 2;

  private static final int LAYOUT_FRAGMENTLOGINLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTMY = 4;

  private static final int LAYOUT_ITEMCOMMONFEATURESLAYOUT = 5;

  private static final int LAYOUT_ITEMMINIPROGRAMLAYOUT = 6;

  private static final int LAYOUT_ITEMPOINTSMALLLAYOUT = 7;

  private static final int LAYOUT_ITEMSMALLGAMELAYOUT = 8;

  private static final int LAYOUT_ITEMVIPADSBANNERLAYOUT = 9;

  private static final int LAYOUT_WIDGETANSWERQUESTIONLAYOUT = 10;

  /**
   * Maps resource layout ids to the local numbers above. Capacity 10 matches the ten entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.fragment_knowledge, LAYOUT_FRAGMENTKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.fragment_login_layout, LAYOUT_FRAGMENTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.item_common_features_layout, LAYOUT_ITEMCOMMONFEATURESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.item_mini_program_layout, LAYOUT_ITEMMINIPROGRAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.item_points_mall_layout, LAYOUT_ITEMPOINTSMALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.item_small_game_layout, LAYOUT_ITEMSMALLGAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.item_vip_ads_banner_layout, LAYOUT_ITEMVIPADSBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.zgjkj.R.layout.widget_answer_question_layout, LAYOUT_WIDGETANSWERQUESTIONLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not in the table gives 0, the > 0 test fails, and the method returns
    // null without reading the tag. R.layout.fragment_my gives 4 and goes to the LAYOUT_FRAGMENTMY
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Applies to every layout this mapper owns. An untagged view is an error here, not a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          // The tag must match the string exactly. Any other value, such as a different suffix,
          // reaches the throw below, which includes the received tag so the mismatch is visible.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWLEDGE: {
          if ("layout/fragment_knowledge_0".equals(tag)) {
            return new FragmentKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINLAYOUT: {
          if ("layout/fragment_login_layout_0".equals(tag)) {
            return new FragmentLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONFEATURESLAYOUT: {
          if ("layout/item_common_features_layout_0".equals(tag)) {
            return new ItemCommonFeaturesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_features_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINIPROGRAMLAYOUT: {
          if ("layout/item_mini_program_layout_0".equals(tag)) {
            return new ItemMiniProgramLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_program_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTSMALLLAYOUT: {
          if ("layout/item_points_mall_layout_0".equals(tag)) {
            return new ItemPointsMallLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_points_mall_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLGAMELAYOUT: {
          if ("layout/item_small_game_layout_0".equals(tag)) {
            return new ItemSmallGameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_small_game_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPADSBANNERLAYOUT: {
          if ("layout/item_vip_ads_banner_layout_0".equals(tag)) {
            return new ItemVipAdsBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_ads_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETANSWERQUESTIONLAYOUT: {
          if ("layout/widget_answer_question_layout_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array. That keeps it consistent with the multi-view
            // overload below.
            return new WidgetAnswerQuestionLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_answer_question_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts bound from several root views. A null or empty array returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are passed along
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only widget_answer_question_layout has a case here. Every other owned layout falls out of
      // the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETANSWERQUESTIONLAYOUT: {
          if ("layout/widget_answer_question_layout_0".equals(tag)) {
            return new WidgetAnswerQuestionLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_answer_question_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Example: "layout/fragment_my_0" gives
    // R.layout.fragment_my.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a tag missing from the map cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The table holds only id 0, mapped to "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of nine fresh mapper instances on every call. Capacity 9 matches the
    // number of add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    result.add(new com.common.jgpushlib.DataBinderMapperImpl());
    result.add(new com.common.video.DataBinderMapperImpl());
    result.add(new com.pelmevo.common.DataBinderMapperImpl());
    result.add(new com.pelmevo.database.DataBinderMapperImpl());
    result.add(new com.pelmevo.news.DataBinderMapperImpl());
    result.add(new com.pelmevo.usercenter.DataBinderMapperImpl());
    result.add(new com.pelmevo.zhiku.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the table is filled by the class's static initializer on first use of
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, each mapped to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP holds for that layout. Adding a layout means updating both tables
   * and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_home_0", com.pelmevo.zgjkj.R.layout.fragment_home);
      sKeys.put("layout/fragment_knowledge_0", com.pelmevo.zgjkj.R.layout.fragment_knowledge);
      sKeys.put("layout/fragment_login_layout_0", com.pelmevo.zgjkj.R.layout.fragment_login_layout);
      sKeys.put("layout/fragment_my_0", com.pelmevo.zgjkj.R.layout.fragment_my);
      sKeys.put("layout/item_common_features_layout_0", com.pelmevo.zgjkj.R.layout.item_common_features_layout);
      sKeys.put("layout/item_mini_program_layout_0", com.pelmevo.zgjkj.R.layout.item_mini_program_layout);
      sKeys.put("layout/item_points_mall_layout_0", com.pelmevo.zgjkj.R.layout.item_points_mall_layout);
      sKeys.put("layout/item_small_game_layout_0", com.pelmevo.zgjkj.R.layout.item_small_game_layout);
      sKeys.put("layout/item_vip_ads_banner_layout_0", com.pelmevo.zgjkj.R.layout.item_vip_ads_banner_layout);
      sKeys.put("layout/widget_answer_question_layout_0", com.pelmevo.zgjkj.R.layout.widget_answer_question_layout);
    }
  }
}
