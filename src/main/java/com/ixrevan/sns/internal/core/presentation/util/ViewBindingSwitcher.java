/*
 * Swaps the single child of a container between screens, inflating a new binding only when the
 * screen's class changes. On a change of class, switchTo clears the container, inflates through
 * the caller's provider, reports the old and new screens to onSwitch, records both, then runs
 * onCreate and onBind. A screen of the same class reuses the stored binding and gets only onBind.
 * switchTo$default turns omitted callbacks into null before delegating.
 */
package com.ixrevan.sns.internal.core.presentation.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.core.presentation.base.BaseScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewBindingSwitcher {
    public final ViewGroup container;
    public final Function2 onSwitch;
    public BaseScreen.ScreenItem currentScreen;
    public ViewBinding binding;

    public ViewBindingSwitcher(ViewGroup viewGroup, Function2 function2) {
        this.container = viewGroup;
        this.onSwitch = function2;
    }

    // Default-argument bridge: bit 4 drops onCreate, bit 8 drops onBind.
    public static ViewBinding switchTo$default(ViewBindingSwitcher switcher, BaseScreen.ScreenItem nextScreen,
            Function2 bindingProvider, Function1 onCreate, Function1 onBind, int mask, Object unused) {
        // Mask 12 sets both bits, so the switch runs with neither callback; the trailing Object
        // argument is ignored.
        return switcher.switchTo(nextScreen, bindingProvider, (mask & 4) != 0 ? null : onCreate,
                (mask & 8) != 0 ? null : onBind);
    }

    public final ViewBinding switchTo(BaseScreen.ScreenItem nextScreen, Function2 bindingProvider, Function1 onCreate, Function1 onBind) {
        ViewBinding viewBinding;
        BaseScreen.ScreenItem screenItem = this.currentScreen;
        // Screens are compared by runtime class, not by equality, so a new instance of the current
        // screen's class reuses the existing views.
        if (screenItem == null || screenItem.getClass() != nextScreen.getClass()) {
            ViewGroup viewGroup = this.container;
            // Without a container the call returns null and leaves currentScreen and binding as
            // they were.
            if (viewGroup == null) {
                return null;
            }
            viewGroup.removeAllViews();
            LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.container.getContext());
            viewBinding = (ViewBinding) bindingProvider.invoke(layoutInflaterFrom, this.container);
            Function2 function2 = this.onSwitch;
            if (function2 != null) {
                // This runs before currentScreen is overwritten, so the listener sees the previous
                // screen, which is null on the first switch.
                function2.invoke(this.currentScreen, nextScreen);
            }
            this.currentScreen = nextScreen;
            this.binding = viewBinding;
            // A null binding from the provider still records the screen but skips both callbacks,
            // and later calls with the same class then return null.
            if (viewBinding != null) {
                if (onCreate != null) {
                    onCreate.invoke(viewBinding);
                }
                if (onBind != null) {
                    onBind.invoke(viewBinding);
                }
            }
            return viewBinding;
        }
        ViewBinding viewBinding2 = this.binding;
        // Null here means the last inflation for this screen class produced no binding.
        if (viewBinding2 == null) {
            return null;
        }
        // Only onBind runs on reuse, so onCreate setup happens once per inflation.
        if (onBind != null) {
            onBind.invoke(viewBinding2);
        }
        return viewBinding2;
    }
}
