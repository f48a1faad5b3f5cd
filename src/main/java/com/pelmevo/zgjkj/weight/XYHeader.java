package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.StudyRecordActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.UserSession;

/**
 * A banner header whose pages are CollegeImageView items showing course beans. The base class's
 * Object-typed hooks cast and forward to typed versions, which build the view and hand it its
 * course. On a click, the typed version reports an analytics event and opens the course URL. It
 * also handles clicks on a calendar row: a logged-in user gets the study record screen, and anyone
 * else gets the quick login screen.
 */
public class XYHeader extends HeaderView implements View.OnClickListener
{


    /**
     * Set only by the one-argument constructor; onClick starts activities from it.
     */
    private Context context2;
    /**
     * Loaded only by the one-argument constructor, from a private preference file.
     */
    private SharedPrefs prefs;


    @Override
    public View createItemView(Context context)
    {

        return newItemView(context);
    }

    @Override
    protected void onItemClick(Context context, Object item)
    {
        // Delegates to the Courses overload; any other item type throws ClassCastException.
        onItemClick(context, (CollegeMainBean.CollegeMainListBean.Courses) item);
    }

    @Override
    public void bindItemView(View view, Object item, int layoutType)
    {

        // Both casts rely on the views coming from newItemView and the items being Courses beans.
        bindItem(((CollegeImageView) view), ((CollegeMainBean.CollegeMainListBean.Courses) item), layoutType);

    }


    public XYHeader(Context context)
    {
        super(context);
        prefs = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);

        context2 = context;
    }

    public XYHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public XYHeader(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

    }


    protected void onItemClick(Context context, final CollegeMainBean.CollegeMainListBean.Courses item)
    {

        // The event is reported before the URL is handled, so it is logged even if opening fails.
        EventReporter.reportEvent(getContext(), "college_click", "轮播图选择");
        DeviceInfo.handleUrl(context, item.getUrl(), 1);

    }

    public void bindItem(CollegeImageView view, CollegeMainBean.CollegeMainListBean.Courses item, int layoutType)
    {
        view.setData(item);


    }

    public CollegeImageView newItemView(Context context)
    {


        return new CollegeImageView(context);
    }

    @Override
    public void onClick(View v)
    {
        // Only the calendar row id is handled; clicks on any other view are ignored.
        switch (v.getId())
        {
            //学习日历
            case R.id.rl_calendar:

                if (UserSession.getInstance().isLogined())
                {
                    Intent intent = new Intent();
                    intent.setClass(context2, StudyRecordActivity.class);
                    context2.startActivity(intent);
                } else
                {

                    QuicklyLoginActivity.startLogin(context2);
                }
                break;

        }
    }
}
