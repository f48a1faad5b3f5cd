/*
 * Binds one author row in a multi-type list and opens that author's document when the row is
 * tapped. On bind it loads the author's image and title from the bean's author data. It hides the
 * divider on the adapter's last row. On tap, once the login check passes, it opens a video screen
 * or an image pager, depending on the document's format.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

@SuppressWarnings("unchecked")
public class AuthorItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    /**
     * Used as the context for the launch intent and to start it.
     */
    private Activity activity;
    /**
     * Read only for its item count, which tells whether this row is the last one.
     */
    private MultipleItemRvAdapter adapter;

    public AuthorItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindAuthor(BaseViewHolder viewHolder, ZhikuSecondListBean data, int position) {
        CustomHeader headerImage = viewHolder.getView(R.id.zhiku_home_author_image);
        headerImage.loadImages(data.getAuthorData().getImgUrl(), "");
        viewHolder.setText(R.id.zhiku_home_author_text, data.getAuthorData().getTitle());
        View divider = viewHolder.getView(R.id.DividerDecoration);
        // Hiding the divider on the last row ends the list without a trailing line. For example,
        // with 5 items only position 4 hides it. INVISIBLE rather than GONE keeps the row height
        // the same. The else branch is needed because holders are recycled, so a divider hidden
        // earlier must be shown again.
        if (position == adapter.getItemCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void openAuthorDoc(BaseViewHolder viewHolder, ZhikuSecondListBean item, int position) {
        // Calls the base handler before the login check, so it runs even when the method returns
        // early.
        super.onClick(viewHolder, item, position);
        if (!LoginUtils.checkLogin()) return;
        int docId = 0;
        Intent intent = new Intent();
        // A missing or malformed id does not stop the launch; the screen opens with id 0.
        try {
            docId = Integer.parseInt(item.getAuthorData().getDocId());
        } catch (Exception e) {
            // a non-numeric id leaves docId at 0
        }
        // Only a format that FileTypeIconUtils maps to index 5 goes to the video screen, with the
        // extra key "videoid". Every other format, including an unknown one, goes to the image
        // pager with "docid".
        if (FileTypeIconUtils.getFileTypeIndex(item.getAuthorData().getDocformat()) == 5) {
            intent.putExtra("videoid", docId);
            intent.setClass(activity, VideoActivity.class);
        } else {
            intent.putExtra("docid", docId);
            intent.setClass(activity, ImagePagerActivity.class);
        }
        activity.startActivity(intent);
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_author_child;
    }

    @Override
    public int viewType() {
        // The multi-type adapter routes items of view type 1008 to this provider.
        return 1008;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindAuthor(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        openAuthorDoc(helper, item, position);
    }
}
