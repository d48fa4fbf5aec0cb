// Stand-in for the Usercentrics consent SDK's text alignment of a first-layer section.
package com.usercentrics.sdk

enum class SectionAlignment { START, CENTER, END }
