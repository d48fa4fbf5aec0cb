package com.zalnotix.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's side of a process start on this JVM (robolectric.properties): Android creates the process's
 * content providers (the manifest's, androidx.startup's InitializationProvider among them) after the
 * Application is attached and before its onCreate; Robolectric creates none, so this does it there. Every
 * test's application is a new process, so the start-up libraries' process-wide state is reset first.
 */
@Implements(Instrumentation.class)
public class ShadowProcessStart extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application app) throws Exception {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Object owner = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "startedCounter", 0);
        ReflectionHelpers.setField(owner, "resumedCounter", 0);
        ReflectionHelpers.setField(owner, "pauseSent", true);
        ReflectionHelpers.setField(owner, "stopSent", true);
        int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), flags).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
            provider.attachInfo(app.getBaseContext(), info);
            for (String authority : info.authority.split(";")) {
                ShadowContentResolver.registerProviderInternal(authority, provider);
            }
        }
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(app);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}
