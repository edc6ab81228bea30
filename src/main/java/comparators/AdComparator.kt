/*
 * Multiplying by order flips the sort. With priorities 1 and 3 and order -1, the ad with priority
 * 3 sorts first.
 */
package comparators

import core.ads.objects.MyAd

/**
 * Orders ads by ad_priority: order 1 puts the lowest number first, -1 the highest.
 */
class AdComparator(private val order: Int) : Comparator<MyAd> {
    override fun compare(first: MyAd, second: MyAd): Int {
        return order * compareValues(first.ad_priority, second.ad_priority)
    }
}
