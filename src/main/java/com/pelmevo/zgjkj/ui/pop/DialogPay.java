/*
 * Shows a reward payment popup where the user picks a preset amount from a grid, or the option at
 * index 5 to type an amount, and can tick whether to attach a comment. Option taps reach onClick's
 * rl_parent case and update corner, money and the description text, but only while sign is true.
 * The close, OK, comment, confirm-comment, clear-amount and success-confirm controls get their
 * click handlers only in setupListener, so it must be called after construction. An OK tap sends
 * the selection and typed amount to PayPopListener and sets sign to false, which freezes the
 * selection until isSign(true). isSuccess then swaps the layout to a success message whose confirm
 * button closes through the listener.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.PayOptionAdapter;
import com.pelmevo.zgjkj.ui.MyGridView;
import com.pelmevo.zgjkj.ui.WordNumHintView;

@SuppressLint("ResourceAsColor")
public class DialogPay extends BasePop implements View.OnClickListener {

    private Button btnCancle, btnOk;
    private LinearLayout fl_custom_money;
    private ImageView iv_comment;
    private Button bt_determine;
    private RelativeLayout iv_reward_close;
    private TextView tv_money;
    private TextView tv_yuan;
    private TextView tv_word;
    /**
     * 监听
     */
    private PayPopListener listener;
    private RelativeLayout rl_progressbar;

    private ImageView iv_dashang;
    private LinearLayout ll_reward_success;
    private LinearLayout ll_reward;
    private TextView tv_reward_title1;
    private TextView tv_reward_title;
    private TextView tv_reward_des;
    private TextView tv_reward_des1;
    private Button bt_queding;
    private EditText et_custom_money;
    private TextView tv_hint;

    private MyGridView gv_grid;
    private Activity context;
    private PayOptionAdapter mDialogPayAdapter;
    /**
     * Index of the selected option, read from the tapped view's Integer tag; it stays 0 until an
     * option is tapped, and 5 selects the custom-amount row.
     */
    private int corner;
    /**
     * Amount text of the last tapped preset; it starts as "1", so an OK tap with no option chosen
     * reports corner 0 and money "1".
     */
    private String money = "1";
    /**
     * Toggled by the comment checkbox and reported to onDetermine together with the comment text.
     */
    private boolean isComment = false;

    private WordNumHintView et_reward_comment;

    private ImageView iv_delete_money;

    /**
     * Gate for option taps: it starts true, an OK tap sets it false, and only isSign sets it back.
     */
    private boolean sign = true;

    /**
     * initView runs after setContentView because its view lookups search the layout that was just
     * set.
     */
    public DialogPay(Activity context) {
        super(context);
        this.context = context;
        setContentView(R.layout.layout_pop_pay);
        initView();
    }

    /**
     * 是否支持点击返回键操作
     *
     * @param enable
     *            是否可用 为true时，则支持；反之，则不可用
     */
    public void setKeyBackEnable(boolean enable) {
        // Disabling clears the key listener and focus, so the layout takes no focus and so
        // receives no key events, including back.
        if (enable) {
            layout.setOnKeyListener(keyListener);
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
        } else {
            layout.setOnKeyListener(null);
            layout.setFocusable(false);
            layout.setFocusableInTouchMode(false);
        }
    }

    /**
     * 启动监听
     */
    public void setupListener(PayPopListener listener) {
        this.listener = listener;
        // Every forwarding handler here checks listener for null, so passing null leaves these
        // taps doing nothing.
        iv_reward_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DialogPay.this.listener != null) {
                    DialogPay.this.listener.onClose();
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DialogPay.this.listener != null) {
                    // Set before the callback so that option taps are ignored while the payment
                    // the callback starts is under way.
                    sign = false;
                    // Both the preset amount and the raw custom text are sent, plus the custom
                    // text's length, so the receiver can tell whether anything was typed even when
                    // corner is 5.
                    DialogPay.this.listener.onOkClick(corner, money, et_custom_money.getText().toString(),
                            et_custom_money.getText().toString().length());
                }
            }
        });
        // The empty handler makes the title clickable, so taps on it are consumed and do nothing.
        tv_reward_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        iv_comment.setOnClickListener(this);
        bt_determine.setOnClickListener(this);
        iv_delete_money.setOnClickListener(this);
        bt_queding.setOnClickListener(this);
    }

    private void initView() {
        rl_progressbar = (RelativeLayout) findViewById(R.id.rl_progressbar);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        btnOk = (Button) findViewById(R.id.bt_pay);
        iv_dashang = (ImageView) findViewById(R.id.iv_dashang);
        bt_queding = (Button) findViewById(R.id.bt_queding);

        gv_grid = (MyGridView) findViewById(R.id.gv_grid);

        tv_reward_title = ((TextView) findViewById(R.id.tv_reward_title));
        tv_reward_title1 = ((TextView) findViewById(R.id.tv_reward_title1));
        tv_reward_des1 = (TextView) findViewById(R.id.tv_reward_des1);
        tv_reward_des = (TextView) findViewById(R.id.tv_reward_des);
        iv_reward_close = (RelativeLayout) findViewById(R.id.iv_reward_close);
        et_custom_money = (EditText) findViewById(R.id.et_custom_money);
        fl_custom_money = (LinearLayout) findViewById(R.id.fl_custom_money);
        iv_delete_money = (ImageView) findViewById(R.id.iv_delete_money);
        iv_comment = (ImageView) findViewById(R.id.iv_comment);
        bt_determine = (Button) findViewById(R.id.bt_determine);
        et_reward_comment = (WordNumHintView) findViewById(R.id.et_reward_comment);
        ll_reward_success = (LinearLayout) findViewById(R.id.ll_reward_success);
        ll_reward = (LinearLayout) findViewById(R.id.ll_reward);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_yuan = (TextView) findViewById(R.id.tv_yuan);
        tv_word = (TextView) findViewById(R.id.tv_word);
        // Restricts the keyboard to digits and one decimal point; setPricePoint then limits the
        // format and colours the amount.
        et_custom_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setPricePoint(et_custom_money);
        // The adapter is handed this dialog, and the option cells' taps come back through
        // onClick's rl_parent case.
        mDialogPayAdapter = new PayOptionAdapter(context, this);
        gv_grid.setAdapter(mDialogPayAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_comment:
                // Flips isComment and shows it with the checkbox icon and the colour of the word
                // label: orange when checked, gray when not.
                if (isComment) {
                    isComment = false;
                    iv_comment.setImageResource(R.drawable.icon_unchecked_comment);
                    tv_word.setTextColor(mContext.getResources().getColor(R.color.gray_1));
                } else {
                    isComment = true;
                    iv_comment.setImageResource(R.drawable.icon_selected_comment);
                    tv_word.setTextColor(mContext.getResources().getColor(R.color.dialog_pay_relgstered_orange_2));
                }
                break;
            case R.id.bt_determine:
                if (listener != null) {
                    // Sends the comment flag together with whatever the comment box holds, even
                    // when the flag is false.
                    listener.onDetermine(isComment, et_reward_comment.getEdittextContent().getText().toString());
                }
                break;
            case R.id.bt_queding:
                listener.onClose();
                break;
            case R.id.iv_delete_money:
                et_custom_money.setText("");
                break;
            // Each option cell carries its index as an Integer tag; while sign is false the tap is
            // ignored and the previous selection stays.
            case R.id.rl_parent:
                if (sign) {
                    corner = (Integer) v.getTag();
                    mDialogPayAdapter.setSelection(true, corner);
                    // 获得金额
                    money = mDialogPayAdapter.getOption(corner).split("元")[0];
                    // Index 5 reveals the custom-amount row; indexes 0 to 4 hide it and each sets
                    // its own description, and the hint is hidden in both branches.
                    if (corner == 5) {
                        fl_custom_money.setVisibility(View.VISIBLE);
                        tv_hint.setVisibility(View.GONE);
                        tv_reward_des.setText("赏多少您说了算~");
                    } else {
                        fl_custom_money.setVisibility(View.GONE);
                        tv_hint.setVisibility(View.GONE);
                        if (corner == 0) {
                            tv_reward_des.setText("认可我就打赏我~");
                        } else if (corner == 1) {
                            tv_reward_des.setText("真诚赞赏 手留余香哦~");
                        } else if (corner == 2) {
                            tv_reward_des.setText("您的鼓励\n将支持我继续创作~");
                        } else if (corner == 3) {
                            tv_reward_des.setText("感谢您的认可 么么哒~");
                        } else if (corner == 4) {
                            tv_reward_des.setText("有钱任性\n爱你土豪老板~");
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * Attaches a watcher that keeps at most two decimals, turns a bare "." into "0." and drops a
     * second digit after a leading zero. It also colours the amount and its labels black for 1 to
     * 200 and red otherwise.
     */
    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {// 设置小数点后最多两位小数
                // Counts the digits after the point: for "12.345" the point is at index 2 and 6 -
                // 1 - 2 = 3 > 2, so the text is cut to index 5, giving "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText runs this watcher again with the shortened text; the local s
                        // keeps the cut value, so the checks below see "12.34".
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                // For "05" the second character is not ".", so the text falls back to "0" and the
                // method returns before any colouring; "0.5" passes through.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

                double money;
                // Empty text counts as 0, and 0 matches neither colour branch, so clearing the
                // field keeps the last colours.
                if (s.toString().equals("")) {
                    money = 0;
                } else {
                    money = Double.valueOf(s.toString());
                }
                // Both ends are included: 1 and 200 turn black, while 0.5 or 250 turn red.
                if (money >= 1 && money <= 200) {
                    Spannable contentText = editText.getText();
                    contentText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, contentText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_money.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_yuan.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    if (money != 0) {
                        Spannable contentText = editText.getText();
                        contentText.setSpan(new ForegroundColorSpan(Color.RED), 0, contentText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_money.setTextColor(mContext.getResources().getColor(R.color.red));
                        tv_yuan.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Switches the popup to its success state: it hides the amount area, description, second title
     * and close button, and shows the title, the second description and the confirm button, whose
     * tap calls onClose.
     */
    public void isSuccess() {
        iv_dashang.setImageResource(R.drawable.wz_dashang_cg);
        iv_dashang.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ll_reward.setVisibility(View.GONE);
        tv_reward_title1.setVisibility(View.GONE);
        tv_reward_des.setVisibility(View.GONE);
        tv_reward_title.setVisibility(View.VISIBLE);
        tv_reward_des1.setVisibility(View.VISIBLE);
        bt_queding.setVisibility(View.VISIBLE);
        tv_reward_title.setText("打赏成功");
        tv_reward_des1.setText("作者已经收到你的鼓励啦~");
        iv_reward_close.setVisibility(View.GONE);
    }

    /**
     * Re-enables the pay button.
     */
    public void isbtnOk() {
        btnOk.setEnabled(true);
    }

    /**
     * 自定义弹框接口
     */
    public static interface PayPopListener {
        /**
         * 关闭监听
         */
        void onClose();

        /**
         * 确定按钮监听
         */
        void onOkClick(int corner, String money, String custom, int len);

        /**
         * 取消按钮监听
         */
        void onCancleClick();

        /**
         * 打赏按钮
         */
        void onDetermine(boolean isComment, String commentInfo);
    }

    public void deletePopWait() {
    }

    public void setBtnOkEnable(boolean enable) {

    }

    /**
     * Called by the owner to accept option taps again after an OK tap, or to block them.
     */
    public void isSign(boolean sign) {
        this.sign = sign;
    }
}
