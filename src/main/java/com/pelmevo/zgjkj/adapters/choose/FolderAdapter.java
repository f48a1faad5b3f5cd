/*
 * Feeds a list of image folders to an AdapterView, with one extra row at position 0 that stands
 * for all images together. Folder rows are shifted by one, so adapter position i maps to folders
 * index i - 1, and getFolder returns null for row 0. Each row shows a name, an image count and a
 * cover loaded with Glide. A check indicator appears only on the row whose position equals
 * selectedIndex, and both setSelectedIndex and setFolders trigger a redraw.
 */
package com.pelmevo.zgjkj.adapters.choose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.friends.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderAdapter extends BaseAdapter {
  private final Context context;
  private final LayoutInflater inflater;
  int coverSize;

  private List<Folder> folders = new ArrayList<>();

  /**
   * Adapter position of the checked row, not a folder index; 0 means the all-images row, which is
   * checked by default.
   */
  int selectedIndex = 0;

  public FolderAdapter(Context context) {
    this.context = context;
    inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
  }

    public void setFolders(List<Folder> folders) {
    // A null or empty list clears the current list instead of being stored, so folders is never
    // null and getCount stays at least 1.
    if (folders != null && folders.size() > 0) {
      this.folders = folders;
    } else {
      this.folders.clear();
    }
    notifyDataSetChanged();
  }

  @Override public int getCount() {
   // One extra row for the all-images entry; with three folders this returns 4.
   return folders.size() + 1;
  }

  @Override public Object getItem(int i) {
    return getFolder(i);
  }

  @Override public long getItemId(int i) {
    return i;
  }

  public Folder getFolder(int i) {
    if (i == 0) return null;
    return folders.get(i - 1);
  }

  @Override public View getView(int i, View view, ViewGroup viewGroup) {
    FolderHolder holder;
    if (view == null) {
      view = inflater.inflate(R.layout.choose_list_item_folder, viewGroup, false);
      holder = new FolderHolder(view);
    } else {
      holder = (FolderHolder) view.getTag();
    }

    if (holder != null) {
        if (i == 0) {
            holder.nameView.setText("所有图片");
            holder.countView.setText(String.format(Locale.CHINA, "%d张", getTotalImageCount()));
            // The all-images row borrows the cover of the first folder; with no folders no cover
            // is loaded.
            if (folders.size() > 0) {
                Folder f = folders.get(0);
                com.bumptech.glide.Glide.with(context)
                        .load(new File(f.cover.path))
                        .into( holder.coverView);
            }
        } else {
            holder.bind(getFolder(i));
        }

      // Set on every bind so a recycled view does not keep the indicator state of another
      // position.
      if (selectedIndex == i) {
        holder.checkView.setVisibility(View.VISIBLE);
      } else {
        holder.checkView.setVisibility(View.INVISIBLE);
      }
    }

    return view;
  }

    private int getTotalImageCount() {
    // Sums the image lists of all folders, e.g. folders of 3 and 5 images give 8 for the
    // all-images row.
    int result = 0;
    if(folders != null && folders.size() > 0) {
      for(Folder folder:folders) {
          result += folder.images.size();
      }
    }
    return result;
  }

  public void setSelectedIndex(int i) {
    if (selectedIndex == i) return;

    selectedIndex = i;
    notifyDataSetChanged();
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  class FolderHolder {
    ImageView coverView;
    TextView nameView;
    TextView countView;
    ImageView checkView;

    FolderHolder(View view) {
      coverView = (ImageView) view.findViewById(R.id.cover);
      nameView = (TextView) view.findViewById(R.id.name);
      countView = (TextView) view.findViewById(R.id.size);
      checkView = (ImageView) view.findViewById(R.id.indicator);
      view.setTag(this);
    }

    void bind(Folder folder) {
      nameView.setText(folder.name);
      countView.setText(String.format(Locale.CHINA,"%d张", folder.images.size()));
        Glide.with(context)
                .load(new File(folder.cover.path))
              .into( coverView);
    }
  }
}
