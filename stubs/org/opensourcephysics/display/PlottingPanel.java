/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.text.DecimalFormat;

// An InteractivePanel with a frame, tick labels on both axes and the axis titles.
public class PlottingPanel extends InteractivePanel {
   public String titleX = "", titleY = "";

   public PlottingPanel() {
      left = 36;
      top = 16;
      right = 16;
      bottom = 30;
   }

   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      DecimalFormat format = new DecimalFormat("0.#");
      int width = getWidth() - right, height = getHeight() - bottom;
      g.setColor(Color.black);
      g.drawRect(left, top, width - left, height - top);
      for(int i = 0; i <= 4; i++) {
         double x = xmin + i * (xmax - xmin) / 4, y = ymin + i * (ymax - ymin) / 4;
         g.drawLine(xToPix(x), height, xToPix(x), height - 3);
         g.drawString(format.format(x), xToPix(x) - 6, height + 12);
         g.drawLine(left, yToPix(y), left + 3, yToPix(y));
         g.drawString(format.format(y), 2, yToPix(y) + 4);
      }
      g.drawString(titleX, (left + width - g.getFontMetrics().stringWidth(titleX)) / 2, height + 26);
      g.drawString(titleY, left, 12);
   }
}
