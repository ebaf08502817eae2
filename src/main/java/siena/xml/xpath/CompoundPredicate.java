package siena.xml.xpath;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

//Definition of a complex predicate [[@id = "823869"] and [position() = 0]] 
public class CompoundPredicate extends Predicate {
	private BinaryNode root;
	private PredicateParser parser; 
	
	public CompoundPredicate ( String predicateText)
	{  
		super(Predicate.COMPOUND);
		// The lexer reads bytes, so the text is encoded with the platform default charset.
		DataInputStream predicateInputStream = new DataInputStream(new ByteArrayInputStream(predicateText.getBytes()));
		PredicateLexer predicateLexer = new PredicateLexer(predicateInputStream);
		// Create the parser and attach it the input stream
		parser = new PredicateParser(predicateLexer);
		
		// Invoke the expression production method
		try {
			root = parser.predicate();
		}catch (Exception e)
		{
			//TODO handle error
			root = null;
			// On a parse failure root stays null and no tree is built, so getTree() can return
			// null.
			return;
		}
		buildPredicateTree(root);		 
	}
	
	// recursively replace the text of each non AND/OR node with its predicate
	private void buildPredicateTree(BinaryNode tree)
	{
		String data = null;
		BinaryNode leftChild = tree.getLeftChild();
		if (leftChild != null)
		{
		   buildPredicateTree(leftChild);			
		}
		BinaryNode rightChild = tree.getRightChild();
		if (rightChild != null)
		{
			buildPredicateTree(rightChild);	
			data = (String)tree.getData();		
			if (!(data.equals("OR") || data.equals("AND")))
			{
				tree.setData(Predicate.buildPredicate(data));
				tree.setLeaf();
			}
			return;			
		}
		
		data = (String)tree.getData();
		if (data.equals("OR") || data.equals("AND"))
		{
			return;
		}
		tree.setData(Predicate.buildPredicate(data));	
		tree.setLeaf();
		return;
	}
	
	public BinaryNode getTree()
	{
		return root;
	}

}
