/*
 * Binds one user row of a ranking list (view type 1027): rank badge, name, learning value, avatar,
 * and a reminder button whose look follows the user's status. Tapping the avatar routes the user's
 * action link through DeepLinkRouter. Tapping the button requests a reminder for the user's
 * memcard through ApiRepository. Some replies write the new status and button text into the item
 * and ask the adapter to rebind that position, which runs bindView again with the new values.
 * Every request's subscription is collected in the provider's CompositeDisposable.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.DatiTiXingBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class RankUserProvider extends BaseItemProvider {

    /**
     * Used to rebind a single row after a reminder reply has changed its data.
     */
    private final MultipleItemRvAdapter adapter;
    private final Activity activity;
    /**
     * Collects the subscription of each reminder request started from any row.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Reassigned on every bind, so it holds the button of the most recently bound row; each row's
     * listener is set on the view fetched during that row's own bind.
     */
    private TextView tixingButton;

    public RankUserProvider(Activity activity,MultipleItemRvAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public int viewType() {
        return 1027;
    }

    @Override
    public int layout() {
        return R.layout.item_quction_home_tixing;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindView(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleItemClick(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean data, int position) {
        ImageView iv_num = (ImageView) helper.getView(R.id.iv_num);
        // Ranks 1 to 3 show a medal image instead of the number. setVisible keeps a hidden view's
        // space in the layout. The number text below is still set for every rank.
        if (data.getUserData().getRankIndex() == 1) {
            helper.setVisible(R.id.tv_num,false);
            helper.setVisible(R.id.iv_num, true);
            iv_num.setImageResource(R.drawable.wenda_diyi);
        } else if (data.getUserData().getRankIndex() == 2) {
            helper.setVisible(R.id.tv_num,false);
            helper.setVisible(R.id.iv_num,true);
            iv_num.setImageResource(R.drawable.wenda_dier);
        } else if (data.getUserData().getRankIndex() == 3) {
            helper.setVisible(R.id.tv_num,false);
            helper.setVisible(R.id.iv_num,true);
            iv_num.setImageResource(R.drawable.wenda_disan);
        } else {
            helper.setVisible(R.id.tv_num,true);
            helper.setVisible(R.id.iv_num,false);
        }
        helper.setText(R.id.tv_num,data.getUserData().getRankIndex()+"");
        helper.setText(R.id.tv_titel,data.getUserData().getUserName());
        helper.setText(R.id.tv_studys,data.getUserData().getLearningValue()+"");
        CustomHeader customHeader = (CustomHeader) helper.getView(R.id.qrl_image1);
        customHeader.loadImages(data.getUserData().getHeadImgUrl(),"");
        customHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkRouter.route(mContext,data.getUserData().getUserAction());
            }
        });
        tixingButton= (TextView) helper.getView(R.id.tv_tixing);
        // Text decides visibility first, but the status check below overrides it. Status 0 or 1
        // always shows the button, even with empty text, and any other status hides it, even when
        // text is present.
        if (StringUtils.isNotEmpty(data.getUserData().getButtonText())) {
            tixingButton.setVisibility(View.VISIBLE);
            tixingButton.setText(data.getUserData().getButtonText());
        }else {
            tixingButton.setVisibility(View.GONE);
        }
        // Status 1 greys the button out and disables it, so no further reminder can be sent from
        // it. Status 0 shows it enabled in blue.
        if (data.getUserData().getStatus()==1) {
            tixingButton.setVisibility(View.VISIBLE);
            tixingButton.setBackgroundResource(R.drawable.bg_gray_tixing);
            tixingButton.setTextColor(Color.parseColor("#999999"));
            tixingButton.setEnabled(false);
        } else if (data.getUserData().getStatus()==0) {
            tixingButton.setVisibility(View.VISIBLE);
            tixingButton.setBackgroundResource(R.drawable.bg_blue_tixing);
            tixingButton.setTextColor(Color.parseColor("#0C95FF"));
            tixingButton.setEnabled(true);
        }else {
            tixingButton.setVisibility(View.GONE);
        }
        tixingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // data and position are the values captured when this row was bound, so the reply
                // updates that item and rebinds that slot.
                ApiRepository.getInstance().fetchDatiReminder(data.getUserData().getMemcard()).subscribe(new NetGenericityObserver(activity) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable bean) {
                        if(disposables!=null){
                            disposables.add(bean);
                        }
                    }

                    @Override
                    public void onSuccess(Object result, String routerCode) {
                        DatiTiXingBean bean = (DatiTiXingBean) result;
                        bindResult(bean,routerCode);
                    }

                    public void bindResult(DatiTiXingBean bean,String routerCode){
                        // Types 1 and 2 both copy the returned status and button text into the
                        // item, rebind the row and then show the result message. Type 3 only shows
                        // the message and leaves the row as it is. Any other type changes nothing
                        // and shows nothing.
                        if (bean.getType()==1){
                            data.getUserData().setStatus(bean.getStatus());
                            data.getUserData().setButtonText(bean.getButtonText());
                            adapter.notifyItemChanged(position);
                            ToastUtils.showToast(bean.getResult());
                        }else if (bean.getType() == 2) {
                            data.getUserData().setStatus(bean.getStatus());
                            data.getUserData().setButtonText(bean.getButtonText());
                            adapter.notifyItemChanged(position);
                            ToastUtils.showToast(bean.getResult());
                        }else if(bean.getType() == 3){
                            ToastUtils.showToast(bean.getResult());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String routerCode, NetResultBean result) {
                        // On failure the toast shows the routerCode string, and the row's data is
                        // left untouched.
                        ToastUtils.showToast(routerCode);
                    }
                });

            }
        });
    }

    /**
     * Adds nothing to the base click handling, so a tap on the row body, outside the avatar and
     * button, ends there.
     */
    public  void handleItemClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
    }
}
