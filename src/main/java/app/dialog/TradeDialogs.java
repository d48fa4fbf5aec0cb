/*
 * Static helpers build and show trade-screen dialogs, and most of them follow one sequence: check
 * inputs or user state, inflate a view binding, create a styled Dialog, pin its window with
 * DialogHelper.applyWindowLayout and a bottom animation, set cancel rules, wire click listeners,
 * then show it and log an EventTracker event. Several checks read user state from
 * ServiceLocator2's userProvider and return early, or return null, when a condition fails. The
 * predict-P/L dialog renders its first texts through updatePredictPlTexts and hands the same
 * binding to a MarginPredictUpdater, which shares an AtomicBoolean with the dismiss tracker. The
 * trailing-stop tip dialog reuses loadTrailingStopAnimation and setTrailingStopDescription for its
 * first render and again on every tab change.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.GptSymbolInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.DialogBottomGptDisclaimerBinding;
import com.zalnotix.module.trade.databinding.DialogBottomProfitBinding;
import com.zalnotix.module.trade.databinding.DialogBottomTipMarginBinding;
import com.zalnotix.module.trade.databinding.DialogCompleteAgreementSpanishBinding;
import com.zalnotix.module.trade.databinding.DialogInstrumentPredictPlBinding;
import com.zalnotix.module.trade.databinding.DialogPending2executeOrderAberrantBinding;
import com.zalnotix.module.trade.databinding.DialogPriceDisplayTipBinding;
import com.zalnotix.module.trade.databinding.DialogTrailingStopTipBinding;
import com.zalnotix.module.trade.databinding.WidgetPredictPlProgressBinding;
import com.zalnotix.module.trade.gpt.GptResultDialog;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.widgets.PredictPlProgressView;

import app.appinfo.RequestHeaders;
import app.io.BigDecimalUtils;
import order.OrderDirection;
import app.picker.CurrencyConverter;
import app.util.DateUtils;
import app.util.DialogHelper;
import app.util.DialogHelper.PositiveCallback;
import app.util.KeyValueStore;
import app.ui.callbacks.OpenStreamDialog;
import app.util.NumberFormatter;
import app.util.SpanTextUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import analytics.EventTracker;
import locator.ServiceLocator2;
import trade.position.listeners.OpenPositionBackListener;
import trade.position.listeners.OpenPositionChartListener;
import ui.tabs.TextWatcherBase;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

public final class TradeDialogs extends DialogHelper{
    /**
     * Returns a dialog only after every check passes: non-null activity, a provider, SMS verified,
     * not a guest, trading not yet allowed, user info present and a non-empty registration time.
     * Otherwise it returns null, so callers must handle null.
     */
    public static Dialog showEmailVerificationDialog(final Activity activity){
        if (activity == null) {
            return null;
        }
        IUserProvider service = ServiceLocator2.getInstance().userProvider;
        if (service ==null|| !service.isSmsVerified()|| service.isGuest()){
            return null;
        }
        if (service.isTradeAllowed()){
            return null;
        }
        if (service.getUserInfo() == null){
            return null;
        }
        String registerTime = service.getUserInfo().getRegisterTime();
        if (TextUtils.isEmpty(registerTime)){
            return null;
        }
        // The parsed registration instant is the base for the elapsed-time check below.
        long targetTime = DateUtils.parseIsoToMillis(registerTime);

        // shown once 1242000000 ms (about 14.4 days) have passed since registration
        if (targetTime + 1242000000L <= System.currentTimeMillis()) {
            // The event is logged only in the branch that builds the dialog, right before it is
            // created.
            EventTracker.trackEvent("tradeLimitByEmail", "show", "none", "none");
            // No callback is given for the first button. The second button is handled by a
            // PositiveCallbackDispatcher built from the provider and the activity.
            return showCenterDoubleButtonDialog(activity, true, true, R.drawable.ic_tip_red_large,
                activity.getString(R.string.title_expired),
                activity.getString(R.string.expired_email_desc),
                activity.getString(R.string.do_it_later),
                activity.getString(R.string.verify_email),
                null,
                new androidx.camera.core.PositiveCallbackDispatcher(4, service, activity)
            );
        }
        return null;
    }

    /**
     * Unlike the email check, this dialog has no user-state conditions and shows whenever an
     * activity is given.
     */
    public static void showIdentityVerificationDialog(@Nullable AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        // Each press of the verify button builds a new OpenStreamDialog aimed at
        // GO_TO_ID_VERIFICATION.
        showCenterDoubleButtonDialog(activity, true, true, R.drawable.ic_certificate,
            activity.getString(R.string.identity_verification_title),
            activity.getString(R.string.verify_to_trade_desc),
            activity.getString(R.string.btn_verify_later),
            activity.getString(R.string.funds_verify_now),
            null,
            () -> new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION).show()
        );
    }

    // fills the percentage, step and converted profit texts of the predict dialog
    public static void updatePredictPlTexts(BigDecimal quantity, BigDecimal priceDiff, String currency,
                                            String targetCurrency, BigDecimal openPrice, BigDecimal unit,
                                            DialogInstrumentPredictPlBinding binding) {
        // The percentage view and its divider are toggled together by the same notPositive flag
        // below.
        MonospacedTextView tvPercent = binding.tvPriceFluctuateValue;
        // The percent is one price step as a share of the open price, rounded HALF_UP to 2 places.
        // For open price 1.2345 and unit 0.0001, 0.0100 / 1.2345 = 0.0081, which rounds to 0.01. A
        // zero open price would throw here, and showPredictPlDialog rejects non-positive prices
        // before calling this.
        BigDecimal percent = unit.multiply(new BigDecimal("100")).divide(openPrice, 2, RoundingMode.HALF_UP);
        // A step that is tiny next to the price rounds to zero and hides the percentage. For unit
        // 0.01 on price 100, 1 / 100 gives 0.01, but unit 0.0001 on price 100 gives 0.0001, which
        // rounds to 0.00 and is hidden.
        boolean notPositive = percent.compareTo(new BigDecimal("0")) <= 0;
        // The profit is the product of the three values. For example, unit 0.01, priceDiff 100 and
        // quantity 2 give 2.00, which is then converted from currency to targetCurrency.
        BigDecimal profit = unit.multiply(priceDiff).multiply(quantity);
        // The conversion is asked to keep the scale of the raw product, so rounding only happens
        // at display time.
        BigDecimal convertedProfit = CurrencyConverter.convert(currency, targetCurrency, profit, profit.scale());
        tvPercent.setVisibility(notPositive ? View.GONE : View.VISIBLE);
        binding.priceFluctuateDivider.setVisibility(!notPositive ? View.VISIBLE : View.GONE);
        tvPercent.setText(NumberFormatter.formatWithScale(percent, false, 3).concat("%"));
        binding.tvPriceFluctuate.setText(NumberFormatter.formatWithScale(unit, false, 2));
        // The converted amount is shown with a target-currency prefix and two decimals.
        binding.tvPredictPl.setText(targetCurrency + " " + NumberFormatter.formatTwoDecimals(convertedProfit));
    }

    /**
     * Builds a cancellable bottom sheet and returns it. isClosingProfit picks the logged event
     * name and is passed to both button listeners.
     */
    public static Dialog showProfitDialog(@NonNull Activity activity, String currency, BigDecimal profit,
                                          @StringRes int titleRes, boolean isClosingProfit) {
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        DialogBottomProfitBinding binding = DialogBottomProfitBinding.inflate(LayoutInflater.from(activity),
            null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.tvTitle.setText(titleRes);
        binding.tvProfit.setText(currency + " " + NumberFormatter.formatTwoDecimals(profit));
        binding.btnPositive.setOnClickListener(new DepositClickListener(activity, dialog, isClosingProfit));
        binding.btnNegative.setOnClickListener(new DismissLaterClickListener(dialog, isClosingProfit));
        // A dialog created in this call has not been shown yet, so it is shown here and the event
        // is logged after it appears.
        if (!dialog.isShowing()) {
            dialog.show();
            EventTracker.trackEvent(isClosingProfit ? "closingprofit" : "netprofit", "show", null, null);
        }
        return dialog;
    }

    /**
     * Chooses the highlight word and description template by direction, inserts the word into the
     * template, then colours it inside the finished text.
     */
    public static void setTrailingStopDescription(final @NonNull Activity activity, boolean isBuy, TextView tvDescription) {
        String highlight = activity.getString(isBuy ? R.string.new_high : R.string.new_low);
        String desc = activity.getString(isBuy ? R.string.trail_loss_buy_desc :
            R.string.trail_loss_sell_desc);
        // String.format uses the default locale and expects the template to hold a placeholder for
        // the highlight word.
        desc = String.format(desc, highlight);
        SpannableString ss = new SpannableString(desc);
        // Only the first occurrence of the highlight is coloured. If it is absent (-1), the text
        // stays plain.
        int index = desc.indexOf(highlight);
        if (index >= 0) {
            //设置文本前景色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                activity.getColor(R.color.color_Y1));
            // With INCLUSIVE_EXCLUSIVE, text typed at the start of the range takes the colour and
            // text added at its end does not.
            ss.setSpan(colorSpan, index, index + highlight.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvDescription.setText(ss);
    }

    /**
     * Builds the animation address from the direction and the request locale header. With isBuy
     * true and no locale header, the file name ends in trailing_stop_buy_en-US.json.
     */
    public static void loadTrailingStopAnimation(LottieAnimationView animationView, boolean isBuy) {
        String prefix = "https://resource.example/operation/app/trade/trailing_stop/trailing_stop"
            + "_" + (isBuy ? "buy" : "sell") + "_";
        LinkedHashMap headerCache = RequestHeaders.headerCache;
        String lang = RequestHeaders.getHeader("locale");
        if (lang == null) {
            lang = "en-US";
        }
        // Each call starts a new URL load, so switching direction replaces the current animation.
        String url = prefix + lang + ".json";
        animationView.setAnimationFromUrl(url);
        // Failures of the URL load are reported to an AnimationLoader built from the same view and
        // direction.
        animationView.setFailureListener(new AnimationLoader(animationView, isBuy));
        animationView.playAnimation();
    }

    /**
     * Returns silently on a null activity. Otherwise it shows a full-screen bottom dialog whose
     * buttons forward to the chart and back listeners.
     */
    public static void showBonusInOpenPositionDialog(final MvpVBActivity activity,
        final OpenPositionBackListener backListener, final OpenPositionChartListener chartListener) {
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, com.zalnotix.module.base.R.style.FullDialogStyle);
        View contentView = LayoutInflater.from(activity).inflate(
            R.layout.dialog_bonus_in_open_position, null, false);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // Both window sizes are MATCH_PARENT here, so the dialog covers the whole screen rather
        // than only its content height.
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View viewPlaceHolder = contentView.findViewById(R.id.viewPlaceHolder);
        BoldTextView btnPositive = contentView.findViewById(R.id.btnPositive);
        BoldTextView btnNegative = contentView.findViewById(R.id.btnNegative);

        // With the window filling the screen, taps on viewPlaceHolder close the dialog through its
        // own listener rather than through outside touches.
        viewPlaceHolder.setOnClickListener(new CloseDialogClickListener(dialog, 3));
        // Both buttons use the same listener class and mode, and differ only in which listener
        // they forward to along with the dialog.
        btnPositive.setOnClickListener(new com.ixrerex.defaultui.view.DialogActionClickListener(8, dialog, chartListener));
        btnNegative.setOnClickListener(new com.ixrerex.defaultui.view.DialogActionClickListener(8, dialog, backListener));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * showScan picks both the tracking tag and the title resource. The confirm function is called
     * from the positive-button listener, not from this method.
     */
    public static void showSpanishAgreementDialog(Activity context,
                                                  boolean showScan,
                                                  Function2<Boolean, String, String> confirm) {
        if (context == null) {
            return;
        }

        DialogCompleteAgreementSpanishBinding contentView = DialogCompleteAgreementSpanishBinding.inflate(LayoutInflater.from(context), null, false);
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        ConstraintLayout root = contentView.rootView;
        AppCompatEditText etName = contentView.etInputContent;
        TextView tvContent = contentView.tvEsAgreementContent;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // This one tag is used for the show event and is passed to every listener, so all events
        // of one dialog share it.
        final String showing_tracking = showScan ? "cnmv1":"cnmv2";
        // A one-element array gives the focus listener a flag it can change after this method
        // returns.
        boolean[] inputWordBoolean = new boolean[]{
            false
        };

        // The agreement text is read from the layout before any change and handed to the confirm
        // listener.
        String originalAgreementDesc = tvContent.getText().toString();
        String nameStr = context.getString(R.string.es_cnmv_agreement_title_part);
        String nameTitleStr = context.getString(showScan?R.string.es_cnmv_agreement_title
                :R.string.es_cnmv_agreement_title_2);
        // The title is formatted only when it holds a placeholder. buildStyledText then bolds nameStr
        // wherever it appears in the title.
        if (nameTitleStr.contains("%s")) {
            nameTitleStr = String.format(nameTitleStr, nameStr);
        }
        SpannableStringBuilder tips = SpanTextUtils.buildStyledText(nameTitleStr, nameStr,
                new StyleSpan(Typeface.BOLD));
        contentView.tvDesc.setText(tips);
        // The copy icon listener receives the whole binding, so it can reach any view in the
        // dialog.
        contentView.ivCopy.setOnClickListener(new CopyOrTradeClickListener(0,showing_tracking, context, contentView));
        etName.addTextChangedListener(new TextWatcherBase() {
            @Override
            public final void afterTextChanged(@Nullable Editable editable) {
                // A null editable becomes an empty string, and trimming makes whitespace-only
                // input count as empty, which keeps the confirm button disabled.
                String content = !TextUtils.isEmpty(editable) ? editable.toString().trim() : "";
                contentView.btnPositive.setEnabled(!content.isEmpty());
                // Clearing the field hides any error text. Showing the error is left to other
                // listeners.
                if (content.isEmpty()) {
                    contentView.tvContentError.setVisibility(View.GONE);
                }
            }
        });
        etName.setOnFocusChangeListener(new InputFocusTracker(showing_tracking,inputWordBoolean));
        contentView.btnPositive.setOnClickListener(new ConfirmInputClickListener(showing_tracking,contentView,originalAgreementDesc,dialog,confirm, showScan));
        // Closing only dismisses and logs the close action. The confirm function is not called.
        contentView.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            EventTracker.trackOpenAccountModalBasic(showing_tracking, "click", "", "close");
        });
        // Here the show event is logged before show, while showProfitDialog logs it after.
        if (!dialog.isShowing()) {
            EventTracker.trackEvent(showing_tracking, "show", "", "");
            dialog.show();
        }

    }
    /**
     * A negative remainDays means expired. The stored flag is written only when showDialog is
     * true, but the dialog itself is built and returned either way, or null for a null activity.
     */
    public static Dialog showTradeExpiryDialog(FragmentActivity activity, int remainDays,
                                               boolean showDialog) {
        if (activity == null) {
            return null;
        }
        boolean isExpired = remainDays < 0;
        // The key depends on the days left. For example, remainDays 7 gives
        // "show90trailExpireAt_7", and any negative value gives "show90trailExpired".
        String showTime = isExpired ? "show90trailExpired" : "show90trailExpireAt_" + remainDays;
        if (showDialog) {
            KeyValueStore.putBoolean(showTime, true, true);
        }
        String title = activity.getString(isExpired ? R.string.title_expired
            : R.string.title_expire_soon);
        String desc = isExpired ?
            activity.getString(R.string.desc_expired)
            : String.format(activity.getString(R.string.desc_expire_soon), remainDays);
        String gotIt = activity.getString(R.string.btn_complete_info);
        int icon = isExpired ? R.drawable.ic_tip_red_large : R.drawable.ic_tip_yellow_large;
        String okBtn = activity.getString(R.string.verify_ok_btn);

        String source = isExpired ? "expired" : "expiring";
        // The same remainStr feeds both the show event and the two callbacks. With 7 days it is
        // "7d", and when expired it is "none".
        String remainStr = isExpired ? "none" : remainDays + "d";
        EventTracker.trackOpenAccountModal(source,
            "show",
            "none", "none", remainStr);

        // Expired accounts are sent to opening a live account, and expiring ones to identity
        // verification.
        NavigationTarget openLiveTarget = isExpired ? NavigationTarget.GO_TO_OPEN_LIVE
            : NavigationTarget.GO_TO_ID_VERIFICATION;
        // The argument order matches the other calls: okBtn is paired with KnewAndRefreshCallback,
        // and the gotIt text (the complete-info label) with OpenAccountCallback.
        return showCenterDoubleButtonDialog(activity, false, true,
            icon, title, desc,
            okBtn, gotIt,
            new KnewAndRefreshCallback(source,
                remainStr),
            new OpenAccountCallback(source,
                remainStr, activity, openLiveTarget)
        );
    }
    /**
     * The confirm button is gated by the checkbox. The change listener runs only when the state
     * changes, so the button's starting state comes from the layout.
     */
    public static void showGptDisclaimerDialog(
        @Nullable Activity activity, PositiveCallback cb
    ) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.BaseBottomDialog);
        DialogBottomGptDisclaimerBinding binding = DialogBottomGptDisclaimerBinding.inflate(LayoutInflater.from(activity),
            null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.chbDesc.setOnCheckedChangeListener((button, isChecked) -> {
            binding.btnPositive.setEnabled(isChecked);
            // Besides being disabled, an unchecked state is shown with the button dimmed to 0.4
            // alpha.
            binding.btnPositive.setAlpha(isChecked ? 1.0f : 0.4f);
        });
        // Tapping the larger check area toggles the box, which fires the listener above.
        binding.viewCheckArea.setOnClickListener(v -> binding.chbDesc.toggle());
        binding.btnPositive.setOnClickListener(new ClickHandler(binding, 0,dialog, cb));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns silently on a null activity. All content and behaviour live in GptResultDialog, and
     * this method only builds and shows it.
     */
    public static void showGptResultDialog(
        @Nullable Activity activity,
        String symbol,
        GptSymbolInfo gptSymbolInfo,
        boolean isBuy,
        boolean showGift) {
        if (activity == null) {
            return;
        }
        GptResultDialog gptResultDialog = new GptResultDialog(activity, symbol, gptSymbolInfo,
            isBuy, showGift);
        if (!gptResultDialog.isShowing()) {
            gptResultDialog.show();
        }
    }
    /**
     * Returns without showing anything when the activity or the user provider is missing.
     */
    public static void showMarginLevelDialog(@Nullable Activity activity, @Nullable PositiveCallback cb) {
        if (activity == null) {
            return;
        }
        IUserProvider provider = ServiceLocator2.getInstance().userProvider;

        if (provider ==null) {
            return;
        }

        Dialog dialog = new Dialog(activity, R.style.FullDialogStyle);
        DialogBottomTipMarginBinding binding = DialogBottomTipMarginBinding.inflate(LayoutInflater.from(activity), null, false);
        LinearLayout root = binding.rootView;
        View topBg = binding.viewPlaceHolder;
        BoldTextView tvBtn = binding.btnPositive;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        // The cast assumes topBg sits in a LinearLayout. Its height is the dimension plus the
        // status bar, so a 132 px dimension and a 72 px bar give 204 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBg.getLayoutParams();
        int statusBarHeight = ViewUtils.getStatusBarHeight(activity);
        params.height = ViewUtils.dimenToPixelSize(
            R.dimen.base44dp) + statusBarHeight;
        topBg.setLayoutParams(params);

        // The top area closes the dialog through SplashDialogClickListener, since the full-height
        // window leaves no outside to tap.
        topBg.setOnClickListener(new SplashDialogClickListener(dialog, 1));

        // Logged-in here means SMS-verified, with no separate login check.
        boolean isLogin = provider.isSmsVerified();
        // Mock trade info is only looked up for logged-in users. Its presence picks the button
        // background.
        boolean hasFoundPositions =
            isLogin && TradeDataManager.Companion.shareManager().getMockTradeInfo() != null;

        tvBtn.setBackgroundResource(
            hasFoundPositions ?
            R.drawable.shape_b3_corner10
            : R.drawable.shape_b1_corner10
        );
        // Logged-in users see adjust funds and others see deposit now. The click listener receives
        // isLogin and hasFoundPositions so its action can match the label.
        tvBtn.setText(isLogin ? R.string.adjust_funds
            : R.string.trade_deposit_now);

        // The view id is set only on the deposit variant.
        if (!isLogin) {
            BigDecimalUtils.setViewId(tvBtn,
                "deposit_margin_level");
        }
        tvBtn.setOnClickListener(new MarginTipClickListener(dialog, cb, isLogin,
            hasFoundPositions,
            activity
            , provider,
            binding));
        binding.btnNegative.setOnClickListener(new DialogModifyClickListener(dialog, 3));
        if (!dialog.isShowing()) {
            EventTracker.trackEvent("margin_level",
                "show", "", "");
            dialog.show();
        }
    }
    /**
     * context and info must be non-null. This dialog is not cancellable, so back presses and
     * outside taps leave it open.
     */
    public static void showAberrantOrderDialog(Activity context, OrderInfo info) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        DialogPending2executeOrderAberrantBinding binding = DialogPending2executeOrderAberrantBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        // Only the close icon's DialogModifyClickListener and btnPositive's
        // OrderDetailClickListener handle input after this.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //显示订单编号："Order Numbery：202222222222"
        binding.tvOrderId.setText(StringUtils.appendColon(context, context.getString(R.string.hint_order_id)) + " " + info.getOrderId());
        //显示品种："品种：香港50指数"
        binding.tvSymbolName.setText(String.format("%s %s",
            StringUtils.appendColon(context,
                context.getString(R.string.hint_order_symbol)),
            TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(info.getInstrumentSymbol()).getFirst()));
        //显示买卖方向："方向：买入"
        binding.tvDirection.setText(StringUtils.appendColon(context, context.getString(R.string.hint_order_direction)) + " " + context.getString(info.getType() == OrderDirection.BUY ? R.string.all_buy : R.string.all_sell));
        //显示手数:"手数：0.01"
        binding.tvLots.setText(StringUtils.appendColon(context, context.getString(R.string.hint_order_lots)) + " " + NumberFormatter.formatWithScale(info.getQuantity(), false, 2));
        //显示市价："市价：666666666"
        binding.tvOpenPrice.setText(StringUtils.appendColon(context, context.getString(R.string.hint_opening_price)) + " " + NumberFormatter.formatWithScale(info.getOpenPriceBigDecimal(), false, 2));

        // An empty trailing stop value is shown as "--" instead of a blank.
        String trailingStopLoss = info.getTradingStopLoss();

        //显示移动止损"移动止损：2222222"
        binding.tvTrailingStopLoss.setText(StringUtils.appendColon(context, context.getString(R.string.hint_trailIng_stop_loss)) + " " + (TextUtils.isEmpty(trailingStopLoss) ? "--" : trailingStopLoss));

        //显示止盈："止盈：66666"
        binding.tvTakeProfit.setText(StringUtils.appendColon(context, context.getString(R.string.hint_order_take_profit)) + " " + info.getTakeProfitPriceString());
        //显示止损："止损：55555"
        binding.tvStopLoss.setText(StringUtils.appendColon(context, context.getString(R.string.hint_order_stop_loss)) + " " + info.getStopLossPriceString());

        // cancelSlTp marks which levels get a warning icon: 2 or 3 flags take profit, and 1 or 3
        // flags stop loss. For example, 3 warns on both, and 0 shows success on both.
        int cancelSlTp = info.getCancelSlTp();
        binding.ivTakeProfit.setImageResource((cancelSlTp == 2||cancelSlTp == 3)
            ?R.drawable.ic_warn:R.drawable.ic_success);
        binding.ivStopLoss.setImageResource((cancelSlTp == 1||cancelSlTp == 3)?
            R.drawable.ic_warn:R.drawable.ic_success);

        binding.ivClose.setOnClickListener(new DialogModifyClickListener(dialog, 2));
        binding.btnPositive.setOnClickListener(new OrderDetailClickListener(dialog, info, context));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Returns silently on null quantity or priceDiff, or on an empty price or currency.
     * priceString must parse as a BigDecimal, or the parse throws. activity is not null-checked.
     */
    public static void showPredictPlDialog(
        Activity activity,
        String instrumentType,
        String symbol,
        BigDecimal quantity,
        int decimal,
        String priceString,
        BigDecimal priceDiff,
        String currency,
        String targetCurrency
    ) {
        if (quantity == null || priceDiff == null) {
            return;
        }
        if (TextUtils.isEmpty(priceString)) {
            return;
        }
        if (TextUtils.isEmpty(currency)) {
            return;
        }
        if (TextUtils.isEmpty(targetCurrency)) {
            return;
        }
        // A zero or negative open price stops here, which also keeps the division in
        // updatePredictPlTexts safe.
        boolean invalidPrice = new BigDecimal(priceString)
            .compareTo(BigDecimal.ZERO) <= 0;
        if (invalidPrice) {
            return;
        }
        DialogInstrumentPredictPlBinding dialogContentBinding =
        DialogInstrumentPredictPlBinding.inflate(LayoutInflater.from(activity), null, false);
        final Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        LinearLayout root = dialogContentBinding.rootView;
        TextView tvMsg = dialogContentBinding.tvConvertTip;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The comparison ignores case, and the conversion tip appears only when the two currency
        // codes differ.
        boolean needConvert = !currency.equalsIgnoreCase(targetCurrency);
        tvMsg.setVisibility(needConvert ? View.VISIBLE : View.GONE);

        if (needConvert) {
            String tips = activity.getString(R.string.predict_pl_content);
            tips = String.format(tips, currency,
                targetCurrency);
            tvMsg.setText(tips);
        }
        //显示手数
        dialogContentBinding.tvQuantityNumber.setText(NumberFormatter.formatWithScale(quantity,
            false,
            decimal));

        BigDecimal openPrice = new BigDecimal(priceString);
        // The price's own decimal places set the step size. "1.2345" has scale 4, so unit is 10^-4
        // = 0.0001. "1234" has scale 0, which gives unit 1.
        int priceDecimal = openPrice.scale();

        BigDecimal unit = new BigDecimal(10).pow(-priceDecimal,
            new MathContext(priceDecimal));

        // The flag starts false and is shared by the progress callback and the dismiss tracker.
        final AtomicBoolean trackChartShowing = new AtomicBoolean(false);

        // The first render uses the smallest step, which matches the progress reset to 0 below.
        updatePredictPlTexts(quantity, priceDiff, currency, targetCurrency,
            openPrice, unit, dialogContentBinding);


        PredictPlProgressView progressView = dialogContentBinding.ppvProgressView;

        WidgetPredictPlProgressBinding bindingProgressView =
        progressView.getBinding();

        // The upper bound is half the open price at the price's scale. For example, 1.2345 × 0.5 =
        // 0.61725 becomes 0.6173 with HALF_UP.
        BigDecimal maximum = openPrice.multiply(new BigDecimal("0.5"))
            .setScale(priceDecimal, RoundingMode.HALF_UP);

        // The updater gets the same inputs and binding as the first render, so later slider moves
        // redraw the same texts.
        MarginPredictUpdater progressCb =
        new MarginPredictUpdater(trackChartShowing, unit, quantity,priceDiff,
         currency, targetCurrency, openPrice, dialogContentBinding);

        progressView.setLowerBound(unit);
        progressView.setUpperBound(maximum);
        progressView.setPriceScale(priceDecimal);
        progressView.setValueChangeListener(progressCb);
        //reset and update ui
        if (bindingProgressView != null) {
            bindingProgressView.topSeekbar.setProgress(0);
        }
        if (bindingProgressView != null) {
            bindingProgressView.tvCurrentPrice.setText(NumberFormatter.formatWithScale(unit, false, 3));
        }
        if (bindingProgressView != null) {
            // post defers placing the thumb to a later message on the UI thread, so it runs after
            // the current setup code has finished.
            progressView.post(() -> progressView.updatePosition(0));
        }

        dialogContentBinding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        dialogContentBinding.viewPlaceHolder.setOnClickListener(new CloseDialogClickListener(dialog
           , 4));

        // On dismiss, the tracker receives the instrument, the symbol and the shared flag.
        dialog.setOnDismissListener(new PositionShowTracker(instrumentType, symbol,
            trackChartShowing));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * A simple info sheet with one button that only dismisses it.
     */
    public static void showPriceDisplayTipDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.FullDialogStyle);
        DialogPriceDisplayTipBinding binding = DialogPriceDisplayTipBinding.inflate(
            LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            // Unlike the other dialogs, this animation style comes from the core module's
            // resources.
            window.setWindowAnimations(
                com.zalnotix.module.core.R.style.DialogBottomAnim);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Returns silently on a null activity. Tabs are added sell first and buy second, so index 1
     * means buy, both in selectTab and in the listener.
     */
    public static void showTrailingStopTipDialog(
        @Nullable Activity activity,
        boolean isBuy
    ) {
        if (activity == null) {
            return;
        }
        DialogTrailingStopTipBinding binding = DialogTrailingStopTipBinding.inflate(LayoutInflater.from(activity), null, false);
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        ScrollView root = binding.rootView;
        RectTabLayout tabLayout = binding.dtlDirectionType;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        //generate tablayout
        ArrayList<RectTabLayout.TabItem> tabItemList = new ArrayList<>();
        tabItemList.add(new RectTabLayout.TabItem(activity.getString(R.string
            .all_sell)));
        tabItemList.add(new RectTabLayout.TabItem(activity.getString(R.string
            .all_buy)));
        tabLayout.setTabList(tabItemList);
        tabLayout.selectTab(isBuy?1:0);
        // The content for the starting direction is loaded directly.
        loadTrailingStopAnimation(binding.lottieAnimationView, isBuy);
        setTrailingStopDescription(activity, isBuy, binding.tvHighLight);

        //tablayout event listener

        tabLayout.setOnTabSelectListener(index -> {
            // Each tab change reloads the animation from its URL and rebuilds the coloured
            // description for the new direction.
            loadTrailingStopAnimation(binding.lottieAnimationView, index == 1);
            setTrailingStopDescription(activity, index == 1, binding.tvHighLight);
        });

        binding.ivClose.setOnClickListener(new DialogCloseClickListener(dialog, 2));
        binding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        // Cancelling on dismiss stops the animation from playing after the dialog is gone.
        dialog.setOnDismissListener(d -> binding.lottieAnimationView.cancelAnimation());
        if (!dialog.isShowing()) {
            EventTracker.trackEvent("trailing_stop_info",
                "show", "", "");
            dialog.show();
        }
    }
}
