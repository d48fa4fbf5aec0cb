/*
 * Function0 whose invoke returns, by caseId, the NullElementSerializer descriptor for case 0, a
 * new monospace text Paint for case 1, and the order_set_pending string resource id for cases
 * other than 0 to 2.
 */
package lambdas;

import android.graphics.Paint;
import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;
import app.util.ViewUtils;

import com.ixrerex.core.camera.CameraConnectionData;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;

public final class MultiCaseSupplierL implements Function0 {
  // Chooses which body invoke() runs.
  public final int caseId;

  public MultiCaseSupplierL(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return NullElementSerializer.descriptor;
      case 1:
        // Each call builds a new Paint, with its text size taken from the base11dp dimension in
        // pixels.
        Paint tradeFgPaintPrice = new Paint(Paint.ANTI_ALIAS_FLAG);
        tradeFgPaintPrice.setTextSize(ViewUtils.dimenToPixelSize(R.dimen.base11dp));
        tradeFgPaintPrice.setTypeface(Typeface.MONOSPACE);
        return tradeFgPaintPrice;
      case 2:
        return ((CameraConnectionData.Companion) null).a();
      default:
        OpenPositionActivity.Companion unused = OpenPositionActivity.companion;
        return Integer.valueOf(R.string.order_set_pending);
    }
  }
}
