/*
 * Collects independent helpers with no shared state: empty counting loops, Date getters, a static
 * Hello printer, methods that always throw a RuntimeException wrapping a checked Exception, and
 * two checks that print how the clock moved between reads.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class TimeAndLoopDemo {
    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeDirection() {
        // The start value is taken first; every later comparison calls currentTimeMillis again
        // rather than reusing one second reading.
        long prevMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < prevMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == prevMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void checkTimeOrder() {
        long beginMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < beginMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == beginMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void spinTenAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwCheckedFailure() {
        try {
            // The throw is caught in the same method, so no checked Exception can leave it; only
            // the wrapping RuntimeException does.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinTenMore() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
}
