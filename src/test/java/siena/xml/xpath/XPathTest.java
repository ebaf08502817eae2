package siena.xml.xpath;

import junit.framework.TestCase;

/**
 * Location paths split into steps, and the kinds of predicate.
 */
public class XPathTest extends TestCase {

    private static Predicate predicateOf(String step) {
        return new Step(step).getPredicate();
    }

    public void testPathWithEqualityPredicate() {
        XPath path = new XPath("/catalog/book[@id = 823869]/title");

        assertEquals(3, path.getNumberOfSteps());
        assertEquals("catalog", path.getStepAt(0).getNodeTest());
        assertEquals("title", path.getStepAt(2).getNodeTest());
        Step book = path.getStepAt(1);
        assertEquals("book", book.getNodeTest());
        EqualityPredicate equality = (EqualityPredicate) book.getPredicate();
        assertEquals(Predicate.EQUALITY, equality.getType());
        assertEquals("@id", equality.getTarget().trim());
        assertTrue(equality.isIntegerComparison());
        assertEquals(823869, equality.getIntValue());
    }

    public void testPositionPredicates() {
        assertEquals(2, ((PositionPredicate) predicateOf("book[2]")).getPosition());
        assertEquals(-1, ((PositionPredicate) predicateOf("book[last()]")).getPosition());
        assertEquals(3, ((PositionPredicate) predicateOf("book[position() = 3]")).getPosition());
    }

    public void testComparisonPredicate() {
        ComparisonPredicate comparison = (ComparisonPredicate) predicateOf("book[price > 10]");

        assertEquals(Predicate.COMPARE, comparison.getType());
        assertEquals(">", comparison.getOp());
        assertTrue(comparison.isThereAnIntegerArg());
        assertEquals(10, comparison.getIntegerArg());
        assertEquals("price", comparison.getStringArg());
    }

    public void testStringFunctionPredicate() {
        FunctionPredicate function = (FunctionPredicate) predicateOf("book[starts-with(title, \"Du\")]");

        assertEquals("starts-with", function.getFunctionName());
        assertTrue(function.isPredicateStringFunction());
        assertEquals(2, function.getNumberOfArgs());
        assertEquals("title", function.getStringArgAt(0));
        assertFalse(function.isArgAQuotedString(0));
        assertEquals("Du", function.getStringArgAt(1));
        assertTrue(function.isArgAQuotedString(1));
    }

    public void testCompoundPredicates() {
        Step step = new Step("child::book[@id = 1 and position() = 2]");
        assertEquals("child", step.getAxis());
        BinaryNode and = ((CompoundPredicate) step.getPredicate()).getTree();
        assertEquals("AND", and.getData());
        EqualityPredicate id = (EqualityPredicate) and.getLeftChild().getData();
        assertEquals("@id", id.getTarget().trim());
        assertEquals(1, id.getIntValue());
        assertEquals(2, ((PositionPredicate) and.getRightChild().getData()).getPosition());

        BinaryNode or = ((CompoundPredicate) predicateOf("book[@lang = \"en\" or @lang = \"fr\"]")).getTree();
        assertEquals("OR", or.getData());
        assertTrue(or.getLeftChild().isLeaf());
        assertEquals("en", ((EqualityPredicate) or.getLeftChild().getData()).getStringValue());
        assertEquals("fr", ((EqualityPredicate) or.getRightChild().getData()).getStringValue());
    }

    /** Names that hold "and" or "or" do not make a predicate compound. */
    public void testOperatorWordsInsideNames() {
        EqualityPredicate author = (EqualityPredicate) predicateOf("book[@author = \"x\"]");
        assertEquals("@author", author.getTarget().trim());
        assertEquals("x", author.getStringValue());

        assertEquals(Predicate.EQUALITY, predicateOf("order[brand = \"y\"]").getType());
    }
}
