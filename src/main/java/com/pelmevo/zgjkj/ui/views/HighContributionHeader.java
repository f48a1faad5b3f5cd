/*
 * Header view for a list that shows two counters and optional text sections taken from one of two
 * detail beans. Each constructor inflates the same layout and then looks up its text views, so
 * either setDatas overload works only on a fully built instance. One overload fills the counters
 * and both text sections for one kind of detail page. The other relabels the counters for a
 * lecturer's home page and hides the highlight section. The list header callbacks for title, logo,
 * summary, info, auto scroll and recommended news do nothing here.
 */
package com.pelmevo.zgjkj.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.college.LecturerHighDetailsBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHighDetailsBean;
import com.pelmevo.zgjkj.ui.nlisthead.NListHeader;
import com.pelmevo.zgjkj.utils.StringUtils;

import java.util.List;

public class HighContributionHeader extends NListHeader {

	/**
	 * Holds the constructor's context cast to Activity, so every constructor throws
	 * ClassCastException when it is given a context that is not an Activity.
	 */
	private Activity context;

	private TextView tv_high_header_activecount;
	private TextView tv_high_header_readcount;
	private TextView tv_high_header_content;
	private TextView tv_high_header_bright;
	private TextView tv_high_header_content_titel;
	private TextView tv_high_header_bright_titel;
	private TextView tv_college_count;
	private TextView tv_study_count;
	private TextView tv_high_header_college_titel;
	private TextView tv_high_header_active_1;

	public HighContributionHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = (Activity) context;
		setContentView(R.layout.high_user_header_layout);
		initView();
	}

	public HighContributionHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = (Activity) context;
		setContentView(R.layout.high_user_header_layout);
		initView();
	}

	public HighContributionHeader(Context context) {
		super(context);
		this.context = (Activity) context;
		setContentView(R.layout.high_user_header_layout);
		initView();
	}

	/**
	 * Does nothing; this header gets its content only through setDatas.
	 */
	@Override
	public void setTitle(String title) {
		
	}

	@Override
	public void setAutoScroll(boolean autoScroll) {
		
	}

	@Override
	public void setSummary(String summary) {
		
	}

	@Override
	public void setLogo(String url) {
		
	}

	@Override
	public void setInfo(String info) {
		
	}

	@Override
	public void setRecommendNews(List<ArticleBean> recommendImages) {
	
	}

	/**
	 * 初始化根控件
	 */
	private void initView() {
		// Must run after setContentView, because these views are looked up in the layout it
		// inflated.
		tv_high_header_activecount = (TextView) findViewById(R.id.tv_high_header_activecount);
		tv_high_header_readcount = (TextView) findViewById(R.id.tv_high_header_readcount);
		tv_high_header_content_titel = (TextView) findViewById(R.id.tv_high_header_content_titel);
		tv_high_header_content = (TextView) findViewById(R.id.tv_high_header_content);
		tv_high_header_bright_titel = (TextView) findViewById(R.id.tv_high_header_bright_titel);
		tv_high_header_bright = (TextView) findViewById(R.id.tv_high_header_bright);
		tv_high_header_college_titel = (TextView) findViewById(R.id.tv_high_header_college_titel);
		tv_study_count = (TextView) findViewById(R.id.tv_study_count);
		tv_college_count = (TextView) findViewById(R.id.tv_college_count);
		tv_high_header_active_1 = (TextView) findViewById(R.id.tv_high_header_active_1);
	}

	/**
	 * Fills both counters, then shows each text section's heading only when the bean's text is
	 * non-empty. Only the heading's visibility is switched; the body view is written only in the
	 * non-empty case.
	 */
	public void setDatas(ZhikuHighDetailsBean bean) {
		tv_high_header_activecount.setText(bean.getLessionCount());
		tv_high_header_readcount.setText(bean.getReadCount());
		
		if (StringUtils.isNotEmpty(bean.getHighHeaderContent())) {
			tv_high_header_content_titel.setVisibility(View.VISIBLE);
			tv_high_header_content.setText(bean.getHighHeaderContent());
		}else {
			tv_high_header_content_titel.setVisibility(View.GONE);
		}
		
		if (StringUtils.isNotEmpty(bean.getHighHeadeRbright())) {
			tv_high_header_bright_titel.setVisibility(View.VISIBLE);
			tv_high_header_bright.setText(bean.getHighHeadeRbright());
		}else {
			tv_high_header_bright_titel.setVisibility(View.GONE);
		}
	}
	
	//讲师主页
	public void setDatas(LecturerHighDetailsBean data) {
		// Reuses the same two counter views, here for the lesson count and the learning count.
		tv_high_header_activecount.setText(data.getLessionCount());
		tv_high_header_readcount.setText(data.getLearningCount());
		
		if (StringUtils.isNotEmpty(data.getIntroduction())) {
			tv_high_header_content_titel.setVisibility(View.VISIBLE);
			tv_high_header_content.setText(data.getIntroduction());
		}else {
			tv_high_header_content_titel.setVisibility(View.GONE);
		}
		// Lecturer data has no highlight text, so this hides both the heading and the body,
		// whereas the other overload hides only the heading.
		tv_high_header_bright_titel.setVisibility(View.GONE);
		tv_high_header_bright.setVisibility(View.GONE);
		
		// Replaces the layout's labels so the same counters read as joined learners and total
		// courses. The other overload never resets these labels.
		tv_study_count.setText("加入学习");
		tv_college_count.setText("总课程");
		tv_high_header_college_titel.setText("课程");
		tv_high_header_active_1.setText("期");
	}
}
