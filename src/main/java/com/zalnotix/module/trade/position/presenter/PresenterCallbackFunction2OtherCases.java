// Kinds 0 and 5 and the default of PresenterCallbackFunction2 from another version: nothing constructs them (WebFragment constructs kinds 2 and 3; BatchEditExecuteOrdersPresenter joins its orders with its own lambda) and they name com.ixrerex.core.scanpart.s_2.a and kotlinx.coroutines.d2_2, which exist nowhere, or (kind 0) kept the class, and so WebFragment, waiting on BatchEditExecuteOrdersPresenter's chain; moved out unchanged so that PresenterCallbackFunction2 compiles. Not built.
import com.zalnotix.module.base.models.BaseInfo;
import com.ixrerex.core.model.StaticModel;
import com.ixrerex.core.scanpart.s_2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.d2_2;

            case 5:
                return s_2.a((StaticModel) obj, (StaticModel) obj2);
            default:
                // Fold step: once the accumulator holds a d2_2 it is returned unchanged, so the
                // first d2_2 seen wins; otherwise the current element is taken only if it is a
                // d2_2.
                d2_2 found = (d2_2) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                if (found == null) {
                    if (element2 instanceof d2_2) {
                        found = (d2_2) element2;
                    } else {
                        found = null;
                    }
                }
                return found;

            // invoke, kind 0:
            case 0:
                return BatchEditExecuteOrdersPresenter.combineOrderDetails((BaseInfo) obj, (BaseInfo) obj2);
