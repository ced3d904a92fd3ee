/*
 * Holds the integer ids that data binding uses to name the variables in this package's layouts,
 * numbered 0 to 31 without gaps; DataBinderMapperImpl reads every public field here by reflection
 * to turn an id back into its name.
 */
package ca.pridadex.phones_tablets_ui;

/** Ids of the data-binding variables of this package's layouts. */
public class BR {
  /**
   * Zero is data binding's id for all properties at once rather than one layout variable.
   */
  public static final int _all = 0;

  public static final int actionTitle = 1;

  public static final int alert = 2;

  public static final int content = 3;

  public static final int genres = 4;

  public static final int glideRequestManager = 5;

  public static final int isAvailableForPlay = 6;

  public static final int isChannelMode = 7;

  public static final int isChoose = 8;

  public static final int isNotAvailableProgram = 9;

  public static final int isPurchasePage = 10;

  public static final int isRestricted = 11;

  public static final int isVisible = 12;

  public static final int item = 13;

  public static final int itemTitle = 14;

  public static final int mainError = 15;

  public static final int model = 16;

  public static final int name = 17;

  public static final int needToHorizontalPadding = 18;

  public static final int onDemandItem = 19;

  public static final int position = 20;

  public static final int progress = 21;

  public static final int splashViewModel = 22;

  public static final int subTitle = 23;

  public static final int switchModeEnabled = 24;

  public static final int title = 25;

  public static final int titleRow = 26;

  public static final int useStar = 27;

  public static final int version = 28;

  public static final int versionModeEnabled = 29;

  /**
   * viewModel and viewmodel differ only in case and are separate variables with separate ids, so a
   * layout's variable name must match one of them exactly.
   */
  public static final int viewModel = 30;

  public static final int viewmodel = 31;
}
