/*
 * Function0 whose invoke returns, by caseId, the OrderItemClickListener descriptor, the user
 * provider held by the ServiceLocator2 singleton, the result of CDNDownload.a(), or a manager
 * object.
 */
package lambdas;

import kotlin.jvm.functions.Function0;
import locator.ServiceLocator2;

import com.ixrerex.core.cdn.CDNDownload;
import com.zalnotix.module.core.faceliveness.IxrerexManager;
import com.zalnotix.module.core.faceliveness.SumSubManager;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.widgets.TradeGuideView;

public final class MultiCaseSupplierM implements Function0 {
  // Chooses which body invoke() runs.
  public final int caseId;

  public MultiCaseSupplierM(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return OrderItemClickListener.descriptor;
      case 1:
        int unused = TradeGuideView.DEFAULT_INDEX;
        return ServiceLocator2.getInstance().userProvider;
      case 2:
        return CDNDownload.a();
      case 3:
        // Case 3 and the default case create a fresh manager on each call: IxrerexManager for case
        // 3, and SumSubManager for any other unmatched case number.
        return new IxrerexManager();
      default:
        return new SumSubManager();
    }
  }
}
