/*
 * Lists documents, each with a format icon, name, read count, price and collect star. setDocs
 * swaps in the list and refreshes, and getView recycles rows through DocViewHolder and rebinds all
 * fields. The row and its collect area both report clicks to the one listener from the
 * constructor. Listeners tell the two apart by tag: the row carries the DocsBean, while the
 * collect area carries the star ImageView, whose own tag is the DocsBean. Collected and bought
 * state comes from two global string lists in ApplicationData, keyed by the document id as a
 * string.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.WkzqDetailBean;
import com.pelmevo.zgjkj.utils.UserSession;

import java.util.ArrayList;

public class DocumentListAdapter extends BaseAdapter {

	private ArrayList<WkzqDetailBean.Datas.DocsBean> docs = new ArrayList<WkzqDetailBean.Datas.DocsBean>();
	private Context context;
	private View.OnClickListener clickListener;

	@Override
	public Object getItem(int arg0) {
		return getDoc(arg0);
	}

	public DocumentListAdapter(Context context, View.OnClickListener listener) {
		this.context = context;
		clickListener = listener;
	}

	public void setDocs(ArrayList<WkzqDetailBean.Datas.DocsBean> docs) {
		// Keeps the caller's list rather than a copy, so later changes to that list show on the
		// next refresh.
		this.docs = docs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return docs.size() > 0 ? docs.size() : 0;
	}

	public WkzqDetailBean.Datas.DocsBean getDoc(int position) {
		return docs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class DocViewHolder {
		RelativeLayout rowLayout; // 行布局
		ImageView iconImage; // 格式图标
		TextView readCountText; // 阅读数
		TextView priceText; // 价格
		ImageView vipIcon; // vip标志
		TextView nameText; // 名称
		RelativeLayout collectLayout;
		ImageView settingButton; // 收藏按钮
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		final DocViewHolder viewHolder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.layout_wk_item, null);
			viewHolder = new DocViewHolder();
			viewHolder.rowLayout = (RelativeLayout) view.findViewById(R.id.layout_wk_item_parent);

			viewHolder.iconImage = (ImageView) view.findViewById(R.id.layout_wk_item_img_head);

			viewHolder.readCountText = (TextView) view.findViewById(R.id.layout_wk_item_tv_read);
			viewHolder.priceText = (TextView) view.findViewById(R.id.tv_price);
			viewHolder.vipIcon = (ImageView) view.findViewById(R.id.iv_vipprice);
			viewHolder.nameText = (TextView) view.findViewById(R.id.layout_wk_item_tv_name);
			viewHolder.collectLayout  = (RelativeLayout) view
					.findViewById(R.id.ll_zambia);
			viewHolder.settingButton = (ImageView) view.findViewById(R.id.layout_wk_item_btn_setting);
			view.setTag(viewHolder);
		} else {
			viewHolder = (DocViewHolder) view.getTag();
		}
		WkzqDetailBean.Datas.DocsBean bean = getDoc(position);
		// Listener and tag are set on every bind so a recycled row reports its current document.
		viewHolder.rowLayout.setOnClickListener(this.clickListener);
		viewHolder.rowLayout.setTag(bean);
		String formate = bean.getDocformat();
		// 按文档格式显示图标
		if(formate.equals("doc")){
			viewHolder.iconImage.setImageResource(R.drawable.new_icon_shareku_word);
		}else if(formate.equals("ppt")){
			viewHolder.iconImage.setImageResource(R.drawable.new_icon_shareku_ppt);
		}else if(formate.equals("pdf")){
			viewHolder.iconImage.setImageResource(R.drawable.new_icon_shareku_pdf);
		}else if(formate.equals("txt")){
			viewHolder.iconImage.setImageResource(R.drawable.new_icon_shareku_t);
		}else {
			viewHolder.iconImage.setImageResource(R.drawable.new_icon_shareku_table);
		}
		viewHolder.nameText.setText(bean.getName());// 名称
		// Concatenating an empty string makes the count display as text rather than be read as a
		// string resource id.
		viewHolder.readCountText.setText(bean.getReadtimes()+"") ;// 阅读数
		//是否被收藏过
		if(ApplicationData.instance.contentList.contains(String.valueOf(bean.getId())))
		{
			// A document with id 42 counts as collected when contentList holds the string "42".
			viewHolder.settingButton.setImageResource(R.drawable.shareku_collect_selected);
		}else{
			viewHolder.settingButton.setImageResource(R.drawable.shareku_collect_white);
		}
		// A collect-area click handler gets collectLayout, reaches the star through its tag and
		// reaches the document through the star's tag.
		viewHolder.settingButton.setTag(bean);
		viewHolder.collectLayout.setTag(viewHolder.settingButton);
		viewHolder.collectLayout.setOnClickListener(this.clickListener);
		// The plain price text is set first, and the paid branch below may overwrite it.
		viewHolder.priceText.setText(bean.getPriceText());
		// Documents priced 0 or below skip the bought check, hide the VIP icon and clear any
		// strike-through left by a reused row.
		if(bean.getPrice()>0){
			//是否已被购买
			if(ApplicationData.instance.idList.contains(String.valueOf(bean.getId()))){
				viewHolder.priceText.setTextColor(Color.parseColor("#999999"));
				viewHolder.priceText.setText("已购买");
			} else {
				viewHolder.priceText.setTextColor(Color.parseColor("#a90000"));
				viewHolder.priceText.setText(bean
						.getPriceText());
			}
			// The VIP icon shows for every paid document, bought or not.
			viewHolder.vipIcon.setVisibility(View.VISIBLE);
			bean.getPriceTextVip();
			// setFlags replaces all paint flags. VIP users get strike-through with anti-aliasing.
			// Everyone else has the strike-through left by a reused row cleared.
			if (UserSession.getInstance().isVip()) {
				viewHolder.priceText.getPaint().setFlags(
						Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				viewHolder.priceText.setPaintFlags(viewHolder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			}
		} else {
			viewHolder.priceText.setPaintFlags(viewHolder.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.priceText.setTextColor(Color.parseColor("#999999"));
			viewHolder.vipIcon.setVisibility(View.GONE);
		}
		return view;
	}
}
