package app.dialog

/** Listener of the positive button of DialogUtils' center-buttons dialog (the margin-check prompt). */
interface MarginCheckState {
    fun onClickPositive()
}
