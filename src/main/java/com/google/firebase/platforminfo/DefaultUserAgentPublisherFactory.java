/*
 * Component factory that DefaultUserAgentPublisher.component() registers. Each create call
 * constructs a new publisher, so any container that asks for it gets its own instance.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class DefaultUserAgentPublisherFactory
  implements ComponentFactory
{
  private static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();
  
  private DefaultUserAgentPublisherFactory() {}
  
  public static ComponentFactory getInstance()
  {
    return INSTANCE;
  }
  
  /**
   * Stateless singleton that pairs the container's LibraryVersion set with the process-wide
   * GlobalLibraryVersionRegistrar.
   */
  public Object create(ComponentContainer container)
  {
    // The publisher joins this set into a string once, in its constructor; versions added later
    // reach the agent string only through the registrar.
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
