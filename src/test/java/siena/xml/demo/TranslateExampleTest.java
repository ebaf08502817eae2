/*
 * Runs TranslateExample.main on the sample catalog and its schema with standard output captured,
 * then looks for some of the printed lines.
 */
package siena.xml.demo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * The example run on the sample catalog with its schema.
 */
public class TranslateExampleTest extends TestCase {

    public void testPrintsOneAttributeALine() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is captured with autoflush, and finally restores the console even when main
        // throws.
        System.setOut(new PrintStream(out, true));
        try {
            TranslateExample.main(new String[] {
                "src/test/resources/catalog.xml", "src/test/resources/catalog.xsd"});
        }
        finally {
            System.setOut(console);
        }

        String printed = out.toString();
        // The leading and trailing newlines make each check match a whole line, not part of a
        // longer one.
        assertTrue(printed, printed.indexOf("\nbook/b1/title = \"Dune\"\n") != -1);
        assertTrue(printed, printed.indexOf("\nbook/b2/price = 7.5\n") != -1);
        assertTrue(printed, printed.indexOf("\nbook$quant = 2\n") != -1);
    }
}
