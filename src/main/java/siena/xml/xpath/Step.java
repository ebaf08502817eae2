/*
 * Splits one location step's text into an optional axis, a trimmed node test and an optional
 * predicate, all set at construction and read back through getters.
 */
package siena.xml.xpath;

public class Step {
	private String axis = null;
	private String nodeTest = null;
	private Predicate predicate = null;
	private boolean nodeTestIsAFunction = false;
	
	public Step(String gstepString) {
		String stepString = gstepString;
		// For "child::item[price > 3]" the axis is "child", the node test is "item" and
		// Predicate.buildPredicate receives "[price > 3]", bracket included.
		int separator = stepString.indexOf("::");
		if (separator != -1) {
			axis = stepString.substring(0, separator);
			stepString = stepString.substring(separator + 2);
		}
		int bracket = stepString.indexOf('[');
		if (bracket != -1) {
			predicate = Predicate.buildPredicate(stepString.substring(bracket));
			nodeTest = stepString.substring(0,bracket).trim();
		} else {
			nodeTest = stepString.trim();
		}
		// A node test such as "text()" contains '(' and is flagged as a function.
		if (nodeTest.indexOf('(') != -1) {
			nodeTestIsAFunction = true;
		}
	}
	
	public boolean hasPredicate() {
		if (predicate != null)
			return true;
		return false;
	}
	
	public String getAxis() { return axis;}
	public String getNodeTest() { return nodeTest; }
	public Predicate getPredicate() {return predicate; }
	public boolean isNodeTestAFunction() { return nodeTestIsAFunction; }

}
