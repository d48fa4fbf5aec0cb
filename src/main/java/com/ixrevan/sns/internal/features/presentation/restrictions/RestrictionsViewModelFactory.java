/*
 * A saved-state ViewModel factory that builds a RestrictionsViewModel. The view model receives the
 * service locator's repositories, the app config's device info, and an analytics helper bound to
 * the screen name. One Bundle serves two roles: the superclass gets it as the default saved-state
 * arguments, and create reads the optional initial state from it.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.AppConfig;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.InitialState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RestrictionsViewModelFactory extends AbstractSavedStateViewModelFactory {

    @Nullable
    public final Bundle arguments;

    @NotNull
    public final AppConfig config;

    @NotNull
    public final ServiceLocator dependencies;

    @NotNull
    public final String screenName;

    public RestrictionsViewModelFactory(@NotNull SavedStateRegistryOwner savedStateRegistryOwner, @NotNull ServiceLocator serviceLocator, @Nullable Bundle bundle, @NotNull AppConfig appConfig, @NotNull String screenName) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = serviceLocator;
        // Kept in this field because create reads arg_initial_state from it. It may be null.
        this.arguments = bundle;
        this.config = appConfig;
        this.screenName = screenName;
    }

    @Override
    @NotNull
    public ViewModel create(@NotNull String str, @NotNull Class cls, @NotNull SavedStateHandle savedStateHandle) {
        Bundle bundle = this.arguments;
        // If there is no bundle, or no InitialState is stored under arg_initial_state, the view
        // model gets null. BundleCompat reads the parcelable with an explicit type class.
        InitialState initialState = bundle != null ? BundleCompat.getParcelable(bundle, "arg_initial_state", InitialState.class) : null;
        // The requested class and the saved-state handle are not consulted, so every call builds a
        // new RestrictionsViewModel. getCommonRepository is read twice: once for the view model
        // and once for the new RestrictionsRepository.
        return new RestrictionsViewModel(initialState, this.dependencies.getSessionRepository(), this.dependencies.getCommonRepository(), this.dependencies.getConfigRepository(), new RestrictionsRepository(this.dependencies.getCommonRepository()), this.config.getDeviceInfo(), new RestrictionsAnalytics(this.screenName));
    }
}
