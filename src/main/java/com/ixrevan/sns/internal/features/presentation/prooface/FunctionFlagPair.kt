/*
 * Packs a suspend function and a Boolean flag into a pair.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

internal class FunctionFlagPair {
    suspend fun invokeForPair(function: suspend () -> Unit, flag: Boolean): Pair<suspend () -> Unit, Boolean> = function to flag
}
