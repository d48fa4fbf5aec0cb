/*
 * Country picker row, inflated from layout_country_selector, showing a flag, a "+"-prefixed
 * calling code and an arrow. The constructor fills it with the registration default from
 * CountryConfigManager, and setCountry can switch it later. setSelectEnable toggles the arrow and
 * the enabled state together, so a disabled selector also hides its arrow.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.config.model.RegisterDefaultInfo;

import app.action.AppUtils;

import com.zalnotix.module.base.BaseApplication;

import app.channel.CountryConfigManager;

public class CountrySelector
        extends LinearLayout
{
    public final ImageView flagView;
    public final TextView callingCodeView;
    public final ImageView arrowView;

    public void setCountry(String countryCode, String countryCallingCode)
    {
        // A missing country code is looked up from the calling code through AppUtils before the
        // flag is chosen.
        if (TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(countryCallingCode))
        {
            countryCode = AppUtils.getCountryCodeFor(countryCallingCode);
        }
        // Flags are bundled webp assets named by country code. Glide is bound to the application,
        // so the load does not follow the lifecycle of the screen hosting this view.
        Glide.with(BaseApplication.instance)
                .load("file:///android_asset/countryIcon/" + countryCode + ".webp").into(flagView);
        String countryCallingCodeText = "+" + countryCallingCode;
        callingCodeView.setText(countryCallingCodeText);
    }

    public void setSelectEnable(boolean selectEnable)
    {
        int visibility = (selectEnable ? View.VISIBLE : View.GONE);
        arrowView.setVisibility(visibility);
        setEnabled(selectEnable);
    }
    public CountrySelector(Context context)
    {
        this(context, null);
    }

    public CountrySelector(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public CountrySelector(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        inflate(getContext(), R.layout.layout_country_selector, this);
        flagView = findViewById(R.id.ivCountry);
        callingCodeView = findViewById(R.id.tvCountryText);
        arrowView = findViewById(R.id.ivArrow);

        RegisterDefaultInfo registerDefaultInfo = CountryConfigManager.getInstance().registerDefaultInfo;
        // Runs only after the child views are found, because setCountry writes into them.
        setCountry(registerDefaultInfo.getNationalCode(),registerDefaultInfo.getCallingCode());
    }
}
