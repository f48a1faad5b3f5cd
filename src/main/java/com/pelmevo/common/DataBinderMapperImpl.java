package com.pelmevo.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.common.databinding.CustomFollowViewLayoutBindingImpl;
import com.pelmevo.common.databinding.CustomUserHeadViewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes; the layouts of the modules it
 * builds on go through the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMFOLLOWVIEWLAYOUT = 1;

  private static final int LAYOUT_CUSTOMUSERHEADVIEWLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.common.R.layout.custom_follow_view_layout, LAYOUT_CUSTOMFOLLOWVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelmevo.common.R.layout.custom_user_head_view_layout, LAYOUT_CUSTOMUSERHEADVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMFOLLOWVIEWLAYOUT: {
          if ("layout/custom_follow_view_layout_0".equals(tag)) {
            return new CustomFollowViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_follow_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMUSERHEADVIEWLAYOUT: {
          if ("layout/custom_user_head_view_layout_0".equals(tag)) {
            return new CustomUserHeadViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_user_head_view_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    result.add(new com.pelmevo.database.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/custom_follow_view_layout_0", com.pelmevo.common.R.layout.custom_follow_view_layout);
      sKeys.put("layout/custom_user_head_view_layout_0", com.pelmevo.common.R.layout.custom_user_head_view_layout);
    }
  }
}
