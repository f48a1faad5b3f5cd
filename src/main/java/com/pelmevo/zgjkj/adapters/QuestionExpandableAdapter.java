/*
 * Binds a list of question-area messages to an ExpandableListView, one group row per DatasBean,
 * with the layout chosen by the bean's ptype: 3 is a user-joined line, 4 a notice with HTML text
 * and an image, 5 a gift icon, 6 a question card with a same-question button, and any other value
 * a chat line with an avatar and an optional VIP badge. Data enters through setItems, addItem or
 * addItemQuietly and is read back by position in getGroupView. Click handlers change the bound
 * bean and call notifyDataSetChanged, so the row redraws from it. getChildView draws answer rows,
 * but getChildrenCount reports zero for every group. Network subscriptions go into one shared
 * CompositeDisposable, and the share and long-press popups are created once and reused.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.PictureBrowsingActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.TongwenBean;
import com.pelmevo.zgjkj.beans.college.QuestionscBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WebViewPop;
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment;
import com.pelmevo.zgjkj.utils.CenteredImageSpan;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.ClickableLinkMovementMethod;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 提问item Adapter
 */
public class QuestionExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used for inflating, Glide, toasts and starting activities; several paths cast it to Activity
     * or FragmentActivity, so those paths require the adapter to be built with such a context.
     */
    private final Context context;
    /**
     * One LayoutParams instance is shared by every answer row; getChildView sets the same margins
     * on it before each use, so rows never see different values.
     */
    private final LinearLayout.LayoutParams layoutParams;
    /**
     * Left inset of answer bubbles, 54 dp converted to pixels once in the constructor.
     */
    private final int leftMargin;
    /**
     * 10 dp in pixels, used as the right margin of answer bubbles and the top margin of their
     * triangle.
     */
    private final int spacing;
    /**
     * Created on the first share and reused afterward.
     */
    private ShareMenuPop shareMenuPop;
    /**
     * Rebuilt on each notice image click to carry the single image URL to the picture browser.
     */
    private ArrayList<String> imagePaths;
    /**
     * Final backing list, so setItems copies into it rather than replacing it.
     */
    private final List<QuestionscBean.DatasBean> items = new ArrayList<>();
    /**
     * Long-press menu for notice images, created once; its listener is replaced on every long
     * press so it acts on the pressed row's bean.
     */
    private WebViewPop webViewPop;
    /**
     * Overwritten on each question button click with a fresh dialog.
     */
    private TiWenDialogFragment tiWenDialog;
    private FragmentManager fragmentManager;
    /**
     * Passed to each new TiWenDialogFragment; stays 0 until setTiwenType is called.
     */
    private int tiwenType;
    /**
     * Collects the Disposable of each same-question request.
     */
    private final CompositeDisposable disposables;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Delegates to getAnswer, so the same preconditions apply: the answers list must be
        // non-null and the index in range.
        return getAnswer(groupPosition, childPosition);
    }

    public QuestionExpandableAdapter(Context context) {
        this.context = context;
        this.leftMargin = DeviceInfo.dpToPx(this.context, 54);
        this.spacing = DeviceInfo.dpToPx(this.context, 10);
        this.layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Created once here; the adapter only adds to it.
        this.disposables = new CompositeDisposable();
    }

    /**
     * Replaces the contents in place; the new elements are copied into the adapter's own list, so
     * later changes to the caller's list do not show here.
     */
    public void setItems(List<QuestionscBean.DatasBean> newData) {
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (null != items) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end and redraws at once.
     */
    public void addItem(QuestionscBean.DatasBean item) {
        if (null != items) {
            items.add(items.size(), item);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without notifying; the list view does not learn of the new row until
     * notifyDataSetChanged is called, so a batch of quiet adds should end with one such call.
     */
    public void addItemQuietly(QuestionscBean.DatasBean item) {
        if (null != items) {
            items.add(items.size(), item);
        }
    }

    /**
     * Seven view types give ptype values 0 through 6 their own pools of recycled rows; a ptype
     * outside that range breaks the adapter's view type contract.
     */
    @Override
    public int getGroupTypeCount() {
        return 7;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The bean's ptype picks both the layout and the recycling pool, which is why getGroupView
        // can cast a recycled convertView's tag to the holder filled for that same layout.
        return getItem(groupPosition).getPtype();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    /**
     * Both branches of the condition yield 0, so the list never asks getChildView for answer rows
     * under any group.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //子类的个数
        return items.get(groupPosition).getAnswers() == null ? 0 : 0;
    }

    public QuestionscBean.DatasBean getItem(int groupPosition) {
        return items.get(groupPosition);
    }

    /**
     * Throws if the bean has no answers list or the index is outside it.
     */
    public QuestionscBean.DatasBean.Answers getAnswer(int groupPosition, int answerPosition) {
        return items.get(groupPosition).getAnswers().get(answerPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getItem(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so an id follows the slot, not the bean, once items move.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child position alone, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Each branch inflates its layout only when no recycled view is given and caches its views in
     * a GroupViewHolder tag. It then rebinds the row's fields and listeners from the bean, so a
     * recycled row takes this bean's data.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //绘制一级条目
        final QuestionscBean.DatasBean bean = getItem(groupPosition);
        GroupViewHolder gholder = null;
        //用户加入
        if (getGroupType(groupPosition) == 3) {
            // User-joined rows return early here; the other types fall through to the single
            // return at the end.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_question_userjoin, null);
                gholder = new GroupViewHolder();
                gholder.nameText = convertView.findViewById(R.id.tv_name);
                gholder.header = convertView.findViewById(R.id.customheader);
                convertView.setTag(gholder);
            } else {
                gholder = (GroupViewHolder) convertView.getTag();
            }
            gholder.nameText.setText(bean.getNickname());
            gholder.header.loadImages(bean.getHeadimg(), bean.getAuthIcon());
            gholder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When LoginUtils.canClick returns false the click does nothing; the same
                    // guard opens every click handler in this adapter.
                    if (!LoginUtils.canClick()) return;
                    // Rows without a member card open nothing. The new-task flag lets
                    // startActivity work even when context is not an Activity.
                    if (StringUtils.isNotEmpty(bean.getMemcard())) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("memCard", bean.getMemcard());
                        intent.putExtra("isform", "live");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
            return convertView;
        }
        //公告
        if (getGroupType(groupPosition) == 4) {
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_question_gonggao, null);
                gholder = new GroupViewHolder();
                gholder.nameText = convertView.findViewById(R.id.tv_name);
                gholder.contentText = convertView.findViewById(R.id.tv_content);
                gholder.contentImage = convertView.findViewById(R.id.iv_gonggao_img);
                gholder.noticeLayout = convertView.findViewById(R.id.ll_gonggao);
                convertView.setTag(gholder);
            } else {
                gholder = (GroupViewHolder) convertView.getTag();
            }
            gholder.nameText.setText(bean.getNickname());
            if (StringUtils.isNotEmpty(bean.getContent())) {
                // Trims paragraph markup before rendering and writes the result back into the
                // bean, so the next bind skips this step. Example: "<p>a</p><p>b</p>" loses its
                // last four characters to become "<p>a</p><p>b", then "a</p>b" once "<p>" is
                // removed, then "a<br/>b".
                if (bean.getContent().endsWith("</p>")) {
                    bean.setContent(bean.getContent().substring(0, bean.getContent().length() - 4).replace("<p>", "").replace("</p>", "<br/>"));
                }
                gholder.contentText.setVisibility(View.VISIBLE);
                // parseHtml turns each link into a span that routes through DeepLinkRouter.
                gholder.contentText.setText(parseHtml(bean.getContent()));
            } else {
                gholder.contentText.setVisibility(View.GONE);
            }


            //可以将布局中的所有的链接点击
            gholder.contentText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            // An empty image URL hides the image view, so a recycled row does not keep the
            // previous notice's picture.
            if (StringUtils.isNotEmpty(bean.getImg())) {
                gholder.contentImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImg()).placeholder(R.drawable.image_defaul_bg).into(gholder.contentImage);
            } else {
                gholder.contentImage.setVisibility(View.GONE);
            }
            gholder.noticeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) return;
                    // Tapping the notice body routes its noticeUrl only when one is set.
                    if (StringUtils.isNotEmpty(bean.getNoticeUrl())) {
                        DeepLinkRouter.route(context, bean.getNoticeUrl());
                    }
                }
            });
            gholder.contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) return;
                    // Builds a one-element list holding this notice's image and passes it to
                    // PictureBrowsingActivity along with the corner and falge extras.
                    imagePaths = new ArrayList<>();
                    imagePaths.add(bean.getImg());
                    Intent photoItent = new Intent(context, PictureBrowsingActivity.class);
                    photoItent.putExtra("corner", 1);
                    photoItent.putStringArrayListExtra("imagePath", imagePaths);
                    photoItent.putExtra("falge", 1);
                    context.startActivity(photoItent);
                    imagePaths.clear();
                }
            });
            gholder.contentImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The popup is built once with context cast to Activity; each long press
                    // installs a new listener bound to the pressed row's bean, so share and save
                    // act on that image.
                    if (webViewPop == null) {
                        webViewPop = new WebViewPop((Activity) context, 1, 1);
                    }
                    webViewPop.setupListener(new WebViewPop.WebPopListener() {
                        @Override
                        public void onSendfriend() {
                            // true marks a share to a friend, and false, just below, marks the
                            // other share target; shareImage passes the flag on to ShareMenuPop.
                            shareImage(bean.getImg(), true);
                        }

                        @Override
                        public void onSendfriendQuan() {
                            shareImage(bean.getImg(), false);
                        }

                        @Override
                        public void onPreservation() {
                            // Saving needs a FragmentActivity host for the permission request;
                            // with any other context this menu item does nothing.
                            if (context instanceof FragmentActivity) {
                                PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void granted() {
                                        // Only URLs containing "http" are downloaded, and any
                                        // other value makes the granted callback do nothing. Glide
                                        // fetches the image and hands it back as a byte array.
                                        if (bean.getImg().contains("http")) {
                                            Glide.with(context).load(bean.getImg()).asBitmap().toBytes()
                                                    .into(new SimpleTarget<byte[]>() {
                                                        @Override
                                                        public void onResourceReady(
                                                                byte[] bytes,
                                                                GlideAnimation<? super byte[]> transition) {
                                                            try {
                                                                // The name is "zgjkj_1" followed by the current
                                                                // time in milliseconds, so each save gets its own
                                                                // file.
                                                                saveImage("zgjkj_1" + System.currentTimeMillis() + ".jpg",
                                                                        bytes);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });

                                        }
                                    }

                                };

                                // The callback's granted method runs only after the storage
                                // permission is obtained.
                                PermissionHelper permissionHelper = new PermissionHelper(
                                        (FragmentActivity) context, callback);
                                permissionHelper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                            }
                        }
                    });
                    webViewPop.show(v);
                    // Returning true consumes the long press, so the click listener set above does
                    // not run when the finger lifts.
                    return true;
                }
            });
            //礼物
        } else if (getGroupType(groupPosition) == 5) {
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_question_present, null);
                gholder = new GroupViewHolder();
                gholder.nameText = convertView.findViewById(R.id.tv_name);
                gholder.contentText = convertView.findViewById(R.id.tv_content);
                gholder.contentImage = convertView.findViewById(R.id.iv_gonggao_img);
                convertView.setTag(gholder);
            } else {
                gholder = (GroupViewHolder) convertView.getTag();
            }
            gholder.nameText.setText(bean.getNickname());
            // Trimmed so tags with surrounding spaces still match; each known gift tag maps to its
            // own drawable, and any unknown tag falls back to the same icon as "[鼓掌1]".
            String content = bean.getContent().trim();
            if ("[鼓掌1]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_gz);
            } else if ("[鲜花]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_xh);
            } else if ("[点赞]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_dz);
            } else if ("[666]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_666);
            } else if ("[康宝]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_kb);
            } else if ("[金话筒]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_jht);
            } else if ("[比心]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_bx);
            } else if ("[妙手仁心]".equals(content)) {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_msrx);
            } else {
                gholder.contentImage.setImageResource(R.drawable.zhibolw_gz);
            }


        } else if (getGroupType(groupPosition) == 6) {
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_live_jieda, null);
                gholder = new GroupViewHolder();
                gholder.tiwenDesc = convertView.findViewById(R.id.tv_tiwen_des);
                gholder.tiwenTongwen = convertView.findViewById(R.id.tv_tiwen_tongwen);
                gholder.tiwenJdLayout = convertView.findViewById(R.id.ll_tiwen_jd);
                gholder.tiwenGotoLayout = convertView.findViewById(R.id.ll_tiwen_goto);
                gholder.tiwenGotoIcon = convertView.findViewById(R.id.iv_tiwen_goto);
                gholder.tiwenGotoText = convertView.findViewById(R.id.tv_tiwen_goto);
                convertView.setTag(gholder);
            } else {
                gholder = (GroupViewHolder) convertView.getTag();
            }
            gholder.tiwenDesc.setText(bean.getContent());
            // An empty count clears the text so a recycled row shows no old count.
            if (StringUtils.isNotEmpty(bean.getNumberText())) {
                gholder.tiwenTongwen.setText(highlightDigits(bean.getNumberText()));
            } else {
                gholder.tiwenTongwen.setText("");
            }

            // Once the user has asked, the button turns grey and disabled; a disabled view does
            // not deliver the click set below, so a request can only be sent while the bean is not
            // yet asked.
            if (bean.isAsk()) {
                gholder.tiwenGotoIcon.setImageResource(R.drawable.xueyuan_icon_zb_tctw);
                gholder.tiwenGotoText.setTextColor(Color.parseColor("#FF999999"));
                gholder.tiwenGotoLayout.setEnabled(false);
            } else {
                gholder.tiwenGotoIcon.setImageResource(R.drawable.xueyuan_icon_zb_tctongwen);
                gholder.tiwenGotoText.setTextColor(Color.parseColor("#FF0C95FF"));
                gholder.tiwenGotoLayout.setEnabled(true);
            }
            gholder.tiwenGotoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) return;
                    // Sends the bean's id with "1", and on success hands the reply to
                    // onTongwenResult.
                    ApiRepository.getInstance().fetchTongwen(String.valueOf(bean.getId()), "1").
                            subscribe(new NetGenericityObserver<TongwenBean>(context) {
                                @Override
                                public void onSuccess(TongwenBean tongwenBean, String message) {
                                    onTongwenResult(tongwenBean, message);
                                }

                                @Override
                                public void onSubscribed(Disposable disposable) {
                                    if (disposables != null) {
                                        disposables.add(disposable);
                                    }
                                }

                                public void onTongwenResult(TongwenBean tongwenBean, String message) {
                                    // On an accepted request the bean is marked as asked and its
                                    // count text is rebuilt from getSameAskNum plus one, then the
                                    // list redraws from the bean. Example: a getSameAskNum of 4
                                    // yields "5人同问", because the int addition runs before the
                                    // string join. A refused request only shows the server's
                                    // message.
                                    if (tongwenBean.isAsk()) {
                                        ToastUtils.showToast(tongwenBean.getResult());
                                        bean.setAsk(tongwenBean.isAsk());
                                        if (StringUtils.isNotEmpty(tongwenBean.getNumberText())) {
                                            bean.setNumberText(bean.getSameAskNum() + 1 + "人同问");
                                        }
                                        notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showToast(tongwenBean.getResult());
                                    }
                                }

                                @Override
                                public void onFail(int code, String message, NetResultBean result) {
                                    ToastUtils.showToast(message);
                                }
                            });
                }
            });
            gholder.tiwenJdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) return;
                    // Users who are not logged in go to the login screen instead of the dialog.
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(context);
                        return;
                    }
                    // Requires context to be a FragmentActivity. A fresh dialog is made on each
                    // click with the adapter's tiwenType and this question's text and id, so
                    // isAdded below is checked on that new instance.
                    fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                    tiWenDialog = new TiWenDialogFragment((Activity) context, tiwenType, bean.getContent(), bean.getId());

                    toggleKeyboard();

                    if (!tiWenDialog.isAdded()) {
                        tiWenDialog.show(fragmentManager, "tiwen");
                    }
                }
            });
        } else {
            // Default chat line for any ptype other than 3, 4, 5 or 6.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_question, null);
                gholder = new GroupViewHolder();
                gholder.contentText = convertView.findViewById(R.id.tv_content);
                gholder.nameText = convertView.findViewById(R.id.tv_name);
                gholder.header = convertView.findViewById(R.id.customheader);
                gholder.lecturerText = convertView.findViewById(R.id.tv_lecturer);
                gholder.compereText = convertView.findViewById(R.id.tv_compere);
                gholder.rewardPriceText = convertView.findViewById(R.id.tv_reward_price);
                gholder.questionLayout = convertView.findViewById(R.id.ll_question);
                convertView.setTag(gholder);
            } else {
                gholder = (GroupViewHolder) convertView.getTag();
            }
            gholder.header.loadImages(bean.getHeadimg(), bean.getAuthIcon());
            gholder.header.setVisibility(View.VISIBLE);
            // The question block and reward price are hidden on every bind of this layout, as are
            // the lecturer and compere labels below.
            gholder.questionLayout.setVisibility(View.GONE);
            gholder.rewardPriceText.setVisibility(View.GONE);
            gholder.nameText.setText(bean.getNickname() + "：");
            String isVip;
            // Concatenating with "" gives a String even when getContent returns null, so
            // content.length() below is defined.
            String content = "" + bean.getContent();
            // For VIP users the prefix starts with a placeholder character "1" and a space. The
            // image span set below covers index 0 only, so the badge replaces "1" and the space
            // separates it from the name. Example: nickname "abc" gives "1 abc：", with the badge
            // drawn over "1".
            if (0 != bean.getVip()) {
                //VIP用户，首字符替换为图标
                isVip = "1 " + bean.getNickname() + "：";
            } else {
                isVip = bean.getNickname() + "：";
            }
            SpannableStringBuilder isVipSsb = new SpannableStringBuilder(isVip);
            isVipSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, isVip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            SpannableStringBuilder contentSsb = new SpannableStringBuilder(content);
            contentSsb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF222222")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (0 != bean.getVip()) {
                Drawable vipDrawable = ContextCompat.getDrawable(context, R.drawable.app_tiwen_vip);//获取到的drawable 是带height 和width 都为0

                // Bounds at the drawable's minimum size let the span reserve room for the badge
                // and draw it.
                vipDrawable.setBounds(0, 0, vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight());
                CenteredImageSpan imgSpan = new CenteredImageSpan(vipDrawable);
                isVipSsb.setSpan(imgSpan, 0, 1, 1);
            }

            // Name and message become one text, a grey prefix followed by dark content;
            // setHighlightColor swaps the default press highlight of tapped links for the
            // bg_touming colour.
            gholder.contentText.setText(isVipSsb.append(contentSsb));
            gholder.contentText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            gholder.contentText.setHighlightColor(ContextCompat.getColor(context, R.color.bg_touming));
            gholder.lecturerText.setVisibility(View.GONE);
            gholder.compereText.setVisibility(View.GONE);


            gholder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginUtils.canClick()) return;
                    if (StringUtils.isNotEmpty(bean.getMemcard())) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("memCard", bean.getMemcard());
                        intent.putExtra("isform", "live");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Overlays a ClickableSpan on the exact range and flags of the given URLSpan, so a tap sends
     * the URL through DeepLinkRouter; the URLSpan itself stays in the text.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = span.getURL();
                DeepLinkRouter.route(context, url);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
    }

    /**
     * Converts HTML to styled text, copies it into a mutable builder and wraps each link found
     * across the whole text with makeLinkClickable. Text without links comes back styled but
     * otherwise unchanged.
     */
    private CharSequence parseHtml(String htmlStr) {
        Spanned sequence = Html.fromHtml(htmlStr);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        return strBuilder;
    }

    /**
     * 获取子类行对应的view对象，在这方法中要绘制子类行的样子。这个方法调用N次，N=你子类的个数
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_question_1, null);
            viewHolder = new ChildViewHolder();
            viewHolder.content = convertView.findViewById(R.id.tv_content);
            viewHolder.name = convertView.findViewById(R.id.tv_name);
            viewHolder.cutOffView = convertView.findViewById(R.id.view_cut_off);
            viewHolder.triangle = convertView.findViewById(R.id.iv_triangle);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_item_question);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The triangle's top margin is set to spacing on every bind, but the params are reassigned
        // to the view only in the branches that show the triangle.
        LinearLayout.LayoutParams triangleLayoutParams = (LinearLayout.LayoutParams) viewHolder.triangle.getLayoutParams();
        triangleLayoutParams.topMargin = spacing;
        List<QuestionscBean.DatasBean.Answers> childData = items.get(groupPosition).getAnswers();
        QuestionscBean.DatasBean.Answers answer = childData.get(childPosition);
        // Picks the bubble shape from the answer count and the position. Example with three
        // answers: position 0 gets the top background, triangle and divider; position 1 a flat
        // #f8f8f8 background with a divider; position 2 the bottom background with neither. A
        // single answer gets its own background and a triangle, with no divider.
        int size = childData.size();
        //只有一条
        if (size == 1) {
            viewHolder.container.setBackgroundResource(R.drawable.item_question_sp_2);
            layoutParams.setMargins(leftMargin, 0, spacing, 0);
            viewHolder.triangle.setVisibility(View.VISIBLE);
            viewHolder.cutOffView.setVisibility(View.GONE);
            viewHolder.triangle.setLayoutParams(triangleLayoutParams);
            viewHolder.container.setLayoutParams(layoutParams);
        }
        //最上面，展示箭头
        else if (size > 1 && childPosition == 0) {
            viewHolder.container.setBackgroundResource(R.drawable.item_question_sp);
            layoutParams.setMargins(leftMargin, 0, spacing, 0);
            viewHolder.triangle.setVisibility(View.VISIBLE);
            viewHolder.cutOffView.setVisibility(View.VISIBLE);
            viewHolder.triangle.setLayoutParams(triangleLayoutParams);
            viewHolder.container.setLayoutParams(layoutParams);
            //最下面
        } else if (size > 1 && childPosition == size - 1) {
            viewHolder.container.setBackgroundResource(R.drawable.item_question_sp_1);
            layoutParams.setMargins(leftMargin, 0, spacing, 0);
            viewHolder.triangle.setVisibility(View.GONE);
            viewHolder.cutOffView.setVisibility(View.GONE);
            viewHolder.container.setLayoutParams(layoutParams);
        } else {
            viewHolder.container.setBackgroundColor(Color.parseColor("#f8f8f8"));
            layoutParams.setMargins(leftMargin, 0, spacing, 0);
            viewHolder.triangle.setVisibility(View.GONE);
            viewHolder.cutOffView.setVisibility(View.VISIBLE);
            viewHolder.container.setLayoutParams(layoutParams);
        }

        if (null != answer) {
            viewHolder.name.setText(answer.getNickname());
            viewHolder.content.setText(answer.getAnswer());
        }
        return convertView;
    }

    /**
     * Builds the share popup on first use from context cast to Activity, then hands it the image
     * URL; isFriend chooses between the two share targets offered by the long-press menu.
     */
    public void shareImage(String shareImage, boolean isFriend) {
        if (shareMenuPop == null) {
            shareMenuPop = new ShareMenuPop((Activity) context);
        }
        shareMenuPop.setShareParams("", shareImage, "", "");
        shareMenuPop.setShareImageUrl(shareImage, isFriend);
    }

    /**
     * Writes the bytes to the app's image folder on external storage, creating the folder when
     * absent, then asks the media scanner to index the file. Without mounted storage only a toast
     * is shown; an IOException shows a failure toast, and once opened the stream is closed in
     * every case.
     */
    public void saveImage(String imgName, byte[] bytes) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            FileOutputStream fos = null;
            try {
                // Canonical path of the external storage root plus a fixed subfolder;
                // getCanonicalPath can throw IOException, which the catch below handles.
                String storePath = Environment.getExternalStorageDirectory().getCanonicalPath()
                        + "/zgjkj_android/all/file/image";
                File appDir = new File(storePath);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                String fileName = imgName;
                // An existing file with the same name is overwritten.
                fos = new FileOutputStream(storePath + "/" + fileName);
                fos.write(bytes);
                //通知系统相册刷新
                notifyMediaScanner(storePath + "/" + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            } finally {
                //fos关闭
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(context, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Broadcasts a scan request with a file Uri for the saved image, then shows its full path in a
     * toast; it runs only after the write has succeeded.
     */
    private void notifyMediaScanner(String filePath) {
        //发送广播，通知媒体扫描该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        Toast.makeText(context, "图片已保存到" + filePath, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //是否选择，让所有的子字条目都可以被单击
        return true;
    }

    //一级条目数据牵扯到重用的问题，这里viewHodler避免查找组件id的时间
    static class GroupViewHolder {
        /**
         * One holder type serves all group layouts. Each layout fills only the fields it has and
         * leaves the rest null, and each branch reads only its own layout's fields, as recycled
         * views come back only for rows of the same type.
         */
        TextView nameText;
        TextView contentText;
        TextView lecturerText;
        TextView compereText;
        TextView rewardPriceText;
        LinearLayout questionLayout;
        ImageView contentImage;
        CustomHeader header;
        LinearLayout noticeLayout;
        //提问详情
        TextView tiwenDesc;
        TextView tiwenTongwen;
        LinearLayout tiwenJdLayout;
        LinearLayout tiwenGotoLayout;
        ImageView tiwenGotoIcon;
        TextView tiwenGotoText;
    }

    /**
     * Holds the views of one answer bubble.
     */
    static class ChildViewHolder {
        TextView content;
        TextView name;
        ImageView triangle;
        View cutOffView;
        LinearLayout container;

    }

    /**
     * Colours each ASCII digit with its own span and leaves other characters alone. Example:
     * "12人同问" gets blue spans on indices 0 and 1. Digits outside '0' to '9', such as full-width
     * ones, are not coloured.
     */
    public SpannableStringBuilder highlightDigits(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0C95FF"));
                spannableStringBuilder.setSpan(colorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Takes effect only for dialogs opened after the call; dialogs already built keep the value
     * they were given.
     */
    public void setTiwenType(int tiwenType) {
        this.tiwenType = tiwenType;
    }

    /**
     * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so the
     * result depends on the keyboard state at the moment of the click.
     */
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
