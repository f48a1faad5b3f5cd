/*
 * Renders a class row in a multi-type list and attaches a per-row action sheet. The adapter routes
 * rows of view type 1051 here, and convert casts each item to ZhikuSecondListBean before
 * renderClass fills the name, description and count text. The settings icon opens a sheet whose
 * items open the edit screen, open member management, or send a request keyed by the class id and
 * remove the row when it succeeds. Requests started from any row share one CompositeDisposable,
 * which the constructor ties to the owning activity's destruction.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.subaccount.ClassEstablishActivity;
import com.pelmevo.zgjkj.activitys.my.subaccount.ClassMemberManagerActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;

public class ClassItemProvider extends BaseItemProvider {
    private Activity activity;
    private MultipleItemRvAdapter adapter;
    /**
     * Holds the request subscriptions started from this provider's rows. It is disposed once, when
     * the owning activity is destroyed.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created once and shared by all rows. Both request outcomes close it.
     */
    private WaitingPop waitingPop;

    public ClassItemProvider(Activity activity,
                             MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // The callback listens on the whole application, so it compares identity against the
        // stored activity. When that activity is destroyed, it disposes pending requests and
        // unregisters itself, so the application no longer references this provider.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == ClassItemProvider.this.activity) {
                    // After dispose, a CompositeDisposable disposes anything later added to it at
                    // once. A request subscribed after destruction is therefore cancelled
                    // immediately.
                    disposables.dispose();
                    destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        this.adapter = adapter;
        waitingPop = new WaitingPop(activity);
    }

    @Override
    public int viewType() {
        // The adapter sends rows whose view type equals 1051 to this provider, so each provider in
        // the same adapter needs a distinct value.
        return 1051;
    }

    @Override
    public int layout() {
        return R.layout.item_classes;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // The cast assumes only ZhikuSecondListBean items are routed here. Any other type throws
        // ClassCastException.
        ZhikuSecondListBean sublist = (ZhikuSecondListBean) data;
        renderClass(helper, sublist, position);
    }

    public void renderClass(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.tv_name, item.getClassesData().getClassName());
        helper.setText(R.id.tv_des, item.getClassesData().getClassDes());
        helper.setText(R.id.tv_number, item.getClassesData().getNumberText());
        ImageView setManagement = helper.getView(R.id.iv_set_management);
        // A new listener is set on every bind and replaces the one from the recycled row's
        // previous item. The sheet therefore acts on the item and position captured by this bind.
        setManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new com.bitter.copyiosdialog.ActionSheetDialog(activity).builder().addSheetItem("编辑班级", com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Black, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Passes the name, phone and id so the edit screen starts with this
                        // class's data.
                        ClassEstablishActivity.startWithData(activity, item.getClassesData().getClassName(), item.getClassesData().getPhone(), item.getClassesData().getId());
                    }
                }).addSheetItem("管理学员", com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Black, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Appending an empty string turns the id into the String that the member
                        // screen's start method takes.
                        ClassMemberManagerActivity.start(activity,item.getClassesData().getId()+"");
                    }
                }).addSheetItem("删除班级", com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Black, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The request is keyed by the class id. onSuccess removes the adapter
                        // index captured at bind time.
                        ApiRepository.getInstance().fetchLessonLevel(item.getClassesData().getId()).subscribe(new NetGenericityObserver(activity) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                                // Registering the subscription lets the activity-destroy callback
                                // cancel the request, so no result is delivered after the screen
                                // is gone.
                                if (disposables != null) {
                                    disposables.add(disposable);
                                }
                            }

                            @Override
                            public void onSuccess(Object data, String msg) {
                                // The waiting popup is closed on both outcomes. On failure the row
                                // stays in place.
                                if (waitingPop != null) {
                                    waitingPop.close();
                                }
                                adapter.remove(position);
                            }

                            @Override
                            public void onFail(int code, String msg, NetResultBean bean) {
                                if (waitingPop != null) {
                                    waitingPop.close();
                                }
                            }
                        });
                    }
                }).show();
            }
        });
    }
}
