/*
 * Sealed type for lists of enum constants, implemented by b_2, with MappedMarker.
 */
package kotlin.enums

import markers.MappedMarker

internal sealed interface a_2<E : Enum<E>> : List<E>, MappedMarker
