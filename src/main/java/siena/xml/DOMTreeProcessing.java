package siena.xml;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Helpers that read values and neighbours out of a DOM tree.  Nodes are matched by their local
 * name.
 */
public class DOMTreeProcessing {
    
    /**
     * Returns the value of a node: for an element its own text (the text of its children, not of
     * their descendants), for an attribute or a text node its value.
     * 
     * @param node the node to read.
     * @return the value, or null where the node has none.
     */
    public static String getNodeValue(Node node)
    {
        // Attributes and text nodes carry their value directly, so none of their children is read.
        if (node.getNodeType() == Node.ATTRIBUTE_NODE 
                || node.getNodeType() == Node.TEXT_NODE) {
            return node.getNodeValue();
        }
        // Comments, processing instructions and documents give null.
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return null;
        }
        
        // Stays null until a text or CDATA child turns up. An element with no children, or with
        // element children only, gives null rather than "". For example, <b>one<c>two</c>three</b>
        // gives "onethree".
        StringBuffer text = null;
        for (Node child = node.getFirstChild(); child != null; 
                child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE 
                    || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (text == null) {
                    text = new StringBuffer();
                }
                text.append(child.getNodeValue());
            }
        }
        
        if (text == null) {
            return null;
        }
        return text.toString();
    }
    
    /**
     * Returns the first child element of a node with the given local name.
     * 
     * @param name the local name to look for.
     * @param parent the node whose children are searched.
     * @return the child, or null if there is none.
     */
    public static Node findChildByName(String name, Node parent)
    {
        // Only element children match, and the first in document order wins.
        for (Node child = parent.getFirstChild(); child != null; 
                child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE 
                    && name.equals(child.getLocalName())) {
                return child;
            }
        }
        return null;
    }
    
    /**
     * Counts the other children of the node's parent that have the given local name.
     * 
     * @param node the node whose siblings are counted.
     * @param tag the local name to count.
     * @return the number of such siblings.
     */
    public static int countSiblingsWithTag(Node node, String tag)
    {
        int count = 0;
        
        // A detached node has no siblings to count.
        if (node.getParentNode() == null) {
            return 0;
        }
        
        for (Node sibling = node.getParentNode().getFirstChild(); sibling != null; 
                sibling = sibling.getNextSibling()) {
            // The node itself is skipped, so an only child gives 0. Text siblings have a null
            // local name and never match.
            if (sibling != node && tag.equals(sibling.getLocalName())) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Counts the siblings of a node that carry the named attribute with the same value as the
     * node's own.
     * 
     * @param node the node whose siblings are counted.
     * @param attributeName the attribute to compare.
     * @return the number of such siblings; 0 if the node has no such attribute.
     */
    public static int countSameAttributeValueSiblings(Node node, String attributeName)
    {
        int count = 0;
        String value = getAttributeValue(node, attributeName);
        
        // A node without the attribute counts 0, even where its siblings lack it too. Missing
        // values are never treated as equal.
        if (value == null || node.getParentNode() == null) {
            return 0;
        }
        
        for (Node sibling = node.getParentNode().getFirstChild(); sibling != null; 
                sibling = sibling.getNextSibling()) {
            if (sibling != node 
                    && value.equals(getAttributeValue(sibling, attributeName))) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * @return the value of the named attribute of the node, or null if it has none.
     */
    private static String getAttributeValue(Node node, String attributeName)
    {
        NamedNodeMap attributes = node.getAttributes();
        
        // Non-element siblings, such as text between elements, have no attribute map and are
        // skipped here.
        if (attributes == null) {
            return null;
        }
        Node attribute = attributes.getNamedItem(attributeName);
        
        if (attribute == null) {
            return null;
        }
        return attribute.getNodeValue();
    }
}
