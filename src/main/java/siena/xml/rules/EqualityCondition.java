/*
 * Tests a value or a DOM node against a fixed string, either by case-insensitive equality or, when
 * an axis word precedes the string, by comparing the node with its siblings or its parent. The
 * constructors normalise the expected value to text in initialize. meetCondition then handles
 * plain values and node text directly, or hands nodes over to checkTreeCondition when an axis is
 * set. isEquals inverts the outcome in both paths.
 */
package siena.xml.rules;

import java.util.StringTokenizer;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import siena.xml.DOMTreeProcessing;

/**
 * This class tests the xml document for equality to a specified condition
 */
public class EqualityCondition implements Condition{
    
    /**
     * When false, the condition passes on a mismatch instead of a match.
     */
    private boolean isEquals = true;
    private String condition;
    /**
     * Only nodes are checked against the axis; any other object is compared as its toString text,
     * even when an axis is set.
     */
    private String treeAxis = null;
    
    public EqualityCondition(String condition, boolean isEquals){
        initialize(condition, isEquals);
    }
    
    public EqualityCondition(int condition, boolean isEquals){
        initialize(condition + "", isEquals);
    }
    
    public EqualityCondition(double condition, boolean isEquals){
        initialize(condition + "", isEquals);
    }
    
    /**
     * Splits on whitespace: "parent any@id" sets treeAxis to "parent" and condition to "any@id",
     * while a single token such as "5" leaves treeAxis null. Any tokens after the second are
     * dropped, and an empty or blank string throws when nextToken finds nothing.
     */
    private void initialize(String condition, boolean isEquals){
        StringTokenizer tok = new StringTokenizer(condition);
        if(tok.countTokens() > 1)
            this.treeAxis = tok.nextToken();
        this.condition = tok.nextToken();
        this.isEquals = isEquals;
    }
    
    public boolean meetCondition(Object toTest){
        String toTestString = null;
        
        // Null fails for both settings of isEquals.
        if(toTest == null)
            return false;
        
        if(toTest instanceof Node){
            Node n = (Node)toTest;
            toTestString = DOMTreeProcessing.getNodeValue(n);
            if(this.treeAxis != null)
                return checkTreeCondition(n);
        }
        else
            toTestString = toTest.toString();
        
        if(toTestString == null)
            return false;
        
        if(this.isEquals && toTestString.equalsIgnoreCase(this.condition))
            return true;
        if(!this.isEquals && !toTestString.equalsIgnoreCase(this.condition))
            return true;
        return false;
    }
    
    private boolean checkTreeCondition(Node toTest){
        String axisTag = null,
                attributeName = null,
                nodeValue = null;
        boolean isLeaf = false,
                success = false;
        Node parent = null,
                attribute = null;
        Node nodeTarget;
        
        // The axis part before "@" names the required sibling or parent tag, or "any"; the
        // optional part after it names an attribute whose value is compared instead of the node's
        // own value.
        StringTokenizer tok = new StringTokenizer(this.condition, "@");
        axisTag = tok.nextToken();
        nodeValue = DOMTreeProcessing.getNodeValue(toTest);
        
        // For an attribute node the checks start from the element that owns it.
        if(toTest instanceof Attr)
            nodeTarget = ((Attr)toTest).getOwnerElement();
        else
            nodeTarget = toTest;
        
        if(tok.hasMoreTokens()){
            attributeName = tok.nextToken();
            attribute = nodeTarget.getAttributes().getNamedItem(attributeName);
            // A node without the named attribute has no value, so the condition fails.
            if(attribute == null)
                return false;
            nodeValue = attribute.getNodeValue();
            isLeaf = true;
        }
        
        if(this.treeAxis.equals("sibling")){
            // A missing sibling tag fails only an equality test; a negated test goes on to the
            // value checks.
            if(!axisTag.equals("any") && DOMTreeProcessing.countSiblingsWithTag(nodeTarget, axisTag) == 0){
                if(this.isEquals)
                    return false;
            }
            
            if(isLeaf){
                int attributeCount = DOMTreeProcessing.countSameAttributeValueSiblings(nodeTarget, attributeName);
                if(attributeCount > 0 && this.isEquals)
                    return true;
                if(attributeCount == 0 && !this.isEquals)
                    return true;
                return false;
            }
            
            // look for a sibling with the same value
            Node currentSibling = nodeTarget.getPreviousSibling();
            // Both directions are scanned, and the comparison is case-sensitive, unlike the plain
            // comparison in meetCondition.
            while(currentSibling != null){
                String value = DOMTreeProcessing.getNodeValue(currentSibling);
                if(value != null && value.equals(nodeValue)){
                    success = true;
                }
                currentSibling = currentSibling.getPreviousSibling();
            }
            currentSibling = nodeTarget.getNextSibling();
            while(currentSibling != null){
                String value = DOMTreeProcessing.getNodeValue(currentSibling);
                
                if(value != null && value.equals(nodeValue)){
                    success = true;
                }
                currentSibling = currentSibling.getNextSibling();
            }
        }
        if(this.treeAxis.equals("parent")){
            parent = nodeTarget.getParentNode();
            // A parent of another name fails the test; the values are compared only otherwise.
            if(!axisTag.equals("any") && !axisTag.equals(parent.getLocalName())){
                success = false;
            }
            else if(isLeaf){
                Node parentAttribute = getNamedAttribute(attributeName, parent);
                if(parentAttribute != null && parentAttribute.getNodeValue().equals(nodeValue)){
                    success = true;
                }
            }
            else{
                String value = DOMTreeProcessing.getNodeValue(parent);
                if(value != null && value.equals(nodeValue)){
                    success = true;
                }
            }
        }
        
        // An axis other than "sibling" or "parent" leaves success false, so it fails an equality
        // test and passes a negated one.
        if(this.isEquals)
            return success;
        return !success;
    }
    /**
     * Returns null for nodes without an attribute map, such as a document node, because DOM
     * returns null there.
     */
    private Node getNamedAttribute(String name, Node n){
        Node returnNode = null;
        NamedNodeMap attributes = n.getAttributes();
        if(attributes != null){
            returnNode = attributes.getNamedItem(name);
        }
        return returnNode;
    }
}
