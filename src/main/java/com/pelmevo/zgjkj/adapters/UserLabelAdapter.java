/*
 * Builds the tag views of a TagFlowLayout from user labels and tracks which tags the user has
 * selected. The label type passed to the constructor decides how every tag looks. Type 2 adds a
 * close button that reports the tag's position to an OnLabelCloseListener. Whether a tag starts
 * checked is decided by a name-keyed map given through setLabelMap. onSelected and onUnselected
 * keep selectedLabels in step with the layout's checks, and replaceData swaps in a new label list
 * and empties the selection.
 */
package com.pelmevo.zgjkj.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.common.common.bean.user.UserLabelBean;
import com.pelmevo.zgjkj.weight.flowlayout.FlowLayout;
import com.pelmevo.zgjkj.weight.flowlayout.TagAdapter;
import com.pelmevo.zgjkj.weight.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLabelAdapter extends TagAdapter<UserLabelBean> {


    /**
     * 已选择的labels
     */
    private Map<String, UserLabelBean> labelMap = new HashMap<>();


    /**
     * 选中的标签列表
     */
    private List<UserLabelBean> selectedLabels = new ArrayList<>();


    /**
     * Used as the parent for inflation with attachToRoot false, so each tag gets its layout params
     * without being added to the layout here.
     */
    private TagFlowLayout flowLayout;

    /**
     * 标签的类型 1-系统标签 2-个人标签(可删除) 3、4-个人标签
     */
    private int labelType = -1;


    /**
     * The type stays fixed for the adapter's whole life. Any value other than 1 to 4 makes every
     * tag an empty View.
     */
    public UserLabelAdapter(int labelType, TagFlowLayout flowLayout) {
        super(new ArrayList<UserLabelBean>());
        this.labelType = labelType;

        this.inflater = LayoutInflater.from(ApplicationData.instance.getApplicationContext());
        this.flowLayout = flowLayout;
    }


    /**
     * The map is used as given, not copied. It is keyed by label name and read only by
     * isPreChecked.
     */
    public void setLabelMap(Map<String, UserLabelBean> map) {
        labelMap = map;
    }

    public List<UserLabelBean> getSelectedLabels() {
        return selectedLabels;
    }


    /**
     * 删除按钮的监听器
     */
    public interface OnLabelCloseListener {
        void onClose(int position);
    }

    private LayoutInflater inflater;
    private OnLabelCloseListener listener;

    public void setListener(OnLabelCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public View createTagView(FlowLayout parent, final int position, UserLabelBean model) {

        switch (labelType) {
            case 1:
                // System labels get orange text on the system background and have no close button.
                RelativeLayout sysLayout = (RelativeLayout) inflater.inflate(R.layout.item_userlabel, flowLayout, false);
                TextView sysLabelView = (TextView) sysLayout.findViewById(R.id.tv_label);
                sysLabelView.setTextColor(Color.parseColor("#FF6600"));
                sysLabelView.setBackgroundResource(R.drawable.user_labels_sys_bg);
                sysLabelView.setText(model.getName());
                return sysLayout;

            case 2:
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_userlabel, flowLayout, false);

                // 删除按钮
                ImageView image = (ImageView) layout.findViewById(R.id.iv_close);
                image.setVisibility(View.VISIBLE);
                // The listener is read at click time, so setListener may be called after the tags
                // are built. The position reported is the one this tag view was created for.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener)
                            listener.onClose(position);
                    }
                });

                TextView textView = (TextView) layout.findViewById(R.id.tv_label);
                textView.setTextColor(Color.parseColor("#3581E8"));
                textView.setBackgroundResource(R.drawable.checked_bg);
                textView.setText(model.getName());
                return layout;
            case 3:

                // Types 3 and 4 build the same plain TextView from the manager layout and differ
                // in nothing here.
                TextView selectLayout = (TextView) inflater.inflate(R.layout.item_userlabel_manager, flowLayout, false);
                selectLayout.setText(model.getName());

                return selectLayout;
            case 4:
                TextView noTouchLayout = (TextView) inflater.inflate(R.layout.item_userlabel_manager, flowLayout, false);
                noTouchLayout.setText(model.getName());

                return noTouchLayout;

            default:
                return new View(ApplicationData.app.getApplicationContext());
        }

    }

    @Override
    public boolean isPreChecked(int position, UserLabelBean model) {
        // A label starts checked only when the map holds an entry under its name whose own name is
        // non-empty and equal to it. An empty name or a missing entry returns false.
        if (TextUtils.isEmpty(model.getName()) || labelMap.get(model.getName())== null)
            return false;

        if (TextUtils.isEmpty(labelMap.get(model.getName()).getName()))
            return false;

        return labelMap.get(model.getName()).getName().equals(model.getName());
    }

    /**
     * The new list replaces tagList by reference. The old selection is dropped before the layout
     * is notified, because positions in the old list no longer apply.
     */
    public void replaceData (List<UserLabelBean> list){
        tagList = list;
        selectedLabels.clear();
        notifyDataChanged();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // The model at the selected position is appended only after the base class has handled the
        // check.
        selectedLabels.add(tagList.get(position));

    }

    @Override
    public void onUnselected(int position, View view) {
        super.onUnselected(position, view);
        // Only the first label with the same name is removed, and the loop breaks right away,
        // because continuing a for-each after remove makes the iterator throw
        // ConcurrentModificationException.
        for (UserLabelBean label : selectedLabels) {
            if (label.getName().equals(tagList.get(position).getName())) {
                selectedLabels.remove(label);
                break;
            }
        }
    }


}
