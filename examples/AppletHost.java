import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

import _proyect.xml.Optimizados.mRU.MRUApplet;

// The applet host's part: a frame, an AppletStub with the code base and the "name=value" parameters
// given on the command line, then init() and start() of MRUApplet, and stop() when the frame closes.
public class AppletHost {
   public static void main(String[] args) throws Exception {
      URL codeBase = new File("target/classes/").toURI().toURL();
      MRUApplet applet = new MRUApplet();
      applet.setStub(new AppletStub() {
         public boolean isActive() {
            return true;
         }

         public URL getDocumentBase() {
            return codeBase;
         }

         public URL getCodeBase() {
            return codeBase;
         }

         public String getParameter(String name) {
            for(String arg : args)
               if(arg.startsWith(name + "="))
                  return arg.substring(name.length() + 1);
            return null;
         }

         public AppletContext getAppletContext() {
            return null;
         }

         public void appletResize(int width, int height) {
         }
      });
      JFrame frame = new JFrame("MRUApplet");
      frame.add(applet);
      frame.setSize(400, 674);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            applet.stop();
         }
      });
      applet.init();
      applet.start();
      frame.setVisible(true);
   }
}
