/*
 * Gives typed access to the eleven child views of the fragment_meeting_interactive_layout layout,
 * under a ConstraintLayout root. inflate inflates the layout and passes its root to bind, or bind
 * is used on a root inflated elsewhere. bind resolves every id in a fixed order and returns a
 * binding only when all eleven are found. Otherwise it throws a NullPointerException naming the
 * first one missing. The views include a RecyclerView, two nested ConstraintLayouts, two
 * FrameLayouts, and the EmojiEditText and EmojiKeyboard widgets from the com.pelmevo.common widget
 * package.
 */
package com.pelmevo.zhiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevo.common.common.widget.textview.emoji.EmojiEditText;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.pelmevo.zhiku.R;

public final class FragmentMeetingInteractiveLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomInput;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EmojiEditText edtCommentEnter;

  @NonNull
  public final EmojiKeyboard emojiKeyboard;

  @NonNull
  public final ImageView imageLiveExpression;

  @NonNull
  public final FrameLayout inputView;

  @NonNull
  public final RecyclerView listViewInteractive;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvMessageCommit;

  /**
   * Declared as plain View, so any view type under view_line is accepted. Typed fields such as
   * emojiKeyboard instead fail with a ClassCastException if the view under their id is of another
   * class.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  private FragmentMeetingInteractiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomInput, @NonNull ConstraintLayout clContent,
      @NonNull EmojiEditText edtCommentEnter, @NonNull EmojiKeyboard emojiKeyboard,
      @NonNull ImageView imageLiveExpression, @NonNull FrameLayout inputView,
      @NonNull RecyclerView listViewInteractive, @NonNull FrameLayout loadingView,
      @NonNull TextView tvMessageCommit, @NonNull View viewLine, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.clBottomInput = clBottomInput;
    this.clContent = clContent;
    this.edtCommentEnter = edtCommentEnter;
    this.emojiKeyboard = emojiKeyboard;
    this.imageLiveExpression = imageLiveExpression;
    this.inputView = inputView;
    this.listViewInteractive = listViewInteractive;
    this.loadingView = loadingView;
    this.tvMessageCommit = tvMessageCommit;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingInteractiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent; a parent
    // only supplies LayoutParams. attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_meeting_interactive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingInteractiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a null breaks out of the label, id names
    // the view that failed. For example, if cl_bottom_input and cl_content are present but
    // edt_comment_enter is absent, the search stops on the third id, and emoji_keyboard and the
    // seven after it are never looked up.
    missingId: {
      id = R.id.cl_bottom_input;
      ConstraintLayout clBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (clBottomInput == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.edt_comment_enter;
      EmojiEditText edtCommentEnter = ViewBindings.findChildViewById(rootView, id);
      if (edtCommentEnter == null) {
        break missingId;
      }

      id = R.id.emoji_keyboard;
      EmojiKeyboard emojiKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboard == null) {
        break missingId;
      }

      id = R.id.image_live_expression;
      ImageView imageLiveExpression = ViewBindings.findChildViewById(rootView, id);
      if (imageLiveExpression == null) {
        break missingId;
      }

      id = R.id.input_view;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.list_view_interactive;
      RecyclerView listViewInteractive = ViewBindings.findChildViewById(rootView, id);
      if (listViewInteractive == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message_commit;
      TextView tvMessageCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCommit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new FragmentMeetingInteractiveLayoutBinding((ConstraintLayout) rootView, clBottomInput,
          clContent, edtCommentEnter, emojiKeyboard, imageLiveExpression, inputView,
          listViewInteractive, loadingView, tvMessageCommit, viewLine, viewLineBottom);
    }
    // getResourceName maps the id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
