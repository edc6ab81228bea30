/*
 * A singleton comparator that puts Comparable values in natural order; reversed() returns
 * DescendingOrder.
 */
package util.order

object AscendingOrder:Comparator<Comparable<@JvmSuppressWildcards Any>> {
    override fun reversed()=DescendingOrder
    override fun compare(a: Comparable<@JvmSuppressWildcards Any>, b: Comparable<@JvmSuppressWildcards Any>) =
        a.compareTo(b)
}
