/*
 * Connects the activity's four annotated view fields to views in an inflated layout, and clears
 * them again on unbind.
 */
package com.ralvalix.bepanahmohabbat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvalix.bepanahmohabbat.R;

public class SnehalImageDpListActivity_ViewBinding implements Unbinder {
  private SnehalImageDpListActivity target;

  /**
   * Each lookup requires the view to exist with the given type. The text such as "field
   * 'msgLayout'" names the field in the error report when it does not.
   */
  public SnehalImageDpListActivity_ViewBinding(SnehalImageDpListActivity target,
      View source) {
    this.target = target;

    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", LinearLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
    target.rvListing = Utils.findRequiredViewAsType(source, R.id.rvListing, "field 'rvListing'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SnehalImageDpListActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgLayout = null;
    target.txtError = null;
    target.imgError = null;
    target.rvListing = null;
  }
}
