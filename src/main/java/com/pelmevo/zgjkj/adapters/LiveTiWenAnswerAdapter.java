/*
 * Binds the answers under one question: nickname, answer text, VIP badge and an avatar that opens
 * the answerer's user center. Display mode 0 is the compact form used inline under a question. In
 * that mode rows at layout position 2 and later are squeezed to zero height and divider lines are
 * hidden. Any other mode shows every row with its divider.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 提问下的回答列表
 *
 */

public class LiveTiWenAnswerAdapter extends BaseQuickAdapter<LiveTiwenBean.AnswersBean, BaseViewHolder> {

    private Context context;
    /**
     * 0 selects the compact form described above; set from the constructor.
     */
    private int displayMode = 0;//默认0类型
    private CompositeDisposable disposables;

    public LiveTiWenAnswerAdapter(Context context, @Nullable List<LiveTiwenBean.AnswersBean> data, int displayMode) {
        super(R.layout.item_live_tiwen_answer, data);
        this.context = context;
        disposables = new CompositeDisposable();
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTiwenBean.AnswersBean item) {
       bindAnswer(helper, item);
    }

    protected void bindAnswer(BaseViewHolder helper, final LiveTiwenBean.AnswersBean item) {
        LinearLayout ll_parent = helper.getView(R.id.parent);
        RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams) ll_parent.getLayoutParams();
        //0类型只显示前2条回答
        if (helper.getLayoutPosition() >= 2 && displayMode == 0) {
            layoutParam.height = 0;
        } else {
            layoutParam.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }
        //0类型不显示分割线
        if (displayMode == 0){
            helper.setVisible(R.id.line,false);
        }else {
            helper.setVisible(R.id.line,true);
        }
        helper.setText(R.id.tv_tiwen_titel,item.getNickname());
        helper.setText(R.id.tv_tiwen_des,item.getContent());
        if (item.isVip()){
            helper.setVisible(R.id.iv_tiwen_vip,true);
        }else {
            helper.setVisible(R.id.iv_tiwen_vip,false);
        }
        CustomHeader  customHeader = helper.getView(R.id.customheader);
        // Unlike the question list, answer rows always use the grey background and always show the
        // avatar.
        helper.getConvertView().setBackgroundColor(Color.parseColor("#fff5f6f8"));
        customHeader.setVisibility(View.VISIBLE);
        customHeader.loadImages(item.getHeadimg() , "");
        customHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginUtils.isLogin()){
                    return;
                }
                // The avatar tap needs LoginUtils.isLogin() true and a non-empty memcard;
                // otherwise it does nothing.
                if (StringUtils.isNotEmpty(item.getMemcard())){
                    Intent intentus = new Intent(mContext, UserCenterActivity.class);
                    intentus.putExtra("memCard", item.getMemcard());
                    intentus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intentus);
                }
            }
        });
    }
}
