/*
 * Function1 whose body is picked by caseId and which covers unrelated jobs: registering JSON
 * element kinds, reading an order's take-profit price, storing a tracking value, passing a string
 * to i_2.b, testing for a minus sign, and calling IxrerexActivity.Y2 on an AnimBuilder.
 */
package lambdas;

import androidx.navigation.AnimBuilder;

import analytics.AdjustTrackingInfo;
import core.Done;
import app.factory.ValueSupplier;
import registry.JsonTypeRegistry;

import com.ixrerex.defaultui.IxrerexActivity;
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam;

import kotlin.jvm.functions.Function1;

public final class MultiCaseFunction1 implements Function1 {
  // Chooses which body invoke() runs.
  public final int caseId;

  public MultiCaseFunction1(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.caseId) {
      // Registers five JSON element names on the given JsonTypeRegistry, each paired with a
      // FetchPopularBlock around a case-0 supplier, and then returns Done.INSTANCE.
      case 0:
        JsonTypeRegistry.register(
            (JsonTypeRegistry) obj, "JsonPrimitive", new FetchPopularBlock(new MultiCaseSupplierK(0)));
        JsonTypeRegistry.register(
            (JsonTypeRegistry) obj, "JsonNull", new FetchPopularBlock(new MultiCaseSupplierL(0)));
        JsonTypeRegistry.register(
            (JsonTypeRegistry) obj, "JsonLiteral", new FetchPopularBlock(new MultiCaseSupplierM(0)));
        JsonTypeRegistry.register(
            (JsonTypeRegistry) obj, "JsonObject", new FetchPopularBlock(new ValueSupplier(1)));
        JsonTypeRegistry.register(
            (JsonTypeRegistry) obj, "JsonArray", new FetchPopularBlock(new MultiCaseSupplierN(0)));
        return Done.INSTANCE;
      case 1:
        return BatchEditExecuteOrdersPresenter.takeProfitPriceOf((OrderBatchUpdateParam) obj);
      case 2:
        // This overwrites the static trackingValue, so the string passed last is the one every
        // reader sees.
        AdjustTrackingInfo.trackingValue = (String) obj;
        return Done.INSTANCE;
      case 3:
        return com.ixrerex.core.models.i_2.b((String) obj);
      case 4:
        // The boolean result is boxed to Boolean, and a null or non-Character argument throws.
        return ((Character) obj).charValue() == '-';
      default:
        return IxrerexActivity.Y2((AnimBuilder) obj);
    }
  }
}
