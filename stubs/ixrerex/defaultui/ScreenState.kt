// Stand-in for the ixrerex SDK's screen states: which screen of the scan flow is shown.
package ixrerex.defaultui

enum class ScreenState { SELECTION_DOCUMENT, SCAN, SCAN_JALLELOR }
