/*
 * Turns Android layout resource ids and root-view tags into data-binding objects for a large set
 * of layouts. getDataBinder takes a layout id and an inflated root view, checks that the view's
 * tag is exactly the string "layout/<layout name>_0" for that id, and constructs the binding class
 * paired with it. Those classes come from the app's own databinding package or from one of two
 * other binding packages. getLayoutId works the other way, turning such a tag string back into its
 * layout id by switching on the string's hash and confirming with equals. convertBrIdToString
 * names bindable-property ids from a one-entry static table, which is the only state, so calls may
 * come in any order and each answer depends only on its arguments.
 */
package android.databinding;

import android.view.View;

/**
 * Mapper with no instance fields: every instance answers every lookup the same way, so callers can
 * hold one instance or make new ones without any setup step. Its four overrides are independent;
 * none calls another, and none caches anything between calls.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise, since all lookups are driven by switch statements and the static
   * InnerBrLookup table.
   */
  public DataBinderMapperImpl() {
  }
  /**
   * Returns the name for a bindable-property id by indexing InnerBrLookup.sKeys. With the table's
   * single entry, id 0 gives "_all", and any other id, such as 1 or -1, gives null rather than
   * throwing.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are needed before indexing: without id >= 0 a negative id would raise
    // ArrayIndexOutOfBoundsException, and without the length test id 1 would do the same on the
    // one-element array.
    if(id >= 0 && id < InnerBrLookup.sKeys.length) {
        // The string is returned as stored in the static array; no copy is made.
        return InnerBrLookup.sKeys[id];
    }
    // An unknown id yields null, not an exception, so any caller that prints or compares the
    // result has to handle null.
    return null;
  }
  /**
   * Builds the binding for one inflated root view. The layout id chooses a case; inside it the
   * view's tag must be present and equal the literal written for that layout, or an exception is
   * thrown. An id that no case in any of the switches below matches gets null from the final
   * return. Example: layoutId about_fragment with a view tagged "layout/about_fragment_0" returns
   * a new AboutFragmentBinding built from that component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup is spread over a run of switch statements on the same layoutId. Every case body
    // ends in return or throw, so a matched id never leaves its switch. Only an id that none of a
    // switch's labels match falls through to the next switch, and from the last one to return
    // null. Java requires case labels to be compile-time constants, so the R.layout fields used
    // here must be constant ints.
    switch(layoutId) {
      // This case sets the pattern the cases below repeat: read the tag once, throw
      // RuntimeException if it is null, return the binding if the tag string matches, otherwise
      // throw IllegalArgumentException naming the layout and the tag received.
      // lib_third_activity_fragment is the one variant, further down.
      case com.normero.wopin.R.layout.about_fragment : {
        // getTag() returns Object, so a tag holding a non-String value is not rejected here; it
        // simply fails the String equals test below and ends in the IllegalArgumentException.
        final Object tag = view.getTag();
        // Null gets its own RuntimeException, separate from the wrong-tag error. The equals call
        // on the literal would not throw on null, so without this check a tagless view would reach
        // the IllegalArgumentException with "Received: null" instead.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the match is exact and case-sensitive. A tag
        // such as "layout/about_fragment_1", or one with any other prefix, fails here, because
        // only the "_0" form written in this literal is accepted.
        if("layout/about_fragment_0".equals(tag)) {
          // The component and view go straight into the binding's constructor; this mapper neither
          // inspects nor keeps them, so whatever checks exist on those arguments happen inside the
          // binding class.
          return new com.normero.wopin.databinding.AboutFragmentBinding(component, view);
        }
        // String concatenation converts the tag with its toString, so a non-String tag appears in
        // the message as that object's text, which helps trace which view carried the wrong tag.
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      // The binding class name differs from the layout name here, so renaming the layout means
      // editing this case label and tag literal, while renaming the class means editing only the
      // return; neither name can be derived from the other.
      case com.normero.wopin.R.layout.activity_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_fragment_0".equals(tag)) {
          // FrameContainerBinding is also what lib_third_activity_fragment returns further down,
          // so a change to this class's constructor or fields affects both layouts at once.
          return new com.normero.wopin.databinding.FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when the first switch matched nothing. For example address_item falls past the
    // about_fragment and activity_fragment labels above and is caught here.
    switch(layoutId) {
      // Each case reads the tag into its own final local; the braces around every case body keep
      // these same-named tag variables from clashing within one switch.
      case com.normero.wopin.R.layout.address_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/address_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
      }
      // The binding class name follows the layout name here, unlike the case above and the one
      // below, so no single naming rule holds across this table.
      case com.normero.wopin.R.layout.address_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/address_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.AddressLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_layout is invalid. Received: " + tag);
      }
      // The layout and the tag literal say address_modify_layout while the class is
      // AddressEditBinding; when editing, the tag literal must follow the layout name, never the
      // class name.
      case com.normero.wopin.R.layout.address_modify_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/address_modify_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.AddressEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_modify_layout is invalid. Received: " + tag);
      }
    }
    // Third switch; ids not matched by the two switches above arrive here. It mixes classes from
    // the app's databinding package with one from another package, as the fully qualified names
    // show.
    switch(layoutId) {
      // Two share dialogs use two distinct classes: this one builds CopyShareDialogBinding, while
      // wx_share_dialog near the end builds ShareDialogBinding. Swapping them would hand a screen
      // a binding whose fields do not match its views.
      case com.normero.wopin.R.layout.app_share_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/app_share_dialog_0".equals(tag)) {
          return new com.normero.wopin.databinding.CopyShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_share_dialog is invalid. Received: " + tag);
      }
      // The same outside package that supplies BaseLayoutBinding also supplies the bindings for
      // empty_footer_layout and list_footer_view further down, so a change to that package can
      // affect all three cases.
      case com.normero.wopin.R.layout.base_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/base_layout_0".equals(tag)) {
          // The layout id comes from the app's R class, but the binding class lives in the
          // com.normero.mvp.lib package. Both must stay in step when either side is renamed.
          return new com.normero.mvp.lib.databinding.BaseLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
      }
      // cancel_order_dialog builds SwitchSubmitBinding and cancel_order_fragment below builds
      // RefundBinding. Neither class name hints at its layout, so the layout name in the exception
      // message is the reliable key when tracing a failure.
      case com.normero.wopin.R.layout.cancel_order_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cancel_order_dialog_0".equals(tag)) {
          return new com.normero.wopin.databinding.SwitchSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_order_dialog is invalid. Received: " + tag);
      }
      // The tag for this layout must read "layout/cancel_order_fragment_0"; a view inflated from
      // cancel_order_dialog carries a different tag and would fail here even though both names
      // start alike.
      case com.normero.wopin.R.layout.cancel_order_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cancel_order_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.RefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_order_fragment is invalid. Received: " + tag);
      }
      // Binding name and layout name diverge again: cart_frag maps to CartFragmentBinding, not a
      // class named after the layout itself.
      case com.normero.wopin.R.layout.cart_frag : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cart_frag_0".equals(tag)) {
          return new com.normero.wopin.databinding.CartFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_frag is invalid. Received: " + tag);
      }
      // The cart layouts map to separate classes: cart_item_child_lay to CartItemBinding,
      // cart_item_parent_lay to CartStoreBinding, cart_item_pro_parent_lay to CartProGroupBinding,
      // and group_pro_lay, further down, to CartItemProBinding. Each case must keep its own class.
      case com.normero.wopin.R.layout.cart_item_child_lay : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cart_item_child_lay_0".equals(tag)) {
          return new com.normero.wopin.databinding.CartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_item_child_lay is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.cart_item_parent_lay : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cart_item_parent_lay_0".equals(tag)) {
          return new com.normero.wopin.databinding.CartStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_item_parent_lay is invalid. Received: " + tag);
      }
      // A view tagged for cart_item_parent_lay but passed with this layout id fails here, because
      // the tag is compared with the literal of the id given, not looked up on its own.
      case com.normero.wopin.R.layout.cart_item_pro_parent_lay : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cart_item_pro_parent_lay_0".equals(tag)) {
          return new com.normero.wopin.databinding.CartProGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cart_item_pro_parent_lay is invalid. Received: " + tag);
      }
    }
    // Fourth switch. Several classes from here on carry numeric suffixes; each suffixed name is
    // its own class, so the suffix is part of the mapping and cannot be dropped.
    switch(layoutId) {
      case com.normero.wopin.R.layout.collect_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/collect_fragment_0".equals(tag)) {
          // ViewPagerTabBinding2 is a different class from ViewPagerTabBinding, which
          // material_fragment builds; the two must not be interchanged.
          return new com.normero.wopin.databinding.ViewPagerTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for collect_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.collect_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/collect_list_fragment_0".equals(tag)) {
          // RecyclerNoDataBinding3 belongs to collect_list_fragment. Its siblings are
          // RecyclerNoDataBinding (material_list_fragment), RecyclerNoDataBinding2
          // (study_tab_list_fragment) and RecyclerNoDataBinding4
          // (distributor_order_list_fragment).
          return new com.normero.wopin.databinding.RecyclerNoDataBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for collect_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.coupon_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/coupon_fragment_0".equals(tag)) {
          // RecyclerWithTopBarBinding2 serves coupon_fragment, while the unsuffixed
          // RecyclerWithTopBarBinding serves referral_fragment further down.
          return new com.normero.wopin.databinding.RecyclerWithTopBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.coupon_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/coupon_list_item_0".equals(tag)) {
          // The class name follows the layout here, so coupon_list_item and CouponItemBinding
          // change together if either is renamed.
          return new com.normero.wopin.databinding.CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.default_emoji_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/default_emoji_layout_0".equals(tag)) {
          // default_emoji_layout builds EmojiLayoutBinding2 and emoji_layout, in the next switch,
          // builds EmojiLayoutBinding; the suffix is what separates the two.
          return new com.normero.wopin.databinding.EmojiLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for default_emoji_layout is invalid. Received: " + tag);
      }
    }
    // Fifth switch, holding the distributor, emoji, empty_footer, features and footprint layouts.
    // As elsewhere, every case here ends in return or throw, so ordering inside the switch does
    // not change results.
    switch(layoutId) {
      case com.normero.wopin.R.layout.distributor_manager_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_manager_fragment_0".equals(tag)) {
          // distributor_manager_fragment builds MineHomeBinding, not mine_tab_fragment's
          // MineFragmentBinding; the two similar-looking names are different classes.
          return new com.normero.wopin.databinding.MineHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_manager_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_mine_edit_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_mine_edit_fragment_0".equals(tag)) {
          // Another case whose class name, BankCardInfoBinding, shares nothing with the layout
          // name, so only this line ties them together.
          return new com.normero.wopin.databinding.BankCardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_mine_edit_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_order_list_all_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_order_list_all_fragment_0".equals(tag)) {
          // TabViewPagerBinding2 belongs to distributor_order_list_all_fragment; the unsuffixed
          // TabViewPagerBinding belongs to integral_fragment, and TabViewPagerTwinBinding below is
          // a third, separate class.
          return new com.normero.wopin.databinding.TabViewPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_order_list_all_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_order_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_order_list_fragment_0".equals(tag)) {
          // Fourth member of the RecyclerNoDataBinding family; see collect_list_fragment for the
          // others.
          return new com.normero.wopin.databinding.RecyclerNoDataBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_order_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_pay_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_pay_fragment_0".equals(tag)) {
          // TabViewPagerTwinBinding is distinct from both TabViewPagerBinding classes despite the
          // shared stem.
          return new com.normero.wopin.databinding.TabViewPagerTwinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_pay_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_pay_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_pay_list_fragment_0".equals(tag)) {
          // RecyclerNoDataFrameBinding is not part of the numbered RecyclerNoDataBinding family;
          // it is its own class with its own fields.
          return new com.normero.wopin.databinding.RecyclerNoDataFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_pay_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_pay_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_pay_list_item_0".equals(tag)) {
          // OrderDetailBinding2 serves this list item, while OrderDetailBinding serves
          // order_confirm_fragment and OrderDetailsBinding, with an s, serves
          // order_details_fragment. All three are separate classes.
          return new com.normero.wopin.databinding.OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_pay_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_achievement_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_achievement_fragment_0".equals(tag)) {
          // From here the distributor_search layouts use class names built directly from the
          // layout names, so a rename on one side must be mirrored on the other.
          return new com.normero.wopin.databinding.SearchAchievementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_achievement_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_achievement_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_achievement_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.AchievementItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_achievement_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_fragment_0".equals(tag)) {
          // As with every case, the tag check runs before construction, so a mismatched view never
          // reaches DistributorSearchFragmentBinding's constructor.
          return new com.normero.wopin.databinding.DistributorSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_reward_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_reward_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.DistributorSearchRewardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_reward_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_reward_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_reward_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.DistributorSearchRewardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_reward_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_team_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_team_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.DistributorSearchTeamFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_team_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.distributor_search_team_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/distributor_search_team_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.DistributorSearchTeamItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for distributor_search_team_item is invalid. Received: " + tag);
      }
      // emoji_item and emoji_layout are adjacent cases with separate tag literals; a view from one
      // passed with the other's id fails the equals test.
      case com.normero.wopin.R.layout.emoji_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/emoji_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.EmojiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.emoji_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/emoji_layout_0".equals(tag)) {
          // EmojiLayoutBinding, the unsuffixed counterpart of default_emoji_layout's
          // EmojiLayoutBinding2.
          return new com.normero.wopin.databinding.EmojiLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_layout is invalid. Received: " + tag);
      }
      // Bound by a class from the same outside package as base_layout, while its layout id still
      // comes from the app's R class.
      case com.normero.wopin.R.layout.empty_footer_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/empty_footer_layout_0".equals(tag)) {
          return new com.normero.mvp.lib.databinding.EmptyFooterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_footer_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.features_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/features_fragment_0".equals(tag)) {
          // The features layouts map to classes named after them; pannel_features_root_item and
          // pannel_features_sub_item further down do not.
          return new com.normero.wopin.databinding.FeaturesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for features_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.features_good_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/features_good_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.FeaturesGoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for features_good_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.footprint_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/footprint_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.FootprintFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footprint_fragment is invalid. Received: " + tag);
      }
    }
    // Sixth switch, for the good, goods, group, h5, home and im layouts. Unmatched ids continue to
    // the next switch.
    switch(layoutId) {
      case com.normero.wopin.R.layout.good_details_bouns_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_details_bouns_item_0".equals(tag)) {
          // The class name keeps the layout's spelling "Bouns", so searches for this binding must
          // use that spelling.
          return new com.normero.wopin.databinding.GoodDetailsBounsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_details_bouns_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_details_coupon_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_details_coupon_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.GoodDetailsCouponFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_details_coupon_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_details_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_details_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.GoodDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_details_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_details_specification_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_details_specification_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.GoodDetailsSpecificationFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_details_specification_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_shop_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_shop_list_fragment_0".equals(tag)) {
          // TopBarRecyclerBinding here and RecyclerTopBarBinding for notification_fragment are two
          // classes whose names differ only in word order.
          return new com.normero.wopin.databinding.TopBarRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_shop_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_activity_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_activity_fragment_0".equals(tag)) {
          // good_tab_activity_fragment builds HomeFragmentBinding, so the class name points to a
          // different screen name than the layout; tracing by the class alone leads elsewhere.
          return new com.normero.wopin.databinding.HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_activity_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_activity_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_activity_item_0".equals(tag)) {
          // good_tab_activity_item builds RootLinearBinding and good_tab_activity_topic_list_item
          // builds SimpleLinearBinding; the two linear-named classes are not interchangeable.
          return new com.normero.wopin.databinding.RootLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_activity_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_activity_topic_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_activity_topic_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.TopicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_activity_topic_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_activity_topic_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_activity_topic_list_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.SimpleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_activity_topic_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_fragment_0".equals(tag)) {
          // TabPagerBinding is yet another tab-pager class, separate from TabViewPagerBinding and
          // TabViewPagerTwinBinding.
          return new com.normero.wopin.databinding.TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_recommend_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_recommend_fragment_0".equals(tag)) {
          // The recommend and vip tab fragments map to HomeScrollBinding and BannerRecyclerBinding
          // respectively, names unrelated to their layouts.
          return new com.normero.wopin.databinding.HomeScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_recommend_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.good_tab_vip_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/good_tab_vip_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.BannerRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for good_tab_vip_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.goods_details_spec_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/goods_details_spec_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.SpecValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_details_spec_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.goods_list_grid_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/goods_list_grid_item_0".equals(tag)) {
          // GoodItemBinding here, GoodsItemBinding for order_aftersales_apply_item and
          // GoodsGridBinding for pannel_goods_item are three distinct classes with near-identical
          // names.
          return new com.normero.wopin.databinding.GoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_list_grid_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.group_pro_lay : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/group_pro_lay_0".equals(tag)) {
          // group_pro_lay belongs with the cart classes: it builds CartItemProBinding, separate
          // from CartItemBinding and CartProGroupBinding.
          return new com.normero.wopin.databinding.CartItemProBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_pro_lay is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.h5_activity : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/h5_activity_0".equals(tag)) {
          // h5_activity builds IncludeTopBarBinding, a class named for a part of the screen rather
          // than for the layout.
          return new com.normero.wopin.databinding.IncludeTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for h5_activity is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.home_tab_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/home_tab_layout_0".equals(tag)) {
          // home_tab_layout builds SwipeRefreshBinding; nothing in either name links them except
          // this case.
          return new com.normero.wopin.databinding.SwipeRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.im_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/im_fragment_0".equals(tag)) {
          // im_fragment builds ChatActivityBinding and im_item_message builds
          // ChatMessageItemBinding.
          return new com.normero.wopin.databinding.ChatActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.im_item_message : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/im_item_message_0".equals(tag)) {
          return new com.normero.wopin.databinding.ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_item_message is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.im_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/im_list_fragment_0".equals(tag)) {
          // RecyclerListBinding is another of the recycler-named classes, distinct from
          // RecyclerViewBinding, RecyclerEmptyBinding and the RecyclerNoDataBinding family.
          return new com.normero.wopin.databinding.RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for im_list_fragment is invalid. Received: " + tag);
      }
    }
    // Seventh switch, for the integral layouts only.
    switch(layoutId) {
      case com.normero.wopin.R.layout.integral_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/integral_fragment_0".equals(tag)) {
          // integral_fragment uses the unsuffixed TabViewPagerBinding;
          // distributor_order_list_all_fragment uses TabViewPagerBinding2.
          return new com.normero.wopin.databinding.TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.integral_good_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/integral_good_fragment_0".equals(tag)) {
          // The other integral layouts build classes named after themselves, so only
          // integral_fragment stands apart in this group.
          return new com.normero.wopin.databinding.IntegralGoodFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_good_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.integral_info_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/integral_info_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.IntegralInfoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_info_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.integral_referrer_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/integral_referrer_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.IntegralReferrerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for integral_referrer_fragment is invalid. Received: " + tag);
      }
    }
    // Eighth switch, for lib_third layouts. All but the first case return classes from the
    // thirdutils binding package, while every layout id still comes from the app's R class.
    switch(layoutId) {
      // Unlike the other cases, this one keeps no tag local, has no null check and calls getTag()
      // twice. A tagless view therefore fails the equals test and gets IllegalArgumentException
      // with "Received: null", not the "view must have a tag" RuntimeException.
      case com.normero.wopin.R.layout.lib_third_activity_fragment : {
        // The library activities' host: one container, bound like activity_fragment.
        if("layout/lib_third_activity_fragment_0".equals(view.getTag())) {
          return new com.normero.wopin.databinding.FrameContainerBinding(component, view);
        }
        // Concatenating a null tag gives the text "null", so the message still builds for a view
        // without a tag.
        throw new IllegalArgumentException("The tag for lib_third_activity_fragment is invalid. Received: " + view.getTag());
      }
      case com.normero.wopin.R.layout.lib_third_common_dialog_alert : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_common_dialog_alert_0".equals(tag)) {
          // These lib_third layouts are bound by classes in com.normero.lib.thirdutils while
          // their ids come from com.normero.wopin.R.
          return new com.normero.lib.thirdutils.databinding.LibThirdCommonDialogAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_common_dialog_alert is invalid. Received: " + tag);
      }
      // Tag literal, layout field and class name share the name lib_third_pay_fragment, so a
      // rename needs all three edited together.
      case com.normero.wopin.R.layout.lib_third_pay_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_pay_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdPayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_pay_fragment is invalid. Received: " + tag);
      }
      // "rechage" is spelt this way in the layout field, the tag literal and the class name alike,
      // while the next case uses "recharge"; the two are separate layouts, and matching spellings
      // must be kept exactly.
      case com.normero.wopin.R.layout.lib_third_rechage_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_rechage_item_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdRechageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_rechage_item is invalid. Received: " + tag);
      }
      // The recharge fragment's tag literal carries the "recharge" spelling; a view tagged with
      // the item's "rechage" literal would be rejected here.
      case com.normero.wopin.R.layout.lib_third_recharge_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_recharge_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdRechargeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_recharge_fragment is invalid. Received: " + tag);
      }
    }
    // Ninth switch. It finishes the lib_third layouts and goes on through list_footer_view, the
    // login, material and mine layouts.
    switch(layoutId) {
      // The top bar layout is bound by a class from the thirdutils package like the other
      // lib_third cases, so its fields are defined there, not in the app's databinding package.
      case com.normero.wopin.R.layout.lib_third_top_bar : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_top_bar_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_top_bar is invalid. Received: " + tag);
      }
      // The withdraw layouts below each pair with a same-named class in the thirdutils binding
      // package; none reuses a class from another case.
      case com.normero.wopin.R.layout.lib_third_withdraw_account_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_account_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawAccountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_account_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.lib_third_withdraw_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.lib_third_withdraw_money_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_money_item_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawMoneyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_money_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.lib_third_withdraw_record_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_record_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_record_fragment is invalid. Received: " + tag);
      }
      // The record item and the record money layout are separate cases with separate tag literals,
      // even though their names share the "withdraw_record" prefix.
      case com.normero.wopin.R.layout.lib_third_withdraw_record_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_record_item_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_record_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.lib_third_withdraw_record_money_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_record_money_layout_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordMoneyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_record_money_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.lib_third_withdraw_suc_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_suc_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawSucFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_suc_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.lib_third_withdraw_wait_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_third_withdraw_wait_fragment_0".equals(tag)) {
          return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawWaitFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_third_withdraw_wait_fragment is invalid. Received: " + tag);
      }
      // Third layout bound from the same outside package as base_layout and empty_footer_layout.
      case com.normero.wopin.R.layout.list_footer_view : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/list_footer_view_0".equals(tag)) {
          return new com.normero.mvp.lib.databinding.ListFooterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer_view is invalid. Received: " + tag);
      }
      // The login layouts map to classes named after them, except login_register_layout, which
      // builds RegisterActivityBinding.
      case com.normero.wopin.R.layout.login_bind_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/login_bind_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.LoginBindFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_bind_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.login_change_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/login_change_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.LoginChangeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_change_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.login_forget_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/login_forget_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.LoginForgetLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_forget_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.login_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/login_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.LoginFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.login_register_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/login_register_layout_0".equals(tag)) {
          // RegisterActivityBinding is the class for this layout; the word "activity" in the class
          // name does not appear in the layout or the tag.
          return new com.normero.wopin.databinding.RegisterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for login_register_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.material_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/material_fragment_0".equals(tag)) {
          // Unsuffixed ViewPagerTabBinding; collect_fragment uses ViewPagerTabBinding2.
          return new com.normero.wopin.databinding.ViewPagerTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.material_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/material_list_fragment_0".equals(tag)) {
          // First of the RecyclerNoDataBinding family; see collect_list_fragment for the others.
          return new com.normero.wopin.databinding.RecyclerNoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.material_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/material_list_item_0".equals(tag)) {
          // material_list_item builds MomentItemBinding and material_video_fragment builds
          // VideoPlayerBinding; neither class is named after its layout.
          return new com.normero.wopin.databinding.MomentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.material_video_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/material_video_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_video_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.mine_edit_avatar_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/mine_edit_avatar_dialog_0".equals(tag)) {
          // mine_edit_avatar_dialog builds PhotoChooseDialogBinding, so the dialog's class name
          // describes a different concept than the layout name.
          return new com.normero.wopin.databinding.PhotoChooseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_edit_avatar_dialog is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.mine_edit_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/mine_edit_fragment_0".equals(tag)) {
          // mine_edit_fragment builds UserInfoEditBinding and mine_edit_text_fragment builds
          // TextEditSaveBinding; the shared "mine_edit" prefix is not reflected in the classes.
          return new com.normero.wopin.databinding.UserInfoEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_edit_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.mine_edit_text_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/mine_edit_text_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.TextEditSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_edit_text_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.mine_tab_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/mine_tab_fragment_0".equals(tag)) {
          // mine_tab_fragment builds MineFragmentBinding, which is separate from
          // distributor_manager_fragment's MineHomeBinding.
          return new com.normero.wopin.databinding.MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_tab_fragment is invalid. Received: " + tag);
      }
    }
    // Tenth switch, for three of the notification layouts; the remaining notification layouts sit
    // in the next switch.
    switch(layoutId) {
      case com.normero.wopin.R.layout.notification_comment_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notification_comment_list_item_0".equals(tag)) {
          // The comment list item builds SwipeMessageItemBinding and the details fragment builds
          // NoticeDetailBinding, names unrelated to their layouts.
          return new com.normero.wopin.databinding.SwipeMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_comment_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.notification_details_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notification_details_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.NoticeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_details_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.notification_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notification_fragment_0".equals(tag)) {
          // RecyclerTopBarBinding here; good_shop_list_fragment uses the similarly named but
          // separate TopBarRecyclerBinding.
          return new com.normero.wopin.databinding.RecyclerTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
    }
    // Eleventh switch, holding the other three notification layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.notification_recommend_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notification_recommend_list_item_0".equals(tag)) {
          // The recommend list item builds StatusListItemBinding, the system list foot builds
          // ServiceButtonBinding and the system list item builds NewsItemBinding.
          return new com.normero.wopin.databinding.StatusListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_recommend_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.notification_system_list_foot : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notification_system_list_foot_0".equals(tag)) {
          return new com.normero.wopin.databinding.ServiceButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_system_list_foot is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.notification_system_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/notification_system_list_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_system_list_item is invalid. Received: " + tag);
      }
    }
    // Twelfth switch, for the order_aftersales, order_back, order_bouns, order_cancel,
    // order_comment, order_confirm and order_delivery layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.order_aftersales_apply_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_aftersales_apply_fragment_0".equals(tag)) {
          // order_aftersales_apply_fragment builds RefundListBinding,
          // order_aftersales_apply_head_item builds OrderInfoBinding, and the apply item builds
          // GoodsItemBinding.
          return new com.normero.wopin.databinding.RefundListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_aftersales_apply_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_aftersales_apply_head_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_aftersales_apply_head_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_aftersales_apply_head_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_aftersales_apply_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_aftersales_apply_item_0".equals(tag)) {
          // GoodsItemBinding, not the GoodItemBinding used by goods_list_grid_item; the single
          // letter s separates two classes.
          return new com.normero.wopin.databinding.GoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_aftersales_apply_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_back_details_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_back_details_layout_0".equals(tag)) {
          // order_back_details_layout builds RefundDetailBinding and order_back_fragment builds
          // NoDataRecyclerBinding, which is separate from RecyclerNoDataBinding despite the same
          // words.
          return new com.normero.wopin.databinding.RefundDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_back_details_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_back_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_back_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.NoDataRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_back_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_back_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_back_item_0".equals(tag)) {
          // order_back_item builds OrderItemBinding, distinct from the OrderListItemBinding built
          // for order_list_item.
          return new com.normero.wopin.databinding.OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_back_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_bouns_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_bouns_fragment_0".equals(tag)) {
          // The layout and tag spell "bouns" while the class spells "Bonus"; a search by one
          // spelling will not find the other.
          return new com.normero.wopin.databinding.BonusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_bouns_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_bouns_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_bouns_item_0".equals(tag)) {
          // order_bouns_item builds SelectableItemBinding, a general-sounding name that only this
          // case ties to the layout.
          return new com.normero.wopin.databinding.SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_bouns_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_cancel_good_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_cancel_good_layout_0".equals(tag)) {
          // The two order_cancel layouts build ReturnSubmitBinding and RefundApplyBinding, whose
          // names do not carry the layout names.
          return new com.normero.wopin.databinding.ReturnSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_cancel_good_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_cancel_money_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_cancel_money_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.RefundApplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_cancel_money_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_comment_edit_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_comment_edit_fragment_0".equals(tag)) {
          // The comment edit fragment builds RecyclerCommitBinding and its list item builds
          // ReviewEvaluateBinding.
          return new com.normero.wopin.databinding.RecyclerCommitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_comment_edit_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_comment_edit_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_comment_edit_list_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.ReviewEvaluateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_comment_edit_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_comment_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_comment_list_fragment_0".equals(tag)) {
          // order_comment_list_fragment builds RecyclerEmptyBinding and its item builds
          // ShopCommentBinding.
          return new com.normero.wopin.databinding.RecyclerEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_comment_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_comment_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_comment_list_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.ShopCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_comment_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_confirm_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_confirm_fragment_0".equals(tag)) {
          // Unsuffixed OrderDetailBinding; distributor_pay_list_item uses OrderDetailBinding2 and
          // order_details_fragment uses OrderDetailsBinding.
          return new com.normero.wopin.databinding.OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_confirm_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_confirm_server_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_confirm_server_dialog_0".equals(tag)) {
          // The confirm server dialog builds ServiceContactBinding, so the dialog's class is named
          // for its content, not its layout.
          return new com.normero.wopin.databinding.ServiceContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_confirm_server_dialog is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_delivery_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_delivery_fragment_0".equals(tag)) {
          // The delivery fragment and its item, in the next switch, map to OrderDeliveryBinding
          // and OrderDeliveryItemBinding.
          return new com.normero.wopin.databinding.OrderDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_delivery_fragment is invalid. Received: " + tag);
      }
    }
    // Thirteenth switch, for order_delivery_item and the order_details layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.order_delivery_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_delivery_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDeliveryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_delivery_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_address_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_address_layout_0".equals(tag)) {
          // The order_details section layouts each build a class named after the layout.
          return new com.normero.wopin.databinding.OrderDetailsAddressLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_address_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_amount_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_amount_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDetailsAmountLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_amount_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_delivery_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_delivery_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDetailsDeliveryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_delivery_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_fragment_0".equals(tag)) {
          // order_details_fragment builds OrderDetailsBinding, not a class ending in
          // FragmentBinding, while order_details_fragment2 below builds
          // OrderDetailsFragment2Binding.
          return new com.normero.wopin.databinding.OrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_fragment2 : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The "2" sits inside the tag literal before the "_0" suffix, so the expected tag is
        // "layout/order_details_fragment2_0"; "layout/order_details_fragment_0" belongs to the
        // case above.
        if("layout/order_details_fragment2_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDetailsFragment2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_fragment2 is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_goods_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_goods_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDetailsGoodsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_goods_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_pay_ship_receipt_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_pay_ship_receipt_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDetailsPayShipReceiptLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_pay_ship_receipt_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_details_status_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_details_status_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderDetailsStatusLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_details_status_layout is invalid. Received: " + tag);
      }
    }
    // Fourteenth switch, for the order_gift, order_good, order_list and order_pay layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.order_gift_present_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_gift_present_fragment_0".equals(tag)) {
          // The order_gift_present layout's class drops the "Order" prefix and is
          // GiftPresentFragmentBinding.
          return new com.normero.wopin.databinding.GiftPresentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_gift_present_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_good_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_good_item_0".equals(tag)) {
          // The list and pay layouts from here on build classes named after the layouts
          // themselves.
          return new com.normero.wopin.databinding.OrderGoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_good_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_list_all_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_list_all_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderListAllFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_all_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_list_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_list_good_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_list_good_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderListGoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_good_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_list_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_pay_send_gifs_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_pay_send_gifs_fragment_0".equals(tag)) {
          // "gifs" is spelt this way in the layout field, tag literal and class name alike; the
          // three must keep the same spelling.
          return new com.normero.wopin.databinding.OrderPaySendGifsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pay_send_gifs_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_pay_shipping_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_pay_shipping_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderPayShippingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pay_shipping_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_pay_success_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_pay_success_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderPaySuccessFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pay_success_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_pay_switch_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_pay_switch_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderPaySwitchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_pay_switch_fragment is invalid. Received: " + tag);
      }
    }
    // Fifteenth switch, the largest group: order_receipt, the pannel layouts, pro_item, referral,
    // reply and search layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.order_receipt_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_receipt_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderReceiptFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_receipt_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_receipt_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_receipt_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.OrderReceiptItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_receipt_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.order_receipt_list_pop : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/order_receipt_list_pop_0".equals(tag)) {
          // The receipt list pop layout builds OrderReceiptListPopBinding, named after the layout
          // like the other receipt cases.
          return new com.normero.wopin.databinding.OrderReceiptListPopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_receipt_list_pop is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_article_root_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_article_root_item_0".equals(tag)) {
          // The pannel layouts mostly use classes named for their content: article root item to
          // ArticleDetailBinding, article sub item to VideoCardBinding, banner image item to
          // BannerBinding.
          return new com.normero.wopin.databinding.ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_article_root_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_article_sub_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_article_sub_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.VideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_article_sub_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_banner_image_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_banner_image_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_banner_image_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_divider_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_divider_item_0".equals(tag)) {
          // pannel_divider_item builds ContainerBinding and pannel_none_item builds
          // WrapperBinding; both names are general, so only these cases tie them to their layouts.
          return new com.normero.wopin.databinding.ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_divider_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_features_root_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_features_root_item_0".equals(tag)) {
          // pannel_features_root_item builds ListItemDetailBinding and pannel_features_sub_item
          // builds ImageCardBinding.
          return new com.normero.wopin.databinding.ListItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_features_root_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_features_sub_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_features_sub_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_features_sub_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_goods_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_goods_item_0".equals(tag)) {
          // GoodsGridBinding is separate from GoodItemBinding and GoodsItemBinding.
          return new com.normero.wopin.databinding.GoodsGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_goods_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_left_1_right_2_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_left_1_right_2_item_0".equals(tag)) {
          // left_1_right_2 builds ThreeImageRightBinding and left_2_right_1 builds
          // ThreeImageLeftBinding; swapping these two returns would pair each layout with the
          // other's fields.
          return new com.normero.wopin.databinding.ThreeImageRightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_left_1_right_2_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_left_2_right_1_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_left_2_right_1_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.ThreeImageLeftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_left_2_right_1_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_none_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_none_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.WrapperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_none_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_single_image_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_single_image_item_0".equals(tag)) {
          // pannel_single_image_item builds SingleImageBinding and pannel_studyrecommand_item
          // builds RecyclerViewBinding.
          return new com.normero.wopin.databinding.SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_single_image_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_studyrecommand_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_studyrecommand_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_studyrecommand_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pannel_text_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pannel_text_item_0".equals(tag)) {
          // pannel_text_item builds TitleDescribeBinding and pro_item builds ProductItemBinding.
          return new com.normero.wopin.databinding.TitleDescribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pannel_text_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.pro_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pro_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pro_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.referral_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/referral_fragment_0".equals(tag)) {
          // Unsuffixed RecyclerWithTopBarBinding; coupon_fragment uses RecyclerWithTopBarBinding2.
          return new com.normero.wopin.databinding.RecyclerWithTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.referral_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/referral_list_item_0".equals(tag)) {
          // referral_list_item builds MessageItemBinding, reply_details_fragment builds
          // PostDetailBinding and reply_list_item builds CommentItemBinding.
          return new com.normero.wopin.databinding.MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for referral_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.reply_details_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/reply_details_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.PostDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reply_details_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.reply_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/reply_list_item_0".equals(tag)) {
          return new com.normero.wopin.databinding.CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reply_list_item is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.search_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/search_fragment_0".equals(tag)) {
          // search_fragment maps to SearchFragmentBinding, a plain name-for-name pairing.
          return new com.normero.wopin.databinding.SearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
    }
    // Sixteenth switch, for select_pro_layout and the two setting layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.select_pro_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/select_pro_layout_0".equals(tag)) {
          return new com.normero.wopin.databinding.SelectProLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_pro_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.setting_feedback_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/setting_feedback_fragment_0".equals(tag)) {
          // setting_feedback_fragment builds FeedbackFragmentBinding, dropping the "setting"
          // prefix from the class name.
          return new com.normero.wopin.databinding.FeedbackFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_feedback_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.setting_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/setting_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.SettingFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
      }
    }
    // Seventeenth switch, for the study layouts.
    switch(layoutId) {
      case com.normero.wopin.R.layout.study_details_comment_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/study_details_comment_fragment_0".equals(tag)) {
          // The study details and tab fragments build classes named after their layouts.
          return new com.normero.wopin.databinding.StudyDetailsCommentFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_details_comment_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.study_details_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/study_details_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.StudyDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_details_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.study_tab_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/study_tab_fragment_0".equals(tag)) {
          return new com.normero.wopin.databinding.StudyTabFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_tab_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.study_tab_list_fragment : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/study_tab_list_fragment_0".equals(tag)) {
          // Second member of the RecyclerNoDataBinding family; see collect_list_fragment for the
          // others.
          return new com.normero.wopin.databinding.RecyclerNoDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for study_tab_list_fragment is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.study_tab_list_item : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/study_tab_list_item_0".equals(tag)) {
          // study_tab_list_item builds VideoItemBinding.
          return new com.normero.wopin.databinding.VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_tab_list_item is invalid. Received: " + tag);
      }
    }
    // Eighteenth switch. "vedio" is spelt this way in both the layout field and the tag literal,
    // and the pair must keep that same spelling.
    switch(layoutId) {
      case com.normero.wopin.R.layout.vedio_download_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/vedio_download_dialog_0".equals(tag)) {
          // The download dialog builds DownloadDialogBinding and view_payment_shipping_radiobutton
          // builds RadioTabBinding.
          return new com.normero.wopin.databinding.DownloadDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vedio_download_dialog is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.view_payment_shipping_radiobutton : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_payment_shipping_radiobutton_0".equals(tag)) {
          return new com.normero.wopin.databinding.RadioTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_shipping_radiobutton is invalid. Received: " + tag);
      }
    }
    // Last switch before the fallback; an id matched nowhere above and not here reaches return
    // null.
    switch(layoutId) {
      case com.normero.wopin.R.layout.lib_image_preview_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/lib_image_preview_dialog_0".equals(tag)) {
          // Despite the "lib_" prefix, this layout's binding comes from the app's own databinding
          // package, unlike the lib_third layouts bound from the thirdutils package.
          return new com.normero.wopin.databinding.LibImagePreviewDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lib_image_preview_dialog is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.tab_root_layout : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/tab_root_layout_0".equals(tag)) {
          // tab_root_layout builds MainActivityBinding, so the main screen's binding is found
          // under this layout name.
          return new com.normero.wopin.databinding.MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_root_layout is invalid. Received: " + tag);
      }
      case com.normero.wopin.R.layout.wx_share_dialog : {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/wx_share_dialog_0".equals(tag)) {
          // wx_share_dialog builds ShareDialogBinding, separate from app_share_dialog's
          // CopyShareDialogBinding.
          return new com.normero.wopin.databinding.ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wx_share_dialog is invalid. Received: " + tag);
      }
    }
    // Any layoutId not listed, including 0, comes back as null, not an exception, so callers must
    // check for null before using the binding.
    return null;
  }
  /**
   * Returns null for every views array and layout id; no multi-view layout gets a binding from
   * this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
  /**
   * Maps a tag string back to its layout id, or 0 when the tag is null or unknown. Example:
   * "layout/about_fragment_0" picks the case whose label equals its hashCode, passes the equals
   * check and returns R.layout.about_fragment, the same id whose getDataBinder case builds
   * AboutFragmentBinding. "layout/about_fragment_1" either hits no label or fails equals, and the
   * method returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is caught before hashCode, which would otherwise throw NullPointerException.
    if (tag == null) {
      // 0 doubles as the not-found answer; Android does not assign 0 as a resource id, so it
      // cannot be confused with a real layout.
      return 0;
    }
    // String.hashCode depends only on the characters, so the same tag always lands on the same
    // case and the lookup needs one switch rather than a chain of equals calls.
    final int code = tag.hashCode();
    // Each case returns only when the tag's hash equals the label and the full string matches, so
    // every label has to stay equal to the hashCode of the literal it tests. If a literal is
    // edited without recomputing its label, that tag falls through to 0.
    switch(code) {
      case -2146605740: {
        // The equals check is what makes the hash safe to use: two different strings can share a
        // hashCode, and a colliding tag fails here instead of returning the wrong layout.
        if(tag.equals("layout/distributor_order_list_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_order_list_fragment;
        }
        // break leaves the switch on a hash match whose string differs, sending the tag to the
        // final return 0.
        break;
      }
      // Returns the id whose getDataBinder case builds ReviewEvaluateBinding; the two methods must
      // list the same tag literal for a layout.
      case -2140513466: {
        if(tag.equals("layout/order_comment_edit_list_item_0")) {
          return com.normero.wopin.R.layout.order_comment_edit_list_item;
        }
        break;
      }
      case -2128412436: {
        if(tag.equals("layout/distributor_search_team_item_0")) {
          return com.normero.wopin.R.layout.distributor_search_team_item;
        }
        break;
      }
      case -2059730175: {
        if(tag.equals("layout/lib_third_withdraw_money_item_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_money_item;
        }
        break;
      }
      // The tag literal here must match the one in default_emoji_layout's getDataBinder case
      // exactly, or a tag accepted by one method is rejected by the other.
      case -2040337801: {
        if(tag.equals("layout/default_emoji_layout_0")) {
          return com.normero.wopin.R.layout.default_emoji_layout;
        }
        break;
      }
      case -1985081207: {
        if(tag.equals("layout/features_good_item_0")) {
          return com.normero.wopin.R.layout.features_good_item;
        }
        break;
      }
      case -1928241433: {
        if(tag.equals("layout/order_pay_send_gifs_fragment_0")) {
          return com.normero.wopin.R.layout.order_pay_send_gifs_fragment;
        }
        break;
      }
      case -1917927650: {
        if(tag.equals("layout/order_receipt_list_pop_0")) {
          return com.normero.wopin.R.layout.order_receipt_list_pop;
        }
        break;
      }
      case -1906582366: {
        if(tag.equals("layout/im_item_message_0")) {
          return com.normero.wopin.R.layout.im_item_message;
        }
        break;
      }
      case -1881585597: {
        if(tag.equals("layout/order_back_fragment_0")) {
          return com.normero.wopin.R.layout.order_back_fragment;
        }
        break;
      }
      case -1861482385: {
        if(tag.equals("layout/material_list_fragment_0")) {
          return com.normero.wopin.R.layout.material_list_fragment;
        }
        break;
      }
      case -1855692971: {
        if(tag.equals("layout/distributor_pay_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_pay_fragment;
        }
        break;
      }
      case -1817798447: {
        if(tag.equals("layout/lib_third_withdraw_record_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_record_fragment;
        }
        break;
      }
      case -1784086924: {
        if(tag.equals("layout/pannel_text_item_0")) {
          return com.normero.wopin.R.layout.pannel_text_item;
        }
        break;
      }
      case -1782240113: {
        if(tag.equals("layout/lib_third_pay_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_pay_fragment;
        }
        break;
      }
      case -1771490289: {
        if(tag.equals("layout/integral_fragment_0")) {
          return com.normero.wopin.R.layout.integral_fragment;
        }
        break;
      }
      case -1704462183: {
        if(tag.equals("layout/order_delivery_item_0")) {
          return com.normero.wopin.R.layout.order_delivery_item;
        }
        break;
      }
      case -1699165191: {
        if(tag.equals("layout/order_details_address_layout_0")) {
          return com.normero.wopin.R.layout.order_details_address_layout;
        }
        break;
      }
      case -1689930323: {
        if(tag.equals("layout/lib_third_withdraw_wait_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_wait_fragment;
        }
        break;
      }
      case -1687399555: {
        if(tag.equals("layout/goods_details_spec_item_0")) {
          return com.normero.wopin.R.layout.goods_details_spec_item;
        }
        break;
      }
      case -1590398126: {
        if(tag.equals("layout/cart_item_parent_lay_0")) {
          return com.normero.wopin.R.layout.cart_item_parent_lay;
        }
        break;
      }
      case -1540344597: {
        if(tag.equals("layout/good_tab_recommend_fragment_0")) {
          return com.normero.wopin.R.layout.good_tab_recommend_fragment;
        }
        break;
      }
      case -1516271604: {
        if(tag.equals("layout/pannel_divider_item_0")) {
          return com.normero.wopin.R.layout.pannel_divider_item;
        }
        break;
      }
      case -1487876770: {
        if(tag.equals("layout/order_gift_present_fragment_0")) {
          return com.normero.wopin.R.layout.order_gift_present_fragment;
        }
        break;
      }
      // activity_fragment's id; lib_third_activity_fragment has its own case further down, so the
      // two layouts stay distinct here even though both build FrameContainerBinding.
      case -1478038836: {
        if(tag.equals("layout/activity_fragment_0")) {
          return com.normero.wopin.R.layout.activity_fragment;
        }
        break;
      }
      case -1464081550: {
        if(tag.equals("layout/material_list_item_0")) {
          return com.normero.wopin.R.layout.material_list_item;
        }
        break;
      }
      case -1461763333: {
        if(tag.equals("layout/good_details_fragment_0")) {
          return com.normero.wopin.R.layout.good_details_fragment;
        }
        break;
      }
      case -1439231559: {
        if(tag.equals("layout/emoji_layout_0")) {
          return com.normero.wopin.R.layout.emoji_layout;
        }
        break;
      }
      case -1406642769: {
        if(tag.equals("layout/pannel_goods_item_0")) {
          return com.normero.wopin.R.layout.pannel_goods_item;
        }
        break;
      }
      case -1400458020: {
        if(tag.equals("layout/login_fragment_0")) {
          return com.normero.wopin.R.layout.login_fragment;
        }
        break;
      }
      case -1394827761: {
        if(tag.equals("layout/login_change_layout_0")) {
          return com.normero.wopin.R.layout.login_change_layout;
        }
        break;
      }
      case -1392741107: {
        if(tag.equals("layout/notification_details_fragment_0")) {
          return com.normero.wopin.R.layout.notification_details_fragment;
        }
        break;
      }
      case -1388996065: {
        if(tag.equals("layout/lib_third_withdraw_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_fragment;
        }
        break;
      }
      case -1388065408: {
        if(tag.equals("layout/good_details_coupon_fragment_0")) {
          return com.normero.wopin.R.layout.good_details_coupon_fragment;
        }
        break;
      }
      case -1361345422: {
        if(tag.equals("layout/login_forget_layout_0")) {
          return com.normero.wopin.R.layout.login_forget_layout;
        }
        break;
      }
      case -1258112982: {
        if(tag.equals("layout/good_tab_vip_fragment_0")) {
          return com.normero.wopin.R.layout.good_tab_vip_fragment;
        }
        break;
      }
      case -1179039872: {
        if(tag.equals("layout/study_tab_list_item_0")) {
          return com.normero.wopin.R.layout.study_tab_list_item;
        }
        break;
      }
      case -1171396622: {
        if(tag.equals("layout/mine_tab_fragment_0")) {
          return com.normero.wopin.R.layout.mine_tab_fragment;
        }
        break;
      }
      case -1119110732: {
        if(tag.equals("layout/material_fragment_0")) {
          return com.normero.wopin.R.layout.material_fragment;
        }
        break;
      }
      case -1104771826: {
        if(tag.equals("layout/order_aftersales_apply_item_0")) {
          return com.normero.wopin.R.layout.order_aftersales_apply_item;
        }
        break;
      }
      case -1082433109: {
        if(tag.equals("layout/select_pro_layout_0")) {
          return com.normero.wopin.R.layout.select_pro_layout;
        }
        break;
      }
      case -1062190983: {
        if(tag.equals("layout/order_aftersales_apply_head_item_0")) {
          return com.normero.wopin.R.layout.order_aftersales_apply_head_item;
        }
        break;
      }
      case -1055126777: {
        if(tag.equals("layout/distributor_mine_edit_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_mine_edit_fragment;
        }
        break;
      }
      case -1044157856: {
        if(tag.equals("layout/cart_item_child_lay_0")) {
          return com.normero.wopin.R.layout.cart_item_child_lay;
        }
        break;
      }
      case -1035124215: {
        if(tag.equals("layout/pannel_none_item_0")) {
          return com.normero.wopin.R.layout.pannel_none_item;
        }
        break;
      }
      case -1024859190: {
        if(tag.equals("layout/lib_third_withdraw_record_money_layout_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_record_money_layout;
        }
        break;
      }
      case -1021692085: {
        if(tag.equals("layout/reply_list_item_0")) {
          return com.normero.wopin.R.layout.reply_list_item;
        }
        break;
      }
      // Same tag literal as the address_modify_layout case in getDataBinder, which builds
      // AddressEditBinding.
      case -998232048: {
        if(tag.equals("layout/address_modify_layout_0")) {
          return com.normero.wopin.R.layout.address_modify_layout;
        }
        break;
      }
      case -986255132: {
        if(tag.equals("layout/integral_info_fragment_0")) {
          return com.normero.wopin.R.layout.integral_info_fragment;
        }
        break;
      }
      case -986160689: {
        if(tag.equals("layout/order_comment_list_item_0")) {
          return com.normero.wopin.R.layout.order_comment_list_item;
        }
        break;
      }
      case -977599878: {
        if(tag.equals("layout/order_back_details_layout_0")) {
          return com.normero.wopin.R.layout.order_back_details_layout;
        }
        break;
      }
      case -959153141: {
        if(tag.equals("layout/order_aftersales_apply_fragment_0")) {
          return com.normero.wopin.R.layout.order_aftersales_apply_fragment;
        }
        break;
      }
      case -955636726: {
        if(tag.equals("layout/order_list_all_fragment_0")) {
          return com.normero.wopin.R.layout.order_list_all_fragment;
        }
        break;
      }
      case -943242961: {
        if(tag.equals("layout/mine_edit_fragment_0")) {
          return com.normero.wopin.R.layout.mine_edit_fragment;
        }
        break;
      }
      case -895229063: {
        if(tag.equals("layout/study_details_comment_fragment_0")) {
          return com.normero.wopin.R.layout.study_details_comment_fragment;
        }
        break;
      }
      case -879381515: {
        if(tag.equals("layout/order_details_status_layout_0")) {
          return com.normero.wopin.R.layout.order_details_status_layout;
        }
        break;
      }
      case -868785228: {
        if(tag.equals("layout/good_tab_activity_topic_layout_0")) {
          return com.normero.wopin.R.layout.good_tab_activity_topic_layout;
        }
        break;
      }
      case -833947416: {
        if(tag.equals("layout/referral_list_item_0")) {
          return com.normero.wopin.R.layout.referral_list_item;
        }
        break;
      }
      case -803930501: {
        if(tag.equals("layout/distributor_search_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_search_fragment;
        }
        break;
      }
      case -801612468: {
        if(tag.equals("layout/order_bouns_item_0")) {
          return com.normero.wopin.R.layout.order_bouns_item;
        }
        break;
      }
      case -786997922: {
        if(tag.equals("layout/list_footer_view_0")) {
          return com.normero.wopin.R.layout.list_footer_view;
        }
        break;
      }
      case -759307088: {
        if(tag.equals("layout/distributor_manager_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_manager_fragment;
        }
        break;
      }
      case -725289120: {
        if(tag.equals("layout/order_comment_edit_fragment_0")) {
          return com.normero.wopin.R.layout.order_comment_edit_fragment;
        }
        break;
      }
      case -699658984: {
        if(tag.equals("layout/pannel_left_2_right_1_item_0")) {
          return com.normero.wopin.R.layout.pannel_left_2_right_1_item;
        }
        break;
      }
      // about_fragment's tag resolves here; passing that id and a view with the same tag to
      // getDataBinder completes the round trip.
      case -698727880: {
        if(tag.equals("layout/about_fragment_0")) {
          return com.normero.wopin.R.layout.about_fragment;
        }
        break;
      }
      case -694649551: {
        if(tag.equals("layout/coupon_list_item_0")) {
          return com.normero.wopin.R.layout.coupon_list_item;
        }
        break;
      }
      case -673597101: {
        if(tag.equals("layout/search_fragment_0")) {
          return com.normero.wopin.R.layout.search_fragment;
        }
        break;
      }
      case -667044569: {
        if(tag.equals("layout/setting_feedback_fragment_0")) {
          return com.normero.wopin.R.layout.setting_feedback_fragment;
        }
        break;
      }
      case -665676505: {
        if(tag.equals("layout/vedio_download_dialog_0")) {
          return com.normero.wopin.R.layout.vedio_download_dialog;
        }
        break;
      }
      case -664046442: {
        if(tag.equals("layout/good_shop_list_fragment_0")) {
          return com.normero.wopin.R.layout.good_shop_list_fragment;
        }
        break;
      }
      case -634276804: {
        if(tag.equals("layout/app_share_dialog_0")) {
          return com.normero.wopin.R.layout.app_share_dialog;
        }
        break;
      }
      case -606024443: {
        if(tag.equals("layout/order_pay_shipping_fragment_0")) {
          return com.normero.wopin.R.layout.order_pay_shipping_fragment;
        }
        break;
      }
      case -599983406: {
        if(tag.equals("layout/cancel_order_fragment_0")) {
          return com.normero.wopin.R.layout.cancel_order_fragment;
        }
        break;
      }
      // A lib_third layout: the id comes from the app's R class even though getDataBinder builds
      // its binding from the thirdutils package.
      case -599151501: {
        if(tag.equals("layout/lib_third_common_dialog_alert_0")) {
          return com.normero.wopin.R.layout.lib_third_common_dialog_alert;
        }
        break;
      }
      case -585822736: {
        if(tag.equals("layout/notification_fragment_0")) {
          return com.normero.wopin.R.layout.notification_fragment;
        }
        break;
      }
      case -580892899: {
        if(tag.equals("layout/pannel_single_image_item_0")) {
          return com.normero.wopin.R.layout.pannel_single_image_item;
        }
        break;
      }
      case -553526645: {
        if(tag.equals("layout/distributor_search_achievement_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_search_achievement_fragment;
        }
        break;
      }
      case -405787182: {
        if(tag.equals("layout/pannel_studyrecommand_item_0")) {
          return com.normero.wopin.R.layout.pannel_studyrecommand_item;
        }
        break;
      }
      case -375674278: {
        if(tag.equals("layout/distributor_search_reward_item_0")) {
          return com.normero.wopin.R.layout.distributor_search_reward_item;
        }
        break;
      }
      case -353226281: {
        if(tag.equals("layout/im_fragment_0")) {
          return com.normero.wopin.R.layout.im_fragment;
        }
        break;
      }
      case -311563125: {
        if(tag.equals("layout/address_layout_0")) {
          return com.normero.wopin.R.layout.address_layout;
        }
        break;
      }
      case -282346369: {
        if(tag.equals("layout/order_pay_switch_fragment_0")) {
          return com.normero.wopin.R.layout.order_pay_switch_fragment;
        }
        break;
      }
      case -253640398: {
        if(tag.equals("layout/distributor_order_list_all_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_order_list_all_fragment;
        }
        break;
      }
      case -238488167: {
        if(tag.equals("layout/study_details_fragment_0")) {
          return com.normero.wopin.R.layout.study_details_fragment;
        }
        break;
      }
      case -223155640: {
        if(tag.equals("layout/good_tab_fragment_0")) {
          return com.normero.wopin.R.layout.good_tab_fragment;
        }
        break;
      }
      case -154455530: {
        if(tag.equals("layout/order_delivery_fragment_0")) {
          return com.normero.wopin.R.layout.order_delivery_fragment;
        }
        break;
      }
      case -75218459: {
        if(tag.equals("layout/mine_edit_text_fragment_0")) {
          return com.normero.wopin.R.layout.mine_edit_text_fragment;
        }
        break;
      }
      case -73152645: {
        if(tag.equals("layout/order_details_pay_ship_receipt_layout_0")) {
          return com.normero.wopin.R.layout.order_details_pay_ship_receipt_layout;
        }
        break;
      }
      case -60150228: {
        if(tag.equals("layout/im_list_fragment_0")) {
          return com.normero.wopin.R.layout.im_list_fragment;
        }
        break;
      }
      case -33763373: {
        if(tag.equals("layout/integral_referrer_fragment_0")) {
          return com.normero.wopin.R.layout.integral_referrer_fragment;
        }
        break;
      }
      case -30790330: {
        if(tag.equals("layout/order_back_item_0")) {
          return com.normero.wopin.R.layout.order_back_item;
        }
        break;
      }
      case -26908105: {
        if(tag.equals("layout/good_details_specification_fragment_0")) {
          return com.normero.wopin.R.layout.good_details_specification_fragment;
        }
        break;
      }
      case -5425142: {
        if(tag.equals("layout/cancel_order_dialog_0")) {
          return com.normero.wopin.R.layout.cancel_order_dialog;
        }
        break;
      }
      case 22480245: {
        if(tag.equals("layout/integral_good_fragment_0")) {
          return com.normero.wopin.R.layout.integral_good_fragment;
        }
        break;
      }
      // base_layout's id; the binding itself comes from the outside package noted in
      // getDataBinder.
      case 64706532: {
        if(tag.equals("layout/base_layout_0")) {
          return com.normero.wopin.R.layout.base_layout;
        }
        break;
      }
      case 70783052: {
        if(tag.equals("layout/order_comment_list_fragment_0")) {
          return com.normero.wopin.R.layout.order_comment_list_fragment;
        }
        break;
      }
      case 75245896: {
        if(tag.equals("layout/login_bind_fragment_0")) {
          return com.normero.wopin.R.layout.login_bind_fragment;
        }
        break;
      }
      case 92706249: {
        if(tag.equals("layout/order_cancel_money_layout_0")) {
          return com.normero.wopin.R.layout.order_cancel_money_layout;
        }
        break;
      }
      case 118707003: {
        if(tag.equals("layout/collect_fragment_0")) {
          return com.normero.wopin.R.layout.collect_fragment;
        }
        break;
      }
      // h5_activity resolves to its own id; the tag literal carries the same "h5" as the layout
      // field.
      case 121297805: {
        if(tag.equals("layout/h5_activity_0")) {
          return com.normero.wopin.R.layout.h5_activity;
        }
        break;
      }
      case 137010150: {
        if(tag.equals("layout/study_tab_fragment_0")) {
          return com.normero.wopin.R.layout.study_tab_fragment;
        }
        break;
      }
      case 144212955: {
        if(tag.equals("layout/pro_item_0")) {
          return com.normero.wopin.R.layout.pro_item;
        }
        break;
      }
      case 196042929: {
        if(tag.equals("layout/mine_edit_avatar_dialog_0")) {
          return com.normero.wopin.R.layout.mine_edit_avatar_dialog;
        }
        break;
      }
      case 338874263: {
        if(tag.equals("layout/order_details_goods_layout_0")) {
          return com.normero.wopin.R.layout.order_details_goods_layout;
        }
        break;
      }
      case 380959458: {
        if(tag.equals("layout/emoji_item_0")) {
          return com.normero.wopin.R.layout.emoji_item;
        }
        break;
      }
      case 418730611: {
        if(tag.equals("layout/notification_recommend_list_item_0")) {
          return com.normero.wopin.R.layout.notification_recommend_list_item;
        }
        break;
      }
      case 428722751: {
        if(tag.equals("layout/notification_system_list_foot_0")) {
          return com.normero.wopin.R.layout.notification_system_list_foot;
        }
        break;
      }
      case 458867955: {
        if(tag.equals("layout/lib_image_preview_dialog_0")) {
          return com.normero.wopin.R.layout.lib_image_preview_dialog;
        }
        break;
      }
      case 463113563: {
        if(tag.equals("layout/view_payment_shipping_radiobutton_0")) {
          return com.normero.wopin.R.layout.view_payment_shipping_radiobutton;
        }
        break;
      }
      case 501678835: {
        if(tag.equals("layout/order_details_delivery_layout_0")) {
          return com.normero.wopin.R.layout.order_details_delivery_layout;
        }
        break;
      }
      case 505646290: {
        if(tag.equals("layout/wx_share_dialog_0")) {
          return com.normero.wopin.R.layout.wx_share_dialog;
        }
        break;
      }
      // The receipt item tag; the receipt fragment and list pop have their own cases with their
      // own hashes.
      case 511533249: {
        if(tag.equals("layout/order_receipt_item_0")) {
          return com.normero.wopin.R.layout.order_receipt_item;
        }
        break;
      }
      case 518923172: {
        if(tag.equals("layout/notification_system_list_item_0")) {
          return com.normero.wopin.R.layout.notification_system_list_item;
        }
        break;
      }
      case 606094910: {
        if(tag.equals("layout/order_receipt_fragment_0")) {
          return com.normero.wopin.R.layout.order_receipt_fragment;
        }
        break;
      }
      case 653858115: {
        if(tag.equals("layout/pannel_features_sub_item_0")) {
          return com.normero.wopin.R.layout.pannel_features_sub_item;
        }
        break;
      }
      case 690512436: {
        if(tag.equals("layout/address_item_0")) {
          return com.normero.wopin.R.layout.address_item;
        }
        break;
      }
      case 718058910: {
        if(tag.equals("layout/group_pro_lay_0")) {
          return com.normero.wopin.R.layout.group_pro_lay;
        }
        break;
      }
      case 776912750: {
        if(tag.equals("layout/distributor_pay_list_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_pay_list_fragment;
        }
        break;
      }
      case 821112797: {
        if(tag.equals("layout/lib_third_withdraw_suc_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_suc_fragment;
        }
        break;
      }
      // Only the exact "layout/order_details_fragment_0" returns here; the "fragment2" tag is
      // handled by a separate case with its own label.
      case 900348916: {
        if(tag.equals("layout/order_details_fragment_0")) {
          return com.normero.wopin.R.layout.order_details_fragment;
        }
        break;
      }
      case 913206656: {
        if(tag.equals("layout/home_tab_layout_0")) {
          return com.normero.wopin.R.layout.home_tab_layout;
        }
        break;
      }
      case 942492630: {
        if(tag.equals("layout/notification_comment_list_item_0")) {
          return com.normero.wopin.R.layout.notification_comment_list_item;
        }
        break;
      }
      case 978629218: {
        if(tag.equals("layout/lib_third_recharge_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_recharge_fragment;
        }
        break;
      }
      case 983919637: {
        if(tag.equals("layout/coupon_fragment_0")) {
          return com.normero.wopin.R.layout.coupon_fragment;
        }
        break;
      }
      case 988133180: {
        if(tag.equals("layout/login_register_layout_0")) {
          return com.normero.wopin.R.layout.login_register_layout;
        }
        break;
      }
      case 1014921966: {
        if(tag.equals("layout/order_cancel_good_layout_0")) {
          return com.normero.wopin.R.layout.order_cancel_good_layout;
        }
        break;
      }
      case 1025986890: {
        if(tag.equals("layout/goods_list_grid_item_0")) {
          return com.normero.wopin.R.layout.goods_list_grid_item;
        }
        break;
      }
      case 1029577559: {
        if(tag.equals("layout/distributor_search_reward_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_search_reward_fragment;
        }
        break;
      }
      case 1052843705: {
        if(tag.equals("layout/pannel_banner_image_item_0")) {
          return com.normero.wopin.R.layout.pannel_banner_image_item;
        }
        break;
      }
      case 1107052111: {
        if(tag.equals("layout/order_details_amount_layout_0")) {
          return com.normero.wopin.R.layout.order_details_amount_layout;
        }
        break;
      }
      case 1123125590: {
        if(tag.equals("layout/pannel_article_root_item_0")) {
          return com.normero.wopin.R.layout.pannel_article_root_item;
        }
        break;
      }
      case 1199197000: {
        if(tag.equals("layout/collect_list_fragment_0")) {
          return com.normero.wopin.R.layout.collect_list_fragment;
        }
        break;
      }
      case 1224906491: {
        if(tag.equals("layout/order_list_good_item_0")) {
          return com.normero.wopin.R.layout.order_list_good_item;
        }
        break;
      }
      case 1321792556: {
        if(tag.equals("layout/order_list_fragment_0")) {
          return com.normero.wopin.R.layout.order_list_fragment;
        }
        break;
      }
      case 1336149321: {
        if(tag.equals("layout/order_bouns_fragment_0")) {
          return com.normero.wopin.R.layout.order_bouns_fragment;
        }
        break;
      }
      case 1385624228: {
        if(tag.equals("layout/cart_item_pro_parent_lay_0")) {
          return com.normero.wopin.R.layout.cart_item_pro_parent_lay;
        }
        break;
      }
      case 1401611169: {
        if(tag.equals("layout/pannel_features_root_item_0")) {
          return com.normero.wopin.R.layout.pannel_features_root_item;
        }
        break;
      }
      case 1471672817: {
        if(tag.equals("layout/distributor_pay_list_item_0")) {
          return com.normero.wopin.R.layout.distributor_pay_list_item;
        }
        break;
      }
      case 1476158702: {
        if(tag.equals("layout/pannel_article_sub_item_0")) {
          return com.normero.wopin.R.layout.pannel_article_sub_item;
        }
        break;
      }
      case 1491606968: {
        if(tag.equals("layout/material_video_fragment_0")) {
          return com.normero.wopin.R.layout.material_video_fragment;
        }
        break;
      }
      case 1495339230: {
        if(tag.equals("layout/features_fragment_0")) {
          return com.normero.wopin.R.layout.features_fragment;
        }
        break;
      }
      case 1529555680: {
        if(tag.equals("layout/order_confirm_server_dialog_0")) {
          return com.normero.wopin.R.layout.order_confirm_server_dialog;
        }
        break;
      }
      case 1533615486: {
        if(tag.equals("layout/referral_fragment_0")) {
          return com.normero.wopin.R.layout.referral_fragment;
        }
        break;
      }
      case 1541489256: {
        if(tag.equals("layout/empty_footer_layout_0")) {
          return com.normero.wopin.R.layout.empty_footer_layout;
        }
        break;
      }
      // cart_frag's tag; the cart item layouts each have their own case.
      case 1544557501: {
        if(tag.equals("layout/cart_frag_0")) {
          return com.normero.wopin.R.layout.cart_frag;
        }
        break;
      }
      case 1553348015: {
        if(tag.equals("layout/order_list_item_0")) {
          return com.normero.wopin.R.layout.order_list_item;
        }
        break;
      }
      case 1553685528: {
        if(tag.equals("layout/pannel_left_1_right_2_item_0")) {
          return com.normero.wopin.R.layout.pannel_left_1_right_2_item;
        }
        break;
      }
      case 1568454013: {
        if(tag.equals("layout/study_tab_list_fragment_0")) {
          return com.normero.wopin.R.layout.study_tab_list_fragment;
        }
        break;
      }
      case 1570683760: {
        if(tag.equals("layout/good_details_bouns_item_0")) {
          return com.normero.wopin.R.layout.good_details_bouns_item;
        }
        break;
      }
      case 1588778160: {
        if(tag.equals("layout/order_good_item_0")) {
          return com.normero.wopin.R.layout.order_good_item;
        }
        break;
      }
      case 1603716358: {
        if(tag.equals("layout/footprint_fragment_0")) {
          return com.normero.wopin.R.layout.footprint_fragment;
        }
        break;
      }
      case 1605854281: {
        if(tag.equals("layout/tab_root_layout_0")) {
          return com.normero.wopin.R.layout.tab_root_layout;
        }
        break;
      }
      case 1628074712: {
        if(tag.equals("layout/reply_details_fragment_0")) {
          return com.normero.wopin.R.layout.reply_details_fragment;
        }
        break;
      }
      case 1658969290: {
        if(tag.equals("layout/good_tab_activity_fragment_0")) {
          return com.normero.wopin.R.layout.good_tab_activity_fragment;
        }
        break;
      }
      case 1686824330: {
        if(tag.equals("layout/order_pay_success_fragment_0")) {
          return com.normero.wopin.R.layout.order_pay_success_fragment;
        }
        break;
      }
      case 1745621589: {
        if(tag.equals("layout/setting_fragment_0")) {
          return com.normero.wopin.R.layout.setting_fragment;
        }
        break;
      }
      case 1749120675: {
        if(tag.equals("layout/lib_third_top_bar_0")) {
          return com.normero.wopin.R.layout.lib_third_top_bar;
        }
        break;
      }
      // The tag checked in this case is the same literal that getDataBinder's
      // lib_third_activity_fragment case tests without a null check.
      case 1786113274: {
        if(tag.equals("layout/lib_third_activity_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_activity_fragment;
        }
        break;
      }
      case 1824990094: {
        if(tag.equals("layout/distributor_search_achievement_item_0")) {
          return com.normero.wopin.R.layout.distributor_search_achievement_item;
        }
        break;
      }
      case 1900551501: {
        if(tag.equals("layout/good_tab_activity_item_0")) {
          return com.normero.wopin.R.layout.good_tab_activity_item;
        }
        break;
      }
      // Keeps the "rechage" spelling of the layout; the "recharge" fragment has its own case with
      // a different hash.
      case 1950455731: {
        if(tag.equals("layout/lib_third_rechage_item_0")) {
          return com.normero.wopin.R.layout.lib_third_rechage_item;
        }
        break;
      }
      case 1954915020: {
        if(tag.equals("layout/good_tab_activity_topic_list_item_0")) {
          return com.normero.wopin.R.layout.good_tab_activity_topic_list_item;
        }
        break;
      }
      case 2021731510: {
        if(tag.equals("layout/order_confirm_fragment_0")) {
          return com.normero.wopin.R.layout.order_confirm_fragment;
        }
        break;
      }
      case 2036462804: {
        if(tag.equals("layout/lib_third_withdraw_record_item_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_record_item;
        }
        break;
      }
      case 2102647017: {
        if(tag.equals("layout/distributor_search_team_fragment_0")) {
          return com.normero.wopin.R.layout.distributor_search_team_fragment;
        }
        break;
      }
      case 2110077297: {
        if(tag.equals("layout/lib_third_withdraw_account_fragment_0")) {
          return com.normero.wopin.R.layout.lib_third_withdraw_account_fragment;
        }
        break;
      }
      // order_details_fragment2's tag, with the "2" before "_0", matching the literal in
      // getDataBinder.
      case 2140970880: {
        if(tag.equals("layout/order_details_fragment2_0")) {
          return com.normero.wopin.R.layout.order_details_fragment2;
        }
        break;
      }
    }
    // Reached for any tag not in the table, or whose hash matched but whose string did not; the
    // same 0 as for a null tag.
    return 0;
  }
  /**
   * Holds the names for convertBrIdToString, indexed by bindable-property id; the array's length
   * sets the valid range checked there.
   */
  private static class InnerBrLookup {
    /**
     * One entry, so 0 is the only id convertBrIdToString resolves; adding names extends the range
     * by the new length.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
