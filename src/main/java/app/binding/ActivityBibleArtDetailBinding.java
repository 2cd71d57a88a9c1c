/*
 * Inflates activity_bible_art_detail and gives typed access to its ad container, its thumbnail
 * container and two text views. Both inflate overloads end in bind. bind finds each child under
 * the root by id and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the missing id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;

/**
 * Typed handles to activity_bible_art_detail. Every field is required.
 */
public final class ActivityBibleArtDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout thumbnailContainer;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvViewAll;

  private ActivityBibleArtDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout thumbnailContainer,
      @NonNull TextView tvSentence, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.thumbnailContainer = thumbnailContainer;
    this.tvSentence = tvSentence;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleArtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleArtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return the parent
    // instead of this layout's root, and bind would search the wrong view. The parent is still
    // passed so the root takes its layout params from it.
    View root = inflater.inflate(R.layout.activity_bible_art_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleArtDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      LinearLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBibleArtDetailBinding((LinearLayout) rootView, adViewContainer,
          thumbnailContainer, tvSentence, tvViewAll);
    }
    // id still holds the lookup that failed. With tv_sentence and tv_view_all both absent, the
    // message names tv_sentence, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
