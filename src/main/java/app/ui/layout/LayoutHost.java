/*
 * Contract for objects exposing a non-null layout ViewGroup and a non-null LayoutState.
 */
package app.ui.layout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import state.LayoutState;

public interface LayoutHost {

    @NonNull
    ViewGroup getLayout();

    @NonNull
    LayoutState getState();

}
