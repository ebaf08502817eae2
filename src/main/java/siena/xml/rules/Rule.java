package siena.xml.rules;

import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import siena.xml.DOMTreeProcessing;

/**
 * This is a rule class for translating the specified xml regions into
 * meaningful Siena events.  This class represents a simple one component rule.
 * There may be multiple components to a general rule.  This rule instance represents
 * one of the component rules, only.
 */
public class Rule{
    
    /**
     * Decides how condition results combine in doesRuleApplyToNode.
     */
    private static final int ANDRULETYPE = 0,
            ORRULETYPE = 1;
    private String targetTag = null,
            targetAttribute = null,
            action = null;
    private Vector conditions = null,
            targetChildren = new Vector();
    private String attributeTargets[] = new String[0];
    private int ruleType = ANDRULETYPE;
    
    /**
     * To create a rule, you must specify the xml target and, subsequently, the action.  See details..
     * @param targetSpec This is the xml node to which this rule applies.  This is a simple
     * implementation with the regular tokens @ and /.  A simple tag name refers
     * to a node at any level in the document.  The @ token allows one to specify an attribute value.
     * A tag like R8/article/creator allows one to specify the path.  The attribute can only occur
     * in the final token of the targetSpec.
     * @param action This tells the system what action to take when the target conditions are met.
     * The action can be specified as one of the following:
     *	<ul>
     *	<li>ignore - don't translate the xml value</li>
     *	<li>path - evaluate the data with regard to its important in the hierarchy of the document, and name
     *  if after the hierarchy</li>
     *	<li>novalue - don't translate the xml value</li>
     *	<li>typeValue - translates the element with the event type 'typeValue'
     *	<li>group:typeValue - if another attribute or element is translated, the value of this target will
     *  be added as an attribute to the event, with the event type 'typeValue'
     *	<li>unique:typeValue - translate this value to an event with the type 'typeValue', followed by '$'
     *  and the node's name attribute, the target attribute, or the last tag of the target path
     *   </li>
     *	</ul>
     */
    public Rule(String targetSpec, String action){
        StringTokenizer tok;
        this.action = action;
        this.conditions = new Vector();
        
        // "a/b/c@x" splits into targetTag "a", targetChildren [b, c] and targetAttribute "x"; text
        // after a second @ is dropped. An empty spec throws NoSuchElementException.
        tok = new StringTokenizer(targetSpec, "@");
        this.targetTag = tok.nextToken();
        if(tok.hasMoreTokens())
            this.targetAttribute = tok.nextToken();
        
        tok = new StringTokenizer(this.targetTag, "/");
        this.targetTag = tok.nextToken();
        while(tok.hasMoreTokens())
            this.targetChildren.addElement(tok.nextToken());
    }
    
    /**
     * Get the action, as specified in the constructor
     */
    public String getAction(){ return this.action; }
    
    /**
     * Does the specified node match the criteria for this rule?
     */
    public boolean doesRuleApplyToNode(Node n){
        int i = 0;
        boolean success = false,
                condition = false;
        Node targetNode = null;
        
        // The first path element must equal the node's local name, unless it is "any".
        if(!this.targetTag.equals("any") && !this.targetTag.equals(n.getLocalName()))
            return false;
        
        if(this.targetChildren.size() > 0){
            targetNode = getFinalTargetNode(n);
            if(targetNode == null) return false;
        }
        else
            targetNode = n;
        
        // now check for conditions
        for(i = 0; i < this.conditions.size(); i++){
            Condition current = (Condition)this.conditions.elementAt(i);
            if(this.targetAttribute != null)
                condition = current.meetCondition(getAttributeNode(this.targetAttribute, targetNode));
            else{
                if(this.attributeTargets.length > 0)
                    condition = current.meetCondition(getAttributeNode(this.attributeTargets[i], targetNode));
                else
                    condition = current.meetCondition(targetNode);
            }
            
            // An AND rule stops at the first failure; an OR rule keeps going and passes if any
            // condition passed.
            if(!condition && this.ruleType == ANDRULETYPE)
                return false;
            success |= condition;
        }
        
        // A rule with no conditions never applies, because success starts false.
        return success;
    }
    /**
     * When targets specify child elements, this returns the specified child element.
     */
    private Node getFinalTargetNode(Node n){
        Node current = n;
        for(int i=0; i < this.targetChildren.size(); i++){
            // Each path step descends one level, taking what findChildByName returns for that
            // name.
            current = DOMTreeProcessing.findChildByName((String)this.targetChildren.elementAt(i), current);
            if(current == null)
                return null;
        }
        return current;
    }
    /**
     * Returns the specified attribute in the supplied node.
     */
    private Node getAttributeNode(String attribute, Node n){
        Node returnNode = null;
        // Returns null for nodes without attributes, which conditions treat as a missing value.
        if(n.hasAttributes()){
            NamedNodeMap attrs = n.getAttributes();
            if(attrs == null)
                return null;
            returnNode = attrs.getNamedItem(attribute);
        }
        return returnNode;
    }
    
    /**
     * Specify a condition that must be met in Node specificed by the target specification token
     */
    public void addCondition(Condition condition){
        this.conditions.addElement(condition);
    }
    
    /**
     * Returns the target specification of this rule
     */
    public String getTarget(){
        String target = this.targetTag;
        for(int i=0; i < this.targetChildren.size(); i++)
            target += "/" + this.targetChildren.elementAt(i);
        if(this.targetAttribute != null)
            return target + "@" + this.targetAttribute;
        else
            return target;
    }
    
    /**
     * By default, all conditions on a target must pass for the rule to be applied.  If instead one
     * condition passes, the rule applies (immediately executing the action, even if other conditions fail).
     */
    public void setToAndRule(){ this.ruleType = ANDRULETYPE; }
    public void setToOrRule(){ this.ruleType = ORRULETYPE; }
    
    public String getTargetTag(){ return this.targetTag; }
    public void setAttributeTargets(Vector targets){
        // Copies the Vector into the array; each entry must be a String, and leading or trailing
        // '@' is stripped, so "@id" becomes "id".
        this.attributeTargets = (String [])targets.toArray(this.attributeTargets);
        for(int i=0; i < this.attributeTargets.length; i++){
            this.attributeTargets[i] = this.attributeTargets[i].replace('@', ' ').trim();
        }
    }
    
    /**
     * Apply this rule to the specified node.
     */
    public String apply(Node element){
        String name = null,
                actionToken = null;
        Node value = null;
        StringTokenizer tok = null;
        NamedNodeMap map = null;
        
        if(this.action.equals("ignore"))
            return "IGNORE";
        if(this.action.equals("path"))
            return "PATH";
        if(this.action.equals("novalue"))
            return "NOVALUE";
        
        // break apart the action command to see what we have:
        tok = new StringTokenizer(this.action, ":");
        // there can be 1 or 2 tokens...the second is always the major action.
        if(tok.countTokens() != 1)
            tok.nextToken();
        actionToken = tok.nextToken();
        
        if(element.hasAttributes()){
            map = element.getAttributes();
            // A "name" attribute takes priority over the target attribute name.
            value = map.getNamedItem("name");
            if(this.targetAttribute != null && value == null)
                name = this.targetAttribute;
            if(value != null)
                name = value.getNodeValue();
        }
        
        if(element.hasChildNodes()){
            value = element.getFirstChild();
            // Only a text first child counts as a value; element children are ignored here.
            if(value.getNodeType() != Node.TEXT_NODE)
                value = null;
        }
        else
            value = null;
        
        // it's possible to not have attributes or members if you're dealing
        // with a xml case
        // <node></node>
        if(map == null && value == null)
            return null;
        
        // if it's a group, return the element to be grouped
        if(this.action.startsWith("group") && !actionToken.equalsIgnoreCase("currentTag"))
            return actionToken;
        if(this.action.startsWith("unique")){
            // e.g. "unique:item" on a node with name="a" gives "item$a".
            if(name != null)
                return actionToken + "$" + name;
            
            if(this.targetChildren.size() > 0)
                return actionToken + "$" + this.targetChildren.elementAt(this.targetChildren.size()-1);
            else
                return actionToken + "$" + this.targetTag;
        }
        
        if(actionToken.equals("currentTag"))
            return name;
        
        return actionToken;
    }
    
    public String toString(){
        StringBuffer returnString = new StringBuffer("rule: ");
        returnString.append(this.targetTag);
        returnString.append(" ");
        // Appends "null" when no attribute was given.
        returnString.append(this.targetAttribute);
        for(int i=0; i < this.attributeTargets.length; i++){
            returnString.append(" ");
            returnString.append(this.attributeTargets[i]);
        }
        
        returnString.append(" ");
        returnString.append(this.action);
        return returnString.toString();
    }
}
