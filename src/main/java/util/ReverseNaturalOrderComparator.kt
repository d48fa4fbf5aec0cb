/*
 * Singleton comparator that swaps the operands of compareTo; reversed returns
 * NaturalOrderComparator, so the two objects mirror each other.
 */
package util

public object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
    public override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }

    public override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
}
