/*
 * Receives an outcome request's name, channel type, optional event and z3_2 result.
 */
package app.outcome

import com.onesignal.z3_2

interface OutcomeRequestCallback {
    fun onOutcomeResult(name: String, channelType: Int, event: OutcomeEvent?, result: z3_2)
}
