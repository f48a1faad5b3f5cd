/*
 * Pages through a list of image paths, one page per path, each built from item_college_kejian with
 * its image loaded by Glide. A page view is added to the container on instantiate and removed on
 * destroy, and the view itself serves as the page's key object. Tapping an image opens
 * PictureBrowsingActivity with the whole path list and the tapped page.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.PictureBrowsingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大学课程viewpager适配器
 */
public class KejianPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imagePaths;

    public KejianPagerAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size() ;
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = View.inflate(context, R.layout.item_college_kejian, null);
        ImageView mImg = (ImageView) itemView.findViewById(R.id.iv_img);

        com.bumptech.glide.Glide.with(context)
                .load(imagePaths.get(position))
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into(mImg);

        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PictureBrowsingActivity.class);
                // corner is one-based: tapping the first page, at position 0, sends 1.
                intent.putExtra("corner",position+1);
                // The cast needs the list given to the constructor to be an ArrayList at runtime;
                // any other List type throws ClassCastException on tap.
                intent.putStringArrayListExtra("imagePath", (ArrayList<String>) imagePaths);
                intent.putExtra("falge",1);
                context.startActivity(intent);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
