/*
 * Receives a Glide-loaded bitmap and shows it in the image dialog kept on a shared OperationCache.
 * The dialog is created and wired on first use and reused afterwards. After a display, the target
 * records its screen type on the cache.
 */
package app.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.click.OperatorImageDialog;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.trade.trade.view.DismissCallback;

public final class PopupImageTarget extends CustomTarget<Bitmap> {
    public final OperationCache holder;
    public final String screenType;
    public final OperationImpressionInfo impressionInfo;
    public final Activity activity;
    public PopupImageTarget(OperationCache holder, String screenType, OperationImpressionInfo impressionInfo, Activity activity) {
        super();
        this.holder = holder;
        this.screenType = screenType;
        this.impressionInfo = impressionInfo;
        this.activity = activity;
    }



    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Bitmap image = resource;
        // "ALL_SCREEN" popups (any case) always display. Other popups display only while their
        // showPosition still equals the cache's current position, so a load that finishes after
        // the position changed is dropped.
        if (!this.screenType.equalsIgnoreCase("ALL_SCREEN") && !this.impressionInfo.showPosition.equalsIgnoreCase(OperationCache.getShowPosition())) {
            return;
        }
        OperatorImageDialog imageDialog = this.holder.imageDialog;
        if (imageDialog == null) {
            this.holder.imageDialog=new OperatorImageDialog(this.activity);
            this.holder.imageDialog.showImage(this.impressionInfo, image);
            // The dismiss listener is attached only at creation, so a reused dialog keeps the
            // listener set here.
            this.holder.imageDialog.setOnDismissListener(new DismissCallback(this.holder, 3));

        } else {
            imageDialog.showImage(this.impressionInfo, image);
        }

        this.holder.lastScreenType = this.screenType;
    }






    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
