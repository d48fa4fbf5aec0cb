/*
 * Reacts to ViewPager2 page selection in a RejectFragment. It posts a DelayedRejectFragmentTask,
 * built from the root view, the fragment and the position, to that view's message queue, so the
 * work runs later on that view's thread.
 */
package ixrerex.defaultui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrerex.defaultui.R;
import com.ixrerex.defaultui.view.RejectFragment;

import app.widget.DelayedRejectFragmentTask;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
   public final RejectFragment fragment;

   public PageChangeListener(RejectFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onPageSelected(int position) {
      View view = this.fragment.getView();
      // With no view, as before the view is created or after it is destroyed, the selection is
      // ignored.
      if (view == null) {
         return;
      }
      view.post(new DelayedRejectFragmentTask(view, this.fragment, position));
   }

   /**
    * Inflates the fragment's tips for the given page position into the reject tips container.
    */
   public static final void onPageSelected$lambda$1$lambda$0(View view, RejectFragment fragment, int position) {
      fragment.populateTipsContainer((LinearLayoutCompat)view.findViewById(R.id.reject_tips_item_container),
            LayoutInflater.from(view.getContext()), position);
   }
}
