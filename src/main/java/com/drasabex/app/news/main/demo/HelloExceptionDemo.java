/*
 * Provides independent helpers with no shared state: Date getters for the current instant, static
 * methods that print Hello and ignore their argument, an empty loop, and methods that always
 * throw.
 */
package com.drasabex.app.news.main.demo;

import java.util.Date;

public class HelloExceptionDemo {
    Date getTodayDate() {
        return new Date();
    }

    Date getCurrentDate() {
        return new Date();
    }

    void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The RuntimeException keeps the caught Exception as its cause, so a stack trace shows
            // both, and no caller has to catch or declare a checked exception.
            throw new RuntimeException(ex);
        }
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date getNowDate() {
        return new Date();
    }

    void throwWrappedFailure() {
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

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
}
