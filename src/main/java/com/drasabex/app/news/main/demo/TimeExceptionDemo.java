/*
 * Holds standalone helpers with no shared state: empty ten-step loops, a Date getter, a static
 * Hello printer, two methods that always throw a wrapped exception, and four identical checks that
 * read the clock and print whether it went back, stayed put or moved on.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class TimeExceptionDemo {
    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkTimeFlow() {
        long beginMillis = System.currentTimeMillis();
        // Example: a start of 2000 and a second read of 1999, after the wall clock is set back,
        // prints the time-travelling message; otherwise a third read decides between the other
        // two.
        if (System.currentTimeMillis() < beginMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == beginMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void checkTimeOrder() {
        long currentMillis = System.currentTimeMillis();
        // At millisecond resolution back-to-back reads can be equal, so any of the three messages
        // may print on a given run.
        if (System.currentTimeMillis() < currentMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == currentMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Callers get a RuntimeException whose getCause is an Exception with message Failed.
            throw new RuntimeException(ex);
        }
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeStatus() {
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == currentMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getCurrentDate() {
        return new Date();
    }

    void checkTimeDirection() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
