/*
 * Holds a version string and eighteen per-locale string maps, filled from JSON by Gson through the
 * SerializedName keys, and makes the object passable between Android components through
 * Parcelable. writeToParcel writes the version, then each map in constructor order as a presence
 * int (0 for null, 1 otherwise), an entry count and alternating key/value strings.
 * createFromParcel reads that same sequence back in the same order and rebuilds the object
 * positionally. The two methods share no state, but they must agree exactly on field order and
 * layout: adding, removing or reordering a locale in only one of them shifts every later read.
 */
package com.zalnotix.module.base.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * Every property defaults to null, so a JSON document without a given locale key leaves that map
 * null rather than empty; the SerializedName value is the JSON key Gson matches, so "zh-TW" fills
 * tw and "pt-PT" fills ptPT.
 */
data class ConfigTextsInfo(
    @SerializedName("version") val version: String? = null,
    @SerializedName("en-US") val en: Map<String, String>? = null,
    @SerializedName("zh-CN") val cn: Map<String, String>? = null,
    @SerializedName("zh-TW") val tw: Map<String, String>? = null,
    @SerializedName("ko-KR") val kr: Map<String, String>? = null,
    @SerializedName("th-TH") val th: Map<String, String>? = null,
    @SerializedName("vi-VN") val vn: Map<String, String>? = null,
    @SerializedName("id-ID") val id: Map<String, String>? = null,
    @SerializedName("ms-MY") val ms: Map<String, String>? = null,
    @SerializedName("hi-IN") val hi: Map<String, String>? = null,
    @SerializedName("es-ES") val es: Map<String, String>? = null,
    @SerializedName("pt-BR") val pt: Map<String, String>? = null,
    @SerializedName("de-DE") val de: Map<String, String>? = null,
    @SerializedName("pl-PL") val pl: Map<String, String>? = null,
    @SerializedName("it-IT") val it: Map<String, String>? = null,
    @SerializedName("pt-PT") val ptPT: Map<String, String>? = null,
    @SerializedName("ar-AR") val arAR: Map<String, String>? = null,
    @SerializedName("fr-FR") val frFR: Map<String, String>? = null,
    @SerializedName("nl-NL") val nlNL: Map<String, String>? = null
) : Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * where Android's Parcelable unmarshalling looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<ConfigTextsInfo> {
        // Keys and values are read as written, nulls included, hence the unchecked casts
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ConfigTextsInfo {
            // The version is read first because writeToParcel writes it first; readString returns
            // null when null was written, so a missing version survives the round trip.
            val version = parcel.readString()
            // Worked example: en = {"a" to "x", "b" to "y"} is written as 1, 2, "a", "x", "b",
            // "y", so this reads flag 1, count 2, then two pairs; a flag of 0 yields null and no
            // count is read. LinkedHashMap keeps insertion order, so iteration order matches what
            // the writer emitted.
            val en = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    // Kotlin evaluates call arguments left to right, so the first readString is
                    // the key and the second the value, matching the writer's key-then-value
                    // order; a repeated key would overwrite, leaving fewer entries than the count.
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            // Each block below repeats the en pattern for the next field, in the same order as the
            // constructor and writeToParcel.
            val cn = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val tw = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val kr = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val th = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val vn = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val id = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val ms = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val hi = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val es = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val pt = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>
            val de = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            // Blank lines aside, pl, it, ptPT, arAR, frFR and nlNL follow the identical flag,
            // count and pairs layout.
            val pl = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            // Inside the repeat lambda the index parameter is never used, so this local named it
            // does not clash with the reads performed there.
            val it = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            val ptPT = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            val arAR = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            val frFR = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            // nlNL is the last map the writer emits, so it is also the last read; nothing else is
            // expected in the parcel after it.
            val nlNL = if (parcel.readInt() == 0) null else LinkedHashMap<String?, String?>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            } as Map<String, String>

            // Arguments are positional and every map has the same type, so swapping two here would
            // still compile but silently move one locale's texts into another.
            return ConfigTextsInfo(version, en, cn, tw, kr, th, vn, id, ms, hi,es, pt, de,pl,it, ptPT, arAR,frFR,nlNL)
        }

        /**
         * Parcel calls this when unmarshalling arrays of this type; arrayOfNulls returns size
         * empty slots for it to fill.
         */
        override fun newArray(size: Int): Array<ConfigTextsInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which is true since only
     * strings and ints are written.
     */
    override fun describeContents() = 0

    /**
     * flags is ignored; only the field order matters, and it must mirror createFromParcel step for
     * step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        // The separate 0/1 flag is what lets the reader tell null from empty: an empty map writes
        // 1 then 0, while null writes only 0.
        if (en == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the entries so the reader knows how many key/value pairs to
            // consume before moving on to the next locale.
            dest.writeInt(en.size)
            // Entries are written in the map's own iteration order, and the LinkedHashMap on the
            // reading side preserves that order.
            en.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (cn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cn.size)
            cn.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (tw == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tw.size)
            tw.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (kr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(kr.size)
            kr.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (th == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(th.size)
            th.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (vn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vn.size)
            vn.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id.size)
            id.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (ms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ms.size)
            ms.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (hi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hi.size)
            hi.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (es == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(es.size)
            es.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (pt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pt.size)
            pt.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (de == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(de.size)
            de.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (pl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pl.size)
            pl.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // Inside this block the condition and size refer to the property it, but within the
        // forEach lambda it is the Map.Entry parameter, which shadows the property, so it.key and
        // it.value read the entry.
        if (it == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // ptPT is written after it and before arAR, the same position it holds in the constructor
        // and in createFromParcel.
        if (ptPT == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ptPT.size)
            ptPT.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (arAR == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(arAR.size)
            arAR.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (frFR == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(frFR.size)
            frFR.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // This is the final write; a new locale must be appended after this block and after the
        // matching read in createFromParcel, or every later value would be read from the wrong
        // position.
        if (nlNL == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nlNL.size)
            nlNL.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
    }
}
