/*
 * Wraps another AnimationController and defers start, pause and resume by posting them to the
 * bound view, while bindViews and destroy go straight to the delegate. Nothing is posted until
 * bindViews supplies a view. destroy clears both references, so any later call does nothing.
 */
package ixrerex.defaultui;

import android.view.View;

import app.callbacks.DispatchingRunnable;
import app.dispatch.RunnableTask;

import javax.security.auth.DestroyFailedException;

public final class PostingAnimationProxy implements AnimationController {
   public View view;
   public AnimationController delegate;

   public PostingAnimationProxy(AnimationController delegate) {
      this.delegate = delegate;
   }

   @Override
   public void start() {
      View target = this.view;
      if (target != null) {
         target.post(new RunnableTask(this, 27));
      }
   }

   @Override
   public void pause() {
      View target = this.view;
      if (target != null) {
         // If destroy runs between posting and running, pauseDelegate finds a null delegate and
         // does nothing.
         target.post(() -> pauseDelegate(this));
      }
   }

   @Override
   public void resume() {
      View target = this.view;
      if (target != null) {
         target.post(new DispatchingRunnable(this, 22));
      }
   }

   @Override
   public void destroy() throws DestroyFailedException {
      // The delegate is destroyed before the references are cleared; if its destroy throws, both
      // references stay set.
      AnimationController current = this.delegate;
      if (current != null) {
         current.destroy();
      }

      this.delegate = null;
      this.view = null;
   }

   @Override
   public void bindViews(View layout, boolean wideView) {
      this.view = layout;
      AnimationController current = this.delegate;
      if (current != null) {
         current.bindViews(layout, wideView);
      }

   }

   public static final void startDelegate(PostingAnimationProxy proxy) {
      AnimationController current = proxy.delegate;
      if (current != null) {
         current.start();
      }

   }

   public static final void pauseDelegate(PostingAnimationProxy proxy) {
      AnimationController current = proxy.delegate;
      if (current != null) {
         current.pause();
      }

   }

   public static final void resumeDelegate(PostingAnimationProxy proxy) {
      AnimationController current = proxy.delegate;
      if (current != null) {
         current.resume();
      }

   }
}
