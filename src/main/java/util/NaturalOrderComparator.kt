/*
 * Singleton comparator that uses each value's own compareTo; reversed returns
 * ReverseNaturalOrderComparator, so reversing twice gives back this object.
 */
package util

public object NaturalOrderComparator : Comparator<Comparable<Any>> {
    public override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalOrderComparator
    }

    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }
}
