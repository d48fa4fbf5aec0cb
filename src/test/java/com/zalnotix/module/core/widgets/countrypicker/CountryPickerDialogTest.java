/*
 * Checks the rows CountryPickerDialog builds from CountryConfigManager's real and live country
 * lists. Before each test the two lists are replaced with four fixed countries and one default
 * live entry. The originals are put back afterwards, since the manager is a shared singleton. open
 * builds the dialog on a new activity with current country de and the phone-lock flag. rows
 * renders the adapter data as text: headers upper-cased, countries by code, and a star on the
 * selected row.
 */
package com.zalnotix.module.core.widgets.countrypicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;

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

import app.channel.CountryConfigManager;
import ui.picker.PickerItem;
import ui.picker.PinyinText;

/** The country picker's list: countries under their letter headers, the current one marked; a locked phone keeps its region's countries only. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerDialogTest {

    private final CountryConfigManager config = CountryConfigManager.getInstance();
    private List<RealCountryInfo> savedReal;
    private List<LiveCountryInfo> savedLive;

    @Before
    public void countryLists() {
        // The singleton's lists are saved so restore can put them back, even when they were null.
        savedReal = config.realCountries;
        savedLive = config.liveCountries;
        // the lists the start fetches; with both in place the picker sends no request
        config.realCountries = new ArrayList<>(Arrays.asList(new RealCountryInfo("DE", "Germany", "49"),
                new RealCountryInfo("AU", "Australia", "61"), new RealCountryInfo("DK", "Denmark", "45"),
                new RealCountryInfo("DZ", "Algeria", "213")));
        // One default LiveCountryInfo is enough for the live list to count as present.
        config.liveCountries = Collections.singletonList(new LiveCountryInfo());
    }

    @After
    public void restore() {
        config.realCountries = savedReal;
        config.liveCountries = savedLive;
    }

    private static CountryPickerDialog open(boolean phoneLocked) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The current country is given as lower-case de while the fixture code is DE, so the
        // marking must ignore case for Germany to be starred.
        return new CountryPickerDialog(activity, "de", phoneLocked, null, null);
    }

    private static String rows(List<?> items) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            PickerItem row = (PickerItem) item;
            // A PinyinText row is a header and is shown as its upper-cased text; any other row is
            // cast to RealCountryInfo and shown by code, so a row of another type throws
            // ClassCastException.
            text.append(row.pinyinInfo instanceof PinyinText ? ((PinyinText) row.pinyinInfo).text.toUpperCase()
                    : ((RealCountryInfo) row.pinyinInfo).countryCode).append(row.selected ? "*" : "").append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void countriesSitUnderTheirLettersAndTheCurrentOneIsMarked() {
        CountryPickerDialog picker = open(false);
        // Worked order: Algeria and Australia share the A header and come out as DZ then AU, by
        // name. Denmark sits under D and Germany under G, and only Germany is starred because its
        // code matches de.
        assertEquals("A DZ AU D DK G DE*", rows(picker.adapter.getData()));
        assertEquals(2, ((PickerItem) picker.adapter.getData().get(0)).itemType); // header rows
        assertEquals(3, ((PickerItem) picker.adapter.getData().get(1)).itemType); // country rows
        // The side bar gets one letter per header, in list order.
        assertEquals(Arrays.asList("A", "D", "G"), picker.sideBar.letters);
    }

    @Test
    public void lockedPhoneOutsideTheEuListsNoEuCountry() {
        CountryPickerDialog picker = open(true);
        // With the phone locked, Denmark and Germany and their D and G headers drop out, leaving
        // only the A group.
        assertEquals("A DZ AU", rows(picker.adapter.getData()));
        assertEquals(4, picker.allCountries.size()); // the search still reads the full list
    }
}
