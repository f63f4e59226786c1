package strings;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Under Java string concatenation, any null argument appears as the text "null".
     */
    public static String concatWithObject(String str, Object obj, String str2) {
        return str + obj + str2;
    }

    public static String concat(String mapUrl, String key) {
        return mapUrl + key;
    }

    public static String concatThree(String str, String obj, String str2) {
        return str + obj + str2;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, including anything already
     * in it.
     */
    public static String appendBoth(StringBuilder builder, String mapUrl, String key) {
        builder.append(mapUrl);
        builder.append(key);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String str) {
        builder.append(xmlPullParser.getPositionDescription());
        builder.append(str);
        return builder.toString();
    }


    public static StringBuilder newBuilder(String mapUrl) {
        return new StringBuilder().append(mapUrl);
    }


    /**
     * str3 is the log tag. The message is str + obj + str2.
     */
    public static void logError(String str, Object obj, String str2, String str3, Throwable th) {
        Log.e(str3, str + obj + str2, th);
    }

    /**
     * str2 serves only as the tag and never appears in the message.
     */
    public static void logVerbose(String str, Object obj, String str2) {
        Log.v(str2, str + obj);
    }
}
