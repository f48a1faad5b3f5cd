/*
 * Emoji picker panel that inflates a seven-column grid of emoji names and a delete button, and
 * reports taps to one EmojiEventListener instead of editing text itself. A tap on delete sends one
 * delete event. Holding it starts a loop on the view's Handler that repeats the event every 50 ms
 * until the finger lifts or the gesture is cancelled; longPressing is the flag shared by the
 * long-click, touch and runnable callbacks. The static helpers insertEmoji and sendDeleteKey let a
 * listener apply those events to an EditText.
 */
package com.pelmevo.common.common.widget.textview.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevo.common.R;
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager;

import emoji.EmojiAdapter;

import emoji.EmojiNameMapper;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint("ClickableViewAccessibility")
public class EmojiKeyboard extends FrameLayout {
    private boolean longPressing;

    private final Handler handler = new Handler();

    private EmojiEventListener eventListener;

    private final OnClickListener deleteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (eventListener != null) {
                eventListener.onDeleteClick();
            }
        }
    };

    private final OnLongClickListener deleteLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (eventListener != null) {
                // The loop starts only when a listener exists; the first delete runs as soon as
                // the posted runnable does.
                longPressing = true;
                handler.post(repeatDeleteRunnable);
            }
            // Returning false leaves the long press unconsumed, so the view can still deliver a
            // click when the finger lifts.
            return false;
        }
    };

    private final OnTouchListener deleteTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Stops the loop on release or cancel; the touch is never consumed, so the button's
            // own click and long-click detection keep working.
            if ((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
                    && longPressing) {
                longPressing = false;
                handler.removeCallbacks(repeatDeleteRunnable);
            }
            return false;
        }
    };

    // Keeps deleting while the delete button is held down
    private final Runnable repeatDeleteRunnable = new Runnable() {
        @Override
        public void run() {
            if (longPressing) {
                eventListener.onDeleteClick();
                // Reposts itself every 50 ms; clearing longPressing ends the chain even if a post
                // is already queued.
                handler.postDelayed(this, 50);
            }
        }
    };

    public EmojiKeyboard(Context context) {
        super(context);
        initView();
    }

    public static void sendDeleteKey(EditText editText) {
        // Only an ACTION_DOWN for KEYCODE_DEL is dispatched, flagged as coming from a soft
        // keyboard, so the field handles it like a backspace press.
        KeyEvent backKeyEvent1 = new KeyEvent(0L, 0L,
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(backKeyEvent1);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard, this);
        RecyclerView listViewEmoji = view.findViewById(R.id.list_view_emoji);
        ImageView imageViewDelete = view.findViewById(R.id.image_view_delete);
        listViewEmoji.setLayoutManager(new MyGridLayoutManager(getContext(), 7));
        Set<String> emojiList = EmojiNameMapper.getInstance().getEmojiMap().keySet();
        EmojiAdapter emojiAdapter = new EmojiAdapter(getContext(), new ArrayList<>(emojiList));
        listViewEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(position -> onEmojiItemClick(emojiAdapter, position));
        imageViewDelete.setOnClickListener(deleteClickListener);
        imageViewDelete.setOnLongClickListener(deleteLongClickListener);
        imageViewDelete.setOnTouchListener(deleteTouchListener);
    }


    public static void insertEmoji(EditText editText, String emoji) {
        if (editText == null || emoji == null) {
            return;
        }
        int startIndex = editText.getSelectionStart();
        int endIndex = editText.getSelectionEnd();
        // A negative selection start means the field has no cursor, so the emoji goes at the end.
        if (startIndex < 0) {
            editText.append(emoji);
        } else {
            Editable editable = editText.getText();
            // min and max handle a selection dragged backwards: start 5 and end 2 replace
            // characters 2 to 5. With a collapsed cursor the range is empty and the emoji is
            // simply inserted.
            editable.replace(Math.min(startIndex, endIndex), Math.max(startIndex, endIndex), emoji, 0, emoji.length());
        }
    }

    private void onEmojiItemClick(EmojiAdapter emojiAdapter, int position) {
        String emoji = emojiAdapter.getAllData().get(position);
        if (eventListener != null) {
            eventListener.onEmojiSelected(emoji);
        }
    }

    public EmojiKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setEventListener(EmojiEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EmojiEventListener {
        void onEmojiSelected(String emoji);

        void onDeleteClick();
    }
}
