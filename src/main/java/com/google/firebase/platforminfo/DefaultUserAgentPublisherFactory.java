/*
 * Factory named in DefaultUserAgentPublisher.component(); each create hands the container's
 * LibraryVersion set and the registrar singleton to the publisher.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class DefaultUserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
  /**
   * One stateless factory instance is shared by every getInstance() call.
   */
  private static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();
  
  /**
   * Private so getInstance() is the only way to reach the factory.
   */
  private DefaultUserAgentPublisherFactory() {}
  
  public static ComponentFactory<UserAgentPublisher> getInstance() {
    return INSTANCE;
  }
  
  @Override
  public UserAgentPublisher create(ComponentContainer container) {
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
