/*
 * Animation lifecycle for one scan step that leaves every callback to the interface defaults
 * except two. When the step ends it tells the host ScanStateHandler. It plays only while the
 * host's current state is an AltScanState, unless alwaysPlay forces it.
 */
package ixrerex.defaultui;

import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;

public final class AltScanStepLifecycle implements AnimationLifecycle {
   public final boolean cancelCurrent;
   public final ScanStateHandler host;
   public final boolean alwaysPlay;

   public AltScanStepLifecycle(boolean cancelCurrent, ScanStateHandler host, boolean alwaysPlay) {
      this.cancelCurrent = cancelCurrent;
      this.host = host;
      this.alwaysPlay = alwaysPlay;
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
   }

   @Override
   public void onEnd() {
      AnimationLifecycle.DefaultImpls.onEnd(this);
      // The default end handling runs first, so the host learns the step finished only after that
      // default has run.
      this.host.onStepFinished();
   }

   @Override
   public boolean getCancelCurrent() {
      return this.cancelCurrent;
   }

   @Override
   public boolean shouldPlay() {
      return this.host.currentState instanceof AltScanState || this.alwaysPlay;
   }

   @Override
   public long getStartDelay() {
      return AnimationLifecycle.DefaultImpls.getStartDelay(this);
   }
}
