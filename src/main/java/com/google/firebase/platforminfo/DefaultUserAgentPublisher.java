/*
 * Builds a user-agent string of space-separated name/version pairs. The LibraryVersion set
 * injected by the container is joined once in the constructor, and each getUserAgent() call then
 * appends whatever the global registrar holds at that moment. component() declares only the set
 * dependency.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher
  implements UserAgentPublisher
{
  private final GlobalLibraryVersionRegistrar registrar;
  private final String userAgent;
  
  DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar registry)
  {
    // The injected set is joined once here, and getUserAgent() reuses that string.
    this.userAgent = toUserAgent(set);
    this.registrar = registry;
  }
  
  // Joins the entries as "name/version", separated by spaces.
  private static String toUserAgent(Set<LibraryVersion> set)
  {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = set.iterator();
    while (iterator.hasNext())
    {
      LibraryVersion version = iterator.next();
      builder.append(version.getLibraryName());
      builder.append('/');
      builder.append(version.getVersion());
      // A space goes only between entries, so {a/1, b/2} gives "a/1 b/2" in the set's iteration
      // order, and an empty set gives an empty string.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }
  
  public static Component<UserAgentPublisher> component()
  {
    Component.Builder builder = Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisherFactory.getInstance());
    return builder.build();
  }
  
  public String getUserAgent()
  {
    // With registered versions the two parts are joined by a space; if the injected set was empty,
    // the result then starts with that space.
    if (this.registrar.getRegisteredVersions().isEmpty()) {
      return this.userAgent;
    }
    return this.userAgent + ' ' + toUserAgent(this.registrar.getRegisteredVersions());
  }
}
