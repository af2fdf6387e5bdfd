// Stand-in for the Firebase components factory: builds a component's value from the container.
package com.google.firebase.components;

public interface g {
  Object a(e container);
}
