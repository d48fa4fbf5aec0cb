/*
 * Wraps the root of one package list row. inflate creates it from a layout resource, and bind
 * confirms that an icon image and a name text view exist beneath it before returning an object
 * holding only the root LinearLayout.
 */
package com.nhn.android.oauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.oauth.R;

public final class PackageListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public PackageListItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater give the root layout parameters
        // suited to that parent. Attaching happens just below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.package_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run icon then name, and the labeled block exits at the first null, leaving id
        // set to that view's ID for the error message.
        missingId: {
            id = R.id.package_icon;
            ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
            if (packageIcon == null) {
                break missingId;
            }

            id = R.id.package_name;
            TextView packageName = ViewBindings.findChildViewById(rootView, id);
            if (packageName == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new PackageListItemBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
