/*
 * Holds small independent helpers with no shared state: current-date getters, empty ten-step
 * loops, methods that always fail with a wrapped exception, and checks that print how two clock
 * readings compare. No method calls another, so call order does not matter.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class DateTimeDemo {
    Date getNowDate() {
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping the checked Exception in a RuntimeException lets the method omit a throws
            // clause; callers reach the original, with message Failed, through getCause.
            throw new RuntimeException(ex);
        }
    }

    void checkTimeOrder() {
        long startingMillis = System.currentTimeMillis();
        // Each branch reads the clock again, so the comparisons use different readings: a start of
        // 1000, then 1000 at the first test and 1001 at the second, prints the forward message.
        if (System.currentTimeMillis() < startingMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startingMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void spinTenAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwCheckedFailure() {
        try {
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

    void checkTimeDirection() {
        long startingMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startingMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startingMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
