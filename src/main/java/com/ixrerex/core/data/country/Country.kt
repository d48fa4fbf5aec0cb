/*
 * Holds a country as an ISO code plus a display name, either given directly or looked up from a
 * three-letter code through the platform Locale. It is parcelled as two strings in a fixed order
 * and sorts by name using the default-locale Collator.
 */
package com.ixrerex.core.data.country

import android.os.Parcel
import android.os.Parcelable
import com.ixrerex.sdk.util.IsoCountryConverter
import java.io.Serializable
import java.text.Collator
import java.util.Locale

class Country(
    var isoCode: String,
    var name: String
) : Comparable<Country>, Parcelable, Serializable {

    @JvmOverloads
    constructor(iso3Code: String, localize: Boolean = true) : this("", "") {
        // Only three-letter codes are converted; any other length, or a null conversion result,
        // leaves the region empty, so the Locale yields no display name.
        val alpha2Code = (if (iso3Code.length == 3) {
            IsoCountryConverter.convertToAlpha2(iso3Code)
        } else null) ?: ""

        val countryLocale = Locale.Builder()
            .setRegion(alpha2Code)
            .build()

        // localize picks the device default locale for the name; otherwise the English name is
        // used.
        if (localize) {
            val localizedName = countryLocale.displayCountry
            isoCode = iso3Code
            // With no name found, the given code becomes the name, e.g. a two-letter input skips
            // conversion and shows as itself.
            name = if (localizedName == "") iso3Code else localizedName
        } else {
            val englishName = countryLocale.getDisplayCountry(Locale.ENGLISH)
            isoCode = iso3Code
            name = if (englishName == "") iso3Code else englishName
        }
    }

    /**
     * Reads isoCode then name, matching writeToParcel's order; a null string becomes empty.
     */
    constructor(input: Parcel) : this("", "") {
        isoCode = input.readString() ?: ""
        name = input.readString() ?: ""
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = (other is Country &&
            other.name == name && other.isoCode == isoCode)

    /**
     * Hashes the same two fields that equals compares, so equal countries hash equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + isoCode.hashCode()
        return result
    }

    override fun toString(): String {
        return String.format("%s (%s)", name, isoCode)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isoCode)
        out.writeString(name)
    }

    /**
     * Orders by name only, so two countries with different codes but the same name compare as 0
     * while equals is false; a Collator is fetched on every call.
     */
    override fun compareTo(other: Country): Int {
        val collator = Collator.getInstance()
        val ownKey = collator.getCollationKey(name)
        val otherKey = collator.getCollationKey(other.name)

        return ownKey.compareTo(otherKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                return Country(source)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
