/*
 * Maps each shade step to a fixed float fraction, falling from 0.97 at SHADE_50 to 0.14 at
 * SHADE_900, with the three darkest steps all at 0.
 */
package app.content;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ColorShade {
  SHADE_50(0.97F),
  SHADE_100(0.95F),
  SHADE_200(0.89F),
  SHADE_300(0.79F),
  SHADE_400(0.69F),
  SHADE_500(0.59F),
  SHADE_600(0.49F),
  SHADE_700(0.39F),
  SHADE_800(0.29F),
  SHADE_900(0.14F),
  SHADE_925(0.0F),
  SHADE_950(0.0F),
  SHADE_975(0.0F);

  /**
   * Built once from values(), so getEntries returns the same list object on every call.
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final float value;

  ColorShade(float value) {
    this.value = value;
  }

  public static EnumEntries<ColorShade> getEntries() {
    return entries;
  }

  public final float getValue() {
    return value;
  }
}
