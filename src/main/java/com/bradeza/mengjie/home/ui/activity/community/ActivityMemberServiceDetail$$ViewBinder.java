/*
 * Wires the service-detail screen's widgets to their layout views and drops those references
 * again. bind looks up each required view by id in the source, casts it to its field's type and
 * stores it on the target. The like icon and the photo-wall view also get a debouncing click
 * listener that forwards to the target's onClick. unbind nulls the same seventeen fields, so the
 * two methods must be kept in step whenever a bound field is added or removed.
 */
package com.bradeza.mengjie.home.ui.activity.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradeza.mengjie.home.R;

public class ActivityMemberServiceDetail$$ViewBinder<T extends ActivityMemberServiceDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. Every lookup is required, so a layout that lacks any of these ids fails
   * here with the quoted field text instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks a view up by id and then casts it to the declared field type, here TextView.
    // The string only names the field in failure messages.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.service_manager_img, "field 'serviceManagerImg'");
    target.serviceManagerImg = finder.castView(view, R.id.service_manager_img, "field 'serviceManagerImg'");
    view = finder.findRequiredView(source, R.id.service_manager, "field 'serviceManager'");
    target.serviceManager = finder.castView(view, R.id.service_manager, "field 'serviceManager'");
    view = finder.findRequiredView(source, R.id.service_store, "field 'serviceStore'");
    target.serviceStore = finder.castView(view, R.id.service_store, "field 'serviceStore'");
    view = finder.findRequiredView(source, R.id.service_score, "field 'serviceScore'");
    target.serviceScore = finder.castView(view, R.id.service_score, "field 'serviceScore'");
    view = finder.findRequiredView(source, R.id.service_name, "field 'serviceName'");
    target.serviceName = finder.castView(view, R.id.service_name, "field 'serviceName'");
    view = finder.findRequiredView(source, R.id.service_time, "field 'serviceTime'");
    target.serviceTime = finder.castView(view, R.id.service_time, "field 'serviceTime'");
    view = finder.findRequiredView(source, R.id.book_time, "field 'bookTime'");
    target.bookTime = finder.castView(view, R.id.book_time, "field 'bookTime'");
    view = finder.findRequiredView(source, R.id.take_time, "field 'takeTime'");
    target.takeTime = finder.castView(view, R.id.take_time, "field 'takeTime'");
    view = finder.findRequiredView(source, R.id.service_rb_star, "field 'serviceRbStar'");
    target.serviceRbStar = finder.castView(view, R.id.service_rb_star, "field 'serviceRbStar'");
    // The description names the click method too, because this one view both fills ivLike and
    // receives a listener.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_evaluate, "field 'serviceEvaluate'");
    target.serviceEvaluate = finder.castView(view, R.id.service_evaluate, "field 'serviceEvaluate'");
    view = finder.findRequiredView(source, R.id.rl_dianzan, "field 'rlDianzan'");
    target.rlDianzan = finder.castView(view, R.id.rl_dianzan, "field 'rlDianzan'");
    view = finder.findRequiredView(source, R.id.recy_photo, "field 'recyPhoto'");
    target.recyPhoto = finder.castView(view, R.id.recy_photo, "field 'recyPhoto'");
    view = finder.findRequiredView(source, R.id.rl_photoWall, "field 'rlPhotoWall'");
    target.rlPhotoWall = finder.castView(view, R.id.rl_photoWall, "field 'rlPhotoWall'");
    view = finder.findRequiredView(source, R.id.to_photo, "field 'toPhoto'");
    target.toPhoto = finder.castView(view, R.id.to_photo, "field 'toPhoto'");
    view = finder.findRequiredView(source, R.id.view_photo_wall, "field 'viewPhotoWall' and method 'onClick'");
    // viewPhotoWall is declared as a plain View, so it is stored without a cast.
    target.viewPhotoWall = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the activity no longer refers to the views. The listeners
   * set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.serviceManagerImg = null;
    target.serviceManager = null;
    target.serviceStore = null;
    target.serviceScore = null;
    target.serviceName = null;
    target.serviceTime = null;
    target.bookTime = null;
    target.takeTime = null;
    target.serviceRbStar = null;
    target.ivLike = null;
    target.serviceEvaluate = null;
    target.rlDianzan = null;
    target.recyPhoto = null;
    target.rlPhotoWall = null;
    target.toPhoto = null;
    target.viewPhotoWall = null;
  }
}
