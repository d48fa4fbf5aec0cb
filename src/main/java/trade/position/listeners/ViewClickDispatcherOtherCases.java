// Case 3 of trade.position.listeners.ViewClickDispatcher, moved out unchanged: nothing constructs it (NetworkDetectionActivity's check button runs this body as a lambda), and it reads members the activity does not have (a public adapter field, presenterHelper.getPresenter(), a checkNetwork taking ActionDispatcher). Not built.
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.user.databinding.LayoutNetworkDetectionBinding;
import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity;
import app.callbacks.ActionDispatcher;
            case 3:
                NetworkDetectionActivity networkActivity = (NetworkDetectionActivity) this.target;
                NetworkDetectionActivity.Companion companion4 = NetworkDetectionActivity.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // Both progress texts are reset and earlier results are cleared before a new check
                // starts, so an old run's list does not stay beside new progress.
                int color = ContextCompat.getColor(networkActivity, R.color.color_B1);
                ((LayoutNetworkDetectionBinding) networkActivity.binding).progressText.setTextColor(color);
                ((LayoutNetworkDetectionBinding) networkActivity.binding).progressPercentText.setTextColor(color);
                networkActivity.setLoading(true);
                BaseQuickAdapter baseQuickAdapter = networkActivity.adapter;
                // A missing or empty adapter is left as is. Only a non-empty list is cleared with
                // setNewData(null).
                if (baseQuickAdapter != null && !baseQuickAdapter.getData().isEmpty()) {
                    baseQuickAdapter.setNewData(null);
                }
                // The check reports back through an ActionDispatcher bound to this activity with
                // code 29.
                networkActivity.presenterHelper.getPresenter().checkNetwork(new ActionDispatcher(networkActivity, 29));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
