/*
 * Connects PDFActivity's layout to its fields and its back-button handler. The constructor looks
 * up the title and pdf views and routes clicks on the back view to onViewClicked. unbind later
 * reverses exactly those steps.
 */
package com.syvovik.paybutler.views.activity.pdf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.syvovik.paybutler.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  private View backView;

  public PDFActivity_ViewBinding(PDFActivity target) {
    // Uses the window's decor view as the root to search, so the title, pdf and back ids must all
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pdf = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'pdf'", PDFView.class);
    // The back view is not stored on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The listener is debounced, so a rapid repeat tap does not close the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PDFActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pdf = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
