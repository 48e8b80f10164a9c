/*
 * Abstract base type with no fields; subclasses inherit only the empty constructor.
 */
package com.drasabex.app.news.spgtx.util;

public abstract class BaseHelper {
    public BaseHelper() {
    }
}
