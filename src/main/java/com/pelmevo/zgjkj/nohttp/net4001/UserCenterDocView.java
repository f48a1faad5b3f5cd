/*
 * Renders one shared-document entry in a user-center feed. It shows the author's avatar, nickname,
 * user type and date, plus the document's format icon, name and read count. initView inflates the
 * layout and caches its views. bindData fills them from a DatasBean's user and document and makes
 * the entry open ImagePagerActivity for that document. The constructor's context must be an
 * Activity, because initView casts it so it can start that screen.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterDocBean;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class UserCenterDocView extends RelativeLayout {

    private TextView nicknameView;
    private CustomHeader avatarHeader;
    private TextView userTypeView;
    private TextView timeView;
    private LinearLayout container;
    private ImageView formatIcon;
    private TextView nameView;
    private TextView readCountView;
    /**
     * Held in a field so the click listener reads whichever document was bound last, not the one
     * that was current when the listener was created.
     */
    private UserCenterDocBean.DatasBean doc;

    private Activity activity;

    public UserCenterDocView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        activity = (Activity) context;
        inflate(getContext(), R.layout.item_usercenter_wd_5, this);

        nicknameView = findViewById(R.id.tv_zhongshuo_name);
        avatarHeader = findViewById(R.id.customheader);
        userTypeView = findViewById(R.id.tv_user_type);

        // The shared layout's news title frame is always hidden for this entry.
        findViewById(R.id.titel_fl_news).setVisibility(GONE);

        timeView = findViewById(R.id.tv_zhongshuo_time);

        nameView = findViewById(R.id.layout_wk_item_tv_name);
        container = findViewById(R.id.layout_wk_item_parent);
        formatIcon = findViewById(R.id.layout_wk_item_img_head);
        readCountView = findViewById(R.id.layout_wk_item_tv_read);
    }

    public void bindData(NewTopBean4001.DatasBean bannerBeans, int position) {


        doc = bannerBeans.getDocument();

        container.setTag(doc);
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // docId is parsed at click time, so a non-numeric id throws NumberFormatException
                // when the entry is tapped, not when it is bound.
                intent.putExtra("docid", Integer.parseInt(doc.getDocId()));
                intent.setClass(activity, ImagePagerActivity.class);
                activity.startActivity(intent);
            }
        });

        avatarHeader.loadImages(bannerBeans.getUser().getPhoto(),bannerBeans.getUser().getAuthIcon());
        nicknameView.setText(bannerBeans.getUser().getNickname());

        // Any positive vip value counts as VIP; zero or a negative value uses the default dark
        // text colour.
        if(bannerBeans.getUser().getVip() > 0)//VIP用户昵称彩色显示
            nicknameView.setTextColor(Color.parseColor("#FF4500"));
        else
            nicknameView.setTextColor(Color.parseColor("#333333"));

        if (StringUtils.isNotEmpty(bannerBeans.getUser().getProperty())) {
            userTypeView.setVisibility(VISIBLE);
            userTypeView.setText(bannerBeans.getUser().getProperty());
        } else
            userTypeView.setVisibility(GONE);

        timeView.setText(doc.getDate());
        // doc, ppt, pdf and txt each get their own icon, and every other format falls back to the
        // table icon. A null format throws, because a switch on a null String fails.
        switch (doc.getDocformat()) {
            case "doc":
                formatIcon.setImageResource(R.drawable.new_icon_shareku_word);
                break;
            case "ppt":
                formatIcon.setImageResource(R.drawable.new_icon_shareku_ppt);
                break;
            case "pdf":
                formatIcon.setImageResource(R.drawable.new_icon_shareku_pdf);
                break;
            case "txt":
                formatIcon.setImageResource(R.drawable.new_icon_shareku_t);
                break;
            default:
                formatIcon.setImageResource(R.drawable.new_icon_shareku_table);
                break;
        }
        nameView.setText(doc.getName());
        readCountView.setText(doc.getReadCount());

    }
}
