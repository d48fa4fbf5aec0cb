/*
 * Animation lifecycle that, when its animation starts, replaces the host's guide text with the
 * instruction for the credential side being scanned; every other callback uses the interface
 * defaults.
 */
package ixrerex.defaultui;

import android.widget.TextView;

import com.ixrerex.defaultui.R;
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;

public final class GuideTextLifecycle implements AnimationLifecycle {
   public final ScanStateHandler host;
   public final IxrerexCredentialPart part;

   public GuideTextLifecycle(ScanStateHandler host, IxrerexCredentialPart part) {
      this.host = host;
      this.part = part;
   }

   @Override
   public void onPrepare() {
      AnimationLifecycle.DefaultImpls.onPrepare(this);
   }

   @Override
   public void onStart() {
      TextView guideText = this.host.guideText;
      // The guide text view may be absent, so it is checked first. The old text is cleared so
      // nothing stale shows before showGuideText sets the new line.
      if (guideText != null) {
         guideText.setText("");
      }

      int textRes;
      // Only BACK picks the back-side text; any other part, including null, falls through to the
      // photo-side text.
      if (this.part == IxrerexCredentialPart.BACK) {
         textRes = R.string.ixrerex_id_scan_guide_back_side;
      } else {
         textRes = R.string.ixrerex_id_scan_guide_photo_side;
      }

      this.host.showGuideText(textRes);
   }

   @Override
   public void onIntermediate(int index) {
      AnimationLifecycle.DefaultImpls.onIntermediate(this, index);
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
