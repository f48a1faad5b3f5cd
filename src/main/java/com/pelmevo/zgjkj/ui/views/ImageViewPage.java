/*
 * Carousel page that inflates a layout holding an image, a label and a title, and fills it from an
 * article bean or a section bean through the shared ImageLoader singleton. The type and width
 * arguments are not read, and setViewBack does nothing.
 */
package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewPage extends RelativeLayout {
	private Context mContext;
	private ImageLoader iamgeLoader;
	private View mInflater;
	private TextView tv_label;
	private TextView tv_content;
	private ImageView iv_carousel_image;
	private ImageView view_back;

	public ImageViewPage(Context context) {
		super(context);
		mContext = context;
		iamgeLoader = ImageLoader.getInstance();
		// With attachToRoot true, inflate returns this layout itself, so the lookups below search
		// its newly added children.
		mInflater = LayoutInflater.from(context).inflate(R.layout.layout_views_imager, this, true);
		tv_label = (TextView) mInflater.findViewById(R.id.tv_label);
		tv_content = (TextView) mInflater.findViewById(R.id.tv_content);
		iv_carousel_image = (ImageView) mInflater.findViewById(R.id.iv_carousel_image);
		view_back = (ImageView) mInflater.findViewById(R.id.view_back);
	}

	public void setData(ArticleBean imagePagerBean, int type) {
		if (imagePagerBean != null) {
			if (iamgeLoader != null) {
				iamgeLoader.displayImage(imagePagerBean.getImgUrl(), iv_carousel_image);
			}
			String label = imagePagerBean.getLabel();
			// The label is shown only when it is neither null nor empty. The title check below
			// tests only for the empty string, and an empty title hides view_back along with the
			// text.
			if (!"".equals(label) && label != null) {
				tv_label.setVisibility(View.VISIBLE);
				tv_label.setText(label);
			} else {
				tv_label.setVisibility(View.GONE);
			}
			String title = imagePagerBean.getTitle();
			if ("".equals(title)) {
				tv_content.setVisibility(View.GONE);
				view_back.setVisibility(View.GONE);
			} else {
				tv_content.setVisibility(View.VISIBLE);
				view_back.setVisibility(View.VISIBLE);
				tv_content.setText(title);
			}
		}
	}
	
	/**
	 * Only the image is set here; the label, title and view_back keep whatever visibility they
	 * already had.
	 */
	public void setData(ZhuanquBean imagePagerBean, int type, int width)
	{
		if (imagePagerBean != null && iamgeLoader != null)
		{
			iamgeLoader.displayImage(imagePagerBean.getImgurl(), iv_carousel_image);
		}
	}

	public void setViewBack(int type) {
	}

}
