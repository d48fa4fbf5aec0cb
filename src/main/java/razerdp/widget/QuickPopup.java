/*
 * Popup window whose behaviour comes from a QuickPopupConfig held in a public field. onViewCreated
 * reads that config to apply blur and fade, calls reflected methods with stored arguments, and
 * attaches click listeners to views found by id. The config must be assigned before the content
 * view is created, because onViewCreated uses it without a null check. onDestroy clears the
 * builder and drops both references before the base class is destroyed, so the popup cannot be
 * reconfigured afterwards.
 */
package razerdp.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ft.sdk.FTAutoTrack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import popup.QuickPopupClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class QuickPopup extends BasePopupWindow {

    public QuickPopupBuilder builder;
    public QuickPopupConfig config;

    @Override
    public final void onDestroy() {
        // builder.clear(true) runs only when a builder is attached. Both fields are then nulled,
        // so a second destroy skips the clear.
        if (builder != null) {
            builder.clear(true);
        }
        builder = null;
        config = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View contentView) {
        // Click tracking is registered on the content view before the base class handles it.
        FTAutoTrack.trackViewOnClick(getClass(),contentView);

        super.onViewCreated(contentView);
        QuickPopupConfig config = this.config;
        //blur
        if (config.getPopupBlurOption() != null) {
            // An explicit blur option takes precedence. Otherwise bit 0x4000 of flag toggles
            // background blur and bit 0x80 toggles fade, so flag 0x4080 turns on both.
            setBlurOption(config.getPopupBlurOption());
        } else {
            setBlurBackgroundEnable((config.flag & 0x4000) != 0, config.getOnBlurOptionInitListener());
        }
        //fade
        setPopupFadeEnable((config.flag & 0x80) != 0);
        //invoke
        Map<String, Object> invokeParams = config.getInvokeParams();
        // Each key names a method that the config resolves. Keys with no method are skipped, and a
        // failing invocation is printed without stopping the remaining entries.
        for (Map.Entry<String, Object> next : invokeParams.entrySet()) {
            Method method = config.getMethod(next.getKey());
            if (method != null) {
                try {
                    method.invoke(this, next.getValue());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        //bind
        HashMap<Integer, Pair<View.OnClickListener, Boolean>> listenersHolderMap = this.config.getListenersHolderMap();
        if (listenersHolderMap != null && !listenersHolderMap.isEmpty()) {
            for (Map.Entry<Integer, Pair<View.OnClickListener, Boolean>> entry : listenersHolderMap.entrySet()) {
                int id = entry.getKey();
                Pair<View.OnClickListener, Boolean> pair = entry.getValue();
                final View v = findViewById(id);
                if (v != null) {
                    // pair.second chooses the wrapping: true wraps the listener in
                    // QuickPopupClickListener together with this popup, and false sets the raw
                    // listener. Ids that are not in the content view are ignored.
                    if (pair.second) {
                        v.setOnClickListener(new QuickPopupClickListener(this, pair));
                    } else {
                        v.setOnClickListener(pair.first);
                    }
                }
            }
        }
    }

    /**
     * The three constructors only forward the host and size to the base class. None of them sets
     * builder or config.
     */
    public QuickPopup(Dialog context, int width, int height) {
        super(context, width, height);
    }

    public QuickPopup(Fragment context, int width, int height) {
        super(context, width, height);
    }

    public QuickPopup(Context context, int width, int height) {
        super(context, width, height);
    }
}
