/*
 * Shows toasts through the Toaster library, only while the app is in the foreground, and supplies
 * a strategy and a style for that library. NoDurationToastStrategy returns a show duration of 0
 * for every text. RoundedToastStyle draws centered 16 sp text on a solid background with rounded
 * corners.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.zalnotix.module.base.BaseApplication;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.BlackToastStyle;
import com.zalnotix.module.base.R;

public final class ToastUtils {

  public static void show(String text) {
    try {
      // Shows only while the app is in the foreground and text is non-empty. Any exception, such
      // as a null instance, is swallowed.
      boolean isAppForeground = BaseApplication.instance.isForeground;
      if (isAppForeground && !TextUtils.isEmpty(text)) {
        Toaster.show(text);
      }
    } catch (Exception ignored) {

    }
  }

  public static final class NoDurationToastStrategy extends ToastStrategy {

    public NoDurationToastStrategy(Application application) {
      super(application);
    }

    @Override public int computeShowDuration(CharSequence text) {
      return 0;
    }
  }

  public static final class RoundedToastStyle extends BlackToastStyle {

    @Override public int getTextGravity(Context context) {
      return Gravity.CENTER;
    }

    @Override public Drawable getBackgroundDrawable(Context context) {
      // The corner radius is 10 dp converted to pixels, and the fill colour comes from the
      // color_W26 resource.
      final Drawable drawable = new GradientDrawable();
      ((GradientDrawable) drawable).setColor(ContextCompat.getColor(context, R.color.color_W26));
      ((GradientDrawable) drawable).setCornerRadius(ViewUtils.dpToPx(10));
      return drawable;
    }

    @Override public int getTextColor(Context context) {
      return ContextCompat.getColor(context, R.color.color_T0);
    }

    @Override public float getTextSize(Context context) {
      // 16 sp is scaled by screen density and font scale; at density 2 with font scale 1 it gives
      // 32 px.
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
          16, context.getResources().getDisplayMetrics());
    }

    @Override public int getVerticalPadding(Context context) {
      // 12 dp of padding top and bottom and 16 dp left and right, each converted to pixels by
      // ViewUtils.dpToPx.
      return ViewUtils.dpToPx(12);
    }

    @Override public int getHorizontalPadding(Context context) {
      return ViewUtils.dpToPx(16);
    }
  }
}
