package me.mivotro.remoteconfig;

/**
 * Message texts for the library's precondition and initialization failures.
 */
final class RemoteConfigMessages {
    static final String NOT_INITIALIZED = "Initialize library in your Application class";
    static final String NOT_VALID_INITIALIZER = "Non-null Initializer required";
    static final String NOT_VALID_CLASS = "Non-null Class required";
    static final String NOT_VALID_REQUEST = "Non-null Request required";
}
