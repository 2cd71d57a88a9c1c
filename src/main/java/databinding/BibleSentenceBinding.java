/*
 * Inflates bible_sentence and exposes its ad container and three text views, count_no, sentence_en
 * and sentence_kr, as typed fields. Both inflate overloads inflate the layout unattached and route
 * its root into bind. bind searches beneath that root for the four ids in declaration order. It
 * either builds the binding or throws a NullPointerException carrying the first missing id's
 * resource name.
 */
package databinding;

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
 * Typed handles to bible_sentence. Every field is required.
 */
public final class BibleSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView countNo;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final TextView sentenceKr;

  private BibleSentenceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull TextView countNo, @NonNull TextView sentenceEn, @NonNull TextView sentenceKr) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.countNo = countNo;
    this.sentenceEn = sentenceEn;
    this.sentenceKr = sentenceKr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing true instead would make
    // inflate return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.bible_sentence, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleSentenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.count_no;
      TextView countNo = ViewBindings.findChildViewById(rootView, id);
      if (countNo == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.sentence_kr;
      TextView sentenceKr = ViewBindings.findChildViewById(rootView, id);
      if (sentenceKr == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BibleSentenceBinding((LinearLayout) rootView, adViewContainer, countNo,
          sentenceEn, sentenceKr);
    }
    // With count_no and sentence_kr both absent, id holds count_no's id, the earlier check, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
