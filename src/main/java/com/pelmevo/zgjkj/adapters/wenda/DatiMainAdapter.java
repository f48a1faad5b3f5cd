/*
 * Drives a quiz that pages through a RecyclerView one question at a time; each item shows a
 * question, up to four options, an optional image and a countdown. All items share one
 * DatiUploadAnswerBean, which collects every answer and the score, and in answer time type 1 also
 * the time consumed across questions. Both a tap on an option and a timeout go through
 * onOptionClicked, which records the answer and marks the right and wrong options. After one
 * second it either reports to the AnswerListener or advances through moveToNext, and the last
 * question or a global timeout ends in onSubmit.
 */
package com.pelmevo.zgjkj.adapters.wenda;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.wenda.DatiSubjectBean;
import com.pelmevo.zgjkj.beans.wenda.DatiUploadAnswerBean;
import com.pelmevo.zgjkj.ui.ColorfulRingProgressView;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SignUtils;
import com.pelmevo.zgjkj.utils.SoundPlayer;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.wenda.CustomLinearLayoutManager;
import com.pelmevo.zgjkj.weight.wenda.WendaAnswerButton;

import java.util.List;

public class DatiMainAdapter extends BaseQuickAdapter<DatiSubjectBean, DatiMainAdapter.ClockViewHolder> {
    private Activity activity;
    private AnswerListener listener;

    /**
     * Shared by every item across binds. Its type, answer time type and total time decide the
     * timer and flow, and onSubmit hands this same object back.
     */
    public DatiUploadAnswerBean uploadAnswer = new DatiUploadAnswerBean();

    public DatiMainAdapter(@Nullable Activity activity, @Nullable List<DatiSubjectBean> data, AnswerListener listener){
        super(R.layout.item_dati_main_itemview,data);
        this.activity = activity;
        this.listener  = listener;
        // The return value is discarded, so only the effects of getInstance matter, and they
        // happen before showAnswerResult plays a sound.
        SoundPlayer.getInstance();
    }


    @Override
    protected void convert(ClockViewHolder holder, DatiSubjectBean item) {
        bindItem(holder, item);
    }

    /**
     * Rebinds a holder that may be reused: it resets the scroll and state icon, fills the options,
     * loads the image, shows the time and replaces the holder's timer.
     */
    protected void bindItem(final ClockViewHolder holder, final DatiSubjectBean bean) {
        holder.scrollView.scrollTo(0,0);
        // Adds the "rightKeys/" prefix only when rightKeys is not empty. For example, rightKeys
        // "3" with desc "10" gives "3/10", and an empty rightKeys gives "10".
        holder.answerPositionText.setText((TextUtils.isEmpty(bean.getRightKeys()) ? "" : (bean.getRightKeys() + "/")) + bean.getDesc());
        holder.answerTitleText.setText(bean.getTitle());
        holder.stateIcon.setVisibility(View.GONE);


        // getSelects must have at least four entries or get(3) throws. An empty entry hides its
        // button, and each handler passes that option's index, 0 to 3.
        if (TextUtils.isEmpty(bean.getSelects().get(0))) {
            holder.answerButton1.setVisibility(View.GONE);
        } else {
            holder.answerButton1.setStateNormal(bean.getSelects().get(0));
            holder.answerButton1.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(holder,bean,v,0);
                }
            });
            holder.answerButton1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getSelects().get(1))) {
            holder.answerButton2.setVisibility(View.GONE);
        } else {
            holder.answerButton2.setStateNormal(bean.getSelects().get(1));
            holder.answerButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(holder,bean,v,1);
                }
            });
            holder.answerButton2.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getSelects().get(2))) {
            holder.answerButton3.setVisibility(View.GONE);
        } else {
            holder.answerButton3.setStateNormal(bean.getSelects().get(2));
            holder.answerButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(holder,bean,v,2);
                }
            });
            holder.answerButton3.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getSelects().get(3))) {
            holder.answerButton4.setVisibility(View.GONE);
        } else {
            holder.answerButton4.setStateNormal(bean.getSelects().get(3));
            holder.answerButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(holder,bean,v,3);
                }
            });
            holder.answerButton4.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.titleImage.setVisibility(View.GONE);
        } else {
            holder.titleImage.setVisibility(View.VISIBLE);
            Glide.with(activity).load(bean.getImageUrl()).into(holder.titleImage);
        }


        //防止选错之后可以再次选择
        holder.answerButton1.setClickable(false);
        // With the line above, these calls run after setOnClickListener, which marks a view
        // clickable, so all four buttons finish the bind unclickable.
        holder.answerButton2.setClickable(false);
        holder.answerButton3.setClickable(false);
        holder.answerButton4.setClickable(false);

        //设置全体计时
        if (uploadAnswer.getAnswerTimeType() == 1) {
            // In global mode the ring and the minute:second text show the time left for the whole
            // quiz. With a total of 90s and 35000ms consumed, 55000ms remain, the text reads
            // "0:55" and the ring shows 55000/90000*100 ≈ 61.1%; 65000ms left would read "1:05".
            holder.positionText.setVisibility(View.GONE);
            holder.positionAllLayout.setVisibility(View.VISIBLE);

            int remainTime = uploadAnswer.getAnswerTotalTime() * 1000 - uploadAnswer.getAnswerConsumeTime();
            int secondes = remainTime / 1000;
            int miao = secondes % 60;
            float percent = ((remainTime / (uploadAnswer.getAnswerTotalTime() * 1000F)) * 100);
            holder.progressView.setPercent(percent);
            holder.positionAllText.setText((secondes / 60) + ":"
                    + (miao < 10 ? ("0" + miao) : (miao)));
        } else {
            // In per-question mode the ring is full and the text shows the question's own seconds
            // as a plain number.
            holder.positionText.setVisibility(View.VISIBLE);
            holder.positionAllLayout.setVisibility(View.GONE);
            holder.progressView.setPercent(100F);
            holder.positionText.setText(bean.getTime() + "");
        }

        //倒计时操作
        if (holder.timer != null) {
            // A reused holder can still carry the timer of its previous question. Cancelling it
            // stops those ticks and that timeout from updating this holder or recording an answer
            // for the old bean.
            holder.timer.cancel();
            holder.timer = null;
        }
        int time = bean.getTime();
        // Global mode counts down from the full total, not from the time left, because onTick ends
        // the question from the shared consumed time. Per-question mode counts the bean's own
        // seconds.
        int total = uploadAnswer.getAnswerTimeType() == 1 ? uploadAnswer.getAnswerTotalTime() : bean.getTime();
        // Ticks every 100ms, and total is in seconds, so a total of 20 gives a 20000ms countdown.
        holder.timer = new CountDownTimer(total * 1000, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (uploadAnswer.getAnswerTimeType() == 1) {
                    //全局计时
                    uploadAnswer.setAnswerConsumeTime(uploadAnswer.getAnswerConsumeTime() + 100);
                    // Each tick adds 100ms to the shared consumed time, so every question draws on
                    // one budget. At zero or below, the question ends as a timeout with choice -1.
                    int remainTime = uploadAnswer.getAnswerTotalTime() * 1000 - uploadAnswer.getAnswerConsumeTime();
                    if (remainTime <= 0) {
                        //结束答题
                        onOptionClicked(holder,bean,null,-1);
                        this.cancel();
                        return;
                    }
                    int secondes = remainTime / 1000;
                    int miao = secondes % 60;
                    float percent = ((remainTime / (uploadAnswer.getAnswerTotalTime() * 1000F)) * 100);
                    holder.progressView.setPercent(percent);
                    holder.positionAllText.setText((secondes / 60) + ":"
                            + (miao < 10 ? ("0" + miao) : (miao)));

                    // The answer time is in whole seconds since this timer started; a total of 90
                    // with 84300ms left gives 90-84=6.
                    bean.setAnswerTime(uploadAnswer.getAnswerTotalTime() - (int) (millisUntilFinished / 1000L));
                } else {
                    // For example, a time of 20 with 12300ms left gives a 61.5% ring, the text
                    // "12" and an answer time of 20-12=8.
                    holder.progressView.setPercent((millisUntilFinished * 100F) / (bean.getTime() * 1000F));
                    holder.positionText.setText(millisUntilFinished / 1000L + "");
                    bean.setAnswerTime(bean.getTime() - (int) (millisUntilFinished / 1000L));
                }
            }

            @Override
            public void onFinish() {
                // A timeout ends the question like choice -1, which matches none of the options.
                onOptionClicked(holder, bean, null, -1);
            }
        };
    }

    /**
     * Handles taps (which 0 to 3) and timeouts (which -1, v null). When not logged in it returns
     * at once and leaves the timer running. Otherwise it stops the timer, locks the buttons and
     * appends one entry with the bean's last recorded answer time.
     */
    private void onOptionClicked(final ClockViewHolder holder, final DatiSubjectBean bean, final View v, final int which){
        if (!LoginUtils.isLoggedIn()) return;
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        holder.answerButton1.setClickable(false);
        holder.answerButton2.setClickable(false);
        holder.answerButton3.setClickable(false);
        holder.answerButton4.setClickable(false);
        uploadAnswer.getQuestion().add(new DatiUploadAnswerBean.AnswerListBean(
                bean.getId()
                , which
                , bean.getAnswerTime()));

        // The feedback appears immediately, and the one-second postDelayed below keeps it visible
        // before the quiz moves on.
        showAnswerResult(holder, bean, v, which);

        holder.answerPositionText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // In type 1, a wrong choice (a timeout included) is reported through onAnswer
                // without advancing, and a right one advances. In other types, a timeout in global
                // mode submits and anything else advances.
                if (uploadAnswer.getType() == 1) {
                    if (!bean.getAnswer().equalsIgnoreCase(SignUtils.sign("" + bean.getId() + (which)))) {
                        if (listener != null) {
                            listener.onAnswer(bean.getId(), which);
                        }
                    } else {
                        moveToNext();
                    }
                } else {
                    if ((uploadAnswer.getAnswerTimeType() == 1) && which == -1) {
                        if (listener != null) {
                            listener.onSubmit(uploadAnswer);
                        }
                    } else {
                        moveToNext();
                    }
                }
            }
        }, 1000L);
    }

    /**
     * Treats child 0 as the current page. If the last item is not yet visible, it cancels that
     * page's timer and smooth-scrolls one position forward; if child 0 is the last item, it
     * submits. With 10 items and position 9 showing, nothing scrolls and onSubmit fires.
     */
    public void moveToNext() {
        RecyclerView rv = getRecyclerView();
        // The cast requires the RecyclerView to use a CustomLinearLayoutManager.
        CustomLinearLayoutManager layoutManager = ((CustomLinearLayoutManager) rv.getLayoutManager());
        //停止计时器
        ClockViewHolder vh = (ClockViewHolder) rv.getChildViewHolder(rv.getChildAt(0));

        if(layoutManager.findLastVisibleItemPosition() != getData().size() - 1){
            if (vh.timer != null) {
                vh.timer.cancel();
                vh.timer = null;
            }
            rv.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1);
        }
        if (vh.getLayoutPosition() == getData().size() - 1) {
            if (listener != null) {
                listener.onSubmit(uploadAnswer);
            }
        }
    }


    /**
     * Compares the stored answer, ignoring case, with SignUtils.sign of the id followed by the
     * choice index; id 57 with choice 2 signs "572".
     */
    private void showAnswerResult(final ClockViewHolder holder, final DatiSubjectBean bean, final View v, final int which) {
        // An empty answer only shows a toast: no icon, no sound, no score and no marked options.
        if (TextUtils.isEmpty(bean.getAnswer())) {
            ToastUtils.showToast("后台答案错误，请联系管理员");
        } else {
            if (bean.getAnswer().equalsIgnoreCase(SignUtils.sign("" + bean.getId() + (which)))) {
                holder.stateIcon.setImageResource(R.drawable.wenda_dui1);
                holder.stateIcon.setVisibility(View.VISIBLE);

                SoundPlayer.getInstance().play(0);  //播放正确的声音
                uploadAnswer.setScore(uploadAnswer.getScore() + 1);
            } else {
                holder.stateIcon.setImageResource(R.drawable.wenda_cuo1);
                holder.stateIcon.setVisibility(View.VISIBLE);

                SoundPlayer.getInstance().play(1); //播放错误声音
            }

            // Each option whose signed index matches the answer is marked right. The chosen option
            // is marked wrong only if it does not match, so a timeout (-1) leaves only the right
            // option marked.
            if (bean.getAnswer().equalsIgnoreCase(SignUtils.sign(bean.getId() + "0"))) {
                holder.answerButton1.setStateRight();
            } else if (which == 0) {
                holder.answerButton1.setStateWrong();
            }
            if (bean.getAnswer().equalsIgnoreCase(SignUtils.sign(bean.getId() + "1"))) {
                holder.answerButton2.setStateRight();
            } else if (which == 1) {
                holder.answerButton2.setStateWrong();
            }
            if (bean.getAnswer().equalsIgnoreCase(SignUtils.sign(bean.getId() + "2"))) {
                holder.answerButton3.setStateRight();
            } else if (which == 2) {
                holder.answerButton3.setStateWrong();
            }
            if (bean.getAnswer().equalsIgnoreCase(SignUtils.sign(bean.getId() + "3"))) {
                holder.answerButton4.setStateRight();
            } else if (which == 3) {
                holder.answerButton4.setStateWrong();
            }
        }
    }


    /**
     * Holds one question page's views and its countdown.
     */
    public static class ClockViewHolder extends BaseViewHolder {
        public NestedScrollView scrollView;
        public TextView answerPositionText;
        public LinearLayout positionAllLayout;
        public TextView positionAllText;
        public TextView answerTitleText;
        public ImageView titleImage;
        public WendaAnswerButton answerButton1;
        public WendaAnswerButton answerButton2;
        public WendaAnswerButton answerButton3;
        public WendaAnswerButton answerButton4;
        public TextView positionText;
        public ImageView stateIcon;
        public ColorfulRingProgressView progressView;
        /**
         * Kept on the holder so bindItem, onOptionClicked and moveToNext can cancel it; those code
         * paths set it to null after cancelling.
         */
        public CountDownTimer timer;

        public ClockViewHolder(View rootView) {
            super(rootView);
            this.answerPositionText = (TextView) rootView.findViewById(R.id.answer_position_text);
            this.answerTitleText = (TextView) rootView.findViewById(R.id.answerTitleTextView);
            this.positionText = (TextView) rootView.findViewById(R.id.positiontext);
            this.positionAllLayout = (LinearLayout) rootView.findViewById(R.id.positiontext_all_ll);
            this.positionAllText = (TextView) rootView.findViewById(R.id.positiontext_all_tv);
            this.progressView = (ColorfulRingProgressView) rootView.findViewById(R.id.pv_upload);
            this.stateIcon = (ImageView) rootView.findViewById(R.id.wenda_answerstate);
            this.scrollView = (NestedScrollView) rootView.findViewById(R.id.nestedscrollview);
            this.titleImage = (ImageView) rootView.findViewById(R.id.answerTitleImageView);
            this.answerButton1 =  (WendaAnswerButton) rootView.findViewById(R.id.answer1_ll);
            this.answerButton2 =  (WendaAnswerButton) rootView.findViewById(R.id.answer2_ll);
            this.answerButton3 =  (WendaAnswerButton) rootView.findViewById(R.id.answer3_ll);
            this.answerButton4 =  (WendaAnswerButton) rootView.findViewById(R.id.answer4_ll);
        }
    }

    /**
     * onAnswer gets the question id and the wrong choice in type 1; onSubmit gets the shared
     * answer bean when the quiz ends.
     */
    public interface AnswerListener{
        void onAnswer(int id, int position);

        void onSubmit(DatiUploadAnswerBean bean);
    }
}
