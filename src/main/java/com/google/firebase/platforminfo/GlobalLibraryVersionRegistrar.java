/*
 * Process-wide store reached through getInstance(); a registration made at any time shows in every
 * later user-agent call.
 */
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The global registrar of library versions that DefaultUserAgentPublisher appends to the container's own.
 */
public class GlobalLibraryVersionRegistrar {
  private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();
  
  /**
   * A HashSet, so registering the same name and version twice keeps one entry.
   */
  private final Set<LibraryVersion> infos = new HashSet<>();
  
  public static GlobalLibraryVersionRegistrar getInstance() {
    return INSTANCE;
  }
  
  public Set<LibraryVersion> getRegisteredVersions() {
    // An unmodifiable view rather than a copy: readers see later registrations but cannot change
    // the set through it.
    return Collections.unmodifiableSet(this.infos);
  }
  
  public void registerVersion(String libraryName, String version) {
    this.infos.add(LibraryVersion.create(libraryName, version));
  }
}
