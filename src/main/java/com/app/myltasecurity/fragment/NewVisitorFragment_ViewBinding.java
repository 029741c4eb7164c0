/*
 * Connects NewVisitorFragment to its inflated layout. The constructor finds each required view in
 * source by id, casts it to the declared widget type and stores it in the target's field. Five
 * views also get a debouncing click listener that forwards to target.onViewClicked, and those
 * views are kept here so that unbind can detach their listeners. unbind clears every field the
 * constructor set and removes the listeners, and it may run only once per binding.
 */
package com.app.myltasecurity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.myltasecurity.R;

public class NewVisitorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NewVisitorFragment target;

  /**
   * Views that carry click listeners, kept only so that unbind can remove those listeners.
   */
  private View imageViewView;
  private View addMoreView;
  private View delete1View;
  private View delete2View;
  private View signupView;

  @UiThread
  public NewVisitorFragment_ViewBinding(final NewVisitorFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the error raised when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread after
    // the previous click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, which receives the clicked view so it can
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.meeting = Utils.findRequiredViewAsType(source, R.id.meeting, "field 'meeting'", Spinner.class);
    target.edBlock = Utils.findRequiredViewAsType(source, R.id.edBlock, "field 'edBlock'", Spinner.class);
    target.edFlat = Utils.findRequiredViewAsType(source, R.id.edFlat, "field 'edFlat'", Spinner.class);
    target.More = Utils.findRequiredViewAsType(source, R.id.More, "field 'More'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.AddMore, "field 'AddMore' and method 'onViewClicked'");
    target.AddMore = Utils.castView(view, R.id.AddMore, "field 'AddMore'", TextView.class);
    addMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers for the two extra rows, followed by each row's block and flat spinners.
    target.Wingslayout1 = Utils.findRequiredViewAsType(source, R.id.Wingslayout1, "field 'Wingslayout1'", LinearLayout.class);
    target.Wingslayout2 = Utils.findRequiredViewAsType(source, R.id.Wingslayout2, "field 'Wingslayout2'", LinearLayout.class);
    target.edBlock1 = Utils.findRequiredViewAsType(source, R.id.edBlock1, "field 'edBlock1'", Spinner.class);
    target.edFlat1 = Utils.findRequiredViewAsType(source, R.id.edFlat1, "field 'edFlat1'", Spinner.class);
    target.edBlock2 = Utils.findRequiredViewAsType(source, R.id.edBlock2, "field 'edBlock2'", Spinner.class);
    target.edFlat2 = Utils.findRequiredViewAsType(source, R.id.edFlat2, "field 'edFlat2'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onViewClicked'");
    target.delete1 = Utils.castView(view, R.id.delete1, "field 'delete1'", ImageView.class);
    delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onViewClicked'");
    target.delete2 = Utils.castView(view, R.id.delete2, "field 'delete2'", ImageView.class);
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.FullLayout = Utils.findRequiredViewAsType(source, R.id.FullLayout, "field 'FullLayout'", ScrollView.class);
    target.AddVisitorLayout = Utils.findRequiredViewAsType(source, R.id.AddVisitorLayout, "field 'AddVisitorLayout'", LinearLayout.class);
    // The signup button gets a listener but no field, so the fragment reaches it only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.V_btnSignup, "method 'onViewClicked'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitorFragment target = this.target;
    // A second unbind fails here instead of running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    target.imageView = null;
    target.edtName = null;
    target.edtContact = null;
    target.edtAddress = null;
    target.meeting = null;
    target.edBlock = null;
    target.edFlat = null;
    target.More = null;
    target.AddMore = null;
    target.Wingslayout1 = null;
    target.Wingslayout2 = null;
    target.edBlock1 = null;
    target.edFlat1 = null;
    target.edBlock2 = null;
    target.edFlat2 = null;
    target.progressBar = null;
    target.delete1 = null;
    target.delete2 = null;
    target.FullLayout = null;
    target.AddVisitorLayout = null;

    // Listeners are detached before their views are released, so a click after unbind cannot call
    // into the fragment.
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    addMoreView.setOnClickListener(null);
    addMoreView = null;
    delete1View.setOnClickListener(null);
    delete1View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
    signupView.setOnClickListener(null);
    signupView = null;
  }
}
