/*
 * Exposes the views of the chat lead details panel: a header, chat start, end and duration
 * entries, a case summary, a denial reason, transcript containers, a text view for each value, and
 * one text used to open the full transcript. It declares no data variables or setters, so the code
 * that holds the binding writes content through these fields directly. Instances come from inflate
 * or bind, which pass view_chat_lead_details to the data binding library and cast what it returns.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.sellano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.R;

public abstract class ViewChatLeadDetailsBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView buttonViewFullTranscript;

  /**
   * Each container groups an entry's views; hiding a container hides the whole entry, not only its
   * text.
   */
  @NonNull
  public final LinearLayout containerCaseDetailsHeader;

  @NonNull
  public final LinearLayout containerCaseSummary;

  @NonNull
  public final LinearLayout containerChatTranscript;

  @NonNull
  public final LinearLayout containerDenialReason;

  @NonNull
  public final LinearLayout containerDetailsChatDuration;

  @NonNull
  public final LinearLayout containerDetailsChatEnd;

  @NonNull
  public final LinearLayout containerDetailsChatStart;

  @NonNull
  public final LinearLayout containerTranscript;

  /**
   * The start, end and duration values are plain TextViews, so nothing in this class formats
   * times; they show whatever string is set.
   */
  @NonNull
  public final TextView textChatDetailsDuration;

  @NonNull
  public final TextView textChatDetailsEnd;

  @NonNull
  public final TextView textChatDetailsStart;

  @NonNull
  public final TextView textChatSummary;

  @NonNull
  public final TextView textDenialReason;

  /**
   * Takes fourteen views in the order the fields are declared; swapping two LinearLayout arguments
   * still compiles but stores the wrong containers.
   */
  protected ViewChatLeadDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonViewFullTranscript, LinearLayout containerCaseDetailsHeader,
      LinearLayout containerCaseSummary, LinearLayout containerChatTranscript,
      LinearLayout containerDenialReason, LinearLayout containerDetailsChatDuration,
      LinearLayout containerDetailsChatEnd, LinearLayout containerDetailsChatStart,
      LinearLayout containerTranscript, TextView textChatDetailsDuration,
      TextView textChatDetailsEnd, TextView textChatDetailsStart, TextView textChatSummary,
      TextView textDenialReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewFullTranscript = buttonViewFullTranscript;
    this.containerCaseDetailsHeader = containerCaseDetailsHeader;
    this.containerCaseSummary = containerCaseSummary;
    this.containerChatTranscript = containerChatTranscript;
    this.containerDenialReason = containerDenialReason;
    this.containerDetailsChatDuration = containerDetailsChatDuration;
    this.containerDetailsChatEnd = containerDetailsChatEnd;
    this.containerDetailsChatStart = containerDetailsChatStart;
    this.containerTranscript = containerTranscript;
    this.textChatDetailsDuration = textChatDetailsDuration;
    this.textChatDetailsEnd = textChatDetailsEnd;
    this.textChatDetailsStart = textChatDetailsStart;
    this.textChatSummary = textChatSummary;
    this.textDenialReason = textDenialReason;
  }

  @NonNull
  public static ViewChatLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets data binding adapters resolve without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload above, which supplies the default component itself.
   */
  @Deprecated
  @NonNull
  public static ViewChatLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below; root and attachToRoot
    // reach the library unchanged.
    return ViewDataBinding.<ViewChatLeadDetailsBinding>inflateInternal(inflater, R.layout.view_chat_lead_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChatLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the panel gets no layout parameters from one and nothing is attached.
    return ViewDataBinding.<ViewChatLeadDetailsBinding>inflateInternal(inflater, R.layout.view_chat_lead_details, null, false, component);
  }

  public static ViewChatLeadDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatLeadDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the untyped result of the protected ViewDataBinding.bind for this layout.
    return (ViewChatLeadDetailsBinding)bind(component, view, R.layout.view_chat_lead_details);
  }
}
