package app.reflect.supertypes;

import graph.GraphWalker;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.b;

/**
 * Neighbours of a descriptor: the elements returned by its k().
 * If includeSelf is {@literal true}, a() of the given descriptor is used in its place.
 */
public final class FilteredSupertypes implements GraphWalker.NeighborProvider {

  public final boolean includeSelf;

  public FilteredSupertypes(boolean includeSelf) {
    this.includeSelf = includeSelf;
  }

  @Override
  public final Iterable neighbors(Object value) {
    // Unlike ClassSupertypes, a null argument gives an empty list instead of throwing.
    b it = (b) value;
    if (includeSelf) {
      // If a() returns null, the result is empty.
      it = it != null ? it.a() : null;
    }
    b startValue = it;
    Collection k = startValue != null ? startValue.k() : null;
    // A null k() is returned as an empty list, so callers never get null.
    return k == null ? CollectionsKt.emptyList() : k;
  }
}
