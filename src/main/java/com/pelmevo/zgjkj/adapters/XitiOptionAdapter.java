/*
 * Shows the answer options of one exercise and keeps their selected flags in step with taps. Each
 * row shows the option id and text and paints itself selected or plain from the option's flag.
 * Tapping the option area flips that flag. For type 0 every other option is cleared first, giving
 * single choice, while other types toggle each option on its own. The selection lives in the
 * option objects themselves, so whoever holds the list can read the chosen answers.
 */
package com.pelmevo.zgjkj.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.util.List;

public class XitiOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CollegeCurriculumDetailsBean.DatasBean.XitiDaanData> options;
    private int questionIndex;
    private ApplicationData app;
    private int themeMode;

    public XitiOptionAdapter(Context context,List<CollegeCurriculumDetailsBean.DatasBean.XitiDaanData> options,int questionIndex) {
        // The context must be an Activity, since it is cast to reach the application object.
        this.app = (ApplicationData) ((Activity)context).getApplication();
        this.themeMode = DeviceInfo.getInstance(context).getScreenWidth();
        this.context = context;
        this.options = options;
        this.questionIndex = questionIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_college_detail_xiti_child,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        // i picks the option, and the adapter position and list size are passed to bind as well.
        int index = holder.getAdapterPosition();
        holder.bind(options.get(i),index,options.size());
    }

    @Override
    public int getItemCount() {
        // The constructor's options list must not be null, since its size is read directly.
        return options.size();
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout dianboLayout,optionLayout;
        private TextView indexText,lineText,optionText;

        /**
         * The option last bound to this row, read by onClick when the row is tapped.
         */
        private CollegeCurriculumDetailsBean.DatasBean.XitiDaanData option;

        public OptionViewHolder(View itemView) {
            super(itemView);
            dianboLayout = (LinearLayout) itemView.findViewById(R.id.ll_college_dianbo);
            optionLayout = (LinearLayout)itemView.findViewById(R.id.xiti_daan_ll);
            indexText = (TextView)itemView.findViewById(R.id.xiti_daan_index);
            lineText = (TextView)itemView.findViewById(R.id.xiti_daan_line);
            optionText = (TextView)itemView.findViewById(R.id.xiti_daan_text);
            optionLayout.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final CollegeCurriculumDetailsBean.DatasBean.XitiDaanData option,final int year,int size) {
            this.option = option;
            indexText.setText(option.getOptionId());
            optionText.setText(option.getXuanxiang());
            // Selected rows get the pressed background and white text, and others get the normal
            // background and dark text. Both branches set every color, so a recycled row never
            // keeps the other look.
            if (option.isXuanzhong()) {
                optionLayout.setBackgroundResource(com.pelmevo.zgjkj.R.drawable.shape_xiti_btn_bg_p);
                indexText.setTextColor(Color.parseColor("#FFFFFF"));
                lineText.setBackgroundColor(Color.parseColor("#9BD3FF"));
                optionText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                optionLayout.setBackgroundResource(com.pelmevo.zgjkj.R.drawable.shape_xiti_btn_bg_n);
                indexText.setTextColor(Color.parseColor("#333333"));
                lineText.setBackgroundColor(Color.parseColor("#D8D8D8"));
                optionText.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.xiti_daan_ll){
                if (option.getType() == 0){//单选
                    // Each cleared row is refreshed one at a time, including rows that were
                    // already unselected.
                    for (int i = 0; i < options.size(); i++) {//全反面
                        // Options are matched by cxid, so the tapped one is skipped and so is any
                        // other option that shares its cxid. For example, with A selected, tapping
                        // B clears A and then selects B.
                        if (options.get(i).getCxid() != option.getCxid()) {//不是当前选择
                            options.get(i).setXuanzhong(false);
                            notifyItemChanged(i);
                        }
                    }
                    // The flip comes after the clearing, so tapping an already selected
                    // single-choice option deselects it and leaves nothing chosen.
                    option.setXuanzhong(!option.isXuanzhong());//设置反面
                    //刷新点击那一项视图
                    notifyItemChanged(getLayoutPosition());
                }else {//多选
                    // In multi-choice only the tapped option flips; for example, tapping A and
                    // then C leaves both selected.
                    option.setXuanzhong(!option.isXuanzhong());
                    //刷新点击那一项视图
                    notifyItemChanged(getLayoutPosition());
                }
            }
        }
    }
}
