/*
 * A singleton comparator that swaps its arguments to reverse natural order; reversed() returns
 * AscendingOrder.
 */
package util.order

object DescendingOrder: Comparator<Comparable<@JvmSuppressWildcards Any>> {
    override fun reversed()=AscendingOrder
    override fun compare(a: Comparable<@JvmSuppressWildcards Any>, b: Comparable<@JvmSuppressWildcards Any>) =
        b.compareTo(a)}
