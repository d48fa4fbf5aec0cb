/*
 * Drives a looping NFC tutorial over three image views (phone, ID card, checkmark) found in a
 * given layout. init must run first: it finds and themes the views, works out the card's
 * horizontal target and sets isInitialized. start then sets isStarted and calls buildAndStart.
 * That chains phone appear, card appear, card move, checkmark appear, a one-second hold and a
 * fade-out into one AnimatorSet, with a SequenceEndListener on it. The public fields are shared
 * with helper listeners, and the lifecycle methods synchronize on the instance.
 */
package ixrerex.defaultui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.ixrerex.commons.utils.ScreenUtilKt;
import com.ixrerex.defaultui.R;

import java.util.Collections;

import java.util.ArrayList;

public final class NfcAnimator implements AnimationController {

    public final Context context;
    /**
     * 167 dp in pixels for this screen. Vertical card and phone positions are fractions of it
     * (0.1, 0.3, 0.5).
     */
    public final int baseSize;
    /**
     * Set in init. The create methods pass it to their animators, so they should only be called
     * after init.
     */
    public TimeInterpolator interpolator;
    public AppCompatImageView idCardImage;
    public AppCompatImageView phoneImage;
    public AppCompatImageView checkmarkImage;
    public AnimatorSet animatorSet;
    /**
     * Set by start, cleared when buildAndStart throws. isDestroyed reports its negation.
     */
    public boolean isStarted;
    /**
     * Guards start and stopAnimation, so neither does anything before init has run.
     */
    public boolean isInitialized;
    /**
     * Horizontal resting spot of the card: half the width difference minus 2. Example: phone 300
     * and card 200 give 48.
     */
    public float cardOffsetX;

    public NfcAnimator(Context ctx) {
        this.context = ctx;
        // An empty set exists from the start, so pause, resume and stopAnimation can query or
        // cancel it before the first build.
        this.animatorSet = new AnimatorSet();
        this.baseSize = ScreenUtilKt.dpToPx(167, ctx);
    }

    @Override
    public final synchronized void init(View view, boolean withAnimation) {
        // A repeated init cancels the running sequence before the views are replaced.
        if (isStarted) {
            stopAnimation();
        }
        // Cubic Bezier with control points (0.25, 0) and (0.5, 1): a gentle start with a smooth
        // settle.
        interpolator = new PathInterpolator(0.25F, 0.0F, 0.5F, 1.0F);
        ((RelativeLayout) view.findViewById(R.id.animation_container)).setAlpha(1.0F);
        this.idCardImage = (AppCompatImageView) view.findViewById(R.id.iv_id_card);
        this.phoneImage = (AppCompatImageView) view.findViewById(R.id.iv_phone);
        this.checkmarkImage = (AppCompatImageView) view.findViewById(R.id.iv_checkmark);
        Resources resources = view.getContext().getResources();
        // Use the themed NFC customization style if set, otherwise the default one
        Resources.Theme theme = context.getTheme();
        TypedValue value = new TypedValue();
        int defaultStyle = R.style.Ixrerex_Nfc_Customization;
        // If the theme defines the customization attribute, its resolved data is used as the style
        // resource; otherwise the built-in style is used.
        int themeRes = theme.resolveAttribute(R.attr.ixrerex_nfc_customization, value, true) ? value.data : defaultStyle;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeRes);
        // Each drawable is inflated against the wrapper's theme, so theme attributes inside it
        // take the customization values.
        Drawable phoneDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ixrerex_nfc_device, wrapper.getTheme());
        AppCompatImageView phone = this.phoneImage;
        if (phone != null) {
            phone.setImageDrawable(phoneDrawable);
        }
        Drawable checkmarkDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ixrerex_nfc_check_white,
                wrapper.getTheme());
        AppCompatImageView checkmark = this.checkmarkImage;
        if (checkmark != null) {
            checkmark.setImageDrawable(checkmarkDrawable);
        }
        Drawable idCardDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ixrerex_nfc_id_card, wrapper.getTheme());
        AppCompatImageView idCard = this.idCardImage;
        if (idCard != null) {
            idCard.setImageDrawable(idCardDrawable);
        }
        // Uses the widths present at init. Views not yet laid out report 0, which gives -2.
        cardOffsetX = (this.phoneImage.getWidth() - this.idCardImage.getWidth()) / 2.0F - 2.0F;
        View cardView = this.idCardImage;
        if (cardView != null) {
            ViewTreeObserver viewTreeObserver = cardView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Registers an IdCardLayoutListener for this animator, which runs on each global
                // layout pass of the card's view tree.
                viewTreeObserver.addOnGlobalLayoutListener(new IdCardLayoutListener(this));
            }
        }
        AppCompatImageView idCardToReset = this.idCardImage;
        if (idCardToReset != null) {
            ViewResetUtil.reset(idCardToReset);
        }
        AppCompatImageView phoneToReset = this.phoneImage;
        if (phoneToReset != null) {
            ViewResetUtil.reset(phoneToReset);
        }
        AppCompatImageView checkmarkToReset = this.checkmarkImage;
        if (checkmarkToReset != null) {
            ViewResetUtil.reset(checkmarkToReset);
        }
        // Set only after every view is found and reset, which lets start and stopAnimation act.
        isInitialized = true;
    }

    @Override
    public final synchronized void pause() {
        // Acts only on a running set. It freezes the sequence and shows a settled pose: checkmark
        // hidden, phone shown, and the card animated to (cardOffsetX, 0.3 × baseSize), which is
        // where the move step leaves it.
        if (animatorSet.isRunning()) {
            animatorSet.pause();
            View checkmark = this.checkmarkImage;
            if (checkmark != null) {
                checkmark.setAlpha(0.0F);
            }
            View phone = this.phoneImage;
            if (phone != null) {
                phone.setAlpha(1.0F);
            }
            View idCard = this.idCardImage;
            if (idCard != null) {
                ViewPropertyAnimator animator = idCard.animate();
                if (animator != null) {
                    ViewPropertyAnimator faded = animator.alpha(1.0F);
                    if (faded != null) {
                        ViewPropertyAnimator moved = faded.translationX(cardOffsetX);
                        if (moved != null) {
                            moved.translationY(baseSize * 0.3F);
                        }
                    }
                }
            }
        }
    }

    /**
     * After a 300 ms delay, the phone fades in while shrinking from 1.1 to 1.0 scale over 300 ms,
     * with PhoneAppearListener attached. A null phone gives an empty set.
     */
    public final AnimatorSet createPhoneAppearAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.addListener(new PhoneAppearListener(this));
        set.setStartDelay(300L);
        set.setDuration(300L);
        AppCompatImageView phone = this.phoneImage;
        if (phone != null) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(phone, "alpha", new float[]{0.0F, 1.0F});
            alpha.setDuration(300L);
            alpha.setInterpolator(interpolator);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.phoneImage, "scaleX", new float[]{1.1F, 1.0F});
            scaleX.setDuration(300L);
            scaleX.setInterpolator(interpolator);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.phoneImage, "scaleY", new float[]{1.1F, 1.0F});
            scaleY.setDuration(300L);
            scaleY.setInterpolator(interpolator);
            set.playTogether(alpha, scaleX, scaleY);
        }
        return set;
    }

    /**
     * The checkmark fades in after an 800 ms delay over 300 ms, and the anticipate-overshoot
     * interpolator makes its alpha dip and overshoot around the ends. CheckmarkAppearListener is
     * attached.
     */
    public final AnimatorSet createCheckmarkAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.addListener(new CheckmarkAppearListener(this));
        AppCompatImageView checkmark = this.checkmarkImage;
        ObjectAnimator animator;
        if (checkmark != null) {
            animator = ObjectAnimator.ofFloat(checkmark, "alpha", new float[]{0.0F, 1.0F});
            animator.setStartDelay(800L);
            animator.setDuration(300L);
            animator.setInterpolator(new AnticipateOvershootInterpolator());
        } else {
            animator = null;
        }
        set.play(animator);
        return set;
    }

    @Override
    public final void destroy() {
        // Cancels first so no running animator keeps updating the views that are then dropped.
        stopAnimation();
        this.idCardImage = null;
        this.phoneImage = null;
        // Once the references are null, the create methods build sets without animators for these
        // views.
        this.checkmarkImage = null;
    }

    /**
     * Places the card before building its set, so the fade-in starts from there: left by half its
     * width, down 0.1 × baseSize, at scale 1.1. After an 800 ms delay it fades in and shrinks to
     * 1.0 over 300 ms, and only the move step changes its translation.
     */
    public final AnimatorSet createIdCardAppearAnimation() {
        AnimatorSet set = new AnimatorSet();
        View idCard = this.idCardImage;
        if (idCard != null) {
            // Integer division happens before negation: a width of 201 gives 100, so translationX
            // is -100.
            idCard.setTranslationX(-(float) (idCard.getWidth() / 2));
            idCard.setTranslationY(baseSize * 0.1F);
            idCard.setScaleX(1.1F);
            idCard.setScaleY(1.1F);
        }
        set.setStartDelay(800L);
        set.setDuration(300L);
        AppCompatImageView card = this.idCardImage;
        if (card != null) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(card, "alpha", new float[]{0.0F, 1.0F});
            alpha.setDuration(300L);
            alpha.setInterpolator(interpolator);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.idCardImage, "scaleX", new float[]{1.1F, 1.0F});
            scaleX.setDuration(300L);
            scaleX.setInterpolator(interpolator);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.idCardImage, "scaleY", new float[]{1.1F, 1.0F});
            scaleY.setDuration(300L);
            scaleY.setInterpolator(interpolator);
            set.playTogether(alpha, scaleX, scaleY);
        }
        return set;
    }

    /**
     * Fades the phone, checkmark and card from 1 to 0 together over 200 ms, which ends each pass
     * with the views hidden.
     */
    public final AnimatorSet createFadeOutAnimation() {
        AnimatorSet set = new AnimatorSet();
        Iterable views = kotlin.collections.CollectionsKt.listOf(new View[]{phoneImage, checkmarkImage, idCardImage});
        ArrayList list = new ArrayList<>();
        for (View view : (Iterable<View>) views) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
            animator.setDuration(200L);
            list.add(animator);
        }
        set.playTogether(Collections.unmodifiableList(list));
        return set;
    }

    /**
     * Four steps run one after another, each with an 800 ms delay and 300 ms of motion: X to
     * cardOffsetX, then Y to 0.3, 0.5 and back to 0.3 × baseSize. Example: baseSize 500 gives Y
     * 150, 250, 150, over 4 × 1100 = 4400 ms in all.
     */
    public final AnimatorSet createIdCardMoveAnimation() {
        AnimatorSet set = new AnimatorSet();
        AppCompatImageView idCard = this.idCardImage;
        if (idCard != null) {
            // With one value given, each animator starts from the property's value when it begins,
            // so each step continues from where the previous one stopped.
            ObjectAnimator moveX = ObjectAnimator.ofFloat(idCard, "translationX", new float[]{cardOffsetX});
            moveX.setStartDelay(800L);
            moveX.setDuration(300L);
            moveX.setInterpolator(interpolator);
            ObjectAnimator moveY = ObjectAnimator.ofFloat(this.idCardImage, "translationY", new float[]{baseSize * 0.3F});
            moveY.setStartDelay(800L);
            moveY.setDuration(300L);
            moveY.setInterpolator(interpolator);
            ObjectAnimator moveDown = ObjectAnimator.ofFloat(this.idCardImage, "translationY", new float[]{baseSize * 0.5F});
            moveDown.setStartDelay(800L);
            moveDown.setDuration(300L);
            moveDown.setInterpolator(interpolator);
            ObjectAnimator moveBack = ObjectAnimator.ofFloat(this.idCardImage, "translationY", new float[]{baseSize * 0.3F});
            moveBack.setStartDelay(800L);
            moveBack.setDuration(300L);
            moveBack.setInterpolator(interpolator);
            set.playSequentially(moveX, moveY, moveDown, moveBack);
        }
        return set;
    }

    /**
     * Does nothing unless start has set isStarted. Each pass builds a fresh AnimatorSet, so
     * children and listeners from the previous set are not reused.
     */
    public final synchronized void buildAndStart() {
        try {
            if (!isStarted) {
                return;
            }
            this.animatorSet = new AnimatorSet();
            SystemClock.uptimeMillis();
            AnimatorSet sequence = this.animatorSet;
            AnimatorSet phoneAppear = createPhoneAppearAnimation();
            AnimatorSet cardAppear = createIdCardAppearAnimation();
            AnimatorSet cardMove = createIdCardMoveAnimation();
            AnimatorSet checkmarkAppear = createCheckmarkAnimation();
            AnimatorSet hold = new AnimatorSet();
            AppCompatImageView checkmark = this.checkmarkImage;
            ObjectAnimator animator;
            if (checkmark != null) {
                // Rotating from 0 to 0 only keeps the checkmark visible for a while
                animator = ObjectAnimator.ofFloat(checkmark, "rotationX", new float[]{0.0F, 0.0F});
                animator.setDuration(1000L);
                animator.setInterpolator(new AnticipateOvershootInterpolator());
            } else {
                animator = null;
            }
            hold.play(animator);
            // Order of the loop: phone, card in, card moves, checkmark, a one-second hold, then
            // fade-out.
            sequence.playSequentially(phoneAppear, cardAppear, cardMove, checkmarkAppear, hold, createFadeOutAnimation());
            this.animatorSet.addListener(new SequenceEndListener(this));
            this.animatorSet.start();
        } catch (Exception e) {
            // Any failure while building marks the animator not started, so isDestroyed returns
            // true and a later start can try again.
            isStarted = false;
        }
    }

    public final synchronized void stopAnimation() {
        // Before init, cancelling does nothing, so the initial empty set is never touched here.
        if (!isInitialized) {
            return;
        }
        animatorSet.cancel();
    }

    @Override
    public final boolean isDestroyed() {
        // Also true before the first start, not only after a failure.
        return !isStarted;
    }

    @Override
    public final synchronized void start() {
        // Requires init. A second call while already started does not build another set.
        if (!isInitialized) {
            return;
        }
        if (!isStarted) {
            isStarted = true;
            buildAndStart();
        }
    }

    @Override
    public final synchronized void resume() {
        // Acts only on a paused set. The set is cancelled instead of resumed, the views go back to
        // their base state, and start is called. start builds a new pass only if isStarted is
        // false at that point.
        if (animatorSet.isPaused()) {
            animatorSet.cancel();
            AppCompatImageView idCard = this.idCardImage;
            if (idCard != null) {
                ViewResetUtil.reset(idCard);
            }
            AppCompatImageView phone = this.phoneImage;
            if (phone != null) {
                ViewResetUtil.reset(phone);
            }
            AppCompatImageView checkmark = this.checkmarkImage;
            if (checkmark != null) {
                ViewResetUtil.reset(checkmark);
            }
            start();
        }
    }
}
