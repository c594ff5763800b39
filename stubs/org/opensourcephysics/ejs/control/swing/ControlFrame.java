/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.ejs.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.opensourcephysics.display.OSPFrame;
import org.opensourcephysics.ejs.control.ControlElement;

// Closing the window runs onExit, then ends the program when exit is true, unless in applet mode.
public class ControlFrame extends ControlElement {
   public ControlFrame() {
      super(new OSPFrame());
      ((OSPFrame) getObject()).addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            run("onExit");
            if("true".equals(getProperty("exit")) && !OSPFrame.appletMode)
               System.exit(0);
         }
      });
   }
}
