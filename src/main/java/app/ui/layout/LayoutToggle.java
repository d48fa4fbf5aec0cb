/*
 * Toggleable whose enabled flag can be set, returning a boolean; setEnabled is restricted to
 * library and subclass use.
 */
package app.ui.layout;

import androidx.annotation.RestrictTo;

public interface LayoutToggle extends Toggleable {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnabled(boolean isEnabled);

}
