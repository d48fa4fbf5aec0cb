/*
 * Inflates or wraps the include_home_announcement layout, a LinearLayout holding an announcement
 * icon and a text view, and exposes all three as typed fields. Both inflate variants end in bind.
 * bind looks up the icon, casts the root and then looks up the text, throwing with the resource
 * name of the first missing child.
 */
package com.zalnotix.app.databinding;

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

import com.zalnotix.mobile.R;

public final class IncludeHomeAnnouncementBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivAnnouncement;

    @NonNull
    public final TextView tvAnnouncementContent;

    /**
     * The arguments are stored as given in the order root, icon, text. bind supplies the cast root
     * as the first one.
     */
    public IncludeHomeAnnouncementBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView ivAnnouncement,
            @NonNull TextView tvAnnouncementContent) {
        this.root = root;
        this.ivAnnouncement = ivAnnouncement;
        this.tvAnnouncementContent = tvAnnouncementContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static IncludeHomeAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attach as false lets the parent provide layout parameters without adding the view.
     * Adding is done by hand afterwards, so the parent must be non-null when attachToParent is
     * true.
     */
    @NonNull
    public static IncludeHomeAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_home_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeAnnouncementBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.ivAnnouncement;
            ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (ivAnnouncement == null) {
                break missingId;
            }

            // This cast sits between the two lookups. A root that is not a LinearLayout fails here
            // with ClassCastException only if the icon was found. If the icon is missing, the
            // missing-view exception is thrown first.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tvAnnouncementContent;
            TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementContent == null) {
                break missingId;
            }

            return new IncludeHomeAnnouncementBinding(layout, ivAnnouncement,
                    tvAnnouncementContent);
        }
        // Reached only by a break; id is R.id.ivAnnouncement or R.id.tvAnnouncementContent,
        // whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
