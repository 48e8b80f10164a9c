/*
 * Groups independent helpers with no shared state: static greeters that print Hello, getters that
 * return the current Date, an empty ten-step loop, and methods that always end by throwing a
 * RuntimeException.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class ExceptionDateDemo {
    /**
     * The args array is never read, so null or empty input still prints Hello.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getNowDate() {
        // A new Date is made on each call, so callers own the result and two calls may differ by
        // milliseconds.
        return new Date();
    }

    void throwCheckedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date getCurrentDate() {
        return new Date();
    }

    Date getTodayDate() {
        return new Date();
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
