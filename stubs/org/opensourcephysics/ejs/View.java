/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

public interface View {
   void update();
   void read();
   void read(String variable);
   void reset();
   void initialize();
   ControlElement getElement(String name);
}
