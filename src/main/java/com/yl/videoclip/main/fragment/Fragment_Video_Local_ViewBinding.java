/*
 * Connects a Fragment_Video_Local instance to its inflated layout. The constructor looks up each
 * view by id in source, casts it and stores it in the matching target field. Clicks on the four
 * RelativeLayouts (rl_video, rl_music, rl_photo and rl_favorite) are routed to target.onClick.
 * Those four views are also kept here, so that unbind can detach their listeners after it clears
 * the target's fields; unbind may run only once.
 */
package com.yl.videoclip.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.videoclip.R;
import com.youth.banner.Banner;

public class Fragment_Video_Local_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, where null marks the binding as already
   * released.
   */
  private Fragment_Video_Local target;

  /**
   * Kept only so that unbind can remove the click listener from the rl_video view without going
   * through the target.
   */
  private View rlVideoView;
  private View rlMusicView;
  private View rlPhotoView;
  private View rlFavoriteView;

  public Fragment_Video_Local_ViewBinding(Fragment_Video_Local target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and the description string names the field and
    // method in that failure; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    // All four clickable views share target.onClick, which tells them apart by the view passed in;
    // each listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_music, "field 'rlMusic' and method 'onClick'");
    target.rlMusic = Utils.castView(view, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    rlMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite, "field 'rlFavorite' and method 'onClick'");
    target.rlFavorite = Utils.castView(view, R.id.rl_favorite, "field 'rlFavorite'", RelativeLayout.class);
    rlFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain field bindings with no listeners, so no reference to them is
    // kept here.
    target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'mFeedContainer'", FrameLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llBg02 = Utils.findRequiredViewAsType(source, R.id.ll_bg_02, "field 'llBg02'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fragment_Video_Local target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVideo = null;
    target.rlMusic = null;
    target.rlPhoto = null;
    target.rlFavorite = null;
    target.mFeedContainer = null;
    target.ivBanner = null;
    target.rlBanner = null;
    target.ivVideo = null;
    target.banner = null;
    target.llBg02 = null;
    target.ivBg = null;

    // Removing the listeners from the kept views drops the reference to the target that each
    // anonymous listener captured.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlMusicView.setOnClickListener(null);
    rlMusicView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlFavoriteView.setOnClickListener(null);
    rlFavoriteView = null;
  }
}
