// Stand-in for the Siena event-notification library, which no package registry serves: only the
// members that siena.xml calls, written from those calls.
package siena;

/**
 * An error reported by Siena.
 */
public class SienaException extends Exception {

    public SienaException(String message) {
        super(message);
    }
}
