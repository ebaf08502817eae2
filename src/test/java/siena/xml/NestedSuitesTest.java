package siena.xml;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Runs the JUnit suites nested in the main classes.
 */
public class NestedSuitesTest extends TestCase {

    /**
     * The nested suites sit in main classes, so each one has to be listed here by hand.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite("nested suites");
        suite.addTest(XMLProcessor.TEST.suite());
        suite.addTest(XSchemaProcessor.TEST.suite());
        return suite;
    }
}
