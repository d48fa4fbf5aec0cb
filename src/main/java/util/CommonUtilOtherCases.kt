// The ValueSource role of util.CommonUtil (get() for indexes 13-28 and the CommonUtil(13..28) constants): copies of play-services-measurement flag providers (gms.internal.measurement za_2/ta_2/bd_2/dc_2/gc_2, app.measurement.FlagRegistry/ValueSource) that nothing in the app reads and that exist nowhere; moved out unchanged so that CommonUtil compiles. Not built.
package util

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import app.appinfo.RequestHeaders
import app.channel.CountryConfigManager
import app.measurement.FlagRegistry
import app.measurement.ValueSource
import app.util.KeyValueStore
import analytics.EventTracker
import com.facebook.internal.Utility
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent
import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.bd_2
import com.google.android.gms.internal.measurement.cd_2
import com.google.android.gms.internal.measurement.dc_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.za_2
import com.google.gson.internal.ObjectConstructor
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import io.reactivex.internal.util.AtomicThrowable
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import java.util.logging.Logger
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Observer
import com.facebook.share.internal.ShareInternalUtility

/* class CommonUtil { */
    // The value read depends on which provider instance this is
    public override fun get(): Any? {
        // get() chooses its source by the index the instance was built with, so each constant
        // below reads the source for its own index.
        when (this.index) {
            // Indexes 13 and 14 cast the fetched object to a concrete type before the call, so any
            // other kind of object there ends in a ClassCastException.
            13 -> return (za_2.b.a.get() as ab_2).zza()
            14 -> {
                // Every branch from 14 on first reads FlagRegistry.flags into a local, then makes
                // its own call.
                val flags = FlagRegistry.flags
                return (bd_2.b.a.get() as cd_2).zza()
            }

            // Indexes 15, 17, 22, 23, 25 and 26 convert their result with toInt(), so the returned
            // Any holds an Int. Indexes 16, 18, 19, 20 and 24 return the ta_2 result as it comes.
            15 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().B().toInt()
            }

            16 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().zzN()
            }

            17 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().T().toInt()
            }

            18 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().k()
            }

            19 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().i()
            }

            20 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().E()
            }

            // Index 21 is the only branch that reads dc_2. Index 27 and the else branch read gc_2.
            21 -> {
                val flags = FlagRegistry.flags
                return dc_2.b.get().zzf()
            }

            22 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().N().toInt()
            }

            23 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().zzp().toInt()
            }

            24 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().l()
            }

            25 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().e().toInt()
            }

            26 -> {
                val flags = FlagRegistry.flags
                return ta_2.b.get().A().toInt()
            }

            27 -> {
                val flags = FlagRegistry.flags
                return gc_2.b.get().zzi()
            }

            else -> {
                // Index 28 has no branch of its own: it and any index outside 13..27 fall here.
                val flags = FlagRegistry.flags
                return gc_2.b.get().zze()
            }
        }
    }

/* companion object { */
        val BOOLEAN_PROVIDER: CommonUtil = CommonUtil(13)
        /**
         * CONCURRENT_MAP_PROVIDER has index 14, so its get() goes through the bd_2 branch and its
         * cast to cd_2.
         */
        val CONCURRENT_MAP_PROVIDER: CommonUtil = CommonUtil(14)
        /**
         * INT_PROVIDER_15 has index 15, so it returns ta_2.b.get().B() converted by toInt().
         */
        val INT_PROVIDER_15: CommonUtil = CommonUtil(15)
        /**
         * STRING_PROVIDER_16 returns the zzN() result with no conversion.
         */
        val STRING_PROVIDER_16: CommonUtil = CommonUtil(16)
        val LONG_PROVIDER_17: CommonUtil = CommonUtil(17)
        val STRING_PROVIDER_18: CommonUtil = CommonUtil(18)
        val STRING_PROVIDER_19: CommonUtil = CommonUtil(19)
        val STRING_PROVIDER_20: CommonUtil = CommonUtil(20)
        /**
         * LONG_PROVIDER_21 has index 21, so it takes the dc_2 branch.
         */
        val LONG_PROVIDER_21: CommonUtil = CommonUtil(21)
        val INT_PROVIDER_22: CommonUtil = CommonUtil(22)
        val INT_PROVIDER_23: CommonUtil = CommonUtil(23)
        val STRING_PROVIDER_24: CommonUtil = CommonUtil(24)
        val INT_PROVIDER_25: CommonUtil = CommonUtil(25)
        val INT_PROVIDER_26: CommonUtil = CommonUtil(26)
        /**
         * STRING_PROVIDER_27 reads gc_2 through zzi().
         */
        val STRING_PROVIDER_27: CommonUtil = CommonUtil(27)
        /**
         * STRING_PROVIDER_28 has index 28, so it takes the else branch and its zze() call.
         */
        val STRING_PROVIDER_28: CommonUtil = CommonUtil(28)
/* } } */
