// Stand-in for the ixrerex SDK's digital-document option list: one row per document (its title), rows that can't be chosen are disabled, a click hands the document on.
package ixrerex.defaultui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.sdk.document.IxrerexDigitalDocument

class OperationClickHandler(
    private val options: List<IxrerexDigitalDocument>,
    private val isSelectable: (IxrerexDigitalDocument) -> Boolean,
    private val onSelect: (IxrerexDigitalDocument) -> Unit
) : RecyclerView.Adapter<OperationClickHandler.Holder>() {

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val document = options[position]
        holder.view.text = document.title
        holder.view.isEnabled = isSelectable(document)
        holder.view.setOnClickListener { if (isSelectable(document)) onSelect(document) }
    }
}
