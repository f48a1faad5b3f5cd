/*
 * Maps this module's layout resources to their binding classes for the androidx data binding
 * runtime, in both directions. A static SparseIntArray turns each R.layout id into a local id from
 * 1 to 85. getDataBinder checks the root view's tag, picks one of two switch methods by dividing
 * the local id into groups of 50, and that method compares the tag with the layout's expected
 * string before it builds the matching BindingImpl. getLayoutId goes the other way, from tag
 * string to R.layout id, through a map loaded on first use. collectDependencies returns six
 * further mappers for the runtime to consult as well.
 */
package com.pelmevo.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmevo.usercenter.databinding.ActivityAddClassBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityAddMemberBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityApplyRecordBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityBookShelfBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityBrowseHistoryBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityClassManageBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityCollectBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityCommonListBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityCouponListBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityFollowListBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityHealthNumberBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityIntegralDetailsBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityIntegralTaskBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityLeaderboardBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityLoginFastBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityMessageBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityMyFansBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityPublishNoticeBindingImpl;
import com.pelmevo.usercenter.databinding.ActivitySearchBindingImpl;
import com.pelmevo.usercenter.databinding.ActivitySignInBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityStudyListBindingImpl;
import com.pelmevo.usercenter.databinding.ActivitySubAccountManageBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityUserCenterBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityVerifiedBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityVipTaskBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityWalletBindingImpl;
import com.pelmevo.usercenter.databinding.ActivityYearCurriculumBindingImpl;
import com.pelmevo.usercenter.databinding.FragmentIntegralTaskBindingImpl;
import com.pelmevo.usercenter.databinding.FragmentListLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.FragmentSearchDefaultBindingImpl;
import com.pelmevo.usercenter.databinding.FragmentSearchListLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.FragmentSearchResultBindingImpl;
import com.pelmevo.usercenter.databinding.FragmentTopListLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemAuthTagLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemBrowseHistoryLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemCollegeTopBannerLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemCourseCollectLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemDocCollectLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemEbookCollectLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemHealthNumberLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemIntegralDetailsBindingImpl;
import com.pelmevo.usercenter.databinding.ItemIntegralTaskLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemLiveCellectLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemMessageLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemMonthCheckDateLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemMonthCheckTopLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemMyCouponLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemMyFollowSubjectLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemNewsCollectLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemOrderListLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemTagLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemUserMyFollowLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ItemUserSearchLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderSearchType1030BindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderSearchType1041LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType10007LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType10012LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType10013LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType100LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1011LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1028LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1041LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1047LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1049LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1051LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType1053LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType112LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType113LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType115LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType116LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderType117LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeBigPicUser102LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeDefaultLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeTopUserLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser1002LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser102xLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser1LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser40LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser61LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser66LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.ViewholderTypeUser67LayoutBindingImpl;
import com.pelmevo.usercenter.databinding.WidgetMessageHeaderLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.WidgetTaskFooterLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.WidgetTaskHeaderLayoutBindingImpl;
import com.pelmevo.usercenter.databinding.WidgetUserStateLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps two numbering schemes apart: R.layout ids, which are resource ids assigned by the build
 * and have no fixed range, and the private LAYOUT_ constants, which are dense small integers used
 * as switch labels. All state is static and final, and it is written only inside static
 * initializers, so instances carry no fields of their own and any number of them share the same
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold. A zero therefore means "not a layout of this mapper", and getDataBinder relies on that
   * when it tests localizedLayoutId > 0. Giving a layout the value 0 would make it
   * indistinguishable from an unknown id, and it would silently return null.
   */
  private static final int LAYOUT_ACTIVITYADDCLASS = 1;

  private static final int LAYOUT_ACTIVITYADDMEMBER = 2;

  private static final int LAYOUT_ACTIVITYAPPLYRECORD = 3;

  private static final int LAYOUT_ACTIVITYBOOKSHELF = 4;

  private static final int LAYOUT_ACTIVITYBROWSEHISTORY = 5;

  private static final int LAYOUT_ACTIVITYCLASSMANAGE = 6;

  private static final int LAYOUT_ACTIVITYCOLLECT = 7;

  private static final int LAYOUT_ACTIVITYCOMMONLIST = 8;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 9;

  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 10;

  private static final int LAYOUT_ACTIVITYHEALTHNUMBER = 11;

  private static final int LAYOUT_ACTIVITYINTEGRALDETAILS = 12;

  private static final int LAYOUT_ACTIVITYINTEGRALTASK = 13;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 14;

  private static final int LAYOUT_ACTIVITYLOGINFAST = 15;

  private static final int LAYOUT_ACTIVITYMESSAGE = 16;

  private static final int LAYOUT_ACTIVITYMYFANS = 17;

  private static final int LAYOUT_ACTIVITYPUBLISHNOTICE = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSIGNIN = 20;

  private static final int LAYOUT_ACTIVITYSTUDYLIST = 21;

  private static final int LAYOUT_ACTIVITYSUBACCOUNTMANAGE = 22;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 23;

  private static final int LAYOUT_ACTIVITYVERIFIED = 24;

  private static final int LAYOUT_ACTIVITYVIPTASK = 25;

  private static final int LAYOUT_ACTIVITYWALLET = 26;

  private static final int LAYOUT_ACTIVITYYEARCURRICULUM = 27;

  private static final int LAYOUT_FRAGMENTINTEGRALTASK = 28;

  private static final int LAYOUT_FRAGMENTLISTLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTSEARCHDEFAULT = 30;

  private static final int LAYOUT_FRAGMENTSEARCHLISTLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 32;

  private static final int LAYOUT_FRAGMENTTOPLISTLAYOUT = 33;

  private static final int LAYOUT_ITEMAUTHTAGLAYOUT = 34;

  private static final int LAYOUT_ITEMBROWSEHISTORYLAYOUT = 35;

  private static final int LAYOUT_ITEMCOLLEGETOPBANNERLAYOUT = 36;

  private static final int LAYOUT_ITEMCOURSECOLLECTLAYOUT = 37;

  private static final int LAYOUT_ITEMDOCCOLLECTLAYOUT = 38;

  private static final int LAYOUT_ITEMEBOOKCOLLECTLAYOUT = 39;

  private static final int LAYOUT_ITEMHEALTHNUMBERLAYOUT = 40;

  private static final int LAYOUT_ITEMINTEGRALDETAILS = 41;

  private static final int LAYOUT_ITEMINTEGRALTASKLAYOUT = 42;

  private static final int LAYOUT_ITEMLIVECELLECTLAYOUT = 43;

  private static final int LAYOUT_ITEMMESSAGELAYOUT = 44;

  private static final int LAYOUT_ITEMMONTHCHECKDATELAYOUT = 45;

  private static final int LAYOUT_ITEMMONTHCHECKTOPLAYOUT = 46;

  private static final int LAYOUT_ITEMMYCOUPONLAYOUT = 47;

  private static final int LAYOUT_ITEMMYFOLLOWSUBJECTLAYOUT = 48;

  private static final int LAYOUT_ITEMNEWSCOLLECTLAYOUT = 49;

  /**
   * This is the last id of the first dispatch group: (50 - 1) / 50 = 0, so getDataBinder sends it
   * to createBindingForFirstGroup, and the final case of that method is this constant.
   */
  private static final int LAYOUT_ITEMORDERLISTLAYOUT = 50;

  /**
   * This is the first id of the second dispatch group: (51 - 1) / 50 = 1, so it is handled by
   * createBindingForSecondGroup. Renumbering so that a layout moves across the 50/51 boundary also
   * means moving its case into the other method, or getDataBinder will return null for it.
   */
  private static final int LAYOUT_ITEMTAGLAYOUT = 51;

  private static final int LAYOUT_ITEMUSERMYFOLLOWLAYOUT = 52;

  private static final int LAYOUT_ITEMUSERSEARCHLAYOUT = 53;

  private static final int LAYOUT_VIEWHOLDERSEARCHTYPE1030 = 54;

  private static final int LAYOUT_VIEWHOLDERSEARCHTYPE1041LAYOUT = 55;

  private static final int LAYOUT_VIEWHOLDERTYPE10007LAYOUT = 56;

  private static final int LAYOUT_VIEWHOLDERTYPE10012LAYOUT = 57;

  private static final int LAYOUT_VIEWHOLDERTYPE10013LAYOUT = 58;

  private static final int LAYOUT_VIEWHOLDERTYPE100LAYOUT = 59;

  private static final int LAYOUT_VIEWHOLDERTYPE1011LAYOUT = 60;

  private static final int LAYOUT_VIEWHOLDERTYPE1028LAYOUT = 61;

  private static final int LAYOUT_VIEWHOLDERTYPE1041LAYOUT = 62;

  private static final int LAYOUT_VIEWHOLDERTYPE1047LAYOUT = 63;

  private static final int LAYOUT_VIEWHOLDERTYPE1049LAYOUT = 64;

  private static final int LAYOUT_VIEWHOLDERTYPE1051LAYOUT = 65;

  private static final int LAYOUT_VIEWHOLDERTYPE1053LAYOUT = 66;

  private static final int LAYOUT_VIEWHOLDERTYPE112LAYOUT = 67;

  private static final int LAYOUT_VIEWHOLDERTYPE113LAYOUT = 68;

  private static final int LAYOUT_VIEWHOLDERTYPE115LAYOUT = 69;

  private static final int LAYOUT_VIEWHOLDERTYPE116LAYOUT = 70;

  private static final int LAYOUT_VIEWHOLDERTYPE117LAYOUT = 71;

  private static final int LAYOUT_VIEWHOLDERTYPEBIGPICUSER102LAYOUT = 72;

  private static final int LAYOUT_VIEWHOLDERTYPEDEFAULTLAYOUT = 73;

  private static final int LAYOUT_VIEWHOLDERTYPETOPUSERLAYOUT = 74;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER1002LAYOUT = 75;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER102XLAYOUT = 76;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER1LAYOUT = 77;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER40LAYOUT = 78;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER61LAYOUT = 79;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER66LAYOUT = 80;

  private static final int LAYOUT_VIEWHOLDERTYPEUSER67LAYOUT = 81;

  private static final int LAYOUT_WIDGETMESSAGEHEADERLAYOUT = 82;

  private static final int LAYOUT_WIDGETTASKFOOTERLAYOUT = 83;

  private static final int LAYOUT_WIDGETTASKHEADERLAYOUT = 84;

  /**
   * This is the highest local id: (85 - 1) / 50 = 1, still in the second group. Ids up to 100
   * would also land in group 1, but an id of 101 gives methodIndex 2, and the switch in
   * getDataBinder has no case for that value, so such a layout would get null rather than a
   * binding.
   */
  private static final int LAYOUT_WIDGETUSERSTATELAYOUT = 85;

  /**
   * Translates R.layout ids into the local ids above. The initial capacity of 85 matches the
   * number of put calls, so filling it in the static block does not grow the backing arrays. It is
   * written only during class initialization and is read afterwards by both getDataBinder
   * overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Runs once, when the class is initialized, so every lookup in getDataBinder sees the full
    // table. Each R.layout id is used as a key exactly once. A second put with the same key would
    // replace the earlier value, so two layouts that shared a key would leave only the later
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_class, LAYOUT_ACTIVITYADDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_member, LAYOUT_ACTIVITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_record, LAYOUT_ACTIVITYAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_shelf, LAYOUT_ACTIVITYBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_history, LAYOUT_ACTIVITYBROWSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_manage, LAYOUT_ACTIVITYCLASSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_list, LAYOUT_ACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_list, LAYOUT_ACTIVITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_number, LAYOUT_ACTIVITYHEALTHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_details, LAYOUT_ACTIVITYINTEGRALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_task, LAYOUT_ACTIVITYINTEGRALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaderboard, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_fast, LAYOUT_ACTIVITYLOGINFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_notice, LAYOUT_ACTIVITYPUBLISHNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_list, LAYOUT_ACTIVITYSTUDYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_manage, LAYOUT_ACTIVITYSUBACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified, LAYOUT_ACTIVITYVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_task, LAYOUT_ACTIVITYVIPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_year_curriculum, LAYOUT_ACTIVITYYEARCURRICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral_task, LAYOUT_FRAGMENTINTEGRALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_layout, LAYOUT_FRAGMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_default, LAYOUT_FRAGMENTSEARCHDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list_layout, LAYOUT_FRAGMENTSEARCHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_list_layout, LAYOUT_FRAGMENTTOPLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_tag_layout, LAYOUT_ITEMAUTHTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browse_history_layout, LAYOUT_ITEMBROWSEHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_college_top_banner_layout, LAYOUT_ITEMCOLLEGETOPBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_collect_layout, LAYOUT_ITEMCOURSECOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_collect_layout, LAYOUT_ITEMDOCCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ebook_collect_layout, LAYOUT_ITEMEBOOKCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_number_layout, LAYOUT_ITEMHEALTHNUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_details, LAYOUT_ITEMINTEGRALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_task_layout, LAYOUT_ITEMINTEGRALTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_cellect_layout, LAYOUT_ITEMLIVECELLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_layout, LAYOUT_ITEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_check_date_layout, LAYOUT_ITEMMONTHCHECKDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_check_top_layout, LAYOUT_ITEMMONTHCHECKTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_coupon_layout, LAYOUT_ITEMMYCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_follow_subject_layout, LAYOUT_ITEMMYFOLLOWSUBJECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_collect_layout, LAYOUT_ITEMNEWSCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_layout, LAYOUT_ITEMORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_layout, LAYOUT_ITEMTAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_my_follow_layout, LAYOUT_ITEMUSERMYFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_search_layout, LAYOUT_ITEMUSERSEARCHLAYOUT);
    // This layout name has no "_layout" suffix, unlike most of its neighbours. That is why its
    // constant is LAYOUT_VIEWHOLDERSEARCHTYPE1030 and why its tag string, in both the factory and
    // InnerLayoutIdLookup, is "layout/viewholder_search_type_1030_0". All three spellings must
    // stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_type_1030, LAYOUT_VIEWHOLDERSEARCHTYPE1030);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_search_type_1041_layout, LAYOUT_VIEWHOLDERSEARCHTYPE1041LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_10007_layout, LAYOUT_VIEWHOLDERTYPE10007LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_10012_layout, LAYOUT_VIEWHOLDERTYPE10012LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_10013_layout, LAYOUT_VIEWHOLDERTYPE10013LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_100_layout, LAYOUT_VIEWHOLDERTYPE100LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1011_layout, LAYOUT_VIEWHOLDERTYPE1011LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1028_layout, LAYOUT_VIEWHOLDERTYPE1028LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1041_layout, LAYOUT_VIEWHOLDERTYPE1041LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1047_layout, LAYOUT_VIEWHOLDERTYPE1047LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1049_layout, LAYOUT_VIEWHOLDERTYPE1049LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1051_layout, LAYOUT_VIEWHOLDERTYPE1051LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_1053_layout, LAYOUT_VIEWHOLDERTYPE1053LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_112_layout, LAYOUT_VIEWHOLDERTYPE112LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_113_layout, LAYOUT_VIEWHOLDERTYPE113LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_115_layout, LAYOUT_VIEWHOLDERTYPE115LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_116_layout, LAYOUT_VIEWHOLDERTYPE116LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_117_layout, LAYOUT_VIEWHOLDERTYPE117LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_big_pic_user_102_layout, LAYOUT_VIEWHOLDERTYPEBIGPICUSER102LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_default_layout, LAYOUT_VIEWHOLDERTYPEDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_top_user_layout, LAYOUT_VIEWHOLDERTYPETOPUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_1002_layout, LAYOUT_VIEWHOLDERTYPEUSER1002LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_102x_layout, LAYOUT_VIEWHOLDERTYPEUSER102XLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_1_layout, LAYOUT_VIEWHOLDERTYPEUSER1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_40_layout, LAYOUT_VIEWHOLDERTYPEUSER40LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_61_layout, LAYOUT_VIEWHOLDERTYPEUSER61LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_66_layout, LAYOUT_VIEWHOLDERTYPEUSER66LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_type_user_67_layout, LAYOUT_VIEWHOLDERTYPEUSER67LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_message_header_layout, LAYOUT_WIDGETMESSAGEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_task_footer_layout, LAYOUT_WIDGETTASKFOOTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_task_header_layout, LAYOUT_WIDGETTASKHEADERLAYOUT);
    // This is the last entry. Its value of 85 equals the capacity given to the table, and it is
    // also the largest value the dispatch in getDataBinder expects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_user_state_layout, LAYOUT_WIDGETUSERSTATELAYOUT);
  }

  /**
   * Builds the binding for a single root view. It looks up the local id, fails fast on an untagged
   * view, and delegates to the group method chosen from the local id. A null result means the
   * layout id is not one of this mapper's 85 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from any other module is not a key in the table, so get returns 0 here. For
    // example, a layout id defined only in a dependency module yields 0 and skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only inside this branch. A view without a tag therefore produces null,
    // not an exception, when its layout id is unknown here.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the expected "layout/<name>_0" string, and the group methods
      // use it to confirm that the view was inflated from the layout the caller named.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException before any dispatch. A tag that
        // is present but wrong reaches the group methods, which throw IllegalArgumentException
        // instead.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 ids each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: local id 12 (activity_integral_details) gives (12 - 1) / 50 = 0, so it
      // goes to the first group; local id 62 (viewholder_type_1041_layout) gives 61 / 50 = 1, so
      // it goes to the second. Because local ids run from 1 to 85, only 0 and 1 can occur here.
      switch(methodIndex) {
        case 0: {
          // The tag is handed on as a plain Object. The group methods compare it with
          // String.equals and never cast it.
          return createBindingForFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids this mapper does not know. It would also be reached for a methodIndex
    // without a case, but with ids capped at 85 that does not happen.
    return null;
  }

  /**
   * The overload for layouts whose bindings are built from several root views. It performs the
   * same lookup and tag check as the single-view version and then returns null whenever it does
   * not throw, because none of the layouts listed here is built from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The guard comes before views[0] is read, so a null or empty array returns null instead of
    // throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Works exactly as in the single-view overload: an unknown R.layout id becomes 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on views[1] onward are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for known and unknown layout ids alike, so a
    // caller of this overload always gets null from this mapper.
    return null;
  }

  /**
   * The reverse direction from getDataBinder: it turns a root-view tag such as
   * "layout/activity_wallet_0" into the R.layout id of activity_wallet. The result 0 doubles as
   * "unknown tag".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, so a null tag does not
    // trigger loading its 85-entry map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. Calls that never reach this line never pay for building the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a tag that is not a key. The ternary converts that to 0 before
    // unboxing, which would otherwise throw NullPointerException. For example, "layout/unknown_0"
    // gives null and then 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. No default is applied, so
   * the caller receives null for any id without an entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The table holds only id 0, mapped to "_all". Any other id, such as 1, is absent, and
    // SparseArray.get returns null for it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so their layouts can be
   * resolved as well. A fresh list with new mapper instances is built on every call, and nothing
   * in this class keeps a reference to it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six add calls below, so the list never grows while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // This is the data binding library's own base adapters mapper. It sits first only because it
    // was added first; the order of the remaining entries follows the add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next five entries come from other application modules. Each is a DataBinderMapper with
    // the same contract as this class, covering that module's layouts and returning null for
    // layouts it does not own.
    result.add(new com.common.frame.DataBinderMapperImpl());
    result.add(new com.common.jgpushlib.DataBinderMapperImpl());
    result.add(new com.common.video.DataBinderMapperImpl());
    result.add(new com.pelmevo.common.DataBinderMapperImpl());
    result.add(new com.pelmevo.database.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50, the group (localizedLayoutId - 1) / 50 == 0. Every case has the
   * same shape: if the tag equals the layout's expected string, the matching BindingImpl is
   * constructed from the component and view; otherwise an IllegalArgumentException names the
   * layout and the tag received.
   */
  private ViewDataBinding createBindingForFirstGroup(DataBindingComponent component, View view,
      int localizedLayoutId, final Object tag) {
      // Each of the 50 constants in this group, from LAYOUT_ACTIVITYADDCLASS to
      // LAYOUT_ITEMORDERLISTLAYOUT, has its own case, so getDataBinder's group 0 never falls
      // through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCLASS: {
          // The call is made on the string literal rather than on the tag, so a tag that is not a
          // String simply compares false and leads to the IllegalArgumentException below, with no
          // ClassCastException. A null tag cannot arrive, because getDataBinder has already
          // rejected it.
          if ("layout/activity_add_class_0".equals(tag)) {
            return new ActivityAddClassBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, which calls its
          // toString. A tag from another layout, such as "layout/activity_wallet_0", is reported
          // in full here.
          throw new IllegalArgumentException("The tag for activity_add_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMEMBER: {
          if ("layout/activity_add_member_0".equals(tag)) {
            return new ActivityAddMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYRECORD: {
          if ("layout/activity_apply_record_0".equals(tag)) {
            return new ActivityApplyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKSHELF: {
          if ("layout/activity_book_shelf_0".equals(tag)) {
            return new ActivityBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSEHISTORY: {
          if ("layout/activity_browse_history_0".equals(tag)) {
            return new ActivityBrowseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browse_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMANAGE: {
          if ("layout/activity_class_manage_0".equals(tag)) {
            return new ActivityClassManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLIST: {
          if ("layout/activity_common_list_0".equals(tag)) {
            return new ActivityCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWLIST: {
          if ("layout/activity_follow_list_0".equals(tag)) {
            return new ActivityFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
        }
        // Local id 11; (11 - 1) / 50 = 0. Its tag "layout/activity_health_number_0" is distinct
        // from that of item_health_number_layout, which is handled at local id 40 in this same
        // switch, so neither can be mistaken for the other.
        case  LAYOUT_ACTIVITYHEALTHNUMBER: {
          if ("layout/activity_health_number_0".equals(tag)) {
            return new ActivityHealthNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALDETAILS: {
          if ("layout/activity_integral_details_0".equals(tag)) {
            return new ActivityIntegralDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALTASK: {
          if ("layout/activity_integral_task_0".equals(tag)) {
            return new ActivityIntegralTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leaderboard_0".equals(tag)) {
            return new ActivityLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINFAST: {
          if ("layout/activity_login_fast_0".equals(tag)) {
            return new ActivityLoginFastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_fast is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFANS: {
          if ("layout/activity_my_fans_0".equals(tag)) {
            return new ActivityMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHNOTICE: {
          if ("layout/activity_publish_notice_0".equals(tag)) {
            return new ActivityPublishNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYLIST: {
          if ("layout/activity_study_list_0".equals(tag)) {
            return new ActivityStudyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTMANAGE: {
          if ("layout/activity_sub_account_manage_0".equals(tag)) {
            return new ActivitySubAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFIED: {
          if ("layout/activity_verified_0".equals(tag)) {
            return new ActivityVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPTASK: {
          if ("layout/activity_vip_task_0".equals(tag)) {
            return new ActivityVipTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYEARCURRICULUM: {
          if ("layout/activity_year_curriculum_0".equals(tag)) {
            return new ActivityYearCurriculumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_year_curriculum is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity layouts. Local id 28 gives (28 - 1) /
        // 50 = 0, and the tag must be exactly "layout/fragment_integral_task_0".
        case  LAYOUT_FRAGMENTINTEGRALTASK: {
          if ("layout/fragment_integral_task_0".equals(tag)) {
            return new FragmentIntegralTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTLAYOUT: {
          if ("layout/fragment_list_layout_0".equals(tag)) {
            return new FragmentListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEFAULT: {
          if ("layout/fragment_search_default_0".equals(tag)) {
            return new FragmentSearchDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLISTLAYOUT: {
          if ("layout/fragment_search_list_layout_0".equals(tag)) {
            return new FragmentSearchListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPLISTLAYOUT: {
          if ("layout/fragment_top_list_layout_0".equals(tag)) {
            return new FragmentTopListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHTAGLAYOUT: {
          if ("layout/item_auth_tag_layout_0".equals(tag)) {
            return new ItemAuthTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_tag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSEHISTORYLAYOUT: {
          if ("layout/item_browse_history_layout_0".equals(tag)) {
            return new ItemBrowseHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_browse_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLEGETOPBANNERLAYOUT: {
          if ("layout/item_college_top_banner_layout_0".equals(tag)) {
            return new ItemCollegeTopBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_college_top_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSECOLLECTLAYOUT: {
          if ("layout/item_course_collect_layout_0".equals(tag)) {
            return new ItemCourseCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCCOLLECTLAYOUT: {
          if ("layout/item_doc_collect_layout_0".equals(tag)) {
            return new ItemDocCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEBOOKCOLLECTLAYOUT: {
          if ("layout/item_ebook_collect_layout_0".equals(tag)) {
            return new ItemEbookCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ebook_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHNUMBERLAYOUT: {
          if ("layout/item_health_number_layout_0".equals(tag)) {
            return new ItemHealthNumberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_number_layout is invalid. Received: " + tag);
        }
        // Local id 41. The expected tag here is "layout/item_integral_details_0", with no
        // "_layout" suffix, which matches the resource name activity_integral_details uses rather
        // than the item_..._layout pattern of its neighbours.
        case  LAYOUT_ITEMINTEGRALDETAILS: {
          if ("layout/item_integral_details_0".equals(tag)) {
            return new ItemIntegralDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALTASKLAYOUT: {
          if ("layout/item_integral_task_layout_0".equals(tag)) {
            return new ItemIntegralTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECELLECTLAYOUT: {
          if ("layout/item_live_cellect_layout_0".equals(tag)) {
            return new ItemLiveCellectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_cellect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELAYOUT: {
          if ("layout/item_message_layout_0".equals(tag)) {
            return new ItemMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHCHECKDATELAYOUT: {
          if ("layout/item_month_check_date_layout_0".equals(tag)) {
            return new ItemMonthCheckDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_check_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHCHECKTOPLAYOUT: {
          if ("layout/item_month_check_top_layout_0".equals(tag)) {
            return new ItemMonthCheckTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_check_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOUPONLAYOUT: {
          if ("layout/item_my_coupon_layout_0".equals(tag)) {
            return new ItemMyCouponLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_coupon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYFOLLOWSUBJECTLAYOUT: {
          if ("layout/item_my_follow_subject_layout_0".equals(tag)) {
            return new ItemMyFollowSubjectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_follow_subject_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCOLLECTLAYOUT: {
          if ("layout/item_news_collect_layout_0".equals(tag)) {
            return new ItemNewsCollectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_collect_layout is invalid. Received: " + tag);
        }
        // This is the last case of the first group, local id 50: (50 - 1) / 50 = 0. The next
        // layout, item_tag_layout, has id 51 and is handled in createBindingForSecondGroup.
        case  LAYOUT_ITEMORDERLISTLAYOUT: {
          if ("layout/item_order_list_layout_0".equals(tag)) {
            return new ItemOrderListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_layout is invalid. Received: " + tag);
        }
      }
    // Reached only for a local id that has no case in this switch. Since every id from 1 to 50 has
    // one, getDataBinder's group 0 never gets here.
    return null;
  }

  /**
   * Handles local ids 51 to 85, the group (localizedLayoutId - 1) / 50 == 1. Each case checks the
   * tag and constructs a binding or throws, in the same way as the first group, so a mismatched
   * tag fails loudly instead of returning null.
   */
  private ViewDataBinding createBindingForSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, final Object tag) {
      switch(localizedLayoutId) {
        // First case of this group: local id 51 gives (51 - 1) / 50 = 1. A tag of
        // "layout/item_auth_tag_layout_0", which is the tag of local id 34, would fail here,
        // because only the exact string matches.
        case  LAYOUT_ITEMTAGLAYOUT: {
          if ("layout/item_tag_layout_0".equals(tag)) {
            return new ItemTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERMYFOLLOWLAYOUT: {
          if ("layout/item_user_my_follow_layout_0".equals(tag)) {
            return new ItemUserMyFollowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_my_follow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSEARCHLAYOUT: {
          if ("layout/item_user_search_layout_0".equals(tag)) {
            return new ItemUserSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_search_layout is invalid. Received: " + tag);
        }
        // This layout's tag lacks the "_layout" part found in most names. The string here must
        // match the entry in InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree
        // about which tag belongs to this layout.
        case  LAYOUT_VIEWHOLDERSEARCHTYPE1030: {
          if ("layout/viewholder_search_type_1030_0".equals(tag)) {
            return new ViewholderSearchType1030BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_type_1030 is invalid. Received: " + tag);
        }
        // There are two layouts with 1041 in their names: this one at local id 55 and
        // viewholder_type_1041_layout at local id 62. Their tags differ by the "search_" part, so
        // each view is accepted only by its own case.
        case  LAYOUT_VIEWHOLDERSEARCHTYPE1041LAYOUT: {
          if ("layout/viewholder_search_type_1041_layout_0".equals(tag)) {
            return new ViewholderSearchType1041LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_type_1041_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE10007LAYOUT: {
          if ("layout/viewholder_type_10007_layout_0".equals(tag)) {
            return new ViewholderType10007LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_10007_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE10012LAYOUT: {
          if ("layout/viewholder_type_10012_layout_0".equals(tag)) {
            return new ViewholderType10012LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_10012_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE10013LAYOUT: {
          if ("layout/viewholder_type_10013_layout_0".equals(tag)) {
            return new ViewholderType10013LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_10013_layout is invalid. Received: " + tag);
        }
        // Local id 59; (59 - 1) / 50 = 1. The cases are listed in declaration order of the
        // constants, not in numeric order of the numbers in the layout names, so 100 comes after
        // 10013 here.
        case  LAYOUT_VIEWHOLDERTYPE100LAYOUT: {
          if ("layout/viewholder_type_100_layout_0".equals(tag)) {
            return new ViewholderType100LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_100_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1011LAYOUT: {
          if ("layout/viewholder_type_1011_layout_0".equals(tag)) {
            return new ViewholderType1011LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1011_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1028LAYOUT: {
          if ("layout/viewholder_type_1028_layout_0".equals(tag)) {
            return new ViewholderType1028LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1028_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1041LAYOUT: {
          if ("layout/viewholder_type_1041_layout_0".equals(tag)) {
            return new ViewholderType1041LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1041_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1047LAYOUT: {
          if ("layout/viewholder_type_1047_layout_0".equals(tag)) {
            return new ViewholderType1047LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1047_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1049LAYOUT: {
          if ("layout/viewholder_type_1049_layout_0".equals(tag)) {
            return new ViewholderType1049LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1049_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1051LAYOUT: {
          if ("layout/viewholder_type_1051_layout_0".equals(tag)) {
            return new ViewholderType1051LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1051_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE1053LAYOUT: {
          if ("layout/viewholder_type_1053_layout_0".equals(tag)) {
            return new ViewholderType1053LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_1053_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE112LAYOUT: {
          if ("layout/viewholder_type_112_layout_0".equals(tag)) {
            return new ViewholderType112LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_112_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE113LAYOUT: {
          if ("layout/viewholder_type_113_layout_0".equals(tag)) {
            return new ViewholderType113LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_113_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE115LAYOUT: {
          if ("layout/viewholder_type_115_layout_0".equals(tag)) {
            return new ViewholderType115LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_115_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE116LAYOUT: {
          if ("layout/viewholder_type_116_layout_0".equals(tag)) {
            return new ViewholderType116LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_116_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPE117LAYOUT: {
          if ("layout/viewholder_type_117_layout_0".equals(tag)) {
            return new ViewholderType117LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_117_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEBIGPICUSER102LAYOUT: {
          if ("layout/viewholder_type_big_pic_user_102_layout_0".equals(tag)) {
            return new ViewholderTypeBigPicUser102LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_big_pic_user_102_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEDEFAULTLAYOUT: {
          if ("layout/viewholder_type_default_layout_0".equals(tag)) {
            return new ViewholderTypeDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_default_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPETOPUSERLAYOUT: {
          if ("layout/viewholder_type_top_user_layout_0".equals(tag)) {
            return new ViewholderTypeTopUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_top_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEUSER1002LAYOUT: {
          if ("layout/viewholder_type_user_1002_layout_0".equals(tag)) {
            return new ViewholderTypeUser1002LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_1002_layout is invalid. Received: " + tag);
        }
        // The constant spells the name with an uppercase X, but the tag and the class name use a
        // lowercase x. String.equals is case-sensitive, so only
        // "layout/viewholder_type_user_102x_layout_0" is accepted.
        case  LAYOUT_VIEWHOLDERTYPEUSER102XLAYOUT: {
          if ("layout/viewholder_type_user_102x_layout_0".equals(tag)) {
            return new ViewholderTypeUser102xLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_102x_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEUSER1LAYOUT: {
          if ("layout/viewholder_type_user_1_layout_0".equals(tag)) {
            return new ViewholderTypeUser1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEUSER40LAYOUT: {
          if ("layout/viewholder_type_user_40_layout_0".equals(tag)) {
            return new ViewholderTypeUser40LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_40_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEUSER61LAYOUT: {
          if ("layout/viewholder_type_user_61_layout_0".equals(tag)) {
            return new ViewholderTypeUser61LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_61_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEUSER66LAYOUT: {
          if ("layout/viewholder_type_user_66_layout_0".equals(tag)) {
            return new ViewholderTypeUser66LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_66_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTYPEUSER67LAYOUT: {
          if ("layout/viewholder_type_user_67_layout_0".equals(tag)) {
            return new ViewholderTypeUser67LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_type_user_67_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETMESSAGEHEADERLAYOUT: {
          if ("layout/widget_message_header_layout_0".equals(tag)) {
            return new WidgetMessageHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_message_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTASKFOOTERLAYOUT: {
          if ("layout/widget_task_footer_layout_0".equals(tag)) {
            return new WidgetTaskFooterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_task_footer_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTASKHEADERLAYOUT: {
          if ("layout/widget_task_header_layout_0".equals(tag)) {
            return new WidgetTaskHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_task_header_layout is invalid. Received: " + tag);
        }
        // Last case, local id 85, the highest id in the table: (85 - 1) / 50 = 1. A layout added
        // after this one needs its own case in this switch to be bound.
        case  LAYOUT_WIDGETUSERSTATELAYOUT: {
          if ("layout/widget_user_state_layout_0".equals(tag)) {
            return new WidgetUserStateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_user_state_layout is invalid. Received: " + tag);
        }
      }
    // Reached only for a local id with no case in this switch. Every id from 51 to 85 has a case,
    // so getDataBinder's group 1 does not get here.
    return null;
  }

  /**
   * Holder class for the binding-variable names. Its table is built when convertBrIdToString first
   * reads sKeys, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this mapper can convert. convertBrIdToString returns null for every
      // other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. As a static nested class it is
   * initialized on first access to sKeys, so the 85 put calls run only once and only if a non-null
   * tag is looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 85 rounds up to a table of 128 buckets. With the default load factor
     * of 0.75, the resize threshold is 96, so all 85 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // Each key is the same string that the factory methods compare with the view tag, and each
      // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the matching local id. The
      // three tables must list the same 85 layouts with identical spellings.
      sKeys.put("layout/activity_add_class_0", R.layout.activity_add_class);
      sKeys.put("layout/activity_add_member_0", R.layout.activity_add_member);
      sKeys.put("layout/activity_apply_record_0", R.layout.activity_apply_record);
      sKeys.put("layout/activity_book_shelf_0", R.layout.activity_book_shelf);
      sKeys.put("layout/activity_browse_history_0", R.layout.activity_browse_history);
      sKeys.put("layout/activity_class_manage_0", R.layout.activity_class_manage);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_common_list_0", R.layout.activity_common_list);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_follow_list_0", R.layout.activity_follow_list);
      sKeys.put("layout/activity_health_number_0", R.layout.activity_health_number);
      sKeys.put("layout/activity_integral_details_0", R.layout.activity_integral_details);
      sKeys.put("layout/activity_integral_task_0", R.layout.activity_integral_task);
      sKeys.put("layout/activity_leaderboard_0", R.layout.activity_leaderboard);
      sKeys.put("layout/activity_login_fast_0", R.layout.activity_login_fast);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_fans_0", R.layout.activity_my_fans);
      sKeys.put("layout/activity_publish_notice_0", R.layout.activity_publish_notice);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_study_list_0", R.layout.activity_study_list);
      sKeys.put("layout/activity_sub_account_manage_0", R.layout.activity_sub_account_manage);
      sKeys.put("layout/activity_user_center_0", R.layout.activity_user_center);
      sKeys.put("layout/activity_verified_0", R.layout.activity_verified);
      sKeys.put("layout/activity_vip_task_0", R.layout.activity_vip_task);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_year_curriculum_0", R.layout.activity_year_curriculum);
      sKeys.put("layout/fragment_integral_task_0", R.layout.fragment_integral_task);
      sKeys.put("layout/fragment_list_layout_0", R.layout.fragment_list_layout);
      sKeys.put("layout/fragment_search_default_0", R.layout.fragment_search_default);
      sKeys.put("layout/fragment_search_list_layout_0", R.layout.fragment_search_list_layout);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_top_list_layout_0", R.layout.fragment_top_list_layout);
      sKeys.put("layout/item_auth_tag_layout_0", R.layout.item_auth_tag_layout);
      sKeys.put("layout/item_browse_history_layout_0", R.layout.item_browse_history_layout);
      sKeys.put("layout/item_college_top_banner_layout_0", R.layout.item_college_top_banner_layout);
      sKeys.put("layout/item_course_collect_layout_0", R.layout.item_course_collect_layout);
      sKeys.put("layout/item_doc_collect_layout_0", R.layout.item_doc_collect_layout);
      sKeys.put("layout/item_ebook_collect_layout_0", R.layout.item_ebook_collect_layout);
      sKeys.put("layout/item_health_number_layout_0", R.layout.item_health_number_layout);
      sKeys.put("layout/item_integral_details_0", R.layout.item_integral_details);
      sKeys.put("layout/item_integral_task_layout_0", R.layout.item_integral_task_layout);
      sKeys.put("layout/item_live_cellect_layout_0", R.layout.item_live_cellect_layout);
      sKeys.put("layout/item_message_layout_0", R.layout.item_message_layout);
      sKeys.put("layout/item_month_check_date_layout_0", R.layout.item_month_check_date_layout);
      sKeys.put("layout/item_month_check_top_layout_0", R.layout.item_month_check_top_layout);
      sKeys.put("layout/item_my_coupon_layout_0", R.layout.item_my_coupon_layout);
      sKeys.put("layout/item_my_follow_subject_layout_0", R.layout.item_my_follow_subject_layout);
      sKeys.put("layout/item_news_collect_layout_0", R.layout.item_news_collect_layout);
      sKeys.put("layout/item_order_list_layout_0", R.layout.item_order_list_layout);
      sKeys.put("layout/item_tag_layout_0", R.layout.item_tag_layout);
      sKeys.put("layout/item_user_my_follow_layout_0", R.layout.item_user_my_follow_layout);
      sKeys.put("layout/item_user_search_layout_0", R.layout.item_user_search_layout);
      sKeys.put("layout/viewholder_search_type_1030_0", R.layout.viewholder_search_type_1030);
      sKeys.put("layout/viewholder_search_type_1041_layout_0", R.layout.viewholder_search_type_1041_layout);
      sKeys.put("layout/viewholder_type_10007_layout_0", R.layout.viewholder_type_10007_layout);
      sKeys.put("layout/viewholder_type_10012_layout_0", R.layout.viewholder_type_10012_layout);
      sKeys.put("layout/viewholder_type_10013_layout_0", R.layout.viewholder_type_10013_layout);
      sKeys.put("layout/viewholder_type_100_layout_0", R.layout.viewholder_type_100_layout);
      sKeys.put("layout/viewholder_type_1011_layout_0", R.layout.viewholder_type_1011_layout);
      sKeys.put("layout/viewholder_type_1028_layout_0", R.layout.viewholder_type_1028_layout);
      sKeys.put("layout/viewholder_type_1041_layout_0", R.layout.viewholder_type_1041_layout);
      sKeys.put("layout/viewholder_type_1047_layout_0", R.layout.viewholder_type_1047_layout);
      sKeys.put("layout/viewholder_type_1049_layout_0", R.layout.viewholder_type_1049_layout);
      sKeys.put("layout/viewholder_type_1051_layout_0", R.layout.viewholder_type_1051_layout);
      sKeys.put("layout/viewholder_type_1053_layout_0", R.layout.viewholder_type_1053_layout);
      sKeys.put("layout/viewholder_type_112_layout_0", R.layout.viewholder_type_112_layout);
      sKeys.put("layout/viewholder_type_113_layout_0", R.layout.viewholder_type_113_layout);
      sKeys.put("layout/viewholder_type_115_layout_0", R.layout.viewholder_type_115_layout);
      sKeys.put("layout/viewholder_type_116_layout_0", R.layout.viewholder_type_116_layout);
      sKeys.put("layout/viewholder_type_117_layout_0", R.layout.viewholder_type_117_layout);
      sKeys.put("layout/viewholder_type_big_pic_user_102_layout_0", R.layout.viewholder_type_big_pic_user_102_layout);
      sKeys.put("layout/viewholder_type_default_layout_0", R.layout.viewholder_type_default_layout);
      sKeys.put("layout/viewholder_type_top_user_layout_0", R.layout.viewholder_type_top_user_layout);
      sKeys.put("layout/viewholder_type_user_1002_layout_0", R.layout.viewholder_type_user_1002_layout);
      sKeys.put("layout/viewholder_type_user_102x_layout_0", R.layout.viewholder_type_user_102x_layout);
      sKeys.put("layout/viewholder_type_user_1_layout_0", R.layout.viewholder_type_user_1_layout);
      sKeys.put("layout/viewholder_type_user_40_layout_0", R.layout.viewholder_type_user_40_layout);
      sKeys.put("layout/viewholder_type_user_61_layout_0", R.layout.viewholder_type_user_61_layout);
      sKeys.put("layout/viewholder_type_user_66_layout_0", R.layout.viewholder_type_user_66_layout);
      sKeys.put("layout/viewholder_type_user_67_layout_0", R.layout.viewholder_type_user_67_layout);
      sKeys.put("layout/widget_message_header_layout_0", R.layout.widget_message_header_layout);
      sKeys.put("layout/widget_task_footer_layout_0", R.layout.widget_task_footer_layout);
      sKeys.put("layout/widget_task_header_layout_0", R.layout.widget_task_header_layout);
      // Last entry; it pairs with local id 85 in INTERNAL_LAYOUT_ID_LOOKUP. Put calls that
      // repeated a key would overwrite earlier ones and leave the map with fewer than 85 entries.
      sKeys.put("layout/widget_user_state_layout_0", R.layout.widget_user_state_layout);
    }
  }
}
