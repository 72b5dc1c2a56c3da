/*
 * Connects a Fragment_Video_OnLine instance to its inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and assigns it on the target. Clicks on
 * tv_play, tv_miracast, tv_file and tv_txt are routed to the target's single onClick, which
 * switches on the view id. Those four views are kept here so that unbind can remove their
 * listeners after it nulls every bound field; unbind may run only once.
 */
package com.yl.videoclip.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.videoclip.R;

public class Fragment_Video_OnLine_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  private Fragment_Video_OnLine target;

  private View tvPlayView;
  private View tvMiracastView;
  private View tvFileView;
  private View tvTxtView;

  public Fragment_Video_OnLine_ViewBinding(Fragment_Video_OnLine target, View source) {
    this.target = target;

    View view;
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    // Each clickable view is looked up once, then cast for the field and reused for the listener
    // and the kept reference; the description string names the field and method if the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onClick'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_miracast, "field 'tvMiracast' and method 'onClick'");
    target.tvMiracast = Utils.castView(view, R.id.tv_miracast, "field 'tvMiracast'", TextView.class);
    tvMiracastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewFile and viewTxt are plain View fields, so no cast is needed.
    target.viewFile = Utils.findRequiredView(source, R.id.view_file, "field 'viewFile'");
    view = Utils.findRequiredView(source, R.id.tv_txt, "field 'tvTxt' and method 'onClick'");
    target.tvTxt = Utils.castView(view, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    tvTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTxt = Utils.findRequiredView(source, R.id.view_txt, "field 'viewTxt'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Video_OnLine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUrl = null;
    target.tvPlay = null;
    target.tvMiracast = null;
    target.tvFile = null;
    target.viewFile = null;
    target.tvTxt = null;
    target.viewTxt = null;
    target.container = null;
    target.llTop = null;

    // Removing the listeners takes their captured reference to the target off the views.
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    tvMiracastView.setOnClickListener(null);
    tvMiracastView = null;
    tvFileView.setOnClickListener(null);
    tvFileView = null;
    tvTxtView.setOnClickListener(null);
    tvTxtView = null;
  }
}
