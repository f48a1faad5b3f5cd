/*
 * Binds a search result row for one user account: avatar, name, follower count, organisation
 * label, a follow button, an optional horizontal list of that account's articles, and a bottom
 * view. Tapping the follow button on an unfollowed account calls ApiRequests.followUser. The
 * response callbacks turn the result into a Message, with what 5 for failure or 2 for success, and
 * post it to the shared handler. The handler shows a toast, updates push follow state, stores the
 * new status on the bean and asks the owning adapter to redraw that row. Tapping an article picks
 * a detail screen, a URL or a router from the article's retType and URL.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.NewsSearchRelatedAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.UserAccuracyDataBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.yanzhenjie.nohttp.rest.Response;

public class ZhongShuoSearchListProvider extends BaseItemProvider {

    /**
     * Serves as the context for intents, toasts and views; the handler casts it to
     * AppCompatActivity, so the activity passed in must be one.
     */
    protected Activity activity;
    /**
     * When this is 6, the row hides the related-article list and binds no adapter to it.
     */
    private final int listType;

    @Override
    public void convert(BaseViewHolder helper, Object entity, int position) {
        ZhikuSecondListBean zhikuSecondListBean= (ZhikuSecondListBean) entity;
        bindData(helper,zhikuSecondListBean,position);
    }

    /**
     * The multi-type adapter that owns these rows; the handler calls notifyItemChanged on it after
     * a successful follow so the row rebinds with the new status.
     */
    private final MultipleItemRvAdapter adapter;

    public ZhongShuoSearchListProvider(Activity activity, MultipleItemRvAdapter adapter, int listType){
        this.activity = activity;
        this.adapter = adapter;
        this.listType = listType;
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the provider; follow results reach the views only through messages to it.
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                // Failure path: the toast wording depends on the bean's current status, where 0
                // means a follow was attempted.
                case 5:
                    UserAccuracyDataBean data_temp = (UserAccuracyDataBean) msg.obj;
                    if(data_temp!=null){
                        if(data_temp.getFollowStatus() == 0) {
                            ToastUtils.showToast(activity, "关注失败");
                        }else{
                            ToastUtils.showToast(activity, "取消失败");
                        }
                    }
                    break;
                // Success path: arg1 carries the status returned by the server and arg2 the row
                // position captured when the row was bound.
                case 2:
                    UserAccuracyDataBean dataa = (UserAccuracyDataBean) msg.obj;
                    String userId = dataa.getId();
                    int followStatus = msg.arg1;
                    int index = msg.arg2;
                    // The toast is chosen from the status before the update, so this check must
                    // run before setFollowStatus below; for example, an old status of 0 shows the
                    // follow-success text and the reward dialog, whatever arg1 holds.
                    if(dataa.getFollowStatus()== 0){
                        ToastUtils.showToast(activity, "关注成功");
                        // Reward details are read from the message bundle, with -1 as the default
                        // when a key is absent.
                        int iscoreChange = msg.getData().getInt("iscoreChange",-1);
                        String  scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType =  msg.getData().getInt("UIType",-1);
                        IntegralHelper.showAwardDialog(((AppCompatActivity)activity).getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(),userId,true);
                    }else{
                        Toast.makeText(activity, "取消关注", Toast.LENGTH_SHORT).show();
                        PushAliasManager.getInstance().updateFollow(UserSession.getInstance().getMemcard(),userId,false);
                    }
                    // Writes the server's status onto the bean, then notifyItemChanged rebinds
                    // that position so the follow view reads the new value.
                    dataa.setFollowStatus(followStatus);
                    adapter.notifyItemChanged(index);
                    break;
            }

        }
    };

    public void bindData(BaseViewHolder helper, ZhikuSecondListBean homeBean, final int position) {
        TextView tv_zhongyue_name = helper.getView(R.id.tv_zhongyue_name);
        TextView tv_counts = helper.getView(R.id.tv_counts);
        TextView tv_before = helper.getView(R.id.tv_before);
        CustomGuanzhuView cgv_follow = helper.getView(R.id.cgv_follow);
        final CustomHeader customHeader = helper.getView(R.id.customheader);
        final ZhikuSecondListBean zhikuSecondListBean = homeBean;
        // Opens the user centre for this row's account, passing the account id under "memCard".
        customHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickValid()) {
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("memCard", zhikuSecondListBean.getUserAccuracyData().getId());
                    activity.startActivity(intent);
                }
            }
        });

        customHeader.loadImages(homeBean.getUserAccuracyData().getImage(),homeBean.getUserAccuracyData().getAuthIcon());
        TextView tv_authentication = helper.getView(R.id.tv_user_type);
        // An empty title clears the text view.
        if(StringUtils.isNotEmpty(homeBean.getUserAccuracyData().getTitle())){
            tv_zhongyue_name.setText(Html.fromHtml(homeBean.getUserAccuracyData().getTitle()));
        }else{
            tv_zhongyue_name.setText("");
        }
        setFansAndUnit(tv_counts,tv_before,homeBean.getUserAccuracyData());
        // The organisation label is shown only when non-empty and hidden otherwise, so a recycled
        // row does not keep an earlier label.
        if(StringUtils.isNotEmpty(homeBean.getUserAccuracyData().getOrgPropty())){
            tv_authentication.setVisibility(View.VISIBLE);
            tv_authentication.setText(homeBean.getUserAccuracyData().getOrgPropty());
        }else{
            tv_authentication.setVisibility(View.GONE);
        }

        // The bean itself is stored as the tag, so the click handler reads the status of whatever
        // row was last bound to this view.
        cgv_follow.setData(homeBean.getUserAccuracyData().getFollowStatus());
        cgv_follow.setTag(homeBean.getUserAccuracyData());
        cgv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and nothing else happens. Otherwise a status
                // of 0 sends a follow request, and any other status opens the user centre.
                if (LoginUtils.isClickValid()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(activity);
                        return;
                    }
                    final UserAccuracyDataBean data = (UserAccuracyDataBean) v.getTag();
                    if (data.getFollowStatus() == 0) {//加关注操作
                        if (!UserSession.getInstance().isLogined()) {
                            QuicklyLoginActivity.startLogin(activity);
                            return;
                        }

                        final int followStatus = data.getFollowStatus();
                        // Inside this branch the status is 0, so followType is 1 here.
                        final int followType = 0 == followStatus?1:2;
                        ApiRequests.followUser(activity, new ResponseHandler(activity, handler) {
                            @Override
                            public void setError(String error) {
                                // Both error callbacks and setFaild end in setNetError, which
                                // posts a what-5 message carrying the tapped bean.
                                setNetError(error);
                            }

                            @Override
                            public void setNetError(String errorMsg) {
                                Message msg = new Message();
                                msg.what = 5;
                                msg.obj = data;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void setData(Message data1) {
                                // A non-zero code turns the response message into a failure
                                // message; only code 0 produces a success message with the
                                // returned followStatus and this row's position.
                                int respCode = data1.getData().getInt("code");
                                if (respCode != 0) {
                                    // 网络请求失败
                                    data1.what = 5;
                                    data1.obj = data;
                                } else {
                                    int followStatus = data1.getData().getInt("followStatus");
                                    data1.what = 2;
                                    data1.arg1 = followStatus;
                                    data1.arg2 = position;
                                    data1.obj = homeBean.getUserAccuracyData();
                                }
                                //请求到数据后处理
                                handler.sendMessage(data1);
                            }

                            @Override
                            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                                setNetError(null);
                            }
                        }, data.getId(), followType);
                    } else { //查看中说 详情
                        UserCenterActivity.start4(activity, data.getId());
                    }
                }
            }
        });


        RecyclerView rl_horizontal = helper.getView(R.id.recyclerView_list);
        // The inner list is hidden or shown on every bind, so a recycled row never keeps the
        // visibility of its previous item.
        if(listType == 6){
            rl_horizontal.setVisibility(View.GONE);
        }else{
            rl_horizontal.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_horizontal.setLayoutManager(linearLayoutManager);
            // A new adapter is built per bind from this account's articles and id.
            NewsSearchRelatedAdapter newsZhiKuAdapter = new NewsSearchRelatedAdapter(homeBean.getUserAccuracyData().getArticles(),activity,homeBean.getUserAccuracyData().getId());
            rl_horizontal.setAdapter(newsZhiKuAdapter);
            // The listener's position parameter is the article's index in this inner list and
            // shadows bindData's row position.
            newsZhiKuAdapter.setClickListener(new NewsSearchRelatedAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (LoginUtils.isItemClickValid()) {
                        // Stored in the shared field before any branch reads it, so each click
                        // works on the article that was tapped.
                        selectedArticle = homeBean.getUserAccuracyData().getArticles().get(position);
                        // This check uses the article's own URL, which handleUrl opens. If that
                        // URL is set, types other than 4, 6, 7 and 8 open the
                        // article URL and type 6 opens nothing. Types 4, 7 and 8 fall through to
                        // the checks below.
                        if (StringUtils.isNotEmpty(selectedArticle.getUrl())) {
                            if (selectedArticle.getRetType() != 8 &&
                                    selectedArticle.getRetType() != 7
                                    && selectedArticle.getRetType() != 6
                                    && selectedArticle.getRetType() != 4
                            ) {
                                DeviceInfo.handleUrl(activity, selectedArticle.getUrl(), 1);
                                return;
                            } else {
                                if (selectedArticle.getRetType() == 6) {
                                    return;
                                }
                            }
                        }

                        // Topic articles open ZhuanTiActivity whatever their retType; the retType
                        // dispatch below runs only for other articles.
                        if (selectedArticle.isZhuanti()) {
                            Intent intent = new Intent(activity, ZhuanTiActivity.class);
                            intent.putExtra("newsId", selectedArticle.getId());
                            activity.startActivity(intent);
                        } else {

                            // For example, retType 7 with a URL skips the URL branch above and
                            // lands here, opening the short-video screen with the article id.
                            if (selectedArticle.getRetType() == 8
                                    || selectedArticle.getRetType() == 7
                                    || selectedArticle.getRetType() == 46) {
                                Intent intent = new Intent(activity, ShortVideoDetailsActivity.class);
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                activity.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 3
                                    || selectedArticle.getRetType() == 47
                                    ) {
                                // Types 3, 47, 4 and 41 also pass retType as "newType"; the final
                                // else opens the same screen without it.
                                Intent intent = new Intent(activity, NewsDetailActivity.class);
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                intent.putExtra("newType", selectedArticle.getRetType());
                                activity.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 2
                                    || selectedArticle.getRetType() == 43
                                    || selectedArticle.getRetType() == 44
                                    ) {//图集
                                Intent intent = new Intent(activity, NewsPhotosDetailActivity.class);
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                activity.startActivity(intent);
                            } else if (selectedArticle.getRetType() == 4
                                    || selectedArticle.getRetType() == 41
                                    ) {
                                Intent intent = new Intent(activity, NewsDetailActivity.class);
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                intent.putExtra("newType", selectedArticle.getRetType());
                                activity.startActivity(intent);

                            } else if (selectedArticle.getRetType() == 20
                                    || selectedArticle.getRetType() == 21
                                    || selectedArticle.getRetType() == 31
                                    || selectedArticle.getRetType() == 32
                                    || selectedArticle.getRetType() == 33) {
                                // these types open nothing from here

                            } else if (selectedArticle.getRetType() == 34) {
                                // Types 34, 35 and 38 route by the article's router URL instead of
                                // its id.
                                DeepLinkRouter.route(activity, selectedArticle.getRouterUrl());

                            } else if (selectedArticle.getRetType() == 35) {
                                DeepLinkRouter.route(activity, selectedArticle.getRouterUrl());

                            } else if (selectedArticle.getRetType() == 36
                                    || selectedArticle.getRetType() == 51) {
                                // these types open nothing from here

                            } else if (selectedArticle.getRetType() == 38) {
                                DeepLinkRouter.route(activity, selectedArticle.getRouterUrl());

                            } else {
                                // Any retType not listed above opens the news detail screen.
                                Intent intent = new Intent(activity, NewsDetailActivity.class);
                                intent.putExtra("viewfrom", "column_search");
                                intent.putExtra("newsId", selectedArticle.getId());
                                activity.startActivity(intent);
                            }
                        }

                    }

                }
            });
        }


        View view_buttom1 = helper.getView(R.id.view_buttom1);
        // The bottom view is shown only when hasLine is exactly 1.
        if(1 == homeBean.getUserAccuracyData().getHasLine()){
            view_buttom1.setVisibility(View.VISIBLE);
        }else{
            view_buttom1.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by every row this provider binds; it holds the article from the most recent click.
     */
    private UserAccuracyDataBean.Articles selectedArticle;

    /**
     * The multi-type adapter matches this value against each item's type to route rows to this
     * provider.
     */
    @Override
    public int viewType() {
        return  1036;
    }

    /**
     * Puts the follower count in view and the unit in tv_before. The separator is added only when
     * fans and unit are both non-empty and view is non-null; for example, fans "1200" with a
     * non-empty unit gives "1200" plus the separator, and the unit goes to tv_before. Empty fans
     * give "" with no separator. tv_before is set without a null check, so it must not be null.
     */
    public static void setFansAndUnit(TextView view, TextView tv_before, UserAccuracyDataBean item) {
        String content;
        if (TextUtils.isEmpty(item.getFans())) {
            content = "";
        } else {
            content = item.getFans();
        }
        if (!TextUtils.isEmpty(item.getUnit()) && !TextUtils.isEmpty(item.getFans()) && view != null)
            content += " \u2219 ";
        if (view != null) view.setText(content);

        tv_before.setText(item.getUnit());
    }
    @Override
    public int layout() {
        return R.layout.item_zhongshuo_search_list;
    }
}
