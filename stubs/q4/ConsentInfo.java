/* Stand-in for the User Messaging Platform's form error: why the consent update or the form failed. */
package q4;

public class ConsentInfo {
    private final String message;

    public ConsentInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
