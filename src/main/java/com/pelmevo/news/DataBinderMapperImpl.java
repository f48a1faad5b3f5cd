/*
 * Maps this module's layout resource ids and view tags to their binding classes, so that views
 * inflated from those layouts can be bound. A static table turns each resource id into a local
 * number from 1 to 42. getDataBinder looks up that number, checks the root view's tag against the
 * tag string expected for that layout, and builds the matching binding, or throws if the tag
 * differs. getLayoutId works the other way, turning a tag string into its resource id through a
 * second table, and convertBrIdToString names binding variable ids. collectDependencies lists the
 * mappers of other modules so a caller can consult them for layouts these tables do not hold.
 */
package com.pelmevo.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.news.databinding.ActivityFmMainBindingImpl;
import com.pelmevo.news.databinding.ActivityThemeListBindingImpl;
import com.pelmevo.news.databinding.ActivityTopicBindingImpl;
import com.pelmevo.news.databinding.ActivityTopicListBindingImpl;
import com.pelmevo.news.databinding.HeaderVideoNewsLayoutBindingImpl;
import com.pelmevo.news.databinding.ItemActivityNewsLayoutBindingImpl;
import com.pelmevo.news.databinding.ItemBoutiqueTopicLayoutBindingImpl;
import com.pelmevo.news.databinding.ItemClassifyFindLayoutBindingImpl;
import com.pelmevo.news.databinding.ItemGalleryNewsLayoutBindingImpl;
import com.pelmevo.news.databinding.ItemHotRecommendLayoutBindingImpl;
import com.pelmevo.news.databinding.ItemUserRecommendLayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsType0BindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsType1BindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsType3BindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsType4BindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsType5BindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsType6BindingImpl;
import com.pelmevo.news.databinding.ViewholderNewsTypeX4BindingImpl;
import com.pelmevo.news.databinding.ViewholderType10086BindingImpl;
import com.pelmevo.news.databinding.ViewholderType102xLayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType1LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType1xLayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType21LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType300LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType31LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType33LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType34LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType35LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType36LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType38LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType39LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType40LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType46LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType51xLayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType5LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType5xLayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderType67BindingImpl;
import com.pelmevo.news.databinding.ViewholderType7LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderTypeBigPic102LayoutBindingImpl;
import com.pelmevo.news.databinding.ViewholderTypeNewsDefaultBindingImpl;
import com.pelmevo.news.databinding.ViewholderTypeTopLayoutBindingImpl;
import com.pelmevo.news.databinding.WidgetTopicHeaderLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through static tables, so the methods depend only on
 * their arguments and those tables. The resource table, the switch cases and the tag table must be
 * changed together when a layout is added or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to its local case number. Numbers start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so in getDataBinder a 0 means the layout is not one of this
   * module's. The initial capacity of 42 equals the number of entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(42);

  static {
    // Each number here must equal the switch case in getDataBinder that builds the binding for the
    // same layout. For example, activity_topic is 3 here, and case 3 checks for the activity_topic
    // tag. A layout added here without a matching case would pass the lookup but fall out of the
    // switch and return null.
    layoutIds.put(R.layout.activity_fm_main, 1);
    layoutIds.put(R.layout.activity_theme_list, 2);
    layoutIds.put(R.layout.activity_topic, 3);
    layoutIds.put(R.layout.activity_topic_list, 4);
    layoutIds.put(R.layout.header_video_news_layout, 5);
    layoutIds.put(R.layout.item_activity_news_layout, 6);
    layoutIds.put(R.layout.item_boutique_topic_layout, 7);
    layoutIds.put(R.layout.item_classify_find_layout, 8);
    layoutIds.put(R.layout.item_gallery_news_layout, 9);
    layoutIds.put(R.layout.item_hot_recommend_layout, 10);
    layoutIds.put(R.layout.item_user_recommend_layout, 11);
    layoutIds.put(R.layout.viewholder_news_type_0, 12);
    layoutIds.put(R.layout.viewholder_news_type_1, 13);
    layoutIds.put(R.layout.viewholder_news_type_3, 14);
    layoutIds.put(R.layout.viewholder_news_type_4, 15);
    layoutIds.put(R.layout.viewholder_news_type_5, 16);
    layoutIds.put(R.layout.viewholder_news_type_6, 17);
    layoutIds.put(R.layout.viewholder_news_type_x4, 18);
    layoutIds.put(R.layout.viewholder_type_10086, 19);
    layoutIds.put(R.layout.viewholder_type_102x_layout, 20);
    layoutIds.put(R.layout.viewholder_type_1_layout, 21);
    layoutIds.put(R.layout.viewholder_type_1x_layout, 22);
    layoutIds.put(R.layout.viewholder_type_21_layout, 23);
    layoutIds.put(R.layout.viewholder_type_300_layout, 24);
    layoutIds.put(R.layout.viewholder_type_31_layout, 25);
    layoutIds.put(R.layout.viewholder_type_33_layout, 26);
    layoutIds.put(R.layout.viewholder_type_34_layout, 27);
    layoutIds.put(R.layout.viewholder_type_35_layout, 28);
    layoutIds.put(R.layout.viewholder_type_36_layout, 29);
    layoutIds.put(R.layout.viewholder_type_38_layout, 30);
    layoutIds.put(R.layout.viewholder_type_39_layout, 31);
    layoutIds.put(R.layout.viewholder_type_40_layout, 32);
    layoutIds.put(R.layout.viewholder_type_46_layout, 33);
    layoutIds.put(R.layout.viewholder_type_51x_layout, 34);
    layoutIds.put(R.layout.viewholder_type_5_layout, 35);
    layoutIds.put(R.layout.viewholder_type_5x_layout, 36);
    layoutIds.put(R.layout.viewholder_type_67, 37);
    layoutIds.put(R.layout.viewholder_type_7_layout, 38);
    layoutIds.put(R.layout.viewholder_type_big_pic_102_layout, 39);
    layoutIds.put(R.layout.viewholder_type_news_default, 40);
    layoutIds.put(R.layout.viewholder_type_top_layout, 41);
    // The local numbers run from 1 to 42 with no gaps and no duplicates, so each one selects
    // exactly one case in the switch.
    layoutIds.put(R.layout.widget_topic_header_layout, 42);
  }

  /**
   * Builds a new list of six mapper instances on every call and caches nothing. The list holds the
   * mappers of the libraries this module uses, starting with the data binding library's base
   * adapters mapper, so a caller can try them for layout ids that layoutIds does not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the number of adds below; a seventh dependency would still work, because
    // the list would simply grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.frame.DataBinderMapperImpl());
    result.add(new com.common.jgpushlib.DataBinderMapperImpl());
    result.add(new com.common.video.DataBinderMapperImpl());
    result.add(new com.pelmevo.common.DataBinderMapperImpl());
    result.add(new com.pelmevo.database.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a view with a single root. The layout id is mapped to a local number, a tag is required
   * on the view, and the case for that number accepts the view only if its tag equals the expected
   * string exactly. Example: a view inflated from activity_topic gives local number 3. With the
   * tag "layout/activity_topic_0" it returns an ActivityTopicBindingImpl; with any other non-null
   * tag it throws an IllegalArgumentException that names the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from outside this module yields 0 here, the SparseIntArray default.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read and required only when the layout belongs to this module. For unknown ids
    // the method goes straight to the null return, so views from other modules are not inspected
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException instead of
      // returning null, so the problem appears when binding starts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 42 mirror the numbers in layoutIds. Every case either returns a new binding or
      // throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // just compares false and reaches the exception below instead of causing a
          // ClassCastException.
          if ("layout/activity_fm_main_0".equals(tag)) {
            return new ActivityFmMainBindingImpl(component, view);
          }
          // The message includes the received tag so the actual value can be compared with the
          // expected string.
          throw new IllegalArgumentException("The tag for activity_fm_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_theme_list_0".equals(tag)) {
            return new ActivityThemeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_topic_0".equals(tag)) {
            return new ActivityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_topic_list_0".equals(tag)) {
            return new ActivityTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/header_video_news_layout_0".equals(tag)) {
            return new HeaderVideoNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_video_news_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_activity_news_layout_0".equals(tag)) {
            return new ItemActivityNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_news_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_boutique_topic_layout_0".equals(tag)) {
            return new ItemBoutiqueTopicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boutique_topic_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_classify_find_layout_0".equals(tag)) {
            return new ItemClassifyFindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_find_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_gallery_news_layout_0".equals(tag)) {
            return new ItemGalleryNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_news_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_hot_recommend_layout_0".equals(tag)) {
            return new ItemHotRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_recommend_layout is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_user_recommend_layout_0".equals(tag)) {
            return new ItemUserRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_recommend_layout is invalid. Received: " + tag);
        }
        case  12: {
          // The expected tag appends "_0" to the layout name, so viewholder_news_type_0 expects
          // "layout/viewholder_news_type_0_0"; both trailing parts must be present for a match.
          if ("layout/viewholder_news_type_0_0".equals(tag)) {
            return new ViewholderNewsType0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_0 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/viewholder_news_type_1_0".equals(tag)) {
            return new ViewholderNewsType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_1 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/viewholder_news_type_3_0".equals(tag)) {
            return new ViewholderNewsType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_3 is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/viewholder_news_type_4_0".equals(tag)) {
            return new ViewholderNewsType4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_4 is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/viewholder_news_type_5_0".equals(tag)) {
            return new ViewholderNewsType5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_5 is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/viewholder_news_type_6_0".equals(tag)) {
            return new ViewholderNewsType6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_6 is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/viewholder_news_type_x4_0".equals(tag)) {
            return new ViewholderNewsTypeX4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_news_type_x4 is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/viewholder_type_10086_0".equals(tag)) {
            return new ViewholderType10086BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_10086 is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/viewholder_type_102x_layout_0".equals(tag)) {
            return new ViewholderType102xLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_102x_layout is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/viewholder_type_1_layout_0".equals(tag)) {
            return new ViewholderType1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1_layout is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/viewholder_type_1x_layout_0".equals(tag)) {
            return new ViewholderType1xLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1x_layout is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/viewholder_type_21_layout_0".equals(tag)) {
            return new ViewholderType21LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_21_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/viewholder_type_300_layout_0".equals(tag)) {
            return new ViewholderType300LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_300_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/viewholder_type_31_layout_0".equals(tag)) {
            return new ViewholderType31LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_31_layout is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/viewholder_type_33_layout_0".equals(tag)) {
            return new ViewholderType33LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_33_layout is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/viewholder_type_34_layout_0".equals(tag)) {
            return new ViewholderType34LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_34_layout is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/viewholder_type_35_layout_0".equals(tag)) {
            return new ViewholderType35LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_35_layout is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/viewholder_type_36_layout_0".equals(tag)) {
            return new ViewholderType36LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_36_layout is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/viewholder_type_38_layout_0".equals(tag)) {
            return new ViewholderType38LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_38_layout is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/viewholder_type_39_layout_0".equals(tag)) {
            return new ViewholderType39LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_39_layout is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/viewholder_type_40_layout_0".equals(tag)) {
            return new ViewholderType40LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_40_layout is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/viewholder_type_46_layout_0".equals(tag)) {
            return new ViewholderType46LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_46_layout is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/viewholder_type_51x_layout_0".equals(tag)) {
            return new ViewholderType51xLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_51x_layout is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/viewholder_type_5_layout_0".equals(tag)) {
            return new ViewholderType5LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_5_layout is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/viewholder_type_5x_layout_0".equals(tag)) {
            return new ViewholderType5xLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_5x_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/viewholder_type_67_0".equals(tag)) {
            return new ViewholderType67BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_67 is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/viewholder_type_7_layout_0".equals(tag)) {
            return new ViewholderType7LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_7_layout is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/viewholder_type_big_pic_102_layout_0".equals(tag)) {
            return new ViewholderTypeBigPic102LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_big_pic_102_layout is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/viewholder_type_news_default_0".equals(tag)) {
            return new ViewholderTypeNewsDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_news_default is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/viewholder_type_top_layout_0".equals(tag)) {
            return new ViewholderTypeTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_top_layout is invalid. Received: " + tag);
        }
        // Last case; its number 42 equals the initial capacity of layoutIds and of the tag table.
        // A new layout would take 43, and both capacities are only starting sizes, so the tables
        // would still grow.
        case  42: {
          if ("layout/widget_topic_header_layout_0".equals(tag)) {
            return new WidgetTopicHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_topic_header_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds, because every known number has a case that
    // returns or throws. The null result tells the caller this mapper has no binding for that
    // layout.
    return null;
  }

  /**
   * Works as the reverse of layoutIds' keys, turning a tag string into the layout resource id. For
   * example, "layout/activity_topic_0" yields R.layout.activity_topic, while a null tag or one
   * missing from the table yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before InnerLayoutIdLookup is touched, so a null tag returns 0 without building the
    // tag table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 42-entry map is built
    // on the first non-null lookup rather than when this class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is made of several views; the tag is taken from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as in the single-view method; layouts outside this module give 0 and
    // skip to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a known layout requires a tag, here only on views[0].
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tag continues to the null return below;
      // none of the 42 layouts gets a binding through this method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Looks up the name of a binding variable id. Only id 0 has an entry, so SparseArray.get returns
   * null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class, so its table is built on the first call to convertBrIdToString and not
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; this is the only entry in the table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId. Its keys must be exactly the tag strings compared
   * in getDataBinder, and its values the same resource ids used as keys in layoutIds; otherwise
   * getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 42 up to 64 buckets, which with the default load factor of
     * 0.75 hold 48 entries before resizing, so all 42 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // The resource ids are fully qualified with this module's R class, the same class that
      // layoutIds refers to without qualification, so both tables use identical ids.
      sKeys.put("layout/activity_fm_main_0", com.pelmevo.news.R.layout.activity_fm_main);
      sKeys.put("layout/activity_theme_list_0", com.pelmevo.news.R.layout.activity_theme_list);
      sKeys.put("layout/activity_topic_0", com.pelmevo.news.R.layout.activity_topic);
      sKeys.put("layout/activity_topic_list_0", com.pelmevo.news.R.layout.activity_topic_list);
      sKeys.put("layout/header_video_news_layout_0", com.pelmevo.news.R.layout.header_video_news_layout);
      sKeys.put("layout/item_activity_news_layout_0", com.pelmevo.news.R.layout.item_activity_news_layout);
      sKeys.put("layout/item_boutique_topic_layout_0", com.pelmevo.news.R.layout.item_boutique_topic_layout);
      sKeys.put("layout/item_classify_find_layout_0", com.pelmevo.news.R.layout.item_classify_find_layout);
      sKeys.put("layout/item_gallery_news_layout_0", com.pelmevo.news.R.layout.item_gallery_news_layout);
      sKeys.put("layout/item_hot_recommend_layout_0", com.pelmevo.news.R.layout.item_hot_recommend_layout);
      sKeys.put("layout/item_user_recommend_layout_0", com.pelmevo.news.R.layout.item_user_recommend_layout);
      sKeys.put("layout/viewholder_news_type_0_0", com.pelmevo.news.R.layout.viewholder_news_type_0);
      sKeys.put("layout/viewholder_news_type_1_0", com.pelmevo.news.R.layout.viewholder_news_type_1);
      sKeys.put("layout/viewholder_news_type_3_0", com.pelmevo.news.R.layout.viewholder_news_type_3);
      sKeys.put("layout/viewholder_news_type_4_0", com.pelmevo.news.R.layout.viewholder_news_type_4);
      sKeys.put("layout/viewholder_news_type_5_0", com.pelmevo.news.R.layout.viewholder_news_type_5);
      sKeys.put("layout/viewholder_news_type_6_0", com.pelmevo.news.R.layout.viewholder_news_type_6);
      sKeys.put("layout/viewholder_news_type_x4_0", com.pelmevo.news.R.layout.viewholder_news_type_x4);
      sKeys.put("layout/viewholder_type_10086_0", com.pelmevo.news.R.layout.viewholder_type_10086);
      sKeys.put("layout/viewholder_type_102x_layout_0", com.pelmevo.news.R.layout.viewholder_type_102x_layout);
      sKeys.put("layout/viewholder_type_1_layout_0", com.pelmevo.news.R.layout.viewholder_type_1_layout);
      sKeys.put("layout/viewholder_type_1x_layout_0", com.pelmevo.news.R.layout.viewholder_type_1x_layout);
      sKeys.put("layout/viewholder_type_21_layout_0", com.pelmevo.news.R.layout.viewholder_type_21_layout);
      sKeys.put("layout/viewholder_type_300_layout_0", com.pelmevo.news.R.layout.viewholder_type_300_layout);
      sKeys.put("layout/viewholder_type_31_layout_0", com.pelmevo.news.R.layout.viewholder_type_31_layout);
      sKeys.put("layout/viewholder_type_33_layout_0", com.pelmevo.news.R.layout.viewholder_type_33_layout);
      sKeys.put("layout/viewholder_type_34_layout_0", com.pelmevo.news.R.layout.viewholder_type_34_layout);
      sKeys.put("layout/viewholder_type_35_layout_0", com.pelmevo.news.R.layout.viewholder_type_35_layout);
      sKeys.put("layout/viewholder_type_36_layout_0", com.pelmevo.news.R.layout.viewholder_type_36_layout);
      sKeys.put("layout/viewholder_type_38_layout_0", com.pelmevo.news.R.layout.viewholder_type_38_layout);
      sKeys.put("layout/viewholder_type_39_layout_0", com.pelmevo.news.R.layout.viewholder_type_39_layout);
      sKeys.put("layout/viewholder_type_40_layout_0", com.pelmevo.news.R.layout.viewholder_type_40_layout);
      sKeys.put("layout/viewholder_type_46_layout_0", com.pelmevo.news.R.layout.viewholder_type_46_layout);
      sKeys.put("layout/viewholder_type_51x_layout_0", com.pelmevo.news.R.layout.viewholder_type_51x_layout);
      sKeys.put("layout/viewholder_type_5_layout_0", com.pelmevo.news.R.layout.viewholder_type_5_layout);
      sKeys.put("layout/viewholder_type_5x_layout_0", com.pelmevo.news.R.layout.viewholder_type_5x_layout);
      sKeys.put("layout/viewholder_type_67_0", com.pelmevo.news.R.layout.viewholder_type_67);
      sKeys.put("layout/viewholder_type_7_layout_0", com.pelmevo.news.R.layout.viewholder_type_7_layout);
      sKeys.put("layout/viewholder_type_big_pic_102_layout_0", com.pelmevo.news.R.layout.viewholder_type_big_pic_102_layout);
      sKeys.put("layout/viewholder_type_news_default_0", com.pelmevo.news.R.layout.viewholder_type_news_default);
      sKeys.put("layout/viewholder_type_top_layout_0", com.pelmevo.news.R.layout.viewholder_type_top_layout);
      // Last of the 42 entries; it corresponds to case 42 in getDataBinder and to the last entry
      // put in layoutIds.
      sKeys.put("layout/widget_topic_header_layout_0", com.pelmevo.news.R.layout.widget_topic_header_layout);
    }
  }
}
