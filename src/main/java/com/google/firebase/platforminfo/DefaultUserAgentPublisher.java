/*
 * Builds the user-agent string behind UserAgentPublisher. The runtime reads component() to learn
 * that the publisher needs every LibraryVersion in the container. The factory then passes that set
 * and the global registrar to the constructor. Container libraries are joined once, while each
 * getUserAgent() call appends whatever the registrar holds at that moment.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  private final String containerUserAgent;
  
  private final GlobalLibraryVersionRegistrar registrar;
  
  /**
   * The libraries string is built once here, while the registry set is re-read on every getUserAgent() call.
   */
  DefaultUserAgentPublisher(Set<LibraryVersion> libraries, GlobalLibraryVersionRegistrar registry) {
    this.containerUserAgent = toUserAgent(libraries);
    this.registrar = registry;
  }
  
  /**
   * Declares the component; the set dependency makes the runtime gather all LibraryVersion
   * components before the factory runs.
   */
  public static Component<UserAgentPublisher> component() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisherFactory.getInstance());
    return builder.build();
  }
  
  // Joins the libraries as "name/version" entries separated by spaces.
  private static String toUserAgent(Set<LibraryVersion> libraries) {
    // Example: entries core 1.0 and ml 2.1 give "core/1.0 ml/2.1". Order follows the set's
    // iterator, and an empty set gives "".
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      LibraryVersion library = iterator.next();
      stringBuilder.append(library.getLibraryName());
      stringBuilder.append('/');
      stringBuilder.append(library.getVersion());
      if (iterator.hasNext())
        stringBuilder.append(' '); 
    } 
    return stringBuilder.toString();
  }
  
  @Override
  public String getUserAgent() {
    // An empty registry returns the container string alone, with no trailing space. Otherwise, as
    // in the test, "fonts/1.0" becomes "fonts/1.0 billing/3.0".
    if (this.registrar.getRegisteredVersions().isEmpty())
      return this.containerUserAgent; 
    return this.containerUserAgent + ' ' + toUserAgent(this.registrar.getRegisteredVersions());
  }
}
