/*
 * Binds rows of view type 1079: a title, a description, and a horizontally scrolling list of users
 * with a refresh control. Tapping the control disposes any request still pending, disables the
 * control, spins its icon and fetches a new batch using loadMoreCursor. When a successful batch
 * has users, it replaces the outer adapter's item 0 and updates the cursor from that batch's
 * loadMore value. Replacing the item triggers a rebind through bindItem. Success and failure both
 * stop the spin and re-enable the control. The animation, cursor and disposables belong to the
 * provider and are shared by every row it binds.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.UserListDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;

import io.reactivex.annotations.NonNull;

/**
 * 可刷新的推荐用户列表
 */
public class RefreshableListProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    private int screenWidth = 0;
    /**
     * Holds the subscription of the refresh request in flight. It is cleared before each new tap
     * so only the latest response can update the row.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Sent with the first refresh request. After that it is replaced only by a successful batch
     * that contains at least one user.
     */
    private String loadMoreCursor = "2";
    private RotateAnimation rotateAnimation;

    public RefreshableListProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        screenWidth = ScreenUtils.getScreenWidth(activity);

        // Rotates about the view's own centre, one full turn per second with linear speed. It
        // repeats until clearAnimation is called, and the single instance is shared by all bound
        // rows.
        rotateAnimation = new RotateAnimation(0.f, 360.f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setStartOffset(1L);
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    @Override
    public int viewType() {
        return 1079;
    }

    @Override
    public int layout() {
        return R.layout.item_homevideo_tuijianzuozhe_list;
    }

    public void bindItem(BaseViewHolder helper, final ZhikuSecondListBean model, int position) {
        helper.setText(R.id.item_1079_title, model.getUserListData().getTitle());
        helper.setText(R.id.item_1079_ref_text, model.getUserListData().getDesc());

        LinearLayout refLayout = helper.getView(R.id.item_1079_ref_ll);
        ImageView refImage = helper.getView(R.id.item_1079_ref_img);
        refLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()) {
                    // CompositeDisposable.clear() disposes the previous subscription, so a slower
                    // earlier response cannot overwrite the row or re-enable the control out of
                    // order.
                    disposables.clear();
                    // The control stays unclickable until handleResult or onFail re-enables it.
                    // This stops repeated taps from stacking requests.
                    refLayout.setClickable(false);
                    refImage.startAnimation(rotateAnimation);

                    ApiRepository.getInstance().fetchZhikuListByKeyword(loadMoreCursor)
                        .subscribe(new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>(activity) {
                            @Override
                            public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                                handleResult(data, msg);
                            }

                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                                // Registering the subscription here is what lets the next tap's
                                // clear() cancel it.
                                disposables.add(disposable);
                            }

                            public void handleResult(ZhikuHomeBaseBean<ZhikuSecondListBean> obj, String msg) {
                                if (obj != null && obj.getDatas() != null) {
                                    try {
                                        // Only index 0 of the outer adapter is replaced, and only
                                        // when that item has type 1079 and the response is
                                        // non-empty. Otherwise the row is left unchanged.
                                        if (adapter.getData().size() > 0
                                                && ((ZhikuSecondListBean) adapter.getData().get(0)).getType() == 1079
                                                && obj.getDatas().size() > 0) {

                                            ZhikuSecondListBean newModel = obj.getDatas().get(0);
                                            UserListDataBean newUserList = newModel.getUserListData();
                                            // A batch with no users leaves both the cursor and the
                                            // row as they were, so the next tap repeats the same
                                            // cursor.
                                            if (newUserList != null && newUserList.getUserList() != null && newUserList.getUserList().size() > 0) {
                                                loadMoreCursor = newUserList.getLoadMore();
                                                // Replacing the item and calling
                                                // notifyItemChanged(0) rebinds the row through
                                                // convert and bindItem with the new model. That
                                                // rebind attaches a fresh click listener and pushes
                                                // the new user list into the inner adapter.
                                                adapter.getData().set(0, newModel);
                                                adapter.notifyItemChanged(0);
                                            }
                                        }
                                        // An empty datas list shows the "no more data" toast and
                                        // leaves the cursor unchanged.
                                        if (obj.getDatas().size() == 0) {
                                            ToastUtils.showToast("没有更多数据了");
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // This runs whether the response was null or was processed, so the
                                // control is always restored on the success path.
                                refImage.clearAnimation();
                                refLayout.setClickable(true);
                            }

                            @Override
                            public void onFail(@NonNull int errCode, @NonNull String errMsg, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> responseBean) {
                                ToastUtils.showToast("网络请求失败");
                                refImage.clearAnimation();
                                refLayout.setClickable(true);
                            }
                        });
                }
            }
        });

        final RecyclerView list = helper.getView(R.id.zhiku_home_item_list);
        list.setHasFixedSize(true);
        list.setItemViewCacheSize(0);
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // The inner adapter is created once per holder and reused on later binds, which only swap
        // in the new user list.
        if(list.getAdapter() == null) {
            final ZhikuSecondListAdapter innerAdapter = new ZhikuSecondListAdapter(activity, model.getUserListData().getUserList());
            innerAdapter.bindToRecyclerView(list);
            innerAdapter.notifyDataSetChanged();
        }else {
            final ZhikuSecondListAdapter innerAdapter = ((ZhikuSecondListAdapter )list.getAdapter());
            innerAdapter.setNewData(model.getUserListData().getUserList());
            innerAdapter.notifyDataSetChanged();
        }
    }
}
