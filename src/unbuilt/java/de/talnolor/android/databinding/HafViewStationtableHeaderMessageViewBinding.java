/*
 * Declares the abstract binding type for the header message layout. It holds that layout's
 * CustomListView and the bound HeaderMessagesViewModel, and offers static inflate and bind
 * factories. The factories without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads inflate or bind
 * R.layout.haf_view_stationtable_header_message_view. A subclass supplies setModel and does the
 * actual binding work.
 */
package de.talnolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.talnolor.android.R;
import de.talnolor.location.stationtable.entries.HeaderMessagesViewModel;
import de.talnolor.ui.view.CustomListView;

public abstract class HafViewStationtableHeaderMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomListView rtLocationHeaderMessageList;

  @Bindable
  protected HeaderMessagesViewModel mModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the list view comes from
   * the subclass's view mapping.
   */
  protected HafViewStationtableHeaderMessageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomListView rtLocationHeaderMessageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtLocationHeaderMessageList = rtLocationHeaderMessageList;
  }

  public abstract void setModel(@Nullable HeaderMessagesViewModel model);

  @Nullable
  public HeaderMessagesViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static HafViewStationtableHeaderMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HafViewStationtableHeaderMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.haf_view_stationtable_header_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static HafViewStationtableHeaderMessageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HafViewStationtableHeaderMessageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.haf_view_stationtable_header_message_view, null, false, component);
  }

  @NonNull
  public static HafViewStationtableHeaderMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HafViewStationtableHeaderMessageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, so that bind returns this
    // binding type.
    return (HafViewStationtableHeaderMessageViewBinding)bind(component, view, R.layout.haf_view_stationtable_header_message_view);
  }
}
