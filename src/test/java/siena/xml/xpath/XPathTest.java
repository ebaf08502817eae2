/*
 * Checks how XPath splits a location path into Steps, and which Predicate subclass a step's
 * bracketed expression becomes: position, equality, comparison, function or compound, along with
 * the values each one exposes. The last test shows that operator words and parentheses inside
 * names or quoted values do not split a predicate.
 */
package siena.xml.xpath;

import junit.framework.TestCase;

/**
 * Location paths split into steps, and the kinds of predicate.
 */
public class XPathTest extends TestCase {

    /**
     * Parses one step on its own, outside any path.
     */
    private static Predicate predicateOf(String step) {
        return new Step(step).getPredicate();
    }

    public void testPathWithEqualityPredicate() {
        // The leading slash yields no empty step, so the path has three steps, and the bracket
        // belongs to the middle one.
        XPath path = new XPath("/catalog/book[@id = 823869]/title");

        assertEquals(3, path.getNumberOfSteps());
        assertEquals("catalog", path.getStepAt(0).getNodeTest());
        assertEquals("title", path.getStepAt(2).getNodeTest());
        Step book = path.getStepAt(1);
        assertEquals("book", book.getNodeTest());
        EqualityPredicate equality = (EqualityPredicate) book.getPredicate();
        assertEquals(Predicate.EQUALITY, equality.getType());
        // The target may keep surrounding white space, hence the trim; the number 823869 is
        // compared as an int.
        assertEquals("@id", equality.getTarget().trim());
        assertTrue(equality.isIntegerComparison());
        assertEquals(823869, equality.getIntValue());
    }

    public void testPositionPredicates() {
        assertEquals(2, ((PositionPredicate) predicateOf("book[2]")).getPosition());
        // last() is stored as position -1, and "position() = 3" gives the same kind of predicate
        // as a plain [3].
        assertEquals(-1, ((PositionPredicate) predicateOf("book[last()]")).getPosition());
        assertEquals(3, ((PositionPredicate) predicateOf("book[position() = 3]")).getPosition());

        // compared otherwise, a position is a comparison
        ComparisonPredicate less = (ComparisonPredicate) predicateOf("book[position() < 3]");
        // Any operator other than = turns position() into a comparison, with "position()" as its
        // string argument and 3 as its integer argument.
        assertEquals("<", less.getOp());
        assertEquals(3, less.getIntegerArg());
        assertEquals("position()", less.getStringArg());
        assertEquals("!=", ((ComparisonPredicate) predicateOf("book[position() != 2]")).getOp());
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

        // A quoted argument loses its quotes and is marked as quoted; the unquoted path argument
        // title is not marked.
        assertEquals("starts-with", function.getFunctionName());
        assertTrue(function.isPredicateStringFunction());
        assertEquals(2, function.getNumberOfArgs());
        assertEquals("title", function.getStringArgAt(0));
        assertFalse(function.isArgAQuotedString(0));
        assertEquals("Du", function.getStringArgAt(1));
        assertTrue(function.isArgAQuotedString(1));

        function = (FunctionPredicate) predicateOf("book[string-length(title)]");
        assertEquals(1, function.getNumberOfArgs());
        assertEquals("title", function.getStringArgAt(0));
    }

    public void testCompoundPredicates() {
        // The axis prefix "child::" is split off, and the and expression becomes a tree whose root
        // holds "AND" and whose leaves hold the two predicates.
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
        // Each side of the or is a leaf holding an equality predicate.
        assertTrue(or.getLeftChild().isLeaf());
        assertEquals("en", ((EqualityPredicate) or.getLeftChild().getData()).getStringValue());
        assertEquals("fr", ((EqualityPredicate) or.getRightChild().getData()).getStringValue());

        // parentheses keep a sum whole, and are dropped around an operand standing alone
        and = ((CompoundPredicate) predicateOf("book[(price + 2) * 3 = 12 and (@id = 1)]")).getTree();
        // The target is kept whole, untrimmed, with its parentheses, because they group a sum.
        assertEquals("(price + 2) * 3", ((EqualityPredicate) and.getLeftChild().getData()).getTarget());
        // Parentheses around a lone operand are dropped, leaving the plain "@id".
        assertEquals("@id", ((EqualityPredicate) and.getRightChild().getData()).getTarget());
    }

    /** Names and quoted values that hold "and", "or", "TO" or "(" still give an equality. */
    public void testOperatorWordsInsideNamesAndValues() {
        // "author" holds "or", "brand" holds "and", "TOKYO" holds "TO" and "Dune (novel)" holds
        // "(", yet each still parses as one equality.
        EqualityPredicate author = (EqualityPredicate) predicateOf("book[@author = \"x\"]");
        assertEquals("@author", author.getTarget().trim());
        assertEquals("x", author.getStringValue());

        assertEquals(Predicate.EQUALITY, predicateOf("order[brand = \"y\"]").getType());
        assertEquals("War and Peace",
                ((EqualityPredicate) predicateOf("book[@title = \"War and Peace\"]")).getStringValue());
        assertEquals("TOKYO", ((EqualityPredicate) predicateOf("book[@city = \"TOKYO\"]")).getStringValue());
        EqualityPredicate title = (EqualityPredicate) predicateOf("book[title = \"Dune (novel)\"]");
        assertEquals("title", title.getTarget().trim());
        assertEquals("Dune (novel)", title.getStringValue());
        // A function call can stand as the target of an equality.
        assertEquals("string-length(title)",
                ((EqualityPredicate) predicateOf("book[string-length(title) = 4]")).getTarget().trim());
    }
}
