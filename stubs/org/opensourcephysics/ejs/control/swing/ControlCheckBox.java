/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JCheckBox;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlCheckBox extends ControlElement {
   public ControlCheckBox() {
      super(new JCheckBox());
   }
}
