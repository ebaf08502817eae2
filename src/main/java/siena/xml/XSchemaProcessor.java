package siena.xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import siena.SienaException;
import siena.xml.rules.ExistsCondition;
import siena.xml.rules.Rule;
import siena.xml.rules.RulesGenerator;

 public class XSchemaProcessor{
	
	/*
	 * What is the location of the default rules file.
	 */
	private static final String DEFAULTRULES = "default.rules";
	
	/**
	 * What is the location of the value rules file for getting value information from the XSD.
	 */
	 private static final String VALUERULES = "value.rules";
	 
	 private HashMap defaultRules = null;
	 private HashMap currentRules = null;
	 private HashMap valueRules = null;
		 
	 /**
	  * Keyed by type name. A non-null value means the value rules marked that type NOVALUE.
	  */
	 private HashMap noValueMap = null;
	 	
	/**
	 * The parser.
	 */
	private DOMParserWrapper parser;
	
	/**
	 * Current type.
	 */
	 private String currentType = null;
	
	/*
	 * Public constructor
	 */
	public XSchemaProcessor(){
		parser = new DOMParserWrapper();
		
		currentRules = new HashMap();
		noValueMap = new HashMap();
		
		/*
		 * Create the rules maps
		 */
		try{
			// Both rule files are loaded as resources relative to this class's package, so they
			// must sit beside it on the classpath.
			InputStream dRules = this.getClass().getResourceAsStream( DEFAULTRULES );
			InputStream vRules = this.getClass().getResourceAsStream( VALUERULES );

			defaultRules = (new RulesGenerator(dRules)).getMap();
			valueRules = (new RulesGenerator(vRules)).getMap();
		}catch(Exception e){
			System.err.println("Problem generatring the default rules. Aborting Program.");
			System.err.println("The exception caught is: " + e);
			// A missing or malformed rules file ends the whole JVM rather than throwing, so any
			// caller constructing this class can terminate the process.
			System.exit(1);
		}
			
	}
	
	/**
	 * The wrapper method to actually do the stuff on the schema.
	 */
	public void setXSchema(String filename)throws IOException, SAXException{
		/*
		 * parse the xschema
		 */
		Node temp = parser.parse(new InputSource(new FileInputStream(filename)));
		
		/*
		 * Need to walk the XSD tree and generate the necessary information
		 */
		generateValueInformation(temp.getFirstChild(), "");
		// The type is reset so the rule pass does not start with whatever type the value pass left
		// behind.
		currentType = "";
		generateXMLRules(temp.getFirstChild(), "");
	}
	
	/**
	 * Returns the rules from the XSD in the form of a HashMap.
	 *
	 * @return - HashMap of the generated rules.
	 */
	public HashMap getXMLRules(){
		// The map is returned directly rather than copied, and it keeps accumulating across calls
		// to setXSchema on the same instance.
		return currentRules;
	}
	
	/*
	 * Walk the XSD tree to fill the currentRules HashMap first.
	 */
	private void generateValueInformation(Node node, String currentType){
		Vector ruleList = null;
		String newCurrentType = "";
		String ruleStr = "";
		Node attrTemp = null;
		
		/*
		 * get the rules associated with the node
		 */
		ruleList = getRule(node, valueRules);
		
		/*
		 * Get the string for the curr type and name.
		 */
		ruleStr = node.getLocalName();
		newCurrentType = "";

		/*
		 * check it out.
		 */
		if(ruleStr != null && ruleStr.equals("element")){
			if(node.hasAttributes()){
				attrTemp = node.getAttributes().getNamedItem("name");
				if(attrTemp != null)
					newCurrentType = attrTemp.getNodeValue();
			}
			else{
				// An "element" node that has attributes but no "name" attribute leaves the type
				// empty, not inherited. Only an element with no attributes at all inherits the
				// parent's type.
				newCurrentType = currentType;
			}
		}
		
		// Matches any local name ending in "Type", such as complexType or simpleType. A named type
		// node starts a new current type; an unnamed one inherits the parent's.
		if(ruleStr != null && ruleStr.endsWith("Type")){
			if(node.hasAttributes()){
				attrTemp = node.getAttributes().getNamedItem("name");
				if(attrTemp != null)
					newCurrentType = attrTemp.getNodeValue();
				else
					newCurrentType = currentType;
			}
			else
				newCurrentType = currentType;
		}	
	
		/*
		 * See if we get the rule to be used and the current type associated with the enw node.
		 */
		this.currentType = newCurrentType;
		
		/*
		 * call rules
		 */
		if(ruleList != null){
			useRules(ruleList, node);
		}
		

		/*
		 * Loop over the children
		 */
		NodeList list = node.getChildNodes();
		for(int i=0; i<list.getLength(); i++){
			generateValueInformation( list.item(i), newCurrentType );
		}
	}
	 
	
	/*
	 * Walk the XSD tree to fill the currentRules HashMap first.
	 */
	private void generateXMLRules(Node node, String currentType){
		boolean applied = false;
		boolean useDefaultRule = false;
		Vector ruleList = null;
		String newCurrentType = "";
		String ruleStr = "";
		Node attrTemp = null;
		Node typeAttr = null;
		
		NamedNodeMap attrs = node.getAttributes();
		
		/*
		 * Get the string for the curr type and name.
		 */
		ruleStr = node.getLocalName();
		newCurrentType = "";

		/*
		 * check it out.
		 */
		if(ruleStr != null && ruleStr.equals("element")){
			if(node.hasAttributes()){
				
				attrTemp = attrs.getNamedItem("name");
				if(attrTemp != null)
					newCurrentType = attrTemp.getNodeValue();

				// An element whose "type" names a type that generateValueInformation marked
				// NOVALUE skips both the specific rules and the "any" rules. Its children are
				// still walked.
				if( ((typeAttr = attrs.getNamedItem("type")) != null) &&  (noValueMap.get(typeAttr.getNodeValue()) != null ) ){
						useDefaultRule = true;	
					}
			}
			else{
				newCurrentType = currentType;
			}
		}
		
		if(ruleStr != null && ruleStr.endsWith("Type")){
			if(node.hasAttributes()){
				attrTemp = attrs.getNamedItem("name");
				if(attrTemp != null)
					newCurrentType = attrTemp.getNodeValue();
				else
					newCurrentType = currentType;
			}
			else
				newCurrentType = currentType;
		}	
	
		/*
		 * See if we get the rule to be used and the current type associated with the enw node.
		 */
		this.currentType = currentType;
		
		/*
		 * call rules
		 */
		if(!useDefaultRule){
			ruleList = getRule(node, defaultRules);
			if(ruleList != null){
				applied = useRules(ruleList, node);
			}
	
			if(!applied){
				// The "any" rules act as the fallback whenever no specific rule fired, including
				// when none are defined for this node name. If the "any" key is absent, useRules
				// is handed null.
				useRules( (Vector)defaultRules.get("any"), node);
			}
		}

		/*
		 * Loop over the children
		 */
		NodeList list = node.getChildNodes();
		for(int i=0; i<list.getLength(); i++){
			generateXMLRules( list.item(i), newCurrentType );
		}
	}
	
	/**
	 * Gets the list of rules that are associated with this node.
	 *
	 * @param node - Node you are interested in.
	 * @param ruleMap - map to sift through.
	 *
	 * @return - List of rules to apply to the node. null if no rules apply.
	 */
	private Vector getRule(Node node, HashMap ruleMap){
		Vector rules = null;
		String nodeName = null;
		Iterator it = null;

		/*
		 * Check for null pointer.
		 */
		if(node == null)
			return null;
	
		/*
		 * Get the name of the node
		 */
		nodeName = node.getLocalName();
	
		/*
		 * if no name, return null
		 */
		if(nodeName == null)
			return null;

		/*
		 * get rules
		 */
		rules = (Vector)ruleMap.get(nodeName);

		/*
		 * check to see if we have any
		 */
		if(rules != null){
			// An exact key match always takes precedence over the prefix search below.
			return rules;
		}
		else{
			/*
			 * Need to check the map to see if the key is 
			 * a substring for the string nodeName.
			 */
			Set keys = ruleMap.keySet();
			String key = "";
			it = keys.iterator();
			
			while(it.hasNext()){
				key = (String)it.next();
				// Fallback when there is no exact key: the first map key that begins with the
				// node's local name is used. HashMap iteration order is unspecified, so when
				// several keys share the prefix, which one wins is not fixed.
				if(key.startsWith(nodeName)){
					rules = (Vector)ruleMap.get(key);
					break;
				}
			}
		}
	
		/*
		 * return the rules
		 */
		return rules;
	}
	
	/**
	 * Applies rules to the node. It does not matter how many rules apply to
	 * a particular node, only the first one is applied. If none are applied, then
     * it returns false.
	 *
	 * @param rules - A vector of rules that may or may not apply to a node.
	 * @param node - Node that is currently being investigated for rule firing.
	 *
	 * @return - true if a rule was applied to this node. False if no rule applied.
	 */
	private boolean useRules(Vector rules, Node node){
		int size = rules.size();
		Rule rule = null;
		boolean rc = false;

		/*
		 * Check for the size and if any rule applies to this node.
		 */
		for(int i=0; i<size; i++){
			/*
			 * get the rule out and check to see if a rule applies to the node.
			 */
			rule = (Rule)rules.elementAt(i);
			if(rule.doesRuleApplyToNode(node)){
				// Any failure inside applyRule is discarded, so a rule that matched but failed
				// still returns true and stops the search. In generateXMLRules this also stops the
				// "any" fallback.
				try{
					applyRule( rule, node );
				}catch(Exception e){}
				rc = true;
				// Only the first matching rule in vector order fires, so the order of rules in the
				// list sets their priority.
				break;
			}
		}
		
		/*
		 * Return the rc.
		 */
		return rc;
	}

	/*
	 * This method will take the list of rules that may apply ot this node and will apply the first
	 *	rule in the list to the node.
	 */
	private void applyRule(Rule rule, Node node) throws SienaException{
		String res = null;

		int dollarIndex = -1;
		/*
		 * Get the res from the rule.
		 */
		res = rule.apply(node);
		
		/*
		 * Make sure it is not null
		 */
		if(res == null){
			// A null action is treated as a failure. useRules swallows this exception, but still
			// counts the rule as applied.
			throw new SienaException("No rule action was returned!");
		}
		
		// A "NOVALUE" result stores nothing in currentRules. It marks the current type in
		// noValueMap, which generateXMLRules later checks through an element's "type" attribute to
		// skip rule application for that element.
		if(res.equals("NOVALUE")){
			noValueMap.put(currentType, "NOVALUE");
			
			// no value rule has been fired.
			return;
		}

		// Only the first '$' splits the result: "unique:base$x" becomes "unique:base" and "$x", so
		// everything from the dollar sign onward, including that sign, stays in the second part.
		// The stored value is first + "/" + second, keyed by first.
		if( (dollarIndex = res.indexOf('$')) != -1){
			String first = res.substring(0, dollarIndex);
			String second = res.substring(dollarIndex);
	
			// The literal "currentTag" before the dollar sign is replaced by the type recorded on
			// this processor, so the entry is keyed by the enclosing element or type name rather
			// than by a fixed string.
			if(first.equals("currentTag"))
				first = currentType;
	
			currentRules.put(first, first + "/" + second);
			return;
		}

		/*
		 * recordIt
		 */
		Node nameObj = node.getAttributes().getNamedItem("name");
		
		// A node with no "name" attribute records nothing and raises no error.
		// node.getAttributes() must be non-null here, which holds for element nodes.
		if(nameObj == null)
			return;
		
		// A later rule result for the same name replaces an earlier one, since the map holds one
		// value per key.
		currentRules.put(nameObj.getNodeValue(), res);		
	}
	
	/**
	 * JUnit test suite.
	 */
	public static class TEST extends TestCase{
		/**
		 * Dom Document for node creation.
		 */
		private CoreDocumentImpl document = null;
		
		/**
		 * The object that is being tested.
		 */
		 private XSchemaProcessor processor = null;
		 
		 /**
		  * Every rule here uses ExistsCondition(true). Matching is therefore driven by rule names
		  * such as "test" and "test@attr", and the list order decides which rule fires first.
		  */
		 private Vector rules = null;
		 
		 private ElementImpl testNode = null;
			
		/**
		 * Constructor passed name of test.
		 */
		public TEST(String name){
			super(name);
		}
		
		/**
		 * Return the suite that needs to be tested.
		 */
		public static Test suite(){
			return new TestSuite(TEST.class);
		}
	
		/**
		 * Set up the test
		 */
		protected void setUp() throws Exception{
			super.setUp();

			processor = new XSchemaProcessor();
			
			rules = new Vector();
			
			Rule rule1 = new Rule("test", "test");
			rule1.addCondition(new ExistsCondition(true));
			
			Rule rule2 = new Rule("test@attr", "testattr");
			rule2.addCondition(new ExistsCondition(true));
			
			Rule rule3 = new Rule("temp", "temp");
			rule3.addCondition(new ExistsCondition(true));

			Rule rule4 = new Rule("child", "child");
			rule4.addCondition(new ExistsCondition(true));

			Rule rule5 = new Rule("parent", "parent");
			rule5.addCondition(new ExistsCondition(true));
			
			rules.addElement(rule1);
			rules.addElement(rule2);
			rules.addElement(rule3);
			rules.addElement(rule4);
			rules.addElement(rule5);
			
			/*
			 * create the document
			 */
			document = new CoreDocumentImpl();
		}
		
		/**
		 * If no rules apply to the node, return false.
		 */
		public void testUseRulesNoRulesApplyTest(){
		
			System.out.println( " - Test: XSchemaProcessor - useRules method, no rules apply to node");
			
			testNode = (ElementImpl)document.createElementNS("", "norules");
			
			assertTrue("useRules returned true when no rules applied.", !processor.useRules(rules, testNode));
		}
		
		/**
		 * If only one rule applies to the node, return true.
		 */
		public void testUseRulesOneRuleAppliesTest(){
		
			System.out.println( " - Test: XSchemaProcessor - useRules method, one rule applied to node");
			
			testNode = (ElementImpl)document.createElementNS("","test");
			testNode.setAttribute("name","test");
			assertTrue("useRules returned false when a rule could be applied to the node.", processor.useRules(rules,testNode));	
		}
	
		/**
		 * If multi rules could be applied, apply the first one and return true.
		 */
		public void testUseRulesMultiRulesApplyTest(){

			System.out.println( " - Test: XSchemaProcessor - useRules method, multiple rules apply to node");

			testNode = (ElementImpl)document.createElementNS("", "test");
			testNode.setAttribute("attr", "exists");
			assertTrue("useRules returned false when multiple rules could be applied to the node.", processor.useRules(rules, testNode));

		}

		 /**
		  * If a rule returns the currentRules string with a unique identifier ($ means unique), this will test
		  * not for node name presence in the document.
		  */
		public void testApplyRuleUniqueTest(){
			Rule rule1 = new Rule("test", "unique:base");
			Object result = null;

			System.out.println( " - Test: XSchemaProcessor - applyRule method, unique processing insturction returned from rule.");

			testNode = (ElementImpl)document.createElementNS("", "test");
			testNode.setAttribute("name", "testNode");

			try{
				/*
				 * This application of the rule to the node.
				 */
				processor.applyRule(rule1, testNode);
			}catch(Exception e){
				StringWriter strWriter = new StringWriter();
				PrintWriter writer = new PrintWriter(strWriter);
				strWriter.write("Exception caught during test run: ");
				
				strWriter.write("\n\n*******BEGIN EXCEPTION********\n\n");
				e.printStackTrace(writer);
				strWriter.write("\n*******END EXCEPTION********\n");
				
				fail(strWriter.toString());
			}

			result = processor.currentRules.get("base");

			/*
			 * Now do the checks.
			 */
			assertNotNull("The result should not be null after the method call.", result);
			// For "unique:base" the '$' is assumed to be appended by the rule, producing first
			// "base" and stored value "base/$testNode".
			assertEquals("The value of the result is not correct.", "base/$" + "testNode", result);
		}

		 /**
		  * If a rule returns the currentRules string with a unique identifier ($ means unique), this will test
		  * not for node name presence in the document. The current type is specified.
		  */
		public void testApplyRuleUniqueCurrentTypeTest(){
			Rule rule1 = new Rule("test", "unique:currentTag");
			Object result = null;

			System.out.println( " - Test: XSchemaProcessor - applyRule method, unique processing instruction specifying currentTag");

			testNode = (ElementImpl)document.createElementNS("", "test");
			testNode.setAttribute("name", "testNode");

			processor.currentType = "testType";

			try{
				/*
				 * This application of the rule to the node.
				 */
				processor.applyRule(rule1, testNode);
			}catch(Exception e){
				StringWriter strWriter = new StringWriter();
				PrintWriter writer = new PrintWriter(strWriter);
				strWriter.write("Exception caught during test run: ");
				
				strWriter.write("\n\n*******BEGIN EXCEPTION********\n\n");
				e.printStackTrace(writer);
				strWriter.write("\n*******END EXCEPTION********\n");
				
				fail(strWriter.toString());

			}
			
			result = processor.currentRules.get(processor.currentType);

			/*
			 * Now do the checks.
			 */
			assertNotNull("Result is null when it should not be.", result);
			assertEquals("Result value is not correct.", processor.currentType + "/$testNode", result);
		}
	
		 /**
		  * Test that if no name is included on the node and no current rule method is used,
		  * then no rule should be added to the currentRules result map.
		  */
		public void testApplyRuleNoNameTest(){
			Rule rule1 = new Rule("test", "test");
			
			System.out.println( " - Test: XSchemaProcessor - applyRule method, attribute called name for the node");
			
			testNode = (ElementImpl)document.createElementNS("", "test");
			
			/*
			 * check the result map
			 */
			processor.currentRules = new HashMap();

			try{
				/*
				 * This is what we are testing.
				 */
				processor.applyRule(rule1, testNode);
			}catch(SienaException e){
				// A SienaException is accepted as a valid outcome here, as is an empty map.
				return;
			}
			
			assertTrue("A rule was created when there should not have been a rule.", processor.currentRules.isEmpty());
		
		}

		/**
		 * Test extraction of the name and placing it into the currentRule map correctly.
		 */
		public void testApplyRuleNameValueTest(){
			Rule rule1 = new Rule("test", "test");
			
			System.out.println( " - Test: XSchemaProcessor - applyRule method" );
		
			testNode = (ElementImpl)document.createElementNS("", "test");
			testNode.setAttribute("name","testName");
	
			processor.currentRules = new HashMap();
	
			try{
				processor.applyRule(rule1, testNode);
			}catch(Exception e){
				StringWriter strWriter = new StringWriter();
				PrintWriter writer = new PrintWriter(strWriter);
				strWriter.write("Exception caught during test run: ");
				
				strWriter.write("\n\n*******BEGIN EXCEPTION********\n\n");
				e.printStackTrace(writer);
				strWriter.write("\n*******END EXCEPTION********\n");
				
				fail(strWriter.toString());
		
			}
			
			assertNotNull("Result was null when it should not have been.", processor.currentRules.get("testName"));
		}

		/**
		 * Test proper setting of the current type when an element type node is passed in.
		 */
		public void testGenerateXMLRulesElementTypeTest(){
			ElementImpl test = null;
		
			System.out.println( " - Test: XSchemaProcessor - generateXMLRules method, currentType is set to element type's name" );
		
			/*
			 * first create the node to be tested.
			 */
			test = (ElementImpl)document.createElementNS( "", "child");
			testNode = (ElementImpl)document.createElementNS( "", "element");
			testNode.setAttribute("name", "passed");
			try{
				testNode.appendChild(test);
			}catch(Exception e){
				StringWriter strWriter = new StringWriter();
				PrintWriter writer = new PrintWriter(strWriter);
				strWriter.write("Exception caught during test run: ");
				
				strWriter.write("\n\n*******BEGIN EXCEPTION********\n\n");
				e.printStackTrace(writer);
				strWriter.write("\n*******END EXCEPTION********\n");
				
				fail(strWriter.toString());
				
			}
		
			processor.generateXMLRules(testNode, "failed");
		
			// This expects the last type set during the walk; the child node is what leaves
			// "passed" behind.
			assertEquals("generateXMLRules did not set the correct type.", "passed", processor.currentType);
		}
		
		/**
		 * Test the proper setting of the current type when the node is a complex type.
		 */
		public void testGenerateXMLRulesComplexTypeTest(){
			ElementImpl test = null;
			
			System.out.println( " - Test: XSchemaProcessor - generateXMLRules method, currentType is set to complex type name" );
			
			test = (ElementImpl)document.createElementNS("", "child");
			
			testNode = (ElementImpl)document.createElementNS("", "complexType");
			testNode.setAttribute("name","passed");
			
			try{
				testNode.appendChild(test);
			}catch(Exception e){
				StringWriter strWriter = new StringWriter();
				PrintWriter writer = new PrintWriter(strWriter);
				strWriter.write("Exception caught during test run: ");
				
				strWriter.write("\n\n*******BEGIN EXCEPTION********\n\n");
				e.printStackTrace(writer);
				strWriter.write("\n*******END EXCEPTION********\n");
				
				fail(strWriter.toString());
		
			}
			
			processor.generateXMLRules(testNode, "failed");
		
			assertEquals("generateXMLRuels did not get the correct complex type.", "passed", processor.currentType);
		}
		
		
		/**
		 * Ensure it works when a rule does exist for the node.
		 */
		public void testGenerateXMLRulesRuleExistTest(){
			
			System.out.println( " - Test: XSchemaProcessor - generateXMLRules method, a rule exists for the node" );
			
			// defaultRules is the map loaded from the resource, so this mutates the shared
			// instance for the test.
			processor.defaultRules.put("test", rules);
		
			testNode = (ElementImpl)document.createElementNS( "", "test");
			testNode.setAttribute("name", "passed");
			
			processor.generateXMLRules(testNode, "");
		
			assertEquals("The result dose not have the right value.", "test", (String)processor.currentRules.get("passed"));
		}	

		/**
		 * Test the proper working of the "any" rules that get applied to nodes with currently no rules.
		 */
		public void testGenerateXMLRulesAnyRuleTest(){
			
			System.out.println( " - Test: XSchemaProcessor - generateXMLRules method, use of the \"any\" rules"); 
			
			processor.defaultRules.put("any", rules);
		
			testNode = (ElementImpl)document.createElementNS("", "test");
			testNode.setAttribute("name", "passed");
			
			processor.generateXMLRules(testNode, "");
		
			assertEquals("generateXMLRules did not apply the \"any\" rule to the node.", "test", (String)processor.currentRules.get("passed"));
		}
		
		/**
		 * Test the proper retrieval and return of Rules associated with a Node.
		 */
		public void testGetRule(){
			System.out.println( " - Test: XSchemaProcessor - getRule method");
			
			testNode = (ElementImpl)document.createElementNS("", "norule");
			
			assertNull("The getRule method returned a rule for a null parameter.", processor.getRule(null, processor.defaultRules));
			assertNull("The getRule method returned a rule when it should not have.", processor.getRule(testNode, processor.defaultRules));
		}
		
		public static void main(String[] args){		
			TestRunner.run(suite());
		}
	}	
}
