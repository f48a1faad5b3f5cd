/*
 * Abstract base for the header views placed at the top of a list, plus a factory that picks the
 * subclass from an int type. Subclasses call setContentView in their constructor to inflate their
 * layout into this view, then look up children with findViewByIdTmp. Callers then push data
 * through the setter methods, which each subclass either implements or leaves as a no-op.
 */
package com.pelmevo.zgjkj.ui.nlisthead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.beans.college.CollegeShcVideoListBean;
import com.pelmevo.zgjkj.ui.nlisthead.recommend.MyPager;
import com.pelmevo.zgjkj.ui.nlisthead.recommend.ZhanquViewPage;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.List;

public abstract class NListHeader extends RelativeLayout {

    public Context mContext;
    public static final int ZHUANTI = 100;
    public static final int WENKU = 101;
    private View mContentView;

    public NListHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Field initializers run before the constructor body, so this null is replaced by the shared
     * ImageLoader in each constructor.
     */
    public ImageLoader mImageLoader = null;

    public NListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
    }

    public NListHeader(Context context) {
        super(context);
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
    }


    public void setContentView(int layoutResID) {
        // AbsListView layout params size the header to the list's width and to its own content
        // height when it sits in a list.
        mContentView = LayoutInflater.from(mContext).inflate(layoutResID, this, true);
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns null until setContentView has run, so subclasses must inflate before looking up
     * children.
     */
    public View findViewByIdTmp(int id) {
        if (mContentView != null) {
            return mContentView.findViewById(id);
        }
        return null;
    }


    public abstract void setLogo(final String url);

    public abstract void setTitle(String title);

    public abstract void setSummary(String summary);

    public abstract void setInfo(String info);

    public abstract void setAutoScroll(boolean autoScroll);

    public abstract void setRecommendNews(List<ArticleBean> recommendNews);

    /**
     * Optional hooks that do nothing unless a subclass overrides them.
     */
    public void setCollegeList(List<CollegeShcVideoListBean.RecommBean> mList){

    }
    public void setListData(List<ZhuanquBean> list ){
    }
    public void setSearch(boolean flag ){

    }


    /**
     * Maps type to a header: ZHUANTI gives ZhuantiHeader, WENKU gives WkzqHeader, 0 gives MyPager
     * and 12 gives ZhanquViewPage. Any other value, such as 5, gives DefaultHeader, so the result
     * is never null.
     */
    public static NListHeader getNListHeader(Context context, int type) {
        NListHeader header = null;
        switch (type) {
            case NListHeader.ZHUANTI:
                header = new ZhuantiHeader(context);
                break;

            case NListHeader.WENKU:
                header = new WkzqHeader(context);
                break;

            case 0:
                header = new MyPager(context);
                break;

            case 12:
                header = new ZhanquViewPage(context);
                break;

            default:
                header = new DefaultHeader(context);
                break;
        }
        return header;
    }

}
