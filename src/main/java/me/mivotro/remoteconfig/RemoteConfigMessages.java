package me.mivotro.remoteconfig;

/**
 * {@link RemoteConfigMessages} contains all the exception and debug messages used
 */
final class RemoteConfigMessages {
  public static final String NOT_INITIALIZED = "Initialize library in your Application class";
  /**
   * Texts for rejecting a null class, initializer or request argument.
   */
  public static final String NOT_VALID_CLASS = "Non-null Class required";
  public static final String NOT_VALID_INITIALIZER = "Non-null Initializer required";
  public static final String NOT_VALID_REQUEST = "Non-null Request required";
}
