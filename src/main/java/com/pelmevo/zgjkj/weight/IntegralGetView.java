/*
 * A screen-width overlay that plays a Lottie "points earned" animation above a message text. The
 * animation view gets the screen width and a 750:1010 aspect ratio, and the composition is scaled
 * by screen width / 750 so it fills that box. The setters return this so callers can chain
 * setPointsText, setMessage and setAnimatorListener before calling playAnimation. setPointsText
 * puts the points string into the "TEXT" layer and moves the "TEXT", "我" and "积分" layers.
 */
package com.pelmevo.zgjkj.weight;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class IntegralGetView extends RelativeLayout {

    private LottieAnimationView lottieView;
    private Context context;
    private TextView msgText;
    private int viewWidth;
    private int viewHeight;

    public IntegralGetView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public IntegralGetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public IntegralGetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        viewWidth = ScreenUtils.getScreenWidth(context);
        viewHeight = ScreenUtils.getScreenHeight(context);

        inflate(context, R.layout.integral_get_view, this);
        msgText = findViewById(R.id.msgText);

        lottieView = findViewById(R.id.tetete);

        LayoutParams params = (LayoutParams) lottieView.getLayoutParams();
        params.width = viewWidth;
        // Height keeps the 750:1010 ratio: a 1080px-wide screen gives 1080 / 750 × 1010 = 1454.4,
        // stored as 1454.
        params.height = (int)(params.width/750f*1010);
        lottieView.setLayoutParams(params);

        // On the same 1080px screen the scale is 1.44.
        lottieView.setScale(viewWidth / 750f);
        lottieView.setImageAssetsFolder("lottie/img/");
        lottieView.setAnimation("lottie/strong_task_point.json");
    }

    public IntegralGetView setPointsText(String s){
        com.airbnb.lottie.TextDelegate textDelegate = new com.airbnb.lottie.TextDelegate(lottieView);
        // Text in layers keyed "TEXT" is replaced by the points string.
        textDelegate.setText("TEXT",s);
        lottieView.setTextDelegate(textDelegate);

        // Position overrides are in pixels converted from dp, so the layer offsets keep the same
        // physical size on every screen density.
        lottieView.addValueCallback(new com.airbnb.lottie.model.KeyPath("我"), com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION, new com.airbnb.lottie.value.LottieValueCallback<>(new PointF(-dpToPx(context,8), dpToPx(context,23))));
        lottieView.addValueCallback(new com.airbnb.lottie.model.KeyPath("积分"), com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION, new com.airbnb.lottie.value.LottieValueCallback<>(new PointF(-dpToPx(context,24), dpToPx(context,19))));
        // A three-character value is moved further left than a two-character one (32dp against
        // 23dp); any other length keeps the layer's default position.
        if (s!=null&&s.length()==2){
            lottieView.addValueCallback(new com.airbnb.lottie.model.KeyPath("TEXT"), com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION, new com.airbnb.lottie.value.LottieValueCallback<>(new PointF(-dpToPx(context,23), -dpToPx(context,12))));
        }else if (s!=null&&s.length()==3){
            lottieView.addValueCallback(new com.airbnb.lottie.model.KeyPath("TEXT"), com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION, new com.airbnb.lottie.value.LottieValueCallback<>(new PointF(-dpToPx(context,32), -dpToPx(context,12))));
        }
        return this;
    }

    public int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 23dp at density 2.75 is 63.25, plus 0.5 is 63.75, which
        // becomes 63.
        return (int) (value * scale + 0.5f);
    }

    public IntegralGetView setMessage(String message){
        msgText.setText(message);
        return this;
    }

    public IntegralGetView setAnimatorListener(Animator.AnimatorListener listener){
        lottieView.addAnimatorListener(listener);
        return this;
    }

    public void playAnimation(){
        // A call made while the animation runs is ignored; a repeat count of 0 plays it once.
        if(!lottieView.isAnimating()){
            lottieView.setRepeatCount(0);
            lottieView.playAnimation();
        }
    }
}
