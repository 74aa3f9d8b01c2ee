/*
 * Maps layout resource ids and root-view tags to data-binding objects for 39 layouts, and maps
 * binding-variable ids back to their names. A caller passes a layout resource id plus the inflated
 * root view or views. The id is turned into a dense local number from 1 to 39 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch on that number checks the root's tag against that layout's
 * expected string and, on a match, constructs the binding class. getLayoutId runs the reverse
 * direction, from a tag string to a resource id, and convertBrIdToString turns a variable id into
 * its name. All tables are static, filled once in static initializers and only read afterwards.
 */
package de.talnolor.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.talnolor.android.databinding.HafKidsNavigateButtonFinishBindingImpl;
import de.talnolor.android.databinding.HafKidsNavigatePageBindingImpl;
import de.talnolor.android.databinding.HafKidsNavigatePageExpandedBindingImpl;
import de.talnolor.android.databinding.HafKidsNavigatePageNotExpandedBindingImpl;
import de.talnolor.android.databinding.HafNavigateSwipeCardProductLineBindingImpl;
import de.talnolor.android.databinding.HafScreenAppInfoBindingImpl;
import de.talnolor.android.databinding.HafScreenGlobalMessagesBindingImpl;
import de.talnolor.android.databinding.HafScreenMessagesBindingImpl;
import de.talnolor.android.databinding.HafScreenNewsFeedBindingImpl;
import de.talnolor.android.databinding.HafScreenNewsFeedListBindingImpl;
import de.talnolor.android.databinding.HafScreenNewsItemBindingImpl;
import de.talnolor.android.databinding.HafScreenPushCenterMainBindingImpl;
import de.talnolor.android.databinding.HafScreenSubscriptionsBindingImpl;
import de.talnolor.android.databinding.HafScreenTakemethereItemEditBindingImpl;
import de.talnolor.android.databinding.HafScreenTakemethereItemEditKidsappBindingImpl;
import de.talnolor.android.databinding.HafScreenTakemethereItemEditOnboardingBindingImpl;
import de.talnolor.android.databinding.HafViewHomeModuleDashboardBindingImpl;
import de.talnolor.android.databinding.HafViewHomeModuleRssItemBindingImpl;
import de.talnolor.android.databinding.HafViewKidsappJourneyBindingImpl;
import de.talnolor.android.databinding.HafViewKidsappStartTripBindingImpl;
import de.talnolor.android.databinding.HafViewKidsappStopBindingImpl;
import de.talnolor.android.databinding.HafViewKidsappTransferBindingImpl;
import de.talnolor.android.databinding.HafViewNewsFeedBindingImpl;
import de.talnolor.android.databinding.HafViewNewsItemSummaryBindingImpl;
import de.talnolor.android.databinding.HafViewPushChannelEntryBindingImpl;
import de.talnolor.android.databinding.HafViewPushMessageBindingImpl;
import de.talnolor.android.databinding.HafViewShowPermissionButtonBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableEntryContentBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableEntryGroupHeaderBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableEntryGroupedViewBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableEntrySignetBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableEntryUngroupedBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableHeaderMessageViewBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableMultiGroupHeaderBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableOverviewDateBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableOverviewFooterBindingImpl;
import de.talnolor.android.databinding.HafViewStationtableTextBindingImpl;
import de.talnolor.android.databinding.HafViewSubscriptionEntryBindingImpl;
import de.talnolor.android.databinding.HafViewSubscriptionGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instance holds no state of its own, so separate instances behave identically. Every public
 * method only reads the static tables and never writes them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 so that 0 can mean "not found": SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder proceeds only when the lookup result is above 0. Setting any of
   * these constants to 0 would make that layout unreachable.
   */
  private static final int LAYOUT_HAFKIDSNAVIGATEBUTTONFINISH = 1;

  private static final int LAYOUT_HAFKIDSNAVIGATEPAGE = 2;

  private static final int LAYOUT_HAFKIDSNAVIGATEPAGEEXPANDED = 3;

  private static final int LAYOUT_HAFKIDSNAVIGATEPAGENOTEXPANDED = 4;

  private static final int LAYOUT_HAFNAVIGATESWIPECARDPRODUCTLINE = 5;

  private static final int LAYOUT_HAFSCREENAPPINFO = 6;

  private static final int LAYOUT_HAFSCREENGLOBALMESSAGES = 7;

  private static final int LAYOUT_HAFSCREENMESSAGES = 8;

  private static final int LAYOUT_HAFSCREENNEWSFEED = 9;

  private static final int LAYOUT_HAFSCREENNEWSFEEDLIST = 10;

  private static final int LAYOUT_HAFSCREENNEWSITEM = 11;

  private static final int LAYOUT_HAFSCREENPUSHCENTERMAIN = 12;

  private static final int LAYOUT_HAFSCREENSUBSCRIPTIONS = 13;

  /**
   * The three takemethere edit layouts get separate numbers and separate tags, so a view tagged
   * for one variant but passed with another variant's resource id is rejected rather than bound.
   */
  private static final int LAYOUT_HAFSCREENTAKEMETHEREITEMEDIT = 14;

  private static final int LAYOUT_HAFSCREENTAKEMETHEREITEMEDITKIDSAPP = 15;

  private static final int LAYOUT_HAFSCREENTAKEMETHEREITEMEDITONBOARDING = 16;

  private static final int LAYOUT_HAFVIEWHOMEMODULEDASHBOARD = 17;

  private static final int LAYOUT_HAFVIEWHOMEMODULERSSITEM = 18;

  private static final int LAYOUT_HAFVIEWKIDSAPPJOURNEY = 19;

  private static final int LAYOUT_HAFVIEWKIDSAPPSTARTTRIP = 20;

  private static final int LAYOUT_HAFVIEWKIDSAPPSTOP = 21;

  private static final int LAYOUT_HAFVIEWKIDSAPPTRANSFER = 22;

  private static final int LAYOUT_HAFVIEWNEWSFEED = 23;

  private static final int LAYOUT_HAFVIEWNEWSITEMSUMMARY = 24;

  private static final int LAYOUT_HAFVIEWPUSHCHANNELENTRY = 25;

  private static final int LAYOUT_HAFVIEWPUSHMESSAGE = 26;

  private static final int LAYOUT_HAFVIEWSHOWPERMISSIONBUTTON = 27;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEENTRYCONTENT = 28;

  /**
   * This constant is 30 while the next one is 29. The values follow the order of the put calls in
   * the static block, where group_header comes before grouped_view, not the declaration order.
   * Only uniqueness matters, since each value is a case label and duplicate labels would not
   * compile.
   */
  private static final int LAYOUT_HAFVIEWSTATIONTABLEENTRYGROUPEDVIEW = 30;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEENTRYGROUPHEADER = 29;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEENTRYSIGNET = 31;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEENTRYUNGROUPED = 32;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEHEADERMESSAGEVIEW = 33;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEMULTIGROUPHEADER = 34;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEOVERVIEWDATE = 35;

  private static final int LAYOUT_HAFVIEWSTATIONTABLEOVERVIEWFOOTER = 36;

  private static final int LAYOUT_HAFVIEWSTATIONTABLETEXT = 37;

  private static final int LAYOUT_HAFVIEWSUBSCRIPTIONENTRY = 38;

  /**
   * 39 is both the highest local number and the layout count. A new layout needs the next number,
   * an entry in both this table and LayoutTagLookup, and a case in the single-view getDataBinder.
   */
  private static final int LAYOUT_HAFVIEWSUBSCRIPTIONGROUP = 39;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 39 equals the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each resource id is put once; a second put with the same key would overwrite the earlier
    // local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_kids_navigate_button_finish, LAYOUT_HAFKIDSNAVIGATEBUTTONFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_kids_navigate_page, LAYOUT_HAFKIDSNAVIGATEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_kids_navigate_page_expanded, LAYOUT_HAFKIDSNAVIGATEPAGEEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_kids_navigate_page_not_expanded, LAYOUT_HAFKIDSNAVIGATEPAGENOTEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_navigate_swipe_card_product_line, LAYOUT_HAFNAVIGATESWIPECARDPRODUCTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_app_info, LAYOUT_HAFSCREENAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_global_messages, LAYOUT_HAFSCREENGLOBALMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_messages, LAYOUT_HAFSCREENMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_news_feed, LAYOUT_HAFSCREENNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_news_feed_list, LAYOUT_HAFSCREENNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_news_item, LAYOUT_HAFSCREENNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_push_center_main, LAYOUT_HAFSCREENPUSHCENTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_subscriptions, LAYOUT_HAFSCREENSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_takemethere_item_edit, LAYOUT_HAFSCREENTAKEMETHEREITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_takemethere_item_edit_kidsapp, LAYOUT_HAFSCREENTAKEMETHEREITEMEDITKIDSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_screen_takemethere_item_edit_onboarding, LAYOUT_HAFSCREENTAKEMETHEREITEMEDITONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_home_module_dashboard, LAYOUT_HAFVIEWHOMEMODULEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_home_module_rss_item, LAYOUT_HAFVIEWHOMEMODULERSSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_kidsapp_journey, LAYOUT_HAFVIEWKIDSAPPJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_kidsapp_start_trip, LAYOUT_HAFVIEWKIDSAPPSTARTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_kidsapp_stop, LAYOUT_HAFVIEWKIDSAPPSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_kidsapp_transfer, LAYOUT_HAFVIEWKIDSAPPTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_news_feed, LAYOUT_HAFVIEWNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_news_item_summary, LAYOUT_HAFVIEWNEWSITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_push_channel_entry, LAYOUT_HAFVIEWPUSHCHANNELENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_push_message, LAYOUT_HAFVIEWPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_show_permission_button, LAYOUT_HAFVIEWSHOWPERMISSIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_entry_content, LAYOUT_HAFVIEWSTATIONTABLEENTRYCONTENT);
    // Resource id for group_header maps to 29 and the next line maps grouped_view to 30, matching
    // the constants even though they are declared in the opposite order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_entry_group_header, LAYOUT_HAFVIEWSTATIONTABLEENTRYGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_entry_grouped_view, LAYOUT_HAFVIEWSTATIONTABLEENTRYGROUPEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_entry_signet, LAYOUT_HAFVIEWSTATIONTABLEENTRYSIGNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_entry_ungrouped, LAYOUT_HAFVIEWSTATIONTABLEENTRYUNGROUPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_header_message_view, LAYOUT_HAFVIEWSTATIONTABLEHEADERMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_multi_group_header, LAYOUT_HAFVIEWSTATIONTABLEMULTIGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_overview_date, LAYOUT_HAFVIEWSTATIONTABLEOVERVIEWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_overview_footer, LAYOUT_HAFVIEWSTATIONTABLEOVERVIEWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_stationtable_text, LAYOUT_HAFVIEWSTATIONTABLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_subscription_entry, LAYOUT_HAFVIEWSUBSCRIPTIONENTRY);
    // After this last put the table holds exactly the 39 local numbers 1 to 39, each reached by a
    // case in the single-view getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.haf_view_subscription_group, LAYOUT_HAFVIEWSUBSCRIPTIONGROUP);
  }

  /**
   * Builds the binding for one root view. An unknown layout id gives null. For a known id the
   * root's tag must equal the exact string "layout/<layout name>_0", otherwise the method throws;
   * a missing tag throws RuntimeException and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.haf_screen_news_item the lookup yields 11, so the switch takes the
    // LAYOUT_HAFSCREENNEWSITEM case. For a resource id not in the table the lookup yields the
    // default 0 and control skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag is called on the argument directly, so view must be non-null for a known layout id.
      // For an unknown id the view is never touched.
      final Object tag = view.getTag();
      // The null test comes before the switch so a missing tag gets its own message. Without it,
      // the literal's equals(null) would return false and a null tag would reach the per-layout
      // invalid-tag exception instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next.
      // Because the lookup only holds values 1 to 39 and each has a case, the switch never
      // completes without a result.
      switch(localizedLayoutId) {
        case  LAYOUT_HAFKIDSNAVIGATEBUTTONFINISH: {
          // equals is called on the literal, so tag may be any Object. A non-String tag, or any
          // string differing in even one character, fails the check.
          if ("layout/haf_kids_navigate_button_finish_0".equals(tag)) {
            // A new binding object is built on every call; nothing is cached here, so two calls
            // with the same view yield two distinct bindings.
            return new HafKidsNavigateButtonFinishBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so the exception shows what the
          // view actually carried.
          throw new IllegalArgumentException("The tag for haf_kids_navigate_button_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFKIDSNAVIGATEPAGE: {
          if ("layout/haf_kids_navigate_page_0".equals(tag)) {
            return new HafKidsNavigatePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_kids_navigate_page is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFKIDSNAVIGATEPAGEEXPANDED: {
          if ("layout/haf_kids_navigate_page_expanded_0".equals(tag)) {
            return new HafKidsNavigatePageExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_kids_navigate_page_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFKIDSNAVIGATEPAGENOTEXPANDED: {
          if ("layout/haf_kids_navigate_page_not_expanded_0".equals(tag)) {
            return new HafKidsNavigatePageNotExpandedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_kids_navigate_page_not_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFNAVIGATESWIPECARDPRODUCTLINE: {
          if ("layout/haf_navigate_swipe_card_product_line_0".equals(tag)) {
            return new HafNavigateSwipeCardProductLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_navigate_swipe_card_product_line is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENAPPINFO: {
          if ("layout/haf_screen_app_info_0".equals(tag)) {
            return new HafScreenAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENGLOBALMESSAGES: {
          if ("layout/haf_screen_global_messages_0".equals(tag)) {
            return new HafScreenGlobalMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_global_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENMESSAGES: {
          if ("layout/haf_screen_messages_0".equals(tag)) {
            return new HafScreenMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENNEWSFEED: {
          if ("layout/haf_screen_news_feed_0".equals(tag)) {
            return new HafScreenNewsFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENNEWSFEEDLIST: {
          if ("layout/haf_screen_news_feed_list_0".equals(tag)) {
            return new HafScreenNewsFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_news_feed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENNEWSITEM: {
          if ("layout/haf_screen_news_item_0".equals(tag)) {
            return new HafScreenNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENPUSHCENTERMAIN: {
          if ("layout/haf_screen_push_center_main_0".equals(tag)) {
            return new HafScreenPushCenterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_push_center_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENSUBSCRIPTIONS: {
          if ("layout/haf_screen_subscriptions_0".equals(tag)) {
            return new HafScreenSubscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_subscriptions is invalid. Received: " + tag);
        }
        // Same pattern as above: resource id 14 accepts only its own "_0" tag. A view inflated
        // from one of the kidsapp or onboarding variants but passed with this id fails here.
        case  LAYOUT_HAFSCREENTAKEMETHEREITEMEDIT: {
          if ("layout/haf_screen_takemethere_item_edit_0".equals(tag)) {
            return new HafScreenTakemethereItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_takemethere_item_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENTAKEMETHEREITEMEDITKIDSAPP: {
          if ("layout/haf_screen_takemethere_item_edit_kidsapp_0".equals(tag)) {
            return new HafScreenTakemethereItemEditKidsappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_takemethere_item_edit_kidsapp is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFSCREENTAKEMETHEREITEMEDITONBOARDING: {
          if ("layout/haf_screen_takemethere_item_edit_onboarding_0".equals(tag)) {
            return new HafScreenTakemethereItemEditOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_screen_takemethere_item_edit_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWHOMEMODULEDASHBOARD: {
          if ("layout/haf_view_home_module_dashboard_0".equals(tag)) {
            return new HafViewHomeModuleDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_home_module_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWHOMEMODULERSSITEM: {
          if ("layout/haf_view_home_module_rss_item_0".equals(tag)) {
            return new HafViewHomeModuleRssItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_home_module_rss_item is invalid. Received: " + tag);
        }
        // The four kidsapp view layouts (local numbers 19 to 22) each accept only their own tag
        // string and build their own binding class.
        case  LAYOUT_HAFVIEWKIDSAPPJOURNEY: {
          if ("layout/haf_view_kidsapp_journey_0".equals(tag)) {
            return new HafViewKidsappJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_kidsapp_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWKIDSAPPSTARTTRIP: {
          if ("layout/haf_view_kidsapp_start_trip_0".equals(tag)) {
            return new HafViewKidsappStartTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_kidsapp_start_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWKIDSAPPSTOP: {
          if ("layout/haf_view_kidsapp_stop_0".equals(tag)) {
            return new HafViewKidsappStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_kidsapp_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWKIDSAPPTRANSFER: {
          if ("layout/haf_view_kidsapp_transfer_0".equals(tag)) {
            return new HafViewKidsappTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_kidsapp_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWNEWSFEED: {
          if ("layout/haf_view_news_feed_0".equals(tag)) {
            return new HafViewNewsFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_news_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWNEWSITEMSUMMARY: {
          if ("layout/haf_view_news_item_summary_0".equals(tag)) {
            return new HafViewNewsItemSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_news_item_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWPUSHCHANNELENTRY: {
          if ("layout/haf_view_push_channel_entry_0".equals(tag)) {
            return new HafViewPushChannelEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_push_channel_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWPUSHMESSAGE: {
          if ("layout/haf_view_push_message_0".equals(tag)) {
            return new HafViewPushMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_push_message is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSHOWPERMISSIONBUTTON: {
          if ("layout/haf_view_show_permission_button_0".equals(tag)) {
            return new HafViewShowPermissionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_show_permission_button is invalid. Received: " + tag);
        }
        // Cases 28 to 37 cover the stationtable layouts. Case 29 is written before case 30,
        // matching the lookup order rather than the constant declaration order; case order has no
        // effect on which case a switch selects.
        case  LAYOUT_HAFVIEWSTATIONTABLEENTRYCONTENT: {
          if ("layout/haf_view_stationtable_entry_content_0".equals(tag)) {
            return new HafViewStationtableEntryContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_entry_content is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEENTRYGROUPHEADER: {
          if ("layout/haf_view_stationtable_entry_group_header_0".equals(tag)) {
            return new HafViewStationtableEntryGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_entry_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEENTRYGROUPEDVIEW: {
          if ("layout/haf_view_stationtable_entry_grouped_view_0".equals(tag)) {
            return new HafViewStationtableEntryGroupedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_entry_grouped_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEENTRYSIGNET: {
          if ("layout/haf_view_stationtable_entry_signet_0".equals(tag)) {
            return new HafViewStationtableEntrySignetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_entry_signet is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEENTRYUNGROUPED: {
          if ("layout/haf_view_stationtable_entry_ungrouped_0".equals(tag)) {
            return new HafViewStationtableEntryUngroupedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_entry_ungrouped is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEHEADERMESSAGEVIEW: {
          if ("layout/haf_view_stationtable_header_message_view_0".equals(tag)) {
            return new HafViewStationtableHeaderMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_header_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEMULTIGROUPHEADER: {
          if ("layout/haf_view_stationtable_multi_group_header_0".equals(tag)) {
            return new HafViewStationtableMultiGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_multi_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEOVERVIEWDATE: {
          if ("layout/haf_view_stationtable_overview_date_0".equals(tag)) {
            return new HafViewStationtableOverviewDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_overview_date is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLEOVERVIEWFOOTER: {
          if ("layout/haf_view_stationtable_overview_footer_0".equals(tag)) {
            return new HafViewStationtableOverviewFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_overview_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSTATIONTABLETEXT: {
          if ("layout/haf_view_stationtable_text_0".equals(tag)) {
            return new HafViewStationtableTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for haf_view_stationtable_text is invalid. Received: " + tag);
        }
        // This binding class is constructed from a View array, so the single root is wrapped in a
        // one-element array. The tag checked is still that single view's tag.
        case  LAYOUT_HAFVIEWSUBSCRIPTIONENTRY: {
          if ("layout/haf_view_subscription_entry_0".equals(tag)) {
            return new HafViewSubscriptionEntryBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for haf_view_subscription_entry is invalid. Received: " + tag);
        }
        // Same wrapping as the subscription entry case: the group binding also takes a View array,
        // here holding just the one root.
        case  LAYOUT_HAFVIEWSUBSCRIPTIONGROUP: {
          if ("layout/haf_view_subscription_group_0".equals(tag)) {
            return new HafViewSubscriptionGroupBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for haf_view_subscription_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning this mapper has no entry for the layout id.
    return null;
  }

  /**
   * Multi-root variant. Only the two subscription layouts have cases; any other known id with a
   * non-null first tag falls out of the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below cannot go out of
    // bounds. The first element itself must still be non-null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; tags on the remaining roots are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local numbers 38 and 39 match. Example: R.layout.haf_screen_news_item looks up to 11,
      // no case matches, and the method returns null after only the null-tag test.
      switch(localizedLayoutId) {
        case  LAYOUT_HAFVIEWSUBSCRIPTIONENTRY: {
          if ("layout/haf_view_subscription_entry_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root, not just the first
            // one whose tag was checked.
            return new HafViewSubscriptionEntryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for haf_view_subscription_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_HAFVIEWSUBSCRIPTIONGROUP: {
          if ("layout/haf_view_subscription_group_0".equals(tag)) {
            return new HafViewSubscriptionGroupBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for haf_view_subscription_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string into the R.layout id,
   * giving 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/haf_view_push_message_0" gives R.layout.haf_view_push_message. Passing that
    // id to getDataBinder leads through local number 26 to HafViewPushMessageBindingImpl. A tag
    // without the exact "_0" suffix is not a key and yields 0.
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    // HashMap.get returns null for a missing key. Testing before unboxing avoids the
    // NullPointerException that converting null to int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for localId. SparseArray.get yields null for keys never put,
   * so a negative id or one above 90 returns null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNameLookup.brNameById.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one further mapper from the data-binding base
   * adapters library. What that mapper resolves is decided by its own code, not this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag table in a nested class, so the table is built on the first getLayoutId call
   * rather than when the outer class initializes. Keys must be the same strings the getDataBinder
   * cases compare against, and values the same resource ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP, or a tag-to-binding round trip breaks.
   */
  private static class LayoutTagLookup {
    /**
     * HashMap rounds the requested capacity of 39 up to 64; with the default load factor of 0.75
     * the resize threshold is 48, so the 39 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(39);

    static {
      // Each tag string appears once and maps to the resource id of the layout named inside it; a
      // repeated key would replace the earlier id.
      layoutIdByTag.put("layout/haf_kids_navigate_button_finish_0", R.layout.haf_kids_navigate_button_finish);
      layoutIdByTag.put("layout/haf_kids_navigate_page_0", R.layout.haf_kids_navigate_page);
      layoutIdByTag.put("layout/haf_kids_navigate_page_expanded_0", R.layout.haf_kids_navigate_page_expanded);
      layoutIdByTag.put("layout/haf_kids_navigate_page_not_expanded_0", R.layout.haf_kids_navigate_page_not_expanded);
      layoutIdByTag.put("layout/haf_navigate_swipe_card_product_line_0", R.layout.haf_navigate_swipe_card_product_line);
      layoutIdByTag.put("layout/haf_screen_app_info_0", R.layout.haf_screen_app_info);
      layoutIdByTag.put("layout/haf_screen_global_messages_0", R.layout.haf_screen_global_messages);
      layoutIdByTag.put("layout/haf_screen_messages_0", R.layout.haf_screen_messages);
      layoutIdByTag.put("layout/haf_screen_news_feed_0", R.layout.haf_screen_news_feed);
      layoutIdByTag.put("layout/haf_screen_news_feed_list_0", R.layout.haf_screen_news_feed_list);
      layoutIdByTag.put("layout/haf_screen_news_item_0", R.layout.haf_screen_news_item);
      layoutIdByTag.put("layout/haf_screen_push_center_main_0", R.layout.haf_screen_push_center_main);
      layoutIdByTag.put("layout/haf_screen_subscriptions_0", R.layout.haf_screen_subscriptions);
      layoutIdByTag.put("layout/haf_screen_takemethere_item_edit_0", R.layout.haf_screen_takemethere_item_edit);
      layoutIdByTag.put("layout/haf_screen_takemethere_item_edit_kidsapp_0", R.layout.haf_screen_takemethere_item_edit_kidsapp);
      layoutIdByTag.put("layout/haf_screen_takemethere_item_edit_onboarding_0", R.layout.haf_screen_takemethere_item_edit_onboarding);
      layoutIdByTag.put("layout/haf_view_home_module_dashboard_0", R.layout.haf_view_home_module_dashboard);
      layoutIdByTag.put("layout/haf_view_home_module_rss_item_0", R.layout.haf_view_home_module_rss_item);
      layoutIdByTag.put("layout/haf_view_kidsapp_journey_0", R.layout.haf_view_kidsapp_journey);
      layoutIdByTag.put("layout/haf_view_kidsapp_start_trip_0", R.layout.haf_view_kidsapp_start_trip);
      layoutIdByTag.put("layout/haf_view_kidsapp_stop_0", R.layout.haf_view_kidsapp_stop);
      layoutIdByTag.put("layout/haf_view_kidsapp_transfer_0", R.layout.haf_view_kidsapp_transfer);
      layoutIdByTag.put("layout/haf_view_news_feed_0", R.layout.haf_view_news_feed);
      layoutIdByTag.put("layout/haf_view_news_item_summary_0", R.layout.haf_view_news_item_summary);
      layoutIdByTag.put("layout/haf_view_push_channel_entry_0", R.layout.haf_view_push_channel_entry);
      layoutIdByTag.put("layout/haf_view_push_message_0", R.layout.haf_view_push_message);
      layoutIdByTag.put("layout/haf_view_show_permission_button_0", R.layout.haf_view_show_permission_button);
      layoutIdByTag.put("layout/haf_view_stationtable_entry_content_0", R.layout.haf_view_stationtable_entry_content);
      layoutIdByTag.put("layout/haf_view_stationtable_entry_group_header_0", R.layout.haf_view_stationtable_entry_group_header);
      layoutIdByTag.put("layout/haf_view_stationtable_entry_grouped_view_0", R.layout.haf_view_stationtable_entry_grouped_view);
      layoutIdByTag.put("layout/haf_view_stationtable_entry_signet_0", R.layout.haf_view_stationtable_entry_signet);
      layoutIdByTag.put("layout/haf_view_stationtable_entry_ungrouped_0", R.layout.haf_view_stationtable_entry_ungrouped);
      layoutIdByTag.put("layout/haf_view_stationtable_header_message_view_0", R.layout.haf_view_stationtable_header_message_view);
      layoutIdByTag.put("layout/haf_view_stationtable_multi_group_header_0", R.layout.haf_view_stationtable_multi_group_header);
      layoutIdByTag.put("layout/haf_view_stationtable_overview_date_0", R.layout.haf_view_stationtable_overview_date);
      layoutIdByTag.put("layout/haf_view_stationtable_overview_footer_0", R.layout.haf_view_stationtable_overview_footer);
      layoutIdByTag.put("layout/haf_view_stationtable_text_0", R.layout.haf_view_stationtable_text);
      layoutIdByTag.put("layout/haf_view_subscription_entry_0", R.layout.haf_view_subscription_entry);
      // Last of the 39 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdByTag.put("layout/haf_view_subscription_group_0", R.layout.haf_view_subscription_group);
    }
  }

  /**
   * Like LayoutTagLookup, this nested holder builds its table on first use, here the first
   * convertBrIdToString call.
   */
  private static class BrNameLookup {
    /**
     * Keys run contiguously from 0 to 90, giving 91 entries. SparseArray keeps keys sorted and
     * finds them by binary search, so a lookup costs logarithmic time in the entry count.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(92);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that string. Ids 1 to 90 each map
      // to exactly one variable name.
      brNameById.put(0, "_all");
      brNameById.put(1, "headerContentDescription");
      brNameById.put(2, "checkInputMode");
      brNameById.put(3, "locationText");
      brNameById.put(4, "additionalText");
      brNameById.put(5, "messageListVisible");
      brNameById.put(6, "durationTextVisible");
      brNameById.put(7, "intervalPushAvailable");
      brNameById.put(8, "print2WebDownloadVisible");
      brNameById.put(9, "stationButtonText");
      brNameById.put(10, "messageIconResource");
      brNameById.put(11, "print2WebButtonsEnabled");
      brNameById.put(12, "rssPushAvailable");
      brNameById.put(13, "imageResource");
      brNameById.put(14, "action");
      brNameById.put(15, "pageDescription");
      brNameById.put(16, "model");
      brNameById.put(17, "productIcon");
      brNameById.put(18, "productResourceProvider");
      brNameById.put(19, "nameHint");
      brNameById.put(20, "legendText");
      brNameById.put(21, "info");
      brNameById.put(22, "segmentBackgroundColor");
      brNameById.put(23, "remindersAvailable");
      brNameById.put(24, "instructionTextVisible");
      brNameById.put(25, "upperPerlStyle");
      brNameById.put(26, "destinationText");
      brNameById.put(27, "currentSectionModel");
      brNameById.put(28, "subText");
      brNameById.put(29, "productLineVisible");
      brNameById.put(30, "alarmPaused");
      brNameById.put(31, "entry");
      brNameById.put(32, "messageClickListener");
      brNameById.put(33, "lowerPerlStyle");
      brNameById.put(34, "name");
      brNameById.put(35, "mainImageVisible");
      brNameById.put(36, "signetProduct");
      brNameById.put(37, "departure");
      brNameById.put(38, "messageConnectionDescription");
      brNameById.put(39, "actions");
      brNameById.put(40, "productSignetVisible");
      brNameById.put(41, "scrollButtonText");
      brNameById.put(42, "deleteAvailable");
      brNameById.put(43, "changed");
      brNameById.put(44, "journeyPushAvailable");
      brNameById.put(45, "instructionText");
      brNameById.put(46, "scrollButtonVisible");
      brNameById.put(47, "durationText");
      brNameById.put(48, "markerColor");
      brNameById.put(49, "arrival");
      brNameById.put(50, "unreadIconDescription");
      brNameById.put(51, "stationNameVisible");
      brNameById.put(52, "showMessageBadge");
      brNameById.put(53, "icon");
      brNameById.put(54, "regionPushAvailable");
      brNameById.put(55, "messageAdapter");
      brNameById.put(56, "stationButtonVisible");
      brNameById.put(57, "additionalTextVisible");
      brNameById.put(58, "expanded");
      brNameById.put(59, "hideHint");
      brNameById.put(60, "alarmStateText");
      brNameById.put(61, "hasSubText");
      brNameById.put(62, "statusTextVisible");
      brNameById.put(63, "permissionData");
      brNameById.put(64, "onOffColor");
      brNameById.put(65, "stationName");
      brNameById.put(66, "locationHint");
      brNameById.put(67, "onOff");
      brNameById.put(68, "lowerPerlColor");
      brNameById.put(69, "singlePushAvailable");
      brNameById.put(70, "product");
      brNameById.put(71, "locationName");
      brNameById.put(72, "legendTextVisible");
      brNameById.put(73, "hideDistanceView");
      brNameById.put(74, "markerStyle");
      brNameById.put(75, "afterStationText");
      brNameById.put(76, "currentLocation");
      brNameById.put(77, "inputComplete");
      brNameById.put(78, "mainImage");
      brNameById.put(79, "nextSectionModel");
      brNameById.put(80, "sectionVisible");
      brNameById.put(81, "lastEntry");
      brNameById.put(82, "upperPerlColor");
      brNameById.put(83, "afterStationTextVisible");
      brNameById.put(84, "print2WebUpdateVisible");
      brNameById.put(85, "regionChannelData");
      brNameById.put(86, "statusText");
      brNameById.put(87, "pushMessage");
      brNameById.put(88, "alternativeButtonVisible");
      brNameById.put(89, "alternativeButtonSignets");
      // Highest key in the table; any larger id passed to convertBrIdToString gets null.
      brNameById.put(90, "alternativesAvailable");
    }
  }
}
