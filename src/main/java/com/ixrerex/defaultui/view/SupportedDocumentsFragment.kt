/*
 * Builds a screen that lists each supported country with its document types, taken from the shared
 * view model's credential, plus a search box that filters the list and a button to retake the
 * scan. createLayout inflates the layout, keeps references to the list, search view and button,
 * builds a flat item list and wires the adapter, search listeners and reject handler. Each text
 * change in the search view filters the adapter and, when accessibility is on, announces how many
 * results remain. onDestroyView drops every view reference, removing the search field's
 * accessibility delegate first because the field is found through searchView.
 */
package com.ixrerex.defaultui.view

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixrerex.core.data.country.Country
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import ixrerex.defaultui.AccessibilityUtils
import ixrerex.defaultui.IxrerexViewModel

class SupportedDocumentsFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var rejectButton: MaterialButton? = null
    private var searchView: SearchView? = null
    private var supportedDocumentsAdapter: SupportedDocumentsAdapter? = null
    private val ixrerexViewModel: IxrerexViewModel by activityViewModels()
    /**
     * Collects the scan part that is current when the layout is built; its part count picks the
     * button label and retakeImage resets it.
     */
    private var rejectHandler = IxrerexRejectHandler()


    private fun announceSearchAccessibility(searchView: SearchView, query: String) {
        if (AccessibilityUtils.isAccessibilityEnabled(context) && query.isNotEmpty()) {
            // Posted, so the item count is read on a later pass of the view's message queue
            // instead of inside the text-change callback. An empty query announces nothing.
            searchView.post {
                val msg = getString(R.string.ixrerex_search_completed_for_country) + " " + query
                AccessibilityUtils.announceSearchResult(searchView, if ((supportedDocumentsAdapter?.itemCount ?: 0) > 0) msg else getString(
                    R.string.ixrerex_no_results_found))
            }
        }
    }

    private fun decorateRecyclerView(recyclerView: RecyclerView) {
        FastScrollerDecorator(recyclerView)
    }

    /**
     * A null credential or null country list gives an empty list. Example: country X with
     * documents of types A, A and B becomes [header X, A, B]. Its header is the item whose
     * document id is 0.
     */
    private fun getCountryDocumentList(credential: IxrerexIDCredential?): List<SupportedDocumentsItem> {
        return credential?.supportedCountries?.flatMap { country ->
            val localizedCountry = Country(country, localize)
            // One entry per document type after the country header
            listOf(SupportedDocumentsItem(localizedCountry, 0)) + credential.getPhysicalDocumentsForCountry(country)
                .distinctBy { it.type }
                .map { document ->
                    SupportedDocumentsItem(localizedCountry, getStringID(document.type))
                }
        } ?: emptyList()
    }

    private fun initAdapter(
        recyclerView: RecyclerView, countryDocumentList: List<SupportedDocumentsItem>) {
        // With an empty list the adapter stays null, so filtering does nothing and the search
        // announcement counts zero items.
        if (countryDocumentList.isEmpty()) {
            return
        }

        supportedDocumentsAdapter = SupportedDocumentsAdapter(countryDocumentList).also { adapter ->
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    private fun initRejectHandler() {
        ixrerexViewModel.currentScanPart()?.apply {
            rejectHandler.attach(this)
        }
        // Exactly one attached part selects the single-retake label. Any other count, including
        // zero, selects the "both" label.
        if (rejectHandler.parts.size == 1) {
            rejectButton?.setText(R.string.ixrerex_error_button_retake_one)
        } else {
            rejectButton?.setText(R.string.ixrerex_error_button_retake_both)
        }
    }

    @SuppressLint("PrivateResource")
    private fun initSearchView(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView's default.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filtering runs on every keystroke, and returning true marks the change as handled.
            override fun onQueryTextChange(query: String): Boolean {
                supportedDocumentsAdapter?.updateViewWithFiltering(query)
                announceSearchAccessibility(searchView, query)
                return true
            }
        })

        // Expands the search view while it has focus and collapses it to its icon when focus is
        // lost.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            searchView.isSelected = hasFocus
            searchView.isIconified = !hasFocus
        }

        searchView.post {
            val searchCloseButton: ImageView? = searchView.findViewById(androidx.appcompat.R.id.search_close_btn)
            searchCloseButton?.contentDescription = getString(R.string.ixrerex_clear_search)
        }

        val searchEditText: EditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text)

        // Makes screen readers report the search field as a SearchView with a combined label. On
        // API 30 and above it clears the hint text, which exists on those versions only.
        val androidCsDelegate: View.AccessibilityDelegate = object: View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = "androidx.appcompat.widget.SearchView"
                info.contentDescription = "${getString(R.string.ixrerex_idtype_countrysearch_search)} ${getString(R.string.ixrerex_search_bar)}"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    info.hintText = ""
                }
            }
        }

        searchEditText.accessibilityDelegate = androidCsDelegate
    }

    private fun retakeImage() {
        // The handler is reset before the callback runs. With no callback, only the handler is
        // reset.
        rejectHandler.retake()
        callback?.retakeImage()
    }

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val view: View = inflater.inflate(
            R.layout.ixrerex_fragment_supported_documents,
            container,
            false
        )
        recyclerView = view.findViewById(R.id.rv_supported_documents_list)
        rejectButton = view.findViewById<MaterialButton>(R.id.btn_id_retry)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { retakeImage() }
        }
        val tvSelectCountry: AppCompatTextView? = view.findViewById(R.id.tv_country_selection_title)
        tvSelectCountry?.let {
            AccessibilityUtils.markAsHeading(it)
        }
        searchView = view.findViewById(R.id.sv_search)
        // A credential of any other type becomes null, which leaves the list empty and no adapter
        // set.
        val credential = ixrerexViewModel.credential as? IxrerexIDCredential
        val countryDocumentList = getCountryDocumentList(credential)
        recyclerView?.let {
            initAdapter(it, countryDocumentList)
            decorateRecyclerView(it)
        }
        searchView?.apply {
            initSearchView(this)
        }
        // Must run after rejectButton is assigned, because it sets the button's text.
        initRejectHandler()
        return view
    }

    override fun onDestroyView() {
        recyclerView = null
        // The delegate is cleared before searchView is nulled, because the edit text can only be
        // found through searchView.
        searchView?.findViewById<EditText?>(androidx.appcompat.R.id.search_src_text)?.apply {
            accessibilityDelegate = null
        }
        searchView = null
        rejectButton = null
        super.onDestroyView()
    }

}
