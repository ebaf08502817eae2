package siena.xml;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import siena.Notification;
import siena.SienaException;
import siena.xml.rules.ExistsCondition;
import siena.xml.rules.Rule;
import siena.xml.rules.RulesGenerator;

/**
 * An interface to the XML processing that can take a string in XML format and
 * return a notification reflecting that XML.  The user can also supply 
 * <code>XMLRules</code> to help generate the notification.
 */

public class XMLProcessor {
    
    /** Parses XML Strings into DOM form. */
    private DOMParserWrapper parser;
    
    /** Maps each rule field name to the values of it's attribute in the XML */
    private HashMap attributeValue;
    
    /** Default rule set for a specific style sheet. */
    private HashMap xmlRules = null;
    
    /** Quantity values for each Non Unique child of a Unique Tag. */
    private HashMap quantValues=new HashMap();
    
    /** User specified rules to be used instead of the XMLRules. */
    private HashMap userRules = null;
    
    /** Maps each rule field name to min/max value from the XML */
    private HashMap minMaxValues = new HashMap();
    
    /** Processor for the schema. */
    private XSchemaProcessor processor;
    
    /** FileWriter for writting warning messages into a file. */
    private FileWriter logFile;
    
    /** Name of the file used for logging warning messages. */
    private String logfileName = "RuleErrorLog.txt";
    
    /** Creates the XML parser and schema rules generator. */
    public XMLProcessor()
    {
        parser = new DOMParserWrapper();
        xmlRules = new HashMap();
        attributeValue = new HashMap();
        this.processor = new XSchemaProcessor();
        
        try {
            // Opened in append mode, so warnings from earlier runs are kept. If the open fails,
            // logFile stays null and warnings go to System.err.
            this.logFile = new FileWriter(this.logfileName, true);
        }
        catch (IOException e) {
            System.err.println("Unable to open a log file: " + this.logfileName );
            System.err.println("Exception is: " + e.getMessage());
            this.logFile = null;
        }
    }
    
    /**
     * Sets the name of the new log file for errors.  
     * The default log filename is "RuleErrorLog.txt".
     * The existing logfile is closed before opening a new one.
     * 
     * @param logfileName name of the file you want to log errors in.
     */
    public void setLogFileName (String logfileName)
    {
        // close the old log file.
        if (logFile != null) {
            try {
                logFile.flush();
                logFile.close();
            }
            catch (IOException e) {
                System.err.println("Unable to close previous logfile: " + this.logfileName);
                System.err.println("Exception: " + e.getMessage());
            }
        }
        
        try {
            this.logFile = new FileWriter(logfileName, true);
        }
        catch (IOException e) {
            System.err.println("Unable to open a log file: " + this.logfileName );
            System.err.println("Exception is: " + e.getMessage());
            this.logFile = null;
        }
        
        // Updated only after the open attempt, so the failure message above names the previous
        // file. On failure, logging goes to System.err.
        this.logfileName = logfileName;
    }
    
    
    /**
     * Sets the style sheet for the processor to use.
     * 
     * @param styleSheet string containing the style sheet in XML format.
     * @throws SienaException if an error occurs while trying to set up the style sheet.
     */
    public void setStyleSheet (String styleSheet) throws SienaException 
    {
        try {
            this.processor.setXSchema(styleSheet);
        }
        catch (Exception e) {
            throw new SienaException("Unable to set XSchema:" + e.getMessage());
        }
        // The rules are replaced only after the schema is set; a failed setXSchema keeps the
        // earlier rules.
        this.xmlRules = this.processor.getXMLRules();
        
    }
    
    /**
     * Turns an xml document into a notification.
     * 
     * @param xml document to translate into a notification
     * @return a notification with the xml stored as an attribute called _xml
     * @throws SienaException in case errors occurr when parsing
     *    or building the notification
     */
    public Notification translate(String xml) throws SienaException
    {
        //invoke the parsing
        Node parentNode;
        
        try
        {
            parentNode = parser.parse(xml);
            // Merges adjacent text nodes, so an element's text is read as one value.
            parentNode.normalize();
         }
        catch (Exception e)
        {
            throw new SienaException(e.getMessage());
        }

        // The rules fill attributeValue, minMaxValues and quantValues. The three generate steps
        // below read those maps and then clear them, so they must run after this call.
        applyRules(parentNode, ""); // Set the default prefix for all elements 
                                    // to be ""

        Notification n = new Notification ();

        populateNotification(n);
        
        generateMinMaxValues(n);
        
        generateQuantityValues(n);
        
        //add in the xml stream
        // The raw XML goes in as a gzip-compressed, serialized UTF string. writeUTF throws for an
        // encoded length over 65535 bytes, and translate then returns null instead of throwing.
        ByteArrayOutputStream bs=new ByteArrayOutputStream();
        ObjectOutputStream os=null;
        try {
            os = new ObjectOutputStream(new GZIPOutputStream(bs));
            os.writeUTF(xml);
            // Closing the ObjectOutputStream also finishes the GZIP stream; bs is complete only
            // after this call.
            os.close();
        } catch(IOException e) {
            System.err.println("exception: " + e);
            System.err.println("Notification not sent!");
            return null;
        }
        n.putAttribute("_xml", bs.toByteArray());
        return n;
    }

    private void populateNotification(Notification notification)
    {
        Object[] keys = null;
        int i, j;
        int intTest = 0;
        int doubleTest = 0;
        Vector values;
        StringBuffer catString = null;
        Object value = null;
        
        //split the Vectors and put them into the notification
        keys = attributeValue.keySet().toArray();        
        for (i = 0; i < keys.length; i++) {
            intTest = 0;
            doubleTest = 0;
            values = (Vector) attributeValue.get(keys[i]);
            
            // Since the same SIENA attribute name can be used for more than one
            // XML tag we check to see what type of value it was.
            catString = new StringBuffer();
            // Only a Vector of strings is joined with ", ". The first Integer or Double found
            // stops the loop, and that single number becomes the attribute, so later entries are
            // dropped.
            for (j = 0; j < values.size(); j++) {
                value = values.elementAt(j);
                if (value instanceof Integer) {
                    intTest = 1;
                    break;
                }
                else if (value instanceof Double) {
                    doubleTest = 1;
                    break;
                }
                else {                    
                    // Strings placed before a number still go into catString, but they are not
                    // used once a number is found.
                    if (j != 0) {
                        catString.append(", ");
                    }                
                    catString.append(values.elementAt(j).toString());
                }                               
            }
            
            if (intTest != 0) {
                // value still holds the element that broke the loop, so this cast matches the type
                // test.
                notification.putAttribute((String) keys[i], ((Integer) value).intValue());                    
            }
            else if (doubleTest != 0) {
                notification.putAttribute((String) keys[i], ((Double) value).doubleValue());
            }
            else {
                notification.putAttribute((String) keys[i], catString.toString());
            }                            
        }                
        
        // The map is replaced after each translate, so values from one document never reach the
        // next notification.
        this.attributeValue = new HashMap();        
    }
    
    /**
     * Generates the min and max values for fields that should be compared 
     * numerically.
     * 
     * @param notification Notification that the values should be added to.
     */
    private void generateMinMaxValues(Notification notification)
    {
        MinMax minmax;
        
        Object[] keys;
        
        keys = minMaxValues.keySet().toArray();
        
        for (int i=0; i< keys.length; i++) {   
            minmax = (MinMax) minMaxValues.get(keys[i]);
            
            // Each field is written as "<key>$min" and "<key>$max", both int or both double
            // depending on MinMax.
            if (minmax.usesInts()) {
                notification.putAttribute((String) keys[i] + "$min", 
                        minmax.getIntMin());
                notification.putAttribute((String) keys[i]+ "$max", 
                        minmax.getIntMax());                
            }
            else {
                notification.putAttribute((String) keys[i] + "$min", 
                        minmax.getDoubleMin());
                notification.putAttribute((String) keys[i] + "$max", 
                        minmax.getDoubleMax());
            }
                                    
        }
        
        // Cleared after each document, like attributeValue and quantValues.
        this.minMaxValues = new HashMap();
    }
    
    /**
     * Generates the quantity values for the child data for fields that are
     * under a Unique Tag. The quantity number is the amount of children under
     * one instatiation of the unique tag.
     * 
     * <p> Example: if xml is of the form
     * <Parent><Child></Child><Child></Child><Child></Child></Parent><p>
     * <p>
     * passing the notification parameter and Vector of Integers generates:
     * Child$quant
     * <ul>
     * <li> 3
     * </ul>
     * 
     *
     * @param notification that the values should be added to.
     */
    private void generateQuantityValues(Notification notification)
    {
        Vector vector;
        
        Object[] keys;
        
        keys = quantValues.keySet().toArray();
        
        for (int i=0; i< keys.length; i++) {   
            vector = (Vector) quantValues.get(keys[i]);
            // Only index 0 of each Vector is used; it holds the count kept by
            // generateQuantityValue.
            notification.putAttribute((String) keys[i],((Integer)vector.elementAt(0)).intValue());                                   
        }
        
        // Reset so the counts start again for the next document.
        this.quantValues=new HashMap();
    }
    
    /**
     * Apply the processing rules to this node.  Once all the rules have been
     * applied then applyRules is called recursively on all attributes and
     * child nodes.
     * 
     * @param node The XML node to evaluate the rules against.
     * @param prefix A prefix to include in the SIENA attribute name.
     */
    private void applyRules(Node node, String prefix) 
    {              
        String localName = node.getLocalName();
        String working = null;
        String attributeName = null;
        String tempPre = prefix;
        String ruleSet = null;
        String ruleHold = null;
        boolean ignore = false; 
        boolean prefixAddition = false;
        Node match = null;
        
        Integer asInt = null;
        Double asDouble = null;
    
        // Text is read through its parent element, so text nodes are skipped here to avoid
        // recording it twice.
        if (node.getNodeType() == Node.TEXT_NODE) {
            return; //text nodes should not have rules applied.
        }

        working = DOMTreeProcessing.getNodeValue(node);
        
        if (working != null) {
            working = working.trim();

            // Whitespace-only content counts as no value and adds no attribute.
            if (working.length() == 0) {
                working = null;
            }
        }           
        
        /*
         * get the applied user rule for this node.
         */
        if (this.userRules != null) {
            ruleHold = tryToApplyUserRules(node);             
            if (ruleHold != null)
            {
                //users rule contains a "$": the prefix is left unchanged
                if (ruleHold.indexOf('$') != -1) {
                }
                //users rule is a name
                else {
                    // A plain-name user rule resets the prefix to "" for attributes and children,
                    // so nested unique paths do not carry through.
                    prefixAddition = true;
                }
           }
        }
        
        // The default rule for this tag comes from the style sheet. It is looked up even when a
        // user rule exists, so a difference between the two can be logged.
        ruleSet = (String) xmlRules.get(localName);
    
        // warn when the user rule differs from the default rule for this node
        if (ruleHold != null && ruleSet != null && 
                ruleHold.equals(ruleSet) == false)        
        {
            if (this.logFile != null) {
                try {
                    this.logFile.write("WARNING:\n");
                    this.logFile.write("A user rule produces a different "
                            + "output than a default rule.\n");
                    this.logFile.write("XML Tag: " + localName 
                            + "\nDefault: " + ruleSet + "\nUser: " 
                            + ruleHold + "\n");
                    this.logFile.write("Note: User rule will be used"
                            + " instead of the default rule.\n\n");
                    this.logFile.flush();
                }
                catch (IOException e) {
                    System.err.println("Unable to write to the log file: " 
                            + this.logfileName );
                    System.err.println("Exception: " + e.getMessage());
                }
            }
            else {
                System.err.println("WARNING: A user rule produces a "
                        + "different output than a default rule.");
                System.err.println("XML Tag: " + localName 
                        + "\nDefault: " + ruleSet + "\nUser: " 
                        + ruleHold + "\n");
            }            
        }

        // only use ruleHold (the results of the user rules for this node)
        // if there was a user rule that could be applied.
        if (ruleHold != null) {
            // The user rule takes precedence over the default rule.
            ruleSet = ruleHold;
        }        

        // check to see if they really have a rule for this field
        if (ruleSet != null) {            
            
            // get the index where the $ sign is located.  The $ signifies a
            // unique field.
            int dollarIndex = ruleSet.indexOf("$");
            
            // this is a unique field.
            if (dollarIndex != -1) {                
                String nameToAdd = null;

                // all of the characters that follow the $ 
                // (ex: $name - name is the attribute)
                attributeName = ruleSet.substring(dollarIndex+1);
                // find the attribute with the given name.
                match = node.getAttributes().getNamedItem(attributeName);                
                
                // otherwise look for a child element with that name.
                if (match == null) {
                    match = DOMTreeProcessing.findChildByName(
                            attributeName, node);
                }

                // unique tag was found (all subfields are considered unique)
                if (match != null) {
                    // drop the $ part and the separator before it, as we now
                    // have a value for $something.
                    ruleSet = ruleSet.substring(0, dollarIndex-1);                    
                    
                    nameToAdd = match.getNodeValue();

                    // difference between having the value inside the node,
                    // or having the value inside an element cdata.
                    if (nameToAdd == null) {
                        // A matched element's own node value is null, so the value is taken from
                        // its own text; it stays null for an element with no text.
                        nameToAdd = DOMTreeProcessing.getNodeValue(match);
                    }

                    // create the unique field name.
                    if (nameToAdd != null) {                            
                        prefix += ruleSet + "/" 
                            + nameToAdd.replace('-','.') + "/";
                    }
                    else {
                        // no text: the value is empty, as for an empty attribute.
                        prefix += ruleSet + "//";
                    }
                        
                    /*
                     * Calulate the number of Unique fields for
                     * the current tag under process.  Appends $quant to
                     * the Siena attribute name   
                     */     
                     generateQuantityValue(ruleSet,node);                          
                }
            }

            // rule says to just skip over this field.
            else if (ruleSet.equals("IGNORE")) {
                // IGNORE clears this node's value and also skips all of its attributes and
                // children.
                working = null;
                ignore = true;
            }

            //they want the path and don't want to have to type it each time.
            else if (ruleSet.equals("PATH")) {
                // PATH adds no value; it only extends the prefix for children with this tag name.
                prefix += node.getLocalName() + "/";
            }

            //they added on a specific rule for this field.
            else {
                // Any other rule renames this node's own value; it does not change the prefix.
                localName = ruleSet;
            }
        }
        
        //generate something for min/max for this field
        if (working != null && ignore == false) {
            try {
                // An integer-looking value is recorded twice, once via this Integer parse and once
                // via the Double parse below, so its MinMax sees both adjust overloads. The
                // Integer is preferred when storing the value.
                asInt = new Integer(working);                        
                MinMax minmax = (MinMax) minMaxValues.get(localName);
                if (minmax == null) {
                    minmax = new MinMax();
                }
                minmax.adjust (asInt.intValue());
                minMaxValues.put(localName,minmax);
            }
            catch (Exception e) {
                // Not an integer
            }

            // Runs even when the Integer parse succeeded; a value such as "0.1" only succeeds
            // here.
            try {
                asDouble = new Double(working);
                MinMax minmax = (MinMax) minMaxValues.get(localName);
                if (minmax == null) {
                    minmax = new MinMax();
                }
                minmax.adjust (asDouble.doubleValue());
                minMaxValues.put(localName,minmax);                    
           }
            catch (Exception e) {
                // Not a double
            }
            
            //grab the attribute associated with the prefixed localName.  If one
            //was not set, then create a new one.
            Vector values = (Vector) attributeValue.get(tempPre + localName);         
            if (values == null) {
                values = new Vector();
            }
                
            if (asInt != null) {
                values.addElement(asInt);
            }
            else if (asDouble != null) {
                values.addElement(asDouble);
            }
            else {
                values.addElement(working);
            }
            
            // Example: prefix "parent/true/" and localName "child" give the key
            // "parent/true/child".
            attributeValue.put(tempPre + localName, values);     
        }
                
        //process the attributes and children of this node if they should have
        //rules applied.
        if (ignore == false) {
            //process the attributes
            if (node.hasAttributes()) {
                NamedNodeMap attributeList = node.getAttributes();                
                for (int i = 0; i < attributeList.getLength(); i++) {
                    //if a prefix addition was set to a specific name then the
                    //prefix is emptied.  No longer deal with nested uniques.
                    if (prefixAddition) {
                        applyRules(attributeList.item(i),"");
                    }
                    else {
                        // Attributes get tempPre, the prefix before this node's unique or PATH
                        // addition; children below get the extended prefix.
                        applyRules(attributeList.item(i), tempPre);
                    }

                }
            }

            //process the children of this node unless it is an Attr node
            if (!(node instanceof Attr)) {
                NodeList childList = node.getChildNodes();
                for (int i = 0; i < childList.getLength(); i++) {
                    //if a prefix addition was set to a specific name then the
                    //prefix is emptied.  No longer deal with nested uniques.
                    if (prefixAddition) {
                        applyRules(childList.item(i),"");
                    }
                    else {
                        // prefix may have grown by "field/value/" for a unique rule or "name/" for
                        // PATH, so children are named under this node's path.
                        applyRules(childList.item(i), prefix);
                    }
                }        
            }
        }
    }
    
    
    /**
     * Generates a quantity attribute for the child that is under a Unique Tag.
     * for example if src is Date and the Data rule is $Date
     * Date$quant would be generated.
     *
     * @param src The source name.
     * @param parentOfSrc The node the unique rule was applied to.
     */
    private void generateQuantityValue(String src, Node parentOfSrc){
        Vector vector;
        int indexCurrNode=0;
        String quantitySource=null;
    
       //quantity tag needed
       src+="$quant";
       
       //lookup the src in the quantValues
       Object keys[]=quantValues.keySet().toArray();
       // A linear scan over the keys yields the same result as a direct get on src; only the
       // matching key is kept.
       for (int i=0;i<keys.length;i++){
           //check to see if the key for this field 
           //already exist;
           if (src.equals(keys[i])) {
               quantitySource=(String)keys[i];
           }
       }
       if(quantitySource==null){
           //new value of quant    
           vector=new Vector();
           vector.addElement(new Integer(1));
           quantValues.put(src, vector);
       }
       else {
           vector = (Vector) quantValues.get(quantitySource);
           // Each key's Vector holds a single count at index 0, which generateQuantityValues reads
           // back.
           int a=((Integer)vector.elementAt(indexCurrNode)).intValue();
           vector.setElementAt(new Integer(a+1),indexCurrNode);
           // The Vector is updated in place, so this put keeps the same mapping.
           quantValues.put(quantitySource, vector);
       }
       
    }
    
    /**
     * Returns the user rule that should be applied to this node if there is
     * one, otherwise it returns null.  In the case that more then one rule
     * could be applied to this node the last rule found is the one that is
     * returned.
     * 
     * @param node The node to be tested and processed against the user rules.
     * @return The user rule to apply or null if there was no rule to apply.
     */
    private String tryToApplyUserRules(Node node) 
    {
        Vector localRules = null;
        String name = null;
        int matches = 0;
        Rule rule = null;
        
        StringBuffer buf = null;
        buf  = new StringBuffer("WARNING: \n");
        
        //get the rules that apply to sources with this name.
        localRules = (Vector) userRules.get(node.getLocalName());
        buf.append("Multiple user rules could be applied to a single XML tag."); 
        buf.append("\nXML Tag: "); 
        buf.append(node.getLocalName());
       
        if (localRules != null) {
            for (int i = 0; i < localRules.size(); i++) {
                //get the current rule to process.
                 rule = (Rule) localRules.elementAt(i); 
             
                //determine if the rule applies to this xml node.                
               if (rule.doesRuleApplyToNode(node)) {
                    matches++;
                    // Every matching rule is applied and overwrites name, so the last matching
                    // rule in the Vector wins.
                    name = rule.apply(node);
                    buf.append("\nRule: "); 
                    buf.append(rule.toString()); 
                }
            }
        }
        
        if (name != null) {
            // A "$" in the result gets a "/" put in front of it. Example: "passed$testNode"
            // becomes "passed/$testNode", the form applyRules later cuts at dollarIndex-1.
            int dollarIndex = name.indexOf("$");
       
            if (dollarIndex != -1)
            {            
                StringBuffer modifiedName = new StringBuffer();
                modifiedName.append(name.substring(0,dollarIndex));
                modifiedName.append("/");
                modifiedName.append(name.substring(dollarIndex));
                name = modifiedName.toString();
            }
        }
        
        // The warning is written only when more than one rule matched; for zero or one match buf
        // is discarded.
        if (matches > 1) {
            
            buf.append("\nNote: Last rule to match is the one applied to the"
                    + " tag.\n\n");
            
            if (this.logFile != null) {
                try {
                    this.logFile.write(buf.toString());
                    this.logFile.flush();
                }
                catch (IOException e) {
                    System.err.println("Unable to write to log file: " 
                            + this.logfileName); 
                    System.err.println("Exception: " + e.getMessage());
                }
            }
            else {
                System.err.println(buf.toString());
            }
        }
        
        return name;
    }
    
    /**
     * Set the user rules from a file.  The file must exist and be readable.
     * This is used to provide user specific rules to apply on
     * top of any XML Rules set by a XSD or DTD style sheet.
     * 
     * @param file name of the user rules file to be used.
     * @throws SienaException When the user rules file can not be successfully
     *                              processed an exception is thrown.
     */
    public void setUserRules(String file) throws SienaException 
    {
        FileInputStream input = null;
        RulesGenerator rg = null;    
    
        try {
            input = new FileInputStream(file);
            rg = new RulesGenerator(input); 
        }
        catch (IOException e) {
           throw new SienaException (e.getMessage());
        }
        finally {
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException e) {
                    // the rules are read already
                }
            }
        }
    
        // An IOException leaves userRules as it was.
        this.userRules = rg.getMap(); 
    }

    /**
     * Clears any user rules that have been set for this XML Processor.
     */
    public void clearUserRules() {
       // Null turns user rules off entirely in applyRules; an empty map would still run the
       // lookup.
       this.userRules = null;
    }


    /**
     * Test class for the XMLProcessor class.
     */
    public static class TEST extends TestCase {
        
        private XMLProcessor processor = null;
        private CoreDocumentImpl document = null;
        
        /**
         * Creates the test case with the given name.
         * 
         * @param name name of the test case.
         */
        public TEST(String name) {
            super(name);
        }
        
        /**
         * Suite of all the tests for the XMLProcessor class.
         * 
         * @return the Suite of the tests.
         */
        public static Test suite() {
            return new TestSuite(TEST.class);
        }
      
        /**
         * Initialization code common to all the test cases for the XMLProcessor.
         */
        protected void setUp() throws Exception {
            super.setUp();
            this.processor = new XMLProcessor();  
            this.document = new CoreDocumentImpl();
        }
        
        public void testPopulateNotification() {
            double temp = 0;
            Notification n = new Notification();
            Vector integerNode = new Vector();
            Vector doubleNode = new Vector();
            Vector stringNode = new Vector();
            
            System.out.println(" - Test: XMLProcessor - populateNotification method");
            
            integerNode.addElement(new Integer (1));
            doubleNode.addElement(new Double (0.01));
            stringNode.addElement("test");
            stringNode.addElement("one");
            stringNode.addElement("two");
            
            this.processor.attributeValue = new HashMap();
            this.processor.attributeValue.put("intTest",integerNode);
            this.processor.attributeValue.put("doubleTest",doubleNode);
            this.processor.attributeValue.put("stringTest",stringNode);

            this.processor.populateNotification(n);

            assertEquals("The notification integer value was not correct.",1,
                    n.getAttribute("intTest").intValue());
            
            temp = n.getAttribute("doubleTest").doubleValue();
            
            assertEquals("The notification double value was not correct.",0.01,
                    temp,(0.1-temp));
            
            assertEquals("The value for the stringTest attribute is wrong.",
                    "\"test, one, two\"",n.getAttribute("stringTest").toString());
        }
        
        public void testGenerateQuantityValue() {
            Vector infoVec=null;
            Node childNode=null;
            Element currNode=null;
            Element parentNode=null;
            Element second=null;
            int a;
            System.out.println(" - Test: XMLProcessor - generateQuantityValue method");
            
            this.processor.attributeValue = new HashMap();
            parentNode = (Element) document.createElementNS("", "Parent");
            
            //first test to see how a single Child works......
            currNode = (Element) document.createElementNS("", "only");
            second = (Element) document.createElementNS("", "second");
            childNode = document.createElementNS("", "only");
            
            parentNode.appendChild(currNode);
            
            // tests the method once. 
            this.processor.generateQuantityValue("only",currNode);
            // get the values out of @quantValues
            infoVec=(Vector)this.processor.quantValues.get("only$quant");
            
            assertNotNull("The child \"only\" quantity attribute was not created.", 
                    infoVec);
            
            a=((Integer)infoVec.elementAt(0)).intValue();
            
            assertEquals("The quantity for \"only\" child is incorrect.", 1, a);
            
            
            // now add a second child.....
            parentNode.appendChild(second);
            
            this.processor.generateQuantityValue("second",second);
            
            // get the values out of @quantValues
            infoVec=(Vector)this.processor.quantValues.get("second$quant");
           
            
            assertNotNull("The child \"second\" quantity attribute was not created.", 
                    infoVec);
        
            a=((Integer)infoVec.elementAt(0)).intValue();
            
            assertEquals("The quantity for \"second\" child is incorrect.", 1, a);
            
            // append another sibling
            parentNode.appendChild(childNode);
            
            // this time call the method with the first Node "only" as the source
            this.processor.generateQuantityValue("only",currNode);
            
            // get the values out of @quantValues
            infoVec=(Vector)this.processor.quantValues.get("only$quant");
           
            
            assertNotNull("The child \"only\" quantity attribute was not created with two siblings.", 
                    infoVec);
        
            a=((Integer)infoVec.elementAt(0)).intValue();
            
            assertEquals("The quantity for \"only\" child is incorrect with two siblings.", 2, a);
    }
            
        public void testApplyRulesForNoAttributesGenerated() {
            Node node1 = null;
            Node node2 = null;
            
            System.out.println(" - Test: XMLProcessor - applyRules method, no attributes generated from node");
            
            node1 = document.createElementNS("", "Test");
            
            this.processor.applyRules(node1,"");
            
            assertTrue("No SIENA attributes were to be expected but there were some.", 
                    this.processor.attributeValue.isEmpty());
            
            // node1 has been already created to represent a non-text node
            // here testing a TEXT_NODE - it should be returned
            // not added to attributeValue
            node2 = document.createTextNode("TEST");
            
            this.processor.applyRules(node2,"");
            
            assertTrue("No SIENA attributes were to be expected but there were some.", 
                    this.processor.attributeValue.isEmpty());
            
        }
        
        public void testApplyRulesAndUniqueProcessingInstruction() {
            ElementImpl nodeToAdd = null;
            ElementImpl uniqueParentNode = null;
            Node nodeToAdd2 = null;
            
            nodeToAdd = (ElementImpl) document.createElementNS("", "parent");
            uniqueParentNode = (ElementImpl) document.createElementNS("", "child");
            nodeToAdd2 = document.createElementNS("", "child2");
            
            System.out.println(" - Test: XMLProcessor - applyRules method, unique processing instruction encountered");
            
            this.processor.attributeValue = new HashMap();
            this.processor.xmlRules = new HashMap();
           
            
            //create a node containing a unique child
            this.processor.xmlRules.put("parent", "parent/$name");
                
            nodeToAdd.setAttribute("name", "true");
            uniqueParentNode.appendChild(document.createTextNode("passed"));
            nodeToAdd.appendChild(uniqueParentNode);
            
            this.processor.applyRules(nodeToAdd,"");
            
            //find the name value
            Vector selection = (Vector) this.processor.attributeValue
                    .get("parent/true/child");

            if (selection == null) {
                // The unique rule "parent/$name" with name="true" gives child values the prefix
                // "parent/true/".
                fail("No values for the attribute parent/true/child.");
            }

            String result = (String) selection.elementAt(0);
            
            assertNotNull("applyRules did not generate the correct SIENA attribute for unique instruction. Expecting parent/true/child but got null.",result);
            
            assertEquals("The value for the partent/true/child is not correct. ",
                    "passed", result);

            // This run matches the child element "child" rather than an attribute; its text
            // "passed" becomes the path segment.
            this.processor.xmlRules.put("parent", "parent/$child");
            
            
            this.processor.applyRules(nodeToAdd,"");
            
            //find the name value
            Vector selection2 = (Vector) this.processor.attributeValue
                    .get("parent/passed/child");

            if (selection2 == null) {
                fail("No values for the attribute parent/passed/child.");
            }

            String result2 = (String) selection2.elementAt(0);
            
            assertNotNull("applyRules did not generate the correct SIENA attribute for unique instruction.",result2);
            
            assertEquals("The value for the partent/passed/child is not correct. ",
                    "passed", result2);

            
        }
        
        public void testApplyRulesProcessingInstructions() {
            ElementImpl nodeToAdd = null;
            ElementImpl uniqueParentNode = null;
            
            nodeToAdd = (ElementImpl) document.createElementNS("", "parent");
            
            uniqueParentNode = (ElementImpl) document.createElementNS("", "child");
            
            System.out.println(" - Test: XMLProcessor - applyRules method, processing instructions encountered (IGNORE and PATH)");
            
            uniqueParentNode.appendChild(document.createTextNode("test"));
            
            nodeToAdd.appendChild(uniqueParentNode);
            
            
            //test IGNORE processing instruction
            this.processor.xmlRules.put("parent","IGNORE");
            this.processor.attributeValue = new HashMap();
            
            this.processor.applyRules(nodeToAdd,"");
            
            assertNull("IGNORE processing instruction was not executed.",
                    this.processor.attributeValue.get("parent"));
            
            this.processor.xmlRules.put("parent","PATH");
            // With PATH, the child "child" is recorded as "parent/child".
            this.processor.applyRules(nodeToAdd,"");
            
            assertNotNull("PATH processing instruction was not executed.",
                    this.processor.attributeValue.get("parent/child"));

            
            this.processor.applyRules(nodeToAdd,"prefix/");
            
            assertNotNull("Prefix parameter processing not correct.",
                    this.processor.attributeValue.get("prefix/parent/child"));           
            
            
        }

        public void testApplyRulesNumericalData() {
            ElementImpl nodeToAdd = null;
            Node childNode = null;
            Node childNode2 = null;
            double temp = 0;
            
            nodeToAdd = (ElementImpl) document.createElementNS("", "parent");
            
            childNode = document.createElementNS("", "child");
            childNode2 = document.createElementNS("", "child2");
            
            System.out.println(" - Test: XMLProcessor - applyRules method, node contains numerical data");
            
            childNode.appendChild(document.createTextNode("1"));
            childNode2.appendChild(document.createTextNode("100"));
            
            nodeToAdd.appendChild(childNode);
            nodeToAdd.appendChild(childNode2);
            
            
            // integer processing
            this.processor.xmlRules = new HashMap();
            this.processor.xmlRules.put("child", "low");
            this.processor.xmlRules.put("child2", "high");
         
            this.processor.applyRules(nodeToAdd,"");
            
            assertEquals("Low integer value not correct.", 1, 
                    ((Integer)((Vector)this.processor.attributeValue.get("low")).elementAt(0)).intValue());
                    
            assertEquals("High integer value not correct.", 100, 
                    ((Integer)((Vector)this.processor.attributeValue.get("high")).elementAt(0)).intValue());
            
            
            /* now do double processing*/
            
            nodeToAdd = (ElementImpl) document.createElementNS("", "Parent");
            
            childNode = document.createElementNS("", "child");
            childNode2 = document.createElementNS("", "child2");
            
            childNode.appendChild(document.createTextNode("0.1"));
            childNode2.appendChild(document.createTextNode("100.001"));
            
            nodeToAdd.appendChild(childNode);
            nodeToAdd.appendChild(childNode2);

            
            this.processor.xmlRules = new HashMap();
            this.processor.xmlRules.put("child", "low");
            this.processor.xmlRules.put("child2", "high");
         
            this.processor.attributeValue = new HashMap();
            this.processor.applyRules(nodeToAdd,"");
            
            temp = ((Double)((Vector)this.processor.attributeValue.get("low")).elementAt(0)).doubleValue();
            
            // The tolerance 0.1-temp is 0 when parsing is exact.
            assertEquals("Low integer value not correct.", 0.1, temp, 0.1-temp);
            
            temp = ((Double)((Vector)this.processor.attributeValue.get("high")).elementAt(0)).doubleValue();     
            
            assertEquals("High integer value not correct.", 100.001, temp, 100.001-temp);
            
            // reset values that we have added in the case this method stands alone
            this.processor.xmlRules = new HashMap();
            this.processor.attributeValue = new HashMap();
        }
        
        
        public void testGenerateMinMaxValuesWithIntegers() {
            Notification n = new Notification();
            MinMax testMinMax = new MinMax();
            
            System.out.println(" - Test: XMLProcessor - generateMinMaxValues method, using integers");
            
            testMinMax.adjust(-100l);
            testMinMax.adjust(100l);
            
            processor.minMaxValues = new HashMap();
            processor.minMaxValues.put("test", testMinMax);
            
            processor.generateMinMaxValues(n);
            
            assertEquals("Min is not the correct value.", -100, n.getAttribute("test$min").intValue());
            assertEquals("Max is not the correct value.", 100, n.getAttribute("test$max").intValue());
            
            assertTrue("minMaxValues HashMap was not cleared at the end.", this.processor.minMaxValues.isEmpty());
        }
        
        public void testGenerateMinMaxValuesWithDoubles() {
            Notification n = new Notification();
            MinMax testMinMax = new MinMax();
            double min,max = 0;
            
            System.out.println(" - Test: XMLProcessor - generateMinMaxValues method, using doubles");
            
            testMinMax.adjust(-100.0);
            testMinMax.adjust(100.0);
            
            processor.minMaxValues = new HashMap();
            processor.minMaxValues.put("test", testMinMax);
            
            processor.generateMinMaxValues(n);
            
            min = n.getAttribute("test$min").doubleValue();
            assertEquals("Min is not the correct value. Expectin -100.00." + min,
                    -100.0, min, -100.0 - min);
            
            max = n.getAttribute("test$max").doubleValue();
            assertEquals("Max is not the correct value. Expecting 100.00." + max,
                    100.0, max, 100.0 - max);
        }
        
        public void testTryToApplyUserRules() {
            Node testNode2 = document.createElementNS("", "testNode");
            Rule testRule2 = new Rule("testNode", "passed");
            testRule2.addCondition(new ExistsCondition(true));
            Node textNode = null;
            
            System.out.println(" - Test: XMLProcessor - tryToApplyUserRules method");          
            
            // first with a single rule. 
            this.processor.userRules = new HashMap();
            Vector name = new Vector();
            name.addElement(testRule2);
            
            this.processor.userRules.put("testNode", name);
            
            // add child data to node
            textNode = document.createTextNode("data");
            testNode2.appendChild(textNode);
            
            assertEquals("Did not get the right result from the user rules.",
                    "passed", this.processor.tryToApplyUserRules(testNode2));
            
            testRule2 = new Rule ("testNode", "unique:passed");
            testRule2.addCondition(new ExistsCondition(true));
            
            name.removeElementAt(0);
            name.insertElementAt(testRule2,0);
            
            this.processor.userRules.put("testNode", name);
            
            assertEquals("Did not get the right result from the user rules.",
                    "passed/$testNode", this.processor.tryToApplyUserRules(testNode2));
            
        }
        
        /**
         * Main method that calls for the beginning of the tests.
         * 
         * @param args command line arguments, not used.
         */
        public static void main(String[] args) {
            TestRunner.run(suite());
        }   
    }  
}
