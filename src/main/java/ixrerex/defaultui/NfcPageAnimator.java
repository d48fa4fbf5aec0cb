/*
 * Runs a multi-step image animation over a cover, added pages, a phone and a checkmark inside a
 * container. bindViews must come first: it picks the layout offsets, finds the four image views,
 * loads themed drawables and sets initialized. start then has buildAndStart chain the steps into
 * one sequential AnimatorSet, with a LoopListener attached. The wide layout flips pages where the
 * narrow one just holds. pause snaps the views to a closing pose; resume cancels the paused set,
 * resets the views and calls start; destroy cancels the set and drops the views.
 */
package ixrerex.defaultui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.ixrerex.commons.utils.ScreenUtilKt;
import com.ixrerex.defaultui.R;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class NfcPageAnimator implements AnimationController {
   public final Context context;
   /**
    * start sets this, and buildAndStart clears it if building throws. isDestroyed reports its
    * negation.
    */
   public boolean isAlive;
   /**
    * Set only at the end of bindViews; start and cancelAnimation do nothing until then.
    */
   public boolean initialized;
   /**
    * Replaced by a fresh set on every build, so pause, resume and cancelAnimation always act on
    * the set of the latest run.
    */
   public AnimatorSet animatorSet;
   public TimeInterpolator interpolator;
   public RelativeLayout animationContainer;
   public AppCompatImageView coverImage;
   public AppCompatImageView openedImage;
   public AppCompatImageView phoneImage;
   public AppCompatImageView checkmarkImage;
   public Drawable coverDrawable;
   public Drawable pageDrawable;
   public Drawable coverOnlyDrawable;
   /**
    * Horizontal shift, in pixels, given to the cover and the pages; spacing below is the pages'
    * vertical shift. Both are set by bindViews.
    */
   public float offset;
   public float spacing;
   /**
    * 144dp in pixels. The phone's vertical positions are fractions of it, 0.4 and 0.65.
    */
   public final int baseSize;
   /**
    * It is set the first time any flip passes halfway, and buildCoverReveal clears it. So the swap
    * to the cover-only drawable happens once per run.
    */
   public boolean coverSwapped;
   /**
    * Chooses the page-flip sequence, the pause pose and which images the fade-out animates.
    */
   public boolean wideLayout;

   public NfcPageAnimator(Context context) {
      this.context = context;
      this.animatorSet = new AnimatorSet();
      this.baseSize = ScreenUtilKt.dpToPx(144, this.context);
   }

   @Override
   public synchronized void start() {
      // Both guards matter. Before bindViews there are no views to animate, and while isAlive is
      // set another call would build a second set.
      if (this.initialized) {
         if (!this.isAlive) {
            this.isAlive = true;
            this.buildAndStart();
         }
      }
   }

   @Override
   public void pause() {
      // Only a running set is paused; the views are then snapped to a closing pose. The checkmark
      // is hidden, the opened image (wide) or the cover (narrow) is shown, and the phone animates
      // to its dropped spot.
      if (this.animatorSet.isRunning()) {
         this.animatorSet.pause();
         View target = this.checkmarkImage;
         if (target != null) {
            target.setAlpha(0.0F);
         }

         if (this.wideLayout) {
            target = this.coverImage;
            if (target != null) {
               target.setAlpha(0.0F);
            }

            target = this.openedImage;
            if (target != null) {
               target.setAlpha(1.0F);
            }
         } else {
            target = this.coverImage;
            if (target != null) {
               target.setAlpha(1.0F);
            }

            target = this.openedImage;
            if (target != null) {
               target.setAlpha(0.0F);
            }
         }

         target = this.phoneImage;
         if (target != null) {
            target.animate()
                  .alpha(1.0F)
                  .translationX(
                     this.offset + Math.abs(this.offset - (float)target.getWidth()) / 2.0F - this.spacing / 2.0F
                  )
                  .translationY((float)this.baseSize * 0.65F);
         }
      }
   }

   @Override
   public void resume() {
      // Acts only on a set that pause left paused; a running or finished set is left alone.
      if (this.animatorSet.isPaused()) {
         this.animatorSet.cancel();
         AppCompatImageView target = this.coverImage;
         if (target != null) {
            ViewResetUtil.reset(target);
         }

         target = this.openedImage;
         if (target != null) {
            ViewResetUtil.reset(target);
         }

         target = this.phoneImage;
         if (target != null) {
            ViewResetUtil.reset(target);
         }

         target = this.checkmarkImage;
         if (target != null) {
            ViewResetUtil.reset(target);
         }

         this.start();
      }
   }

   @Override
   public void destroy() {
      // cancelAnimation only acts once initialized is set. The container and the four view
      // references are dropped afterwards.
      this.cancelAnimation();
      this.animationContainer = null;
      this.coverImage = null;
      this.openedImage = null;
      this.phoneImage = null;
      this.checkmarkImage = null;
   }

   @Override
   public boolean isDestroyed() {
      return !this.isAlive;
   }

   @Override
   public synchronized void bindViews(View view, boolean wideLayout) {
      // A run in progress is cancelled before the views it animates are replaced.
      if (this.isAlive) {
         this.cancelAnimation();
      }

      this.wideLayout = wideLayout;
      // Wide layout shifts by 100dp with 4dp spacing; narrow shifts by 48dp with 8dp spacing.
      if (wideLayout) {
         this.offset = ScreenUtilKt.dpToPx(100, this.context);
         this.spacing = ScreenUtilKt.dpToPx(4, this.context);
      } else {
         this.offset = ScreenUtilKt.dpToPx(48, this.context);
         this.spacing = ScreenUtilKt.dpToPx(8, this.context);
      }

      // Ease-in-out curve shared by the phone fade, both phone moves and every flip.
      this.interpolator = new PathInterpolator(0.25F, 0.0F, 0.25F, 1.0F);
      this.animationContainer = (RelativeLayout)view.findViewById(R.id.animation_container);
      this.animationContainer.setAlpha(1.0F);

      this.coverImage = (AppCompatImageView)view.findViewById(R.id.iv_pp_cover);
      this.openedImage = (AppCompatImageView)view.findViewById(R.id.iv_pp_opened);
      this.phoneImage = (AppCompatImageView)view.findViewById(R.id.iv_phone);
      this.checkmarkImage = (AppCompatImageView)view.findViewById(R.id.iv_checkmark);
      Resources res = view.getContext().getResources();
      Resources.Theme resourceTheme = this.context.getTheme();
      TypedValue myTypedValue = new TypedValue();
      // Prefer the customization style set in the theme, else the default one
      int themeResId = resourceTheme.resolveAttribute(R.attr.ixrerex_nfc_customization, myTypedValue, true)
            ? myTypedValue.data
            : R.style.Ixrerex_Nfc_Customization;

      // Drawables are resolved against this wrapped theme, so their theme attributes take values
      // from the chosen customization style.
      ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this.context, themeResId);
      this.coverDrawable = ResourcesCompat.getDrawable(res, R.drawable.ixrerex_nfc_pp_cover, themeWrapper.getTheme());
      this.pageDrawable = ResourcesCompat.getDrawable(res, R.drawable.ixrerex_nfc_pp_page, themeWrapper.getTheme());
      this.coverOnlyDrawable = ResourcesCompat.getDrawable(res, R.drawable.ixrerex_nfc_pp_cover_only, themeWrapper.getTheme());
      // The opened, phone and checkmark images get their drawables once here. The cover and page
      // drawables are kept in fields, because buildCoverReveal and buildPageFlips apply them on
      // each run.
      Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.ixrerex_nfc_pp_open, themeWrapper.getTheme());
      AppCompatImageView image = this.openedImage;
      if (image != null) {
         image.setImageDrawable(drawable);
      }

      drawable = ResourcesCompat.getDrawable(res, R.drawable.ixrerex_nfc_device, themeWrapper.getTheme());
      image = this.phoneImage;
      if (image != null) {
         image.setImageDrawable(drawable);
      }

      drawable = ResourcesCompat.getDrawable(res, R.drawable.ixrerex_nfc_check_white, themeWrapper.getTheme());
      image = this.checkmarkImage;
      if (image != null) {
         image.setImageDrawable(drawable);
      }

      // Each view goes through ViewResetUtil.reset before initialized is set, so the first run
      // starts from that state.
      image = this.coverImage;
      if (image != null) {
         ViewResetUtil.reset(image);
      }

      image = this.openedImage;
      if (image != null) {
         ViewResetUtil.reset(image);
      }

      image = this.phoneImage;
      if (image != null) {
         ViewResetUtil.reset(image);
      }

      image = this.checkmarkImage;
      if (image != null) {
         ViewResetUtil.reset(image);
      }

      this.initialized = true;
   }

   public synchronized void buildAndStart() {
      try {
         // Returns at once unless start has set isAlive. Any exception while building or starting
         // clears isAlive, so a later start can try again.
         if (!this.isAlive) {
            return;
         }

         this.animatorSet = new AnimatorSet();
         SystemClock.uptimeMillis();
         // Both sequences share their first step and last five steps. Wide plays the page flips
         // second; narrow plays a 500ms hold in that slot.
         if (this.wideLayout) {
            this.animatorSet
               .playSequentially(
                  this.buildCoverReveal(),
                  this.buildPageFlips(),
                  this.buildPhoneFadeIn(),
                  this.buildPhoneDrop(),
                  this.buildCheckmarkReveal(),
                  this.buildCheckmarkFlip(1000L),
                  this.buildFadeOut()
               );
         } else {
            this.animatorSet
               .playSequentially(
                  this.buildCoverReveal(),
                  this.buildCheckmarkFlip(500L),
                  this.buildPhoneFadeIn(),
                  this.buildPhoneDrop(),
                  this.buildCheckmarkReveal(),
                  this.buildCheckmarkFlip(1000L),
                  this.buildFadeOut()
               );
         }

         // The set is new on each build, so each run gets its own LoopListener.
         this.animatorSet.addListener(new LoopListener(this));
         this.animatorSet.start();
      } catch (Exception e) {
         this.isAlive = false;
      }
   }

   public synchronized void cancelAnimation() {
      if (this.initialized) {
         this.animatorSet.cancel();
      }
   }

   public AnimatorSet buildCoverReveal() {
      // Parts of this run when the set is built, not when the step plays. It restores the full
      // cover drawable, clears coverSwapped for the new run and shifts the cover by offset.
      AnimatorSet set = new AnimatorSet();
      AppCompatImageView cover = this.coverImage;
      if (cover != null) {
         cover.setImageDrawable(this.coverDrawable);
      }
      this.coverSwapped = false;

      cover = this.coverImage;
      if (cover != null) {
         cover.setTranslationX(this.offset);
      }

      cover = this.coverImage;
      ObjectAnimator coverFadeIn;
      if (cover != null) {
         // A 200ms fade from 0 to 1 after a 200ms delay; AnticipateInterpolator pulls back below
         // the start value before rising.
         coverFadeIn = ObjectAnimator.ofFloat(cover, "alpha", new float[]{0.0F, 1.0F});
         coverFadeIn.setStartDelay(200L);
         coverFadeIn.setDuration(200L);
         coverFadeIn.setInterpolator(new AnticipateInterpolator());
      } else {
         coverFadeIn = null;
      }

      set.play(coverFadeIn);
      return set;
   }

   public AnimatorSet buildPageFlips() {
      // Each call builds four new page views and adds them to the container, then flips the cover
      // and the pages together after a one-second delay.
      AnimatorSet set = new AnimatorSet();
      float density = this.context.getResources().getDisplayMetrics().density;
      int height = this.context.getResources().getDisplayMetrics().heightPixels;
      int maxHeight = height * 2;
      ArrayList images = new ArrayList();

      // One page view for each element of the range 0..3
      for (Object pageIndex : new IntRange(0, 3, 1)) {
         ImageView view = new ImageView(this.context);
         view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
         view.setImageDrawable(this.pageDrawable);
         // Each page starts hidden, shifted like the cover and dropped by spacing; onFlipUpdate
         // shows it once its own flip is under way.
         view.setAlpha(0.0F);
         view.setTranslationX(this.offset);
         view.setTranslationY(this.spacing);
         // Camera distance is twice the screen height times density, which flattens the flips'
         // perspective. For example, a 2000px screen at density 3 gives 12000.
         view.setCameraDistance((float)maxHeight * density);
         images.add(view);
      }

      Iterator pages = images.iterator();

      while(pages.hasNext()) {
         ImageView iv = (ImageView)pages.next();
         RelativeLayout container = this.animationContainer;
         if (container != null) {
            container.addView(iv);
         }
      }

      set.addListener(new PageFlipListener(this, maxHeight, density, images));
      ObjectAnimator anim = null;
      AppCompatImageView opened = this.openedImage;
      if (opened != null) {
         // The opened image jumps to full alpha in 1ms, after 199ms.
         anim = ObjectAnimator.ofFloat(opened, "alpha", new float[]{0.0F, 1.0F});
         anim.setStartDelay(199L);
         anim.setDuration(1L);
      }

      // The cover flip lasts 400ms with no delay (mask 4), with pivotMid true. The pages below
      // pass mask 8, so they use pivotMid false with the delays they give.
      ObjectAnimator cover = createPageFlip$default(this, this.coverImage, 400L, 0L, true, 4);
      com.ixrevan.sns.core.widget.l_2 burstListener = new com.ixrevan.sns.core.widget.l_2(images, 1);
      if (cover != null) {
         cover.addUpdateListener(burstListener);
      }

      set.setStartDelay(1000L);
      // Delays of 200, 300, 400 and 600ms with durations of 800, 800, 1000 and 1200ms stagger the
      // pages. The last page ends 1800ms into the flips, after the set's one-second delay.
      set.playTogether(cover, anim, createPageFlip$default(this, (View)images.get(0), 800L, 200L, false, 8), createPageFlip$default(this, (View)images.get(1), 800L, 300L, false, 8), createPageFlip$default(this, (View)images.get(2), 1000L, 400L, false, 8), createPageFlip$default(this, (View)images.get(3), 1200L, 600L, false, 8));
      return set;
   }

   public AnimatorSet buildPhoneFadeIn() {
      // The phone fades in while shrinking from 110% to full size. The set waits 200ms, and its
      // own 600ms duration applies to every child.
      AnimatorSet set = new AnimatorSet();
      set.addListener(new PositionStartListener(this));
      set.setStartDelay(200L);
      set.setDuration(600L);
      AppCompatImageView phone = this.phoneImage;
      if (phone != null) {
         ObjectAnimator alpha = ObjectAnimator.ofFloat(phone, "alpha", new float[]{0.0F, 1.0F});
         alpha.setDuration(600L);
         alpha.setInterpolator(this.interpolator);
         ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.phoneImage, "scaleX", new float[]{1.1F, 1.0F});
         scaleX.setDuration(600L);
         scaleX.setInterpolator(this.interpolator);
         ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.phoneImage, "scaleY", new float[]{1.1F, 1.0F});
         scaleY.setDuration(600L);
         scaleY.setInterpolator(this.interpolator);
         set.playTogether(alpha, scaleX, scaleY);
      }

      return set;
   }

   public AnimatorSet buildPhoneDrop() {
      // Two moves in sequence, each 600ms after a 600ms delay. Each animates translationY from its
      // current value, first to 0.4 of baseSize, then to 0.65; with 144dp that is 57.6dp, then
      // 93.6dp.
      AnimatorSet set = new AnimatorSet();
      AppCompatImageView phone = this.phoneImage;
      if (phone != null) {
         ObjectAnimator slideDown = ObjectAnimator.ofFloat(phone, "translationY", new float[]{(float)this.baseSize * 0.4F});
         slideDown.setStartDelay(600L);
         slideDown.setDuration(600L);
         slideDown.setInterpolator(this.interpolator);
         ObjectAnimator dropDown = ObjectAnimator.ofFloat(this.phoneImage, "translationY", new float[]{(float)this.baseSize * 0.65F});
         dropDown.setStartDelay(600L);
         dropDown.setDuration(600L);
         dropDown.setInterpolator(this.interpolator);
         set.playSequentially(slideDown, dropDown);
      }

      return set;
   }

   public ObjectAnimator createRotation(View view, long duration, long delay, boolean pivotMid) {
      // Returns null for a null view, so a missing view passes straight through to the callers.
      if (view == null) {
         return null;
      } else {
         view.setRotationY(0.0F);
         // pivotMid true pivots on x 0. False uses getLeft(), the view's left position within its
         // parent.
         if (!pivotMid) {
            view.setPivotX((float)view.getLeft());
         } else {
            view.setPivotX(0.0F);
         }

         // A turn from 0 to -180 degrees about the Y axis; every frame goes to onFlipUpdate for
         // this view.
         ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotationY", new float[]{0.0F, -180.0F});
         anim.setDuration(duration);
         anim.setStartDelay(delay);
         anim.setInterpolator(this.interpolator);
         anim.addUpdateListener(animation -> onFlipUpdate(view, this, animation));
         return anim;
      }
   }

   // A rotation from 0 to 0 does nothing visible and only holds the sequence for the given time
   public AnimatorSet buildCheckmarkFlip(long duration) {
      AnimatorSet set = new AnimatorSet();
      AppCompatImageView checkmark = this.checkmarkImage;
      ObjectAnimator hold;
      if (checkmark != null) {
         hold = ObjectAnimator.ofFloat(checkmark, "rotationX", new float[]{0.0F, 0.0F});
         hold.setDuration(duration);
         hold.setInterpolator(new AnticipateOvershootInterpolator());
      } else {
         hold = null;
      }

      set.play(hold);
      return set;
   }

   private AnimatorSet buildCheckmarkReveal() {
      // The checkmark fades in over 400ms; CenterAlignListener is attached to this step's set.
      AnimatorSet set = new AnimatorSet();
      set.addListener(new CenterAlignListener(this));
      ObjectAnimator reveal = null;
      AppCompatImageView checkmark = this.checkmarkImage;
      if (checkmark != null) {
         reveal = ObjectAnimator.ofFloat(checkmark, "alpha", new float[]{0.0F, 1.0F});
         reveal.setDuration(400L);
         reveal.setInterpolator(new AnticipateOvershootInterpolator());
      }

      set.play(reveal);
      return set;
   }

   public AnimatorSet buildFadeOut() {
      // The cover is hidden as soon as this set is built, before the sequence reaches it. The
      // other targets fade from 1 to 0 together over 200ms.
      AnimatorSet set = new AnimatorSet();
      AppCompatImageView cover = this.coverImage;
      if (cover != null) {
         cover.setAlpha(0.0F);
      }

      View[] targets;
      // Wide layout fades the opened image too; narrow fades only the phone and the checkmark.
      if (this.wideLayout) {
         targets = new View[]{this.openedImage, this.phoneImage, this.checkmarkImage};
      } else {
         targets = new View[]{this.phoneImage, this.checkmarkImage};
      }

      ArrayList animators = new ArrayList();
      Iterable fadeTargets = kotlin.collections.CollectionsKt.listOf(targets);

      for (Object element : fadeTargets) {
         View target = (View)element;
         ObjectAnimator anim = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F});
         anim.setDuration(200L);
         animators.add(anim);
      }

      set.playTogether(Collections.unmodifiableList(animators));
      return set;
   }

   // Mask bit 4 falls back to no delay, bit 8 falls back to pivotMid = false
   public static ObjectAnimator createPageFlip$default(NfcPageAnimator animator, View view, long duration, long delay, boolean pivotMid, int mask) {
      if ((mask & 4) != 0) {
         delay = 0L;
      }

      if ((mask & 8) != 0) {
         pivotMid = false;
      }

      return animator.createRotation(view, duration, delay, pivotMid);
   }

   public static final void onFlipUpdate(View view, NfcPageAnimator owner, ValueAnimator anim) {
      // Shows the flipping view once 1% of its flip has passed, so hidden pages appear as soon as
      // they start to turn.
      if (anim.getAnimatedFraction() >= 0.01) {
         view.setAlpha(1.0F);
      }

      if (anim.getAnimatedFraction() >= 0.5) {
         if (!owner.coverSwapped) {
            AppCompatImageView cover = owner.coverImage;
            if (cover != null) {
               cover.setImageDrawable(owner.coverOnlyDrawable);
            }
            owner.coverSwapped = true;
         }
      }

   }

   public static final void onBurstUpdate(ArrayList pageList, ValueAnimator anim) {
      // From 45% of the watched animation on, only the first page in the list is set to full
      // alpha.
      if (anim.getAnimatedFraction() >= 0.45) {
         ((ImageView)pageList.get(0)).setAlpha(1.0F);
      }

   }
}
