// Stand-in for the ID-verification SDK's view binding of its "powered by" footer (R8 name n_2): it binds the
// included footer view as its root.
package com.ixrevan.sns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class n_2 implements ViewBinding {
    @NonNull
    private final View rootView;

    private n_2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static n_2 bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new n_2(rootView);
    }
}
