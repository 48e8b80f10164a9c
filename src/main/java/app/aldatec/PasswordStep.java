/*
 * Contract for one password screen step: its texts, whether it confirms, and its action.
 */
package app.aldatec;

import com.drasabex.app.news.spgtx.ui.mine.activity.ChildPasswordActivity;

public interface PasswordStep {
   String getButtonText();

   String getDescription();

   String getTitle();

   boolean isConfirmStep();

   void apply(ChildPasswordActivity activity);
}
