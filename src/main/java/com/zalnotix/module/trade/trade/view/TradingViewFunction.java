package com.zalnotix.module.trade.trade.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.EventTracker;

import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.LiteWebView;
import com.zalnotix.module.core.web.WebRouteUtil;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.DialogAllVerifiedNewcomerBinding;

import config.ChartConfig;

import java.util.Map;

import app.kline.ChartSettings;
import kotlin.jvm.functions.Function2;
import utils.SharePreferenceUtilKt;
import app.util2.ViewUtils2;

/**
 * One Function2 serves several callers: caseId chooses the branch and the casts of target and both
 * arguments.
 */
public final class TradingViewFunction implements Function2 {
    public final int caseId;
    public final Object target;

    public TradingViewFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.caseId;
        Object owner = this.target;
        switch (i) {
            case 0: {
                BaseTradingViewFragment fragment = (BaseTradingViewFragment) owner;
                String type = (String) first;
                ResultCallBack resultCallBack = (ResultCallBack) second;
                // Null and empty types are ignored, as is anything rejected by q_2.o0. A
                // non-numeric type still reaches parseInt and throws NumberFormatException.
                if (type != null && type.length() != 0 && !kotlin.text.q_2.o0(type)) {
                    fragment.pushQuotationToWeb();
                    int parseInt = Integer.parseInt(type);
                    ChartConfig config = ChartSettings.config;
                    // The chart type is saved before the name lookup, so it persists even when no
                    // event is tracked.
                    SharePreferenceUtilKt.putIntValue(parseInt, "tradingViewChartType", false);
                    int chartType = Integer.parseInt(type);
                    String chartName;
                    // Types 1 to 3 have fixed names. Any other type is looked up in chartTypeNames
                    // using a boxed Integer key.
                    if (chartType == 1) {
                        chartName = "kline";
                    } else if (chartType == 2) {
                        chartName = "line";
                    } else if (chartType == 3) {
                        chartName = "mountain";
                    } else {
                        chartName = (String) ((Map) fragment.chartTypeNames).get(chartType);
                    }
                    if (chartName != null && chartName.length() != 0) {
                        // The event label is the name plus "_tv", so "line" becomes "line_tv".
                        EventTracker.trackActionEvent(48, "tradingview", "tv_chart_type", chartName.concat("_tv"), null, null, null);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                IUserProvider provider = (IUserProvider) owner;
                Boolean checked = (Boolean) first;
                // The Boolean argument is not used. This branch returns an empty string instead of
                // the shared result object.
                provider.updateUserInfo((String) second, true);
                return "";
            }
            case 2: {
                View view = (LiteWebView) owner;
                String url = (String) first;
                ResultCallBack resultCallBack = (ResultCallBack) second;
                Context context = view.getContext();
                // Routing is skipped when the view has no context.
                if (context != null) {
                    WebRouteUtil.handleRoute(context, url);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DialogAllVerifiedNewcomerBinding binding = (DialogAllVerifiedNewcomerBinding) owner;
                float ratio = (Float) first;
                Drawable drawable = (Drawable) second;
                // Example: a 1080 px screen minus a 96 px base32dp gives 984. A ratio of 1.5 then
                // makes the height 656. Width is an int divided by a float, so a ratio of 0 gives
                // Infinity, which casts to Integer.MAX_VALUE.
                int width = ViewUtils.getScreenWidth() - ViewUtils2.dimenToPixelSize(R.dimen.base32dp);
                // The cast requires the image view's parent to be a ConstraintLayout.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageView.getLayoutParams();
                // Scale the image height to the available width using the given aspect ratio
                layoutParams.height = (int) (width / ratio);
                ImageView imageView = binding.imageView;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(drawable);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
