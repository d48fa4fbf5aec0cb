package com.zalnotix.module.user.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.channel.CountryConfigManager;

/** The phone field: its country picker looks the dialing code up by name or code, and the number is checked for that country. */
@RunWith(RobolectricTestRunner.class)
public class PhoneInputViewTest {

    private final CountryConfigManager config = CountryConfigManager.getInstance();
    private List<RealCountryInfo> savedReal;
    private List<LiveCountryInfo> savedLive;

    @Before
    public void countryLists() {
        savedReal = config.realCountries;
        savedLive = config.liveCountries;
        // the lists the start fetches; with both in place the picker sends no request
        config.realCountries = new ArrayList<>(Arrays.asList(new RealCountryInfo("FR", "France", "33"),
                new RealCountryInfo("DE", "Germany", "49"), new RealCountryInfo("AU", "Australia", "61")));
        config.liveCountries = Collections.singletonList(new LiveCountryInfo());
    }

    @After
    public void restore() {
        config.realCountries = savedReal;
        config.liveCountries = savedLive;
    }

    private static PhoneInputView newView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new PhoneInputView(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void pickerFindsTheCountryBySearchAndSetsItsCode() {
        PhoneInputView view = newView();
        view.countrySelector.performClick();
        CountryPickerDialog picker = (CountryPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());

        picker.searchEdit.setText("49");
        assertEquals(Collections.singletonList(config.realCountries.get(1)), picker.visibleCountries);
        picker.searchEdit.setText("fRa");
        assertEquals(1, picker.adapter.getData().size()); // a search lists no letter headers
        picker.adapter.getOnItemClickListener().onItemClick(picker.adapter, picker.recyclerView, 0);

        assertEquals("33", view.dialingCode);
        assertEquals("FR", view.countryCode);
        assertFalse(picker.isShowing());
    }

    @Test
    public void numberIsRefusedBeforeItsCountryIsConsulted() {
        PhoneInputView view = newView();
        assertFalse(view.validatePhone());
        assertEquals(view.getContext().getString(com.zalnotix.module.base.R.string.login_msg_phone_empty),
                view.getHintView().getText().toString());

        view.setCountryAndPhone("AU", "61", "4123");
        assertFalse(view.validatePhone()); // fewer than 5 digits
        // a dialing code of no listed country takes only a number written with its +code
        view.setCountryAndPhone("", "7", "9123456789");
        assertFalse(view.validatePhone());
    }

    @Test
    public void numberValidForItsCountryIsAccepted() {
        PhoneInputView view = newView();
        // libphonenumber reads its metadata from its AAR's assets
        view.setCountryAndPhone("AU", "61", "412345678");
        assertTrue(view.validatePhone());
    }
}
