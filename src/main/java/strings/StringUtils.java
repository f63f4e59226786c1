/*
 * Static helpers that join strings with + or a StringBuilder and log through android.util.Log.
 * With +, a null argument becomes the text "null" instead of throwing.
 */
package strings;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * For example, ("a", 5, "b") gives "a5b".
     */
    public static String concatWithObject(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    /**
     * Changes the caller's builder. The result includes what it already held, e.g. "x" then "a",
     * "b" gives "xab".
     */
    public static String appendBoth(StringBuilder builder, String prefix, String suffix) {
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Puts the parser's position description before the suffix; the builder's earlier contents
     * stay at the front.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }


    /**
     * A null text is appended as "null".
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }


    /**
     * The message is prefix + value + suffix.
     */
    public static void logError(String prefix, Object value, String suffix, String tag, Throwable throwable) {
        Log.e(tag, prefix + value + suffix, throwable);
    }

    /**
     * The tag never appears in the message.
     */
    public static void logVerbose(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }
}
