/*
 * Holds three retry delays, each double the one before. getNextDelay returns y_2.a_7().
 */
package app.push;

public abstract class RetryPolicy {
    public static final int[] retryDelays = new int[]{2000, 4000, 8000};

    public static int getNextDelay() {
        return com.xiaomi.push.y_2.a_7();
    }
}
