/*
 * Renders a course row and, for the first row only, a one-time guide popup pointing at its
 * settings icon. Tapping the row checks login and opens the course screen with the course id.
 * Tapping the settings icon builds an action sheet whose items send a new course type for this
 * course and class; on success they store that type in the bean and refresh the row. The sheet
 * labels, colours and target types live in fields shared by all rows and are rewritten on each
 * icon click before the sheet is built.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class CollegeCourseItemProvider extends BaseItemProvider {
    private Activity activity;
    private MultipleItemRvAdapter adapter;
    /**
     * Label, colour and target type for the sheet's two items. They are set together in the
     * settings-icon listener and read later by the item listeners.
     */
    private String leftText = "", rightText = "";
    private com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor leftColor, rightColor;
    private int leftCourseType, rightCourseType;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * These are overwritten on every bind, so after binding they point at the most recently bound
     * row's views. The guide copies setIcon into a final local before posting.
     */
    private ImageView setIcon, electiveIcon;

    public CollegeCourseItemProvider(Activity activity,
                                     MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        // Rows with view type 1050 are routed to this provider. The value must differ from the
        // other providers in the same adapter.
        return 1050;
    }

    @Override
    public int layout() {
        return R.layout.item_college_common_type8;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean collegeCourseListBeans = (ZhikuSecondListBean) data;
        renderCourse(helper, collegeCourseListBeans, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean collegeCourseListBeans = (ZhikuSecondListBean) data;
        openCourse(helper, collegeCourseListBeans, position);
    }

    public void openCourse(BaseViewHolder helper,
                           ZhikuSecondListBean collegeCourseListBeans,
                           int position) {
        // The base call runs before the login gate, so it happens even when the user is not logged
        // in.
        super.onClick(helper, collegeCourseListBeans, position);
        // When checkLogin returns false, nothing is opened.
        if (!LoginUtils.checkLogin()) {
            return;
        }
        Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
        // The course id is passed under the courseId key.
        intent.putExtra("courseId", collegeCourseListBeans.getCourseData().getCourseId());
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }

    public void renderCourse(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        setIcon = helper.getView(R.id.iv_set);
        // Only type 1 courses show the settings icon. Otherwise it stays GONE, so its click
        // listener set below cannot fire for them.
        if (item.getCourseData().getType() == 1) {
            setIcon.setVisibility(View.VISIBLE);
        } else {
            setIcon.setVisibility(View.GONE);
        }
        electiveIcon = helper.getView(R.id.iv_xuanxiu);
        // Types 0 and 1 each show their own badge drawable. Any other value, including 2 set by
        // the cancel items below, hides the badge.
        if (item.getCourseData().getJigouCourseType() == 0) {//选修
            electiveIcon.setVisibility(View.VISIBLE);
            electiveIcon.setImageResource(R.drawable.icon_jg_xuanxiu);
        } else if (item.getCourseData().getJigouCourseType() == 1) {
            electiveIcon.setVisibility(View.VISIBLE);
            electiveIcon.setImageResource(R.drawable.icon_jg_bixiu);
        } else {
            electiveIcon.setVisibility(View.GONE);
        }
        setIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picks both sheet items from the current type. Type 0 offers set-as-required
                // (target 1) and cancel-elective (target 2). Type 1 offers cancel-required (target
                // 2) and set-as-elective (target 0). Any other type offers set-as-required (1) and
                // set-as-elective (0).
                if (item.getCourseData().getJigouCourseType() == 0) {
                    leftColor = com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue;
                    rightColor = com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Red;
                    leftText = "设为必修课";
                    rightText = "取消选修课";
                    leftCourseType = 1;
                    rightCourseType = 2;
                } else if (item.getCourseData().getJigouCourseType() == 1) {
                    leftColor = com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Red;
                    rightColor = com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue;
                    leftText = "取消必修课";
                    rightText = "设为选修课";
                    leftCourseType = 2;
                    rightCourseType = 0;
                } else {
                    leftColor = com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue;
                    rightColor = com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue;
                    leftText = "设为必修课";
                    rightText = "设为选修课";
                    leftCourseType = 1;
                    rightCourseType = 0;
                }
                // The dialog is kept in a final local so that items can be added conditionally
                // before show.
                final com.bitter.copyiosdialog.ActionSheetDialog dialog = new com.bitter.copyiosdialog.ActionSheetDialog(activity).builder();

                // 判断是否为县域计划用户
                if (UserSession.getInstance().getUserInfo().getAreCountyPlanUser() == 0) {
                    // The left item is added only when getAreCountyPlanUser() returns 0. For any
                    // other value the sheet holds just the right item.
                    dialog.addSheetItem(leftText, leftColor, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Sends the course id, the user's jigoucard, the target type and the
                            // class id. The new type is written into the bean only after the
                            // server accepts it.
                            ApiRepository.getInstance().submitSetting(item.getCourseData().getCourseId(), UserSession.getInstance().getUserInfo().getJigoucard(), leftCourseType, item.getCourseData().getBanjiId()).subscribe(new NetGenericityObserver<Object>(mContext) {
                                @Override
                                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                    if (disposables != null)
                                        disposables.add(d);
                                }

                                @Override
                                public void onSuccess(Object data, String msg) {
                                    // Updating the bean before notifyItemChanged makes the rebind
                                    // show the new badge. The next sheet for this row is then
                                    // built from the new type.
                                    item.getCourseData().setJigouCourseType(leftCourseType);
                                    adapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onFail(int code, String msg, NetResultBean<Object> result) {
                                    // On failure the bean and row stay unchanged, and only the
                                    // server message is shown.
                                    ToastUtils.showToast(msg);
                                }
                            });
                        }
                    });
                }
                // The right item is added for every user and follows the same flow with
                // rightCourseType.
                dialog.addSheetItem(rightText, rightColor, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ApiRepository.getInstance().submitSetting(item.getCourseData().getCourseId(), UserSession.getInstance().getUserInfo().getJigoucard(), rightCourseType, item.getCourseData().getBanjiId()).subscribe(new NetGenericityObserver<Object>(mContext) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                if (disposables != null)
                                    disposables.add(d);
                            }

                            @Override
                            public void onSuccess(Object data, String msg) {
                                item.getCourseData().setJigouCourseType(rightCourseType);
                                adapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onFail(int code, String msg, NetResultBean<Object> result) {
                                ToastUtils.showToast(msg);
                            }
                        });
                    }
                });
                dialog.show();
            }
        });


        // 导航提示
        ImageView view1 = new ImageView(activity);
        // Adds 15 dp of right padding inside the guide image. The popup itself is 152 by 36 dp.
        view1.setPadding(0,0, DeviceInfo.dpToPx(activity,15),0);
        view1.setImageResource(R.drawable.yindao_jggl_fenlei);

        PopupWindow popupWindow1 = new PopupWindow(view1, DeviceInfo.dpToPx(activity,152), DeviceInfo.dpToPx(activity,36));
        // Outside touches dismiss the guide, which triggers the dismiss listener below.
        popupWindow1.setOutsideTouchable(true);

        int targetWidth=setIcon.getWidth();
        int popWidthHalf = popupWindow1.getContentView().getMeasuredWidth()/2;
        int targetWidthHalf = targetWidth/2;

        // The guide is shown only for the row at adapter position 0, and only while the stored
        // flag is still true.
        if (helper.getAdapterPosition()==0){


            // The x offset of 100 is in pixels, not dp, so the guide's position shifts with screen
            // density.
            // Posted to the icon, so the guide shows once the row is attached and has a window
            // token.
            if (ApplicationData.instance.sharedPrefs.getBoolean("isFlagVisible",true)) {
                final ImageView anchor = setIcon;
                anchor.post(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow1.showAsDropDown(anchor, 100, 0);
                    }
                });
            } else
                popupWindow1.dismiss();
        }else
            popupWindow1.dismiss();




        // PopupWindow notifies this listener only when a shown popup is dismissed. Only closing a
        // displayed guide writes false, which stops the guide from appearing on later binds.
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ApplicationData.instance.sharedPrefs.put("isFlagVisible",Boolean.valueOf(false));
            }
        });


        // Margins and image size are set in code on every bind: 15 dp left margin, 5 dp right
        // margin and a 117 by 65 dp image.
        RelativeLayout dianboLayout = helper.getView(R.id.ll_college_dianbo);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) dianboLayout.getLayoutParams();
        layoutParams.leftMargin = ScreenUtils.dpToPx(activity,15);
        layoutParams.rightMargin = ScreenUtils.dpToPx(activity,5);
        dianboLayout.setLayoutParams(layoutParams);

        ImageView dianboImage = helper.getView(R.id.iv_imageview);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) dianboImage.getLayoutParams();
        layoutParams1.width = ScreenUtils.dpToPx(activity,117);
        layoutParams1.height = ScreenUtils.dpToPx(activity,65);
        dianboImage.setLayoutParams(layoutParams1);

        // The placeholder shows while the image loads, and the fallback shows when the URL is
        // null.
        com.bumptech.glide.Glide.with(activity)
                .load(item.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop()
                .dontAnimate()
                .into((ImageView) helper.getView(R.id.iv_imageview));
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getCourseData().getCourseName());
        // The value 14 is in sp, the default unit of setTextSize(float).
        textView.setTextSize(14f);
        helper.setText(R.id.tv_number, item.getCourseData().getPayNumberText());
        ImageView imageView = helper.getView(R.id.xy_type_jb);
        // The media icon comes from getCourseType, which is separate from the jigou course type
        // used for the badge.
        MediaTypeIconUtils.setMediaIcon(imageView, item.getCourseData().getCourseType());
    }
}
