/*
 * Holds an outcome name and channel type; the constructor passes channelType with "channel" to
 * a1_2.f.
 */
package app.outcome

import com.onesignal.a1_2

class OutcomeEventParams(@JvmField val name: String?, @JvmField val channelType: Int) {

    init {
        a1_2.f(channelType, "channel")
    }
}
