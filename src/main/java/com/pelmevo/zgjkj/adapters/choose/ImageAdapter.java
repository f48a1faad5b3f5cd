/*
 * Backs an image grid that can start with an optional camera cell and an optional text header cell
 * before the images. getItemViewType, getCount and getImage share one position mapping: the
 * camera, when shown, takes position 0 and the header takes the next slot, so images start at an
 * offset of 0, 1 or 2. Selection is tracked in selectedImages and drawn by ImageHolder.bind as a
 * checkmark and mask, while a tap on the choose area opens ShowActivity with the image path. Cells
 * are sized square from setItemSize, and thumbnails load only once that size is positive.
 */
package com.pelmevo.zgjkj.adapters.choose;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.ShowActivity;
import com.pelmevo.zgjkj.beans.friends.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private boolean showCamera = true;
    private boolean showHeader = false;

    /**
     * When false, bind hides the checkmark and getView attaches no click listener to the choose
     * area.
     */
    private boolean selectable = true;

    private int itemSize;
    /**
     * Shared params applied to every cell; starts as match parent and is replaced by an itemSize
     * square in setItemSize.
     */
    private AbsListView.LayoutParams layoutParams;

    private List<Image> images = new ArrayList<>();
    /**
     * Selected images, checked with contains and remove, so matching relies on Image equality.
     */
    private List<Image> selectedImages = new ArrayList<>();

    public ImageAdapter(Context context, boolean showCamera, boolean showHeader) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.showCamera = showCamera;
        this.showHeader = showHeader;

        layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT
        );
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setShowCamera(boolean show) {
        if (showCamera == show) return;

        showCamera = show;
        notifyDataSetChanged();
    }

    public void setShowHeader(boolean show) {
        if (showHeader == show) return;

        showHeader = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void toggleSelection(Image image) {
        // Adds the image if absent and removes it if present, then redraws so the checkmark and
        // mask update.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    public void selectPaths(ArrayList<String> paths) {
        // Each path is matched against the loaded images and paths with no match are skipped; a
        // redraw happens only if the selection ends up non-empty.
        for (String path : paths) {
            Image img = findImageByPath(path);
            if (img != null) {
                selectedImages.add(img);
            }
        }

        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    private Image findImageByPath(String path) {
        // Returns the first image whose path equals the given one ignoring case, or null when none
        // matches or the list is empty.
        if (images != null && images.size() > 0) {
            for (Image img : images) {
                if (img.path.equalsIgnoreCase(path)) {
                    return img;
                }
            }
        }
        return null;
    }

    public void setImages(List<Image> images) {
        // clear for selection
        selectedImages.clear();

        // Null or empty input clears the current list rather than replacing it; the selection is
        // always cleared first.
        if (images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images.clear();
        }

        notifyDataSetChanged();
    }

    public void setItemSize(int itemSize) {
        // Equal sizes return early, so the params are rebuilt and the grid redrawn only on a
        // change; for 240 the cell params become 240 by 240.
        if (this.itemSize == itemSize) return;

        this.itemSize = itemSize;
        layoutParams = new AbsListView.LayoutParams(this.itemSize, this.itemSize);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three types from getItemViewType: 0 camera, 1 header, 2 image.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (showCamera && position == 0) {
            return 0;
        }

        // The header takes position 1 when the camera is shown and position 0 otherwise.
        if (isShowHeader()) {
            if (showCamera && position == 1) {
                return 1;
            } else if (!showCamera && position == 0) {
                return 1;
            }
        }

        return 2;
    }

    @Override
    public int getCount() {
        // Adds one slot per extra cell, e.g. camera and header with 10 images gives 12.
        if (showCamera && showHeader) {
            return images.size() + 2;
        }

        if (showCamera || showHeader) {
            return images.size() + 1;
        }

        return images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    public Image getImage(int i) {
        // Subtracts the offset that getCount adds; with both cells shown, position 5 maps to
        // images index 3, and the camera and header positions return null.
        if (showCamera && showHeader) {
            if (i == 0) {
                return null;
            }

            if (i == 1) {
                return null;
            }

            return images.get(i-2);
        }

        if (showCamera || showHeader) {
            if (i == 0) {
                return null;
            }

            return images.get(i-1);
        }

        return images.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int viewType = getItemViewType(position);

        // Camera and header cells are inflated fresh each time with a null tag, and the image
        // branch below inflates a new layout whenever a reused view carries no ImageHolder tag.
        if (viewType == 0) { // camera
            view = inflater.inflate(R.layout.choose_list_item_camera, viewGroup, false);
            view.setTag(null); // for ViewHolder
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.choose_list_item_text, viewGroup, false);
            view.setTag(null); // for ViewHolder
        } else if (viewType == 2) {
            ImageHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.choose_list_item_image, viewGroup, false);
                holder = new ImageHolder(view);
            } else {
                holder = (ImageHolder) view.getTag();
                if (holder == null) {
                    view = inflater.inflate(R.layout.choose_list_item_image, viewGroup, false);
                    holder = new ImageHolder(view);
                }
            }

            if (holder != null) {
                holder.bind(getImage(position));
                // Held final so the click listener opens ShowActivity with the path of the image
                // bound at this time.
                final Image image = getImage(position);

                if(selectable){
                    holder.chooseAreaView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ShowActivity.class);
                            intent.putExtra("path", image.path);
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }

        AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();

        // Views whose height differs from itemSize get the shared square params, so every cell
        // matches the size from setItemSize.
        if (params.height != itemSize) {
            view.setLayoutParams(layoutParams);
        }

        return view;
    }

    class ImageHolder {
        ImageView imageView;
        View maskView;
        ImageView checkmarkView;
        ImageView chooseAreaView;

        ImageHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            checkmarkView = (ImageView) view.findViewById(R.id.checkmark);
            maskView = view.findViewById(R.id.mask);
            chooseAreaView= (ImageView) view.findViewById(R.id.iv_choose_area);
            view.setTag(this);
        }

        void bind(Image image) {
            if (image == null) {
                return;
            }

            if (selectable) {
                checkmarkView.setVisibility(View.VISIBLE);
                // Selected images show the selected checkmark and the mask; others show the
                // unselected checkmark and remove the mask from layout with GONE.
                if (selectedImages.contains(image)) {
                    checkmarkView.setImageResource(R.drawable.btn_selected);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    checkmarkView.setImageResource(R.drawable.btn_unselected);
                    maskView.setVisibility(View.GONE);
                }
            } else {
                checkmarkView.setVisibility(View.GONE);
            }

            File imageFile = new File(image.path);
            // No thumbnail is loaded until setItemSize has set a positive size.
            if (itemSize > 0) {
                Glide.with(context)
                        .load(imageFile)
                        .into( imageView);
            }
        }
    }
}
