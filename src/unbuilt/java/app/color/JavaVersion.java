/*
 * Reads java.version once at class load: dotted parsing first, then leading digits, and 6 when
 * both fail.
 */
package app.color;

public final class JavaVersion {
    public static final int MAJOR_VERSION;

    private static int getMajorJavaVersion(String version) {
        try {
            String[] parts = version.split("[._]");
            int major = Integer.parseInt(parts[0]);
            // A leading 1 defers to the second part, so "1.8.0" gives 8 while "17.0.1" gives 17.
            return (major != 1 || parts.length <= 1) ? major : Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Digits before the first non-digit, so "9-ea" gives 9; a leading non-digit parses an empty
     * string and yields -1.
     */
    private static int getLeadingNumberInVersionString(String version) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < version.length(); i++) {
                char c = version.charAt(i);
                if (Character.isDigit(c)) {
                    sb.append(c);
                } else {
                    return Integer.parseInt(sb.toString());
                }
            }
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static {
        String version = System.getProperty("java.version");
        int majorJavaVersion = getMajorJavaVersion(version);
        if (majorJavaVersion == -1) {
            majorJavaVersion = getLeadingNumberInVersionString(version);
        }
        // Falls back to Java 6 when the version cannot be parsed
        MAJOR_VERSION = majorJavaVersion == -1 ? 6 : majorJavaVersion;
    }
}
