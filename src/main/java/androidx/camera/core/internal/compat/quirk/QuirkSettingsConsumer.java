/*
 * Turns a QuirkSettings update into a reload of device quirks. The kind chosen at construction
 * picks the registry: 0 reloads the core DeviceQuirks, and any other value reloads the video
 * module's DeviceQuirks.
 */
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.util.Consumer;

public final class QuirkSettingsConsumer implements Consumer {
    public final int kind;

    public QuirkSettingsConsumer(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        // The accepted object is cast without a check, so anything other than QuirkSettings throws
        // ClassCastException here.
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        switch (kind) {
            case 0:
                DeviceQuirks.reloadQuirks(quirkSettings);
                return;
            default:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.reloadQuirks(quirkSettings);
                return;
        }
    }
}
