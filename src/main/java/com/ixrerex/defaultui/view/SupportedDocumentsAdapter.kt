/*
 * Shows country header rows and document rows in one RecyclerView list and narrows that list by
 * search text. The list passed in is never changed. filteredList is the working copy that the
 * adapter reads for counts, view types and binding. updateViewWithFiltering rebuilds that copy
 * through filterCountries and then redraws every row.
 */
package com.ixrerex.defaultui.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.ixrerex.defaultui.R

internal class SupportedDocumentsAdapter(private val countryDocumentList: List<SupportedDocumentsItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as a full copy, so every item shows before any filter runs. It is refilled in place
     * rather than reassigned.
     */
    private var filteredList: MutableList<SupportedDocumentsItem> = ArrayList(countryDocumentList)

    internal class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Click tracking is attached once for each created holder, not on each bind.
            FTAutoTrack.trackViewOnClick(CountryViewHolder::class.java, itemView)
        }

        val divider: View = itemView.findViewById(R.id.divider)
        val tvCountry: AppCompatTextView = itemView.findViewById(R.id.tv_country)
        val background: View = itemView.findViewById(R.id.holder_bg)
    }

    internal class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(DocumentViewHolder::class.java, itemView)
        }

        val tvDocument: AppCompatTextView = itemView.findViewById(R.id.tv_document)
        val background: View = itemView.findViewById(R.id.holder_bg)
    }

    private fun createCountryViewHolder(parent: ViewGroup): CountryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ixrerex_fragment_supported_documents_item_country, parent, false)
        return CountryViewHolder(view)
    }

    private fun createDocumentViewHolder(parent: ViewGroup): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ixrerex_fragment_supported_documents_item_document, parent, false)
        return DocumentViewHolder(view)
    }

    @VisibleForTesting
    internal fun filterCountries(filterText: String, countryList: List<SupportedDocumentsItem>): List<SupportedDocumentsItem> {
        // Text made only of spaces means no filter, and the given list itself is returned. Any
        // other text is matched untrimmed, so " fr" only matches values that contain that leading
        // space.
        if (filterText.trim().isEmpty()) {
            return countryList
        }
        // Case-insensitive match on the country name or ISO code
        val list = ArrayList<SupportedDocumentsItem>()
        countryList.forEach {
            // Document rows also carry a country, so a document row is kept whenever its country
            // matches. For example, "de" keeps items whose ISO code or name contains de.
            if (it.country.name.contains(filterText, true) || it.country.isoCode.contains(filterText, true)) {
                list.add(it)
            }
        }
        return list
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun getItemViewType(position: Int): Int {
        return filteredList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = filteredList[position]
        if (holder is CountryViewHolder && item.viewType == 1) {
            val holder = if (holder is CountryViewHolder) {
                holder
            } else {
                null
            }
            holder?.run {
                // After filtering, position 0 is whichever item now comes first, and that row gets
                // no divider.
                divider.isVisible = position != 0
                tvCountry.text = item.country.name
            }
        } else {
            // A holder whose class does not fit the item's view type is left unbound.
            val holder = if (holder is DocumentViewHolder && item.viewType == 2) {
                holder
            } else {
                null
            }
            holder?.run {
                tvDocument?.setText(item.document)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 gets a document row.
        return if (viewType == 1) {
            createCountryViewHolder(parent)
        } else {
            createDocumentViewHolder(parent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateViewWithFiltering(filterText: String) {
        filteredList.clear()
        filteredList.addAll(filterCountries(filterText, countryDocumentList))
        notifyDataSetChanged()
    }
}
