/*
 * Shows a bottom-sheet list where the user picks one SelectItemInfo entry. The constructor copies
 * the data, marks the entry at a clamped selectedIndex as selected, records that entry's type in
 * selectedId and wires the adapter. show() marks entries again from selectedId before displaying.
 * A row click dismisses the dialog and reports the row position to the listener, but only when a
 * listener has been set.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeSelectItemBinding
import com.zalnotix.module.trade.dialog.SelectItemAdapter

class SelectItemDialog(context: Context, title: Int, data: List<SelectItemInfo>, selectedIndex: Int) :
    Dialog(context, R.style.AlertDialogStyle) {
    val binding: DialogTradeSelectItemBinding
    var listener: OnSelectItemListener? = null
    /**
     * Holds the type of the selected entry, not its position; -1 means nothing has been chosen
     * yet.
     */
    var selectedId = -1
    val items = ArrayList<SelectItemInfo>()
    var adapter: SelectItemAdapter? = null

    init {
        binding = DialogTradeSelectItemBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // With empty data the title, list, adapter and close button are never set up, so adapter
        // stays null and show() only displays an empty dialog.
        if (data.isNotEmpty()) {
            var index = selectedIndex
            // An out-of-range index falls back to the first entry: selectedIndex 5 with 3 entries
            // selects entry 0.
            if (index < 0 || index >= data.size) index = 0

            items.clear()
            items.addAll(data)

            for (i in items.indices) {
                val item = items[i]
                item.isSelected = i == index
                if (item.isSelected) selectedId = item.type
            }

            // Since exactly one entry is marked, selectedId is still -1 here only when that
            // entry's own type is -1; it then takes the first entry's type.
            if (selectedId == -1) selectedId = items[0].type
            binding?.tvTitle?.setText(title)

            adapter = SelectItemAdapter(R.layout.item_trade_select_item, items)
            binding?.recyclerView?.setLayoutManager(LinearLayoutManager(getContext()))
            binding?.recyclerView?.setAdapter(adapter)
            adapter?.setOnItemClickListener { _, _, position ->
                val listener = this.listener ?: return@setOnItemClickListener
                // The dialog is dismissed before the callback runs, so the listener sees it
                // already closed.
                dismiss()
                listener.onItemSelected(position)
            }
            binding?.ivClose?.setOnClickListener { dismiss() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window attributes are set after super.onCreate so the bottom gravity, full width,
        // wrapped height and slide animation apply to the created window.
        val window = window ?: return
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setWindowAnimations(R.style.DialogBottomAnim)
    }

    fun setOnSelectItemListener(listener: OnSelectItemListener?) {
        this.listener = listener
    }

    override fun show() {
        // A dialog that is already showing returns here, so its marks are not rebuilt.
        if (isShowing) return
        for (i in items.indices) {
            val item = items[i]
            // Entries are matched by type, so two entries with the same type are both marked
            // selected.
            item.isSelected = item.type == selectedId
        }
        adapter?.notifyDataSetChanged()
        super.show()
    }

    abstract class SelectItemListenerAdapter : OnSelectItemListener

    interface OnSelectItemListener {
        fun onItemSelected(position: Int)
    }
}
