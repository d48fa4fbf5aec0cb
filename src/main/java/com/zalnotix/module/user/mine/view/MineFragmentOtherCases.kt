// Statements of MineFragment from another version, moved out unchanged: they name members that exist nowhere (OpenStreamDialog has no isFromMine, AppState no realAccountSource, VerifyView no proStatus/quizStatus, WidgetProAccountViewBinding no clContent, IUserProvider no isDepositBubbleHidden) and androidx.camera.core.e0_2 (case 20), whose jobs the tree does not tell. Not built.

// Imports that the moves below left unused in MineFragment.kt:
import androidx.camera.core.e0_2

// MineFragment.onClick, R.id.tvSwitchDemo and R.id.tvSwitchReal (after the dialog is built, before show()):
        dialog.isFromMine = true
          dialog.isFromMine = true

// MineFragment.onClick, R.id.tvSwitchReal, first statement of the live-account branch:
          if (c_2.N().z()) {
            AppState.realAccountSource = "mine_real"
          }

// MineFragment.updateAccountView, logged-out branch, after manageItem.isPro = false:
        manageItem.proStatus = null
        manageItem.quizStatus = null

// MineFragment.showProAccountEntry, after proAccountView.isVisible = true:
        proAccountView.binding?.let {
          val content = it.clContent
          content.post(e0_2(content, 20))
        }

// MineFragment.showDepositBubble, after the title is set:
    // The title is set even when the bubble is hidden, so it is ready if the bubble is shown
    // later.
    binding?.tvDepositBubble?.isVisible = !userProvider.isDepositBubbleHidden()
