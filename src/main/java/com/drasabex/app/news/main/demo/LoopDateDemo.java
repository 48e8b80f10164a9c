/*
 * Offers standalone helpers with no shared state: three empty ten-step loops, Date getters for the
 * current instant, a static Hello printer, methods that always throw, and a check that prints how
 * two clock readings compare.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class LoopDateDemo {
    void checkTimeOrder() {
        long startingMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startingMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startingMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void spinTen() {
        // The loop runs exactly ten times, i from 0 to 9, and i is not visible after it ends.
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinTenAgain() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date getCurrentDate() {
        // Each call allocates a new Date, so a caller may change it without affecting what other
        // calls return.
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void spinTenMore() {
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

    Date getNowDate() {
        return new Date();
    }

    Date getTodayDate() {
        return new Date();
    }
}
