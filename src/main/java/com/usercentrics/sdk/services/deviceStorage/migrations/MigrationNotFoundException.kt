/*
 * Exception that carries an old and a target version number and reports both in its fixed message.
 */
package com.usercentrics.sdk.services.deviceStorage.migrations

class MigrationNotFoundException(
    oldVersion: Int,
    targetVersion: Int
): Exception() {

    override val message: String = "Failed to find a Migration routine from $oldVersion to $targetVersion"
}
