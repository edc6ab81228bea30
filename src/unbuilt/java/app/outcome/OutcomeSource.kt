/*
 * Pairs optional direct and indirect OutcomeSourceBody values as mutable fields visible to Java,
 * and prints both in toString.
 */
package app.outcome

class OutcomeSource(
    @JvmField var directBody: OutcomeSourceBody?,
    @JvmField var indirectBody: OutcomeSourceBody?
) {
    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
