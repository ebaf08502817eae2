/*
 * Splits a path at every '/' into Step objects kept in order, and keeps the original text for
 * toString. StringTokenizer drops empty tokens, so "/a//b" yields the two steps "a" and "b".
 */
package siena.xml.xpath;

import java.util.StringTokenizer;
import java.util.Vector;

public class XPath {

	private Vector steps;
	private String pathText;
	
	
	public XPath(String gPathText) {
		// FIXME: nested paths (i.e., /, //, etc inside [])
		StringTokenizer tokenizer = new StringTokenizer(gPathText, "/");
		pathText = gPathText;
		steps = new Vector();
		while (tokenizer.hasMoreTokens()) {
			String nextToken = tokenizer.nextToken();
			Step nextStep = new Step(nextToken);
			steps.addElement(nextStep);
		}
	}
	
	public Step getStepAt(int i) {
		return (Step) steps.elementAt(i);
	}
	
	public int getNumberOfSteps() {
		return steps.size();
	}
	
	public String toString() { return pathText; }
}
