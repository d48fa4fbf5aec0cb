// Type 0 and the default of UiUpdateFunction from another version: nothing constructs them (MainActivity passes 1, MainActivityOtherCases 2) and they name BaseTradingViewFragment.bridgeCallBack/handleBridgeCall and ActStrategyDetailBinding.ivCover, which exist nowhere; moved out unchanged so that UiUpdateFunction compiles. Not built.
import android.view.View;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.trade.databinding.ActStrategyDetailBinding;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;

            case 0 -> {
                BaseTradingViewFragment fragment = (BaseTradingViewFragment) target;
                // The callback is stored before handling so handleBridgeCall can answer through
                // it.
                fragment.bridgeCallBack = (ResultCallBack) arg1;
                fragment.handleBridgeCall();
                return Unit.INSTANCE;
            }
            default -> {
                // arg0 is not used here. The binding may be null, and then nothing changes.
                MvpVBActivity activity = (StrategyDetailActivity) target;
                Drawable drawable = (Drawable) arg1;
                ActStrategyDetailBinding binding = (ActStrategyDetailBinding) activity.binding;
                if (binding != null) {
                    ImageView cover = binding.ivCover;
                    if (cover != null) {
                        cover.setImageDrawable(drawable);
                    }
                }
                ActStrategyDetailBinding binding1 = (ActStrategyDetailBinding) activity.binding;
                if (binding1 != null) {
                    View cover = binding1.ivCover;
                    if (cover != null) {
                        // The cover becomes clickable only once its image has been set.
                        cover.setClickable(true);
                    }
                }
                return Unit.INSTANCE;
            }
