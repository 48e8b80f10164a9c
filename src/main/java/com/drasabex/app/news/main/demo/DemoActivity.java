/*
 * Android screen that sets its layout when created, plus independent helpers with no shared state
 * that return the current Date, print a greeting, throw a wrapped exception, run an empty loop or
 * print how two clock readings compare. The framework drives onCreate; the helpers run only if
 * something calls them.
 */
package com.drasabex.app.news.main.demo;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class DemoActivity extends Activity {
    void checkTimeOrder() {
        long prevMillis = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, so a clock set back between readings is what makes
        // the first branch reachable.
        if (System.currentTimeMillis() < prevMillis) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == prevMillis) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void throwWrappedFailure() {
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

    void spinTen() {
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

    Date getNowDate() {
        return new Date();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires this super call; an onCreate override that skips it makes Activity
        // throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(2131558538);
    }
}
