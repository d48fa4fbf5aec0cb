package com.ixrerex.core.handler

import android.graphics.Bitmap
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.view.CategoryItemsPage
import com.ixrerex.core.interfaces.CheckInterface
import com.ixrerex.core.views.CheckView
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.scanpart.IxrerexScanPart

/**
 * Base class for interactions with additional check information.
 *
 * @property checkInterface The [CheckInterface] implementation associated with the check.
 */
abstract class CheckHandler<I : CheckInterface> {

    /**
     * Set by attach() and reset to null by detach().
     */
    var checkInterface: I? = null

    /**
     * Returns the list of available derivatives of this check.
     */
    val parts: List<IxrerexCredentialPart> get() = bitmaps.keys.toList()

    /**
     * Determine whether a certain credential part is available for the scanned document.
     * @param credentialPart the credential part to be checked
     * @return `true` if the credential part is available, `false` otherwise
     */
    fun hasPart(credentialPart: IxrerexCredentialPart): Boolean {
        return bitmaps.containsKey(credentialPart)
    }

    /**
     * Helper to display the [Bitmap] that represents a [IxrerexCredentialPart].
     * Nothing is rendered if [credentialPart] is not available for the given check.
     *
     * @param credentialPart the credential part that should be rendered
     * @param view the [CheckView] to render this particular check into
     */
    fun renderPart(credentialPart: IxrerexCredentialPart, view: CheckView<out CheckInterface>) {
        // Return without error if the part is invalid
        if (!bitmaps.containsKey(credentialPart)) return

        val categoryItemsPage = CategoryItemsPage(view.context)
        categoryItemsPage.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // Presence was checked above; let only guards against a null value.
        bitmaps[credentialPart]?.let {
            categoryItemsPage.showBitmap(it, view.cornerRadius, view.borderColor)
        }
        view.addView(categoryItemsPage)
        // Recorded so clear() can detach every view that got a rendered part.
        views.add(view)
    }

    /**
     * Returns `true` if the check is valid for the given scan step, `false` otherwise.
     */
    internal abstract fun isValidForScanStep(scanStep: IxrerexScanStep): Boolean

    /**
     * Clear derivatives of the check.
     */
    internal fun clear() {
        views.forEach { it.detach() }
        views.clear()
        // Recycled bitmaps cannot be drawn again, so clear() detaches the views first.
        bitmaps.forEach { it.value.recycle() }
        bitmaps.clear()
    }

    /**
     * The handler owns the bitmap from here on: clear() recycles it.
     */
    internal fun addBitmap(part: IxrerexCredentialPart, bitmap: Bitmap) {
        bitmaps[part] = bitmap
    }

    /**
     * Attaches the [IxrerexScanPart] as a [CheckInterface] and sets the CheckHandler to the check interface.
     * The given [IxrerexScanPart] must comply with the generic type of the CheckHandler, otherwise
     * it will be ignored.
     *
     * @param scanPart to attach to
     */
    fun attach(scanPart: IxrerexScanPart) {
        try {
            checkInterface = scanPart.getScanPart() as I
            checkInterface?.setCheckHandler(this)
        } catch (ex: Exception) {
            Log.printStackTrace(ex)
        }
    }

    /**
     * Detaches from the [CheckInterface]. You will not be able to access derivatives after this call is made.
     */
    internal fun detach() {
        // Bitmaps are recycled and views detached before the interface reference is dropped.
        clear()
        checkInterface = null
    }

    private val views: MutableList<CheckView<*>> = mutableListOf()
    /**
     * Insertion-ordered, so parts lists credential parts in the order they were added.
     */
    private val bitmaps: LinkedHashMap<IxrerexCredentialPart, Bitmap> = linkedMapOf()
}
