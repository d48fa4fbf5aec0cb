/*
 * Marks what each recorded frame was used for during a challenge.
 */
package com.ixrerex.core.processor.challenge

enum class CameraChallengeState {
    SETUP, IMAGE_TAKEN, COOL_DOWN
}
