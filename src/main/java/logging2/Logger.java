package logging2;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Logger {
  private String tag;
  /**
   * CopyOnWriteArraySet ignores duplicate sinks and lets sinks be added or removed while a message
   * is being sent.
   */
  private static Set<LogSink> sinks = new CopyOnWriteArraySet<LogSink>();
  private static int logLevel;

  public String e(Object ... args) { return formatAndLog(3, args); }
  public String i(Object ... args) { return formatAndLog(1, args); }
  public String v(Object ... args) { return formatAndLog(0, args); }
  public String w(Object ... args) { return formatAndLog(2, args); }
  /** Debug messages have no level of their own and go out at verbose. */
  public String d(Object ... args) { return formatAndLog(0, args); }

  static LogSink androidSink = new LogSink() {
    @Override
    public void log(int level, String tag, String message, Throwable t) {
      switch(level) {
        case 0: Log.v(tag, message, t); break; // Verbose
        case 1: Log.i(tag, message, t); break; // Info
        case 2: Log.w(tag, message, t); break; // Warning
        case 3: Log.e(tag, message, t); break; // Error
      }
    }
  };

  static {
    // Default level 3 lets only e() through until setLogLevel lowers it.
    setLogLevel(3);
    sinks.add(androidSink);
  }

  private Logger(String tag) {
    this.tag = tag;
  }

  private String formatAndLog(int level, Object ... args) {
    // Filtered calls return null instead of the message.
    if(!isLoggable(level)) return null;

    Throwable throwable = null;
    StringBuilder stringBuilder = new StringBuilder();
    for(Object object: args) {
      // If several Throwables are passed, only the last reaches the sinks, and each still shows in
      // the message text.
      if(object instanceof Throwable) {
        throwable = (Throwable)object;
      }

      stringBuilder.append(String.valueOf(object));
      stringBuilder.append(" ");
    }

    // trim drops the trailing space; with no args the message is empty.
    String message = stringBuilder.toString().trim();
    for(LogSink logSink: sinks) {
      logSink.log(level, tag, message, throwable);
    }

    // Only messages that pass the filter update lastMessage and lastTag.
    lastMessage = message;
    lastTag = tag;

    return message;
  }

  /**
   * Levels run from 0 (verbose) to 3 (error); nothing is built when no sink is registered.
   */
  private boolean isLoggable(int level) { return logLevel <= level && sinks.size() > 0; }

  public interface LogSink
  {
    public void log(int level, String tag, String message, Throwable t);
  }

  static String lastTag;
  static String lastMessage;

  public static Logger create(String tag) {
    return new Logger(tag);
  }

  /** The app-wide logger; callers reach it under the names Companion, instance and logger. */
  public static final Logger instance = create("Logger");
  public static final Logger Companion = instance;
  public static final Logger logger = instance;

  public static Logger tag(String tag) { return create(tag); }

  // The statics call formatAndLog directly: instance.e(x) would pick the static e(Object) again.
  public static void e(Object message) { instance.formatAndLog(3, message); }
  public static void e(Object first, Object second) { instance.formatAndLog(3, first, second); }
  public static void d(Object message) { instance.formatAndLog(0, message); }
  public static void d(Object first, Object second) { instance.formatAndLog(0, first, second); }
  /** The message is a format string with the args filled in. */
  public static void i(String format, Object ... args) { instance.formatAndLog(1, String.format(format, args)); }
  public static void logD(String message) { instance.formatAndLog(0, message); }
  public static void logE(String message) { instance.formatAndLog(3, message); }

  public static void registerLogger(LogSink logSink) { sinks.add(logSink); }

  public static void setLogLevel(int level) { logLevel = level;}

  public static void unregisterLogger(LogSink logSink) {
    sinks.remove(logSink);
  }
}
