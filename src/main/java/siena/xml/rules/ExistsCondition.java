/*
 * Passes when the presence of a value matches the expectation: with shouldItExist true any
 * non-null object passes, and with it false only null passes.
 */
package siena.xml.rules;

public class ExistsCondition implements Condition{
    
    private boolean shouldItExist;
    
    public ExistsCondition(boolean shouldItExist){
        this.shouldItExist = shouldItExist;
    }
    
    public boolean meetCondition(Object toTest){
        if(toTest != null && this.shouldItExist)
            return true;
        if(toTest == null && !this.shouldItExist)
            return true;
        return false;
    }
}
