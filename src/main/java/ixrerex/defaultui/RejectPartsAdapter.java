/*
 * RecyclerView adapter that shows one reject view for each credential part of the current reject
 * handler. Each row's view comes from viewFactory, called with the parent's context. Binding asks
 * the handler to render that row's part into the row's view.
 */
package ixrerex.defaultui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.core.handler.CheckHandler;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.ixrerex.sdk.handler.IxrerexRejectHandler;
import com.ixrerex.sdk.views.IxrerexRejectView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RejectPartsAdapter extends RecyclerView.Adapter {
   public final Function1 viewFactory;
   /**
    * Assigned from outside and null until then. A new handler needs a data-set notification before
    * the rows change.
    */
   public IxrerexRejectHandler handler;

   public RejectPartsAdapter(Function1 viewFactory) {
      super();
      this.viewFactory = viewFactory;
   }

   @Override
   public int getItemCount() {
      CheckHandler currentHandler = this.handler;
      // A null handler or a null parts list both count as zero rows.
      if (currentHandler != null) {
         List parts = currentHandler.getParts();
         if (parts != null) {
            return parts.size();
         }
      }

      return 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The factory must return a IxrerexRejectView or this cast throws.
      return new RejectViewHolder((IxrerexRejectView)this.viewFactory.invoke(parent.getContext()));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RejectViewHolder viewHolder = (RejectViewHolder)holder;
      IxrerexRejectHandler currentHandler = this.handler;
      if (currentHandler != null) {
         currentHandler.renderPart((IxrerexCredentialPart)currentHandler.getParts().get(position), viewHolder.rejectView);
      }

   }
}
