/* Stand-in for the device OAID getter library (not served; R8-renamed, named as its callers name
 * it): the callback, a(oaid) on success, b(exception) on failure. */
package q4;

public interface b_2 {
    void a(String oaid);

    void b(Exception exception);
}
