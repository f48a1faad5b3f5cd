package com.pelmevo.zgjkj.utils.audioad;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.pelmevo.zgjkj.ApplicationData;

public class Flip3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final boolean reverse;
    private final float depth;
    private Camera camera;
    float density = 1.0f;

    /**
     * Creates a new 3D flip/rotation animation for the specified view.
     *
     * @param fromDegrees the start angle of the 3D rotation
     * @param toDegrees   the end angle of the 3D rotation
     * @param centerX     the X center of the 3D rotation
     * @param centerY     the Y center of the 3D rotation
     * @param reverse     true if the translation should be reversed, false otherwise
     */
    public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        pivotX = centerX;
        pivotY = centerY;
        this.depth = depth;
        this.reverse = reverse;

      // Read once per animation. It scales the perspective terms in applyTransformation.
      density =   ApplicationData.app.getResources().getDisplayMetrics().density;
      Log.e("scale",""+ density);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Created here, so applyTransformation relies on initialize having run first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation trans) {
        final float fromDegrees = this.fromDegrees;
        // Linear interpolation. For 0→90 at t = 0.5, degrees is 45.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = pivotX;
        final float centerY = pivotY;
        final Matrix matrix = trans.getMatrix();

        camera.save();
        if (reverse) {
            // FlipAnimator always passes a depth of 0, so this translation does nothing there.
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        float[] mValues = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        matrix.getValues(mValues); //获取数值
        // Dividing the perspective terms by density keeps the depth effect similar across screens.
        // At density 3 they shrink to a third.
        mValues[6] = mValues[6] / density;//按屏幕密度缩放透视参数
        mValues[7] = mValues[7] / density;//按屏幕密度缩放透视参数

        matrix.setValues(mValues); //重新赋值


        // Moves the rotation axis to the view centre instead of the left edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }


}
