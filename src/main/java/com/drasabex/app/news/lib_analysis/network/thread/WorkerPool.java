/*
 * Runs Worker tasks on a fixed-size thread pool while keeping its own list of submitted workers.
 * execute() stops and forgets any earlier worker with the same key, records the new one and
 * submits it. The executor's afterExecute hook calls back into the pool to drop each finished
 * worker from the list. Caller threads and pool threads share that list, so every access locks on
 * it.
 */
package com.drasabex.app.news.lib_analysis.network.thread;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkerPool {
	private BlockingQueue<Runnable> mBlockingQueue;
	private CustomThreadPoolExecutor mCustomThreadPoolExecutor;
	private ArrayList<Worker> mWorkerList;
	private ExecuteListener mExecuteListener;

	public interface ExecuteListener {
		void afterExecute(Runnable runnable);
	}

	/**
	 * Exists only to forward afterExecute to a listener; the listener stays null until init() sets
	 * it.
	 */
	public static class CustomThreadPoolExecutor extends ThreadPoolExecutor {
		private ExecuteListener mExecuteListener;

		public CustomThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
				long keepAliveTime, TimeUnit unit,
				BlockingQueue<Runnable> workQueue) {
			super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		}

		public void setExecuteListener(ExecuteListener executeListener) {
			mExecuteListener = executeListener;
		}

		@Override
		protected void afterExecute(Runnable r, Throwable t) {
			super.afterExecute(r, t);
			if(mExecuteListener != null) {
				mExecuteListener.afterExecute(r);

			}
		}
	}

	/**
	 * Core and maximum size are both threadCount with zero keep-alive, so the thread count is
	 * fixed; the LinkedBlockingQueue is unbounded, so extra workers wait in it instead of being
	 * rejected.
	 */
	public WorkerPool(int threadCount) {
		mWorkerList = new ArrayList<Worker>();
		mExecuteListener = new ExecuteListener() {
			@Override
			public void afterExecute(Runnable r) {
				// Runs on the pool thread after each task, including one that threw or returned
				// early because it was stopped.
				synchronized (mWorkerList) {
					mWorkerList.remove(r);
				}
			}
		};
		BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
		CustomThreadPoolExecutor executor = new CustomThreadPoolExecutor(threadCount,
				threadCount, 0, TimeUnit.MILLISECONDS, queue);
		init(queue, executor);
	}

	/**
	 * The queue must be the one this executor drains; otherwise remove() cannot pull workers that
	 * have not started yet.
	 */
	public final void init(BlockingQueue<Runnable> blockingQueue,
			CustomThreadPoolExecutor customThreadPoolExecutor) {
		mBlockingQueue = blockingQueue;
		mCustomThreadPoolExecutor = customThreadPoolExecutor;
		mCustomThreadPoolExecutor.setExecuteListener(mExecuteListener);
	}

	public void execute(Worker worker) {
		if(worker == null) {
			return;
		}
		// A worker that is still queued then returns from run() without work; one already inside
		// runTask() keeps going unless it checks isStop() itself.
		remove(worker.getKey());
        synchronized (mWorkerList) {
			mWorkerList.add(worker);
		}
		mCustomThreadPoolExecutor.execute(worker);
	}
	
	public void remove(String key) {
		if(key == null) {
			return;
		}
		synchronized (mWorkerList) {
			// Walks backwards because remove(worker) deletes from this list inside the loop; the
			// monitor is re-entrant, so the nested lock does not block.
			for(int i = mWorkerList.size() - 1; i >= 0; i--) {
				Worker worker = mWorkerList.get(i);
				if(key.equals(worker.getKey())) {
					remove(worker);
				}
			}
		}
	}

	public void remove(Worker worker) {
		if(worker == null) {
			return;
		}
		worker.stop();
		// This succeeds only while the worker is still waiting in the queue; a worker already
		// taken by a thread relies on its stop flag.
		mBlockingQueue.remove(worker);
		synchronized (mWorkerList) {
			mWorkerList.remove(worker);
		}
	}

	public void removeAll() {
		synchronized (mWorkerList) {
	        // backwards, since queued workers are removed from the list inside the loop
	        for(int i = mWorkerList.size() - 1; i >= 0; i--) {
		        Worker worker = mWorkerList.get(i);
		        if(worker != null) {
		        	worker.stop();
	        		// Running workers stay listed as stopped until afterExecute removes them.
	        		if(mBlockingQueue.remove(worker) == true) {
			        	mWorkerList.remove(worker);
	        		}
		        }
			}
		}
	}
	
    public Worker getWorker(String key) {
    	if(key == null) {
			return null;
		}
        Worker result = null;
		synchronized (mWorkerList) {
	        for(int i = 0; i < mWorkerList.size(); i++) {
		        Worker worker = mWorkerList.get(i);
		        if(key.equals(worker.getKey())) {
		        	result = worker;
		        	break;
		        }
			}
		}
		return result;
	}

    public Worker getAliveWorker(String key) {
    	if(key == null) {
			return null;
		}
    	Worker result = null;
		synchronized (mWorkerList) {
	        for(int i = 0; i < mWorkerList.size(); i++) {
		        Worker worker = mWorkerList.get(i);
		        if(key.equals(worker.getKey())) {
		        	// Stopped entries left by removeAll() are skipped, so only a worker that will
		        	// still run or is running is returned.
		        	if(worker.isStop() != true) {
		        		result = worker;
		            	break;
		        	}
		        }
			}
		}
		return result;
	}

	public boolean haveAliveWorker() {
		boolean result = false;
		synchronized (mWorkerList) {
	        for(int i = 0; i < mWorkerList.size(); i++) {
		        Worker worker = mWorkerList.get(i);
		        if(worker.isStop() != true) {
	            	result = true;
	            	break;
	        	}
			}
		}
		return result;
	}

	private boolean containAliveWorker(Worker worker) {
		Worker aliveWorker = getAliveWorker(worker.getKey());
		return aliveWorker != null;
	}
	
	/**
	 * shutdownNow() interrupts running threads and drops queued tasks; later execute() calls are
	 * rejected by the executor.
	 */
	public void interrupt() {
		mCustomThreadPoolExecutor.shutdownNow();
	}
}
