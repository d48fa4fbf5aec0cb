/*
 * Builds and shows a short-lived order-state popup from seven strings captured at construction, so
 * the work can be queued as a Runnable and run later. run creates the popup on the application
 * context, sets the title, fills the optional subtitle, detail and warning rows only when they
 * have text, stores the two button texts, schedules dismissal and finally shows the popup.
 */
package tasks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.databinding.PopOrderStatePushBinding;
import com.zalnotix.module.core.popup.OrderStatePop;

/** Task for showing order state popup. */
public final class OrderStatePopTask implements Runnable {
    public final Context context;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String warning;
    public final String leftText;
    public final String rightText;

    public OrderStatePopTask(
            Context context,
            String title,
            String subtitle,
            String detail,
            String warning,
            String leftText,
            String rightText) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.warning = warning;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    public void run() {
        // Built on the application context rather than the passed one, so the caller's context
        // itself is never handed to the popup.
        OrderStatePop orderStatePop = new OrderStatePop(context.getApplicationContext());
        PopOrderStatePushBinding binding = orderStatePop.binding;
        // Every binding access is guarded: with a null binding only message and hint get set, no
        // dismissal is scheduled, and the popup may still be shown.
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
        // Null button texts become empty strings; the two lines test null the opposite way round
        // but behave the same.
        orderStatePop.message = leftText == null ? "" : leftText;
        orderStatePop.hint = rightText != null ? rightText : "";
        // Optional rows are changed only for non-empty text; for example, a null or "" subtitle
        // leaves tvSymbol exactly as the layout set it.
        if (!TextUtils.isEmpty(subtitle) && binding != null) {
            binding.tvSymbol.setText(subtitle);
            binding.tvSymbol.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(detail) && binding != null) {
            binding.tvContent.setText(detail);
            binding.tvContent.setVisibility(View.VISIBLE);
        }
        // A warning also swaps the icon to ic_warn, not only the text.
        if (!TextUtils.isEmpty(warning) && binding != null) {
            binding.tvReason.setText(warning);
            binding.ivRegister.setImageResource(R.drawable.ic_warn);
            binding.tvReason.setVisibility(View.VISIBLE);
        }
        if (binding != null) {
            // Dismiss is queued 2100 ms ahead on the root view before the popup is shown, so the
            // delay counts from this call, not from when the popup appears.
            binding.rlRoot.postDelayed(orderStatePop::dismiss, 2100);
        }
        // The popup is shown at offset 0,0 only when it reports a non-null context.
        if (orderStatePop.getContext() != null) {
            orderStatePop.showPopupWindow(0, 0);
        }
    }
}
