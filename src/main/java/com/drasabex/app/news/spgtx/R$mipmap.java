/*
 * Declares an empty final class with no fields or methods.
 */
package com.drasabex.app.news.spgtx;

public final class R$mipmap {
}
