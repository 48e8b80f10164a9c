/*
 * Empty class with no state; an instance carries only its type.
 */
package com.drasabex.app.news.spgtx.entity;

public class MessageEvent {
}
