/*
 * Text pop-up. bindInfo copies the title, up to two button labels and HTML content from the
 * impression info. show() reports the pop-up with that info's event, so bindInfo must be called
 * first. Each of the three clickable views gets its own dispatcher class, each built with this
 * dialog and id 0.
 */
package app.click;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;

import java.util.List;

import app.util.StringUtils;

public final class OperatorTextDialog extends BaseOperatorDialog {
    public BoldTextView titleView;
    public TextView contentView;
    public TextView primaryButton;
    public TextView secondaryButton;
    public ImageView closeButton;


    public OperationImpressionInfo info;
    public boolean dismissable;

    public OperatorTextDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_opeartor_text;
    }

    @Override
    public final void initViews() {
        titleView = (BoldTextView) findViewById(R.id.tvOperatorTitle);
        contentView = (TextView) findViewById(R.id.tvOperatorContent);
        primaryButton = (TextView) findViewById(R.id.tvOperatorBtn);
        secondaryButton = (TextView) findViewById(R.id.tvOperatorBtn2);
        closeButton = (ImageView) findViewById(R.id.ivOperatorClose);
    }

    @Override
    public final void bindListeners() {
        primaryButton.setOnClickListener(new ClickDispatcher(this, 0));
        secondaryButton.setOnClickListener(new ClickDispatcher2(this, 0));
        closeButton.setOnClickListener(new listeners.DispatchingClickListener(this, 0));
    }

    public final void bindInfo(final OperationImpressionInfo ope) {
        info = ope;
        titleView.setText(ope.title);
        List<OperationImpressionInfo.PopButton> buttons = ope.buttons;
        // With a null or empty list, both buttons keep the text set by the layout.
        if (buttons != null && !buttons.isEmpty()) {
            // primary button
            primaryButton.setText(buttons.get(0).text);

            // Only a list with two or more entries makes the second button visible. For example,
            // one entry labels the primary button only and leaves the second button as the layout
            // set it. Entries past the second are ignored.
            if (buttons.size() > 1) {
                // secondary button
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText(buttons.get(1).text);
            }
        }
        // The content is read from info, which the first line set to ope, and is parsed as HTML.
        contentView.setText(StringUtils.fromHtmlCompat(info.content));
    }

    @Override
    public final void show() {
        super.show();
        AnalyticsTracker.trackPopup(0, info.event);
    }
}
