/*
 * Holds a zero default constant that is visible only inside the library group.
 */
package app.constants

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object LibraryGroup {

    const val DEFAULT_VALUE = 0

}
