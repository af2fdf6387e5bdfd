/*
 * Checks the user-agent path end to end through a real ComponentRuntime, then the null checks,
 * equality, hash and text of LibraryVersion.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Collections;

public class UserAgentTest {
  @Test
  public void publisherJoinsTheContainerVersionsThenTheRegisteredOnes() {
    // Runnable::run executes initialisation on the calling thread, no registrars are given, and
    // one LibraryVersion is added to the set the publisher depends on.
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        DefaultUserAgentPublisher.component(), Component.intoSet(LibraryVersion.create("fonts", "1.0"), LibraryVersion.class));
    UserAgentPublisher publisher = runtime.get(UserAgentPublisher.class);
    assertEquals("fonts/1.0", publisher.getUserAgent());
    // The registrar is a static singleton, so this entry stays for the rest of the JVM run.
    GlobalLibraryVersionRegistrar.getInstance().registerVersion("billing", "3.0");
    // The same publisher picks up the new entry, since the registry is reread on every call.
    assertEquals("fonts/1.0 billing/3.0", publisher.getUserAgent());
  }

  @Test
  public void libraryVersionRefusesNullsAndEqualsTheSameNameAndVersion() {
    assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> LibraryVersion.create(null, "1.0")).getMessage());
    assertEquals("Null version", assertThrows(NullPointerException.class, () -> LibraryVersion.create("fonts", null)).getMessage());
    LibraryVersion version = LibraryVersion.create("fonts", "1.0");
    assertEquals(LibraryVersion.create("fonts", "1.0"), version);
    assertEquals(LibraryVersion.create("fonts", "1.0").hashCode(), version.hashCode());
    assertEquals("LibraryVersion{libraryName=fonts, version=1.0}", version.toString());
  }
}
