// From app.lambdas.CachedSettingsLoader (another version): its original implements clause, the (FileStore) and (InstallReferrerClient, ..) constructors and its AssetSource (openAsset), InstallReferrerStateListener and readCachedSettings roles: nothing constructs them (TradeSocketHandler uses it as a SingleObserver with an order id) and they name what exists nowhere (app.assets.AssetSource, app.storage.FileStore, app.streams.StreamUtils, AppEventsLoggerImpl$Companion$a, com.facebook.a_2); moved out unchanged so that CachedSettingsLoader compiles. Not built.
import android.content.res.AssetManager;
import android.os.RemoteException;
import android.util.Log;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.AppEventsLoggerImpl$Companion$a;
import com.ft.sdk.garble.utils.TrackLog;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import app.assets.AssetSource;
import app.storage.FileStore;
import app.streams.StreamUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import org.json.JSONObject;
public final class CachedSettingsLoader implements SingleObserver, AssetSource, InstallReferrerStateListener {
    public CachedSettingsLoader(FileStore fileStore) {
        this.source = new File(fileStore.directory, "com.crashlytics.settings.json");
    }

    @Override
    public InputStream openAsset(String str) {
        try {
            // The first character of the path is dropped: "/a.json" opens "a.json". A missing
            // asset returns null instead of throwing.
            return ((AssetManager) this.source).open(str.substring(1));
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    public CachedSettingsLoader(InstallReferrerClient installReferrerClient, AppEventsLoggerImpl$Companion$a callback) {
        this.source = installReferrerClient;
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. The finally block
     * covers every path, including the early return before any stream is opened.
     */
    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            TrackLog.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.source;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    TrackLog.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            return new JSONObject(StreamUtils.readToString(fileInputStream));
        } catch (Exception e) {
            TrackLog.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int i) {
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.source;
        // Skipped once this listener is in crashingObjects; any throwable goes to handleThrowable
        // instead of propagating.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // Response 0 is OK and reads the referrer; 2 is FEATURE_NOT_SUPPORTED and only sets
            // the flag. Any other code leaves the flag unset. The connection is ended for every
            // code, except when getInstallReferrer throws and the method returns early.
            if (i != 0) {
                if (i == 2) {
                    com.facebook.a_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .edit().putBoolean("is_referrer_updated", true).apply();
                }
            } else {
                ReferrerDetails installReferrer;
                try {
                    installReferrer = installReferrerClient.getInstallReferrer();
                } catch (RemoteException e) {
                    return;
                }
                String installReferrer2 = installReferrer.getInstallReferrer();
                // The referrer is stored only when it contains "fb" or "facebook"; the
                // flag is set either way.
                if (installReferrer2 != null && (kotlin.text.StringsKt.contains(installReferrer2, "fb", false)
                        || kotlin.text.StringsKt.contains(installReferrer2, "facebook", false))) {
                    AppEventsLoggerImpl.Companion.setInstallReferrer(installReferrer2);
                }
                com.facebook.a_2.a().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putBoolean("is_referrer_updated", true).apply();
            }
            try {
                // A failure while ending the connection is ignored.
                installReferrerClient.endConnection();
            } catch (Exception unused) {
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
        }
    }

