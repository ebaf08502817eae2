/*
 * Checks the default translation. Repeated text fields are joined by ", ", numeric fields get $min
 * and $max bounds, and the original document is kept compressed under _xml. Malformed input is
 * rejected, and an element's value is taken from its own text only.
 */
package siena.xml;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

import junit.framework.TestCase;

import siena.Notification;
import siena.SienaException;

/**
 * Translating an XML document into a notification, with no schema and no user rules.
 */
public class TranslateTest extends TestCase {

    public void testTranslateOrder() throws Exception {
        String xml = "<order><item>pen</item><item>ink</item><qty>3</qty>"
                + "<price>2.5</price><price>4</price></order>";

        Notification n = new XMLProcessor().translate(xml);

        assertEquals("\"pen, ink\"", n.getAttribute("item").toString());
        assertEquals("3", n.getAttribute("qty").toString());
        // qty occurs once, so both of its bounds are 3.
        assertEquals("3", n.getAttribute("qty$min").toString());
        assertEquals("3", n.getAttribute("qty$max").toString());
        assertEquals("2.5", n.getAttribute("price$min").toString());
        // 4 passes through both MinMax adjust methods, but 2.5 passes only through adjust(double);
        // intCount 1 is less than doubleCount 2, so usesInts is false and both bounds are printed
        // as doubles, giving "4.0".
        assertEquals("4.0", n.getAttribute("price$max").toString());

        // _xml holds the document as a gzip-compressed object stream, and readUTF gets back
        // exactly the text that was translated.
        byte[] compressed = n.getAttribute("_xml").byteArrayValue();
        ObjectInputStream in = new ObjectInputStream(
                new GZIPInputStream(new ByteArrayInputStream(compressed)));
        assertEquals(xml, in.readUTF());
    }

    public void testMalformedDocumentThrows() {
        try {
            new XMLProcessor().translate("<order><item>pen</order>");
            fail("a malformed document was translated");
        }
        catch (SienaException e) {
            // expected
        }
    }

    /** An element's value is its own text: not its descendants', and not white space alone. */
    public void testElementValueIsItsOwnText() throws Exception {
        Notification n = new XMLProcessor().translate(
                "<a>\n  <b>one<c>two</c>three</b>\n</a>");

        // a has only white space around b, so it gets no attribute; b's own text "one" and "three"
        // is joined without c's "two".
        assertNull(n.getAttribute("a"));
        assertEquals("\"onethree\"", n.getAttribute("b").toString());
        assertEquals("\"two\"", n.getAttribute("c").toString());
    }
}
