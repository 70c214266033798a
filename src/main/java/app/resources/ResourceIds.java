/*
 * Groups fixed integer resource identifiers into nested classes by kind: attributes, views,
 * drawables, strings, dimensions, colors, styles, layouts, animations and styleables. The values
 * are plain constants, so they must stay in step with the resource table whose entries they name.
 * StyleableIds links the groups: each int[] lists attribute IDs, and each int constant sharing
 * that array's name prefix is a position within it.
 */
package app.resources;

public final class ResourceIds {

  /**
   * Several of these attribute IDs reappear inside the StyleableIds arrays; for example statIcon's
   * value 2130969324 sits at index 3 of AppStatWidget, matching AppStatWidget_statIcon = 3.
   */
  public static final class AttrIds {
    public static final int width = 2130968626;
    public static final int text = 2130969319;
    public static final int filledStat = 2130969321;
    public static final int statData = 2130969322;
    public static final int statIcon = 2130969324;
    public static final int statName = 2130969325;
    public static final int statSize = 2130969326;
    public static final int statValue = 2130969327;
    public static final int crossFadeDuration = 2130969329;
    public static final int crossFadePlaceholder = 2130969330;
    public static final int crossFadeText = 2130969331;
    public static final int crossFadeTextAfterDelay = 2130970180;
  }

  /**
   * View IDs. Names such as buttonAction and dividerBottom match fields of the billing binding,
   * but that binding reads its IDs from its own R class, not from here.
   */
  public static final class ViewIds {
    public static final int ad = 2131361855;
    public static final int adTag = 2131361857;
		public static final int addToCart = 2131361858;

    public static final int badgeIcon = 2131361865;
    public static final int badgeMini = 2131361866;
    public static final int buttonAction = 2131361921;
    public static final int category = 2131361942;

		public static final int crossFadeView = 2131362017;
    public static final int descriptionText = 2131362134;
    public static final int divider = 2131362172;
    public static final int dividerBottom = 2131362174;
		public static final int filledStat = 2131362249;

		public static final int imageBack = 2131362255;
		public static final int imageBanner = 2131362318;
    public static final int imageClose = 2131362319;

    public static final int labelFeature1 = 2131362474;
		public static final int labelFeature2 = 2131362476;
		public static final int labelFeature3 = 2131362477;
    public static final int labelFeature4 = 2131362478;
		public static final int labelFeature5 = 2131362574;
    public static final int labelPrimary = 2131362575;

    public static final int labelSecondary = 2131362710;
		public static final int layoutFeatures = 2131362711;
    public static final int layoutMonthly = 2131362712;
    public static final int layoutPlans = 2131362714;
		public static final int layoutPrimary = 2131362715;

		public static final int listFeatures = 2131362733;
    public static final int radioMonthly = 2131362735;
  }

  /**
   * Drawable resource IDs, which identify drawables by resource entry rather than by file path.
   */
  public static final class DrawableIds {
    public static final int bg_actionButton = 2131231280;
    public static final int bg_badgeRating = 2131231281;
    public static final int bg_chipAge = 2131231282;
    public static final int bg_chipCategory = 2131231283;

    public static final int bg_closeCircle = 2131231284;
    public static final int bg_stripedButton = 2131231285;
		public static final int border_radius_10 = 2131231286;
    public static final int border_radius_10_bottom = 2131231287;

		public static final int button_ripple = 2131231289;
    public static final int card_background = 2131231290;
		public static final int card_background_border_radius_10 = 2131231291;
		public static final int card_background_border_radius_10_bottom = 2131231292;
  }
  /**
   * Holds a single string ID.
   */
  public static final class StringIds {
  public static final int new_launcher = 2131952268;

  }
  /**
   * Dimension IDs; each is only a key, and the actual size is resolved from resources at runtime,
   * so the pixel amount depends on the device, not on these ints.
   */
  public static final class DimenIds {
		public static final int app_product_details_padding_bottom = 2131165306;
		public static final int app_product_details_padding_end = 2131165307;
    public static final int app_product_details_padding_start = 2131165308;
		public static final int app_product_details_padding_top = 2131165309;

    public static final int category_min_width = 2131165310;
    public static final int icon_corner_radius = 2131165311;
    public static final int icon_tag_size = 2131165312;

    public static final int paywall_dialog_min_height = 2131166357;
    public static final int paywall_dialog_padding_bottom = 2131166358;
    public static final int paywall_dialog_padding_horizontal = 2131166359;
    public static final int paywall_dialog_padding_top = 2131166360;

    public static final int paywall_dialog_size_height = 2131166361;
    public static final int paywall_dialog_size_width = 2131166362;

    public static final int screenshot_corner_radius = 2131166363;

    public static final int screenshot_width = 2131166364;
    public static final int screenshot_width_mini = 2131166365;

    public static final int separator_dp_1 = 2131166366;
    public static final int spacing_mini = 2131166367;
    public static final int spacing_small = 2131166368;
    public static final int spacing_space = 2131166369;
    public static final int text_size_large = 2131166370;
		public static final int top_banner_image_padding = 2131166371;
  }

  /**
   * Color IDs; the color values themselves come from resources, and these ints are only the keys.
   */
  public static final class ColorIds {
    public static final int black = 2131100707;
    public static final int grey = 2131100708;

    public static final int primary = 2131100726;

    public static final int white = 2131100746;
  }

  /**
   * Style and theme IDs; the underscores in names such as Theme_Billing stand for the dots a style
   * resource name may contain.
   */
  public static final class StyleIds {
		public static final int Theme_Billing = 2132017731;
    public static final int Theme_Paywall = 2132017732;
		public static final int ThemeOverlay_Paywall = 2132017734;
    public static final int ToolbarButton = 2132017737;
		public static final int ToolbarButtonWrapper = 2132017739;
		public static final int Widget_App_StripedButton = 2132018141;
    public static final int Widget_Paywall = 2132018142;

  }

  /**
   * Layout IDs; billing_layout shares its name with the layout the binding inflates through its
   * own R class.
   */
  public static final class LayoutIds {
    public static final int billing_layout = 2131558656;
    public static final int item_product_list = 2131558657;
		public static final int paywall_dialog = 2131558664;
    public static final int preview_container = 2131558665;

    public static final int view_paywall_action_button = 2131558669;
		public static final int view_paywall_loading = 2131558670;
  }

  public static final class AnimIds {
    public static final int crossfade = 2131427400;

  }

  /**
   * Each int[] lists attribute IDs in a fixed order, and the int constants after it give positions
   * in that list. Reordering an array without updating its index constants would make each index
   * select a different attribute.
   */
  public static final class StyleableIds {
		/**
		 * Five entries, indexed 0 to 4 by the constants below. For example,
		 * AppProductDetailsWidget_stackFrom = 4 selects 2130969445, and index 3 selects
		 * 2130968626, the same value as AttrIds.width.
		 */
		public static final int[] AppProductDetailsWidget = new int[] { 16843173, 16843551, 16844359, 2130968626, 2130969445, };
    public static final int AppProductDetailsWidget_android_maxLines = 0;
		public static final int AppProductDetailsWidget_android_text = 1;

    public static final int AppProductDetailsWidget_android_textColor = 2;
		public static final int AppProductDetailsWidget_android_width = 3;
    public static final int AppProductDetailsWidget_stackFrom = 4;

		/**
		 * Eight entries for indices 0 to 7; the first, 2130969321, equals AttrIds.filledStat,
		 * which AppStatWidget_filledStat = 0 points at.
		 */
		public static final int[] AppStatWidget = new int[] {2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, };
		public static final int AppStatWidget_filledStat = 0;
		public static final int AppStatWidget_statData = 1;
    public static final int AppStatWidget_statDescription = 2;

		public static final int AppStatWidget_statIcon = 3;
    public static final int AppStatWidget_statName = 4;

		public static final int AppStatWidget_statSize = 5;
    public static final int AppStatWidget_statValue = 6;

		public static final int AppStatWidget_statValueColor = 7;
		/**
		 * Ten entries. The last five, at indices 5 to 9, equal AttrIds text, crossFadeDuration,
		 * crossFadePlaceholder, crossFadeText and crossFadeTextAfterDelay, in line with the index
		 * constants 5 to 9 below.
		 */
		public static final int[] CrossfadeTextView = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969319, 2130969329, 2130969330, 2130969331, 2130970180, };

		public static final int CrossfadeTextView_android_ellipsize = 0;
		public static final int CrossfadeTextView_android_gravity = 1;

    public static final int CrossfadeTextView_android_maxLines = 2;
		public static final int CrossfadeTextView_android_singleLine = 3;
    public static final int CrossfadeTextView_android_textAppearance = 4;

		public static final int CrossfadeTextView_android_text = 5;
		public static final int CrossfadeTextView_crossFadeDuration = 6;

    public static final int CrossfadeTextView_crossFadePlaceholder = 7;
    public static final int CrossfadeTextView_crossFadeText = 8;

    public static final int CrossfadeTextView_crossFadeTextAfterDelay = 9;
		/**
		 * Twelve entries, indexed by the CustomView constants 0 to 11 that follow.
		 */
		public static final int[] CustomView = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051, };

    public static final int CustomView_android_bottomRightRadius = 0;
		public static final int CustomView_android_bottomLeftRadius = 1;
		public static final int CustomView_android_topRightRadius = 2;

    public static final int CustomView_android_topLeftRadius = 3;
    public static final int CustomView_android_radius = 4;

		public static final int CustomView_android_inset = 5;
		public static final int CustomView_android_paddingBottom = 6;
    public static final int CustomView_android_paddingTop = 7;
    public static final int CustomView_android_paddingLeft = 8;
    public static final int CustomView_android_paddingRight = 9;

		public static final int CustomView_android_paddingStart = 10;
		public static final int CustomView_android_paddingEnd = 11;

		/**
		 * Two entries, indexed 0 and 1 by StripedButton_android_width and
		 * StripedButton_android_text.
		 */
		public static final int[] StripedButton = new int[] {16843173, 16844052, };
    public static final int StripedButton_android_width = 0;

		public static final int StripedButton_android_text = 1;

  }
}
