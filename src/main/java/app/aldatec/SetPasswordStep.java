package app.aldatec;

import com.drasabex.app.news.spgtx.ui.mine.activity.ChildPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordStep implements PasswordStep {
   @Override
   public String getButtonText() {
      return "下一步";
   }

   @Override
   public String getDescription() {
      return "开启青少年模式，需先设置独立密码";
   }

   @Override
   public String getTitle() {
      return "设置密码";
   }

   @Override
   public void apply(ChildPasswordActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Order matters: save the password first, then switch the screen to EnableAldaTecStep,
      // whose action is setNewPassword.
      activity.savePassword();
      activity.renderState(new EnableAldaTecStep());
   }

   @Override
   public boolean isConfirmStep() {
      return false;
   }
}
