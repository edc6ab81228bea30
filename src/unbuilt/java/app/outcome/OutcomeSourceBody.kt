package app.outcome

import org.json.JSONArray

// The constructor argument is not used; both lists start empty.
class OutcomeSourceBody(flags: Int) {
    /**
     * Both fields are nullable vars, so toString prints "null" once a caller clears one.
     */
    @JvmField
    var notificationIds: JSONArray? = JSONArray()
    @JvmField
    var inAppMessageIds: JSONArray? = JSONArray()
    override fun toString(): String {
        return "OSOutcomeSourceBody{" +
                "notificationIds=" + notificationIds +
                ", inAppMessagesIds=" + inAppMessageIds +
                '}'
    }
}
