/*
 * Bundles four unrelated two-argument callbacks into one Function2, picking the handler by the
 * kind fixed at construction and running it against the stored target. Kind 1 applies an aspect
 * ratio and drawable to an image view. Kind 2 saves a shared bitmap, shows a toast and reports to
 * the share view's callback. Kind 3 searches a character sequence for the first of a list of
 * strings. Any other kind stores a picked auto-close time on the update-positions screen. Both
 * fields are final, so each invoke call depends only on them and its two arguments.
 */
package com.zalnotix.module.user.setting.security.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.action.SocialShareHelper;
import app.action.ImageSaver;


import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.AspectRatioImageView;
import com.zalnotix.module.core.widgets.SharesView;
import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;

import app.dispatch.RunnableTask;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;



import app.picker.CloseTimeType;

import app.util.ToastUtils;

import kotlin.Unit;

/**
 * Shared two-argument callback; {@code kind} selects the handler that runs against {@code target}.
 */
public final class CallbackDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 1 image ratio, 2 share-image save, 3 string search. Any other
     * value runs the update-position auto close.
     */
    public final int kind;
    /**
     * Receiver for the selected handler; its required type depends on kind, for example an
     * AspectRatioImageView for kind 1 or a List of strings for kind 3.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field declaration order.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts the receiver and both arguments to the types the chosen kind expects, so a mismatched
     * pairing fails with ClassCastException. Kinds 1 and 2 and the default return Unit.INSTANCE;
     * kind 3 returns a Pair of start index and matched length, or null.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object receiver = this.target;
        // Stays null unless the image was saved, so the share callback is told of a failed save
        // with a null channel.
        String shareChannel = null;
        switch (kind) {
            case 1:
                AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) receiver;
                float aspectRatio = ((Float) p1).floatValue();
                Drawable drawable = (Drawable) p2;
                aspectRatioImageView.setAspectRatio(aspectRatio);
                aspectRatioImageView.setImageDrawable(drawable);
                return Unit.INSTANCE;
            case 2:
                SharesView sharesView = (SharesView) receiver;
                // p1 must be an Activity; it serves as the Context for saving the image and for
                // reading the toast strings.
                Context context = (Activity) p1;
                Bitmap bitmap = (Bitmap) p2;
                // Names each save by the current time in milliseconds, so saves made at different
                // moments do not share a name.
                boolean saved = ImageSaver.saveImage(context, bitmap, "share_image_" + System.currentTimeMillis());
                SocialShareHelper.dismissAfterDelay(saved);
                ToastUtils.show(context.getString(saved ? R.string.save_image_succeed : R.string.save_image_failed));
                // The callback runs whether or not the save succeeded; only a successful save
                // passes the channel copyline.
                SharesView.ShareCallback shareCallback = sharesView.getCallback();
                if (shareCallback != null) {
                    if (saved) {
                        shareChannel = "copyline";
                    }
                    shareCallback.onShared(shareChannel);
                }
                return Unit.INSTANCE;
            case 3:
                // Finds the first of the listed strings at or after the start index; yields (index, matched length).
                List list = (List) receiver;
                CharSequence charSequence = (CharSequence) p1;
                int startIndex = ((Integer) p2).intValue();
                Pair pair = null;
                // A one-element list takes a shortcut: a case-sensitive indexOf from startIndex,
                // with the single string kept as the match.
                if (list.size() == 1) {
                    int size = list.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    } else if (size == 1) {
                        String single = (String) list.get(0);
                        int index = StringsKt.indexOf(charSequence, single, startIndex, false);
                        if (index >= 0) {
                            pair = new Pair(Integer.valueOf(index), single);
                        }
                    } else {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                } else {
                    // A negative startIndex is clamped to 0, and the range runs up to and
                    // including the length, so positions 0 through length are tried.
                    int start = Math.max(startIndex, 0);
                    int length = charSequence.length();
                    IntProgression indices = new IntRange(start, length);
                    // Non-String sequences are compared with StringsKt.regionMatches. Strings use
                    // String.regionMatches, which is case-sensitive.
                    if (!(charSequence instanceof String)) {
                        int last = indices.getLast();
                        int step = indices.getStep();
                        // Skips the scan when the range is empty, e.g. startIndex 8 on a
                        // 5-character sequence gives start 8 and last 5.
                        if ((step <= 0 || start > last) && (step >= 0 || last > start)) {
                            pair = null;
                        } else {
                            // The outer loop walks positions; at each one the candidates are tried
                            // in list order and the first that matches wins, even if a longer one
                            // also matches there. For list [ab, abc] and text xabc from 0,
                            // position 0 fails and position 1 matches ab first, giving (1, 2).
                            while (true) {
                                Iterator iterator = list.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        // p1 is reused to hold the matched candidate, left null
                                        // when none matched at this position.
                                        p1 = null;
                                        break;
                                    }
                                    p1 = iterator.next();
                                    String candidate = (String) p1;
                                    if (StringsKt.regionMatches(candidate, 0, charSequence, start, candidate.length(), false)) {
                                        break;
                                    }
                                }
                                String found = (String) p1;
                                if (found != null) {
                                    pair = new Pair(Integer.valueOf(start), found);
                                    break;
                                } else if (start == last) {
                                    break;
                                } else {
                                    start += step;
                                }
                            }
                        }
                    } else {
                        int last = indices.getLast();
                        int step = indices.getStep();
                        if ((step <= 0 || start > last) && (step >= 0 || last > start)) {
                            pair = null;
                        } else {
                            // Same position walk as the branch above, using String.regionMatches
                            // on the String cast of the text.
                            while (true) {
                                Iterator iterator = list.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        p1 = null;
                                        break;
                                    }
                                    p1 = iterator.next();
                                    String candidate = (String) p1;

                                    if (candidate.regionMatches(0, (String) charSequence, start, candidate.length())) {
                                        break;
                                    }
                                }
                                String found = (String) p1;
                                if (found != null) {
                                    pair = new Pair(Integer.valueOf(start), found);
                                    break;
                                } else if (start == last) {
                                    break;
                                } else {
                                    start += step;
                                }
                            }
                        }
                    }
                }
                // Replaces the matched string with its length, so callers get (index, length);
                // with no match null is returned.
                if (pair != null) {
                    Object first = pair.getFirst();
                    pair = new Pair(first, Integer.valueOf(((String) pair.getSecond()).length()));
                }
                return pair;
            default:
                // Sets the picked auto-close time on the update screen, then scrolls it 200 ms later.
                UpdatePositionsActivity updatePositionsActivity = (UpdatePositionsActivity) receiver;
                // p1 must be a non-null Long; it is unboxed for the time text and stored boxed on
                // the activity.
                Long updatedCloseTime = (Long) p1;
                long updatedCloseTimeValue = updatedCloseTime.longValue();
                CloseTimeType updatedCloseTimeType = (CloseTimeType) p2;
                ActivityUpdatePositionsBinding activityUpdatePositionsBinding = updatePositionsActivity.binding;
                // With no binding the time text is not updated, but the time is still stored and
                // the error state refreshed.
                if (activityUpdatePositionsBinding != null) {
                    activityUpdatePositionsBinding.autoCloseView.showTimeText(updatedCloseTimeValue, true);
                }
                updatePositionsActivity.autoCloseTime = updatedCloseTime;
                updatePositionsActivity.updateAutoCloseError();
                new Handler().postDelayed(new RunnableTask(updatePositionsActivity, 23), 200L);
                return Unit.INSTANCE;
        }
    }
}
