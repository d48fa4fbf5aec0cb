/*
 * Gives GraphWalker the neighbours of a node as the a() of each element of the node's k()
 * collection, through one shared INSTANCE.
 */
package app.reflect.supertypes;

import graph.GraphWalker;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.a_2;
import kotlin.reflect.jvm.internal.impl.descriptors.c1_2;

public final class ClassSupertypes implements GraphWalker.NeighborProvider {
    public static final ClassSupertypes INSTANCE = new ClassSupertypes();

    // Neighbours of a descriptor: a() of every element returned by its k().
    @Override
    public final Iterable neighbors(Object value) {
        // The value must be a c1_2; any other type throws ClassCastException here.
        a_2 current = (c1_2) value;
        int flag = SupertypeTraversal.flags;
        Iterable collection = (Iterable) current.k();
        ArrayList arrayList = new ArrayList(CollectionsKt.q(collection));
        final Iterator it = collection.iterator();
        while (it.hasNext()) {
            c1_2 next = (c1_2) it.next();
            arrayList.add(next.a());
        }
        // The result is a new list in k()'s iteration order, so an empty k() gives an empty list.
        return arrayList;
    }
}
