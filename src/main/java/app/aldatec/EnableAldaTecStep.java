/*
 * Step shown after SetPasswordStep has saved a password. It is not a confirm step, and its action
 * asks the activity to set the new password.
 */
package app.aldatec;

import com.drasabex.app.news.spgtx.ui.mine.activity.ChildPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EnableAldaTecStep implements PasswordStep {
   @Override
   public String getButtonText() {
      return "开启青少年模式";
   }

   @Override
   public String getDescription() {
      return "确认密码后，可开启青少年模式";
   }

   @Override
   public String getTitle() {
      return "确认密码";
   }

   @Override
   public void apply(ChildPasswordActivity activity) {
      // Throws on a null activity before setNewPassword can run.
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.setNewPassword();
   }

   @Override
   public boolean isConfirmStep() {
      return false;
   }
}
