/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlButton extends ControlElement {
   public ControlButton() {
      super(new JButton());
   }
}
