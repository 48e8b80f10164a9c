/*
 * Collects standalone helpers with no shared state: several getters that each return a new Date
 * for the current moment, static Hello printers, empty loops, a method that always throws, and two
 * identical checks that print whether the clock moved between readings.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class HelloDateDemo {
    Date getCurrentTime() {
        return new Date();
    }

    Date getNowDate() {
        return new Date();
    }

    void checkTimeDirection() {
        long firstMillis = System.currentTimeMillis();
        // Up to three clock reads happen here: if the second is not earlier than the first and the
        // third equals it, the stood-still message prints; otherwise the last branch runs.
        if (System.currentTimeMillis() < firstMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == firstMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getCurrentDate() {
        return new Date();
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void checkTimeOrder() {
        long startingMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startingMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startingMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinTenAgain() {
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

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }
}
