/*
 * Base class for pool tasks: run() calls runTask() only if stop() has not been called first, and
 * an optional key lets a pool find or replace the task.
 */
package com.drasabex.app.news.lib_analysis.network.thread;

abstract public class Worker implements Runnable {
	private boolean mIsStop;
	private String mKey;

	public Worker() {
		mIsStop = false;
		mKey = null;
	}

	public Worker(String key) {
		mIsStop = false;
		mKey = key;
	}

	@Override
	public final void run() {
		if(mIsStop) {
			return;
		}
		runTask();
	}

	abstract protected void runTask();

	public void stop() {
		mIsStop = true;
	}

	public boolean isStop() {
		return mIsStop;
	}

	public String getKey() {
		return mKey;
	}
}
