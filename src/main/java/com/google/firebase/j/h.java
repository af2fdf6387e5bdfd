package com.google.firebase.j;

/**
 * Publishes the user agent: the "name/version" entries of every known library.
 */
public interface h {
  String a();
}
