/*
 * Static helpers for sizes, colors, drawables and window appearance. They read resources from the
 * app context in PackageUtils, from the system Resources, or from a context or activity passed in.
 * The blur helpers act only on Android 12 (S) and later. Several methods catch every exception and
 * fall back to 0 or to leaving the view unchanged.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.utils.UiUtils;

public final class ViewUtils {
  /**
   * 取消模糊效果
   *
   * @param view 目标view
   */
  public static void clearRenderEffect(@Nullable View view) {
    // Below Android 12 this is a no-op, matching setBlurEffect, which only sets an effect from
    // that level on.
    if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      view.setRenderEffect(null);
    }
  }

  /**
   * 获取dimen 尺码
   *
   * @param resource 尺码id
   * @return 返回尺码像素大小
   */
  public static int dimenToPixelSize(@DimenRes int resource) {
    // getDimensionPixelSize rounds to whole pixels and turns any nonzero size into at least 1 px.
    return PackageUtils.appContext.getResources().getDimensionPixelSize(resource);
  }

  /**
   * 获取dimen 尺码
   *
   * @param resource 尺码id
   * @return 返回尺码 float大小
   */
  public static float dimenToFloat(@DimenRes int resource) {
    // Returns unrounded pixels, so 10.5 px stays 10.5.
    return PackageUtils.appContext.getResources().getDimension(resource);
  }

  /**
   * Uses the system display metrics and truncates the result. For example, 1.5 dp at density 2.75
   * gives 4.125, which becomes 4.
   */
  public static int dpToPx(float dpValue) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        Resources.getSystem().getDisplayMetrics());
  }

  /**
   * Prefers the top activity's theme, then falls back to the activity found by the name
   * MainActivity. Any exception, such as when neither activity exists, falls back to the
   * application context.
   */
  public static int resolveColor(@ColorRes int colorResource) {
    try {
      Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
      return ContextCompat.getColor(topActivity == null
          ? ActivityStackManager.getInstance().findActivityByName("MainActivity")
          : topActivity, colorResource);
    } catch (Exception e) {
      return ContextCompat.getColor(BaseApplication.instance, colorResource);
    }
  }

  public static int getNavigationBarHeight(Context context) {
    int navigationBarHeight = 0;
    Resources rs = context.getResources();
    // A missing identifier comes back as 0, getDimensionPixelSize then throws, and the catch
    // leaves the height at 0.
    int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
    try {
      //获取NavigationBar的高度resources
      navigationBarHeight = rs.getDimensionPixelSize(id);
    } catch (Exception ignored) {

    }
    return navigationBarHeight;
  }

  /**
   * Independent of orientation: a 1080x2400 screen gives 2400 here and 1080 from
   * getScreenShortSide.
   */
  public static int getScreenLongSide() {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    return Math.max(dm.heightPixels, dm.widthPixels);
  }

  public static int getScreenShortSide() {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    return Math.min(dm.heightPixels, dm.widthPixels);
  }

  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getStatusBarHeight(Activity activity) {
    int result = 0;
    //获取状态栏高度的资源id
    int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // A resource id of 0 means the dimension is absent, and the height stays 0.
    if (resourceId > 0) {
      //根据资源ID获取响应的尺寸值
      result = activity.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * Alpha is dropped and the result always has six upper-case digits with leading zeros. For
   * example, 0x800000FF becomes "#0000FF".
   */
  public static String colorToHex(int color) {
    int rgb = color & 0x00FFFFFF; // 取低24位颜色值
    String hexString = String.format("#%06X", rgb); // 转换为6位的十六进制颜色值
    return hexString;
  }

  public static int pxToDp(float pxValue) {
    // Adding 0.5 before truncation rounds positive values. For example, 30 px at density 2.75
    // gives 10.91, then 11.41, which becomes 11. This uses the app context's density, not the
    // system metrics that dpToPx reads.
    return (int) (pxValue / PackageUtils.appContext.getResources().getDisplayMetrics().density + 0.5f);
  }

  // TextView 右侧绘制
  public static void setRightDrawable(TextView nebulaTv, @Nullable Drawable drawable, float sizeDp) {
    // A null drawable leaves the existing compound drawables unchanged.
    if (drawable != null) {
      // Bounds are a square of sizeDp on each side, with a 4 dp gap. The drawable goes in the end
      // slot, so right-to-left layouts put it on the left, and the start, top and bottom slots are
      // cleared.
      drawable.setBounds(0, 0, dpToPx(sizeDp), dpToPx(sizeDp));
      int padding = ViewUtils.dpToPx(4);
      nebulaTv.setCompoundDrawablePadding(padding);
      nebulaTv.setCompoundDrawablesRelative(null, null, drawable, null);
    }
  }

  public static void setArrowDrawable(Context context, TextView view, @DrawableRes int id) {
    // Any failure, such as a resource that cannot be decoded as a bitmap, is swallowed and the
    // text view keeps its drawables.
    try {
      Drawable drawable;
      if (UiUtils.isRtlView(view)) {
        //创建位图
        final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
        //通过Matrix将原图像翻转
        final Matrix matrix = new Matrix();
        matrix.postRotate(180);
        final Bitmap rotatedImage = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        //显示图片
        drawable = new BitmapDrawable(context.getResources(), rotatedImage);
        // The source bitmap is recycled once the rotated copy exists, and the drawable holds only
        // the copy.
        bmp.recycle();
      } else {
        drawable = AppCompatResources.getDrawable(context, id);
      }
      // Arrows are always drawn 10 dp square.
      ViewUtils.setRightDrawable(view, drawable, 10);
    } catch (Exception ignored) {

    }
  }

  /**
   * 设置状态栏图标字体的深浅色
   *
   * @param activity 目标 activity
   * @param isLight  true 为亮色状态栏（深色图标）
   */
  public static void setLightStatusBar(Activity activity, boolean isLight) {
    try {
      String brand = Build.BRAND;
      View decorView = activity.getWindow().getDecorView();
      // setSystemUiVisibility replaces all flags, so each branch leaves exactly one flag set.
      if (isLight) {
        //亮色 状态栏-图标字体颜色黑色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        //白色 状态栏-图标字体颜色白色
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
    } catch (Exception ignored) {

    }
  }

  /**
   * Returns true only when a blur was actually applied. MIRROR tiling fills the edges with
   * reflected content.
   */
  public static boolean setBlurEffect(@Nullable View view, float radiusX, float radiusY) {
    if (view == null) {
      return false;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      RenderEffect effect;
      effect = RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
      view.setRenderEffect(effect);
      return true;
    } else {
      return false;
    }
  }
}
