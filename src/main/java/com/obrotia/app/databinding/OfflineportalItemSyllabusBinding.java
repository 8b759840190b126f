/*
 * Holds typed references to the views of the offlineportal_item_syllabus layout: a CardView root
 * containing a TextView, a Button, a RecyclerView and a WebView. The inflate overloads inflate the
 * layout and then call bind, and bind can also be called directly on a view inflated elsewhere.
 * bind finds each of the four children by id in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws, naming the first id not found.
 */
package com.obrotia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrotia.app.R;

public final class OfflineportalItemSyllabusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so callers get only TextView methods through this field, and the view
   * under this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnOpenPdf;

  @NonNull
  public final Button btnStartLearning;

  @NonNull
  public final RecyclerView recyclerPdfImages;

  @NonNull
  public final WebView webLessonDetails;

  /**
   * Called only from bind, after all four children are found; none of the arguments can be null.
   */
  private OfflineportalItemSyllabusBinding(@NonNull CardView rootView,
      @NonNull TextView btnOpenPdf, @NonNull Button btnStartLearning,
      @NonNull RecyclerView recyclerPdfImages, @NonNull WebView webLessonDetails) {
    this.rootView = rootView;
    this.btnOpenPdf = btnOpenPdf;
    this.btnStartLearning = btnStartLearning;
    this.recyclerPdfImages = recyclerPdfImages;
    this.webLessonDetails = webLessonDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the card must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the card itself is returned; attaching, when asked for, is done on the
    // next lines.
    View root = inflater.inflate(R.layout.offlineportal_item_syllabus, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemSyllabusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnOpenPdf;
      TextView btnOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPdf == null) {
        break missingId;
      }

      id = R.id.btnStartLearning;
      Button btnStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLearning == null) {
        break missingId;
      }

      id = R.id.recyclerPdfImages;
      // A RecyclerView found this way has no adapter or layout manager set by this class.
      RecyclerView recyclerPdfImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdfImages == null) {
        break missingId;
      }

      id = R.id.webLessonDetails;
      WebView webLessonDetails = ViewBindings.findChildViewById(rootView, id);
      if (webLessonDetails == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new OfflineportalItemSyllabusBinding((CardView) rootView, btnOpenPdf, btnStartLearning,
          recyclerPdfImages, webLessonDetails);
    }
    // The exception message carries the resource name of the id stored before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
