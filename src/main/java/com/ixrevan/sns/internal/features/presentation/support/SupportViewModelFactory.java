/*
 * A ViewModelProvider factory that supplies a SupportViewModel built from four repositories taken
 * from the service locator. The two overloads that take CreationExtras pass this factory, the
 * requested class and the extras to h.c and h.b and return whatever those produce.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ixrevan.sns.internal.core.domain.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final ServiceLocator dependencies;

    public SupportViewModelFactory(@NotNull ServiceLocator serviceLocator) {
        this.dependencies = serviceLocator;
    }

    @Override
    public ViewModel create(@NotNull Class cls) {
        // Each call builds a new SupportViewModel whatever class is requested, because the class
        // argument is never read.
        return new SupportViewModel(this.dependencies.getSessionRepository(), this.dependencies.getSupportRepository(), this.dependencies.getCommonRepository(), this.dependencies.getConfigRepository());
    }

    @Override
    public final ViewModel create(oi.c_2 modelClass, CreationExtras creationExtras) {
        return h.c(this, modelClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return h.b(this, cls, creationExtras);
    }
}
