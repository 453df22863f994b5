/*
 * Wraps the activity_setting layout in the same way. inflate creates the tree and optionally
 * attaches it, and bind resolves nineteen child views by id, from btn_back down to tv_share, into
 * public final fields. A single missing id stops binding with an exception naming it, so a partly
 * bound object is never returned. The class stores references only. Click handling, text and
 * images for these views are left to whoever holds the binding.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * Built only through bind, so every field below is non-null once an instance exists.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned from getRoot. Its type follows from the cast in bind, not from anything checked
   * earlier.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this binding btnBack is a plain ImageView looked up under btn_back, so code shared with
   * other bindings must not assume a button type.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgMoreLanguage;

  @NonNull
  public final ImageView imgMorePrivacy;

  @NonNull
  public final ImageView imgMoreRate;

  @NonNull
  public final ImageView imgMoreShare;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgShare;

  /**
   * The ll-prefixed fields are not all one type: llItem is a LinearLayout and the other four are
   * ConstraintLayouts. Code that handles them together must go through a common supertype such as
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ConstraintLayout llLanguage;

  @NonNull
  public final ConstraintLayout llPrivacy;

  @NonNull
  public final ConstraintLayout llRate;

  @NonNull
  public final ConstraintLayout llShare;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters arrive in the same order as the lookups in bind. Since several share a type, for
   * example nine ImageViews, swapping two arguments would still compile but bind the wrong views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView imgLanguage, @NonNull ImageView imgMoreLanguage,
      @NonNull ImageView imgMorePrivacy, @NonNull ImageView imgMoreRate,
      @NonNull ImageView imgMoreShare, @NonNull ImageView imgPrivacy, @NonNull ImageView imgRate,
      @NonNull ImageView imgShare, @NonNull LinearLayout llItem,
      @NonNull ConstraintLayout llLanguage, @NonNull ConstraintLayout llPrivacy,
      @NonNull ConstraintLayout llRate, @NonNull ConstraintLayout llShare,
      @NonNull TextView tvLanguage, @NonNull TextView tvPrivacy, @NonNull TextView tvRate,
      @NonNull TextView tvSetting, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgLanguage = imgLanguage;
    this.imgMoreLanguage = imgMoreLanguage;
    this.imgMorePrivacy = imgMorePrivacy;
    this.imgMoreRate = imgMoreRate;
    this.imgMoreShare = imgMoreShare;
    this.imgPrivacy = imgPrivacy;
    this.imgRate = imgRate;
    this.imgShare = imgShare;
    this.llItem = llItem;
    this.llLanguage = llLanguage;
    this.llPrivacy = llPrivacy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.tvLanguage = tvLanguage;
    this.tvPrivacy = tvPrivacy;
    this.tvRate = tvRate;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root element's layout attributes are not applied, which matters when
    // the result is added to a container by hand later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root instead of the
    // parent. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. A null parent at this point throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom. Only the first absent id is reported, and the ones after it are
   * never tried.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The result is cast to ImageView on assignment, so a view with this id but an incompatible
      // class throws ClassCastException, not the missing-view exception.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_more_language;
      ImageView imgMoreLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreLanguage == null) {
        break missingId;
      }

      id = R.id.img_more_privacy;
      ImageView imgMorePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgMorePrivacy == null) {
        break missingId;
      }

      id = R.id.img_more_rate;
      ImageView imgMoreRate = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreRate == null) {
        break missingId;
      }

      id = R.id.img_more_share;
      ImageView imgMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreShare == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_language;
      // Declared as ConstraintLayout although the neighbouring llItem is a LinearLayout. Each
      // local's type must match the class actually used in the layout.
      ConstraintLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      ConstraintLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      ConstraintLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_share;
      ConstraintLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. rootView is cast here, so a root
      // that is not a ConstraintLayout fails only after every child was found.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, imgLanguage,
          imgMoreLanguage, imgMorePrivacy, imgMoreRate, imgMoreShare, imgPrivacy, imgRate,
          imgShare, llItem, llLanguage, llPrivacy, llRate, llShare, tvLanguage, tvPrivacy, tvRate,
          tvSetting, tvShare);
    }
    // id still holds the value assigned just before the failed lookup. Its resource name, such as
    // the one for tv_rate if that view is absent, is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
