/*
 * Holds one binary tree node: two child links, an untyped payload and a flag marking the payload
 * as a built predicate.
 */
package siena.xml.xpath;

//Binary Predicate Tree 
public class BinaryNode {
	
	private BinaryNode leftChild;
	private BinaryNode rightChild;
	private Object data;
	/**
	 * Starts false; setLeaf only ever turns it on, with no way back.
	 */
	private boolean isLeaf = false; 
	
	public BinaryNode()
	{
		leftChild = rightChild = null;
		data = null;
	}
	public void setLeftChild (BinaryNode lef)
	{
		leftChild = lef;
	}
	public void setRightChild (BinaryNode rght)
	{
		rightChild = rght;
	}
	public void setData (Object newData)
	{
		data = newData;
	}
	public BinaryNode getLeftChild()
	{
		return leftChild;
	}
	public BinaryNode getRightChild()
	{
		return rightChild;
	}
	public Object getData ()
	{
		return data;
	}
	public void setLeaf()
	{
		isLeaf = true;
	}
	public boolean isLeaf()
	{
		return isLeaf;
	}
}
