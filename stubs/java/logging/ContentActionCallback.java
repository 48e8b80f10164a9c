/* Stand-in for the Xiaomi MiPush SDK's logger interface (not served; named as its callers name it):
 * a target that takes log lines. */
package logging;

public interface ContentActionCallback {
    void log(String content);
}
