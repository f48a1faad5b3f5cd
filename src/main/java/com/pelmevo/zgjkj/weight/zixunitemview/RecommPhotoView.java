/*
 * Shows one block of photo recommendations in one of two modes: a single wide advertisement image
 * with a title and a view-more control, or a two-column grid of items. setAdVisible picks the mode
 * by showing one of the two areas and hiding the other. The single-bean setData fills the
 * advertisement area, and the list setData hands items to the nested adapter. A tap on the
 * advertisement image opens its url, a tap on the view-more text or the click image goes to the
 * OnRecommClickListener, and a tap on a grid item opens the photo detail screen for that item's
 * news id.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class RecommPhotoView extends RelativeLayout {
    private ImageView adImage;
    private TextView adTitle;
    private TextView viewMoreText;
    private SwipeMenuRecyclerView recyclerView;
    private ImageView clickImage;
    private RelativeLayout adLayout;
    private PhotoRecommAdapter adapter;
    int screenWidth = 0;
    /**
     * Only setAdVisible changes this flag, and isAdVisible reports the last value passed to it.
     */
    private boolean adVisible = false;
    private OnRecommClickListener recommListener;
    /**
     * Last bean passed to the single-bean setData; the advertisement image click reads its url
     * from here when the tap happens.
     */
    private NewTopBean4001.DatasBean data;

    public RecommPhotoView(Context context) {
        super(context);
        initView();
    }

    /**
     * Expects a non-empty image list, because it loads only the first url. Both click listeners
     * act only when LoginUtils.canProceed passes and setToRecomm has registered a listener;
     * otherwise a tap does nothing.
     */
    public void setData(final NewTopBean4001.DatasBean data) {
        this.data = data;
        adTitle.setText(data.getTitle());
        Glide.with(getContext())
                .load(data.getImgsurl().get(0))
                .placeholder(R.drawable.image_defaul_bg_photo_recomm)
                .dontAnimate()
                .fitCenter()
                .priority(Priority.HIGH)
                .into(adImage);

        viewMoreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canProceed() && recommListener != null) {
                    recommListener.onRecommClick();
                }
            }
        });

        clickImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canProceed() && recommListener != null) {
                    recommListener.onRecommClick();
                }
            }
        });

    }

    /**
     * The adapter keeps this list by reference and redraws all rows; a null list shows zero items,
     * because getItemCount returns 0.
     */
    public void setData(List<NewTopBean4001.DatasBean> list) {
        adapter.setItems(list);
    }

    private void initView() {
        View.inflate(getContext(), R.layout.photos_recomm, this);
        //获取屏幕宽度
        screenWidth = DeviceInfo.getInstance(getContext()).getScreenWidth();
        adLayout = findViewById(R.id.rl_adver);
        recyclerView = findViewById(R.id.recyclerview);
        adImage = findViewById(R.id.iv_adver);
        adTitle = findViewById(R.id.tv_adver_title);
        viewMoreText = findViewById(R.id.tv_chakan);
        clickImage = findViewById(R.id.iv_click);

        // The url is read from data at tap time, so the single-bean setData must have run before
        // any tap. An empty url makes the tap do nothing.
        adImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canProceed() && StringUtils.isNotEmpty(data.getUrl())) {
                    DeviceInfo.handleUrl(getContext(), data.getUrl(), 1);
                }
            }
        });

        // Full screen width at a 345:195 ratio with integer division; for example, a 1080 px
        // screen gives 1080 * 195 / 345 = 610 px of height.
        ViewGroup.LayoutParams adParams = adImage.getLayoutParams();
        adParams.width = screenWidth;
        adParams.height = screenWidth * 195 / 345;
        adImage.setLayoutParams(adParams);

        // Two spans, each item taking one by default, so position % 2 in the decoration below
        // gives the column: 0 is left and 1 is right.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);


        // Each item gets 10 dp above it and none below. Left-column insets of 15 + 7.5 and
        // right-column insets of 7.5 + 15 add up to 45 dp per row. This is the same 45 dp the
        // adapter subtracts for itemWidth, so two items plus their insets fill the screen width.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DeviceInfo.dpToPx(getContext(), 10);
                outRect.bottom = 0;
                int pos = parent.getChildLayoutPosition(view);
                switch (pos % 2) {
                    case 0:
                        outRect.left = DeviceInfo.dpToPx(getContext(), 15);
                        outRect.right = DeviceInfo.dpToPx(getContext(), 7.5f);
                        break;
                    case 1:
                        outRect.left = DeviceInfo.dpToPx(getContext(), 7.5f);
                        outRect.right = DeviceInfo.dpToPx(getContext(), 15);
                        break;
                }

            }
        });

        recyclerView.setLayoutManager(manager);
        adapter = new PhotoRecommAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PhotoRecommAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position, NewTopBean4001.DatasBean bean) {
                Intent intent = new Intent(getContext(), NewsPhotosDetailActivity.class);
                // NEW_TASK lets startActivity work when getContext() is not an Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // viewfrom carries the news id with a content_ prefix, and newsId carries the same
                // id unchanged.
                intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                intent.putExtra("newsId", bean.getNewsid());
                getContext().startActivity(intent);
            }
        });
    }

    public boolean isAdVisible() {
        return adVisible;
    }

    /**
     * After this call exactly one of the advertisement area and the grid is visible.
     */
    public void setAdVisible(boolean adVisible) {
        this.adVisible = adVisible;
        if (adVisible) {
            adLayout.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        } else {
            adLayout.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setToRecomm(OnRecommClickListener recommListener) {
        this.recommListener = recommListener;
    }

    public interface OnRecommClickListener {
        void onRecommClick();
    }

    /**
     * A single adapter instance is the click listener of every item view it creates. At tap time
     * it finds the clicked position through the RecyclerView it was attached to.
     */
    public static class PhotoRecommAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private final String tag = PhotoRecommAdapter.class.getSimpleName();
        private LayoutInflater inflater;
        private List<NewTopBean4001.DatasBean> items;
        private RecyclerView recyclerView;
        private OnItemClickListener listener;
        private int itemWidth;

        public PhotoRecommAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Subtracts the 45 dp of horizontal insets that the decoration adds per row, then
            // halves the rest. For example, on a 1080 px screen where 45 dp is 135 px, itemWidth =
            // (1080 - 135) / 2 = 472.
            this.itemWidth = (DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 45)) / 2;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public void setItems(List<NewTopBean4001.DatasBean> list) {
            this.items = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return createHolder(parent, type);
        }

        public ItemViewHolder createHolder(ViewGroup parent, int type) {
            // The adapter itself handles each item's click, so no per-position listener is created
            // at bind time.
            View view = inflater.inflate(R.layout.pohotos_recom_item, parent, false);
            view.setOnClickListener(this);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        @SuppressLint("SetTextI18n")
        public void bindItem(ItemViewHolder holder, int position) {
            // Each item needs a non-empty image list; only the first url is shown.
            Glide.with(holder.itemView.getContext())
                    .load(items.get(position).getImgsurl().get(0))
                    .placeholder(R.drawable.image_defaul_bg_photo_recomm)
                    .dontAnimate()
                    .fitCenter()
                    .priority(Priority.HIGH)
                    .into(holder.image);
            ViewGroup.LayoutParams imageParams = holder.image.getLayoutParams();

            imageParams.width = itemWidth;
            // 165:114 ratio; with itemWidth 472, height = 472 * 114 / 165 = 326 after integer
            // division.
            imageParams.height = itemWidth * 114 / 165;
            holder.image.setLayoutParams(imageParams);
            // A type 5 item gets a fixed two-character prefix before its title, and only those
            // first two characters (span 0 to 2) get the highlight color. Other types show the
            // plain title.
            if (items.get(position).getType() == 5) {
                SpannableStringBuilder spanString = new SpannableStringBuilder("广告" + items.get(position).getTitle());

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.zixun_tab_select));
                spanString.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleText.setText(spanString);
            } else {
                holder.titleText.setText(items.get(position).getTitle());
            }

        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Kept so onClick can map a clicked view back to its adapter position.
            this.recyclerView = recyclerView;
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time, not captured at bind time, so it stays
            // correct after items move. NO_POSITION, for example for a view being removed, is
            // ignored.
            int pos = recyclerView.getChildAdapterPosition(v);
            Log.e(tag, "onClick: " + pos);
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos, items.get(pos));
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int position, NewTopBean4001.DatasBean data);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            private TextView titleText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                titleText = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
