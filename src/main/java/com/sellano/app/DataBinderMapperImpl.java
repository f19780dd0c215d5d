/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for the app's 51
 * layouts, and maps binding variable ids to their names. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 51. getDataBinder switches on that number, checks that
 * the root view's tag names the same layout, and constructs the matching binding. getLayoutId
 * works the other way: it takes a tag string back to a resource id through a HashMap that is
 * loaded on first use. convertBrIdToString reads a five-entry name table. When a layout is added
 * or removed, the local numbers, switch cases, both tag tables and imports have to change
 * together.
 */
package com.sellano.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellano.app.databinding.ActivityAreasOfPracticeBindingImpl;
import com.sellano.app.databinding.ActivityAssignLeadBindingImpl;
import com.sellano.app.databinding.ActivityChatBindingImpl;
import com.sellano.app.databinding.ActivityChatTranscriptBindingImpl;
import com.sellano.app.databinding.ActivityCreditReasonsBindingImpl;
import com.sellano.app.databinding.ActivityEditNoteBindingImpl;
import com.sellano.app.databinding.ActivityEditTemplateBindingImpl;
import com.sellano.app.databinding.ActivityEmailTemplatesBindingImpl;
import com.sellano.app.databinding.ActivityGroupCallForwardBindingImpl;
import com.sellano.app.databinding.ActivityGroupCallForwardSettingsBindingImpl;
import com.sellano.app.databinding.ActivityHomeBindingImpl;
import com.sellano.app.databinding.ActivityLeadBindingImpl;
import com.sellano.app.databinding.ActivityLeadCommunicationSettingsBindingImpl;
import com.sellano.app.databinding.ActivityLeadStatusSettingsBindingImpl;
import com.sellano.app.databinding.ActivityLoginBindingImpl;
import com.sellano.app.databinding.ActivityOnboardingBindingImpl;
import com.sellano.app.databinding.ActivityRequestCreditBindingImpl;
import com.sellano.app.databinding.ActivitySearchBindingImpl;
import com.sellano.app.databinding.ActivitySearchFiltersBindingImpl;
import com.sellano.app.databinding.ActivitySmsAutoResponseTemplateBindingImpl;
import com.sellano.app.databinding.ActivitySplashBindingImpl;
import com.sellano.app.databinding.ActivityTextTemplatesBindingImpl;
import com.sellano.app.databinding.ActivityTwilioClientBindingImpl;
import com.sellano.app.databinding.ActivityUserCallForwardBindingImpl;
import com.sellano.app.databinding.ActivityUserCallForwardSettingsBindingImpl;
import com.sellano.app.databinding.FragmentAccountBindingImpl;
import com.sellano.app.databinding.FragmentCommunicationsBindingImpl;
import com.sellano.app.databinding.FragmentDetailsBindingImpl;
import com.sellano.app.databinding.FragmentHomeBindingImpl;
import com.sellano.app.databinding.FragmentHubBindingImpl;
import com.sellano.app.databinding.FragmentNavigationDrawerBindingImpl;
import com.sellano.app.databinding.FragmentNotesBindingImpl;
import com.sellano.app.databinding.FragmentOnboardingBindingImpl;
import com.sellano.app.databinding.FragmentSearchBindingImpl;
import com.sellano.app.databinding.FragmentSearchFiltersBindingImpl;
import com.sellano.app.databinding.FragmentSettingsBindingImpl;
import com.sellano.app.databinding.ListItemLeadBindingImpl;
import com.sellano.app.databinding.ListItemNoteBindingImpl;
import com.sellano.app.databinding.ListItemSmsTemplatesEmptyBindingImpl;
import com.sellano.app.databinding.ListItemTemplateBindingImpl;
import com.sellano.app.databinding.ToolbarBindingImpl;
import com.sellano.app.databinding.ViewChatLeadDetailsBindingImpl;
import com.sellano.app.databinding.ViewEmptyTemplatesBindingImpl;
import com.sellano.app.databinding.ViewInputFieldBindingImpl;
import com.sellano.app.databinding.ViewLabelandvalueBindingImpl;
import com.sellano.app.databinding.ViewLeadCountsCardBindingImpl;
import com.sellano.app.databinding.ViewLeadUpsellCardBindingImpl;
import com.sellano.app.databinding.ViewMessageOverlayBindingImpl;
import com.sellano.app.databinding.ViewPhoneLeadDetailsBindingImpl;
import com.sellano.app.databinding.ViewPinBoxBindingImpl;
import com.sellano.app.databinding.ViewWebLeadDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once while classes are initialized. Instances hold no fields of
 * their own, so every instance reads the same tables, which nothing in this class changes after
 * their static blocks run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. If a layout were given 0, it could not be told
   * apart from one that is absent.
   */
  private static final int LAYOUT_ACTIVITYAREASOFPRACTICE = 1;

  /**
   * These constants must stay distinct because they serve as case labels in getDataBinder, and
   * duplicate case labels in one switch do not compile.
   */
  private static final int LAYOUT_ACTIVITYASSIGNLEAD = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCHATTRANSCRIPT = 4;

  private static final int LAYOUT_ACTIVITYCREDITREASONS = 5;

  private static final int LAYOUT_ACTIVITYEDITNOTE = 6;

  private static final int LAYOUT_ACTIVITYEDITTEMPLATE = 7;

  private static final int LAYOUT_ACTIVITYEMAILTEMPLATES = 8;

  private static final int LAYOUT_ACTIVITYGROUPCALLFORWARD = 9;

  private static final int LAYOUT_ACTIVITYGROUPCALLFORWARDSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYLEAD = 12;

  private static final int LAYOUT_ACTIVITYLEADCOMMUNICATIONSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYLEADSTATUSSETTINGS = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYONBOARDING = 16;

  private static final int LAYOUT_ACTIVITYREQUESTCREDIT = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSEARCHFILTERS = 19;

  private static final int LAYOUT_ACTIVITYSMSAUTORESPONSETEMPLATE = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTEXTTEMPLATES = 22;

  private static final int LAYOUT_ACTIVITYTWILIOCLIENT = 23;

  private static final int LAYOUT_ACTIVITYUSERCALLFORWARD = 24;

  private static final int LAYOUT_ACTIVITYUSERCALLFORWARDSETTINGS = 25;

  private static final int LAYOUT_FRAGMENTACCOUNT = 26;

  private static final int LAYOUT_FRAGMENTCOMMUNICATIONS = 27;

  private static final int LAYOUT_FRAGMENTDETAILS = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTHUB = 30;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 31;

  private static final int LAYOUT_FRAGMENTNOTES = 32;

  private static final int LAYOUT_FRAGMENTONBOARDING = 33;

  private static final int LAYOUT_FRAGMENTSEARCH = 34;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERS = 35;

  private static final int LAYOUT_FRAGMENTSETTINGS = 36;

  private static final int LAYOUT_LISTITEMLEAD = 37;

  private static final int LAYOUT_LISTITEMNOTE = 38;

  private static final int LAYOUT_LISTITEMSMSTEMPLATESEMPTY = 39;

  private static final int LAYOUT_LISTITEMTEMPLATE = 40;

  private static final int LAYOUT_TOOLBAR = 41;

  private static final int LAYOUT_VIEWCHATLEADDETAILS = 42;

  private static final int LAYOUT_VIEWEMPTYTEMPLATES = 43;

  private static final int LAYOUT_VIEWINPUTFIELD = 44;

  private static final int LAYOUT_VIEWLABELANDVALUE = 45;

  private static final int LAYOUT_VIEWLEADCOUNTSCARD = 46;

  private static final int LAYOUT_VIEWLEADUPSELLCARD = 47;

  private static final int LAYOUT_VIEWMESSAGEOVERLAY = 48;

  private static final int LAYOUT_VIEWPHONELEADDETAILS = 49;

  private static final int LAYOUT_VIEWPINBOX = 50;

  /**
   * The highest local number, 51, equals the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. That capacity is only a sizing hint, so a 52nd entry would
   * still be accepted.
   */
  private static final int LAYOUT_VIEWWEBLEADDETAILS = 51;

  /**
   * Resource ids are large, scattered ints, so this table folds them into the dense range 1 to 51
   * that the switch uses as its labels. The argument 51 only presizes the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs one layout resource with its local constant. If a layout is left out here,
    // getDataBinder returns null for it even though a case exists. If the same resource id is put
    // twice, only the later value is kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_areas_of_practice, LAYOUT_ACTIVITYAREASOFPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assign_lead, LAYOUT_ACTIVITYASSIGNLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_transcript, LAYOUT_ACTIVITYCHATTRANSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_reasons, LAYOUT_ACTIVITYCREDITREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_note, LAYOUT_ACTIVITYEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_template, LAYOUT_ACTIVITYEDITTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_templates, LAYOUT_ACTIVITYEMAILTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_call_forward, LAYOUT_ACTIVITYGROUPCALLFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_call_forward_settings, LAYOUT_ACTIVITYGROUPCALLFORWARDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead, LAYOUT_ACTIVITYLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_communication_settings, LAYOUT_ACTIVITYLEADCOMMUNICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_status_settings, LAYOUT_ACTIVITYLEADSTATUSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_credit, LAYOUT_ACTIVITYREQUESTCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_filters, LAYOUT_ACTIVITYSEARCHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_auto_response_template, LAYOUT_ACTIVITYSMSAUTORESPONSETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_templates, LAYOUT_ACTIVITYTEXTTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twilio_client, LAYOUT_ACTIVITYTWILIOCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_call_forward, LAYOUT_ACTIVITYUSERCALLFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_call_forward_settings, LAYOUT_ACTIVITYUSERCALLFORWARDSETTINGS);
    // Fragment layouts follow the activity layouts. The order of puts has no effect on lookups,
    // because SparseIntArray keeps its keys sorted itself and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communications, LAYOUT_FRAGMENTCOMMUNICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub, LAYOUT_FRAGMENTHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_filters, LAYOUT_FRAGMENTSEARCHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    // List-item layouts get numbers 37 to 40. Their bindings are built by the same switch as
    // full-screen layouts; nothing here treats them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lead, LAYOUT_LISTITEMLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_note, LAYOUT_LISTITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sms_templates_empty, LAYOUT_LISTITEMSMSTEMPLATESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_template, LAYOUT_LISTITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // View layouts, which are reusable pieces, take the last block of numbers, 42 to 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_lead_details, LAYOUT_VIEWCHATLEADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_templates, LAYOUT_VIEWEMPTYTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_field, LAYOUT_VIEWINPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_labelandvalue, LAYOUT_VIEWLABELANDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lead_counts_card, LAYOUT_VIEWLEADCOUNTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lead_upsell_card, LAYOUT_VIEWLEADUPSELLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_overlay, LAYOUT_VIEWMESSAGEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_lead_details, LAYOUT_VIEWPHONELEADDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pin_box, LAYOUT_VIEWPINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_lead_details, LAYOUT_VIEWWEBLEADDETAILS);
  }

  /**
   * Builds the binding for one inflated root view. Example: for R.layout.activity_chat the lookup
   * yields 3, the view's tag must equal "layout/activity_chat_0", and a new
   * ActivityChatBindingImpl is returned. With any other non-null tag, an IllegalArgumentException
   * carrying the received tag is thrown instead. A new binding object is constructed on every
   * call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table reads as 0. That skips the tag checks and the switch and
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so root views of layouts outside this
      // table are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding class, so this
        // throws a plain RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 51 has a case here that either returns or throws. So for any
      // number taken from INTERNAL_LAYOUT_ID_LOOKUP, control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAREASOFPRACTICE: {
          // equals is called on the literal rather than on tag. A tag of some non-String type
          // therefore fails the match and reaches the throw below instead of being cast. The
          // literal must stay identical to this layout's key in InnerLayoutIdLookup.
          if ("layout/activity_areas_of_practice_0".equals(tag)) {
            return new ActivityAreasOfPracticeBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_areas_of_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSIGNLEAD: {
          if ("layout/activity_assign_lead_0".equals(tag)) {
            return new ActivityAssignLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assign_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATTRANSCRIPT: {
          if ("layout/activity_chat_transcript_0".equals(tag)) {
            return new ActivityChatTranscriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_transcript is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITREASONS: {
          if ("layout/activity_credit_reasons_0".equals(tag)) {
            return new ActivityCreditReasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNOTE: {
          if ("layout/activity_edit_note_0".equals(tag)) {
            return new ActivityEditNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITTEMPLATE: {
          if ("layout/activity_edit_template_0".equals(tag)) {
            return new ActivityEditTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILTEMPLATES: {
          if ("layout/activity_email_templates_0".equals(tag)) {
            return new ActivityEmailTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCALLFORWARD: {
          if ("layout/activity_group_call_forward_0".equals(tag)) {
            return new ActivityGroupCallForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_call_forward is invalid. Received: " + tag);
        }
        // The tag comparison is exact, so a tag that is only a prefix of this one, such as the
        // activity_group_call_forward tag, does not match here. Each layout accepts only its own
        // full string.
        case  LAYOUT_ACTIVITYGROUPCALLFORWARDSETTINGS: {
          if ("layout/activity_group_call_forward_settings_0".equals(tag)) {
            return new ActivityGroupCallForwardSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_call_forward_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEAD: {
          if ("layout/activity_lead_0".equals(tag)) {
            return new ActivityLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADCOMMUNICATIONSETTINGS: {
          if ("layout/activity_lead_communication_settings_0".equals(tag)) {
            return new ActivityLeadCommunicationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_communication_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADSTATUSSETTINGS: {
          if ("layout/activity_lead_status_settings_0".equals(tag)) {
            return new ActivityLeadStatusSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_status_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTCREDIT: {
          if ("layout/activity_request_credit_0".equals(tag)) {
            return new ActivityRequestCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFILTERS: {
          if ("layout/activity_search_filters_0".equals(tag)) {
            return new ActivitySearchFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSAUTORESPONSETEMPLATE: {
          if ("layout/activity_sms_auto_response_template_0".equals(tag)) {
            return new ActivitySmsAutoResponseTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_auto_response_template is invalid. Received: " + tag);
        }
        // The _0 suffix is part of the literal, so a tag for the same layout name with any other
        // suffix is rejected by this case.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTEMPLATES: {
          if ("layout/activity_text_templates_0".equals(tag)) {
            return new ActivityTextTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWILIOCLIENT: {
          if ("layout/activity_twilio_client_0".equals(tag)) {
            return new ActivityTwilioClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_twilio_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCALLFORWARD: {
          if ("layout/activity_user_call_forward_0".equals(tag)) {
            return new ActivityUserCallForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_call_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCALLFORWARDSETTINGS: {
          if ("layout/activity_user_call_forward_settings_0".equals(tag)) {
            return new ActivityUserCallForwardSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_call_forward_settings is invalid. Received: " + tag);
        }
        // Fragment cases start here and follow the same pattern: the local number picks the case,
        // and the tag must equal the one literal before the constructor runs.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNICATIONS: {
          if ("layout/fragment_communications_0".equals(tag)) {
            return new FragmentCommunicationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_communications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUB: {
          if ("layout/fragment_hub_0".equals(tag)) {
            return new FragmentHubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
          if ("layout/fragment_navigation_drawer_0".equals(tag)) {
            return new FragmentNavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTES: {
          if ("layout/fragment_notes_0".equals(tag)) {
            return new FragmentNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFILTERS: {
          if ("layout/fragment_search_filters_0".equals(tag)) {
            return new FragmentSearchFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // List-item cases build their bindings per inflated row view, so each row gets its own new
        // binding object.
        case  LAYOUT_LISTITEMLEAD: {
          if ("layout/list_item_lead_0".equals(tag)) {
            return new ListItemLeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lead is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTE: {
          if ("layout/list_item_note_0".equals(tag)) {
            return new ListItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSMSTEMPLATESEMPTY: {
          if ("layout/list_item_sms_templates_empty_0".equals(tag)) {
            return new ListItemSmsTemplatesEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sms_templates_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEMPLATE: {
          if ("layout/list_item_template_0".equals(tag)) {
            return new ListItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_template is invalid. Received: " + tag);
        }
        // The toolbar binding is chosen exactly like a screen layout; its tag must be
        // "layout/toolbar_0".
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATLEADDETAILS: {
          if ("layout/view_chat_lead_details_0".equals(tag)) {
            return new ViewChatLeadDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_lead_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYTEMPLATES: {
          if ("layout/view_empty_templates_0".equals(tag)) {
            return new ViewEmptyTemplatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_templates is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTFIELD: {
          if ("layout/view_input_field_0".equals(tag)) {
            return new ViewInputFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_field is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELANDVALUE: {
          if ("layout/view_labelandvalue_0".equals(tag)) {
            return new ViewLabelandvalueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_labelandvalue is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEADCOUNTSCARD: {
          if ("layout/view_lead_counts_card_0".equals(tag)) {
            return new ViewLeadCountsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lead_counts_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEADUPSELLCARD: {
          if ("layout/view_lead_upsell_card_0".equals(tag)) {
            return new ViewLeadUpsellCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lead_upsell_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEOVERLAY: {
          if ("layout/view_message_overlay_0".equals(tag)) {
            return new ViewMessageOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_message_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPHONELEADDETAILS: {
          if ("layout/view_phone_lead_details_0".equals(tag)) {
            return new ViewPhoneLeadDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_phone_lead_details is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPINBOX: {
          if ("layout/view_pin_box_0".equals(tag)) {
            return new ViewPinBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pin_box is invalid. Received: " + tag);
        }
        // This is the final case, number 51. A number that is in the lookup table but has no case
        // here would drop out of the switch and reach return null.
        case  LAYOUT_VIEWWEBLEADDETAILS: {
          if ("layout/view_web_lead_details_0".equals(tag)) {
            return new ViewWebLeadDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_web_lead_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known number
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It returns null when the
   * array is null or empty, and the only check for a known layout is that the first view has a
   * tag. On every path that does not throw, the result is null, because no binding is constructed
   * in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read below, so a null array or an empty array never
    // causes an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: 0 from the lookup means the layout is
    // unknown and the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views after index 0 are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view check, so a known layout whose first root has no tag fails the
        // same way.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the guards ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Reverses the tag check: given "layout/toolbar_0" it returns R.layout.toolbar. A null tag
   * returns 0 before the map is touched. The first non-null call triggers initialization of
   * InnerLayoutIdLookup, which fills all 51 entries.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any string that is not exactly a key, including strings that
    // differ only in letter case or suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer only when it is non-null, so an unknown tag yields 0 instead
    // of a NullPointerException. Callers can therefore treat 0 as meaning no layout, as
    // getDataBinder does.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id; for example, 3 gives "userProfile".
   * SparseArray.get yields null for any id outside 0 to 4, and that null is returned unchanged.
   * The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new mapper instance from the data-binding base
   * adapters package. The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one, so importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the variable-name table in its own static nested class means Java initializes it only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Presized for the five entries below. As a SparseArray keyed by small ints, it avoids boxing
     * the ids.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all". Ids 1 to 4 name the binding variables, listed alphabetically. Each id is
      // unique, so every name can be found with a single get.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "userProfile");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Tag-to-resource map read only by getLayoutId. As a static nested class it is initialized on
   * first use rather than together with INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that getDataBinder compares against, so each key here must
     * equal the literal in the matching case. The figure 51 is only an initial capacity; HashMap
     * still resizes on its load-factor threshold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, written fully
      // qualified. A tag and its resource id therefore name the same layout in both tables.
      sKeys.put("layout/activity_areas_of_practice_0", com.sellano.app.R.layout.activity_areas_of_practice);
      sKeys.put("layout/activity_assign_lead_0", com.sellano.app.R.layout.activity_assign_lead);
      sKeys.put("layout/activity_chat_0", com.sellano.app.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_transcript_0", com.sellano.app.R.layout.activity_chat_transcript);
      sKeys.put("layout/activity_credit_reasons_0", com.sellano.app.R.layout.activity_credit_reasons);
      sKeys.put("layout/activity_edit_note_0", com.sellano.app.R.layout.activity_edit_note);
      sKeys.put("layout/activity_edit_template_0", com.sellano.app.R.layout.activity_edit_template);
      sKeys.put("layout/activity_email_templates_0", com.sellano.app.R.layout.activity_email_templates);
      sKeys.put("layout/activity_group_call_forward_0", com.sellano.app.R.layout.activity_group_call_forward);
      sKeys.put("layout/activity_group_call_forward_settings_0", com.sellano.app.R.layout.activity_group_call_forward_settings);
      sKeys.put("layout/activity_home_0", com.sellano.app.R.layout.activity_home);
      sKeys.put("layout/activity_lead_0", com.sellano.app.R.layout.activity_lead);
      sKeys.put("layout/activity_lead_communication_settings_0", com.sellano.app.R.layout.activity_lead_communication_settings);
      sKeys.put("layout/activity_lead_status_settings_0", com.sellano.app.R.layout.activity_lead_status_settings);
      sKeys.put("layout/activity_login_0", com.sellano.app.R.layout.activity_login);
      sKeys.put("layout/activity_onboarding_0", com.sellano.app.R.layout.activity_onboarding);
      sKeys.put("layout/activity_request_credit_0", com.sellano.app.R.layout.activity_request_credit);
      sKeys.put("layout/activity_search_0", com.sellano.app.R.layout.activity_search);
      sKeys.put("layout/activity_search_filters_0", com.sellano.app.R.layout.activity_search_filters);
      sKeys.put("layout/activity_sms_auto_response_template_0", com.sellano.app.R.layout.activity_sms_auto_response_template);
      sKeys.put("layout/activity_splash_0", com.sellano.app.R.layout.activity_splash);
      sKeys.put("layout/activity_text_templates_0", com.sellano.app.R.layout.activity_text_templates);
      sKeys.put("layout/activity_twilio_client_0", com.sellano.app.R.layout.activity_twilio_client);
      sKeys.put("layout/activity_user_call_forward_0", com.sellano.app.R.layout.activity_user_call_forward);
      sKeys.put("layout/activity_user_call_forward_settings_0", com.sellano.app.R.layout.activity_user_call_forward_settings);
      // Fragment tags follow the same "layout/<name>_0" form as the activity tags above, so
      // getLayoutId treats both kinds alike.
      sKeys.put("layout/fragment_account_0", com.sellano.app.R.layout.fragment_account);
      sKeys.put("layout/fragment_communications_0", com.sellano.app.R.layout.fragment_communications);
      sKeys.put("layout/fragment_details_0", com.sellano.app.R.layout.fragment_details);
      sKeys.put("layout/fragment_home_0", com.sellano.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_hub_0", com.sellano.app.R.layout.fragment_hub);
      sKeys.put("layout/fragment_navigation_drawer_0", com.sellano.app.R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_notes_0", com.sellano.app.R.layout.fragment_notes);
      sKeys.put("layout/fragment_onboarding_0", com.sellano.app.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_search_0", com.sellano.app.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_filters_0", com.sellano.app.R.layout.fragment_search_filters);
      sKeys.put("layout/fragment_settings_0", com.sellano.app.R.layout.fragment_settings);
      // List-item tags map to their row layouts. A row view tagged with one of these strings
      // resolves here just as a screen root does.
      sKeys.put("layout/list_item_lead_0", com.sellano.app.R.layout.list_item_lead);
      sKeys.put("layout/list_item_note_0", com.sellano.app.R.layout.list_item_note);
      sKeys.put("layout/list_item_sms_templates_empty_0", com.sellano.app.R.layout.list_item_sms_templates_empty);
      sKeys.put("layout/list_item_template_0", com.sellano.app.R.layout.list_item_template);
      sKeys.put("layout/toolbar_0", com.sellano.app.R.layout.toolbar);
      sKeys.put("layout/view_chat_lead_details_0", com.sellano.app.R.layout.view_chat_lead_details);
      sKeys.put("layout/view_empty_templates_0", com.sellano.app.R.layout.view_empty_templates);
      sKeys.put("layout/view_input_field_0", com.sellano.app.R.layout.view_input_field);
      sKeys.put("layout/view_labelandvalue_0", com.sellano.app.R.layout.view_labelandvalue);
      sKeys.put("layout/view_lead_counts_card_0", com.sellano.app.R.layout.view_lead_counts_card);
      sKeys.put("layout/view_lead_upsell_card_0", com.sellano.app.R.layout.view_lead_upsell_card);
      sKeys.put("layout/view_message_overlay_0", com.sellano.app.R.layout.view_message_overlay);
      sKeys.put("layout/view_phone_lead_details_0", com.sellano.app.R.layout.view_phone_lead_details);
      sKeys.put("layout/view_pin_box_0", com.sellano.app.R.layout.view_pin_box);
      // This is the last entry. There are 51 puts in all, one for each local number and each case
      // in getDataBinder.
      sKeys.put("layout/view_web_lead_details_0", com.sellano.app.R.layout.view_web_lead_details);
    }
  }
}
