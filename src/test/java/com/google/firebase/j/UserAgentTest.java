package com.google.firebase.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.e;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

public class UserAgentTest {
  @Test
  public void publisherJoinsTheContainerVersionsThenTheRegisteredOnes() {
    e container = new e() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> Set<T> b(Class<T> type) {
        return (Set<T>) Collections.singleton(f.a("fonts", "1.0"));
      }
    };
    h publisher = (h) c_2.b().getFactory().a(container);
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
