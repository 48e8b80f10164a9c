/*
 * Confirm step for entering the mode with an existing password. The activity shows its texts, and
 * apply runs the check.
 */
package app.aldatec;

import com.drasabex.app.news.spgtx.ui.mine.activity.ChildPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UseAldaTecStep implements PasswordStep {
   @Override
   public String getButtonText() {
      return "确定";
   }

   @Override
   public String getDescription() {
      return "输入密码后，即可使用青少年模式";
   }

   @Override
   public String getTitle() {
      return "输入密码";
   }

   @Override
   public void apply(ChildPasswordActivity activity) {
      // Throws on a null activity before any check runs.
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Confirm step like ExitAldaTecStep, but it checks with verifyPassword; it stores no
      // password.
      activity.verifyPassword();
   }

   @Override
   public boolean isConfirmStep() {
      // True marks this, like ExitAldaTecStep, as a step that checks a password rather than
      // setting one.
      return true;
   }
}
