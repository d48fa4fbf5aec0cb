/*
 * Static helpers for Android API calls, casts and string building, plus an ObservableTransformer
 * that can be passed to compose to move an Observable's work off the calling thread. No helper
 * keeps state between calls. The constructor stores kind, but apply and the static helpers never
 * read it.
 */
package app.dispatch;


import android.adservices.adselection.AdSelectionManager;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.app.Person;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.ContentInfo;



import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.time.Instant;

import java.util.List;

public final class SdkInitTask implements ObservableTransformer {
    /**
     * Selected the onCompleted branch of the other version's role (SdkInitTaskOtherCases.java, not
     * built); apply ignores it.
     */
    public final int kind;

    public SdkInitTask(int kind) {
        this.kind = kind;
    }

    // Subscribes on the io scheduler and delivers results on the main thread.
    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Integer division truncates before base is added: 7*3/2+1 = 11, since 21/2 = 10. A zero
     * divisor throws ArithmeticException.
     */
    public static int scaleDiv(int value, int multiplier, int divisor, int base) {
        return ((value * multiplier) / divisor) + base;
    }

    public static AdSelectionManager asAdSelectionManager(Object value) {
        return (AdSelectionManager) value;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder setAudienceExpiry(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static Person asPerson(Object value) {
        return (Person) value;
    }

    public static ContentInfo asContentInfo(Object value) {
        return (ContentInfo) value;
    }

    /**
     * An indexFromEnd of 1 gives the last element. An indexFromEnd of 0, or more than the list
     * size, is out of range and throws.
     */
    public static Object listFromEnd(int indexFromEnd, List list) {
        return list.get(list.size() - indexFromEnd);
    }

    public static String socModel() {
        return Build.SOC_MODEL;
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Output order is sep, first, middle, second, tail. For example, (3, "(", 4, ",", ")") gives
     * "(3,4)".
     */
    public static String appendIntPair(int first, String sep, int second, String middle, String tail) {
        return new StringBuilder(sep).append(first).append(middle).append(second).append(tail).toString();
    }

    public static String appendUri(Uri uri, String prefix) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Appends to the caller's builder and returns its whole content.
     */
    public static String appendIntChar(StringBuilder out, int value, char suffix) {
        out.append(value);
        out.append(suffix);
        return out.toString();
    }

    /**
     * Changes the given Configuration in place, and nothing is copied.
     */
    public static void setColorMode(Configuration configuration, int mode) {
        configuration.colorMode = mode;
    }

    /**
     * Returns nothing, so the caller reads the result from its own builder.
     */
    public static void appendThree(StringBuilder out, String a, String b, String c) {
        out.append(a);
        out.append(b);
        out.append(c);
    }

}
