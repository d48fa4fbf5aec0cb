/*
 * Builds the app's modal dialogs from a few shared layouts and places them in one of two ways:
 * centered at four fifths of the screen's short side, or pinned to the bottom at full width with
 * the bottom animation style. Each builder creates a Dialog with a theme style, inflates a layout
 * or view binding, sets it as content, sizes the window through applyWindowLayout, then fills the
 * texts and wires the buttons to the listener classes with the given callbacks. applyWindowLayout
 * turns off cancel-on-outside-touch, so builders that want it turn it back on afterwards. Most
 * create methods return the dialog unshown; createBottomDoubleButtonDialog and every show method
 * except showSaveDialog call show themselves.
 */
package app.util;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.GravityInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.base.R;
import com.zalnotix.module.base.databinding.DialogBottomSingleCenterBinding;
import com.zalnotix.module.base.databinding.DialogBottomVerticalDoubleBtnBinding;
import com.zalnotix.module.base.widgets.BoldTextView;

import app.dialog.CloseDialogClickListener;
import app.dialog.DialogClickListener;
import app.dialog.DialogModifyClickListener;
import app.io.BigDecimalUtils;

@Deprecated
public class DialogHelper {
    /**
     * Centered two-button dialog on the shared dialog_buttons_center layout. Both buttons get the
     * same listener, so the caller tells them apart by the clicked view and has to dismiss the
     * dialog itself, since nothing here does. Returns null when there is no activity.
     */
    public static Dialog createCenterButtonsDialog(FragmentActivity activity, String title, String content, String cancel, String commit, View.OnClickListener onClickListener) {
        if (null == activity) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View dialogRoot = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons_center, null, false);
        dialog.setContentView(dialogRoot);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            //屏幕中心
            int deviceWidth =4*ViewUtils.getScreenShortSide()/5;
            // The width is four fifths of the short side, multiplied before dividing so the
            // integer division truncates only once. For example, a 1080 px short side gives 4320 /
            // 5 = 864 px. Using the short side keeps the width the same in portrait and landscape.
            applyWindowLayout(dialogWindow, Gravity.CENTER, dialog, deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = dialogRoot.findViewById(R.id.tvTitle);
        TextView tvContent = dialogRoot.findViewById(R.id.tvCenterContent);
        TextView tvCancel = dialogRoot.findViewById(R.id.tvCancel);
        TextView tvCommit = dialogRoot.findViewById(R.id.tvCommit);
        // Only this builder replaces the commit button's background. The other builders on the
        // same layout keep the layout's own.
        tvCommit.setBackgroundResource(R.drawable.shape_b1_corner10);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancel);
        tvCommit.setText(commit);
        tvCancel.setVisibility(View.VISIBLE);
        // A null or empty title removes the title row with GONE instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvCancel.setOnClickListener(onClickListener);
        tvCommit.setOnClickListener(onClickListener);
        return dialog;
    }

    /**
     * Centered single-button dialog on the same layout as createCenterButtonsDialog. The cancel
     * view is not touched here, so it keeps whatever the layout gives it.
     */
    public static Dialog createSingleButtonDialog(Activity activity, String title, String content, String positive, @Nullable NegativeCallback negativeCallback) {
        if (null == activity) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View dialogRoot = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons_center, null, false);
        dialog.setContentView(dialogRoot);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            //屏幕中心
            int deviceWidth = 4 * ViewUtils.getScreenShortSide() / 5;
            applyWindowLayout(dialogWindow, Gravity.CENTER, dialog, deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = dialogRoot.findViewById(R.id.tvTitle);
        TextView tvContent = dialogRoot.findViewById(R.id.tvCenterContent);
        TextView tvCommit = dialogRoot.findViewById(R.id.tvCommit);
        tvTitle.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        tvContent.setText(content);
        tvTitle.setText(title);
        tvCommit.setText(positive);
        // With a callback, a click only runs the callback, and the dialog stays open unless that
        // callback closes it. With no callback, a click just dismisses the dialog.
        tvCommit.setOnClickListener(v -> {
            if (negativeCallback != null) {
                negativeCallback.onAction();
            } else {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 接收{@link ConstraintLayout}
     */
    @Deprecated
    public static Dialog createCenterDialog(@NonNull Activity context, View layout) {
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            //屏幕中心
            int deviceWidth = ViewUtils.getScreenShortSide();
            // The width is the full short side less the pixel size of the base64dp dimension. For
            // example, a 1080 px short side and a 168 px dimension give 912 px.
            applyWindowLayout(dialogWindow, Gravity.CENTER, dialog, deviceWidth - ViewUtils.dimenToPixelSize(R.dimen.base64dp), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Neither back nor an outside tap closes this dialog, so the passed layout has to provide
        // its own way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    /**
     * 全屏显示{@link LinearLayout}
     */
    @Deprecated
    public static Dialog createFullDialog(@NonNull Activity context, LinearLayout layout, boolean cancel) {
        Dialog dialog = new Dialog(context, R.style.FullDialogStyle);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            // Full width and full height with bottom gravity, so the bottom animation style
            // governs how the whole window enters and leaves.
            applyWindowLayout(dialogWindow, Gravity.BOTTOM, dialog, MATCH_PARENT, MATCH_PARENT);
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        }
        // These are set after applyWindowLayout, which forces outside-touch cancel off, so passing
        // true really re-enables it.
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return dialog;
    }

    @Deprecated
    public static Dialog showSaveDialog(Activity activity, String content, String leftTxt, String rightTxt, @Nullable NegativeCallback negativeCallback, @Nullable PositiveCallback positiveCallback) {
        if (null == activity) {
            return null;
        }
        // The dialog is returned without being shown, so the caller has to call show.
        Dialog dialog = new Dialog(activity, R.style.FullDialogStyle);
        View viewRoot = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_vertical_save, null, false);
        dialog.setContentView(viewRoot);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            applyWindowLayout(dialogWindow, Gravity.BOTTOM, dialog, MATCH_PARENT, WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        }
        // This comes after applyWindowLayout, which leaves outside-touch cancel off. That order is
        // what lets an outside tap close this sheet.
        dialog.setCanceledOnTouchOutside(true);
        BoldTextView tvContent = viewRoot.findViewById(R.id.tvContent);
        BoldTextView btnNegativeBtn = viewRoot.findViewById(R.id.btnNegative);
        BoldTextView btnPositiveBtn = viewRoot.findViewById(R.id.btnPositive);
        tvContent.setText(content);
        // Empty button texts keep the layout's default labels instead of blanking the buttons.
        if (!TextUtils.isEmpty(leftTxt)) {
            btnNegativeBtn.setText(leftTxt);
        }
        if (!TextUtils.isEmpty(rightTxt)) {
            btnPositiveBtn.setText(rightTxt);
        }
        // Each listener is bound to this dialog and gets its own optional callback, which may be
        // null.
        btnNegativeBtn.setOnClickListener(new DismissOnClickListener(dialog, negativeCallback, 0));
        btnPositiveBtn.setOnClickListener(new DialogButtonClickListener(dialog, positiveCallback, 0));
        return dialog;
    }

    @Deprecated
    public static Dialog createBottomDialog(@NonNull Activity context, ConstraintLayout layout) {
        Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            applyWindowLayout(dialogWindow, Gravity.BOTTOM, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        }
        // Unlike most builders here, both back and outside taps close this sheet. The outside-tap
        // flag is set after applyWindowLayout turned it off.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 有居中和底部, 带介绍
     */
    public static Dialog createBottomDoubleButtonDialog(Activity activity, boolean cancelable, boolean showCloseButton, @DrawableRes int drawableIcon, String title, CharSequence content,
                                                        @GravityInt int contentGravity,
                                                        String leftBtnName, String rightBtnName,
                                                        @Nullable NegativeCallback negativeCallback, @Nullable PositiveCallback positiveCallback,String rightBtnEnableName) {
        // Returns null when there is no activity; otherwise the dialog is already showing when it
        // is returned.
        if (null == activity) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.FullDialogStyle);
        DialogBottomVerticalDoubleBtnBinding binding=DialogBottomVerticalDoubleBtnBinding.inflate(LayoutInflater.from(activity),null,false);

        LinearLayout roots=binding.rootView;
        BoldTextView negativeBtn = binding.btnNegative;
        BoldTextView positiveBtn = binding.btnPositive;
        ImageView closeBtn=binding.ivClose;
        ImageView ivIcon = binding.ivIcon;
        TextView tvContent = binding.tvContent;
        TextView tvTitle = binding.tvTitle;
        View roots2=binding.viewPlaceHolder;
        dialog.setContentView(roots);
        // Back never cancels, and since nothing later sets the outside-tap flag, applyWindowLayout
        // leaves it off. The window fills the whole screen.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            applyWindowLayout(dialogWindow, Gravity.BOTTOM, dialog, MATCH_PARENT, MATCH_PARENT);
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        }
        BigDecimalUtils.setTextOrHide(negativeBtn,null);
        BigDecimalUtils.setTextOrHide(positiveBtn,rightBtnEnableName);
        // Only when cancelable is true does the placeholder view get a DialogClickListener bound
        // to this dialog. The dialog's own cancel flags stay off either way.
        if (cancelable) {
            roots2.setOnClickListener(new DialogClickListener(dialog, 7));
        }
        if (showCloseButton) {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(new CloseDialogClickListener(dialog, 8));
        }
        // Drawable resource ids are positive, so 0 or less means no icon, and the image keeps the
        // visibility its layout gives it.
        if (drawableIcon > 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(drawableIcon);
        }
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        // The text direction follows the content rather than the app locale: right-to-left when
        // StringUtils.containsArabic reports Arabic, left-to-right otherwise.
        tvContent.setTextDirection(StringUtils.containsArabic(content) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        tvContent.setText(content);
        tvContent.setGravity(contentGravity);
        // Null or empty content removes the body row.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }
        // These branches set each button's visibility explicitly, so they decide the final state
        // of both buttons. A button shows and gets a listener only when it has a non-empty name.
        if (!TextUtils.isEmpty(leftBtnName)) {
            negativeBtn.setText(leftBtnName);
            negativeBtn.setVisibility(View.VISIBLE);
            negativeBtn.setOnClickListener(new DismissOnClickListener(dialog, negativeCallback, 1));
        } else {
            negativeBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightBtnName)) {
            positiveBtn.setText(rightBtnName);
            positiveBtn.setVisibility(View.VISIBLE);
            positiveBtn.setOnClickListener(new DialogButtonClickListener(dialog, positiveCallback, 1));
        } else {
            positiveBtn.setVisibility(View.GONE);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Sets gravity plus the given width and height on the window attributes, then hands that
     * attributes object to onWindowAttributesChanged so the window applies it. The height may be
     * any layout value; createFullDialog passes MATCH_PARENT. Cancel-on-outside-touch is also
     * always switched off here, so a caller that wants outside taps to close the dialog must set
     * that after this call, as createBottomDialog and createFullDialog do.
     */
    public static void applyWindowLayout(Window dialogWindow, @GravityInt int gravity, Dialog dialog, int width, int heightWrapContent) {
        dialogWindow.setGravity(gravity);
        WindowManager.LayoutParams wmp = dialogWindow.getAttributes();
        wmp.width=width;
        wmp.height=heightWrapContent;
        dialog.onWindowAttributesChanged(wmp);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Delegates to createBottomDoubleButtonDialog with centered body text and no enable name. The
     * result is the same full-screen bottom sheet, already shown when returned.
     */
    public static Dialog showCenterDoubleButtonDialog(Activity activity, boolean cancelable, boolean showCloseButton, @DrawableRes int drawableIcon, String title, String content, String leftBtnName, String rightBtnName, @Nullable NegativeCallback negativeCallback, @Nullable PositiveCallback positiveCallback) {
        return createBottomDoubleButtonDialog(activity, cancelable, showCloseButton, drawableIcon, title, content, Gravity.CENTER, leftBtnName, rightBtnName, negativeCallback, positiveCallback,null);
    }

    public interface PositiveCallback {
        void onAction();
    }

    /**
     * Left-button callback, passed to DismissOnClickListener. createSingleButtonDialog instead
     * calls it directly from its only button.
     */
    public interface NegativeCallback {
        void onAction();
    }

    /** The action a dialog's button hands on (e.g. leaving the app from the exit dialog). */
    public interface DialogActionListener {
        void onAction();
    }

    /**
     * Shows at once as a bottom sheet that back cannot cancel. It closes only through btnClose or
     * the positive button.
     */
    public static void showSingleButtonDialog(Activity activity, @DrawableRes int closeIcon, String title, String content, String positive, boolean useCommonBtn, @Nullable PositiveCallback positiveCallback) {
        if (null == activity) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        DialogBottomSingleCenterBinding binding=DialogBottomSingleCenterBinding.inflate(LayoutInflater.from(activity),null,false);
        ConstraintLayout dialogRoot=binding.rootView;
        TextView tvPositive = binding.btnPositive;
        dialog.setContentView(dialogRoot);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            applyWindowLayout(dialogWindow, Gravity.BOTTOM, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        }
        // A zero icon keeps the close button's background from the layout; any other resource id
        // replaces it.
        if (0 !=closeIcon) {
            binding.btnClose.setBackgroundResource(closeIcon);
        }
        // Without a title, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.tvContent.setText(content);
        tvPositive.setText(positive);
        // useCommonBtn picks a matched pair: the b1 fill with T0 text, or the w3 fill with B1
        // text.
        tvPositive.setBackgroundResource(useCommonBtn ? R.drawable.shape_b1_corner8 :  R.drawable.shape_w3_corner8);
        int color = useCommonBtn ? R.color.color_T0 : R.color.color_B1;
        tvPositive.setTextColor(activity.getColor(color));
        binding.btnClose.setOnClickListener(new DialogModifyClickListener(dialog, 5));
        tvPositive.setOnClickListener(new DialogButtonClickListener(dialog, positiveCallback, 1));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Centered confirm dialog with no title, shown at once. The left button hands leftCallback to
     * DismissOnClickListener and the right button hands rightCallback to
     * DialogButtonClickListener.
     */
    public static void showConfirmDialog(final Activity activity, String content, String leftButton, String rightButton,
                                         final DialogHelper.NegativeCallback leftCallback, final DialogHelper.PositiveCallback rightCallback) {
        if (null == activity) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons_center, null, false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            //屏幕中心
            int deviceWidth = 4*ViewUtils.getScreenShortSide()/5;
            applyWindowLayout(dialogWindow, Gravity.CENTER, dialog, deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // The title text is blanked so that no text from the layout shows.
        tvTitle.setText("");
        TextView tvCenterContent = view.findViewById(R.id.tvCenterContent);
        tvCenterContent.setText(content);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvCommit = view.findViewById(R.id.tvCommit);
        tvCancel.setText(leftButton);
        tvCommit.setText(rightButton);
        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new DismissOnClickListener(dialog, leftCallback, 3));
        tvCommit.setOnClickListener(new DialogButtonClickListener(dialog, rightCallback, 2));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Centered message dialog on the same layout with only the commit button wired; the cancel
     * view keeps its layout state. confirm may be null, and the dialog shows at once.
     */
    public static void showMessageDialog(Activity activity, String content, String rightButton, final @Nullable PositiveCallback confirm) {
        if (null == activity) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons_center, null, false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            //屏幕中心
            int deviceWidth = 4*ViewUtils.getScreenShortSide()/5;
            applyWindowLayout(dialogWindow, Gravity.CENTER, dialog, deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText("");
        TextView tvCenterContent = view.findViewById(R.id.tvCenterContent);
        tvCenterContent.setText(content);
        TextView tvCommit = view.findViewById(R.id.tvCommit);
        tvTitle.setVisibility(TextUtils.isEmpty("") ? View.GONE : View.VISIBLE);
        tvCommit.setText(rightButton);
        tvCommit.setOnClickListener(new DialogButtonClickListener(dialog, confirm, 2));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
