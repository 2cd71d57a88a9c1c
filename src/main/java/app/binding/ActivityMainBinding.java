/*
 * Holds typed references to the views of the main screen layout, whose root is a DrawerLayout.
 * Callers get an instance in one of two ways: inflate builds the layout and hands its root to
 * bind, or bind is called directly on an existing view. bind resolves each child by ID and either
 * builds the object or throws, so once an instance exists every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * This is the same object as the root; bind casts the root to fill it rather than searching for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView mainRecyclerView, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.drawerLayout = drawerLayout;
    this.mainRecyclerView = mainRecyclerView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is done
    // separately below. Because addView is called on parent, attachToParent may only be true when
    // parent is non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The root itself is the drawer. findChildViewById searches below the root, not the root
      // itself, so the root is cast here instead. A root of any other type throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, adViewContainer, drawerLayout,
          mainRecyclerView, navigationView);
    }
    // getResourceName returns the full name in package:type/entry form. For example, when only
    // that child is missing, the name ends in id/navigationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
