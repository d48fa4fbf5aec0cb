/*
 * A bottom-sheet dialog for picking one or several countries from a searchable, optionally
 * checkable list. A factory method stores the items, preselection, mode and sort flag in the
 * arguments and keeps the listener in a field. `onCreate` picks a presenter from the mode.
 * `onViewCreated` then builds the adapter, passes it to that presenter, and binds the confirm
 * button to the presenter's label flow. Single mode reports the first non-empty selection and
 * closes itself; multi mode shows a count label and reports the whole set on confirm. Cancel and
 * dismiss both notify the listener, and a flag keeps it to one report per close.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.SNSHost
import com.ixrevan.sns.core.presentation.base.adapter.decorator.BottomLineDecoration
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSTypographyElement
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.CountryPickerBinding
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventBuilder
import com.ixrevan.sns.internal.core.analytics.AnalyticsTracking
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.SNSSdkHolder
import com.ixrevan.sns.internal.core.common.ScreenTypeResolver
import com.ixrevan.sns.internal.core.common.collect
import com.ixrevan.sns.internal.core.common.observe
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

internal class CountryPickerDialog : BottomSheetDialogFragment() {

    /**
     * Parcelable so the mode can go into the arguments with `putParcelable` and be read back by
     * `selectionMode`.
     */
    @Parcelize
    enum class SelectionMode : Parcelable {

        SINGLE,
        MULTI,

    }

    /**
     * One implementation per selection mode. `getConfig` decides whether rows show checkboxes, and
     * `observeSelection` emits the confirm button text, with null hiding the button. `submitItems`
     * receives the adapter once the view exists, and `confirm` runs on the button click.
     */
    interface Presenter {

        fun getConfig(): Config
        fun observeSelection(): Flow<String?>
        fun submitItems(adapter: CountryListAdapter)
        fun confirm()

        data class Config(
            val showCheckboxes: Boolean,
        )
    }

    /**
     * Assigned in `onCreateView`; reading it through `getBinding` earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: CountryPickerBinding

    /**
     * Set only by the factory methods, so at most one of the two listeners is non-null for an
     * instance; neither is stored in the arguments bundle.
     */
    private var itemsListener: CountryPickerListeners.ItemsListener? = null
    private var singleListener: CountryPickerListeners.ItemListener? = null
    /**
     * Set by `onCancel` and cleared by `onDismiss`, so a cancel followed by the dismiss that comes
     * with it notifies the listener once, not twice.
     */
    private var cancelReported = false

    private lateinit var presenter: Presenter

    fun getBinding(): CountryPickerBinding = binding

    /**
     * Re-read from the arguments on every access; entries that are not `CountryItem` are dropped
     * and a missing array yields an empty list.
     */
    val items: List<CountryItem>
        get() = requireArguments().getParcelableArray(EXTRA_ITEMS)?.mapNotNull { it as? CountryItem }.orEmpty()

    val preselectedItems: List<CountryItem>
        get() = requireArguments().getParcelableArray(EXTRA_PRESELECTED_ITEMS)?.mapNotNull { it as? CountryItem }.orEmpty()

    /**
     * Both factories put a mode, so the non-null assertion holds for instances built through them;
     * a missing key throws `NullPointerException`.
     */
    val selectionMode: SelectionMode
        get() = requireArguments().getParcelable<SelectionMode>(EXTRA_SELECTION_MODE)!!

    /**
     * Falls back to true when the key is absent; both factories store true.
     */
    val isSortEnabled: Boolean
        get() = requireArguments().getBoolean(EXTRA_SORT, true)

    /**
     * Full display height in pixels, used by `expandSheet` to stretch the sheet to the whole
     * screen.
     */
    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chosen here, before `onViewCreated` calls `submitItems` and `observeSelection` on it;
        // the listener is captured as it stands when the presenter is created.
        presenter = when (selectionMode) {
            SelectionMode.SINGLE -> SingleSelectPresenter(singleListener)
            SelectionMode.MULTI -> MultiSelectPresenter(itemsListener)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The sheet container only exists once the dialog is shown, so sizing and background
            // work wait for the show callback.
            setOnShowListener { onDialogShown(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CountryPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setup()
        binding.toolbar.setOnCloseButtonClickListener { onCloseClicked(it) }
        binding.searchInput.setup()

        // Only preselected items that are present in the list start out selected
        val selectedSet: Set<CountryItem> = preselectedItems.intersect(items.toSet())
        // The adapter gets the full item list, the starting selection, the sort flag and the
        // mode's checkbox setting.
        val listAdapter = CountryListAdapter(items, selectedSet, isSortEnabled, presenter.getConfig().showCheckboxes)
        // The presenter must hold the adapter before anything collects its selection flow, because
        // `selectedCountries` only follows an adapter once `preselectedStream` carries one.
        presenter.submitItems(listAdapter)

        binding.searchInput.editText?.addTextChangedListener(SearchTextWatcher(listAdapter, binding.searchInput))

        val recyclerView = binding.countryList
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addListDecoration()
        recyclerView.adapter = listAdapter

        val submitButton = binding.confirmButton
        submitButton.setOnClickListener { onConfirmClicked(it) }

        // A null text hides the confirm button; single mode emits only null, so the button stays
        // hidden in that mode.
        presenter.observeSelection().observe(this) { text ->
            submitButton.isVisible = text != null
            submitButton.text = text
        }

        trackScreenView()
        FragmentTrackHelper.onFragmentViewCreated(this@CountryPickerDialog, view, savedInstanceState)
    }

    /**
     * Pushes each edit into the adapter filter, then flags an error when nothing matches. The
     * error state is written only when it has to flip: with 0 results and the error off,
     * `hasResults` (false) equals `isErrorEnabled` (false), so the error is turned on; with
     * results and the error off, the values differ and nothing is written.
     */
    private class SearchTextWatcher(private val listAdapter: CountryListAdapter, private val searchLayout: SNSTextInputLayout) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null editable is treated as an empty query, which clears the filter.
            listAdapter.filter = s?.toString() ?: ""
            val hasResults = listAdapter.itemCount > 0
            if (hasResults == searchLayout.isErrorEnabled) {
                searchLayout.isErrorEnabled = !hasResults
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Back press or an outside tap reports the close here and sets the flag, so the `onDismiss`
     * that follows stays silent.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        itemsListener?.onDismiss()
        singleListener?.onDismiss()
        cancelReported = true
    }

    /**
     * Reports closes that did not pass through `onCancel`, such as the close button or a
     * presenter's `dismiss()`. After a single selection the listener therefore gets
     * `onItemSelected` and then `onDismiss`. The flag is reset every time, ready for the next
     * close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!cancelReported) {
            itemsListener?.onDismiss()
            singleListener?.onDismiss()
        }
        cancelReported = false
    }

    private fun SNSToolbarView.setup() {
        val context = requireContext()

        val iconHandler = SNSSdkHolder.config.iconHandler
        // An icon from the configured handler wins; when the handler returns null, the bundled
        // close drawable is used.
        var icon = iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.CLOSE.imageName)
        if (icon == null) icon = ResourcesCompat.getDrawable(context.resources, R.drawable.sns_ic_close, context.theme)
        setCloseButtonDrawable(icon)
    }

    private fun SNSTextInputLayout.setup() {
        val context = requireContext()
        val iconHandler = SNSSdkHolder.config.iconHandler

        // Same lookup order as the toolbar: the handler's search icon first, then the bundled one.
        var icon = iconHandler.onResolveIcon(context, SNSIconHandler.SNSCommonIcons.SEARCH.imageName)
        if (icon == null) icon = ResourcesCompat.getDrawable(context.resources, R.drawable.sns_ic_search, context.theme)
        startIconDrawable = icon

        PresentationHelper.getCustomization()
        editText?.let {
            PresentationHelper.setTextStyle(
                it,
                SNSTypographyElement.SUBTITLE2,
                SNSColorElement.FIELD_CONTENT,
            )
        }

        // The placeholder arrives asynchronously. When no dynamic strings are available the hint
        // is set to null and the field shows no placeholder.
        lifecycleScope.launch {
            val dynamicString = loadDynamicData()
            val placeholder = dynamicString?.getString("sns_countries_search_placeholder")
            editText?.hint = placeholder
        }
    }

    private fun RecyclerView.addListDecoration() {
        PresentationHelper.getCustomization()
        val lineColor = ContextCompat.getColor(context, R.color.sns_listSeparator)
        val lineHeight = resources.getDimensionPixelSize(R.dimen.sns_list_separator_height_default).toFloat()
        // A separator line under each row, inset by the medium margin on both sides, drawn in the
        // list separator color and the default height.
        addItemDecoration(
            BottomLineDecoration(
                resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat(),
                resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat(),
                lineHeight,
                lineColor,
            ),
        )
    }

    private fun onCloseClicked(view: View) = dismiss()

    private fun onConfirmClicked(view: View) = presenter.confirm()

    private fun onDialogShown(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).apply {
            expandSheet(this)
            applySheetBackground(this)
        }
    }

    private fun expandSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The height is set before expanding, so the expanded state fills the screen instead of
        // stopping at wrap-content height.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = screenHeight }
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun applySheetBackground(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val backgroundColor = resolveBackgroundColor(bottomSheet)
        // Nothing changes unless a color is resolved. A `MaterialShapeDrawable` keeps its shape
        // and takes the new fill, and the root background is cleared so it does not paint over
        // that fill. Any other background is made transparent.
        if (backgroundColor != null) {
            when (val bg = bottomSheet.background) {
                is MaterialShapeDrawable -> {
                    PresentationHelper.getCustomization()
                    bg.fillColor = ColorStateList.valueOf(backgroundColor)
                    binding.root.background = null
                }

                else -> {
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    // No custom sheet background color is resolved, so the sheet keeps its default
    private fun resolveBackgroundColor(view: View): Int? {
        PresentationHelper.getCustomization()
        return null
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // These lifecycle overrides only forward events to the analytics tracking helper after the
        // normal fragment handling.
        FragmentTrackHelper.trackFragmentPause(this@CountryPickerDialog)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this@CountryPickerDialog)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this@CountryPickerDialog,hidden )
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this@CountryPickerDialog, isVisibleToUser)
    }

    /**
     * Sends one screen-appear event per view creation, labelled `TYPE_UNKNOWN` when the resolver
     * finds no screen type.
     */
    fun trackScreenView() {
        val screenName = ScreenTypeResolver.resolve(this@CountryPickerDialog) ?: "TYPE_UNKNOWN"

        AnalyticsTracking.TrackerFacade.send(
            AnalyticsEventBuilder.create()
                .screen(Screen.CountriesScreen, screenName)
                .appear()
                .ui()
                .build(),
        )
    }

    /**
     * Returns null when the host activity is not an `SNSHost`, when its domain has no dynamic
     * repository, or when loading yields no result; otherwise the result data is cast to the
     * dynamic string type.
     */
    private suspend fun loadDynamicData(): DynamicRepository.DynamicString? {
        val domain = (requireActivity() as? SNSHost)?.domain ?: return null
        val repository = domain.dynamicRepository ?: return null
        val result = repository.loadStrings()
        return result?.data as DynamicRepository.DynamicString?
    }

    /**
     * `selectedCountries` follows the selection flow of whichever adapter `preselectedStream`
     * holds, switching when a new adapter arrives. It is collected eagerly in the fragment's
     * lifecycle scope and starts as an empty set.
     */
    private inner class SingleSelectPresenter(private val listener: CountryPickerListeners.ItemListener?) : Presenter {
        private val config = Presenter.Config(showCheckboxes = false)
        private val preselectedStream = MutableStateFlow<CountryListAdapter?>(value = null)
        private val selectedCountries: StateFlow<Set<CountryItem>> = preselectedStream.filterNotNull().flatMapLatest { it.selectedItems }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())

        override fun getConfig() = config

        /**
         * A single constant null, so no confirm button is shown; picking a row is the
         * confirmation.
         */
        override fun observeSelection() = flowOf<String?>(null)

        override fun confirm() = Unit

        /**
         * Publishes the adapter first so the shared selection flow starts following it, then
         * watches for the first selected item.
         */
        override fun submitItems(adapter: CountryListAdapter) {


            lifecycleScope.launch {
                preselectedStream.emit(adapter)
                // The first selection is reported and closes the picker
                selectedCountries
                    .filter { it.isNotEmpty() }
                    .map { it.firstOrNull() }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .collect(lifecycleScope) {
                        // `distinctUntilChanged` means the same first item repeated in later
                        // emissions is not reported again before the dialog closes.
                        listener?.onItemSelected(it)
                        dismiss()
                    }
            }
        }
    }

    /**
     * Keeps the selection as the adapter reports it and hands the full set to the listener only on
     * confirm.
     */
    private inner class MultiSelectPresenter(private val listener: CountryPickerListeners.ItemsListener?) : Presenter {
        private val config = Presenter.Config(showCheckboxes = true)
        private val preselectedStream = MutableStateFlow<CountryListAdapter?>(value = null)
        private val selectedCountries: StateFlow<Set<CountryItem>> = preselectedStream.filterNotNull().flatMapLatest { it.selectedItems }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())

        override fun getConfig() = config

        override fun confirm() {
            // Takes a snapshot of the current set as a list; an empty set is reported as an empty
            // list.
            listener?.onItemsSelected(selectedCountries.value.toList())
            dismiss()
        }

        /**
         * Maps the selection size to a button label, loading the strings again for each emission.
         * A size of 0 uses the select-nothing string. A size of 3 uses the multiple string with
         * `{count}` replaced by "3". A null string hides the button.
         */
        override fun observeSelection() = selectedCountries
            .map { it.size }
            .map {
                if (it <= 0) {
                    loadDynamicData()?.getString("sns_countries_action_selectNothing")
                } else {
                    loadDynamicData()?.getString("sns_countries_action_selectMultiple")?.replace("{count}", it.toString())
                }
            }


        /**
         * Only publishes the adapter; the label flow and `confirm` read the selection through
         * `selectedCountries`.
         */
        override fun submitItems(adapter: CountryListAdapter) {
            lifecycleScope.launch {
                preselectedStream.emit(adapter)
            }
        }
    }

    /**
     * Argument keys and constructors; each factory sets both the listener field and the arguments
     * before the dialog is shown.
     */
    companion object Factory {
        private const val EXTRA_ITEMS = "extra_items"
        private const val EXTRA_PRESELECTED_ITEMS = "extra_preselected_items"
        private const val EXTRA_SELECTION_MODE = "extra_selection_mode"
        private const val EXTRA_SORT = "extra_sort"

        /**
         * Preselection defaults to empty, and any preselected item missing from `items` is dropped
         * by the intersection in `onViewCreated`.
         */
        fun newSingleInstance(
            items: List<CountryItem>,
            preselectedItems: Set<CountryItem> = emptySet(),
            listener: CountryPickerListeners.ItemListener,
        ): CountryPickerDialog {
            return CountryPickerDialog().apply {
                singleListener = listener
                arguments = Bundle().apply {
                    putParcelable(EXTRA_SELECTION_MODE, SelectionMode.SINGLE)
                    putParcelableArray(EXTRA_ITEMS, items.toTypedArray())
                    putParcelableArray(EXTRA_PRESELECTED_ITEMS, preselectedItems.toTypedArray())
                    putBoolean(EXTRA_SORT, true)
                }
            }
        }

        /**
         * Same arguments as the single variant except the mode; the preselected set here has no
         * default.
         */
        fun newMultiInstance(
            items: List<CountryItem>,
            preselectedItems: Set<CountryItem>,
            listener: CountryPickerListeners.ItemsListener,
        ): CountryPickerDialog {
            return CountryPickerDialog().apply {
                itemsListener = listener
                arguments = Bundle().apply {
                    putParcelable(EXTRA_SELECTION_MODE, SelectionMode.MULTI)
                    putParcelableArray(EXTRA_ITEMS, items.toTypedArray())
                    putParcelableArray(EXTRA_PRESELECTED_ITEMS, preselectedItems.toTypedArray())
                    putBoolean(EXTRA_SORT, true)
                }
            }
        }
    }
}
