/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.displayejs;

import java.awt.Font;
import java.awt.Graphics2D;

import org.opensourcephysics.display.InteractivePanel;

public class InteractiveText extends InteractiveElement {
   public String text = "";
   public Font font = null;

   public void draw(InteractivePanel panel, Graphics2D g) {
      if(font != null)
         g.setFont(font);
      g.setColor(color);
      g.drawString(text, panel.xToPix(x), panel.yToPix(y));
   }
}
