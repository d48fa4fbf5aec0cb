package app.popup;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.zalnotix.module.core.model.OperationImpressionInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.click.OperatorImageDialog;
import app.util.ActivityStackManager;

/**
 * The operation popups ("pops") the server sent for each page (SPLASH, HOME, TRADE, MINE, DISCOVER,
 * ORDER), kept under the page's key until shown. The page whose pops were saved last is the current
 * one; its popups are shown one at a time in the image dialog.
 */
public final class OperationCache {
    private static final OperationCache INSTANCE = new OperationCache();
    private static String showPosition = "";

    /** Each page's popups not shown yet, by page key. Cleared when the account changes. */
    public final HashMap<String, List<OperationImpressionInfo>> popupMap = new HashMap<>();
    public OperatorImageDialog imageDialog;
    /** The page key of the popup last put on screen. */
    public String lastScreenType;
    /** The popup last handed to the dialog and the page it was shown for. */
    public OperationImpressionInfo lastPopup;
    public String lastPopupTag;
    /** The next popup of the page, shown when the one on screen is dismissed. */
    public OperationImpressionInfo pendingOperation;
    private WeakReference<Activity> host;

    public static OperationCache getInstance() {
        return INSTANCE;
    }

    public static String currentKey() {
        return showPosition;
    }

    public static String getShowPosition() {
        return showPosition;
    }

    /** Replaces the page's popups with pops (none: the page has none); that page becomes current. */
    public void save(String key, List<OperationImpressionInfo> pops) {
        showPosition = key;
        if (pops == null || pops.isEmpty()) {
            popupMap.remove(key);
        } else {
            popupMap.put(key, new ArrayList<>(pops));
        }
    }

    /** Shows the current page's next popup over activity. */
    public void showNext(Activity activity) {
        host = new WeakReference<>(activity);
        List<OperationImpressionInfo> list = popupMap.get(currentKey());
        if (list != null && !list.isEmpty()) dispatch(list.get(0));
    }

    /** Takes info off its page's list and loads its image into the dialog; null does nothing. */
    public void dispatch(OperationImpressionInfo info) {
        Activity activity = host == null ? null : host.get();
        if (info == null || !ActivityStackManager.isActivityAlive(activity)) return;
        String key = currentKey();
        List<OperationImpressionInfo> list = popupMap.get(key);
        if (list != null) list.remove(info);
        pendingOperation = list == null || list.isEmpty() ? null : list.get(0);
        lastPopup = info;
        lastPopupTag = key;
        Glide.with(activity).asBitmap().load(info.image).into(new PopupImageTarget(this, key, info, activity));
    }
}
