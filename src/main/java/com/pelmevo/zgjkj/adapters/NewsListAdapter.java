/*
 * Feeds a RecyclerView with news-feed beans of many kinds by mapping each bean to an integer view
 * id and each id to a custom item view. getItemViewType picks the id from the bean's type, its
 * newstype, its image count, its pinned flag and a saved third-party-ad switch. createItemView
 * builds the matching view, and bindItemView casts the recycled view back to that class and hands
 * it the bean plus any listeners, the host activity or the position. Which update path applies
 * depends on listType: kinds 0, 1026 and 1039 are replaced or appended through setItems and
 * addItems, while every other kind is refreshed through onDataChanged, which puts fresh ads and
 * items above a last-read marker bean. Static helpers format the source, read-count and
 * publish-time labels that item views share.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001.DatasBean;
import com.pelmevo.zgjkj.nohttp.net4001.BigPicNewsItemView;
import com.pelmevo.zgjkj.nohttp.net4001.ClassificationView;
import com.pelmevo.zgjkj.nohttp.net4001.CollegeDetailItemView;
import com.pelmevo.zgjkj.nohttp.net4001.CollegeLiveItemView;
import com.pelmevo.zgjkj.nohttp.net4001.CourseRecommendItemView;
import com.pelmevo.zgjkj.nohttp.net4001.FlashNewsItemView;
import com.pelmevo.zgjkj.nohttp.net4001.FollowRecommendView;
import com.pelmevo.zgjkj.nohttp.net4001.HealthNumAvatarView;
import com.pelmevo.zgjkj.nohttp.net4001.HealthNumClassifyView;
import com.pelmevo.zgjkj.nohttp.net4001.HealthNumLateView;
import com.pelmevo.zgjkj.nohttp.net4001.HealthNumRecommendView;
import com.pelmevo.zgjkj.nohttp.net4001.HealthNumTitleView;
import com.pelmevo.zgjkj.nohttp.net4001.HealthNumUserListView;
import com.pelmevo.zgjkj.nohttp.net4001.LastReadTimeView;
import com.pelmevo.zgjkj.nohttp.net4001.MorePicNewsItemView;
import com.pelmevo.zgjkj.nohttp.net4001.NativeAdItemView;
import com.pelmevo.zgjkj.nohttp.net4001.NewsHotNewsPageView;
import com.pelmevo.zgjkj.nohttp.net4001.NewsRecommendAdPageView;
import com.pelmevo.zgjkj.nohttp.net4001.NewsRecommendPageView;
import com.pelmevo.zgjkj.nohttp.net4001.NewsTopicPageView;
import com.pelmevo.zgjkj.nohttp.net4001.NewsVideoItemView;
import com.pelmevo.zgjkj.nohttp.net4001.NoLoginHealthView;
import com.pelmevo.zgjkj.nohttp.net4001.NoMoreHealthView;
import com.pelmevo.zgjkj.nohttp.net4001.SingleImageBigNewsView;
import com.pelmevo.zgjkj.nohttp.net4001.SingleImageNewsView;
import com.pelmevo.zgjkj.nohttp.net4001.SinglePicNewsView;
import com.pelmevo.zgjkj.nohttp.net4001.UserCenterDocView;
import com.pelmevo.zgjkj.nohttp.net4001.UserCenterVideoView;
import com.pelmevo.zgjkj.nohttp.net4001.UserInfoView;
import com.pelmevo.zgjkj.nohttp.net4001.ZaoorguoNewsView;
import com.pelmevo.zgjkj.nohttp.net4001.ZhikuHomeCourseView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertMorePictureView;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.AdvertVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.NewsMorePictureView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView;
import com.pelmevo.zgjkj.weight.zixunitemview.ShortVideoNewsView2;
import com.pelmevo.zgjkj.weight.zixunitemview.ThemeTitleView;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表适配器
 */
public class NewsListAdapter extends BaseRecyclerAdapter<DatasBean> {
    /**
     * Raw bean type of the item after the small-video row (id 9) being bound; bindItemView
     * overwrites it only when a next item exists, so for the final row it keeps whatever an
     * earlier bind left in it.
     */
    private int nextType;
    private ZixunItemView.UserFollowListener userFollowListener;
    private UserInfoView.OnFollowClickListener adUserFollowListener;
    /**
     * Kind of list this adapter serves: 0 (the default), 1026 and 1039 use the setItems/addItems
     * path, and any other value uses onDataChanged.
     */
    private int listType;
    /**
     * Ads placed at the top by the latest onDataChanged, kept so that the next call can take
     * exactly those out before inserting new ones.
     */
    private final List<DatasBean> adBeans;
    /**
     * Passed to every native ad view (id 1004) when it is bound.
     */
    private NativeAdItemView.AdFallbackListener requestAdHub;
    /**
     * A single marker bean of type 10086, reused across refreshes; it sits between freshly loaded
     * items and older ones and is drawn as a LastReadTimeView.
     */
    private final DatasBean headerBean;
    private final Activity activity;
    /**
     * Read once in the constructor, so a later change to the stored preference has no effect on an
     * adapter that already exists.
     */
    private final boolean isThirdAd;
    private NewsPopupController.ItemClickListener unLikeListener;
    /**
     * Handed to the health-number single, big, multi-picture and video views through setPhrase.
     */
    private OnStateChangeListener phraseListener;

    /**
     * These ids serve both as bean type codes and as RecyclerView view types; each number has to
     * map to the same view class in createItemView and bindItemView.
     */
    private final int typeNews1 = 1;
    private final int typeNews102 = 102;
    private final int typeNews101 = 101;
    private final int typeNews2 = 2;
    private final int typeNews201 = 201;
    private final int typeNews3 = 3;
    private final int typeNews4 = 4;
    private final int typeNews5 = 5;
    private final int typeNews10 = 10;
    private final int typeNews6 = 6;
    private final int typeNews7 = 7;
    private final int typeNews8 = 8;
    private final int typeNews9 = 9;
    private final int typeNews12 = 12;
    private final int typeNews13 = 13;
    private final int typeNews31 = 31;
    private final int typeNews1001 = 1001;
    private final int typeNews1002 = 1002;
    private final int typeNews1003 = 1003;
    private final int typeNews32 = 32;
    private final int typeNews901 = 901;
    private final int typeNews33 = 33;
    private final int typeNews34 = 34;
    private final int typeNews35 = 35;
    private final int typeNews36 = 36;
    private final int typeNews37 = 37;
    private final int typeNews38 = 38;
    private final int typeNews39 = 39;
    private final int typeNews40 = 40;
    private final int typeNews41 = 41;
    private final int typeNews42 = 42;
    private final int typeNews43 = 43;
    private final int typeNews44 = 44;
    private final int typeNews45 = 45;
    private final int typeNews46 = 46;
    private final int typeNews47 = 47;
    private final int typeNews51 = 51;
    private final int typeNews10086 = 10086;
    private final int typeNews61 = 61;
    private final int typeNews62 = 62;
    private final int typeNews63 = 63;
    private final int typeNews1004 = 1004;
    private final int typeNews64 = 64;
    private final int typeNews65 = 65;
    private final int typeNews66 = 66;
    private final int typeNews67 = 67;
    private final int typeNews68 = 68;
    private final int typeNews71 = 71;
    private final int typeNews300 = 300;
    private final int typeNews90 = 90;
    private final int typeNews1039 = 1039;
    private final int typeNews1026 = 1026;


    /**
     * Builds the marker bean stamped with the current time and reads the third-party-ad switch
     * from the app's shared preferences, which is false when the key is absent.
     */
    public NewsListAdapter(Activity activity) {
        adBeans = new ArrayList<>();
        this.activity = activity;
        headerBean = new DatasBean();
        headerBean.setType(typeNews10086);
        headerBean.setPublishedtime(System.currentTimeMillis());
        isThirdAd = ApplicationData.instance.sharedPrefs.getBoolean("REPORT_ISTHIRDAD", false);

    }

    /**
     * Set this before loading data, since setItems, addItems and onDataChanged all branch on it.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Appends for any list kind and ignores a null list. For kind 1039 the title flags are
     * recomputed over the whole list, which includes the seam between the old last item and the
     * first new one.
     */
    @Override
    public void addItems(List<DatasBean> items) {
        if (items != null) {
            this.items.addAll(items);
            if (listType == typeNews1039) {
                // Each item after the first gets flag 1 when its view time equals that of the item
                // before it, else 0; for example, view times A, A, B give flag 1 to the second
                // item and 0 to the third, while the first keeps its own value. Every item needs a
                // non-null view time, since equals is called on it.
                for (int i = 0; i < this.items.size(); i++) {//判断标题
                    if (i < this.items.size() - 1) {
                        DatasBean mData = this.items.get(i + 1);
                        if (this.items.get(i).getViewTime().equals(this.items.get(i + 1).getViewTime())) {
                            mData.setTitelFlag(1);
                        } else {
                            mData.setTitelFlag(0);
                        }
                        this.items.set(i + 1, mData);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

    @Override
    public void setItems(List<DatasBean> items) {
        // Acts only for list kinds 0, 1026 and 1039 with a non-null list; for other kinds the call
        // changes nothing, and those kinds get their data through onDataChanged.
        if ((listType == 0 || listType == typeNews1026 || listType == typeNews1039) && items != null) {
            this.items.clear();
            this.items.addAll(items);
            if (listType == typeNews1039) {
                // Same title-flag pass as in addItems, combined here with the playing-mark pass on
                // each item.
                for (int i = 0; i < this.items.size(); i++) {//判断标题
                    if (i < this.items.size() - 1) {
                        DatasBean mData = this.items.get(i + 1);
                        if (this.items.get(i).getViewTime().equals(this.items.get(i + 1).getViewTime())) {
                            mData.setTitelFlag(1);
                        } else {
                            mData.setTitelFlag(0);
                        }
                        this.items.set(i + 1, mData);
                    }
                    // An item is marked only when its news id matches the one the music player
                    // reports as playing and a player instance exists; every other item is
                    // cleared, so no mark from an earlier load carries over.
                    DatasBean mData = this.items.get(i);
                    if (MusicPlayerManager.getInstance().getPlayingNewsId() == this.items.get(i).getNewsid()) {
                        mData.setIsbule(MusicPlayerManager.getInstance().getPlayer() != null);
                    } else {
                        mData.setIsbule(false);
                    }
                    this.items.set(i, mData);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDataChanged(List<DatasBean> adBeans, List<DatasBean> items) {
        // Refresh path for list kinds other than 0, 1026 and 1039; a null items list does nothing.
        // Old ads and the marker are taken out first, then the ads, the new items and the marker
        // are put back in front of the older items.
        if (listType != 0 && listType != typeNews1026 && listType != typeNews1039 && items != null) {
            int size = items.size();
            // Removing them first leaves one marker at most and no earlier ads, however many
            // refreshes run.
            this.items.remove(headerBean);
            this.items.removeAll(this.adBeans);
            this.adBeans.clear();
            // After an empty refresh the marker is not put back, but the ad list is still
            // replaced.
            if (size > 0) {
                headerBean.setPublishedtime(System.currentTimeMillis());
                this.items.add(0, headerBean);
            }
            // Each addAll at index 0 goes in front of the previous insert, so the order ends as
            // new ads, new items, marker, older items. Example: [a1, n1, marker, o1] refreshed
            // with ads [a2] and items [n2, n3] becomes [a2, n2, n3, marker, n1, o1].
            this.items.addAll(0, items);
            // A null ad list leaves no ads at the top.
            if (adBeans != null) {
                this.adBeans.addAll(adBeans);
            }
            this.items.addAll(0, this.adBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Given to article rows (ids 2 and 7) and small-video rows (id 9); when null it is not passed
     * on.
     */
    public void setUserFollowListener(ZixunItemView.UserFollowListener userFollowListener) {
        this.userFollowListener = userFollowListener;
    }

    /**
     * Given to user-info rows (id 33) only when non-null.
     */
    public void setAdUserFollowListener(UserInfoView.OnFollowClickListener adUserFollowListener) {
        this.adUserFollowListener = adUserFollowListener;
    }

    /**
     * Attached to the news, ad, video and big-image rows that set an unlike popup listener in
     * bindItemView.
     */
    public void setUnLikeListener(NewsPopupController.ItemClickListener unLikeListener) {
        this.unLikeListener = unLikeListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener phraseListener) {
        this.phraseListener = phraseListener;
    }

    /**
     * Casts the recycled view to the class createItemView built for the same id, so the two
     * methods have to change together; a mismatch throws ClassCastException. Most branches pass
     * only the bean, and some also receive the activity, the adapter position or a listener.
     */
    @Override
    protected void bindItemView(View convertView, DatasBean bean, int viewType, int position) {
        if (viewType == typeNews1 || viewType == typeNews3 || viewType == -1) {//单图片新闻
            SingleImageNewsView view = (SingleImageNewsView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            // The second argument is true only for the last row of the list.
            view.bindData(bean, position == items.size() - 1);
        } else if (viewType == typeNews101 || viewType == typeNews201) {//多图
            NewsMorePictureView view = (NewsMorePictureView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            view.setData(bean);
        } else if (viewType == typeNews4) {//早+
            ZaoorguoNewsView view = (ZaoorguoNewsView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            view.setData(bean);
        } else if (viewType == typeNews5) {//广告
            AdvertNewsView view = (AdvertNewsView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            // resetState runs before setData so that the recycled advert view starts from its
            // reset state for the new bean.
            view.resetState();
            view.setData(bean);
        } else if (viewType == typeNews6) {//广告视频
            AdvertVideoNewsView view = (AdvertVideoNewsView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            // The video ad view receives the Activity given to the constructor, not only a
            // Context.
            view.setmActivity(activity);
            view.setData(bean);
        } else if (viewType == typeNews7 || viewType == typeNews2) {//文章
            ZixunItemView view = (ZixunItemView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            if (userFollowListener != null) {
                view.setUserFollow(userFollowListener);
            }
            view.setData(bean);
        } else if (viewType == typeNews8) {//头条视频播放
            ShortVideoNewsView view = (ShortVideoNewsView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            view.setData(bean);
        } else if (viewType == typeNews10) {//三图广告
            AdvertMorePictureView view = (AdvertMorePictureView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            view.setData(bean);
        } else if (viewType == typeNews102) {//单大图
            SingleImageBigNewsView singleImageBigNewsView = (SingleImageBigNewsView) convertView;
            singleImageBigNewsView.setUnLikePopWindowListener(unLikeListener);
            singleImageBigNewsView.setData(bean);
        } else if (viewType == typeNews9) {//小视频
            ShortVideoNewsView2 shortVideoNewsView = (ShortVideoNewsView2) convertView;
            if (userFollowListener != null) {
                shortVideoNewsView.setUserFollow(userFollowListener);
            }
            shortVideoNewsView.bindActivity(activity, position);
            // The next item's raw bean type, not its view id, is passed on; for example, if the
            // following bean has type 7, the view gets 7 even though that row is drawn with id 8.
            if (position < items.size() - 1) {
                nextType = items.get(position + 1).getType();
            }
            shortVideoNewsView.bindData(bean, nextType);
        } else if (viewType == typeNews12) {//健康号头像
            HealthNumAvatarView view = (HealthNumAvatarView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews13) {//推荐关注
            FollowRecommendView view = (FollowRecommendView) convertView;
            view.setData(bean);
            // The recommend-follow row is bound and then disabled.
            view.setEnabled(false);
        } else if (viewType == typeNews31) {//专题
            NewsTopicPageView view = (NewsTopicPageView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews1001 || viewType == typeNews1002 || viewType == typeNews1003) {//频道头部
            ThemeTitleView view = (ThemeTitleView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews32) {//健康号精彩推荐
            HealthNumRecommendView view = (HealthNumRecommendView) convertView;
            // This view also receives the adapter's listType.
            view.bindData(bean, listType);
        } else if (viewType == typeNews901) {//搜索框
            SingleImageNewsView view = (SingleImageNewsView) convertView;
            view.setUnLikePopWindowListener(unLikeListener);
            view.bindData(bean, position == items.size() - 1);
        } else if (viewType == typeNews34) {//健康号未登录
            NoLoginHealthView view = (NoLoginHealthView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews35) {//健康号资讯标题
            HealthNumTitleView view = (HealthNumTitleView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews33) {//用户信息
            UserInfoView view = (UserInfoView) convertView;
            if (adUserFollowListener != null) {
                view.setUserFollow(adUserFollowListener);
            }
            view.setData(bean);
        } else if (viewType == typeNews36) {//健康号用户浏览信息
            HealthNumUserListView view = (HealthNumUserListView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews37) {//健康号scrollview滑动
            HealthNumLateView view = (HealthNumLateView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews38) {//健康号我的问诊记录无更多
            NoMoreHealthView view = (NoMoreHealthView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews39) {//健康号分类
            HealthNumClassifyView view = (HealthNumClassifyView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews40 || viewType == typeNews41 || viewType == typeNews47) {//健康号单图
            SinglePicNewsView view = (SinglePicNewsView) convertView;
            view.setPhrase(phraseListener);
            view.setData(bean);
        } else if (viewType == typeNews45 || viewType == typeNews44) {//健康号大图
            BigPicNewsItemView view = (BigPicNewsItemView) convertView;
            view.setPhrase(phraseListener);
            view.setData(bean);
        } else if (viewType == typeNews42 || viewType == typeNews43) {//健康号多图
            MorePicNewsItemView view = (MorePicNewsItemView) convertView;
            view.setPhrase(phraseListener);
            view.setData(bean);
        } else if (viewType == typeNews46) {//健康号视频
            NewsVideoItemView view = (NewsVideoItemView) convertView;
            // The health-number video view also gets the host Activity before its listener and
            // data.
            view.setmActivity(activity);
            view.setPhrase(phraseListener);
            view.setData(bean);
        } else if (viewType == typeNews10086) {//本地最后一条已阅读
            LastReadTimeView view = (LastReadTimeView) convertView;
            view.setData(bean);
        } else if (viewType == typeNews51) {//资讯列表快讯
            FlashNewsItemView view = (FlashNewsItemView) convertView;
            view.bindData(bean, position);
        } else if (viewType == typeNews61) {//用户主页【文章列表】
            UserCenterDocView view = (UserCenterDocView) convertView;
            view.bindData(bean, position);
        } else if (viewType == typeNews62) {//用户主页【视频列表】
            UserCenterVideoView view = (UserCenterVideoView) convertView;
            view.bindData(bean, position);
        } else if (viewType == typeNews63) {//课程列表
            CourseRecommendItemView view = (CourseRecommendItemView) convertView;
            view.bindData(bean, position);
        } else if (viewType == typeNews1004) {//原生广告
            NativeAdItemView view = (NativeAdItemView) convertView;
            // The native ad view gets requestAdHub before binding.
            view.setRequestAdhub(requestAdHub);
            view.bindData(bean, position);
        } else if (viewType == typeNews64) {//热点新闻
            NewsHotNewsPageView newsHotNewsPageView = (NewsHotNewsPageView) convertView;
            newsHotNewsPageView.setData(bean);
        } else if (viewType == typeNews300) {//推荐新闻
            NewsRecommendPageView newsRecommendPageView = (NewsRecommendPageView) convertView;
            newsRecommendPageView.setData(bean);
        } else if (viewType == typeNews90) {//推荐广告
            NewsRecommendAdPageView newsRecommendAdPageView = (NewsRecommendAdPageView) convertView;
            newsRecommendAdPageView.setData(bean);
        } else if (viewType == typeNews65) {//新闻频道新增样式
            NewsHotNewsPageView newsHotNewsPageView = (NewsHotNewsPageView) convertView;
            newsHotNewsPageView.setData(bean);
        } else if (viewType == typeNews66) {//智库主页课程列表
            ZhikuHomeCourseView zhikuHomeCourseView = (ZhikuHomeCourseView) convertView;
            zhikuHomeCourseView.bind(bean, position);
        } else if (viewType == typeNews67) {//直播课堂
            CollegeLiveItemView collegeLiveItemView = (CollegeLiveItemView) convertView;
            collegeLiveItemView.bind(bean, position);
        } else if (viewType == typeNews68) {//课堂详情
            CollegeDetailItemView collegeDetailItemView = (CollegeDetailItemView) convertView;
            collegeDetailItemView.bind(bean, position);
        } else if (viewType == typeNews71) {//课堂Item
            ClassificationView classificationView = (ClassificationView) convertView;
            classificationView.setData(bean, position);
        }
    }

    /**
     * Builds one view per id, grouped the same way bindItemView groups them; -1, the fallback from
     * getItemViewType, shares SingleImageNewsView with ids 1 and 3.
     */
    @Override
    protected View createItemView(Context context, int viewType) {
        if (viewType == typeNews1 || viewType == typeNews3 || viewType == -1) {//单图片
            return new SingleImageNewsView(context);
        }
        if (viewType == typeNews101 || viewType == typeNews201) {
            return new NewsMorePictureView(context);
        }
        if (viewType == typeNews4) {//早+
            return new ZaoorguoNewsView(context);
        }
        if (viewType == typeNews5 || viewType == typeNews6) {//广告
            // With third-party ads on, these ad ids get an empty View instead of an advert view.
            if (isThirdAd) {
                return new View(context);
            }
            if (viewType == typeNews6) {
                return new AdvertVideoNewsView(context);
            }
            return new AdvertNewsView(context);
        }
        if (viewType == typeNews7 || viewType == typeNews2) {//文章
            return new ZixunItemView(context);
        }
        if (viewType == typeNews8) {//头条视频播放
            return new ShortVideoNewsView(context);
        }
        if (viewType == typeNews10) {//三图广告
            if (isThirdAd) {
                return new View(context);
            }
            return new AdvertMorePictureView(context);
        }
        if (viewType == typeNews102) {
            return new SingleImageBigNewsView(context);
        }
        if (viewType == typeNews9) {//小视频播放
            return new ShortVideoNewsView2(context);
        }
        if (viewType == typeNews12) {
            return new HealthNumAvatarView(context);
        }
        if (viewType == typeNews13) {
            return new FollowRecommendView(context);
        }
        if (viewType == typeNews31) {//专题
            return new NewsTopicPageView(context);
        }
        if (viewType == typeNews1001 || viewType == typeNews1002 || viewType == typeNews1003) {//频道头部
            return new ThemeTitleView(context);
        }
        if (viewType == typeNews32) {//健康号精彩推荐
            return new HealthNumRecommendView(context);
        }
        // The search-box id reuses SingleImageNewsView, as the bind side does.
        if (viewType == typeNews901) {//搜索框
            return new SingleImageNewsView(context);
        }
        if (viewType == typeNews34) {//健康号未登录
            return new NoLoginHealthView(context);
        }
        if (viewType == typeNews35) {//健康号资讯标题
            return new HealthNumTitleView(context);
        }
        if (viewType == typeNews33) {//用户信息
            return new UserInfoView(context);
        }
        if (viewType == typeNews36) {//健康号用户浏览信息
            return new HealthNumUserListView(context);
        }
        if (viewType == typeNews37) {//水平用户信息
            return new HealthNumLateView(context);
        }
        if (viewType == typeNews38) {//我的问诊记录无更多
            return new NoMoreHealthView(context);
        }
        if (viewType == typeNews39) {//健康号分类
            return new HealthNumClassifyView(context);
        }
        if (viewType == typeNews40 || viewType == typeNews41 || viewType == typeNews47) {//健康号单图
            return new SinglePicNewsView(context);
        }
        if (viewType == typeNews45 || viewType == typeNews44) {//健康号大图
            return new BigPicNewsItemView(context);
        }
        if (viewType == typeNews42 || viewType == typeNews43) {//健康号多图
            return new MorePicNewsItemView(context);
        }
        if (viewType == typeNews46) {//健康号视频
            return new NewsVideoItemView(context);
        }
        if (viewType == typeNews10086) {//健康号本地最后一条已阅读
            return new LastReadTimeView(context);
        }
        if (viewType == typeNews51) {//快讯
            return new FlashNewsItemView(context);
        }
        if (viewType == typeNews61) {//用户主页【文章列表】
            return new UserCenterDocView(context);
        }
        if (viewType == typeNews62) {//用户主页【视频列表】
            return new UserCenterVideoView(context);
        }
        if (viewType == typeNews63) {//课程列表
            return new CourseRecommendItemView(context);
        }
        if (viewType == typeNews1004) {//原生广告
            return new NativeAdItemView(context);
        }
        if (viewType == typeNews64) {//热点新闻
            return new NewsHotNewsPageView(context);
        }
        if (viewType == typeNews300) {//推荐新闻
            return new NewsRecommendPageView(context);
        }
        if (viewType == typeNews90) {//推荐ad
            return new NewsRecommendAdPageView(context);
        }
        if (viewType == typeNews65) {//新闻频道新增样式
            return new NewsHotNewsPageView(context);
        }
        if (viewType == typeNews66) {//智库主页课程列表
            return new ZhikuHomeCourseView(context);
        }
        if (viewType == typeNews67) {//直播课堂
            return new CollegeLiveItemView(context);
        }
        if (viewType == typeNews68) {//课堂详情
            return new CollegeDetailItemView(context);
        }
        if (viewType == typeNews71) {//课堂Item
            return new ClassificationView(context);
        }
        // Any id not listed gets a plain empty View.
        return new View(context);
    }

    /**
     * Checks run in order and the first match wins, so a pinned item is always 101 whatever its
     * type, and type 1 with newstype 0 is decided before the newstype-1 check. Most type codes
     * come back unchanged, while types 1, 2, 5, 6, 7, 8, 9 and 11 can map to other ids; anything
     * unmatched returns -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isIstop()) {//置顶新闻根据新闻图片的数量显示
            return typeNews101;
        }
        if (items.get(position).getType() == 1 && items.get(position).getNewstype() == 0) {//单图片和多图片
            // One or two images give a single-image row, with the big variant chosen from the
            // first image URL; zero images, or three or more, give the multi-picture id 101. The
            // image list has to be non-null here.
            if (items.get(position).getImgsurl().size() < 3 && items.get(position).getImgsurl().size() != 0) {
                // Only the text after the first '?' is split on '=', and only its second piece is
                // compared with "true"; the parameter name is not checked. Example:
                // 'x.jpg?big=true' gives [big, true] and id 102, while 'x.jpg?a=true&b=1' gives
                // [a, true&b, 1], so 'true&b' fails and the id is 1. Without a '?', the default
                // pair keeps it at 1.
                String[] s = items.get(position).getImgsurl().get(0).split("\\?");
                String[] p = new String[]{"big", "false"};
                if (s.length >= 2) {
                    p = s[1].split("\\=");
                }
                if (p.length >= 2 && p[1].equals("true")) {
                    return typeNews102;
                }
                return typeNews1;
            }
            return typeNews101;
        }
        if (items.get(position).getType() == 2) {//文章
            if (items.get(position).getImgsurl().size() >= 3) {
                return typeNews201;
            }
            return typeNews2;
        }
        if (items.get(position).getType() == 3) {//舆论场
            return typeNews3;
        }
        if (items.get(position).getType() == 4) {//早+
            return typeNews4;
        }
        // With third-party ads on, ad types 5, 6 and 11 all become the native ad id 1004;
        // otherwise three or more images select the three-image ad id 10.
        if (items.get(position).getType() == 5) {//广告
            if (isThirdAd) {
                return typeNews1004;
            }
            if (items.get(position).getImgsurl().size() >= 3) {
                return typeNews10;
            }
            return typeNews5;//单图广告
        }
        if (items.get(position).getType() == 6) {//广告视频
            if (isThirdAd) {
                return typeNews1004;
            }
            return typeNews6;
        }
        // Type 1 with newstype 1 is drawn as an article row (7); type 1 with any newstype other
        // than 0 or 1 matches nothing below and ends as -1.
        if (items.get(position).getType() == 1 && items.get(position).getNewstype() == 1) {//头条视频播放
            return typeNews7;
        }
        // Bean type 7 maps to view id 8 and bean type 8 to view id 9, one step apart.
        if (items.get(position).getType() == 7) {//小视频
            return typeNews8;
        }
        if (items.get(position).getType() == 8) {//小视频
            return typeNews9;
        }
        if (items.get(position).getType() == 11) {//爆料类型
            if (isThirdAd) {
                return typeNews1004;
            }
            return typeNews5;
        }
        if (items.get(position).getType() == 20) {//健康号头像
            return typeNews12;
        }
        if (items.get(position).getType() == 21) {//推荐关注
            return typeNews13;
        }
        if (items.get(position).getType() == 31) {//专题
            return typeNews31;
        }
        if (items.get(position).getType() == 1001) {//频道头部
            return typeNews1001;
        }
        if (items.get(position).getType() == 1002) {//频道头部
            return typeNews1002;
        }
        if (items.get(position).getType() == 1003) {//频道头部
            return typeNews1003;
        }
        if (items.get(position).getType() == 32) {//健康号精彩推荐
            return typeNews32;
        }
        if (items.get(position).getType() == 901) {//搜索框
            return typeNews901;
        }

        if (items.get(position).getType() == 33) {//用户信息
            return typeNews33;
        }
        if (items.get(position).getType() == 34) {//健康号未登录
            return typeNews34;
        }
        if (items.get(position).getType() == 35) {//健康号资讯标题
            return typeNews35;
        }
        if (items.get(position).getType() == 36) {//健康号用户浏览信息
            return typeNews36;
        }
        if (items.get(position).getType() == 37) {//水平用户信息
            return typeNews37;
        }
        if (items.get(position).getType() == 38) {//我的问诊记录无更多
            return typeNews38;
        }
        if (items.get(position).getType() == 39) {//健康号分类
            return typeNews39;
        }
        if (items.get(position).getType() == 40) {//健康号单图
            return typeNews40;
        }
        if (items.get(position).getType() == 41) {//健康号单图
            return typeNews41;
        }
        if (items.get(position).getType() == 42) {//健康号多图
            return typeNews42;
        }
        if (items.get(position).getType() == 43) {//健康号多图
            return typeNews43;
        }
        if (items.get(position).getType() == 44) {//健康号大图
            return typeNews44;
        }
        if (items.get(position).getType() == 45) {//健康号大图
            return typeNews45;
        }
        if (items.get(position).getType() == 46) {//健康号视频
            return typeNews46;
        }
        if (items.get(position).getType() == 47) {//健康号单图
            return typeNews47;
        }
        if (items.get(position).getType() == 51) {//快讯
            return typeNews51;
        }
        // Matches the marker bean built in the constructor.
        if (items.get(position).getType() == typeNews10086) {//本地添加的最后一条已阅读
            return typeNews10086;
        }
        if (items.get(position).getType() == typeNews61) {//用户主页【文章列表】
            return typeNews61;
        }
        if (items.get(position).getType() == typeNews62) {//用户主页【视频列表】
            return typeNews62;
        }
        if (items.get(position).getType() == typeNews63) {//用户主页【推荐课程列表】
            return typeNews63;
        }
        if (items.get(position).getType() == typeNews64) {//热点新闻
            return typeNews64;
        }
        if (items.get(position).getType() == typeNews65) {//热点新闻
            return typeNews65;
        }
        if (items.get(position).getType() == typeNews66) {//智库主页课程列表
            return typeNews66;
        }
        if (items.get(position).getType() == typeNews67) {//直播课堂
            return typeNews67;
        }
        if (items.get(position).getType() == typeNews68) {//课堂详情
            return typeNews68;
        }
        if (items.get(position).getType() == typeNews71) {//课堂Item
            return typeNews71;
        }
        if (items.get(position).getType() == typeNews300) {//推荐新闻
            return typeNews300;
        }
        if (items.get(position).getType() == typeNews90) {//推荐广告
            return typeNews90;
        }
        // Bean type 9 is drawn as a single-image row (id 1).
        if (items.get(position).getType() == typeNews9) {//推荐新闻
            return typeNews1;
        }

        // -1 falls back to SingleImageNewsView in both createItemView and bindItemView.
        return -1;
    }

    /**
     * Same as bindSourceReadPublish with the read suffix instead of the play suffix.
     */
    public static void bindSourceAndReadCount(TextView source, TextView reads, TextView pTime, DatasBean bean) {
        bindSourceReadPublish(source, reads, pTime, bean, false);
    }

    /**
     * Fills up to three labels so that a bullet separator appears only between two non-empty
     * parts; source and pTime may be null, but reads may not. Example: source 'S', an empty
     * formatted count and time 'T' give 'S ∙ ' in the source label, '' in the reads label and 'T'
     * in pTime.
     */
    public static void bindSourceReadPublish(TextView source, TextView reads, TextView pTime, DatasBean bean, boolean isPlay) {
        String temp = TextUtils.isEmpty(bean.getNewsourse()) ? "" : bean.getNewsourse();
        // The source label ends with a separator only when a source is set and either the
        // formatted count or the publish time is non-empty.
        if (!TextUtils.isEmpty(bean.getNewsourse()) && (!TextUtils.isEmpty(DeviceInfo.formatCount(bean.getReadtimes())) || !TextUtils.isEmpty(bean.getPublishedtimestr()))) {
            temp += " \u2219 ";
        }
        if (source != null) {
            source.setText(temp);
        }
        // An empty result from DeviceInfo.formatCount drops the whole reads part, suffix included;
        // the separator follows only when a publish time exists and pTime is there to show it.
        temp = TextUtils.isEmpty(DeviceInfo.formatCount(bean.getReadtimes())) ? "" : DeviceInfo.formatCount(bean.getReadtimes()) + (isPlay ? "播放" : "阅读");
        if (!TextUtils.isEmpty(DeviceInfo.formatCount(bean.getReadtimes())) && !TextUtils.isEmpty(bean.getPublishedtimestr()) && pTime != null) {
            temp += " \u2219 ";
        }
        reads.setText(temp);
        if (pTime != null) {
            pTime.setText(TextUtils.isEmpty(bean.getPublishedtimestr()) ? "" : bean.getPublishedtimestr());
        }
    }

    /**
     * Here the first label shows the publish time rather than a source: it gets the time plus a
     * separator when the formatted count is also non-empty and the label exists, and the second
     * label, which may not be null, gets the count with its play or read suffix. Example: time 'T'
     * with an empty count gives 'T' and ''.
     */
    public static void bindReadAndPublishTime(TextView source, TextView reads, DatasBean bean, boolean isPlay) {
        String temp = TextUtils.isEmpty(bean.getPublishedtimestr()) ? "" : bean.getPublishedtimestr();
        if (!TextUtils.isEmpty(DeviceInfo.formatCount(bean.getReadtimes())) && !TextUtils.isEmpty(bean.getPublishedtimestr()) && source != null) {
            temp += " \u2219 ";
        }
        if (source != null) {
            source.setText(temp);
        }
        temp = TextUtils.isEmpty(DeviceInfo.formatCount(bean.getReadtimes())) ? "" : DeviceInfo.formatCount(bean.getReadtimes()) + (isPlay ? "播放" : "阅读");
        reads.setText(temp);
    }

    /**
     * Implemented by the host and handed to health-number item views through setPhrase; it
     * receives a view and a flag and returns a boolean.
     */
    public interface OnStateChangeListener {
        boolean onStateChange(View view, boolean isChangeEnable);
    }

}
