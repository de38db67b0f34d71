package widget;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.dkzwm.widget.srl.ext.horizontal";
  public static final String BUILD_TYPE = "release";
}
