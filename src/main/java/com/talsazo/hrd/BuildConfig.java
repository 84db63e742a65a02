package com.talsazo.hrd;

/**
 * The build's settings that the code reads, as Android's build would generate them. The flavor is the
 * full app's, none of the lite packages that send a signed-out user to the cluster chooser.
 */
public final class BuildConfig {
  public static final String FLAVOR = "talsazoFlavor";
}
