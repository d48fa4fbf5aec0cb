/*
 * Holds two unrelated two-argument callbacks chosen by caseId. Case 1 saves a login flag of true
 * through an IUserProvider under the key passed as the second argument, and returns an empty
 * string. Any other id sizes the operation image of a verified-newcomer dialog binding from an
 * aspect ratio, then shows the given drawable in it.
 */
package com.zalnotix.module.trade.trade.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.DialogAllVerifiedNewcomerBinding;



import kotlin.jvm.functions.Function2;
import app.util.ViewUtils;

public final class TradingViewFunction implements Function2 {
    public final int caseId;
    public final Object target;

    public TradingViewFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object owner = this.target;
        switch (this.caseId) {
            case 1: {
                IUserProvider provider = (IUserProvider) owner;
                Boolean checked = (Boolean) first;
                provider.saveLoginFlag((String) second, true);
                return "";
            }
            default: {
                DialogAllVerifiedNewcomerBinding binding = (DialogAllVerifiedNewcomerBinding) owner;
                float ratio = (Float) first;
                Drawable drawable = (Drawable) second;
                // The width is the screen's short side minus base32dp, so it is the same in either
                // orientation; e.g. with 1000 px left and ratio 2.0 the height below becomes 500
                // px, with any fraction cut off by the int cast.
                int width = ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base32dp);
                // The cast requires ivOperation to sit directly inside a ConstraintLayout, since
                // params from any other parent throw ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivOperation.getLayoutParams();
                // Scale the image height to the available width using the given aspect ratio
                layoutParams.height = (int) (width / ratio);
                ImageView imageView = binding.ivOperation;
                imageView.setLayoutParams(layoutParams);
                // The layout params are set back before the drawable is applied, so the image is
                // laid out at the new height.
                imageView.setImageDrawable(drawable);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
