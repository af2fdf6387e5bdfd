package com.google.firebase.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

import java.util.Collections;

public class UserAgentTest {
  @Test
  public void publisherJoinsTheContainerVersionsThenTheRegisteredOnes() {
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        c_2.b(), Component.intoSet(f.a("fonts", "1.0"), f.class));
    h publisher = runtime.get(h.class);
    assertEquals("fonts/1.0", publisher.a());
    d.a().c("billing", "3.0");
    assertEquals("fonts/1.0 billing/3.0", publisher.a());
  }

  @Test
  public void libraryVersionRefusesNullsAndEqualsTheSameNameAndVersion() {
    assertEquals("Null libraryName", assertThrows(NullPointerException.class, () -> f.a(null, "1.0")).getMessage());
    assertEquals("Null version", assertThrows(NullPointerException.class, () -> f.a("fonts", null)).getMessage());
    f version = f.a("fonts", "1.0");
    assertEquals(f.a("fonts", "1.0"), version);
    assertEquals(f.a("fonts", "1.0").hashCode(), version.hashCode());
    assertEquals("LibraryVersion{libraryName=fonts, version=1.0}", version.toString());
  }
}
