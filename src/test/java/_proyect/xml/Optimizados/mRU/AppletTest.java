/*
 * Checks that MRUApplet, fed a stub built as a dynamic proxy, holds the simulation's controls
 * inside itself while the model's own window stays hidden, answers parameters through that stub,
 * and passes play, reset and stop on to the model. Each Swing call goes through MRUTest.edt so it
 * runs on the event dispatch thread before the next assertion.
 */
package _proyect.xml.Optimizados.mRU;

import static _proyect.xml.Optimizados.mRU.MRUTest.edt;
import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.event.WindowEvent;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AppletTest {
   @Test
   public void theAppletShowsTheSimulationInsideItsFrame() throws Exception {
      JFrame host = new JFrame();
      MRUApplet applet = new MRUApplet();
      // The proxy answers "2" only for getParameter("speed"); every other stub call, the code base
      // and applet context included, gets null.
      applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AppletStub.class},
            (stub, method, args) -> method.getName().equals("getParameter") && args[0].equals("speed") ? "2" : null));
      edt(() -> {
         host.add(applet);
         applet.init();
      });
      MRU model = (MRU) applet._model;
      JFrame window = (JFrame) model._view.Ventana;
      assertTrue(SwingUtilities.isDescendingFrom(model._view.Marcha, applet._getMainComponent()));
      // The captured content now lives in the applet, so the model's window is left empty and
      // hidden rather than shown beside the host.
      assertTrue(SwingUtilities.isDescendingFrom(applet._getMainComponent(), applet) && !window.isVisible());
      assertTrue(model._isApplet());
      assertEquals("2", model._getParameter("speed"));
      edt(model._view.Marcha::doClick);
      assertTrue(model._isPlaying());
      edt(applet::_reset);
      assertTrue(!model._isPlaying() && model.t == 0 && "Comenzar".equals(model._view.Marcha.getText()));
      edt(applet::stop);
      // stop is expected to dispose the model's window, which leaves it no longer displayable.
      assertFalse(window.isDisplayable());
      // In applet mode, closing the window leaves the host's program running.
      edt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
      host.dispose();
   }
}
