/*
 * Binds each question row of a live-stream Q&A list: asker nickname, question text, a "same
 * question" count with its digits coloured, the ask-too button, a VIP badge, an optional avatar
 * and a nested list of answers. Tapping the ask-too button sends a request through ApiRepository.
 * On a positive reply the row is marked as asked, its count text is raised by one, only that row
 * is redrawn, and event 14 is posted carrying the source string. The source value "tiwen" switches
 * rows to a grey background with a clickable avatar. Tapping the answer area opens a
 * TiWenDialogFragment.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.VideoLiveAnswerListActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.TongwenBean;
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomHeader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 视频直播
 */

public class LiveTiWenAdapter extends BaseQuickAdapter<LiveTiwenBean.AnswersBean, BaseViewHolder> {

    /**
     * Context passed in by the caller; used for the nested answer adapter, its layout manager and
     * the all-answers screen, while dialogs and intents use the base adapter's mContext.
     */
    private Context context;
    /**
     * Replaced with a new dialog instance on every tap of the answer area.
     */
    private TiWenDialogFragment tiWenDialog;
    /**
     * Filled from the hosting activity at tap time, not in the constructor.
     */
    private FragmentManager fragmentManager;
    /**
     * Passed unchanged to VideoLiveAnswerListActivity and to TiWenDialogFragment.
     */
    private int  listType;
    /**
     * Compared with "tiwen" to pick the row style, and sent with event 14 so listeners can tell
     * which list changed.
     */
    private String source ;
    /**
     * Holds the Disposable of every ask-too request, so they can be disposed as a group; built in
     * the constructor and so non-null afterwards.
     */
    private CompositeDisposable disposables;

    /**
     * mContext is used for the dialog cast in the answer-area listener, so the list must be shown
     * inside a FragmentActivity or that tap throws ClassCastException.
     */
    public LiveTiWenAdapter(@Nullable List<LiveTiwenBean.AnswersBean> data, Context context, int listType, String source) {
        super(R.layout.item_live_tiwen, data);
        this.context = context;
        this.listType = listType;
        this.source = source;
        disposables = new CompositeDisposable();

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTiwenBean.AnswersBean item) {
       // Called by BaseQuickAdapter for each row it binds, including recycled rows.
       bindAnswer(helper, item);
    }

    /**
     * Rows are recycled, so every visibility, colour, enabled state and listener is set on both
     * branches of each choice; otherwise a row would keep the previous item's state.
     */
    protected void bindAnswer(BaseViewHolder helper, LiveTiwenBean.AnswersBean item) {
        helper.setText(R.id.tv_tiwen_titel,item.getNickname());
        helper.setText(R.id.tv_tiwen_des,item.getContent());//提问文字
        // An empty number text clears the view's current text.
        if (StringUtils.isNotEmpty(item.getNumberText())){
            //数字高亮
            helper.setText(R.id.tv_tiwen_tongwen,highlightNumbers(item.getNumberText()));//人同问
        }else {
            helper.setText(R.id.tv_tiwen_tongwen,"");
        }
        helper.setText(R.id.tv_tiwen_goto,item.getAskText());//去通文文字

        final LinearLayout ll_tiwen_goto = helper.getView(R.id.ll_tiwen_goto);//去通文按钮
        // A new listener is set on each bind and captures this item, so a recycled row always acts
        // on the item it currently shows.
        ll_tiwen_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made and nothing is shown when LoginUtils.isLogin() is false.
                if(!LoginUtils.isLogin()){
                    return;
                }
                // The item id is sent as a string together with the fixed argument "1"; the
                // observer is built with mContext.
                ApiRepository.getInstance().fetchTongwen(String.valueOf(item.getId()), "1").subscribe(new NetGenericityObserver<TongwenBean>(mContext){
                    @Override
                    public void onSuccess(TongwenBean bean, String msg) {
                        handleAskResponse(bean,msg);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Each subscription is recorded so it can be disposed along with the
                        // others held here.
                        if (disposables!=null){
                            disposables.add(d);
                        }
                    }

                    // Only a reply with isAsk true changes the item. The new count is built from
                    // the item's own sameAskNum, not taken from the reply; the reply's numberText
                    // only decides whether to rewrite it. For example, sameAskNum 5 gives "6人同问".
                    public void handleAskResponse(TongwenBean tongwenBean,String msg){
                        if (tongwenBean.isAsk()){
                            //同问成功之后不能再点击  请保持在ui 不可点击
                            ToastUtils.showToast(tongwenBean.getResult());
                            item.setAsk(tongwenBean.isAsk());
                            if (StringUtils.isNotEmpty(tongwenBean.getNumberText())){
                                int gyPeople = item.getSameAskNum()+1;
                                item.setNumberText(gyPeople+"人同问");
                            }
                            // The row is looked up by item again, because its position may have
                            // moved while the request ran. Headers are added since
                            // notifyItemChanged takes adapter positions: with one header, data
                            // index 3 redraws position 4. If the item is no longer in the list
                            // (index -1), nothing is redrawn.
                            int index = getData().indexOf(item);
                            if (index >= 0) {
                                notifyItemChanged(index + getHeaderLayoutCount());
                            }

                            // Posted only after a successful ask, with the same source this
                            // adapter was built with.
                            EventBusHelper.postEvent(14, source);
                        }else {
                            ToastUtils.showToast(tongwenBean.getResult());
                        }
                    }
                    @Override
                    public void onFail(int code, String msg, NetResultBean data) {
                        ToastUtils.showToast(msg);
                    }

                });
            }
        });
        // After the redraw, isAsk true greys the button and disables it, so the same user cannot
        // send a second ask for this row.
        if (item.isAsk()){
            //问过不能再问了  并且按钮也禁止了
            helper.setImageResource(R.id.iv_tiwen_goto,R.drawable.xueyuan_icon_zb_tctw);
            helper.setTextColor(R.id.tv_tiwen_goto, Color.parseColor("#FF999999"));
            ll_tiwen_goto.setEnabled(false);
        }else {
            //没问过  显示可同问
            helper.setImageResource(R.id.iv_tiwen_goto,R.drawable.xueyuan_icon_zb_tctongwen);
            helper.setTextColor(R.id.tv_tiwen_goto, Color.parseColor("#FF0C95FF"));
            ll_tiwen_goto.setEnabled(true);
        }
        if (item.isVip()){
            helper.setVisible(R.id.iv_tiwen_vip,true);
        }else {
            helper.setVisible(R.id.iv_tiwen_vip,false);
        }
        CustomHeader customHeader = helper.getView(R.id.customheader);
        // Only source "tiwen" gets the grey background and the avatar. Every other source gets
        // white rows with the avatar hidden.
        if ("tiwen".equals(source)){
            helper.getConvertView().setBackgroundColor(Color.parseColor("#fff5f6f8"));
            customHeader.setVisibility(View.VISIBLE);
            customHeader.loadImages(item.getHeadimg() , "");
            customHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!LoginUtils.isLogin()){
                        return;
                    }
                    // The tap does nothing when memcard is empty. FLAG_ACTIVITY_NEW_TASK lets
                    // startActivity work even if mContext is not an Activity.
                    if (StringUtils.isNotEmpty(item.getMemcard())){
                        Intent intentus = new Intent(mContext, UserCenterActivity.class);
                        intentus.putExtra("memCard", item.getMemcard());
                        intentus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intentus);
                    }
                }
            });
        }else {
            helper.getConvertView().setBackgroundColor(Color.parseColor("#ffffff"));
            customHeader.setVisibility(View.GONE);
        }
        LinearLayout ll_tiwen_answer = helper.getView(R.id.ll_tiwen_answer);
        LinearLayout answer_answer_list_ll = helper.getView(R.id.answer_answer_list_ll);

        LinearLayout all_answer_more_ll = helper.getView(R.id.all_answer_more_ll);
        //处理回答列表
        if (item.getAnswers() == null || item.getAnswers().size() == 0){
            //回答列表没数据时隐藏
            answer_answer_list_ll.setVisibility(View.GONE);
        }else {
            // The nested list gets a new vertical LinearLayoutManager on every bind. Item
            // animations and the view cache are turned off, so rebinding it redraws at once.
            answer_answer_list_ll.setVisibility(View.VISIBLE);
            RecyclerView mAnswerRecyclerView = helper.getView(R.id.answer_answer_list_rv);
            mAnswerRecyclerView.setHasFixedSize(true);
            mAnswerRecyclerView.setItemViewCacheSize(0);
            mAnswerRecyclerView.setItemAnimator(null);
            mAnswerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // On the first bind of this row view, an answer adapter is created in display mode 0,
            // which collapses answers from position 2 onward to zero height. On later binds the
            // existing adapter is reused and only its data is swapped.
            if (mAnswerRecyclerView.getAdapter() == null) {
                LiveTiWenAnswerAdapter answerListAdapter = new LiveTiWenAnswerAdapter(context,  item.getAnswers(),0);
                mAnswerRecyclerView.setAdapter(answerListAdapter);
                answerListAdapter.notifyDataSetChanged();
            }else {
                LiveTiWenAnswerAdapter answerListAdapter = (LiveTiWenAnswerAdapter) mAnswerRecyclerView.getAdapter();
                answerListAdapter.setNewData(item.getAnswers());
                answerListAdapter.notifyDataSetChanged();
            }
            //回答数量超过2个，显示打开全部的入口
            if (item.getAnswers().size() > 2){
                all_answer_more_ll.setVisibility(View.VISIBLE);
                String ansersStr = String.format("打开全部%d条答案", item.getAnswers().size());
                helper.setText(R.id.all_answer_more_tv, ansersStr);
                all_answer_more_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoLiveAnswerListActivity.start(context, item, listType);
                    }
                });
            }else {
                all_answer_more_ll.setVisibility(View.GONE);
            }
        }
        ll_tiwen_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginUtils.isLogin()){
                    return;
                }
                // After LoginUtils.isLogin() passes, a UserSession without a login still leads to
                // the quick-login screen instead of the dialog.
                if (!UserSession.getInstance().isLogined()) {
                    //未登陆
                    QuicklyLoginActivity.startLogin(mContext);
                    return;
                }
                fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
                // The dialog receives the hosting activity, listType, the question text and its
                // id.
                tiWenDialog = new TiWenDialogFragment((Activity)mContext,listType,item.getContent(),item.getId());

                //切换软键盘
                hideKeyboard();
                // The dialog is shown under the tag "tiwen".
                if (!tiWenDialog.isAdded()) {
                    tiWenDialog.show(fragmentManager, "tiwen");
                }
            }
        });

    }



    //切换软键盘显示状态
    public void hideKeyboard() {
        // toggleSoftInput flips the keyboard state: it hides the keyboard if shown, and may show
        // it if hidden, despite the method's name.
        InputMethodManager imm = ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 辅助方法，用于查找字符串中的数字并设置高亮
    public SpannableStringBuilder highlightNumbers(String text) {
        // Each ASCII digit gets its own colour span; other characters are left as they are. For
        // "12人同问", spans cover [0,1) and [1,2). An empty string returns an empty builder. The
        // caller passes only non-empty text.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0C95FF")), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
