package lambdas;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import app.util.ViewUtils;

import com.ixrerex.core.util.QAKtKt;


/**
 * Zero-argument Action whose returned value is picked by caseId. Cases 1 and 2 build a new object
 * on every call.
 */
public final class MultiCaseSupplierK implements Function0 {
  // Chooses which body invoke() runs.
  public final int caseId;

  public MultiCaseSupplierK(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 1:
        // The 1dp stroke width is converted to pixels, so it scales
        // with screen density.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ViewUtils.dpToPx(1.0f));
        return paint;
      case 2:
        return new com.zalnotix.module.trade.TradeDataSyncer();
      default:
        return QAKtKt.getQA();
    }
  }
}
