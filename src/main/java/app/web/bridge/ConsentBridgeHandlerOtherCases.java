// The consent step of app.web.bridge.ConsentBridgeHandler.onCall from another version, moved out unchanged so that the handler compiles: it reads app.base.AppConfigHolder and BaseApplication.configHolder, which exist nowhere (no consent holder in the tree). Not built.
import app.base.AppConfigHolder;
import com.zalnotix.module.base.BaseApplication;

        AppConfigHolder appConfigHolder = BaseApplication.instance.configHolder;
        // If no config holder is set, the call does nothing.
        if (appConfigHolder != null) {
            appConfigHolder.collectConsent();
        }
