// Kinds of HomeBranchFunction that nothing constructs (see README: left out); moved unchanged from HomeBranchFunction.java.
import android.app.Dialog;
import com.ixrerex.core.models.MrzDataModel;
import com.ixrerex.defaultui.view.scan.animationhandler.animations.HideIDProcessingAnimation;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.EIDVVerifyStatus;
import com.zalnotix.module.trade.databinding.FragmentPositionsCloseChartBinding;
import com.zalnotix.module.trade.gpt.GptResultDialog;
import com.zalnotix.module.trade.search.RankDetailAdapter;
import com.zalnotix.module.trade.search.view.RankContentFragment;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import chart.ChartEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import ixrerex.defaultui.I;
import ixrerex.defaultui.N0;
import kotlin.collections.r_2;
import kotlin.ranges.IntRange;
import kotlin.text.h;
import kotlin.text.j_2$b;
import kotlinx.serialization.json.JsonElement;
            case 5:
                GptResultDialog gptResultDialog = (GptResultDialog) this.target;
                BaseInfo baseInfo = (BaseInfo) obj;
                int i3 = GptResultDialog.DEFAULT_STATE;
                /**
                 * Whatever BaseInfo arrives, the dialog rebinds from the shared quoteMap entry for
                 * its own symbol.
                 */
                gptResultDialog.bindQuotation(TradeDataManager.Companion.shareManager().quoteMap.get(gptResultDialog.symbol));
                return Unit.INSTANCE;
            case 7:
                PositionsCloseChartFragment positionsCloseChartFragment = (PositionsCloseChartFragment) this.target;
                ChartEvent chartEvent = (ChartEvent) obj;
                /**
                 * An interval from the event is applied only while the user has not picked one. It
                 * is stored on the fragment first, then pushed to the minute tabs and the chart
                 * group.
                 */
                if (!positionsCloseChartFragment.intervalPickedByUser) {
                    positionsCloseChartFragment.intervalType = chartEvent;
                    FragmentPositionsCloseChartBinding fragmentPositionsCloseChartBinding = positionsCloseChartFragment.binding;
                    // Each binding read is null-checked on its own, so a fragment without a view
                    // keeps the new intervalType but updates no views.
                    if (fragmentPositionsCloseChartBinding != null) {
                        fragmentPositionsCloseChartBinding.minuteTabView.setInitTimeTypeNoCallback(chartEvent);
                    }
                    FragmentPositionsCloseChartBinding fragmentPositionsCloseChartBinding2 = positionsCloseChartFragment.binding;
                    if (fragmentPositionsCloseChartBinding2 != null) {
                        fragmentPositionsCloseChartBinding2.chartGroup.setLocalIntervalType(chartEvent);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                TradeMarketFragment tradeMarketFragment = (TradeMarketFragment) this.target;
                EIDVVerifyStatus eidvVerifyStatus = (EIDVVerifyStatus) obj;
                TradeMarketFragment.Companion companion2 = TradeMarketFragment.Companion;
                /**
                 * Every status value leads to the same updateGuideHeight call.
                 */
                tradeMarketFragment.updateGuideHeight();
                return Unit.INSTANCE;
            case 13:
                /**
                 * The comparison is by identity (==), not equals. An element that is the target
                 * itself gives "(this Collection)", and a null element gives "null" through
                 * String.valueOf.
                 */
                return obj == (kotlin.collections.a_2) this.target ? "(this Collection)" : String.valueOf(obj);
            case 14:
                j_2$b matchGroups = (j_2$b) this.target;
                int intValue = ((Integer) obj).intValue();
                Matcher matcher = matchGroups.this$0.a;
                /**
                 * For a group that took no part in the match, Matcher.start and Matcher.end return
                 * -1. The result is null when range.a is negative; otherwise it is the group's
                 * text together with the range.
                 */
                IntRange range = kotlin.ranges.a_2.t(matcher.start(intValue), matcher.end(intValue));
                if (range.a >= 0) {
                    return new h(matcher.group(intValue), range);
                }
                return null;
            case 15:
                kotlinx.serialization.json.internal.d_2 jsonWriter = (kotlinx.serialization.json.internal.d_2) this.target;
                JsonElement jsonElement = (JsonElement) obj;
                String str = (String) r_2.T((ArrayList) jsonWriter.a);
                jsonWriter.s(str, jsonElement);
                return Unit.INSTANCE;
            case 17:
                return MrzDataModel.b((MrzDataModel) this.target, (String) obj);
            case 21:
                RankContentFragment rankContentFragment = (RankContentFragment) this.target;
                StateLiveData.LoadState loadState3 = (StateLiveData.LoadState) obj;
                RankContentFragment.Companion companion5 = RankContentFragment.Companion;
                /**
                 * Loading shows the loading view. Any other state closes the loading dialog if it
                 * exists and is showing. Error additionally clears the rank adapter's checked
                 * state, but only when the adapter has been set.
                 */
                if (loadState3 == StateLiveData.LoadState.Loading) {
                    rankContentFragment.showLoading();
                } else {
                    Dialog dialog = rankContentFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        rankContentFragment.loadingDialog.dismiss();
                    }
                    if (loadState3 == StateLiveData.LoadState.Error) {
                        RankDetailAdapter rankDetailAdapter = rankContentFragment.rankAdapter;
                        if (rankDetailAdapter != null) {
                            rankDetailAdapter.clearChecked();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 22:
                return I.a((N0) this.target, (HideIDProcessingAnimation) obj);
            default:
                return ixrerex.dui.h.a((ixrerex.dui.h) this.target, (Integer) obj);
