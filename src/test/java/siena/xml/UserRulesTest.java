/*
 * Checks user rule files, each written to a temporary file. The tests cover renaming with group,
 * dropping with ignore, keying with unique, and conditions that compare strings, ints and
 * decimals, combine with and/or, or look at siblings and the parent. They also check that
 * overlapping rules are logged, that unreadable files raise SienaException, and that
 * clearUserRules restores the default translation. writeFile and readFile are shared with
 * SchemaRulesTest.
 */
package siena.xml;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import junit.framework.TestCase;

import siena.Notification;
import siena.SienaException;
import siena.xml.rules.RulesLexer;
import siena.xml.rules.RulesParser;

/**
 * User rule files: renaming, ignoring and making fields unique, and the rule language's
 * conditions.
 */
public class UserRulesTest extends TestCase {

    /**
     * Two books, one with an int price (10) and one with a decimal price (7.5), so rules meet both
     * kinds of number; only b1 carries lang.
     */
    private static final String CATALOG = "<catalog><book id=\"b1\" lang=\"en\"><title>Dune</title>"
            + "<price>10</price></book><book id=\"b2\"><title>Emma</title><price>7.5</price></book>"
            + "</catalog>";

    private XMLProcessor processor;

    protected void setUp() {
        processor = new XMLProcessor();
    }

    /** Writes the text to a new temporary file and returns its name. */
    static String writeFile(String text) throws IOException {
        File file = File.createTempFile("siena-xml", ".txt");
        // deleteOnExit removes each temporary file when the JVM ends.
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file.getPath();
    }

    /** Reads the whole text of a file. */
    static String readFile(String name) throws IOException {
        StringBuffer text = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(name));
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line).append('\n');
        }
        reader.close();
        return text.toString();
    }

    private Notification translate(String rules, String xml) throws Exception {
        processor.setUserRules(writeFile(rules));
        return processor.translate(xml);
    }

    public void testUserRules() throws Exception {
        // A line starting with // is accepted as a comment. The title "Emma" is ignored, and
        // book@id present unique: shelf places each book's fields under shelf/<id>.
        Notification n = translate("// prices are reported as cost\n"
                + "rule: price present group: cost\n"
                + "rule: title = \"Emma\" ignore\n"
                + "rule: book@id present unique: shelf\n", CATALOG);

        // price is renamed cost and placed under the shelf prefix of its book; shelf$quant counts
        // the two books.
        assertEquals(10, n.getAttribute("shelf/b1/cost").intValue());
        assertEquals("\"Dune\"", n.getAttribute("shelf/b1/title").toString());
        assertEquals(7.5, n.getAttribute("shelf/b2/cost").doubleValue(), 0);
        assertEquals(2, n.getAttribute("shelf$quant").intValue());
        // The bounds are reported under the new name. 10 reaches both adjust methods and 7.5 only
        // the decimal one, so the bounds are doubles and the maximum prints as "10.0".
        assertEquals("7.5", n.getAttribute("cost$min").toString());
        assertEquals("10.0", n.getAttribute("cost$max").toString());
        // The ignored title appears neither under its prefix nor under its own name.
        assertNull(n.getAttribute("shelf/b2/title"));
        assertNull(n.getAttribute("title"));

        // Once the rules are cleared, the titles join under their own name again and no cost
        // bounds are made.
        processor.clearUserRules();
        n = processor.translate(CATALOG);
        assertEquals("\"Dune, Emma\"", n.getAttribute("title").toString());
        assertNotNull(n.getAttribute("price"));
        assertNull(n.getAttribute("cost$max"));
    }

    public void testSeveralMatchingRulesWriteAWarning() throws Exception {
        String log = writeFile("");
        processor.setLogFileName(log);

        // Price 10 matches both rules (present, and > 8), so a warning is written to the log;
        // price 7.5 matches only the first.
        translate("rule: price present group: cost\nrule: price > 8 group: dear\n", CATALOG);

        String warning = readFile(log);
        assertTrue(warning, warning.startsWith("WARNING"));
        assertTrue(warning, warning.indexOf("XML Tag: price") != -1);
    }

    /** A unique key element with no text of its own gives an empty key. */
    public void testUniqueKeyElementWithoutText() throws Exception {
        // The first isbn is empty, and the second has text only inside its child b, so neither has
        // text of its own. Both keys are therefore empty, and the two titles meet under
        // "shelf//title".
        Notification n = translate("rule: book/isbn present unique: shelf\n",
                "<list><book lang=\"en\"><isbn/><title>A</title></book>"
                + "<book lang=\"fr\"><isbn><b>1</b></isbn><title>B</title></book></list>");

        assertEquals("\"A, B\"", n.getAttribute("shelf//title").toString());
        assertEquals(2, n.getAttribute("shelf$quant").intValue());
    }

    /** A condition error in the rule text drops that rule's conditions, not the whole file. */
    public void testParserRecoversFromAConditionError() throws Exception {
        // The parser is called directly here, without RulesGenerator, whose reportError throws on
        // the first error. A "," where a condition belongs still leaves rules for both price and
        // title.
        HashMap rules = new RulesParser(new RulesLexer(new ByteArrayInputStream(
                "rule: price , group: cost\nrule: title present ignore\n".getBytes()))).program();

        assertTrue(rules.containsKey("price"));
        assertTrue(rules.containsKey("title"));
    }

    public void testUnreadableRuleFilesThrow() throws Exception {
        // A missing file, a rule with no action and a rule with an unknown character each raise
        // SienaException.
        try {
            processor.setUserRules("no-such-file.rules");
            fail("a missing rule file was read");
        }
        catch (SienaException e) {
            // expected
        }
        try {
            processor.setUserRules(writeFile("rule: price present\n"));
            fail("a rule without an action was read");
        }
        catch (SienaException e) {
            // expected
        }
        try {
            processor.setUserRules(writeFile("rule: price # 3 ignore\n"));
            fail("a rule with an unknown character was read");
        }
        catch (SienaException e) {
            // expected
        }
    }

    public void testPresentAndNotPresent() throws Exception {
        Notification n = translate("rule: item@code present group: coded\n"
                + "rule: item@code notpresent group: plain\n",
                "<list><item code=\"a\">x</item><item>y</item></list>");

        // present and notpresent split the items by whether they carry the code attribute.
        assertEquals("\"x\"", n.getAttribute("coded").toString());
        assertEquals("\"y\"", n.getAttribute("plain").toString());
    }

    public void testEqualityWithStringsIntsAndDecimals() throws Exception {
        Notification n = translate("rule: color = \"Red\" group: warm\n"
                + "rule: color != \"red\" group: other\n"
                + "rule: qty = 3 group: three\n"
                + "rule: weight = 2.5 group: light\n",
                "<list><color>red</color><color>blue</color><qty>3</qty><qty>4</qty>"
                + "<weight>2.5</weight><weight>3.5</weight></list>");

        // As the assertions show, = "Red" matches the text "red", and != "red" picks out only
        // "blue".
        assertEquals("\"red\"", n.getAttribute("warm").toString());
        assertEquals("\"blue\"", n.getAttribute("other").toString());
        // An int condition and a decimal condition each move only their matching value; the
        // non-matching qty and weight keep their own names.
        assertEquals(3, n.getAttribute("three").intValue());
        assertEquals(4, n.getAttribute("qty").intValue());
        assertEquals(2.5, n.getAttribute("light").doubleValue(), 0);
        assertEquals(3.5, n.getAttribute("weight").doubleValue(), 0);
    }

    public void testLessAndGreaterWithIntsAndDecimals() throws Exception {
        Notification n = translate("rule: price < 5 group: cheap\n"
                + "rule: price > 8.5 group: dear\n",
                "<list><price>3</price><price>5</price><price>9</price></list>");

        // 5 is neither below 5 nor above 8.5, so it stays under price, while 9 passes the decimal
        // bound 8.5.
        assertEquals(3, n.getAttribute("cheap").intValue());
        assertEquals(5, n.getAttribute("price").intValue());
        assertEquals(9, n.getAttribute("dear").intValue());
    }

    public void testAndOrListsOfAttributeConditions() throws Exception {
        String xml = "<list><item size=\"2\" color=\"red\">a</item>"
                + "<item size=\"2\" color=\"blue\">b</item>"
                + "<item size=\"3\" color=\"green\">c</item></list>";

        // With and, both attribute conditions must hold on one item, so only a matches. With or,
        // either one is enough, so a (red) and c (size 3) match.
        Notification n = translate("rule: item and { @size = 2, @color = \"red\" } group: both\n", xml);
        assertEquals("\"a\"", n.getAttribute("both").toString());
        assertEquals("\"b, c\"", n.getAttribute("item").toString());

        n = translate("rule: item or { @size = 3, @color = \"red\" } group: either\n", xml);
        assertEquals("\"a, c\"", n.getAttribute("either").toString());
        assertEquals("\"b\"", n.getAttribute("item").toString());
    }

    public void testSiblingAndParentAxes() throws Exception {
        // Per the assertions, title = sibling author moves the title whose text equals its sibling
        // author's. book = sibling book@id moves books that share an id with another book (a and b
        // share id 1). note = parent shelf@owner moves only a note whose owner matches its shelf
        // parent's owner; "boxed" has box as its parent, so it stays under note.
        Notification n = translate("rule: title = sibling author group: selfmade\n"
                + "rule: book = sibling book@id group: duplicate\n"
                + "rule: note = parent shelf@owner group: own\n",
                "<shelf owner=\"ann\"><book id=\"1\">a</book><book id=\"1\">b</book>"
                + "<book id=\"2\">c</book><entry><title>Ann</title><author>Ann</author></entry>"
                + "<entry><title>Bob</title><author>Eve</author></entry>"
                + "<note owner=\"ann\">mine</note><note owner=\"bob\">his</note><note>none</note>"
                + "<box owner=\"ann\"><note owner=\"ann\">boxed</note></box></shelf>");

        assertEquals("\"Ann\"", n.getAttribute("selfmade").toString());
        assertEquals("\"Bob\"", n.getAttribute("title").toString());
        assertEquals("\"a, b\"", n.getAttribute("duplicate").toString());
        assertEquals("\"c\"", n.getAttribute("book").toString());
        assertEquals("\"mine\"", n.getAttribute("own").toString());
        assertEquals("\"his, none, boxed\"", n.getAttribute("note").toString());
    }
}
