/*
 * Compares a value or a node's text with a fixed integer or double, in double mode only when built
 * with a double. isLessThan true passes when the tested value is below the stored one. For
 * example, InequalityCondition(10, true) passes "7" and fails "10". Text that is null or does not
 * parse fails the condition.
 */
package siena.xml.rules;

import org.w3c.dom.Node;

import siena.xml.DOMTreeProcessing;

/**
 * This implements a Condition, testing the input for inequality to a numeric value
 */
public class InequalityCondition implements Condition{
    private boolean isLessThan = false;
    private boolean useDoubleValue = false;
    /**
     * Used only when useDoubleValue is false; doubleValue is used only when it is true.
     */
    private int value = 0;
    private double doubleValue = 0.0;
    
    public InequalityCondition(int value, boolean isLessThan){
        this.isLessThan = isLessThan;
        this.value = value;
    }
    
    public InequalityCondition(double value, boolean isLessThan){
        this.isLessThan = isLessThan;
        this.doubleValue = value;
        this.useDoubleValue = true;
    }
    
    public boolean meetCondition(Object toTest){
        String toTestString = null;
        int testValue = 0;
        double dTestValue = 0.0;
        
        if(toTest == null) return false;
        
        if(toTest instanceof Node)
            toTestString = DOMTreeProcessing.getNodeValue((Node)toTest);
        else
            toTestString = toTest.toString();
        
        if(this.useDoubleValue){
            try{
                dTestValue = Double.parseDouble(toTestString);
                
                // Equal values fail in both directions, so 2.5 tested against 2.5 is false.
                if(this.doubleValue > dTestValue && this.isLessThan)
                    return true;
                if(this.doubleValue < dTestValue && !this.isLessThan)
                    return true;
                return false;
            }
            catch(Exception ex){
                return false;
            }
        }
        
        try{
            // Integer mode rejects decimal text such as "7.5", which then fails the condition.
            testValue = Integer.parseInt(toTestString);
        }
        catch(Exception ex){
            return false;
        }
        
        if(this.value > testValue && this.isLessThan)
            return true;
        if(this.value < testValue && !this.isLessThan)
            return true;
        return false;
    }
}
