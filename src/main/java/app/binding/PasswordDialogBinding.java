/*
 * Gives typed access to the views of the password_dialog layout. inflate builds the layout and
 * hands its root to bind. bind finds the icon, the MNPasswordEditText input, four text views and
 * one plain view among the root's descendants. It returns them with the root, or throws a
 * NullPointerException that names the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as MNPasswordEditText from an imported library; bind casts the found view to this class.
   */
  @NonNull
  public final MNPasswordEditText pswEditText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  public PasswordDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MNPasswordEditText pswEditText, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pswEditText = pswEditText;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the dialog layout's own root; attaching, if
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw at the end can name whichever view was absent.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pswEditText;
      // A view with this id that is not an MNPasswordEditText throws ClassCastException on this
      // assignment, before any later view is checked.
      MNPasswordEditText pswEditText = ViewBindings.findChildViewById(rootView, id);
      if (pswEditText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id must also exist in the detail_info layout's hierarchy for that binding; here it is
      // looked up only under this dialog's root.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all seven children were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new PasswordDialogBinding((ConstraintLayout) rootView, ivIcon, pswEditText, tvCancel,
          tvMessage, tvSubTitle, tvTitle, view);
    }
    // For example, if tvMessage and tvTitle were both absent, id holds R.id.tvMessage here,
    // because it is checked first, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
