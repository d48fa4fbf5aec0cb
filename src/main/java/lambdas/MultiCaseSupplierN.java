/*
 * Function0 whose invoke returns, by caseId, the ArrayElementSerializer descriptor, a new
 * fill-style Paint, the result of d_2.a() or ApiCall.a(), or, for any unmatched case, the
 * ServiceLocator2 user provider.
 */
package lambdas;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import locator.ServiceLocator2;

import com.ixrerex.core.network.ApiCall;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;

public final class MultiCaseSupplierN implements Function0 {
  // Chooses which body invoke() runs.
  public final int caseId;

  public MultiCaseSupplierN(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return ArrayElementSerializer.descriptor;
      case 1:
        // Each call builds a separate anti-aliased Paint in FILL style, so callers do not share
        // one instance.
        Paint kChartTitleFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        kChartTitleFill.setStyle(Paint.Style.FILL);
        return kChartTitleFill;
      case 2:
        return com.ixrerex.core.api.calls.upload.d_2.a();
      case 3:
        return ApiCall.a();
      default:
        int unused = MineNewComerActivityView.DEFAULT_FLAG;
        return ServiceLocator2.getInstance().userProvider;
    }
  }
}
