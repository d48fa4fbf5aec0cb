// Default mode of app.dialog.CopyOrTradeClickListener from another version: nothing constructs it (TradeDialogs builds mode 0) and it calls a static OneDollarTradeAdapter.onBuyClick(adapter, info, page, view) that exists nowhere; moved out unchanged. Not built.
import com.zalnotix.app.home.adapter.OneDollarTradeAdapter;
import com.zalnotix.module.core.model.OneDollarRecommendInfo;
            default: {
                // This path makes no FT or Sensors tracking call here; it only forwards to
                // onBuyClick.
                OneDollarTradeAdapter.onBuyClick((OneDollarTradeAdapter) first, (OneDollarRecommendInfo) second, page, view);
            }
