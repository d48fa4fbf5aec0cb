/*
 * Binds the Home title layout, inflated into a caller's parent, which then becomes the root. bind
 * requires four ids (ivHomeLogo, ivScanQr, ivTalk and tvCsNum) and throws through missingView at
 * the first one absent. ivScanQr must be present as a QrScanImageView, but only the other three
 * views are stored.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.widgets.QrScanImageView;

/**
 * Home 标题组件。
 */
public final class WidgetHomeTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivHomeLogo;

    @NonNull
    public final ImageView ivTalk;

    @NonNull
    public final TextView tvCsNum;

    public WidgetHomeTitleBinding(
            @NonNull View rootView,
            @NonNull ImageView ivHomeLogo,
            @NonNull ImageView ivTalk,
            @NonNull TextView tvCsNum
    ) {
        this.rootView = rootView;
        this.ivHomeLogo = ivHomeLogo;
        this.ivTalk = ivTalk;
        this.tvCsNum = tvCsNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws NullPointerException. Otherwise the two-argument inflate attaches the
     * layout to parent, and the parent, not the returned view, is bound.
     */
    @NonNull
    public static WidgetHomeTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.widget_home_title, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetHomeTitleBinding bind(@NonNull View rootView) {
        int id = R.id.ivHomeLogo;
        ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivHomeLogo == null) {
            throw missingView(rootView, id);
        }
        // ivScanQr is assigned to a QrScanImageView, so a view of another class under that id
        // throws ClassCastException.
        id = R.id.ivScanQr;
        QrScanImageView ivScanQr = ViewBindings.findChildViewById(rootView, id);
        if (ivScanQr == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ivTalk;
        ImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
        if (ivTalk == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvCsNum;
        TextView tvCsNum = ViewBindings.findChildViewById(rootView, id);
        if (tvCsNum == null) {
            throw missingView(rootView, id);
        }
        // Arguments are positional. ivHomeLogo and ivTalk are both ImageView, so their order must
        // match the constructor's.
        return new WidgetHomeTitleBinding(rootView, ivHomeLogo, ivTalk, tvCsNum);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // The id's name comes from rootView's Resources, so the message shows a readable name
        // instead of a number.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
