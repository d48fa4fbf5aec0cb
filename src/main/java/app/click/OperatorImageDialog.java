/*
 * Image pop-up. showImage stores the impression info, sets the bitmap and shows the dialog once.
 * show() then reports the impression to two trackers from that info. Image taps go to a
 * ClickHandler with id 0 and the close button to a ClickDispatcher with id 1.
 */
package app.click;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.dispatch.ClickDispatcher;

import app.util.ViewUtils;

import analytics.EventTracker;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

public final class OperatorImageDialog extends BaseOperatorDialog {

    public ImageView imageView;
    public ImageView closeButton;

    public OperationImpressionInfo info;

    public OperatorImageDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_opeartor_image;
    }

    @Override
    public final void initViews() {
        imageView = (ImageView) findViewById(R.id.ivOperatorImg);
        closeButton = (ImageView) findViewById(R.id.ivOperatorClose);
        CardView cardView = (CardView) findViewById(R.id.cvImgRoot);
        cardView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void bindListeners() {
        imageView.setOnClickListener(new ClickHandler(this, 0));
        closeButton.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public final void showImage(final OperationImpressionInfo ope, Bitmap bitmap) {
        try {
            ViewUtils.getScreenShortSide();
            // info has to be assigned before show() runs, because show() reads its showPosition
            // and event.
            info = ope;
            this.imageView.setImageBitmap(bitmap);
            // A dialog that is already showing only gets its bitmap replaced and is not shown
            // again.
            if (getContext() != null && !isShowing()){
                // The flag is set before show(). If anything in this method throws, it is reset to
                // false unless the dialog is already showing.
                AppState.isKycRequired =true;
                show();
            }
        } catch (Exception e) {
            AppState.isKycRequired =isShowing();
        }
    }

    @Override
    public final void show() {
        super.show();
        // The position is lowercased before it is sent as the tracking field.
        EventTracker.trackAdvertiseImpression("pop", info.showPosition.toLowerCase(), info.event);
        AnalyticsTracker.trackPopup(0, info.event);
    }

}
