/*
 * Feeds a list of ZhikuSecondListBean items into a RecyclerView that mixes many row layouts,
 * choosing each row's layout from the bean's numeric type. The library base calls getViewType for
 * every item. That call narrows the number through resolveViewType to either the bean's own type
 * or 0, and the provider registered for that view type builds and binds the row. Providers are
 * created once, in registerItemProvider, which the base runs from finishInitialize, so both
 * constructors assign activity, mode and styleType before that call. Many providers also receive
 * the adapter itself, while keyword and columnType are only stored through their setters.
 */
package com.pelmevo.zgjkj.adapters.zhiku;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuChidItemProvider1063;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuChidItemProvider1090;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EmptyItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.AuthorItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeCourseProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.DailyNewsChildProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeVideoProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.VipItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookReadProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SearchForecastProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuTopicProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SingleImgNewsProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeCourseProvider2;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.AudioFlashProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.AudioFlashTwoProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.LecturerProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.WeekRankProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.GroupRankProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CertificateProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.QuestionGroupProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RewardProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RankUserProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SubAccountProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.AccountRankProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.LiveListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeDetailProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhuantiProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeLiveItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SearchListItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SearchAreaItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhongShuoSearchListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SearchUserHorizontalProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhongShuoSearchProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuVideoItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuImageItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuNewsItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuNewsSimpleItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuAreaItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuKeywordItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseTitleProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.UserInfoProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseStudyProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ControlListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SubAccountApplyProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeCourseItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SubAccountItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SubAccountAddItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.PresentAllRankProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.PresentTopRankProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CouponUseProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CouponSelectableProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CouponSelectProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.WheelBannerProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassificationProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.VipItemProvider2;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.TitleItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassifyGridProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.AdWheelProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RankListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.NestedClassifyGridProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassifyGrid3Provider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassifyGridAltProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RecommendUserProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.InterestButtonProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RecommendUserCardProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookRecommendProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookSimpleProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassifyListPaddedProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassifyListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseCardProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RefreshableListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.VipGuideTitleProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RecommendUserProvider2;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CateGroupProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.PaidLiveItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassificationItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseStudentsItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassmateCourseItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassmateCourseItemProvider1097;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.TopicTitleItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.KnowledgePointItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassmateItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassmateRankItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SearchTopicItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ExcellentAuthorItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.MoreRoutesItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.TopicLikeItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.TopicNewsItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.NewsTextItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.NewsMorePictureItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.VideoNewsItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CollegeCourseItemProvider2;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EbookItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ClassificationListProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseDataItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EbookPriceItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookItemProvider2;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookIdItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.EBookSubItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.RecommendAuthorItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuDocItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CategoryItemProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.KnowledgeTopicProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.CourseStudyProvider2;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.SchoolCourseProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.UserFollowProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuHomeInterestChildProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuHomeSoleChildProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuHomeDepthReportChildProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.ZhikuSecondZhuanquProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.DepthReportChildProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.TopicChildProvider;
import com.pelmevo.zgjkj.adapters.zhiku.itemprovider.HighAuthorItemProvider;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

import java.util.List;

/**
 * The base is used as a raw type, so items reach getViewType as plain Object and the bean type is
 * enforced only by the cast there.
 */
public class ZhikuSecondListAdapter extends MultipleItemRvAdapter {
    /**
     * Every registration below passes this activity as its first argument. Being final, the
     * activity given at construction is the one all providers keep for the adapter's life.
     */
    private final Activity activity;
    /**
     * Null until setKeyword is called; assigned only by that setter.
     */
    private String keyword;
    /**
     * Stays 0 with the two-argument constructor and is assigned only by the three-argument one.
     * Its only readers are the registrations of ZhikuHomeInterestChildProvider and
     * ZhongShuoSearchListProvider, during registerItemProvider.
     */
    private int mode = 0;
    /**
     * Always equals mode once construction ends: the three-argument constructor copies the same
     * value into both, and the two-argument one leaves both at 0. Its one reader is
     * WheelBannerProvider.
     */
    private int styleType;

    /**
     * Called through the multi-type delegate that the base installs in finishInitialize, whenever
     * the list needs a position's view type. An item that is not a ZhikuSecondListBean throws
     * ClassCastException here, and a null item fails with NullPointerException inside
     * resolveViewType.
     */
    @Override
    protected int getViewType(Object item) {
        return resolveViewType((ZhikuSecondListBean) item);
    }

    /**
     * Two-argument form: mode and styleType keep their default of 0, so every provider built with
     * either value receives 0.
     */
    public ZhikuSecondListAdapter(Activity activity, @Nullable List<ZhikuSecondListBean> list) {
        super(list);
        this.activity = activity;
        // Must stay after the assignments. finishInitialize creates mProviderDelegate and then
        // calls registerItemProvider, which reads activity. Calling it first would hand every
        // provider a null activity, because the final field is not yet assigned at that point.
        finishInitialize();
    }

    /**
     * mode is copied into styleType as well, so one number drives ZhikuHomeInterestChildProvider,
     * ZhongShuoSearchListProvider and WheelBannerProvider. For example, new
     * ZhikuSecondListAdapter(a, list, 2) hands 2 to all three, while the two-argument form hands
     * them 0.
     */
    public ZhikuSecondListAdapter(Activity activity, @Nullable List<ZhikuSecondListBean> list, int mode) {
        super(list);
        this.activity = activity;
        this.mode = mode;
        this.styleType = mode;
        // Same ordering rule as the other constructor: mode and styleType are read while the
        // providers are built inside this call, so they are set above it.
        finishInitialize();
    }

    /**
     * Bean types that keep their own number as view type; any type not found here resolves to 0.
     * Order only decides how soon the scan stops, so values listed twice, such as 1095 or 10001,
     * match exactly as a single entry would. Gaps matter: 1082 through 1087 are absent, so a bean
     * of type 1085 resolves to 0. 1098 appears only in the later group and still resolves to 1098.
     */
    public static final int[] viewTypes = new int[]{1000, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009,
            1010, 1011, 1012, 1013, 1014, 1015, 1016, 1017, 1018, 1019,
            1020, 1021, 1022, 1023, 1024, 1025, 1026, 1027, 1028, 1029,
            1030, 1031, 1032, 1033, 1034, 1035, 1036, 1037, 1038, 1039,
            1040, 1041, 1042, 1043, 1044, 1045, 1046, 1047, 1048, 1049,
            1050, 1051, 1052, 1053, 1054, 1055, 1056, 1057, 1058, 1059,
            1060, 1061, 1062, 1063, 1064, 1065, 1066, 1067, 1068, 1069,
            1070, 1071, 1072, 1073, 1074, 1075, 1076, 1077, 1078, 1079,
            1080, 1081, 1088, 1089, 1090, 1091, 1092, 1093, 1094, 1095,
            1096, 1097, 1099,
            3000, 3001, 3002, 3003,
            10001, 10002, 10003, 10004, 100004, 10005, 100051,
            1095, 1096, 1097, 1098, 1099, 1100, 1101,
            10001, 10002, 10003, 10004, 10005, 10006,10007,100007,10008,10009,10010,10011,10012,10013,
            10014,10015};

    // Types that are not listed in viewTypes map to view type 0.
    protected int resolveViewType(ZhikuSecondListBean bean) {
        // Linear scan over viewTypes on every call, so the cost grows with the array's length.
        // Tracing it: a bean of type 3002 stops at that entry and returns 3002, type 100051
        // likewise returns 100051, and type 1 walks the whole array before falling through to 0.
        for (int viewType : viewTypes) {
            if (bean.getType() == viewType) {
                // Returns the bean's own type, which equals the matched entry at this point.
                return bean.getType();
            }
        }
        // Reached only after every entry failed to match. The caller then uses 0 as the view type,
        // so such a row is laid out by whichever provider answers to 0.
        return 0;
    }

    /**
     * Runs once, from finishInitialize, and builds one instance of each provider. Which view type
     * a provider serves comes from the provider itself, not from its place in this method. Adding
     * a row type therefore means appending its number to viewTypes and registering its provider
     * here. A provider whose type is missing from viewTypes never receives rows, since those beans
     * resolve to 0.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new EmptyItemProvider(activity));
        mProviderDelegate.registerProvider(new HighAuthorItemProvider(activity));
        mProviderDelegate.registerProvider(new ZhikuDocItemProvider(activity));
        // One of the two providers built with mode. It receives the value fixed by the
        // constructor, 0 for the two-argument form.
        mProviderDelegate.registerProvider(new ZhikuHomeInterestChildProvider(activity, mode));
        mProviderDelegate.registerProvider(new ZhikuHomeSoleChildProvider(activity));
        mProviderDelegate.registerProvider(new ZhikuHomeDepthReportChildProvider(activity));
        mProviderDelegate.registerProvider(new ZhikuSecondZhuanquProvider(activity));
        mProviderDelegate.registerProvider(new DepthReportChildProvider(activity));
        mProviderDelegate.registerProvider(new TopicChildProvider(activity));
        // From here on many providers also receive this adapter, giving them a handle on the
        // adapter that hosts their rows. Providers built with only the activity get no such
        // reference.
        mProviderDelegate.registerProvider(new AuthorItemProvider(activity, this));
        mProviderDelegate.registerProvider(new CollegeCourseProvider(activity, this));
        mProviderDelegate.registerProvider(new DailyNewsChildProvider(activity));
        mProviderDelegate.registerProvider(new CollegeVideoProvider(activity));
        mProviderDelegate.registerProvider(new VipItemProvider(activity));
        mProviderDelegate.registerProvider(new EBookProvider(activity));
        mProviderDelegate.registerProvider(new EBookReadProvider(activity));
        mProviderDelegate.registerProvider(new SearchForecastProvider(activity));
        mProviderDelegate.registerProvider(new ZhikuTopicProvider(activity));
        mProviderDelegate.registerProvider(new SingleImgNewsProvider(activity));
        mProviderDelegate.registerProvider(new CollegeCourseProvider2(activity));
        mProviderDelegate.registerProvider(new AudioFlashProvider(activity));
        mProviderDelegate.registerProvider(new AudioFlashTwoProvider(activity));
        mProviderDelegate.registerProvider(new LecturerProvider(activity));
        mProviderDelegate.registerProvider(new WeekRankProvider(activity));
        mProviderDelegate.registerProvider(new GroupRankProvider(activity));
        mProviderDelegate.registerProvider(new CertificateProvider(activity));
        mProviderDelegate.registerProvider(new QuestionGroupProvider(activity));
        mProviderDelegate.registerProvider(new RewardProvider(activity));
        mProviderDelegate.registerProvider(new RankUserProvider(activity, this));
        mProviderDelegate.registerProvider(new SubAccountProvider(activity, this));
        mProviderDelegate.registerProvider(new AccountRankProvider(activity));
        mProviderDelegate.registerProvider(new LiveListProvider(activity, this));
        mProviderDelegate.registerProvider(new CollegeDetailProvider(activity));
        mProviderDelegate.registerProvider(new ZhuantiProvider(activity, this));
        mProviderDelegate.registerProvider(new CollegeLiveItemProvider(activity, this));

        mProviderDelegate.registerProvider(new SearchListItemProvider(activity, this));
        mProviderDelegate.registerProvider(new SearchAreaItemProvider(activity, this));
        // Takes the activity, this adapter and mode, so its construction depends on the mode
        // chosen by the three-argument constructor.
        mProviderDelegate.registerProvider(new ZhongShuoSearchListProvider(activity, this,mode));
        mProviderDelegate.registerProvider(new SearchUserHorizontalProvider(activity));
        mProviderDelegate.registerProvider(new ZhongShuoSearchProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuVideoItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuImageItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuNewsItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuNewsSimpleItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuAreaItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuKeywordItemProvider(activity, this));
        mProviderDelegate.registerProvider(new CourseTitleProvider(activity, this));
        mProviderDelegate.registerProvider(new UserInfoProvider(activity, this));
        mProviderDelegate.registerProvider(new CourseStudyProvider(activity));
        mProviderDelegate.registerProvider(new ControlListProvider(activity, this));
        mProviderDelegate.registerProvider(new SubAccountApplyProvider(activity, this));
        mProviderDelegate.registerProvider(new CollegeCourseItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassItemProvider(activity, this));
        mProviderDelegate.registerProvider(new SubAccountItemProvider(activity, this));
        mProviderDelegate.registerProvider(new SubAccountAddItemProvider(activity, this));
        mProviderDelegate.registerProvider(new PresentAllRankProvider(activity));
        mProviderDelegate.registerProvider(new PresentTopRankProvider(activity));
        mProviderDelegate.registerProvider(new CouponUseProvider(activity, this));
        mProviderDelegate.registerProvider(new CouponSelectableProvider(activity, this));
        mProviderDelegate.registerProvider(new CouponSelectProvider(activity, this));
        // Receives styleType, which always equals mode, so the 0 left by the two-argument
        // constructor reaches it as well.
        mProviderDelegate.registerProvider(new WheelBannerProvider(activity,styleType));
        mProviderDelegate.registerProvider(new ClassificationListProvider(activity, this));
        mProviderDelegate.registerProvider(new VipItemProvider2(activity));
        mProviderDelegate.registerProvider(new TitleItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuChidItemProvider1063(activity, this));
        mProviderDelegate.registerProvider(new ClassifyGridProvider(activity, this));
        mProviderDelegate.registerProvider(new AdWheelProvider(activity, this));
        mProviderDelegate.registerProvider(new RankListProvider(activity, this));
        mProviderDelegate.registerProvider(new NestedClassifyGridProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassifyGrid3Provider(activity, this));
        mProviderDelegate.registerProvider(new ClassifyGridAltProvider(activity, this));
        mProviderDelegate.registerProvider(new RecommendUserProvider(activity, this));
        mProviderDelegate.registerProvider(new InterestButtonProvider(activity, this));
        mProviderDelegate.registerProvider(new RecommendUserCardProvider(activity, this));
        mProviderDelegate.registerProvider(new EBookRecommendProvider(activity, this));
        mProviderDelegate.registerProvider(new EBookSimpleProvider(activity));
        mProviderDelegate.registerProvider(new ClassifyListPaddedProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassifyListProvider(activity, this));
        mProviderDelegate.registerProvider(new CourseCardProvider(activity, this));
        mProviderDelegate.registerProvider(new RefreshableListProvider(activity, this));
        mProviderDelegate.registerProvider(new VipGuideTitleProvider(activity, this));
        mProviderDelegate.registerProvider(new RecommendUserProvider2(activity, this));
        mProviderDelegate.registerProvider(new CateGroupProvider(activity, this));
        mProviderDelegate.registerProvider(new PaidLiveItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ZhikuChidItemProvider1090(activity, this));
        mProviderDelegate.registerProvider(new ClassificationItemProvider(activity, this));
        mProviderDelegate.registerProvider(new CourseStudentsItemProvider(activity));
        mProviderDelegate.registerProvider(new ClassmateCourseItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassmateCourseItemProvider1097(activity));
        mProviderDelegate.registerProvider(new TopicTitleItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassmateItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassmateRankItemProvider(activity, this));
        mProviderDelegate.registerProvider(new SearchTopicItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ExcellentAuthorItemProvider(activity, this));
        mProviderDelegate.registerProvider(new MoreRoutesItemProvider(activity));
        mProviderDelegate.registerProvider(new TopicLikeItemProvider(activity, this));
        mProviderDelegate.registerProvider(new TopicNewsItemProvider(activity, this));
        mProviderDelegate.registerProvider(new NewsTextItemProvider(activity, this));
        mProviderDelegate.registerProvider(new NewsMorePictureItemProvider(activity, this));
        mProviderDelegate.registerProvider(new VideoNewsItemProvider(activity, this));
        mProviderDelegate.registerProvider(new ClassificationProvider(activity));
        mProviderDelegate.registerProvider(new CollegeCourseItemProvider2(activity, this));
        // EBookItemProvider and EbookItemProvider on the next line are distinct classes whose
        // names differ only in letter case. Both are registered, so each serves whatever view type
        // it reports.
        mProviderDelegate.registerProvider(new EBookItemProvider(activity, this));
        mProviderDelegate.registerProvider(new EbookItemProvider(activity, this));
        mProviderDelegate.registerProvider(new KnowledgePointItemProvider(activity, this));
        mProviderDelegate.registerProvider(new CourseItemProvider(activity));
        mProviderDelegate.registerProvider(new CourseDataItemProvider(activity, this));
        mProviderDelegate.registerProvider(new EbookPriceItemProvider(activity, this));
        mProviderDelegate.registerProvider(new EBookItemProvider2(activity, this));
        mProviderDelegate.registerProvider(new EBookIdItemProvider(activity, this));
        mProviderDelegate.registerProvider(new EBookSubItemProvider(activity, this));
        mProviderDelegate.registerProvider(new RecommendAuthorItemProvider(activity, this));
        mProviderDelegate.registerProvider(new CategoryItemProvider(activity, this));
        mProviderDelegate.registerProvider(new KnowledgeTopicProvider(activity, this));
        mProviderDelegate.registerProvider(new CourseStudyProvider2(activity, this));
        mProviderDelegate.registerProvider(new SchoolCourseProvider(activity, this));
        // Last registration. Because providers are built here before any row is bound, each
        // instance is shared by all rows of its view type for the adapter's life.
        mProviderDelegate.registerProvider(new UserFollowProvider(activity, this));
    }

    /**
     * The column type of the tab this list shows (AudioTabsBean). Kept with the adapter; no
     * provider reads it.
     */
    private String columnType;

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    /**
     * Only replaces the stored value. No notify call follows, so rows already on screen are not
     * rebound by this setter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Declared public, so code that holds this adapter, such as the providers given this, can
     * reach the hosting RecyclerView. It adds no behaviour beyond returning what the base holds.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return super.getRecyclerView();
    }
}
