package ca.pridadex.player;

/** Ids of the data-binding variables of this package's layouts. */
public class BR {
  /**
   * Id 0 stands for every variable at once when a change is notified.
   */
  public static final int _all = 0;

  public static final int isAvailableForPlay = 1;

  public static final int isChannelMode = 2;

  public static final int isRestricted = 3;

  public static final int model = 4;

  public static final int progress = 5;
}
