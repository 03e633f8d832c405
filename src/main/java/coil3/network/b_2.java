package coil3.network;

/** Network status that always reports a connection. */
public abstract class b_2 {
  static {
    // Reads the companion so that ConnectivityChecker gets initialized.
    ConnectivityChecker.Companion companion = ConnectivityChecker.Companion;
  }

  /**
   * Always returns true, so any caller treats the device as online even with no network.
   */
  public static boolean a() {
    return true;
  }
}
