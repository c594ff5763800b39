/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JPanel;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlPanel extends ControlElement {
   public ControlPanel() {
      super(new JPanel());
   }
}
