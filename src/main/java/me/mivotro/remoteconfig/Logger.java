package me.mivotro.remoteconfig;

import android.util.Log;

/**
 * {@link Logger} is a wrapper that logs debug messages whose level is at most the configured level
 */
public final class Logger {
  public static final int RELEASE = 0;
  public static final int DEBUG = 1;

  private static final class Holder {
    static Logger logger = new Logger();
  }

  private Logger() {
  }

  private int logLevel = RELEASE;

  /**
   * Package-private: only this package changes the level.
   */
  static void setLogLevel (int logLevel) {
    Holder.logger.logLevel = logLevel;
  }

  public static void log(int logLevel, String msg) {
    if (logLevel <= Holder.logger.logLevel) {
      Log.d("RemoteConfig", msg);
    }
  }
}
