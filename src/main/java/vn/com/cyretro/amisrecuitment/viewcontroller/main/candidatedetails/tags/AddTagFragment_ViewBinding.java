/*
 * Connects AddTagFragment's toolbar, chip layout, tag list, search view and divider to views in
 * its layout, and routes taps on tvSubmit to onClickSubmit. It keeps the submit view so that
 * unbind can detach its click listener as well as null the fields. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchView;

public class AddTagFragment_ViewBinding implements Unbinder {
  private AddTagFragment target;

  private View view7f0a0432;

  @UiThread
  public AddTagFragment_ViewBinding(final AddTagFragment target, View source) {
    this.target = target;

    View view;
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", CustomToolbar.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.flTag, "field 'flTag'", FlexboxLayout.class);
    target.rvTagUnSelect = Utils.findRequiredViewAsType(source, R.id.rvTagUnSelect, "field 'rvTagUnSelect'", RecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    // vLine is looked up as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClickSubmit'");
    view7f0a0432 = view;
    // The debouncing listener drops a tap that follows another in quick succession, so a double
    // press does not run onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.flTag = null;
    target.rvTagUnSelect = null;
    target.svSearch = null;
    target.vLine = null;

    // Clearing the listener releases its hold on the fragment through target.
    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
  }
}
