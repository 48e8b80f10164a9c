/*
 * Callbacks for page load success, failure and progress.
 */
package app.ui;

public interface WebPageListener {
   void onPageLoaded();

   void onPageFailed();

   void onProgressChanged(int process);
}
