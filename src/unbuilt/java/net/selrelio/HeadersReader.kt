package net.selrelio

import ei.p_2
import qi.g_2
import java.io.IOException

class HeadersReader(
    /** The byte stream the headers are read from. */
    private val source: g_2
) {
    /** Maximum remaining bytes that may be read. Initialized to the size limit.  */
    private var headerLimit: Long = 256L * 1024L

    @Throws(IOException::class)
    fun readHeaders(): p_2 {
        val result = p_2.a_2()
        while (true) {
            val line = source.t(headerLimit)
            headerLimit -= line.length.toLong()
            // An empty line ends the header block.
            if (line.isEmpty()) break
            // The search starts at index 1, so a leading ':' is never the separator.
            val index = line.indexOf(':', 1)
            // With no later colon, the name is empty and one leading ':' is dropped: ":foo" and
            // "foo" both give value "foo".
            if (index != -1) {
                val name = line.substring(0, index)
                val value = line.substring(index + 1)
                result.a(name, value)
            } else result.a("", if(line[0]==':') line.substring(1) else line)
        }

        return result.b()
    }
}
