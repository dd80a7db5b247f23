/*
 * Component factory behind LibraryVersionComponent.fromContext. It holds a library name and a
 * version extractor, and create turns the container's Context into a LibraryVersion. The extractor
 * is private and runs only inside create.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ExtractedLibraryVersionFactory
  implements ComponentFactory
{
  private final LibraryVersionComponent.VersionExtractor<Context> versionExtractor;
  private final String libraryName;
  
  private ExtractedLibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor)
  {
    this.libraryName = libraryName;
    this.versionExtractor = extractor;
  }
  
  /**
   * The constructor is private, so this static method is the only way to build one.
   */
  public static ComponentFactory create(String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor)
  {
    return new ExtractedLibraryVersionFactory(libraryName, extractor);
  }
  
  /**
   * Resolves the version at component creation by passing the container's Context to the
   * extractor, then pairs it with libraryName.
   */
  public Object create(ComponentContainer container)
  {
    // If the extractor returns null, AutoValue_LibraryVersion throws NullPointerException with the
    // message "Null version" and no LibraryVersion is produced.
    return LibraryVersion.create(this.libraryName, this.versionExtractor.extract(container.get(Context.class)));
  }
}
