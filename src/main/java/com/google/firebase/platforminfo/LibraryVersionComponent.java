/*
 * Builds container components that each add one LibraryVersion to the set
 * DefaultUserAgentPublisher receives: create() uses a fixed name and version, and fromContext()
 * uses a factory made from the name and an extractor that maps a Context to a version string.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent
{
  public static Component<?> create(String libraryName, String version)
  {
    // A null name or version throws NullPointerException here, when the component is built.
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }
  
  public static Component<?> fromContext(String libraryName, VersionExtractor<Context> extractor)
  {
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    // Context is declared required, so the container must supply one for this component.
    builder.add(Dependency.required(Context.class));
    builder.factory(ExtractedLibraryVersionFactory.create(libraryName, extractor));
    return builder.build();
  }
  
  public static abstract interface VersionExtractor<T>
  {
    public abstract String extract(T value);
  }
}
