/*
 * Bundles unrelated helpers with no shared state: getters returning a new Date for now, a static
 * Hello printer, an empty loop, two methods that always throw a wrapped exception, and two clock
 * checks that print one of three messages.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class HelloTimeDemo {
    void checkTimeOrder() {
        long beginMillis = System.currentTimeMillis();
        // Reads in the same millisecond give equal values: with a start of 5000 and later reads of
        // 5000 and 5000, the first test fails, the second matches and the stood-still message
        // prints.
        if (System.currentTimeMillis() < beginMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == beginMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getNowDate() {
        return new Date();
    }

    void spinTen() {
        // The body is empty, so the method only counts i from 0 to 9 and returns with no effect
        // visible to callers.
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeDirection() {
        long prevMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < prevMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == prevMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getTodayDate() {
        return new Date();
    }

    Date getCurrentTime() {
        return new Date();
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
