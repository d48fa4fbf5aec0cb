// Stand-in for the Usercentrics SDK's first-layer layout setting on mobile (imported from the scrambled package enums); no caller names a value.
package enums

enum class FirstLayerMobileVariant
