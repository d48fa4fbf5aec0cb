/*
 * Builds a numeric stepper from an inflated layout: an edit text that holds the value as formatted
 * text, with minus and plus buttons whose touch listeners step it. The text is the only store of
 * the value. getInputNumber4Calculate parses it back, the setters pass it through clampDecimal
 * with min, max and scale, and each write notifies numberListener with a plain decimal string.
 * Bound changes post message 1 to UpdateHandler, which re-clamps the text. Touches set isTouching,
 * so that message waits 2 s instead of overwriting a value being edited.
 */
package com.zalnotix.module.trade.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.AppUtils;
import app.util.NumberFormatter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.trade.R;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class NumberView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    public View contentView;
    public NoPasteEditText editText;
    public View subView;
    public View addView;
    public UpdateHandler handler;
    public LinearLayout contentLayout;
    public boolean isTouching = false;
    /**
     * Digits after the decimal point; it is passed to the clamp and step helpers and chooses the
     * keyboard type in setScale.
     */
    public int scale = 0;
    /**
     * Step size per tap; with the defaults the value steps by 1 within 0 to 10.
     */
    public BigDecimal difference = new BigDecimal("1");
    public BigDecimal max = new BigDecimal("10");
    public BigDecimal min = new BigDecimal("0");
    public NumberListener numberListener;
    /**
     * Set by onFinishInflate; until then setMin writes the new minimum straight into the text
     * instead of posting a message.
     */
    public boolean inflated = false;
    public boolean autoCorrect = true;
    /**
     * Last value produced by a repeat step or by stepNumber, as a plain string.
     */
    public String calculatedNumber;
    public NumberInputConfig inputWatcher = null;
    public OnRepeatListener listener;

    public interface NumberListener {
        void onNumberChanged(String number);

        void onNumberCleared();
    }

    public NumberView(Context context) {
        this(context, null);
    }

    @SuppressLint("HandlerLeak")
    public final class UpdateHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Drops other queued re-clamps, so several setMax or setMin calls in a row
                    // collapse into one.
                    removeMessages(1);
                    // With autoCorrect off the text stays as typed, even outside the new bounds,
                    // but the listener is still told the current value.
                    if (autoCorrect) {
                        setNumber(getInputNumber4Calculate());
                    }
                    notifyNumberChanged();
                    break;
                // Posted 2 s after a touch ends, so setMax and setMin keep delaying re-clamps for
                // that long.
                case 4:
                    isTouching = false;
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnRepeatListener {
        void onStart();
    }

    public static abstract class EmptyNumberListener implements NumberListener {
        @Override
        public void onNumberCleared() {

        }
    }

    /**
     * Handle for the repeating interval started by startRepeat; the stepping continues until it is
     * disposed.
     */
    public Disposable pollSubscription;

    // Steps once right away, then keeps stepping every 30 ms after a 500 ms delay
    public final void startRepeat(boolean addAction) {
        // Each step re-reads the text, so every step starts from the previous result; both streams
        // deliver on the main thread, where the edit text is written.
        Observable.just(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer aLong) {
                        if (addAction) {
                            calculatedNumber = AppUtils.addClampedString(scale, difference, max, getInputNumber4Calculate());
                        } else {
                            calculatedNumber = AppUtils.subtractClampedString(scale, difference, min, getInputNumber4Calculate());
                        }
                        setNumberText(NumberView.this, calculatedNumber);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        pollSubscription = Observable.interval(500, 30, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (addAction) {
                        calculatedNumber = AppUtils.addClampedString(scale, difference, max, getInputNumber4Calculate());
                    } else {
                        calculatedNumber = AppUtils.subtractClampedString(scale, difference, min, getInputNumber4Calculate());
                    }
                    setNumberText(NumberView.this, calculatedNumber);
                });


    }

    /**
     * Steps by three times difference in one call, so a difference of 0.01 gives a step of 0.03,
     * and writes the result through the String path, which applies no further clamp.
     */
    public static void stepNumber(NumberView view, boolean add) {
        if (add) {
            view.calculatedNumber = AppUtils.addClampedString(view.scale, view.difference.add(view.difference).add(view.difference), view.max, view.getInputNumber4Calculate());
        } else {
            view.calculatedNumber = AppUtils.subtractClampedString(view.scale, view.difference.add(view.difference).add(view.difference), view.min, view.getInputNumber4Calculate());
        }
        view.setNumber2EditText(view.calculatedNumber);
    }

    public static void correctNumber(NumberView view, boolean add) {
        // Runs only for the minus side and only while autoCorrect is on; the current text goes
        // through clampDecimal with min, max and scale.
        if (!add && view.autoCorrect) {
            view.setNumber2EditText(AppUtils.clampDecimal(view.scale, AppUtils.parseBigDecimalOrZero(view.getInputNumber4Calculate()), view.min, view.max));
        }
    }

    public static String readInputText(NumberView view) {
        return view.getInputText();
    }

    public static void setNumberText(NumberView view, String number) {
        view.setNumber2EditText(number);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // With no attributes the constructor returns here, so nothing is inflated and editText,
        // the buttons and handler stay null.
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberView);
        boolean isEnable = ta.getBoolean(R.styleable.NumberView_android_enabled, true);
        // numberPosition 101 picks the centered layout; 100, the default, and any other value pick
        // the standard one.
        int numberPosition = ta.getInteger(R.styleable.NumberView_numberPosition, 100);
        switch (numberPosition) {
            case 100:
                contentView = View.inflate(getContext(), R.layout.widget_number, this);
                break;
            case 101:
                contentView = View.inflate(getContext(), R.layout.widget_number_center, this);
                break;
            default:
                contentView = View.inflate(getContext(), R.layout.widget_number, this);
                break;
        }
        ta.recycle();
        editText = contentView.findViewById(R.id.etNumber);
        subView = contentView.findViewById(R.id.tvSub);
        addView = contentView.findViewById(R.id.tvAdd);
        contentLayout = contentView.findViewById(R.id.llNumberContent);
        // Writes min as the starting value while scale is still 0 and inputWatcher is still null.
        this.setNumber(min);
        this.setScale(scale);

        // 加号长按监听
        addView.setOnTouchListener(new PopupTouchListener(this, 0));
        // 减号长按监听
        subView.setOnTouchListener(new NumberTouchListener(this));
        // Replaced in onFinishInflate, since a view keeps only one focus-change listener.
        editText.setOnFocusChangeListener(new InputFocusListener(this, 1));
        editText.addTextChangedListener(new NumberTextWatcher(this));

        // Created on the thread running the constructor, normally the UI thread, so its messages
        // are handled there.
        handler = new UpdateHandler();
        this.setEnabled(isEnable);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        inflated = true;
        // Replaces the constructor's InputFocusListener; from now on setMin schedules re-clamps
        // instead of writing the text.
        editText.setOnFocusChangeListener(new FocusChangeDispatcher(this, 1));
    }

    public void setAutoCorrect(boolean autoCorrect) {
        this.autoCorrect = autoCorrect;
    }

    public void setDifference(int difference) {
        this.difference = new BigDecimal(difference);
    }

    public void setDifference(String difference) {
        this.difference = new BigDecimal(difference);
    }

    public void setDifference(BigDecimal diff) {
        this.difference = diff;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        subView.setEnabled(enabled);
        addView.setEnabled(enabled);
        contentLayout.setEnabled(enabled);
    }

    public void setMax(int max) {
        this.max = new BigDecimal(max);
        // While touched, within 2 s of the last touch, or while the field has focus, the re-clamp
        // waits 2 s so a value being typed is not overwritten at once.
        if (!isTouching && !editText.isFocused()) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void setMax(BigDecimal max) {
        this.max = max;
        if (!isTouching && !editText.isFocused()) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void setMin(int min) {
        this.min = new BigDecimal(min);
        // Before inflation finishes, the minimum becomes the displayed value directly, through the
        // clamping setNumber path.
        if (!inflated) {
            this.setNumber(String.valueOf(min));
            return;
        }
        if (!isTouching && !editText.isFocused()) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void setNumber(String number) {
        this.setNumber2EditText(AppUtils.clampDecimal(scale, AppUtils.parseBigDecimalOrZero(number), this.min, this.max));
    }

    public void setNumber(BigDecimal bigDecimal) {
        this.setNumber2EditText(AppUtils.clampDecimal(scale, bigDecimal, min, max));
    }

    private void setNumber2EditText(BigDecimal number) {
        // Compares plain strings of the parsed values, so text already equal to the number is not
        // rewritten; the cursor move and the listener call happen every time.
        if (!number.toPlainString().equals(getInputNumber4Calculate())) {
            if (inputWatcher != null) {
                inputWatcher.ignoreNext = false;
            }
            String s = NumberFormatter.formatWithDefaults(number, false);
            editText.setText(s);
        }
        int length = getInputText().length();
        editText.setSelection(length);
        notifyNumberChanged();
    }

    private void setNumber2EditText(String number) {
        // Unlike the BigDecimal overload, this one always rewrites the text and applies no clamp;
        // on unparsable input it changes nothing and notifies nobody.
        try {
            String s = NumberFormatter.formatWithDefaults(new BigDecimal(number), false);
            if (inputWatcher != null) {
                inputWatcher.ignoreNext = false;
            }
            editText.setText(s);
            editText.setSelection(s.length());
            notifyNumberChanged();
        } catch (Exception e) {
            // Text that is not a valid number is left unchanged
        }
    }

    public void setNumberListener(NumberListener numberListener) {
        this.numberListener = numberListener;
    }

    private void setScale(int scale) {
        this.scale = scale;
        if (scale == 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setScaleAndOthers(int scale) {
        this.setScale(scale);
        // Only a positive scale installs the config, the filter pair and the digit key listener; a
        // scale of 0 keeps whatever filters the field already had.
        if (scale > 0) {
            inputWatcher = new NumberInputConfig(this);
            // setFilters replaces the field's filter list; the length cap allows 7 characters
            // beyond the scale, so scale 2 allows 9 characters in all.
            InputFilter[] filters = {new NumberInputFilter(this), new InputFilter.LengthFilter(this.scale + 7)};
            editText.setFilters(filters);
            // Only digits and the separator returned by NumberFormatter can be typed, so signs and
            // grouping characters are rejected.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789" + NumberFormatter.getDecimalSeparator(true)));
        }
    }

    private String getInputText() {
        return editText.getText().toString();
    }

    public String getInputNumber4Calculate() {
        String originText = getInputText();
        // Empty or unparsable text counts as 0; toPlainString avoids exponent form, so a parsed
        // 1E+3 comes back as 1000.
        if (!TextUtils.isEmpty(originText)) {
            BigDecimal number = NumberFormatter.parseDecimal(originText);
            if (number != null) {
                return number.toPlainString();
            }
        }
        return "0";
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any press inside the stepper, including one on the buttons, marks a touch and
                // moves focus to the edit text.
                isTouching = true;
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // isTouching is cleared by message 4 2 s after release, not at once.
                handler.sendEmptyMessageDelayed(4, 2000);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void notifyNumberChanged() {
        if (numberListener == null) {
            return;
        }
        // An empty field is reported as 0, the same value getInputNumber4Calculate gives for
        // unparsable text.
        if (getInputText().length() == 0) {
            numberListener.onNumberChanged("0");
        } else {
            numberListener.onNumberChanged(getInputNumber4Calculate());
        }
    }

    /**
     * Unlike setEnabled, this leaves the edit text and both buttons in their current state.
     */
    public final void setContentEnabled(boolean enabled) {
        super.setEnabled(enabled);
        contentLayout.setEnabled(enabled);
    }
}
