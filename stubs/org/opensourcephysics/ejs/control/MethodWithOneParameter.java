/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control;

public interface MethodWithOneParameter {
   Object invoke(int type, Object caller);
}
