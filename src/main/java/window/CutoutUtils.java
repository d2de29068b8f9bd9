/*
 * Copies the given mode into the layoutInDisplayCutoutMode field of the passed layout parameters.
 */
package window;

import android.view.WindowManager;

abstract public class CutoutUtils {
  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attribs, int mode) {
    attribs.layoutInDisplayCutoutMode = mode;
  }
}
