/*
 * Confirm step for leaving the mode. It reports isConfirmStep as true, and its action asks the
 * activity to check the exit password.
 */
package app.aldatec;

import com.drasabex.app.news.spgtx.ui.mine.activity.ChildPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAldaTecStep implements PasswordStep {
   @Override
   public String getButtonText() {
      return "确定";
   }

   @Override
   public String getDescription() {
      return "输入密码后，即可退出青少年模式";
   }

   @Override
   public String getTitle() {
      return "输入密码";
   }

   @Override
   public void apply(ChildPasswordActivity activity) {
      // Throws on a null activity, so verifyExitPassword never receives null.
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.verifyExitPassword();
   }

   @Override
   public boolean isConfirmStep() {
      return true;
   }
}
