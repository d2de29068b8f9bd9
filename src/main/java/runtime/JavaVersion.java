/*
 * Reads the runtime's major Java version once, at class initialization, and answers version
 * queries from that cached value.
 */
package runtime;

public abstract class JavaVersion {
  private static final int majorVersion = parseMajorVersion();

  /**
   * "1.8.0_292" splits into 1, 8, 0, 292 and returns 8, while "17.0.2" returns 17. A non-numeric
   * leading part throws NumberFormatException during class initialization.
   */
  private static int parseMajorVersion() {
    String versionName = System.getProperty("java.version");
    String[] components = versionName.split("[._]");
    int firstVersion = Integer.parseInt(components[0]);
    if (firstVersion == 1 && components.length > 1) {
      return Integer.parseInt(components[1]);
    } else {
      return firstVersion;
    }
  }

  public static int getMajorVersion() {
    return majorVersion;
  }

  public static boolean isJava9OrLater() {
    return majorVersion >= 9;
  }
}
