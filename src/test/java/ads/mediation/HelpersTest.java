/*
 * Fixes the exact behaviour of small helpers on AdManager and StringUtils: screen size and dp
 * conversion, lowercasing that ignores the default locale, argument checks and their messages, a
 * depth-first walk over jsoup nodes, URL parsing into a connection, and string joining plus
 * logging by tag. Every expectation is an exact value, so a change to rounding, a message or the
 * visit order fails here.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.util.Xml;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import strings.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Passes only if check throws IllegalArgumentException with exactly this message; returning
     * normally fails, and any other exception type escapes as a test error.
     */
    private static void assertRefused(String message, Runnable check) {
        try {
            check.run();
            fail("accepted: " + message);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * At xxhdpi, density 3, a 360×640 dp screen gives 360×3 = 1080 by 640×3 = 1920 px, which is
     * what getScreenSize must return.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sizesRoundToNearestPixelAndTextLowerCasesInEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(new Point(1080, 1920), AdManager.getScreenSize(context));
        // 2.625 × 10 = 26.25, which becomes 26.
        context.getResources().getDisplayMetrics().density = 2.625f;
        assertEquals(26, AdManager.dpToPx(context, 10));
        // 1.75 × 2 = 3.5 is expected as 4, so halves round up; truncation would give 3.
        context.getResources().getDisplayMetrics().density = 1.75f;
        assertEquals(4, AdManager.dpToPx(context, 2));

        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("title", AdManager.toLowerCaseSafe("TITLE"));
        } finally {
            Locale.setDefault(before);
        }
        // null becomes the empty string for both helpers; normalize also trims, as " Ab " becomes
        // "ab".
        assertEquals("", AdManager.toLowerCaseSafe(null));
        assertEquals("ab", AdManager.normalize(" Ab "));
        assertEquals("", AdManager.normalize(null));
    }

    @Test
    public void eachCheckRefusesWithItsMessage() {
        assertRefused("String must not be empty", () -> AdManager.checkNotEmpty(null));
        assertRefused("String must not be empty", () -> AdManager.checkNotEmpty(""));
        // A single space passes: only null and zero length are refused, and nothing is trimmed
        // first.
        AdManager.checkNotEmpty(" ");
        assertRefused("Object must not be null", () -> AdManager.checkNotNull(null));
        assertRefused("Must be true", () -> AdManager.checkTrue(false));
        assertRefused("Must be false", () -> AdManager.checkFalse(true));
        assertRefused("t", () -> AdManager.checkTrueWithMessage(false, "t"));
        assertRefused("f", () -> AdManager.checkFalseWithMessage(true, "f"));
        assertRefused("n", () -> AdManager.checkNotNullWithMessage(null, "n"));
        assertRefused("e", () -> AdManager.checkNotEmptyWithMessage("", "e"));
        // The empty string is not null, so checkNotNull accepts it.
        AdManager.checkNotNull("");
        AdManager.checkTrue(true);
        AdManager.checkFalse(false);
    }

    @Test
    public void theWalkIsDepthFirstAndStaysInsideRoot() {
        // Only the div is searched; the i outside it has class a too but must not match.
        Element root = Jsoup.parse("<div id=r><p class=a>x</p><b class=a></b></div><i class=a></i>").getElementById("r");
        Elements matches = AdManager.collectMatching(new Evaluator.Class("a"), root);
        // Two matches in document order, p before b; the root div has no class a, so it is not
        // counted.
        assertEquals(2, matches.size());
        assertEquals("p", matches.get(0).tagName());
        assertEquals("b", matches.get(1).tagName());

        List<String> visits = new ArrayList<>();
        AdManager.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                visits.add("+" + node.nodeName() + depth);
            }

            @Override
            public void tail(Node node, int depth) {
                visits.add("-" + node.nodeName() + depth);
            }
        }, root);
        // head runs on entry and tail on exit, with depth counted from root at 0; the text inside
        // p is at depth 2, and b, having no children, closes at once.
        assertEquals("[+div0, +p1, +#text2, -#text2, -p1, +b1, -b1, -div0]", visits.toString());
    }

    @Test
    public void parseUrlMakesAConnectionAndRefusesEmptyOrMalformedUrls() {
        // The connection keeps the URL exactly as given, query included.
        assertEquals("https://example.org/a?id=1", AdManager.parseUrl("https://example.org/a?id=1").request().url().toString());
        assertRefused("Must supply a valid URL", () -> AdManager.parseUrl(null));
        assertRefused("Must supply a valid URL", () -> AdManager.parseUrl(""));
        try {
            // A string with no scheme: java.net's MalformedURLException is kept as the cause, and
            // the message ends with the input.
            AdManager.parseUrl("no scheme");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Malformed URL: no scheme", e.getMessage());
            assertTrue(e.getCause() instanceof java.net.MalformedURLException);
        }
    }

    @Test
    public void stringUtilsJoinTextAndLogUnderTheGivenTag() throws Exception {
        // A null part is appended as the text "null", not skipped.
        assertEquals("anullb", StringUtils.concatWithObject("a", null, "b"));
        assertEquals("anull", StringUtils.concat("a", null));
        assertEquals("a1b", StringUtils.concatThree("a", "1", "b"));
        StringBuilder builder = StringUtils.newBuilder("x");
        // appendBoth returns the builder's text and leaves the builder holding "xab", which the
        // next call appends to.
        assertEquals("xab", StringUtils.appendBoth(builder, "a", "b"));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // The result is the builder's current text, then the parser's position description, then
        // the suffix.
        assertEquals("xab" + parser.getPositionDescription() + "!", StringUtils.appendParserPosition(parser, builder, "!"));

        Throwable error = new RuntimeException();
        // The message is the joined parts, "a1b" here, logged at ERROR under the given tag with
        // the same throwable; logVerbose joins two parts the same way at VERBOSE.
        StringUtils.logError("a", 1, "b", "TAG", error);
        StringUtils.logVerbose("c", 2, "TAG2");
        ShadowLog.LogItem e = ShadowLog.getLogsForTag("TAG").get(0);
        assertEquals(Log.ERROR, e.type);
        assertEquals("a1b", e.msg);
        assertSame(error, e.throwable);
        ShadowLog.LogItem v = ShadowLog.getLogsForTag("TAG2").get(0);
        assertEquals(Log.VERBOSE, v.type);
        assertEquals("c2", v.msg);
    }
}
