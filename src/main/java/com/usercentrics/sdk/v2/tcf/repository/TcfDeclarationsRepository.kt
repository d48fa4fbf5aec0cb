/*
 * Contract for loading TCF declarations for a given language.
 */
package com.usercentrics.sdk.v2.tcf.repository

import com.usercentrics.tcf.core.model.gvl.Declarations

internal interface TcfDeclarationsRepository {
    fun fetchDeclarations(language: String): Declarations
}
