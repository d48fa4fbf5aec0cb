// Stand-in for the Usercentrics SDK's TCF scope setting (imported from the scrambled package enums); its callers name only SERVICE.
package enums

enum class TCF2Scope { SERVICE }
