// Stand-in for the ID-verification SDK's (com.ixrevan.sns) analytics entry type: an entry with its string value.
package com.ixrevan.sns.internal.core.analytics

interface TextEntry {
    val text: String
}
