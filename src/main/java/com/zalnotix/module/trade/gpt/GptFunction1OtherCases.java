// Kinds 0, 2 and default of GptFunction1 from another version: nothing constructs them (only kind 1 is: HomeCalendarFragment; GptResultDialog fills its trend chart at the call site) and they name IxrerexActivity.T2 and SingleLiveData.a, which exist nowhere, or (kind 0) kept GptFunction1 waiting on GptResultDialog; moved out unchanged so that GptFunction1 compiles. Not built.
import androidx.lifecycle.Observer;
import androidx.navigation.NavOptionsBuilder;
import com.ixrerex.defaultui.IxrerexActivity;
import com.ixrerex.defaultui.viewmodel.SingleLiveData;

            case 2:
                return IxrerexActivity.T2((Integer) VdLiveSocketChannel, (Function1) BODY, (NavOptionsBuilder) p1);
            default:
                return SingleLiveData.a((SingleLiveData) VdLiveSocketChannel, (Observer) BODY, p1);
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.databinding.DialogBottomGptResultBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import java.math.BigDecimal;
import java.util.Iterator;
import kotlin.text.StringsKt;
            case 0: {
                boolean rising = false;
                QuotationInfo quotation = (QuotationInfo) VdLiveSocketChannel;
                GptResultDialog dialog = (GptResultDialog) BODY;
                BaseInfo result = (BaseInfo) p1;
                // A null value leaves data null and the chart untouched.
                Iterable trends = (List) result.getValue();
                List<BigDecimal> data;
                if (trends != null) {
                    // Find the trend whose symbol matches the dialog's symbol
                    Iterator iterator = trends.iterator();
                    Object found;
                    TrendModel model;
                    // Stops at the first trend whose symbol matches the dialog symbol, ignoring
                    // case; if none matches, found stays null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        model = (TrendModel) found;
                    } while (!StringsKt.equals(dialog.symbol, model.symbol, true));
                    TrendModel match = (TrendModel) found;
                    if (match != null) {
                        data = match.data;
                    } else {
                        data = null;
                    }
                } else {
                    data = null;
                }
                Unit unit;
                if (data == null) {
                    unit = Unit.INSTANCE;
                } else {
                    // Multiplying by 100 keeps the sign, so rising is true only for a strictly
                    // positive change; zero counts as not rising.
                    if (quotation.getDailyChangeInPercentageValue().doubleValue() * 100 > 0.0) {
                        rising = true;
                    }
                    DialogBottomGptResultBinding binding = dialog.binding;
                    if (binding != null) {
                        MiTrendView trendView = binding.trendView;
                        trendView.setTrendData(data, rising, null);
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
