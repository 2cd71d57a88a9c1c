/*
 * Binds the paragraph list screen: an ad container frame and the RecyclerView that holds
 * paragraphs, under a ConstraintLayout root. inflate builds the activity_paragraph_list layout and
 * passes its root to bind. bind resolves both children by ID and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;

public final class ParagraphListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the ad_view_container ID that ActivityMainBinding also binds, so both screens declare an
   * ad frame under that name.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RecyclerView paragraphListRecyclerView;

  private ParagraphListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RecyclerView paragraphListRecyclerView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.paragraphListRecyclerView = paragraphListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated with no layout parameters from a container and
    // belongs to no view group yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by addView below; when it is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_paragraph_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.paragraphListRecyclerView;
      RecyclerView paragraphListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphListRecyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded by this point. An adViewContainer of an unexpected type would
      // already have thrown ClassCastException at its assignment.
      return new ParagraphListBinding((ConstraintLayout) rootView, adViewContainer,
          paragraphListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
