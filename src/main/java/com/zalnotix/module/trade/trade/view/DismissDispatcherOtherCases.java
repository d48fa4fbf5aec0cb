// Types 1-3 and the default of DismissDispatcher from another version: nothing constructs them (UiActionFunction passes 0) and they name TradingPortraitFragment.onConfirmDialogDismissed, BatchEditExecuteOrdersActivity.isDialogShowing, PositionsFragment.isTipsDialogShowing and StrategyDetailActivity.onDialogDismissed, which exist nowhere; moved out unchanged so that DismissDispatcher compiles. Not built.
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.PositionsFragment;
import com.zalnotix.module.trade.strategy.StrategyDetailActivity;

            case 1 -> {
                TradingPortraitFragment fragment = (TradingPortraitFragment) target;
                fragment.onConfirmDialogDismissed();
            }
            case 2 -> {
                ((BatchEditExecuteOrdersActivity) target).isDialogShowing = false;
            }
            case 3 -> {
                ((PositionsFragment) target).isTipsDialogShowing = false;
            }
            // Every type other than 0 to 3 lands here.
            default -> {
                StrategyDetailActivity activity = (StrategyDetailActivity) target;
                activity.onDialogDismissed();
            }
