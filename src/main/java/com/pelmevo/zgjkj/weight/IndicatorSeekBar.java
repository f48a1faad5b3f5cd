/*
 * A seek bar that draws its own "elapsed/total" label, sliding it across as progress grows, and on
 * every draw reports to its listener an x offset for an external indicator. The elapsed part is
 * read from MusicPlayerManager's player at draw time; the total is whatever string setTime last
 * stored. Touch start and stop are forwarded from an internal listener to
 * IndicatorSeekBarListener. Progress is reported from onDraw rather than from onProgressChanged,
 * so the listener hears about it only when the bar redraws.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.services.MusicService;
import com.pelmevo.zgjkj.utils.SharedPrefs;

public class IndicatorSeekBar extends AppCompatSeekBar {
    private Paint paint;
    private Rect textBounds = new Rect();
    private IndicatorSeekBarListener seekBarListener;
    /**
     * thumbOffset is split into the left and right padding and is also used to place the label and
     * the indicator offset.
     */
    private int thumbOffset = dpToPx(67);
    private int indicatorWidth = dpToPx(67);
    private String timeText = "0";
    private int duration;
    private String time;
    private SharedPrefs sharedPref;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sharedPref = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);
        initPaint();
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    private void initPaint() {
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FF666666"));
        paint.setTextSize(spToPx(10));
        // Each side gets half of thumbOffset, rounded down by integer division, so the track is
        // inset from both edges.
        setPadding(thumbOffset / 2, 0, thumbOffset / 2, 0);
        // The argument is a SeekBar.OnSeekBarChangeListener, so overload resolution calls the
        // SeekBar method, not the IndicatorSeekBarListener overload below.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                                       @Override
                                       public void onProgressChanged(
                                               SeekBar seekBar, int progress, boolean fromUser) {
                                       }

                                       @Override
                                       public void onStopTrackingTouch(SeekBar seekBar) {
                                           if(seekBarListener != null){
                                               seekBarListener.onStopTrackingTouch2(seekBar);
                                           }
                                       }

                                       @Override
                                       public void onStartTrackingTouch(SeekBar seekBar) {
                                           if(seekBarListener != null){
                                               seekBarListener.onStartTrackingTouch2(seekBar);
                                           }
                                       }
                                   }
        );
    }

    public void setTime(String time){
        this.time = time;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no player the label shows "00:00/" followed by the stored total.
        if (com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager.getInstance().getPlayer() != null){
            try {
                if (com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager.getInstance().getPlayer().isPlaying()){
                    duration=com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager.getInstance().getPlayer().getDuration();
                }else if (!MusicService.paused){
                    duration = com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager.getInstance().getPlayer().getDuration();
                }
                timeText= formatTime(com.pelmevo.zgjkj.weight.videoplayer.MusicPlayerManager.getInstance().getPlayer().
                        getCurrentPosition()) + "/"+ time;
                // When the label contains a minus sign, for example from a negative position,
                // drawing stops here; neither the label nor the listener callback runs.
                if (timeText.contains("-")) return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            timeText= formatTime(0) + "/"+ time;
        }
        paint.getTextBounds(timeText, 0, timeText.length(), textBounds);
        float fractionPos = getProgress() / (float) getMax();
        // With thumbOffset 200, text width 100 and fraction 0, offset is 50. At
        // fraction 1 it is 50 - 200 = -150, so the text moves left as progress grows.
        float offset = (thumbOffset - textBounds.width()) / 2 - thumbOffset * fractionPos;

        float baseX = (getWidth() * fractionPos) + offset;
        // The baseline sits half the text height below the view's centre, which centres the label
        // vertically.
        float baseY = getHeight() / 2f + textBounds.height() / 2f;
        canvas.drawText(timeText, baseX, baseY, paint);

        if(seekBarListener != null){
            offset = getWidth() * fractionPos;
            // Both widths are 67dp, so the middle term is 0. Example: width 1000, fraction 0.5,
            // thumbOffset 200 gives 500 − 0 − 100 = 400.
            offset = offset - (indicatorWidth - thumbOffset)/2 - thumbOffset * fractionPos;
            seekBarListener.onProgressChanged2(this, getProgress(), offset);
        }
    }


    private String formatTime(int ms) {
        // Example: 125000 ms gives 125 s, shown as "02:05". Minutes do not wrap into hours, so
        // 3725000 ms gives "62:05".
        int time = ms / 1000;
        int minute = time / 60;
        int seconds = time % 60;

        StringBuilder buffer = new StringBuilder();
        buffer.append(minute < 10 ? "0" + minute : minute + "").append(":").append(seconds < 10 ? "0" + seconds : seconds + "");
        return buffer.toString();
    }

    /**
     * Replaces the single listener that receives the forwarded touch events and the per-draw
     * offsets.
     */
    public void setOnSeekBarChangeListener(IndicatorSeekBarListener listener){
        seekBarListener = listener;
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public interface IndicatorSeekBarListener{
        void onProgressChanged2(SeekBar seekBar, int progress, float offSetX);
        void onStartTrackingTouch2(SeekBar seekBar);
        void onStopTrackingTouch2(SeekBar seekBar);
    }
}
