/*
 * Writes a given display-cutout layout mode straight into a WindowManager.LayoutParams field.
 */
package androidx.core.app;

import android.view.WindowManager;

public final class DisplayCutoutApi28
{

  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode)
  {

    layoutParams.layoutInDisplayCutoutMode = mode;

  }

}
