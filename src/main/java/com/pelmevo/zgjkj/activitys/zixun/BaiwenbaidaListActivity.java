/*
 * Shows a single list of "bwbdList" entries under a collapsing header, using hooks from
 * CollapsingAndRecyclerBaseActivity: createHeaderView supplies the header, onRecyclerReady binds
 * the adapter, and initLayout performs the fetch. Creation, pull-to-refresh and retry all call
 * initLayout. Its success path fills the header image, title, description and list, and its
 * failure path switches the base class to its error state. The last successful response is kept in
 * homeBean and feeds the share menu.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.base.CollapsingAndRecyclerBaseActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class BaiwenbaidaListActivity extends CollapsingAndRecyclerBaseActivity {

    private TextView titleView, descView;
    private LinearLayout titleContainer;
    private ShareMenuPop shareMenu;
    /**
     * Stays null until the first successful load, and sharing is refused until then.
     */
    private ZhikuHomeBaseBean homeBean;

    /**
     * 是否正在reload网络数据
     */
    private boolean reloadPending = false;

    private ZhikuSecondListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so contents are replaced in place rather
     * than reassigned.
     */
    private final List<ZhikuSecondListBean> dataList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, BaiwenbaidaListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("智库-百问百答列表界面");
        setShareVisible(true);
        initLayout();
    }


    @Override
    public View createHeaderView(FrameLayout parent) {
        View convertView = LayoutInflater.from(this).inflate(R.layout.activity_zhiku_ranklist_title, parent, false);
        convertView.setBackgroundResource(R.drawable.bwbd_loading_img);
        ViewGroup.LayoutParams lp = convertView.getLayoutParams();
        // The height keeps a 375:212 ratio to screen width with integer math. For example, 1080 *
        // 212 / 375 = 610.56, which becomes 610 px.
        lp.height = ScreenUtils.getScreenWidth(this) * 212 / 375;
        convertView.setLayoutParams(lp);

        titleContainer = convertView.findViewById(R.id.activity_ranklist_title_parent);
        titleView = convertView.findViewById(R.id.zhiku_second_big_title);
        descView = convertView.findViewById(R.id.high_content);
        // Both are hidden at creation; bindHeader later sets their text without changing
        // visibility.
        titleView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public void onRecyclerReady(SwipeMenuRecyclerView recyclerView) {
        adapter = new ZhikuSecondListAdapter(this, dataList);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRefreshData() {
        // Marks this load as a pull-to-refresh so its success path also unloads sounds; creation
        // and retry leave the flag false.
        reloadPending = true;
        initLayout();
    }

    @Override
    public void onLoadRetry() {
        initLayout();
    }

    @Override
    public void onBackImageClick(View v) {
        finish();
    }

    @Override
    public void onShareImageClick(View v) {
        if (homeBean != null) {
            // The popup is created on first use and reused. Params and listener are set again on
            // each click so the latest response is shared.
            if (shareMenu == null) {
                shareMenu = new ShareMenuPop(this);
            }
            shareMenu.setShowButtom(false);
            shareMenu.setShareParams(homeBean.getShareTitle(), homeBean.getShareImg(),
                    homeBean.getDesc(), homeBean.getShareUrl(), true);
            shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String platformName) {
                    ToastUtils.showToast("分享成功");
                }
            });
            shareMenu.show(getRecyclerView());
        } else {
            showToast("数据异常");
        }
    }

    private void initLayout() {
        // The arguments are fixed, so every call requests the same list, and each response
        // replaces the whole list instead of appending.
        ApiRepository.getInstance().fetchZhikuSecondList("bwbdList", "0", "0", "")
                .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(this) {
                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String returnInfo) {
                        bindList(bean, returnInfo);
                    }

                    @Override
                    public void onSubscribed(final Disposable disposable) {
                        addDisposable(disposable);
                    }

                    public void bindList(ZhikuHomeBaseBean<ZhikuSecondListBean> bean, String returnInfo) {
                        if (!TextUtils.isEmpty(bean.getImgUrl())) {
                            // A custom ViewTarget puts the image on the title container's
                            // background rather than into an ImageView, with the loading image
                            // shown until it arrives.
                            Glide.with(BaiwenbaidaListActivity.this).load(bean.getImgUrl())
                                    .placeholder(R.drawable.bwbd_loading_img).into(new ViewTarget<LinearLayout, GlideDrawable>(titleContainer) {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    applyDrawable(resource, glideAnimation);
                                }

                                public void applyDrawable(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    // getCurrent takes the drawable's current frame, so only a
                                    // single still image is used as the background.
                                    view.setBackground(resource.getCurrent());
                                }

                            });
                        }
                        bindHeader(bean);
                        dataList.clear();
                        dataList.addAll(bean.getDatas());
                        // A full notify is needed because clear and addAll may change both size
                        // and contents.
                        adapter.notifyDataSetChanged();
                        // State 0 is the normal content view, so the loading or error overlay goes
                        // away.
                        setLoadingState(0, 0);

                        // The flag is cleared only after a successful refresh. If a refresh fails,
                        // it stays true and the next success still unloads sounds.
                        if (reloadPending) {
                            SoundPoolManager.getInstance().unloadSounds();
                            reloadPending = false;
                        }
                        setRefreshing(false);
                    }

                    @Override
                    public void onFail(int code, String returnInfo, NetResultBean netResultBean) {
                        // The failure code goes to the base class for its error display, and
                        // refreshing stops so a pull can be tried again.
                        setLoadingState(1, code);
                        setRefreshing(false);
                    }

                });
    }

    private void bindHeader(ZhikuHomeBaseBean bean) {
        homeBean = bean;
        setHeaderTitle(bean.getTitle());
        titleView.setText(bean.getTitle());
        descView.setText(bean.getDesc());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returning to this activity closes the share menu's waiting indicator, if a
        // menu was ever opened.
        if (shareMenu != null) {
            shareMenu.closeWaiting();
        }
    }
}
