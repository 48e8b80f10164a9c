/*
 * Declares an empty class with no fields or methods.
 */
package com.drasabex.app.news.spgtx.util;

public class Placeholder {
}
