// Stand-in for the Usercentrics consent SDK's logo placement in the banner header (imported as ui.LogoPosition).
package ui

enum class LogoPosition { LEFT, CENTER, RIGHT }
