/*
 * Provides one shared builder of two-color state lists keyed on the checked state.
 */
package app.content;

import android.content.res.ColorStateList;

public final class SwitchColors {
  public static final SwitchColors instance = new SwitchColors();

  private SwitchColors() {
  }

  public final ColorStateList getSwitchColorState(int checkedColor, int uncheckedColor) {
    // A negated attribute matches when that state is absent, so every view falls in one of the two
    // rows.
    int[][] states = new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
    int[] colors = new int[]{checkedColor, uncheckedColor};
    return new ColorStateList(states, colors);
  }

}
