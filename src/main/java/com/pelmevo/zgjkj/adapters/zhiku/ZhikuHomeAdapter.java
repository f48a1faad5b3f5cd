/*
 * Binds a mixed home-feed list in which each ZhikuHomeSecondBean becomes one row, and the bean's
 * numeric type picks both the row layout and the binding branch. The constructor installs a
 * MultiTypeDelegate that maps any type not in itemTypes to 0, which is an empty layout. convert
 * hands every row to bindHomeItem, which branches on the resolved view type. Many rows hold a
 * nested RecyclerView whose adapter is created on the first bind and reused with new data when the
 * holder is recycled. Click handlers first pass LoginUtils.checkLogin(), then report an event and
 * route through DeepLinkRouter.
 */
package com.pelmevo.zgjkj.adapters.zhiku;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bitter.copyiosdialog.ActionSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.FileClassificationActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeSecondBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.ZhikuWheelAdHeader;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw BaseQuickAdapter whose items are all expected to be ZhikuHomeSecondBean, because both
 * convert and the type delegate cast each item to that class.
 */
public class ZhikuHomeAdapter extends BaseQuickAdapter {
    /**
     * Host activity, used for Glide requests, dp conversion, deep-link routing, nested adapters
     * and starting the dial intent.
     */
    private final Activity activity;
    /**
     * Screen width in pixels, read once in the constructor; every size derived from it on later
     * binds uses this stored value.
     */
    private final int screenWidth;
    /**
     * Passed through only to the banner header in type 100.
     */
    private final int showType;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast fails with ClassCastException for any item that is not a ZhikuHomeSecondBean.
        bindHomeItem(helper, (ZhikuHomeSecondBean) item);
    }

    /**
     * The delegate has to be installed before registerItemType runs, because getMultiTypeDelegate
     * returns the instance set here.
     */
    public ZhikuHomeAdapter(Activity activity, @Nullable List<ZhikuHomeSecondBean> data, int showtype) {
        super(data);
        showType = showtype;
        this.activity = activity;
        screenWidth = ScreenUtils.getScreenWidth(activity);

        setMultiTypeDelegate(new MultiTypeDelegate() {
            @Override
            protected int getItemType(Object o) {
                ZhikuHomeSecondBean r = (ZhikuHomeSecondBean) o;
                // The view type comes from the bean's own type field, filtered through
                // resolveItemType.
                return resolveItemType(r);
            }

            // Linear scan of itemTypes: a listed type is returned unchanged, and anything else
            // falls back to 0. For example, type 105 resolves to 105, while 121 or a negative
            // value resolves to 0 and renders item_type_empty.
            protected int resolveItemType(ZhikuHomeSecondBean for_item_type_judgment) {
                for (int i : itemTypes) {
                    if (for_item_type_judgment.getType() == i) {
                        return for_item_type_judgment.getType();
                    }
                }
                return 0;
            }
        });
        // Layouts are registered per resolved type, and several types share a layout: 101 and 109
        // use the classify layout, 104 to 108 use titleandlist, 118 and 119 share the nopadding
        // layout, and 112 and 120 share the study titleandlist. Each type that resolveItemType can
        // return needs an entry here.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_type_empty)
                .registerItemType(100, R.layout.item_zhiku_home_banner)
                .registerItemType(101, R.layout.item_zhiku_home_classify)
                .registerItemType(102, R.layout.item_zhiku_home_vipitem)
                .registerItemType(103, R.layout.item_zhiku_home_author)
                .registerItemType(104, R.layout.item_zhiku_home_titleandlist)
                .registerItemType(105, R.layout.item_zhiku_home_titleandlist)
                .registerItemType(106, R.layout.item_zhiku_home_titleandlist)
                .registerItemType(107, R.layout.item_zhiku_home_titleandlist)
                .registerItemType(108, R.layout.item_zhiku_home_titleandlist)
                .registerItemType(109, R.layout.item_zhiku_home_classify)
                .registerItemType(110, R.layout.item_zhiku_home_recommend_user)
                .registerItemType(111, R.layout.item_zhiku_home_bwbd)
                .registerItemType(112, R.layout.item_study_home_titleandlist)
                .registerItemType(113, R.layout.item_study_buttom_list)
                .registerItemType(114, R.layout.item_study_top_list)
                .registerItemType(115, R.layout.item_study_home_titleandlist_nopadding_desc_115)
                .registerItemType(116, R.layout.item_study_home_titleandlist_zhishidian)
                .registerItemType(117, R.layout.item_study_home_titleandlist_nopadding_desc)
                .registerItemType(118, R.layout.item_study_home_titleandlist_nopadding)
                .registerItemType(119, R.layout.item_study_home_titleandlist_nopadding)
                .registerItemType(120, R.layout.item_study_home_titleandlist);
    }

    /**
     * Types accepted by resolveItemType. Zero is left out because it is the fallback for unknown
     * types.
     */
    public static final int[] itemTypes = {100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120};

    /**
     * Branches on helper.getItemViewType(), the type already resolved by the delegate, so a bean
     * with an unknown type reaches none of these branches.
     */
    protected void bindHomeItem(BaseViewHolder helper, final ZhikuHomeSecondBean s) {
        if (helper.getItemViewType() == 100) {
            // Type 100 is the wheel-ad banner, sized as a full-width strip.
            ZhikuWheelAdHeader imgLayout = helper.getView(R.id.header_zhiku_banner);
            ViewGroup.LayoutParams lp = imgLayout.getLayoutParams();
            // Width equals the screen width and height is scaled by 130/375 with integer division.
            // For a 1080 px screen, 1080*130/375 = 374 px.
            lp.height = lp.width = screenWidth;
            lp.height = lp.height * 130 / 375;
            imgLayout.setLayoutParams(lp);
            // The inner pager gets the same computed height as its container.
            imgLayout.setViewpagerHeight(screenWidth * 130 / 375);
            imgLayout.setShowType(showType);
            // A null or empty slide list skips setImgUrlData entirely.
            if (s.getSlideShowDatas() != null && s.getSlideShowDatas().size() > 0) {
                imgLayout.setImgUrlData(s.getSlideShowDatas());
            }
        } else if (helper.getItemViewType() == 101) {
            // Type 101 is the category grid, with 5 dp side padding and 12 dp bottom padding.
            LinearLayout ll = helper.getView(R.id.zhiku_home_item_list_ll);
            ll.setPadding(ScreenUtils.dpToPx(activity, 5), 0, ScreenUtils.dpToPx(activity, 5), ScreenUtils.dpToPx(activity, 12));
            RecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            // Five columns. A new layout manager is attached on every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            ZhikuHomeAdapterClassify adapter = null;
            // The first bind creates the adapter. A recycled holder already has one, so it only
            // receives the new category list.
            if (recyclerView.getAdapter() == null) {
                adapter = new ZhikuHomeAdapterClassify(activity, s.getClassifyDatas());
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (ZhikuHomeAdapterClassify) recyclerView.getAdapter();
                adapter.setNewData(s.getClassifyDatas());
            }
            adapter.notifyDataSetChanged();
            final ZhikuHomeAdapterClassify classifyAdapter = adapter;
            // The listener is replaced on every bind and reads the clicked entry from
            // classifyAdapter at click time, so it sees whatever list setNewData last supplied.
            // Entries are cast to ZhikuWheelAdBean.
            classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (LoginUtils.checkLogin()) {
                        // The event label is the category prefix followed by the tapped entry's
                        // title.
                        EventReporter.reportEvent(activity, "repository_click", "类别按钮-" + ((ZhikuWheelAdBean) classifyAdapter.getData().get(position)).getTitle());
                        // A non-empty action wins and is routed as a deep link. Otherwise the
                        // category id opens FileClassificationActivity.
                        if (!TextUtils.isEmpty(((ZhikuWheelAdBean) classifyAdapter.getData().get(position)).getAction())) {
                            DeepLinkRouter.route(activity, ((ZhikuWheelAdBean) classifyAdapter.getData().get(position)).getAction());
                        } else {
                            FileClassificationActivity.start(activity, ((ZhikuWheelAdBean) classifyAdapter.getData().get(position)).getCatelogId());
                        }

                    }
                }
            });
        } else if (helper.getItemViewType() == 102) {
            // Type 102 is the VIP promo, collapsed to zero height for VIP users. Both branches set
            // the height because a recycled holder may carry the other state.
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            if (UserSession.getInstance().isVip()) {
                lp.height = 0;
            } else {
                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
            helper.itemView.setLayoutParams(lp);
            helper.getView(R.id.zhiku_home_vipitem_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        // The image routes to the bean's action without checking whether it is
                        // empty.
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
        } else if (helper.getItemViewType() == 103) {
            // Type 103 is an author block whose title height is screenWidth*70/345. On a 1080 px
            // screen that gives 75600/345 = 219 px.
            TextView title = helper.getView(R.id.zhiku_home_author_title);
            title.setText(s.getTitle());
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) title.getLayoutParams();
            lp1.height = screenWidth * 70 / 345;
            title.setLayoutParams(lp1);
            // The image is loaded as the TextView's background through a custom ViewTarget rather
            // than into an ImageView. The current drawable frame is used.
            Glide.with(activity).load(s.getImgUrl()).into(new ViewTarget<TextView, GlideDrawable>(title) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    view.setBackground(resource.getCurrent());
                }
            });
            SwipeMenuRecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);

            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ZhikuSecondListAdapter adapter = null;
            // getAdapter only tests whether an adapter exists. The existing one is reached through
            // getOriginAdapter, which yields the ZhikuSecondListAdapter set earlier rather than
            // the SwipeMenuRecyclerView's own adapter.
            if (recyclerView.getAdapter() == null) {
                adapter = new ZhikuSecondListAdapter(activity, s.getAuthorDatas());
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (ZhikuSecondListAdapter) recyclerView.getOriginAdapter();
                adapter.setNewData(s.getAuthorDatas());
            }
            adapter.notifyDataSetChanged();
        } else if (helper.getItemViewType() == 104) {
            // Type 104 is a titled section with a two-column grid of topic data. The "more" row
            // reports an event and routes to the section action.
            helper.setText(R.id.zhiku_home_titleandlist_title, s.getTitle());
            LinearLayout morell = helper.getView(R.id.item_zhiku_home_titleandlist_morell);
            morell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        EventReporter.reportEvent(activity, "repository_click", s.getTitle() + "-更多");
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
            SwipeMenuRecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            if (recyclerView.getAdapter() == null) {
                ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, s.getTopicDatas());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ZhikuSecondListAdapter adapter = (ZhikuSecondListAdapter) recyclerView.getOriginAdapter();
                adapter.setNewData(s.getTopicDatas());
                adapter.notifyDataSetChanged();
            }
        } else if (helper.getItemViewType() == 105) {
            // Type 105 binds exactly as 106, 107 and 108 do: title, "more" routing, and a vertical
            // list of topic data.
            helper.setText(R.id.zhiku_home_titleandlist_title, s.getTitle());
            LinearLayout morell = helper.getView(R.id.item_zhiku_home_titleandlist_morell);
            morell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        EventReporter.reportEvent(activity, "repository_click", s.getTitle() + "-更多");
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
            SwipeMenuRecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (recyclerView.getAdapter() == null) {
                ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, s.getTopicDatas());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ZhikuSecondListAdapter adapter = (ZhikuSecondListAdapter) recyclerView.getOriginAdapter();
                adapter.setNewData(s.getTopicDatas());
                adapter.notifyDataSetChanged();
            }
        } else if (helper.getItemViewType() == 106 || helper.getItemViewType() == 108) {//LinearLayoutManager[RecyclerView]
            helper.setText(R.id.zhiku_home_titleandlist_title, s.getTitle());
            LinearLayout morell = helper.getView(R.id.item_zhiku_home_titleandlist_morell);
            morell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        EventReporter.reportEvent(activity, "repository_click", s.getTitle() + "-更多");
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
            SwipeMenuRecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (recyclerView.getAdapter() == null) {
                ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, s.getTopicDatas());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ZhikuSecondListAdapter adapter = (ZhikuSecondListAdapter) recyclerView.getOriginAdapter();
                adapter.setNewData(s.getTopicDatas());
                adapter.notifyDataSetChanged();
            }
        } else if (helper.getItemViewType() == 107) {
            // Type 107 duplicates the 105 binding: vertical list of topic data with a routed
            // "more" row.
            helper.setText(R.id.zhiku_home_titleandlist_title, s.getTitle());
            LinearLayout morell = helper.getView(R.id.item_zhiku_home_titleandlist_morell);
            morell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        EventReporter.reportEvent(activity, "repository_click", s.getTitle() + "-更多");
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
            SwipeMenuRecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (recyclerView.getAdapter() == null) {
                ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, s.getTopicDatas());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ZhikuSecondListAdapter adapter = (ZhikuSecondListAdapter) recyclerView.getOriginAdapter();
                adapter.setNewData(s.getTopicDatas());
                adapter.notifyDataSetChanged();
            }
        } else if (helper.getItemViewType() == 109) {
            // Type 109 is a horizontally scrolling rank list. It reuses the classify layout but
            // has its own adapter.
            RecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            LinearLayoutManager linearLayout = new LinearLayoutManager(activity);
            linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayout);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            if (recyclerView.getAdapter() == null) {
                ZhikuHomeAdapterRankList adapter = new ZhikuHomeAdapterRankList(activity, s.getRankListDatas());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ZhikuHomeAdapterRankList adapter = (ZhikuHomeAdapterRankList) recyclerView.getAdapter();
                adapter.setNewData(s.getRankListDatas());
                adapter.notifyDataSetChanged();
            }
            // Restores the scroll state stored on the bean, and only when the saved offset is
            // positive. With an offset of 0, the freshly created layout manager starts at the
            // first item.
            if (s.scrollOffset > 0)
                linearLayout.scrollToPositionWithOffset(s.scrollPosition, s.scrollOffset);
            // Old listeners are cleared first so that a recycled view does not keep a listener
            // bound to a previous bean. The new one receives this bean and layout manager.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new ZhikuHomeAdapterRankList.ScrollPositionListener(s, linearLayout));
        } else if (helper.getItemViewType() == 110) {
            // Type 110 is the user block. setGone with false hides it for a logged-out session,
            // and true shows the nickname and avatar from UserSession.
            if (!UserSession.getInstance().isLogined()) {
                helper.setGone(R.id.zhiku_home_recommend_user_ll, false);
            } else {
                helper.setText(R.id.zhiku_home_recommend_user_nickname, UserSession.getInstance().getNickname());
                ((CustomHeader) helper.getView(R.id.zhiku_home_recommend_user_headerimg)).loadImages(UserSession.getInstance().getPhoto(), "");
                helper.setGone(R.id.zhiku_home_recommend_user_ll, true);
            }
        } else if (helper.getItemViewType() == 111) {
            // Type 111 is an image card whose height is (screenWidth - 30dp)*194/345. On a 1080 px
            // screen where 30dp is 90 px, that gives 990*194/345 = 556 px.
            ZixunRadioImageView radioimage = helper.getView(R.id.zhiku_home_topic_image);
            ViewGroup.LayoutParams lp = radioimage.getLayoutParams();
            lp.height = (screenWidth - ScreenUtils.dpToPx(activity, 30)) * 194 / 345;
            radioimage.setLayoutParams(lp);
            helper.setText(R.id.zhiku_home_topic_title, s.getTitle());
            // The same drawable serves as both placeholder and error image.
            Glide.with(activity).load(s.getImgUrl()).placeholder(R.drawable.yujiazai_1).error(R.drawable.yujiazai_1).into((ImageView) helper.getView(R.id.zhiku_home_topic_image));
            helper.getView(R.id.viewGroup_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        // An empty action shows a toast instead of routing.
                        if (!TextUtils.isEmpty(s.getAction())) {
                            DeepLinkRouter.route(activity, s.getAction());
                        } else {
                            ToastUtils.showToast("action参数错误，请联系管理员");
                        }
                    }
                }
            });
        } else if (helper.getItemViewType() == 112) {
            // Type 112 is a titled vertical list of study data. The "more" row is visible only
            // when the action is non-empty, although its listener is attached either way.
            helper.setText(R.id.zhiku_home_titleandlist_title, s.getTitle());
            LinearLayout morell = helper.getView(R.id.item_zhiku_home_titleandlist_morell);
            if (StringUtils.isNotEmpty(s.getAction())) {
                morell.setVisibility(View.VISIBLE);
            } else {
                morell.setVisibility(View.GONE);
            }
            morell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        EventReporter.reportEvent(activity, "repository_click", s.getTitle() + "-更多");
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
            SwipeMenuRecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (recyclerView.getAdapter() == null) {
                ZhikuSecondListAdapter adapter = new ZhikuSecondListAdapter(activity, s.getMyStudyDatas());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ZhikuSecondListAdapter adapter = (ZhikuSecondListAdapter) recyclerView.getOriginAdapter();
                adapter.setNewData(s.getMyStudyDatas());
                adapter.notifyDataSetChanged();
            }
        } else if (helper.getItemViewType() == 113) {
            // Type 113 shows a title and description, and tapping the description routes to the
            // action.
            helper.setText(R.id.tv_titel, s.getTitle());
            helper.setText(R.id.tv_des, s.getDesc());
            ((TextView)helper.getView(R.id.tv_des)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
        }else if (helper.getItemViewType() == 114) {
            // Type 114 binds like 113 and adds a phone action on the title.
            helper.setText(R.id.tv_titel, s.getTitle());
            helper.setText(R.id.tv_des, s.getDesc());
            ((TextView)helper.getView(R.id.tv_des)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });
            TextView tv_titel = helper.getView(R.id.tv_titel);
            // Paint.setFlags replaces the whole flag set with just the underline flag.
            tv_titel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tv_titel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        // Opens a sheet with a single "dial" item. Choosing it requests the call
                        // permission, and only on grant starts ACTION_CALL with a tel: URI, which
                        // places the call directly.
                        new ActionSheetDialog(activity).builder()
                                .addSheetItem("拨号" + s.getPhone(),
                                        ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Requires the host activity to be a
                                                // FragmentActivity, otherwise this cast throws when
                                                // the sheet item is tapped.
                                                new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                                                    @Override
                                                    public void granted() {
                                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                                        Uri data = Uri.parse("tel:" + s.getPhone());
                                                        intent.setData(data);
                                                        activity.startActivity(intent);
                                                    }
                                                }).requestPermission(PermissionHelper.PermissionRequest.callPhonePermission());
                                            }
                                        }).show();
                    }
                }
            });
        }
        else if (helper.getItemViewType() == 115 || helper.getItemViewType() == 116 || helper.getItemViewType() == 117 || helper.getItemViewType() == 118 || helper.getItemViewType() == 119 || helper.getItemViewType() == 120) {
            ((TextView) helper.getView(R.id.zhiku_home_titleandlist_title)).setText(s.getTitle());

            // 设置title描述
            if (helper.getItemViewType() == 115 || helper.getItemViewType() == 117) {
                // Only types 115 and 117 have a subtitle. When empty it becomes INVISIBLE, which
                // keeps its space in the layout, rather than GONE.
                TextView descTextView = helper.getView(R.id.zhiku_home_titleandlist_title_desc);

                if (!TextUtils.isEmpty(s.getTitle_desc())) {
                    descTextView.setText(s.getTitle_desc());
                    descTextView.setVisibility(View.VISIBLE);
                } else {
                    descTextView.setVisibility(View.INVISIBLE);
                }
            }

            helper.setText(R.id.zhiku_home_titleandlist_title, s.getTitle());
            LinearLayout morell = helper.getView(R.id.item_zhiku_home_titleandlist_morell);
            // The "more" row is hidden when the action is empty. Its click listener is still
            // attached below.
            if (TextUtils.isEmpty(s.getAction())) {
                morell.setVisibility(View.GONE);
            } else {

                TextView tv = helper.getView(R.id.item_zhiku_home_titleandlist_morell_tv);
                // The first bind stores the label text from the layout in the view's tag. Later
                // binds never overwrite it, so it can restore the default label after a recycled
                // holder displayed a bean's description.
                if (tv.getTag() == null) {
                    tv.setTag(tv.getText());
                }

                // A description replaces the label text; otherwise the layout's default label is
                // restored.
                if (!TextUtils.isEmpty(s.getDesc())) {
                    tv.setText(s.getDesc());
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setText((CharSequence) tv.getTag());
                }
                morell.setVisibility(View.VISIBLE);
            }

            morell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtils.checkLogin()) {
                        EventReporter.reportEvent(activity, "repository_click", s.getTitle() + "-更多");
                        DeepLinkRouter.route(activity, s.getAction());
                    }
                }
            });


            // Declared as a plain RecyclerView because these layouts may hold either a
            // SwipeMenuRecyclerView or an ordinary one. The adapter lookup below handles both.
            RecyclerView recyclerView = helper.getView(R.id.zhiku_home_item_list);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setItemAnimator(null);
            // Type 120 uses a two-column grid, 115 and 116 scroll horizontally, and 117 to 119
            // scroll vertically.
            if (helper.getItemViewType() == 120) {
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

                if (helper.getItemViewType() == 115 || helper.getItemViewType() == 116) {
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                } else {
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                }

                recyclerView.setLayoutManager(linearLayoutManager);
            }

            // The list is chosen by type: 115 topics, 116 knowledge points, 117 ebooks, 118 news,
            // 119 documents, 120 study items. This branch only handles 115 to 120, so the empty
            // default is always replaced.
            List<ZhikuSecondListBean> zhikuSecondListBeans = new ArrayList<>();
            if (helper.getItemViewType() == 115) {
                zhikuSecondListBeans = s.getTopicDatas();
            } else if (helper.getItemViewType() == 116) {
                zhikuSecondListBeans = s.getKnowledgeDatas();
            } else if (helper.getItemViewType() == 117) {
                zhikuSecondListBeans = s.getEbookDatas();
            } else if (helper.getItemViewType() == 118) {
                zhikuSecondListBeans = s.getNewsDatas();
            } else if (helper.getItemViewType() == 119) {
                zhikuSecondListBeans = s.getDocDatas();
            } else if (helper.getItemViewType() == 120) {
                zhikuSecondListBeans = s.getMyStudyDatas();
            }

            ZhikuSecondListAdapter adapter = null;
            if (recyclerView.getAdapter() == null) {
                adapter = new ZhikuSecondListAdapter(activity, zhikuSecondListBeans);
                recyclerView.setAdapter(adapter);
            } else {
                // For a SwipeMenuRecyclerView, getOriginAdapter returns the
                // ZhikuSecondListAdapter. For a plain RecyclerView, getAdapter already returns it.
                adapter = (ZhikuSecondListAdapter) (recyclerView instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) recyclerView).getOriginAdapter() : recyclerView.getAdapter());
                adapter.setNewData(zhikuSecondListBeans);
            }
            // Runs on both the create and reuse paths, so the nested list redraws with the new
            // data either way.
            adapter.notifyDataSetChanged();
        }
    }
}
