/*
 * Checks translation under rules derived from a sample catalog schema. Elements with an id
 * attribute get unique prefixes, an element of a named complex type gets no rule, a user rule that
 * differs from the schema's is logged, and a missing schema raises SienaException. Each test
 * starts from a fresh processor that has the schema loaded in setUp.
 */
package siena.xml;

import java.util.HashMap;

import junit.framework.TestCase;

import siena.Notification;
import siena.SienaException;

/**
 * Rules derived from an XML Schema through default.rules and value.rules.
 */
public class SchemaRulesTest extends TestCase {

    private static final String SCHEMA = "src/test/resources/catalog.xsd";

    private XMLProcessor processor;

    protected void setUp() throws Exception {
        processor = new XMLProcessor();
        processor.setStyleSheet(SCHEMA);
    }

    public void testIdAttributeMakesElementUnique() throws Exception {
        Notification n = processor.translate("<catalog><book id=\"b1\"><title>Dune</title>"
                + "<price>10</price></book><book id=\"b2\"><title>Emma</title><price>7.5</price>"
                + "</book></catalog>");

        // Under the schema, each book's fields are named book/<id value>/<field>, so the ids b1
        // and b2 keep Dune's and Emma's titles apart, and book$quant counts the two book elements.
        assertEquals("\"Dune\"", n.getAttribute("book/b1/title").toString());
        assertEquals(10, n.getAttribute("book/b1/price").intValue());
        assertEquals("\"Emma\"", n.getAttribute("book/b2/title").toString());
        // Each price keeps its own type: 10 is read back as an int and 7.5 as a double.
        assertEquals(7.5, n.getAttribute("book/b2/price").doubleValue(), 0);
        assertEquals(2, n.getAttribute("book$quant").intValue());
    }

    /** Under a unique prefix a second field of one name joins the first. */
    public void testPrefixedValuesAreKeptTogether() throws Exception {
        Notification n = processor.translate(
                "<catalog><book id=\"b1\"><title>A</title><title>B</title></book></catalog>");

        // Both titles share the prefix book/b1, so they join into the single string "A, B", and no
        // unprefixed title attribute is made.
        assertEquals("\"A, B\"", n.getAttribute("book/b1/title").toString());
        assertNull(n.getAttribute("title"));
    }

    public void testElementOfNamedComplexTypeGetsNoRule() throws Exception {
        XSchemaProcessor schema = new XSchemaProcessor();
        schema.setXSchema(UserRulesTest.writeFile("<?xml version=\"1.0\"?>\n"
                + "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                + "<xs:element name=\"shelf\" type=\"ShelfType\"/>"
                + "<xs:complexType name=\"ShelfType\"><xs:sequence>"
                + "<xs:element name=\"label\" type=\"xs:string\"/>"
                + "<xs:element name=\"size\" type=\"xs:int\"/>"
                + "</xs:sequence></xs:complexType></xs:schema>"));

        HashMap rules = schema.getXMLRules();
        // The shelf element, declared with type="ShelfType", gets no rule of its own, while its
        // two children, declared with built-in simple types, each map to their own name.
        assertFalse(rules.containsKey("shelf"));
        assertEquals("label", rules.get("label"));
        assertEquals("size", rules.get("size"));
    }

    public void testUserRuleDifferingFromSchemaWritesAWarning() throws Exception {
        String log = UserRulesTest.writeFile("");
        processor.setLogFileName(log);
        processor.setUserRules(UserRulesTest.writeFile("rule: book present group: volume\n"));

        processor.translate("<catalog><book id=\"b1\"><title>Dune</title></book></catalog>");

        String warning = UserRulesTest.readFile(log);
        // The warning names the tag, the schema's rule book/$id and the user's group name volume,
        // each on its own line.
        assertTrue(warning, warning.indexOf("XML Tag: book\nDefault: book/$id\nUser: volume") != -1);
    }

    public void testMissingSchemaThrows() {
        try {
            // A schema file that cannot be found is reported as a SienaException.
            processor.setStyleSheet("no-such-schema.xsd");
            fail("a missing schema was read");
        }
        catch (SienaException e) {
            // expected
        }
    }
}
