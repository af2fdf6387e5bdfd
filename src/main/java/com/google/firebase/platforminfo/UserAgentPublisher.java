/*
 * Interface through which components obtain the joined user-agent string.
 */
package com.google.firebase.platforminfo;

/**
 * Publishes the user agent: the "name/version" entries of every known library.
 */
public interface UserAgentPublisher {
  String getUserAgent();
}
