/*
 * Animation lifecycle that acts only on the intermediate callback with index 1: it replaces the
 * host's guide text with the photo-side tilt instruction. Every other callback keeps the interface
 * default.
 */
package ixrerex.defaultui;

import android.widget.TextView;

import com.ixrerex.defaultui.R;
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;

public final class TiltSideLifecycle implements AnimationLifecycle {
   public final ScanStateHandler host;

   public TiltSideLifecycle(ScanStateHandler host) {
      this.host = host;
   }

   @Override
   public void onPrepare() {
      AnimationLifecycle.DefaultImpls.onPrepare(this);
   }

   @Override
   public void onStart() {
      AnimationLifecycle.DefaultImpls.onStart(this);
   }

   @Override
   public void onIntermediate(int index) {
      AnimationLifecycle.DefaultImpls.onIntermediate(this, index);
      // Any other index gets only the default handling. The text is cleared first, so the old line
      // is gone before showGuideText sets the tilt text.
      if (index == 1) {
         TextView guideText = this.host.guideText;
         if (guideText != null) {
            guideText.setText("");
         }

         this.host.showGuideText(R.string.ixrerex_id_scan_guide_photo_side_tilt);
      }

   }

   @Override
   public void onEnd() {
      AnimationLifecycle.DefaultImpls.onEnd(this);
   }

   @Override
   public boolean getCancelCurrent() {
      return AnimationLifecycle.DefaultImpls.getCancelCurrent(this);
   }

   @Override
   public boolean shouldPlay() {
      return AnimationLifecycle.DefaultImpls.shouldPlay(this);
   }

   @Override
   public long getStartDelay() {
      return AnimationLifecycle.DefaultImpls.getStartDelay(this);
   }
}
