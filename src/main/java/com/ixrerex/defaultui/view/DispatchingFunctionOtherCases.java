// Cases 0, 2, 6, 7, 8, 10, 11 and the default of DispatchingFunction from another version: nothing built constructs them (only TradeDispatchFunction's DispatchingFunction(4) is) and they name what exists nowhere (RejectFragment, BatchEditExecuteOrdersPresenter.orderIdOf, com.ixrerex.core.models.i_2, automation.RejectReason, kotlin.collections.w_2, com.ixrerex.core.preload.b_2, InstrumentAiSummaryDialog, HomeOperationBaseView.defaultValue); moved out unchanged so that DispatchingFunction compiles. Also (at the end) case 12, a bottom sheet's throttled dismiss: nothing constructs it, and it made DispatchingFunction wait on HomeNewComerActivityView and app.util.AppUtils, which do not compile yet. Not built.
import android.content.Context;
import com.ixrerex.core.models.automation.RejectReason;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog;
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam;
import kotlin.collections.w_2;
import org.json.JSONObject;
            case 0:
                Context context = (Context) obj;
                return RejectFragment.R2(context);
            case 2:
                OrderBatchUpdateParam it2 = (OrderBatchUpdateParam) obj;
                return BatchEditExecuteOrdersPresenter.orderIdOf(it2);
            case 6:
                return com.ixrerex.core.models.i_2.f((String) obj);
            case 7:
                return ((RejectReason.Companion) null).a((JSONObject) obj);
            case 8:
                return ((w_2) obj).b;
            case 10:
                return com.ixrerex.core.preload.b_2.a((JSONObject) obj);
            case 11:
                Throwable it3 = (Throwable) obj;
                InstrumentAiSummaryDialog.Companion companion = InstrumentAiSummaryDialog.Companion;
                return p_2.a;
            default:
                SimpleBottomSheetDialog dialog2 = (SimpleBottomSheetDialog) obj;
                int defaultValue = HomeOperationBaseView.defaultValue;
                if (AppUtils.isWithinInterval(300L)) {
                    return p_2.a;
                }
                dialog2.dismiss();
                return p_2.a;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog;
import app.util.AppUtils;
            case 12:
                SimpleBottomSheetDialog dialog = (SimpleBottomSheetDialog) obj;
                int noItemIndex = HomeNewComerActivityView.NO_ITEM_INDEX;
                // While isWithinInterval(300L) reports true, the dialog is left open and nothing else
                // happens.
                if (AppUtils.isWithinInterval(300L)) {
                    return Unit.INSTANCE;
                }
                dialog.dismiss();
                return Unit.INSTANCE;
