/*
 * Empty public class with no fields or methods, and its unused warning is suppressed.
 */
package com.drasabex.app.news.spgtx;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
