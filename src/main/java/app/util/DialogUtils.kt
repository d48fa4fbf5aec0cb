/*
 * Builds the app's dialogs: a bottom-anchored dialog around a caller's view, a centered two-button
 * alert, and a one-button bottom sheet, plus drag-to-dismiss wiring for a sheet's content.
 * showBottomDialog and showAlertDialog configure and return a Dialog without showing it, leaving
 * show to the caller, whereas showSimpleBottomSheet shows its sheet itself. attachDragListener
 * creates the two FloatRef holders that DragToDismissListener shares across the touch events of
 * one gesture; attachDismissDrag is the variant that always allows dragging.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.MarginCheckState
import com.zalnotix.module.base.R
import com.zalnotix.module.base.databinding.DialogCenterButtonsBinding
import com.zalnotix.module.base.databinding.DialogSimpleBinding
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog
import kotlin.jvm.internal.Ref

object DialogUtils {

    /** Dialog button callbacks: each is told only that its button was pressed. */
    fun interface Callback {
        fun onConfirm()
    }

    fun interface DialogCallback {
        fun onConfirm()
    }

    fun interface CancelCallback {
        fun onCancel()
    }

    fun interface ActionCallback {
        fun onAction()
    }

    fun interface ActionListener {
        fun onAction()
    }

    fun interface DialogButtonListener {
        fun onAction()
    }

     @JvmStatic
     fun showBottomDialog(
        activity: Activity,
        view: ViewGroup,
        cancelable: Boolean
    ): Dialog {
        val dialog = Dialog(activity, R.style.BaseBottomDialog)
        dialog.setContentView(view)

        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            // Writing width and height into the window attributes and passing them to
            // onWindowAttributesChanged makes the window span the full width and wrap its content
            // height.
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.onWindowAttributesChanged(params)
            dialog.setCanceledOnTouchOutside(false)
            setWindowAnimations(R.style.DialogBottomAnim)
        }

        // These run after the window block, so the cancelable argument decides both back-press and
        // touch-outside cancelling, including when the dialog has no window.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }

    @JvmStatic
    fun showAlertDialog(
        activity: Activity?,
        title: String?,
        content: CharSequence?,
        centerTxt: Boolean,
        negativeText: String?,
        positiveText: String?,
        positiveBg: Int = 0,
        listener: MarginCheckState?
    ): Dialog? {
        // A null activity yields null and no dialog is created.
        activity ?: return null

        val dialog = Dialog(activity, R.style.AlertDialogStyle)

        val binding = DialogCenterButtonsBinding.inflate(LayoutInflater.from(activity), null, false)
        val contentTxt = binding.contentText
        val positiveTxt = binding.positiveText
        val negativeTxt = binding.negativeText
        dialog.setContentView(binding.root)

        val window = dialog.window
        if (window != null) {
            // Width is four fifths of the screen's short side, so a short side of 1080 gives 864
            // in either orientation.
            val mWidth = ViewUtils.getScreenShortSide() * 4 / 5
            window.setGravity(Gravity.CENTER)

            val params = window.attributes
            params.width = mWidth
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            dialog.onWindowAttributesChanged(params)
            dialog.setCanceledOnTouchOutside(false)
        }

        // Null or empty texts leave the layout's own title and button labels in place, just as a
        // positiveBg of 0 keeps the layout's background.
        if (title?.isNotEmpty() == true) {
            binding.titleText.text = title
        }

        contentTxt.text = content

        if (centerTxt) {
            contentTxt.gravity = Gravity.CENTER
        }

        if (negativeText?.isNotEmpty() == true) {
            negativeTxt.text = negativeText
        }

        if (positiveText?.isNotEmpty() == true) {
            positiveTxt.text = positiveText
        }

        if (positiveBg != 0) {
            positiveTxt.setBackgroundResource(positiveBg)
        }

        negativeTxt.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before the listener runs; the negative button only dismisses and
        // reports nothing.
        positiveTxt.setOnClickListener {
            dialog.dismiss()
            listener?.onClickPositive()
        }

        return dialog
    }

    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun attachDragListener(
        handleView: View,
        target: View?,
        canDrag: () -> Boolean,
        onDragStart: (() -> Unit)?,
        onDismiss: () -> Unit
    ) {
        // Without a target no listener is attached, so the handle keeps whatever touch listener it
        // had before.
        if (target == null) return

        // These holders keep the gesture's starting raw Y and translation between ACTION_DOWN and
        // later events; each attach call gets its own pair.
        val startY = Ref.FloatRef()
        val startTranslation = Ref.FloatRef()

        handleView.setOnTouchListener(
            DragToDismissListener(
                canDrag = canDrag,
                startY = startY,
                startTranslation = startTranslation,
                target = target,
                onDragStart = onDragStart,
                onDismiss = onDismiss
            )
        )
    }

    @JvmStatic
    fun attachDismissDrag(
        dragTouchView: ViewGroup,
        dragContentView: ConstraintLayout,
        dismiss: () -> Unit
    ) {
        attachDragListener(
            handleView = dragTouchView,
            target = dragContentView,
            canDrag = { true },
            onDragStart = null,
            onDismiss = dismiss
        )
    }

    @JvmStatic
    fun showSimpleBottomSheet(
        context: Context?, titleText: CharSequence, content: String, btnText: String,
        onAdConfirmBtnListener: ((View) -> Unit)?
    ) {
        // A null context shows nothing.
        if (context == null) {
            return
        }
        val simpleBottomSheetDialog =
            SimpleBottomSheetDialog(context, R.style.BaseBottomSheetDialog)
        val binding: DialogSimpleBinding = DialogSimpleBinding.inflate(LayoutInflater.from(context))
        val contentText = binding.tvContent
        val titleTxt = binding.tvTitle
        val negativeBtn = binding.btnNegative
        val positiveBtn = binding.btnPositive
        simpleBottomSheetDialog.setContentView(binding.root)
        // Each empty text hides its view, so an empty btnText leaves the sheet with no button at
        // all, since the negative button is always hidden.
        if (titleText.isEmpty()) {
            titleTxt.visibility = View.GONE
        } else {
            titleTxt.visibility = View.VISIBLE
            titleTxt.text = titleText
        }
        if (content.isEmpty()) {
            contentText.visibility = View.GONE
        } else {
            contentText.visibility = View.VISIBLE
            contentText.text = content
        }
        if (btnText.isEmpty()) {
            positiveBtn.visibility = View.GONE
        } else {
            positiveBtn.visibility = View.VISIBLE
            positiveBtn.text = btnText
            // The callback receives the clicked view and runs before the sheet is dismissed.
            positiveBtn.setOnClickListener {
                onAdConfirmBtnListener?.invoke(it)
                simpleBottomSheetDialog.dismiss()
            }
        }
        negativeBtn.visibility = View.GONE
        simpleBottomSheetDialog.show()
    }
}
