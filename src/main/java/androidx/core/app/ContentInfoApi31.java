/*
 * Passes a ClipData to a ContentInfo.Builder's setClip method through a static helper.
 */
package androidx.core.app;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoApi31
{

  public static void setClip(ContentInfo.Builder builder, ClipData clipData)
  {

    builder.setClip(clipData);

  }

}
