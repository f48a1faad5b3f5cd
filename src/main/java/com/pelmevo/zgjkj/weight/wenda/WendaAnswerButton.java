/*
 * An answer option for the quiz page, built from an inflated layout holding a background
 * container, a text and an icon, and switched between three looks. setStateNormal stores and shows
 * the text in a plain style with the icon hidden; setStateRight and setStateWrong keep the text
 * and change only the background, text color and icon, so they rely on an earlier setStateNormal
 * for the option's text.
 */
package com.pelmevo.zgjkj.weight.wenda;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;

/**
 * 答题页面选项按钮
 */

public class WendaAnswerButton extends RelativeLayout {

    private Context context;
    public RelativeLayout answerLayout;
    public TextView answerText;
    public ImageView answerIcon;
    /**
     * Keeps the last text passed to setStateNormal; it stays empty until that method runs.
     */
    public String answerContent = "";

    public WendaAnswerButton(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public WendaAnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public WendaAnswerButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }



    private void initView(){
        // Uses the context saved by the constructor, so each constructor assigns context before
        // calling this.
        LayoutInflater.from(context).inflate(R.layout.view_wenda_answer_button, this, true);
        answerLayout = findViewById(R.id.answer_ll);
        answerText = findViewById(R.id.answer_tv);
        answerIcon = findViewById(R.id.answer_iv);
    }

    public void setStateNormal(String answerContent) {
        this.answerContent = answerContent;
        answerText.setText(answerContent);
        answerText.setTextColor(Color.parseColor("#444444"));
        answerLayout.setBackgroundResource(R.drawable.shape_wenda_main_answerbtn_n);
        answerIcon.setVisibility(GONE);
    }

    /**
     * Marks the option as right with the second background, white text and a visible icon.
     */
    public void setStateRight() {
        answerLayout.setBackgroundResource(R.drawable.shape_wenda_main_answerbtn_p);
        answerText.setTextColor(Color.parseColor("#FFFFFF"));
        answerIcon.setImageResource(R.drawable.wenda_dui2);
        answerIcon.setVisibility(VISIBLE);
    }

    /**
     * Text stays in the normal dark color; only the background and the now visible icon mark the
     * option as wrong.
     */
    public void setStateWrong() {
        answerLayout.setBackgroundResource(R.drawable.shape_wenda_main_answerbtn_p2);
        answerText.setTextColor(Color.parseColor("#444444"));
        answerIcon.setImageResource(R.drawable.wenda_cuo2);
        answerIcon.setVisibility(VISIBLE);
    }




}
