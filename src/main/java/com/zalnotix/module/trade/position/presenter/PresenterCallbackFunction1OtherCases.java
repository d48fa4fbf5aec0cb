// Kinds 0, 3, 5, 6, 7, 9 and 10 of PresenterCallbackFunction1 from another version: nothing constructs them (KLineChartPresenter 8, MainActivity 12, TradeDataFragment 2 and AdidListener 4 are) and they name BatchEditExecuteOrdersPresenter.stopLossPriceOf, image.ImageLoadListener, kotlinx.coroutines.a0_2, DefaultCountryDocumentProvider.a, LockActivity, CameraChallengeModel.Companion.a and com.ixrerex.core.models.i_2.d, which exist nowhere; moved out unchanged so that PresenterCallbackFunction1 compiles. Not built.
import com.ixrerex.core.data.document.DefaultCountryDocumentProvider;
import com.ixrerex.core.models.CameraChallengeModel;
import com.ixrerex.core.models.i_2;
import com.zalnotix.app.main.view.LockActivity;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam;
import image.ImageLoadListener;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.a0_2;
import org.json.JSONObject;

            case 0:
                return BatchEditExecuteOrdersPresenter.stopLossPriceOf((OrderBatchUpdateParam) obj);
            case 3:
                // Returns the listener's stored result field as it is.
                return ((ImageLoadListener) obj).result;
            case 5:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element only when it is an a0_2; any other element gives null.
                a0_2 found = element instanceof a0_2 ? (a0_2) element : null;
                if (found != null) {
                    return found;
                }
                return null;
            case 6:
                return DefaultCountryDocumentProvider.a((JSONObject) obj);
            case 7:
                LockActivity.Companion companion = LockActivity.Companion;
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 9:
                return CameraChallengeModel.Companion.a((JSONObject) obj);
            case 10:
                return i_2.d((String) obj);
