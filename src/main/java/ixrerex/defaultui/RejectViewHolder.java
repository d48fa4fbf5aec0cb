/*
 * Holder whose item view is the reject view itself, kept in a typed field so binding can render
 * into it directly.
 */
package ixrerex.defaultui;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.sdk.views.IxrerexRejectView;

public final class RejectViewHolder extends RecyclerView.ViewHolder {
   public final IxrerexRejectView rejectView;

   public RejectViewHolder(IxrerexRejectView rejectView) {
      super(rejectView);
      this.rejectView = rejectView;
   }
}
